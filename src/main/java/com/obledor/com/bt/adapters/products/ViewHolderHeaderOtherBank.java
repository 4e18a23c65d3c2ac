/*
 * Holds the four views of an other-bank header row, found by id once in the constructor, so
 * binders can set the bank name, image, state and reconnect text without repeated lookups.
 */
package com.obledor.com.bt.adapters.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;

public class ViewHolderHeaderOtherBank extends RecyclerView.ViewHolder {

    TextView bankNameTv;
    ImageView imageBankIv;
    TextView stateTv;
    TextView reconnectTv;

    public ViewHolderHeaderOtherBank(View view) {
        super(view);
        bankNameTv = view.findViewById(R.id.bankName);
        stateTv = view.findViewById(R.id.stateTv);
        reconnectTv = view.findViewById(R.id.reconnectTv);
        imageBankIv = view.findViewById(R.id.bank_image);
    }

}
