/*
 * Holds the views of one bank product row, looked up once by ID when the holder is created so that
 * binding code can set them directly. The row has fields for the product's name, type, number,
 * star points with their label, a date, a value with its currency, and an icon. It also has three
 * operation slots, each made of a container, an icon and a label. The holder registers itself as
 * the row's click listener.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;

public class SingleBankProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View mainLayout;
    public View mainAccountIv;
    public TextView productNameTv;
    public AutoResizeTextView productTypeTv;
    public TextView productNumberTv;
    public TextView starPointsTv;
    public TextView starPointsTextTv;
    public TextView dateTv;
    public TextView firstContainerValueTv;
    public TextView firstContainerValueCurrencyTv;
    /**
     * Each of the three operation slots is a container view with its own icon and label.
     */
    public View productFirstOperationLl;
    public ImageView productFirstOperationIv;
    public TextView productFirstOperationTv;
    public View productSecondOperationLl;
    public ImageView productSecondOperationIv;
    public TextView productSecondOperationTv;
    public View productThirdOperationLl;
    public ImageView productThirdOperationIv;
    public TextView productThirdOperationTv;
    public LinearLayout productOperationsLl;
    public ImageView product_iv;

    public SingleBankProductViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null for an ID missing from the inflated layout, so the matching
        // field stays null if the row layout lacks that view.
        mainAccountIv = itemView.findViewById(R.id.main_account_iv);
        productNameTv = itemView.findViewById(R.id.product_name);
        productTypeTv = itemView.findViewById(R.id.product_type);
        productNumberTv = itemView.findViewById(R.id.product_number);
        starPointsTv = itemView.findViewById(R.id.starPointsTv);
        starPointsTextTv = itemView.findViewById(R.id.starPointTextTv);
        dateTv = itemView.findViewById(R.id.dateTv);
        firstContainerValueTv = itemView.findViewById(R.id.first_container_value);
        firstContainerValueCurrencyTv = itemView.findViewById(R.id.first_container_value_currency);
        // mainLayout is the account_rl child view, not itemView itself.
        mainLayout = itemView.findViewById(R.id.account_rl);
        productFirstOperationLl = itemView.findViewById(R.id.product_first_operation_ll);
        productFirstOperationIv = itemView.findViewById(R.id.product_first_operation_iv);
        productFirstOperationTv = itemView.findViewById(R.id.product_first_operation_tv);
        productSecondOperationLl = itemView.findViewById(R.id.product_second_operation_ll);
        productSecondOperationIv = itemView.findViewById(R.id.product_second_operation_iv);
        productSecondOperationTv = itemView.findViewById(R.id.product_second_operation_tv);
        productThirdOperationLl = itemView.findViewById(R.id.product_third_operation_ll);
        productThirdOperationIv = itemView.findViewById(R.id.product_third_operation_iv);
        productThirdOperationTv = itemView.findViewById(R.id.product_third_operation_tv);
        // Parent layout of the operation slots.
        productOperationsLl = itemView.findViewById(R.id.layout_product_operations_ll);
        product_iv = itemView.findViewById(R.id.product_iv);
        // A tap anywhere on the row goes to onClick below.
        itemView.setOnClickListener(this);
    }

    public void bind() {
    }

    @Override
    public void onClick(View v) {

    }
}
