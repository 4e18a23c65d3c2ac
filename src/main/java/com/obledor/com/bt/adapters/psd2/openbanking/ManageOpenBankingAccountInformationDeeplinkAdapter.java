/*
 * Lists the accounts of a deeplink account-details result, showing each account's name, currency,
 * available balance, IBAN, currency logo, main-account marker and a selection checkbox. Selection
 * is stored on the Accounts objects of the result passed in. Checkbox changes and row clicks go
 * through executeClick, which sets that flag and notifies the ProductChooserInterface, and the
 * query methods read the same flags. When the result is read-only, every account is marked
 * selected and the checkboxes are hidden and disabled. Every holder ever bound is kept in a set so
 * error styling can be applied to or cleared from all of them.
 */
package com.obledor.com.bt.adapters.psd2.openbanking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.SingleBankProductViewHolder;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.HashSet;
import java.util.Set;

public class ManageOpenBankingAccountInformationDeeplinkAdapter extends RecyclerView.Adapter<ManageOpenBankingAccountInformationDeeplinkAdapter.ViewHolder> {

    /**
     * Non-static so the holder can call the adapter's executeClick.
     */
    public class ViewHolder extends SingleBankProductViewHolder {

        private CustomCheckBox checkboxAccount;

        public ViewHolder(View itemView) {
            super(itemView);

            checkboxAccount = itemView.findViewById(R.id.checkboxAccount);

            // Registered once per holder, not per bind, and it uses whatever position the holder
            // has when the state changes. Because this is a checked-change listener, the
            // setChecked calls in onBindViewHolder also trigger it whenever they change the
            // checked state.
            checkboxAccount.getCheckbox().setOnCheckedChangeListener((compoundButton, b) -> {
                executeClick(getAdapterPosition(), b);
            });

            // Clears the default check mark; onBindViewHolder later sets one of four drawables
            // depending on the checkbox's enabled and checked state.
            checkboxAccount.getCheckbox().setButtonDrawable(null);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // A row click selects or clears the account according to the clicked view's own
            // selected flag, not the checkbox's checked state.
            executeClick(getAdapterPosition(), v.isSelected());
        }
    }


    /**
     * The caller's result object. The selection flags on its accounts are the adapter's only
     * selection state, so the caller sees every change.
     */
    private final ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result itemSelected;
    /**
     * Grows by each distinct holder bound and is never pruned; used only by the error-styling
     * methods.
     */
    private Set<ViewHolder> viewHolders = new HashSet<>();
    /**
     * May be null; executeClick checks for that before calling it.
     */
    private ProductChooserInterface productChooserInterface;

    public ManageOpenBankingAccountInformationDeeplinkAdapter(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result itemSelected,
                                                              ProductChooserInterface productChooserInterface) {
        this.itemSelected = itemSelected;
        this.productChooserInterface = productChooserInterface;
        // Marking every account here, before any binding, makes hasAllCheckboxSelected true in
        // read-only mode even for rows never scrolled into view.
        if (itemSelected.isAccountsreadonly()) {
            for (ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts account : itemSelected.getAccounts()) {
                account.setSelected(true);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.manage_open_banking_account_item_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolders.add(viewHolder);
        ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts item = itemSelected.getAccounts().get(i);
        onBindFormatBalanceTextColor(viewHolder, item, getAmountByProductType(item));
        viewHolder.productNameTv.setText(item.getAccountname());
        viewHolder.firstContainerValueCurrencyTv.setText(item.getCurrency());
        onBindDefaultProduct(viewHolder, item);
        onBindProductImageResource(viewHolder.product_iv, item);
        onBindTypeSpecificData(viewHolder, item);

        // In read-only mode every bound account is forced to selected and its checkbox is hidden.
        // The constructor already marks every account selected in this mode, bound or not.
        if (itemSelected.isAccountsreadonly()) {
            viewHolder.checkboxAccount.getCheckbox().setChecked(true);
            itemSelected.getAccounts().get(i).setSelected(true);
            viewHolder.checkboxAccount.getCheckbox().setEnabled(false);
            viewHolder.checkboxAccount.setVisibility(View.GONE);
        } else {
            viewHolder.checkboxAccount.getCheckbox().setEnabled(true);
            viewHolder.checkboxAccount.setVisibility(View.VISIBLE);
            viewHolder.checkboxAccount.getCheckbox().setChecked(item.isSelected());
        }

        // Picks one of four drawables from the enabled and checked states. Read-only rows are
        // disabled and checked, so they get the disabled-checked drawable even though the checkbox
        // is hidden.
        BaseActivity context = MobileApplicationClass.getInstance().getTopActivity();
        if (viewHolder.checkboxAccount.getCheckbox().isEnabled()) {
            if (viewHolder.checkboxAccount.getCheckbox().isChecked()) {
                viewHolder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_checked));
            } else {
                viewHolder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_unchecked));
            }
        } else {
            if (viewHolder.checkboxAccount.getCheckbox().isChecked()) {
                viewHolder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_disabled_checked));
            } else {
                viewHolder.checkboxAccount.getCheckbox().setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_disabled));
            }
        }
    }

    private void onBindFormatBalanceTextColor(ViewHolder viewHolder, ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts accounts, String balanceCurrency) {
        MobileCurrencyUtils.formatBalanceTextColor(viewHolder.firstContainerValueTv, balanceCurrency, null, accounts.getCurrency());
    }

    private String getAmountByProductType(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts item) {
        // The available balance is passed on as its String.valueOf text, which
        // formatBalanceTextColor writes into the balance view.
        return String.valueOf(item.getAvailablebalance());
    }

    private void onBindDefaultProduct(ViewHolder viewHolder, ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts item) {
        if (item.getIsmainaccount()) {
            viewHolder.mainAccountIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainAccountIv.setVisibility(View.GONE);
        }
    }

    private void onBindProductImageResource(ImageView resource, ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts item) {
        resource.setImageResource(MobileCurrencyUtils.getLogoByCurrency(item.getCurrency()));
    }

    private void onBindTypeSpecificData(ViewHolder viewHolder, ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts item) {
        viewHolder.productNumberTv.setText(item.getAccountiban());
    }

    @Override
    public int getItemCount() {
        return itemSelected.getAccounts().size();
    }

    /**
     * Returns false for an empty account list.
     */
    public boolean hasAtLeastOneCheckBoxSelected() {
        for (ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts account : itemSelected.getAccounts()) {
            if (account.isSelected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true for an empty account list, since no account is unselected.
     */
    public boolean hasAllCheckboxSelected() {
        for (ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts account : itemSelected.getAccounts()) {
            if (!account.isSelected()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Styles every holder ever bound, including ones that are off screen or have been recycled.
     */
    public void setErrorCheckboxs() {
        for (ViewHolder viewholder : viewHolders) {
            viewholder.checkboxAccount.setError();
        }
    }

    public void clearErrorCheckboxs() {
        for (ViewHolder viewholder : viewHolders) {
            viewholder.checkboxAccount.resetCheckBox();
        }
    }

    /**
     * Sets the flags and then rebinds all rows so the checkboxes and drawables follow the model.
     */
    public void selectAll() {
        for (ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts account : itemSelected.getAccounts()) {
            account.setSelected(true);
        }

        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts account : itemSelected.getAccounts()) {
            account.setSelected(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Does nothing in read-only mode, so hidden checkboxes cannot clear a selection. Otherwise it
     * stores the new state and notifies the chooser with a null product.
     */
    private void executeClick(int pos, boolean b) {
        if (!itemSelected.isAccountsreadonly()) {
            itemSelected.getAccounts().get(pos).setSelected(b);

            if (productChooserInterface != null) {
                productChooserInterface.onProductSelected(null);
            }
        }
    }

}
