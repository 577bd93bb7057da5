/*
 * Robolectric tests that start the vegetable activity and drive its list rows through real views:
 * they click add, plus and minus, then check the quantity, row total and cart total texts. Helpers
 * find views by the index of a laid-out child row. bind reattaches a row's holder to another
 * adapter position, so a test can check which state follows the position.
 */
package com.tech.thevegbag;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VegitableActivityActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity whose list has
     * already been laid out.
     */
    VegitableActivityActivity activity = Robolectric.setupActivity(VegitableActivityActivity.class);
    RecyclerView rows = activity.findViewById(R.id.recyclerView);
    /**
     * Matches the "symbol space value" format that makeTotal writes.
     */
    String rupee = activity.getString(R.string.ruppess_symple) + " ";

    View view(int row, int id) {
        return rows.getChildAt(row).findViewById(id);
    }

    String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    /**
     * Rebinds the holder of a visible row to another position, which acts like recycling without
     * any scrolling.
     */
    void bind(int row, int position) {
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(rows.getChildAt(row)), position);
    }

    String cartTotal() {
        return ((TextView) activity.findViewById(R.id.tvCartTotal)).getText().toString();
    }

    @Test
    public void startShowsEveryVegetable() {
        assertEquals(3, rows.getChildCount());
        assertEquals("Tomato", text(1, R.id.tvName));
        assertEquals(rupee + "30", text(1, R.id.tvRate));
        // Before anything is added, Tomato's row total is 30*0.25 = 7.5.
        assertEquals(rupee + "7.5", text(1, R.id.tvTotal));
    }

    @Test
    public void addShowsStepperAndPutsItemInCart() {
        view(0, R.id.tvAdd).performClick();
        assertEquals(View.GONE, view(0, R.id.tvAdd).getVisibility());
        assertEquals(View.VISIBLE, view(0, R.id.layoutAddNumber).getVisibility());
        // One Potato copy gives 40*0.25 = 10.0.
        assertEquals(rupee + "10.0", cartTotal());
    }

    @Test
    public void minusTakesACopyOutAndAtAQuarterTheItem() {
        view(0, R.id.tvAdd).performClick();
        view(0, R.id.tvPlush).performClick();
        // Add plus plus make two copies, so this minus leaves one: quantity 0.25 and total 10.0.
        view(0, R.id.tvMinus).performClick();
        assertEquals("0.25", text(0, R.id.tvQuantity));
        assertEquals(rupee + "10.0", text(0, R.id.tvTotal));
        assertEquals(rupee + "10.0", cartTotal());
        // Removing the last copy hides the stepper again and brings the cart to 0.0.
        view(0, R.id.tvMinus).performClick();
        assertEquals(View.VISIBLE, view(0, R.id.tvAdd).getVisibility());
        assertEquals(View.GONE, view(0, R.id.layoutAddNumber).getVisibility());
        assertEquals(rupee + "0.0", cartTotal());
    }

    @Test
    public void plusAddsAQuarterAndACopyOnItsOwnRow() {
        view(0, R.id.tvAdd).performClick();
        view(0, R.id.tvPlush).performClick();
        view(1, R.id.tvAdd).performClick();
        view(1, R.id.tvPlush).performClick();
        assertEquals("0.5", text(1, R.id.tvQuantity));
        assertEquals(rupee + "20.0", text(0, R.id.tvTotal));
        assertEquals(rupee + "15.0", text(1, R.id.tvTotal));
        // Two copies each: 2*10.0 + 2*7.5 = 35.0.
        assertEquals(rupee + "35.0", cartTotal());
        // Onion at position 2 was never added, so the reused view shows add and 0.25. Rebinding it
        // to position 0 brings back Potato's stepper and 0.5.
        bind(0, 2);
        assertEquals(View.VISIBLE, view(0, R.id.tvAdd).getVisibility());
        assertEquals("0.25", text(0, R.id.tvQuantity));
        bind(0, 0);
        assertEquals(View.VISIBLE, view(0, R.id.layoutAddNumber).getVisibility());
        assertEquals("0.5", text(0, R.id.tvQuantity));
    }
}
