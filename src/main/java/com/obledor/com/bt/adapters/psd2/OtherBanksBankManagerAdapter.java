/*
 * Lists the user's connected banks, each with an on/off switch, followed by one trailing card for
 * adding another bank. Every position before the last uses the bank row holder, and the last
 * position uses the add-account card, even when the list is null or empty. Turning a switch off
 * unchecks it, detaches its listener, remembers that holder and passes the bank to the chooser
 * interface. The caller then either calls removeItemClicked to drop the bank or checkItemAgain to
 * switch the row back on. Both end with a full refresh, which rebinds the rows and reattaches the
 * switch listeners.
 */
package com.obledor.com.bt.adapters.psd2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.products.otherbank.CoreAndOtherBanksListFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.components.CustomSwitchButton;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.util.HashMap;
import java.util.List;

public class OtherBanksBankManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BankItem> items;
    private ProductChooserInterface productChooserInterface;
    /**
     * Holder whose switch was last turned off; it is set only by the switch listener and read by
     * checkItemAgain.
     */
    private ViewHolder viewHolderClicked = null;

    public OtherBanksBankManagerAdapter(List<BankItem> items, ProductChooserInterface productChooserInterface) {
        this.items = items;
        this.productChooserInterface = productChooserInterface;
    }

    public static class ViewHolderAggregate extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_card_iv)
        ImageView emptyCardIv;

        @BindView(R.id.empty_card_tv)
        TextView emptyCardTv;

        @BindView(R.id.empty_card_bt)
        Button emptyCardBt;

        @BindView(R.id.empty_card)
        CardView emptyCard;

        public ViewHolderAggregate(View view) {
            super(view);

            ButterKnife.bind(this, view);
            emptyCardBt.setText(view.getContext().getResources().getString(R.string.add_account_other_bank_dashboard_button));
            // The button opens the add-bank screen from the top activity, with the manage screen
            // as the back target. It then marks the accounts tab as selected in the bottom
            // navigation.
            emptyCardBt.setOnClickListener(v -> {
                Callback.onClick_enter(v);
                try {
                    BaseActivity activity = MobileApplicationClass.getInstance().getTopActivity();
                    MobileApplicationWorkFlow.parseGotoAction(activity, "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK", new PageData(new HashMap<String, Object>(){{
                        put("NAVIGATION_BACK", "GOTO_OTHER_BANK_ACCOUNT_MANAGE");
                    }}));
                    MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(activity, R.id.action_accounts);
                    Callback.onClick_exit();
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            });
            ResponseContent.ResponseContentResult contentImage = CoreAndOtherBanksListFragment.emptyContentPlaceHolder(ProductsEmptyInfoHelper.getPSD2AccountImage());

            if (contentImage == null) {
                contentImage = CoreAndOtherBanksListFragment.emptyContentPlaceHolder(
                        CoreAndOtherBanksListFragment.emptyContentPlaceHolder(ProductsEmptyInfoHelper.getPSD2AccountImage())
                );
            }
            // The image loads only when the resolved URL is non-empty; otherwise the view is left
            // as inflated.
            String imageUrl = UmbracoUtils.getUmbracoImage(contentImage.getContentImage());
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideUtils.loadImageIntoView(imageUrl, emptyCardIv);
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.bank_image)
        ImageView bankImage;
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.switch2_on_off)
        CustomSwitchButton aSwitch;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    // The listener is removed before unchecking, so further taps on this switch do
                    // nothing until bindBank reattaches it on the next rebind.
                    aSwitch.setOnClickListener(null);
                    aSwitch.setChecked(false);
                    // Remembered so checkItemAgain can turn this row back on if the caller keeps
                    // the bank.
                    viewHolderClicked = ViewHolder.this;
                    int position = getAdapterPosition();
                    if (productChooserInterface != null && position != RecyclerView.NO_POSITION)
                        productChooserInterface.onProductSelected(items.get(position));
                    Callback.onClick_exit();
                } catch (Throwable e) {
                    Callback.onClick_exit();
                    throw e;
                }
            }
        };
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 is the add-account card; any other type gets a bank row.
        if (viewType == 0) {
            return new ViewHolderAggregate(inflater.inflate(R.layout.empty_view_products_card, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.adapter_add_account_other_bank_bank_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ViewHolderAggregate viewHolderAggregate = (ViewHolderAggregate) holder;
            // The card text is blank when banks exist, and shows the empty-state message when the
            // list is null or empty. The button is enabled only when the add-bank menu action is
            // available.
            viewHolderAggregate.emptyCardTv.setText(items != null && items.size() > 0 ? "" : holder.itemView.getContext().getResources().getString(R.string.add_account_other_bank_manage_empty));
            boolean isPermited = new MenusValidationsHandler().isMenuActionAvailable("GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK");
            viewHolderAggregate.emptyCardBt.setEnabled(isPermited);
        } else {
            BankItem item = items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            bindBank(viewHolder, item);
        }
    }

    private void bindBank(ViewHolder viewHolder, BankItem item) {
        viewHolder.bankName.setText(item.getName());

        try {
            if (!TextUtils.isEmpty(item.getImage()))
                GlideUtils.loadImageIntoView(item.getImage(), viewHolder.bankImage);
        }
        catch (Exception ignored) {}
        // Every bound bank row starts switched on with its listener attached. This undoes the
        // listener removal done on click whenever the holder is rebound.
        viewHolder.aSwitch.setChecked(true);
        viewHolder.aSwitch.setOnClickListener(viewHolder.onClickListener);
    }

    // The last position always holds the empty/add-account card (type 0)
    @Override
    public int getItemViewType(int position) {
        // With 3 banks the count is 4, so positions 0 to 2 return 1 and position 3 returns 0. With
        // a null list the count is 1, and position 0 is the card.
        return position != (getItemCount() - 1) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the trailing card, so a null list still yields one item.
        return items == null ? 1 : items.size() + 1;
    }

    public void clear() {
        int size = items.size();
        items.clear();
        // Only the bank rows are reported as removed; the card that was at position size now sits
        // at 0.
        this.notifyItemRangeRemoved(0, size);
    }

    public void setItems(List<BankItem> items) {
        this.items = items;
    }

    public void removeItemClicked(BankItem bankItem) {
        items.remove(bankItem);
        // A full refresh is used because the removed position is not tracked here; it also moves
        // the trailing card up.
        notifyDataSetChanged();
    }

    public void checkItemAgain() {
        // This must follow a switch click, since viewHolderClicked is set only there. The refresh
        // then rebinds every row and restores the switch listeners.
        viewHolderClicked.aSwitch.setChecked(true);
        notifyDataSetChanged();
    }
}
