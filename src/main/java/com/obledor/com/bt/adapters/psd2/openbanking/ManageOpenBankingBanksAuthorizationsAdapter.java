/*
 * Shows one flat list of open-banking authorizations, built once in the constructor from three
 * typed lists of the response. Each row shows a type title chosen by the element's class and the
 * bank name read from that element. Tapping a row hands the raw element, not its position, to the
 * ProductChooserInterface, so the receiver gets an Object of one of the three types and must tell
 * them apart itself.
 */
package com.obledor.com.bt.adapters.psd2.openbanking;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;

import java.util.ArrayList;
import java.util.List;

public class ManageOpenBankingBanksAuthorizationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ProductChooserInterface productChooserInterface;
    /**
     * Holds AccountInformationInfo, then PaymentConfirmationInfo, then BalanceCheckInfo elements;
     * list positions are row positions, so this order decides how rows appear and which element a
     * click returns.
     */
    private final List<Object> allObjectsAggregator;

    public ManageOpenBankingBanksAuthorizationsAdapter(ManageOpenBankingAuthorizationsResponse.Result item, ProductChooserInterface productChooserInterface) {

        this.productChooserInterface = productChooserInterface;

        allObjectsAggregator = new ArrayList<>();
        // Null lists are skipped, so a missing section adds no rows; with all three null the
        // adapter shows nothing.
        if (item.getAccountinformationinfo() != null)
            allObjectsAggregator.addAll(item.getAccountinformationinfo());
        if (item.getPaymentconfirmationinfo() != null)
            allObjectsAggregator.addAll(item.getPaymentconfirmationinfo());
        if (item.getBalancecheckinfo() != null)
            allObjectsAggregator.addAll(item.getBalancecheckinfo());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_manage_open_banking_authorizations_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemBinded = (ViewHolder) holder;
        // Strings are resolved through the application's current top activity, not the holder's
        // view.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        Object itemSelected = allObjectsAggregator.get(position);

        if (itemSelected instanceof ManageOpenBankingAuthorizationsResponse.AccountInformationInfo) {
            itemBinded.itemTitle.setText(resources.getString(ManageOpenBankingAuthorizationsResponse.TransactionTypeEnum.ACCOUNT_INFORMATION.getResource()));
            itemBinded.itemBankName.setText(((ManageOpenBankingAuthorizationsResponse.AccountInformationInfo) itemSelected).getBankname());
        } else if (itemSelected instanceof ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo) {
            itemBinded.itemTitle.setText(resources.getString(ManageOpenBankingAuthorizationsResponse.TransactionTypeEnum.PAYMENT_CONFIRMATION.getResource()));
            itemBinded.itemBankName.setText(((ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo) itemSelected).getBankname());
        } else {
            itemBinded.itemTitle.setText(resources.getString(ManageOpenBankingAuthorizationsResponse.TransactionTypeEnum.BALANCE_CHECK.getResource()));
            itemBinded.itemBankName.setText(((ManageOpenBankingAuthorizationsResponse.BalanceCheckInfo) itemSelected).getBankname());
        }

    }

    @Override
    public int getItemCount() {
        return allObjectsAggregator.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemTitle)
        TextView itemTitle;
        @BindView(R.id.itemBankName)
        TextView itemBankName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills itemTitle and itemBankName from the row layout through this holder's binding
            // class.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or the
                // data is changing, so such taps are dropped instead of indexing the list with -1.
                if (productChooserInterface != null && position != RecyclerView.NO_POSITION) {
                    productChooserInterface.onProductSelected(allObjectsAggregator.get(position));
                }
            });
        }
    }
}
