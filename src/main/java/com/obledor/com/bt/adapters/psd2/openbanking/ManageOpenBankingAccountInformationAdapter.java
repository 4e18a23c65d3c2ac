/*
 * Builds the rows of a RecyclerView listing account-information permissions in three groups:
 * account details, balances and transaction history. Each group whose IBAN list is non-empty adds
 * a header row with a select-all checkbox, followed by one row per IBAN with its own checkbox.
 * Binding stores the bound holder on each ItemHelper. The click handlers then read and set
 * checkboxes through those stored holders, so selection state lives in the views rather than in
 * the row data. Header codes 1, 2 and 3 pair with item codes 4, 5 and 6 respectively.
 */
package com.obledor.com.bt.adapters.psd2.openbanking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;

import java.util.ArrayList;
import java.util.List;

public class ManageOpenBankingAccountInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One row of the list: a type code, the text it shows (the group title for a header, the IBAN
     * for an item) and the holder it was last bound to. Each header's item code is its own code
     * plus 3, and checkItemsOfType and checkParentOfType spell that pairing out with switches.
     */
    public static class ItemHelper {

        public static final int ITEM_TYPE_HEADER_DETAIL = 1;
        public static final int ITEM_TYPE_HEADER_BALANCE = 2;
        public static final int ITEM_TYPE_HEADER_TRANSACTIONS = 3;

        public static final int ITEM_TYPE_DETAIL = 4;
        public static final int ITEM_TYPE_BALANCE = 5;
        public static final int ITEM_TYPE_TRANSACTIONS = 6;

        private int type;
        private String text;

        /**
         * onBindViewHolder sets only one of these two for a given row, depending on whether its
         * type is a header or an item code.
         */
        private ViewHolderItem viewHolderItem;
        private ViewHolderHeader viewHolderHeader;

        public ItemHelper(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public ViewHolderItem getViewHolderItem() {
            return viewHolderItem;
        }

        public void setViewHolderItem(ViewHolderItem viewHolderItem) {
            this.viewHolderItem = viewHolderItem;
        }

        public ViewHolderHeader getViewHolderHeader() {
            return viewHolderHeader;
        }

        public void setViewHolderHeader(ViewHolderHeader viewHolderHeader) {
            this.viewHolderHeader = viewHolderHeader;
        }
    }

    /**
     * Holder for a group header: the group title and the checkbox that selects or clears every
     * IBAN row of that group.
     */
    public static class ViewHolderHeader extends RecyclerView.ViewHolder {
        CustomCheckBox selectAllCheckbox;
        TextView permissionTv;

        public ViewHolderHeader(View view) {
            super(view);

            selectAllCheckbox = view.findViewById(R.id.selectAllCheckbox);
            permissionTv = view.findViewById(R.id.permissionTv);
        }
    }

    /**
     * selectItemCheckbox is public so the adapter's scans can read and set the checked state of
     * each IBAN row.
     */
    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        public CustomCheckBox selectItemCheckbox;
        TextView ibanTv;

        public ViewHolderItem(View view) {
            super(view);

            selectItemCheckbox = view.findViewById(R.id.selectItemCheckbox);
            ibanTv = view.findViewById(R.id.ibanTv);
        }
    }


    /**
     * Rows in display order; a row's index here is its adapter position.
     */
    private final List<ItemHelper> allObjectsAggregator;

    /**
     * The groups are always appended as details, balances, then transactions, and a null or empty
     * IBAN list adds no rows. For example, details [A, B], no balances and transactions [C] give
     * five rows: header-detail, A, B, header-transactions, C. Header titles are read from the top
     * activity's string resources.
     */
    public ManageOpenBankingAccountInformationAdapter(ManageOpenBankingAuthorizationsResponse.AccountInformationInfo accountInformationInfo) {

        allObjectsAggregator = new ArrayList<>();

        if (accountInformationInfo.getIbansaccountdetails() != null && !accountInformationInfo.getIbansaccountdetails().isEmpty()) {
            allObjectsAggregator.add(new ItemHelper(ItemHelper.ITEM_TYPE_HEADER_DETAIL, MobileApplicationClass.getInstance().getTopActivity().getString(R.string.manage_open_banking_account_info_account_details)));

            for (String iban : accountInformationInfo.getIbansaccountdetails()) {
                allObjectsAggregator.add(new ItemHelper(ItemHelper.ITEM_TYPE_DETAIL, iban));
            }
        }

        if (accountInformationInfo.getIbansaccountsbalances() != null && !accountInformationInfo.getIbansaccountsbalances().isEmpty()) {
            allObjectsAggregator.add(new ItemHelper(ItemHelper.ITEM_TYPE_HEADER_BALANCE, MobileApplicationClass.getInstance().getTopActivity().getString(R.string.manage_open_banking_account_info_account_balances)));

            for (String iban : accountInformationInfo.getIbansaccountsbalances()) {
                allObjectsAggregator.add(new ItemHelper(ItemHelper.ITEM_TYPE_BALANCE, iban));
            }
        }

        if (accountInformationInfo.getIbanstransactionshistory() != null && !accountInformationInfo.getIbanstransactionshistory().isEmpty()) {
            allObjectsAggregator.add(new ItemHelper(ItemHelper.ITEM_TYPE_HEADER_TRANSACTIONS, MobileApplicationClass.getInstance().getTopActivity().getString(R.string.manage_open_banking_account_info_account_transaction_history)));

            for (String iban : accountInformationInfo.getIbanstransactionshistory()) {
                allObjectsAggregator.add(new ItemHelper(ItemHelper.ITEM_TYPE_TRANSACTIONS, iban));
            }
        }
    }

    public List<ItemHelper> getAllObjectsAggregator() {
        return allObjectsAggregator;
    }

    /**
     * Checks only item rows (codes 4 to 6) and skips headers. It returns true at the first item
     * whose bound checkbox is checked, and false if none is checked or there are no item rows.
     */
    public boolean hasAtLeastOneCheckBoxSelected(){
        for(ItemHelper itemHelper: allObjectsAggregator){
            if((itemHelper.getType() == ItemHelper.ITEM_TYPE_DETAIL ||
                    itemHelper.getType() == ItemHelper.ITEM_TYPE_BALANCE ||
                    itemHelper.getType() == ItemHelper.ITEM_TYPE_TRANSACTIONS) &&
             itemHelper.getViewHolderItem().selectItemCheckbox.isChecked()){
                return true;
            }
        }

        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the 0-or-1 value from getItemViewType, not an ItemHelper code, so codes 1 to
        // 3 get the header layout and every other code gets the item layout.
        if (viewType == 0) {
            return new ViewHolderHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_open_banking_account_informations_item_header_adapter, parent, false));
        } else {
            return new ViewHolderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_open_banking_account_informations_item_adapter, parent, false));
        }
    }

    /**
     * Collapses the six row codes into two view types: 0 for the header codes 1 to 3, and 1 for
     * anything else.
     */
    @Override
    public int getItemViewType(int position) {
        if (allObjectsAggregator.get(position).getType() == ItemHelper.ITEM_TYPE_HEADER_DETAIL ||
                allObjectsAggregator.get(position).getType() == ItemHelper.ITEM_TYPE_HEADER_BALANCE ||
                allObjectsAggregator.get(position).getType() == ItemHelper.ITEM_TYPE_HEADER_TRANSACTIONS) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind records its holder on the row, which is how the cross-row updates reach other
        // rows' checkboxes later. Listeners go on the inner checkbox returned by getCheckbox(),
        // and each bind replaces the one set by the previous bind.
        ItemHelper itemHelper = allObjectsAggregator.get(position);
        if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
            itemHelper.setViewHolderHeader(viewHolderHeader);
            viewHolderHeader.permissionTv.setText(itemHelper.getText());

            // A header click pushes the header's new checked state to every item row of its group.
            viewHolderHeader.selectAllCheckbox.getCheckbox().setOnClickListener(view -> {
                checkItemsOfType(itemHelper.getType(), ((ViewHolderHeader) holder).selectAllCheckbox.isChecked());
            });
        } else {
            ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            itemHelper.setViewHolderItem(viewHolderItem);

            viewHolderItem.ibanTv.setText(itemHelper.getText());

            // An item click re-evaluates whether its header should be checked.
            viewHolderItem.selectItemCheckbox.getCheckbox().setOnClickListener(view -> {
                checkParentOfType(itemHelper.getType());
            });
        }
    }

    @Override
    public int getItemCount() {
        return allObjectsAggregator.size();
    }

    /**
     * Maps a header code to its item code; an unrecognised code leaves selected_type at -1, which
     * matches no row, so nothing changes. Example: type 2 maps to 5, and every balance row's
     * checkbox is set to isCheck.
     */
    private void checkItemsOfType(int type, boolean isCheck) {
        int selected_type = -1;
        switch (type) {
            case ItemHelper.ITEM_TYPE_HEADER_DETAIL:
                selected_type = ItemHelper.ITEM_TYPE_DETAIL;
                break;
            case ItemHelper.ITEM_TYPE_HEADER_BALANCE:
                selected_type = ItemHelper.ITEM_TYPE_BALANCE;
                break;
            case ItemHelper.ITEM_TYPE_HEADER_TRANSACTIONS:
                selected_type = ItemHelper.ITEM_TYPE_TRANSACTIONS;
                break;
        }

        for (ItemHelper itemHelper : allObjectsAggregator) {
            if (itemHelper.getType() == selected_type) {
                itemHelper.getViewHolderItem().selectItemCheckbox.setChecked(isCheck);
            }
        }
    }

    /**
     * The header ends up checked only when every item of the clicked row's type is checked.
     * Example: balances A checked and B unchecked give allChecked false, so the balances header is
     * cleared.
     */
    private void checkParentOfType(int type) {
        int parent_type = -1;
        switch (type) {
            case ItemHelper.ITEM_TYPE_DETAIL:
                parent_type = ItemHelper.ITEM_TYPE_HEADER_DETAIL;
                break;
            case ItemHelper.ITEM_TYPE_BALANCE:
                parent_type = ItemHelper.ITEM_TYPE_HEADER_BALANCE;
                break;
            case ItemHelper.ITEM_TYPE_TRANSACTIONS:
                parent_type = ItemHelper.ITEM_TYPE_HEADER_TRANSACTIONS;
                break;
        }

        boolean allChecked = true;
        for (ItemHelper itemHelper : allObjectsAggregator) {
            if (itemHelper.getType() == type) {
                if (!allChecked || !itemHelper.getViewHolderItem().selectItemCheckbox.isChecked()) {
                    allChecked = false;
                }
            }
        }

        // Each group has at most one header, so the loop stops at the first match.
        for (ItemHelper itemHelper : allObjectsAggregator) {
            if (itemHelper.getType() == parent_type) {
                itemHelper.getViewHolderHeader().selectAllCheckbox.setChecked(allChecked);
                break;
            }
        }
    }

}
