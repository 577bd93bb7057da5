/*
 * Builds a fixed list of three vegetables, shows it in a vertical RecyclerView through
 * VegetableAdapter, and offers a static method that writes the cart total into a TextView. The
 * TextView lives in a static field set in onCreate, so makeTotal works only after onCreate has
 * run.
 */
package com.tech.thevegbag;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.thevegbag.adapter.VegetableAdapter;
import com.tech.thevegbag.model.VegetableModel;

import java.util.ArrayList;
import java.util.List;

public class VegitableActivityActivity extends Activity {
    static TextView tvCartTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegitable_activity);
        tvCartTotal = findViewById(R.id.tvCartTotal);

        ArrayList<VegetableModel> list = new ArrayList<>();
        list.add(new VegetableModel("1", "Potato", "40"));
        list.add(new VegetableModel("2", "Tomato", "30"));
        list.add(new VegetableModel("3", "Onion", "50"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VegetableAdapter(this, list));
    }

    public static void makeTotal(List<VegetableModel> cartList, String id) {
        double total = 0;
        // Each copy in cartList is one quarter step of its item.
        for (VegetableModel model : cartList) {
            // Each price must parse as a number or Double.valueOf throws; for example, two Potato
            // copies at "40" give 40*0.25 + 40*0.25 = 20.0.
            total += Double.valueOf(model.getPrice()) * 0.25;
        }
        // The text is the rupee string, a space, then the double's default form, such as "10.0".
        tvCartTotal.setText(tvCartTotal.getResources().getString(R.string.ruppess_symple)+" "+total);
    }
}
