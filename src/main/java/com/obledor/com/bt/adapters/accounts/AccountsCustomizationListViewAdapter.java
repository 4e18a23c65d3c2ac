/*
 * Binds a list of CustomerProduct entries to RecyclerView rows where a user can rename a product,
 * mark one as default, and toggle its bt24 and dashboard visibility. Row clicks set
 * selectedAccount and report the change through PersonalAccountInterface. changeVisibilityBt24,
 * changeMainAccount and changeNameAccount then act on that same selectedAccount, so they need a
 * row click first. State that outlives a single bind lives in adapter fields: editingAccountIndex
 * picks the row in rename mode, visiblePosition the expanded row, and selectedDefaultAccount the
 * row whose main icon is selected. allViews records every created holder, so all rows can be reset
 * at once.
 */
package com.obledor.com.bt.adapters.accounts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.interfaces.PersonalAccountInterface;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class AccountsCustomizationListViewAdapter extends RecyclerView.Adapter<AccountsCustomizationListViewAdapter.ViewHolder> {

    /**
     * Layout resource inflated for every row; it must contain every view id that ViewHolder looks
     * up.
     */
    private int layout;
    /**
     * Backing list, held by reference and changed in place by add, insert, remove, clear, addAll
     * and the rename confirm click. The caller sees those changes through getAccountsList.
     */
    private List<CustomerProduct> accountsList;
    private BaseActivity baseActivity;
    /**
     * Product of the last row whose control was clicked; it stays null until then.
     */
    private CustomerProduct selectedAccount = null;
    /**
     * Index of the default product, or -1 for none; it is set in the constructor and moved by
     * changeMainAccount.
     */
    private int selectedDefaultAccount = -1;
    private PersonalAccountInterface personalAccountInterface;
    /**
     * Root of the most recently inflated row; the cancel click passes it to showKeyboard.
     */
    private View view;
    /**
     * Position of the row in rename mode, or -1 for none; onBindViewHolder opens the rename layout
     * only at this position.
     */
    private int editingAccountIndex = -1;
    /**
     * Every holder ever created. Holders are never removed, so this also holds recycled ones and
     * bulk resets reach them all.
     */
    private ArrayList<ViewHolder> allViews = new ArrayList<>();
    private boolean showMainAccountIcon = false;
    /**
     * Position of the one row whose visibility buttons are shown; -1 hides them on every row.
     */
    private int visiblePosition = -1;
    /**
     * True while a rename layout is open; it blocks the full refresh on card taps.
     */
    private boolean isEditing = false;
    /**
     * Holder last put into rename mode, so the next edit click can restore its title.
     */
    private ViewHolder previousSelectedViewHolder = null;


    public AccountsCustomizationListViewAdapter(BaseActivity context, int layout,
                                                List<CustomerProduct> accountsList,
                                                PersonalAccountInterface personalAccountInterface) {
        this.baseActivity = context;
        this.layout = layout;
        this.accountsList = accountsList;
        this.personalAccountInterface = personalAccountInterface;

        // Stops at the first default entry: with two defaults only the earlier is marked, and with
        // none the index stays -1. The flag is unboxed here, so each entry needs a non-null
        // default value, and accountsList must not be null.
        for (int i = 0; i < accountsList.size(); i++) {
            if (accountsList.get(i).getDefault()) {
                selectedDefaultAccount = i;
                break;
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in an adapter field, so it always refers to the newest inflated row.
        view =
                LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        // Recorded so disableLayoutChangeName can reach rows that are not being bound at the
        // moment.
        allViews.add(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        CustomerProduct customerProduct = accountsList.get(position);
        // Types 12 and 51 show the display number; every other type shows the IBAN value read from
        // the extended properties.
        if (customerProduct.getType() == 12 || customerProduct.getType() == 51) {
            holder.accountNumberTv.setText(customerProduct.getDisplayNumber());
        } else {
            holder.accountNumberTv.setText(AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN"));
        }
        holder.accountNameTv.setText(customerProduct.getName());

        // Reset first because holders are recycled; a holder bound earlier to a type 18 product
        // would otherwise keep the icon.
        holder.accountIsMainIv.setVisibility(View.GONE);

        if (customerProduct.getType() == 18) {
            // Once any type 18 row is bound this stays true, and disableLayoutChangeName(boolean)
            // then shows the main icon on every recorded holder bound to a type 18 row.
            showMainAccountIcon = true;
            holder.accountIsMainIv.setVisibility(View.VISIBLE);
        }

        // The selected state marks the default row; while selectedDefaultAccount is -1, no row is
        // selected.
        holder.accountIsMainIv.setSelected(position == selectedDefaultAccount);

        // Holders are reused, so rename mode is turned off explicitly for every other position.
        if(editingAccountIndex == position) {
            enableLayoutChangeName(holder);
        } else {
           disableLayoutChangeName(holder);
        }

        // Example: after a tap on the card at position 3, visiblePosition is 3, so only row 3
        // shows its buttons and the rest collapse to GONE.
        boolean visible = visiblePosition == position;

        holder.hideFromDashboardsButtonsContainerLl.setVisibility(View.VISIBLE);

        // The buttons appear only when MYPRODUCTS_STATUS reads true, ignoring case.
        // equalsIgnoreCase is called on the helper's result, so that result has to be non-null.
        if (AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "MYPRODUCTS_STATUS").equalsIgnoreCase(Boolean.TRUE.toString())) {

            holder.visibleBt24.setVisibility(visible ? View.VISIBLE : View.GONE);
            // When shown, the background copy is INVISIBLE rather than GONE, so it keeps its space
            // in the layout without drawing.
            holder.visibleBt24Background.setVisibility(visible ? View.INVISIBLE : View.GONE);
            // The label offers the opposite of the current state: a hidden product reads
            // visible-on-bt24, and a visible one reads hide-from-bt24.
            holder.visibleBt24.setText(!customerProduct.getVisible() ? R.string.customise_products_visible_on_bt24 : R.string.customise_products_hide_from_bt24);


            String productVisible = AccountsHelper.getVisibilityOnDashboardState(customerProduct);

            // An empty dashboard state means the product has no dashboard option, so that button
            // pair stays hidden even in the expanded row.
            if (!TextUtils.isEmpty(productVisible)) {
                holder.visibleDashboardBt.setVisibility(visible ? View.VISIBLE : View.GONE);
                holder.visibleDashboardBtBackground.setVisibility(visible ? View.INVISIBLE : View.GONE);
                // parseBoolean gives false for anything but true in any case, so such a product is
                // offered the visible-on-dashboard label.
                holder.visibleDashboardBt.setText(!Boolean.parseBoolean(productVisible) ? R.string.customise_products_visible_on_dashboard : R.string.customise_products_hide_from_dashboard);

            } else {
                holder.visibleDashboardBt.setVisibility(View.GONE);
                holder.visibleDashboardBtBackground.setVisibility(View.GONE);
            }

        } else {

            holder.visibleDashboardBt.setVisibility(View.GONE);
            holder.visibleBt24.setVisibility(View.GONE);
            holder.visibleDashboardBtBackground.setVisibility(View.GONE);
            holder.visibleBt24Background.setVisibility(View.GONE);
        }


    }


    /**
     * Acts on selectedAccount, set by an earlier row click; on true the changed row is refreshed
     * before a full refresh.
     */
    public void changeVisibilityBt24(int position, boolean visibility) {

        if (visibility) {
            selectedAccount.setVisible(true);
            notifyItemChanged(position);

        } else {
            selectedAccount.setVisible(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Like changeVisibilityBt24, but for the default flag, and on true the marker moves to
     * position; it needs selectedAccount set by an earlier row click.
     */
    public void changeMainAccount(int position, boolean isChecked) {

        if (isChecked) {
            selectedAccount.setDefault(true);
            notifyItemChanged(selectedDefaultAccount);
            selectedDefaultAccount = position;
            notifyItemChanged(position);

        } else {
            selectedAccount.setDefault(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Renames selectedAccount, not the item at position; the two match only when position is where
     * selectedAccount sits.
     */
    public void changeNameAccount(int position, String tag) {

        selectedAccount.setName(tag);

        notifyItemChanged(position);

        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes the caller makes to it show up here without a
     * notify.
     */
    public List<CustomerProduct> getAccountsList() {
        return accountsList;
    }

    /**
     * An inner class, so its listeners read and write the adapter's selection and edit state
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View customProductCard;


        TextView accountNameTv;

        AutoResizeTextView accountNumberTv;

        Button confirmNameIv;

        Button deleteNameIv;

        ImageView accountIsMainIv;

        ImageView editAccountNameIv;

        EditText accountNameEt;

        LinearLayout buttonsCancelSaveContainerLl;

        Button visibleDashboardBt;

        Button visibleBt24;

        Button visibleDashboardBtBackground;

        Button visibleBt24Background;

        LinearLayout hideFromDashboardsButtonsContainerLl;

        View accountDescriptionLl;

        View mainAccountEditLl;


        /**
         * Looks up every child view once and wires all click listeners. Each listener reads
         * getAdapterPosition() at click time, so it follows the row through recycling.
         */
        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            customProductCard = itemView.findViewById(R.id.customProductCard);
            accountNameTv = itemView.findViewById(R.id.account_name_tv);
            accountNumberTv = itemView.findViewById(R.id.account_number_tv);
            confirmNameIv = itemView.findViewById(R.id.confirm_name_iv);
            deleteNameIv = itemView.findViewById(R.id.delete_name_iv);
            accountIsMainIv = itemView.findViewById(R.id.account_is_main_iv);
            editAccountNameIv = itemView.findViewById(R.id.edit_account_name_iv);
            accountNameEt = itemView.findViewById(R.id.account_name_et);
            buttonsCancelSaveContainerLl = itemView.findViewById(R.id.buttonsContainerLl);
            visibleDashboardBt = itemView.findViewById(R.id.visibleDashboardBt);
            visibleBt24 = itemView.findViewById(R.id.visibleBt24Bt);
            visibleDashboardBtBackground = itemView.findViewById(R.id.visibleDashboardBtBackground);
            visibleBt24Background = itemView.findViewById(R.id.visibleBt24BtBackground);
            hideFromDashboardsButtonsContainerLl = itemView.findViewById(R.id.visibilityButtonsContainerLl);
            accountDescriptionLl = itemView.findViewById(R.id.account_description_ll);
            mainAccountEditLl = itemView.findViewById(R.id.main_edit_ll);

            // The previous holder's title still shows the edit prompt, so it is restored from the
            // name of the product that holder is currently bound to.
            editAccountNameIv.setOnClickListener(view -> {

                if(previousSelectedViewHolder != null) {
                    //Resets the previously selected item and the name editing layouts
                    int previousPosition = previousSelectedViewHolder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to an item, so there is no
                    // name to restore.
                    if (previousPosition != RecyclerView.NO_POSITION) {
                        previousSelectedViewHolder.accountNameTv.setText(accountsList.get(previousPosition).getName());
                    }
                    disableLayoutChangeName();
                }

                // Both fields point at this row, so the rebind requested below sees
                // editingAccountIndex and calls enableLayoutChangeName for this holder.
                selectedAccount = accountsList.get(getAdapterPosition());
                editingAccountIndex = getAdapterPosition();

                // Collapses any expanded visibility buttons while the rename is open.
                visiblePosition = -1;
                notifyItemChanged(getAdapterPosition());

                KeyboardUtils.hideKeyboard(view);

            });


            accountIsMainIv.setOnClickListener(view -> {

                selectedAccount = accountsList.get(getAdapterPosition());

                // A null default flag skips this check. A product that is neither default nor
                // visible on bt24 cannot become default; the user gets a warning and nothing
                // changes.
                if (selectedAccount.getDefault() != null) {
                    if (!selectedAccount.getDefault() && !selectedAccount.getVisible()) {
                        baseActivity.showDialogTopWarningMessage(baseActivity.getString(R.string.personalization_accounts_active_bt24));
                        return;
                    }
                }

                // Sets the flag on the model at once but leaves selectedDefaultAccount alone;
                // changeMainAccount is what moves the marker.
                selectedAccount.setDefault(true);
                personalAccountInterface.hasChangedPersonalAccount(selectedAccount.getType(), getAdapterPosition());
            });

            deleteNameIv.setOnClickListener(view -> {

                // Cancel keeps the stored name and restores the title from it. It also closes
                // rename mode on every row and hides their visibility buttons.
                selectedAccount = accountsList.get(getAdapterPosition());
                disableLayoutChangeName(true);

                editingAccountIndex = -1;

                accountNameTv.setText(selectedAccount.getName());

                isEditing = false;

                // Passes the adapter's last inflated row, not the tapped button, to the keyboard
                // call.
                KeyboardUtils.showKeyboard(AccountsCustomizationListViewAdapter.this.view);


            });

            confirmNameIv.setOnClickListener(view -> {

                selectedAccount = accountsList.get(getAdapterPosition());
                // Closes rename mode before reading the text. The EditText is only hidden, so its
                // content is still there.
                disableLayoutChangeName();

                editingAccountIndex = -1;

                // An empty entry is dropped: rename mode closes, but the name and the listener are
                // untouched. Otherwise the old name is saved in value, the model is updated, and
                // the listener gets the type, position and old name.
                if (!accountNameEt.getText().toString().isEmpty()) {
                    String value = accountsList.get(getAdapterPosition()).getName();
                    accountsList.get(getAdapterPosition()).setName(accountNameEt.getText().toString());
                    personalAccountInterface.hasChangedPersonalAccount(selectedAccount.getType(), getAdapterPosition(), value);
                    KeyboardUtils.showKeyboard(view);
                }
            });

            visibleBt24.setOnClickListener(view -> {

                selectedAccount = accountsList.get(getAdapterPosition());
                // A default product cannot change its bt24 visibility; a null flag skips this
                // check.
                if (selectedAccount.getDefault() != null) {
                    if (selectedAccount.getDefault()) {
                        baseActivity.showDialogTopWarningMessage(baseActivity.getBaseContext().getString(R.string.personalization_accounts_not_possible_active));
                        return;
                    }
                }

                String visibleDashboardStatus = AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedAccount.getExtendedProperties(), "DASHBOARD_CUSTOMIZE_STATUS");
                // A visible product still on the dashboard must come off the dashboard first.
                // Example: visible true with status "true" warns; visible true with status "false"
                // goes on to hide it.
                if (selectedAccount.getVisible() && Boolean.parseBoolean(visibleDashboardStatus)) {
                    baseActivity.showDialogTopWarningMessage(baseActivity.getBaseContext().getString(R.string.personalization_accounts_active_dashboard_first));
                    return;

                }

                // Flips the flag on the model at once, then reports the type and position to the
                // listener.
                selectedAccount.setVisible(!selectedAccount.getVisible());
                personalAccountInterface.hasBt24Visibility(selectedAccount.getType(), getAdapterPosition());

            });

            visibleDashboardBt.setOnClickListener(view -> {

                selectedAccount = accountsList.get(getAdapterPosition());
                String visibleDashboardStatus = AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedAccount.getExtendedProperties(), "DASHBOARD_CUSTOMIZE_STATUS");
                // The dashboard can only be turned on for a product already visible on bt24;
                // status "false" with visible false shows a warning.
                if (visibleDashboardStatus.equalsIgnoreCase(Boolean.FALSE.toString())) {
                    if (!selectedAccount.getVisible()) {
                        baseActivity.showDialogTopWarningMessage(baseActivity.getBaseContext().getString(R.string.personalization_accounts_this_change_not_possible));
                        return;
                    }
                }

                // A missing status sends an empty number and false. Otherwise the product number
                // goes with the inverted status: "true" asks to hide and "false" asks to show.
                if (TextUtils.isEmpty(visibleDashboardStatus)) {
                    personalAccountInterface.hasDashboardVisibility("", false);
                } else {

                    personalAccountInterface.hasDashboardVisibility(selectedAccount.getNumber(), !Boolean.parseBoolean(visibleDashboardStatus));
                }
            });

            customProductCard.setOnClickListener(view -> {

                // A second tap on the expanded row collapses it, and a tap on another row moves
                // the expansion there, since only one position is stored.
                if (visiblePosition == getAdapterPosition()) {
                    visiblePosition = -1;
                } else {
                    visiblePosition = getAdapterPosition();
                }

                // While a rename is open no rebind happens, so the new position only takes effect
                // on a later refresh.
                if(!isEditing) {
                    notifyDataSetChanged();
                }

            });

        }
    }

    /**
     * Runs from onBindViewHolder for editingAccountIndex. It first resets every recorded holder
     * with its bottom layouts removed, then opens rename mode here and fills the EditText from the
     * list.
     */
    private void enableLayoutChangeName(ViewHolder viewHolder) {

        this.previousSelectedViewHolder = viewHolder;

        disableLayoutChangeName(true);

        viewHolder.buttonsCancelSaveContainerLl.setVisibility(View.VISIBLE);

        // Set after the reset, because disableLayoutChangeName clears isEditing.
        isEditing = true;

        viewHolder.accountNumberTv.setVisibility(View.GONE);
        viewHolder.accountNameEt.setVisibility(View.VISIBLE);
        viewHolder.accountNameEt.setText(accountsList.get(editingAccountIndex).getName());
        viewHolder.accountNameEt.requestFocus();
        // The title shows a prompt while editing; the real name comes back through a rebind, the
        // next edit click, or cancel.
        viewHolder.accountNameTv.setText(MobileApplicationClass.getInstance().getText(R.string.customise_favorite_account_name));

        // Puts the cursor after the last character of the current name.
        viewHolder.accountNameEt.setSelection(viewHolder.accountNameEt.getText().length());

        KeyboardUtils.hideKeyboard(viewHolder.accountNameEt);
    }

    /**
     * Resets only the given holder and leaves isEditing and the other rows alone.
     */
    private void disableLayoutChangeName(ViewHolder viewHolder) {

        viewHolder.buttonsCancelSaveContainerLl.setVisibility(View.GONE);

        viewHolder.accountNameEt.setVisibility(View.GONE);
        viewHolder.accountNumberTv.setVisibility(View.VISIBLE);
    }



    /**
     * Resets all rows but leaves their visibility buttons as they are.
     */
    private void disableLayoutChangeName() {
        disableLayoutChangeName(false);
    }

    /**
     * Walks allViews, recycled holders included, because rename mode may sit on any of them. With
     * removeBottomLayouts true it also hides every row's visibility buttons, which a later bind
     * shows again where visiblePosition matches.
     */
    private void disableLayoutChangeName(boolean removeBottomLayouts) {
        for (int i = 0; i < allViews.size(); i++) {
            allViews.get(i).buttonsCancelSaveContainerLl.setVisibility(View.GONE);

            isEditing = false;

            allViews.get(i).accountNameEt.setVisibility(View.GONE);
            allViews.get(i).accountNumberTv.setVisibility(View.VISIBLE);
            allViews.get(i).accountNameEt.setVisibility(View.GONE);

            int boundPosition = allViews.get(i).getAdapterPosition();
            // Unbound holders are skipped, since NO_POSITION cannot index the list.
            if (showMainAccountIcon && boundPosition != RecyclerView.NO_POSITION && accountsList.get(boundPosition).getType() == 18) {
                allViews.get(i).accountIsMainIv.setVisibility(View.VISIBLE);
            }

            if(removeBottomLayouts) {
                allViews.get(i).hideFromDashboardsButtonsContainerLl.setVisibility(View.GONE);
                allViews.get(i).visibleBt24.setVisibility(View.GONE);
                allViews.get(i).visibleBt24Background.setVisibility(View.GONE);
                allViews.get(i).visibleDashboardBt.setVisibility(View.GONE);
                allViews.get(i).visibleDashboardBtBackground.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until a row control has been clicked.
     */
    public CustomerProduct getSelectedAccount() {
        return selectedAccount;
    }


    @Override
    public int getItemCount() {
        if (accountsList == null) {
            return 0;
        }

        return accountsList.size();
    }

    /**
     * The position doubles as the id, so an item's id changes when items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends by inserting at the current size.
     */
    public void add(CustomerProduct object) {
        insert(object, accountsList.size());
    }

    /**
     * Stored indices such as selectedDefaultAccount, editingAccountIndex and visiblePosition are
     * not shifted by inserts or removals.
     */
    public void insert(CustomerProduct object, int index) {
        accountsList.add(index, object);
        notifyItemInserted(index);
    }

    public void remove(int index) {
        accountsList.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        // The old size is taken before clearing, so the removal notice covers every former row.
        int oldSize = accountsList.size();
        accountsList.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    public void addAll(CustomerProduct[] obj) {
        // Example: with 4 items and an array of 2, the new items land at 4 and 5 and the notice
        // covers that range.
        int oldSize = accountsList.size();
        accountsList.addAll(oldSize, Arrays.asList(obj));
        notifyItemRangeInserted(oldSize, obj.length);
    }
}
