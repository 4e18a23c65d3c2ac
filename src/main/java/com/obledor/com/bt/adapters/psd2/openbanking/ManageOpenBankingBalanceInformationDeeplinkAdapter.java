/*
 * Lists the accounts of one balance-details result as selectable rows, keeping each account's
 * selection on the account object itself rather than in the views. When the result is marked
 * read-only, every account is forced selected and the checkbox is hidden. Otherwise the checkbox
 * mirrors the account's flag and updates it through executeClick, which also calls the
 * ProductChooserInterface with null. The screen can query the selection with the two has...
 * methods, set or clear every flag with selectAll or unSelectAll, and mark or clear an error on
 * every holder this adapter has bound.
 */
package com.obledor.com.bt.adapters.psd2.openbanking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.SingleBankProductViewHolder;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.HashSet;
import java.util.Set;

public class ManageOpenBankingBalanceInformationDeeplinkAdapter extends RecyclerView.Adapter<ManageOpenBankingBalanceInformationDeeplinkAdapter.ViewHolder> {

    /**
     * Source of every row: its accounts list is read by position and its selection flags are
     * changed in place, so the caller that passed it in sees the choices made here.
     */
    private final ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result itemSelected;
    /**
     * Every holder passed to onBindViewHolder is added and none is removed, so the error methods
     * reach all holders ever bound, including recycled ones.
     */
    private Set<ViewHolder> viewHolders = new HashSet<>();
    private ProductChooserInterface productChooserInterface;

    public ManageOpenBankingBalanceInformationDeeplinkAdapter(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result itemSelected, ProductChooserInterface productChooserInterface) {
        this.itemSelected = itemSelected;
        this.productChooserInterface = productChooserInterface;
        // Marking read-only accounts here, before any row is bound, makes hasAllCheckboxSelected
        // return true even for rows never scrolled into view.
        if (itemSelected.isAccountsreadonly()) {
            for (ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts input : itemSelected.getAccounts())
                input.setSelected(true);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_open_banking_account_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Recorded so setErrorCheckboxs and clearErrorCheckboxs can reach this row; being a
        // HashSet, a holder bound many times is stored once.
        viewHolders.add(holder);

            ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item = itemSelected.getAccounts().get(position);
            onBindFormatBalanceTextColor(holder, item, getAmountByProductType(item));
            holder.productNameTv.setText(item.getAccountname());
            holder.firstContainerValueCurrencyTv.setText(item.getCurrency());

            onBindDefaultProduct(holder, item);
            onBindProductImageResource(holder.product_iv, item);
            onBindTypeSpecificData(holder, item);

        // Read-only rows are forced back to selected on every bind, so a flag cleared elsewhere is
        // set again once its row is shown.
        if (itemSelected.isAccountsreadonly()) {
            holder.checkboxAccount.getCheckbox().setChecked(true);
            itemSelected.getAccounts().get(position).setSelected(true);
            holder.checkboxAccount.getCheckbox().setEnabled(false);
            holder.checkboxAccount.setVisibility(View.GONE);
        }else {
            holder.checkboxAccount.getCheckbox().setEnabled(true);
            holder.checkboxAccount.setVisibility(View.VISIBLE);
            // If the recycled box's state differs from the account's flag, setChecked fires the
            // listener from ViewHolder, which writes the same value back and calls the chooser.
            holder.checkboxAccount.getCheckbox().setChecked(item.isSelected());
        }

        // The icon is picked only after the enabled and checked states are final, using the top
        // activity to load drawables: enabled rows get the checked or unchecked icon, disabled
        // rows the disabled variants.
        final BaseActivity activity = MobileApplicationClass.getInstance().getTopActivity();
        if(holder.checkboxAccount.getCheckbox().isEnabled()){
            if(holder.checkboxAccount.getCheckbox().isChecked()){
                holder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(activity,R.drawable.ic_checkbox_checked));
            }else{
                holder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(activity,R.drawable.ic_checkbox_unchecked));
            }
        }else{
            if(holder.checkboxAccount.getCheckbox().isChecked())
                holder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(activity,R.drawable.ic_checkbox_disabled_checked));
            else
                holder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(activity,R.drawable.ic_checkbox_disabled));
        }
    }

    private void onBindFormatBalanceTextColor(ViewHolder holder, ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item, String amount) {
        MobileCurrencyUtils.formatBalanceTextColor(holder.firstContainerValueTv, amount, null, item.getCurrency());
    }


    private String getAmountByProductType(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item) {
            // The account type is not consulted: the available balance is always the value shown,
            // turned into text for the formatter.
            return String.valueOf(item.getAvailablebalance());
    }

    private void onBindDefaultProduct(ViewHolder holder, ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item) {
        if (item.getIsmainaccount()) {
            holder.mainAccountIv.setVisibility(View.VISIBLE);
        }
        else {
            holder.mainAccountIv.setVisibility(View.GONE);
        }
    }

    private void onBindProductImageResource(ImageView productIconIv, ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item) {
        // The row icon depends only on the account's currency.
        productIconIv.setImageResource(MobileCurrencyUtils.getLogoByCurrency(item.getCurrency()));
    }

    private void onBindTypeSpecificData(ViewHolder holder, ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item) {
        holder.productNumberTv.setText(item.getAccountiban());
    }

    @Override
    public int getItemCount() {
        return itemSelected.getAccounts().size();
    }

    /**
     * Stops at the first selected account; an empty account list gives false.
     */
    public boolean hasAtLeastOneCheckBoxSelected() {
        for(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item : itemSelected.getAccounts()) {
            if(item.isSelected())
                return true;
        }
        return false;
    }

    /**
     * Stops at the first unselected account; an empty account list gives true, as does any
     * read-only result once constructed.
     */
    public boolean hasAllCheckboxSelected() {
        for(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts item : itemSelected.getAccounts()) {
            if(!item.isSelected())
                return false;
        }
        return true;
    }

    /**
     * Marks only holders already in viewHolders; a holder created after this call is not marked
     * until it is called again.
     */
    public void setErrorCheckboxs() {
        for (ViewHolder holder: viewHolders) {
            holder.checkboxAccount.setError();
        }
    }

    public void clearErrorCheckboxs() {
        for (ViewHolder holder: viewHolders) {
            holder.checkboxAccount.resetCheckBox();
        }
    }

    /**
     * Changes only the account flags, then rebinds every row so checkboxes and icons follow; the
     * read-only flag is not checked here.
     */
    public void selectAll() {
        for(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts input : itemSelected.getAccounts())
            input.setSelected(true);
        notifyDataSetChanged();
    }
    /**
     * Same as selectAll with false; for a read-only result, onBindViewHolder sets each row back to
     * selected as it is bound.
     */
    public void unSelectAll() {
        for(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts input : itemSelected.getAccounts())
            input.setSelected(false);
        notifyDataSetChanged();
    }

    public class ViewHolder extends SingleBankProductViewHolder {
        private CustomCheckBox checkboxAccount;
        public ViewHolder(View itemView) {
            super(itemView);
            checkboxAccount = itemView.findViewById(R.id.checkboxAccount);
            // Every checked-state change, from a tap or from setChecked during binding, goes
            // through executeClick with the holder's current position.
            checkboxAccount.getCheckbox().setOnCheckedChangeListener((buttonView, isChecked) -> {
                executeClick(getAdapterPosition(),isChecked);
            });
                // Clears the default box drawable; onBindViewHolder sets the icon matching the
                // row's state.
                checkboxAccount.getCheckbox().setButtonDrawable(null);
        }

        @Override
        public void onClick(View view){
            super.onClick(view);
                // Uses the row view's selected state, not the checkbox's checked state, as the new
                // value.
                executeClick(getAdapterPosition(),view.isSelected());
        }

    }

    /**
     * Stores the new flag on the account at that position and calls the chooser with a null
     * product, which signals only that the selection changed; in read-only mode nothing is stored
     * and no callback fires.
     */
    private void executeClick(int adapterPosition, boolean isChecked) {
        if (!itemSelected.isAccountsreadonly()) {
            itemSelected.getAccounts().get(adapterPosition).setSelected(isChecked);
            if (productChooserInterface != null) {
                productChooserInterface.onProductSelected(null);
            }
        }
    }
}
