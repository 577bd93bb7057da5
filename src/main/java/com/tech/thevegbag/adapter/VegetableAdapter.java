/*
 * Binds a list of vegetables to rows that show the name, the price and a quantity stepper that
 * moves in quarter steps. cartList holds the shared cart state. Each Add or plus tap appends one
 * copy of the item, and each minus tap removes one copy, so an item's quantity is its copy count
 * times 0.25. After every change, the whole cartList and the item's id go to
 * VegitableActivityActivity.makeTotal. Binding rebuilds each row from cartList, so the cart is the
 * record of quantities.
 */
package com.tech.thevegbag.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.thevegbag.R;
import com.tech.thevegbag.VegitableActivityActivity;
import com.tech.thevegbag.model.VegetableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VegetableAdapter extends RecyclerView.Adapter<VegetableAdapter.MyViewHolder> {
    /**
     * Backs the rows by adapter position. The constructor keeps the caller's list reference, and
     * getItemCount reports its size.
     */
    private List<VegetableModel> list;
    Context mContext;
    /**
     * Holds one entry per quarter step of each item, and it starts empty.
     */
    private List<VegetableModel> cartList;
    private List<Integer> quantityList;
    private List<Double> priceList;

    public VegetableAdapter(Context mContext, ArrayList<VegetableModel> list) {
        this.mContext = mContext;
        this.list = list;
        cartList = new ArrayList<>();
        quantityList = new ArrayList<>();
        priceList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vegetable_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VegetableModel model = list.get(position);

        holder.tvName.setText(model.getName());
        holder.tvRate.setText(mContext.getResources().getString(R.string.ruppess_symple)+" "+model.getPrice());
        // A recycled holder still shows an earlier item's stepper and quantity, so the row takes
        // them from this item's copies in cartList, one per quarter step.
        int copies = Collections.frequency(cartList, model);
        // Math.max keeps a row that is not in the cart at one step. With 0 copies, count is 1 and
        // the text reads 0.25, which is the amount one Add tap puts in.
        holder.count = Math.max(1, copies);
        holder.tvQuantity.setText("" + holder.count * 0.25);
        holder.tvAdd.setVisibility(copies > 0 ? View.GONE : View.VISIBLE);
        holder.layoutAddNumber.setVisibility(copies > 0 ? View.VISIBLE : View.GONE);
        // The row total is the quantity times the parsed price; with quantity 0.75 and price "40"
        // this shows 30.0. getPrice() must parse as a double or binding throws.
        holder.tvTotal.setText(mContext.getResources().getString(R.string.ruppess_symple)+" "+(holder.count*0.25*Double.valueOf(model.getPrice())));

        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // At a single step, minus removes the last copy and turns the row back into the
                // Add button. The quantity text stays at 0.25, so a later Add again matches one
                // copy.
                if (Double.valueOf(holder.tvQuantity.getText().toString().trim()) == 0.25)
                {
                    holder.tvAdd.setVisibility(View.VISIBLE);
                    holder.layoutAddNumber.setVisibility(View.GONE);
                    cartList.remove(model);
                    VegitableActivityActivity.makeTotal(cartList,model.getId());
                }
                else {
                    // The quantity is read back from the displayed text rather than from count.
                    double q = Double.valueOf(holder.tvQuantity.getText().toString().trim());

                    // Example: with q at 0.75 and price 40, the text becomes 0.5, the total
                    // becomes 20.0, and one copy leaves the cart.
                    if (q > 0.25) {
                        holder.count--;
                        holder.tvQuantity.setText(""+(q-0.25));
                        holder.tvTotal.setText(mContext.getResources().getString(R.string.ruppess_symple)+" "+(Double.valueOf(model.getPrice())*(q-0.25)));
                        // remove(Object) drops only the first element equal to model, which is one
                        // step.
                        cartList.remove(model);
                        VegitableActivityActivity.makeTotal(cartList,model.getId());
                    }
                }



            }
        });

        holder.tvPlush.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // Example: with 0.5 shown, q becomes 0.75 and one more copy is appended.
                holder.count++;
                double q = Double.valueOf(holder.tvQuantity.getText().toString().trim()) + 0.25;
                holder.tvQuantity.setText("" + q);
                holder.tvTotal.setText(mContext.getResources().getString(R.string.ruppess_symple)+" "+(Double.valueOf(model.getPrice())*q));
                // Appends the item at the position captured when this row was bound.
                cartList.add(list.get(position));
                VegitableActivityActivity.makeTotal(cartList,model.getId());


            }
        });

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity text is left unchanged here. Binding already set it to 0.25 for an
                // item with no copies, which matches the one copy added below.
                holder.layoutAddNumber.setVisibility(View.VISIBLE);
                holder.tvAdd.setVisibility(View.GONE);
                cartList.add(list.get(position));
                VegitableActivityActivity.makeTotal(cartList,model.getId());
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the row's view lookups so rebinding skips findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile_image;
        TextView tvName,tvRate,tvTotal,tvMinus,tvQuantity,tvPlush,tvAdd;
        LinearLayout layoutAddNumber;
        // Each row keeps its own count of steps.
        int count = 1;
        public MyViewHolder(View view) {
            super(view);
           tvName =  view.findViewById(R.id.tvName);
           tvRate =  view.findViewById(R.id.tvRate);
           tvTotal =  view.findViewById(R.id.tvTotal);
           tvMinus =  view.findViewById(R.id.tvMinus);
           tvQuantity =  view.findViewById(R.id.tvQuantity);
           tvPlush =  view.findViewById(R.id.tvPlush);
           tvAdd =  view.findViewById(R.id.tvAdd);
           layoutAddNumber =  view.findViewById(R.id.layoutAddNumber);
        }

    }


}
