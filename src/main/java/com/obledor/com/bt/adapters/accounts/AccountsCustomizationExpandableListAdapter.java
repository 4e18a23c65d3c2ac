/*
 * Drives an expandable, drag-sortable RecyclerView of customer products grouped under headers,
 * where child rows let the user rename a product, mark it as the main account and toggle its
 * visibility buttons. Buttons in MyChildViewHolder turn the clicked flat adapter position into a
 * group/child pair and update shared adapter state: the row showing its visibility buttons, the
 * row being renamed, the cached main-account position and the last selected product. They then
 * trigger a rebind, so onBindChildViewHolder redraws each row from that state. User changes go out
 * through CustomizePersonalAccountInterface, and moving a child within its group reports that
 * group's whole new product order. A (-1, -1) pair marks any of these positions as unset.
 */
package com.obledor.com.bt.adapters.accounts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.interfaces.CustomizePersonalAccountInterface;
import com.obledor.com.bt.objects.AccountName;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.ExpandableHelper.AbstractExpandableDataProvider;
import com.obledor.com.bt.utils.ExpandableHelper.ExpandableItemIndicator;
import com.obledor.com.bt.utils.ExpandableHelper.ViewUtils;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ChildPositionItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups use MyGroupViewHolder and children use MyChildViewHolder. Only children can be dragged,
 * and only inside their own group, because group drags are refused and moves across groups are
 * ignored.
 */
public class AccountsCustomizationExpandableListAdapter
        extends AbstractExpandableItemAdapter<AccountsCustomizationExpandableListAdapter.MyGroupViewHolder, AccountsCustomizationExpandableListAdapter.MyChildViewHolder>
        implements ExpandableDraggableItemAdapter<AccountsCustomizationExpandableListAdapter.MyGroupViewHolder, AccountsCustomizationExpandableListAdapter.MyChildViewHolder> {
    private static final String TAG = "MyEDSItemAdapter";

    /**
     * Converts flat adapter positions to group/child pairs and back. It also refreshes a single
     * child row when the previous main account loses its default flag.
     */
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Source of all group and child data. Every position lookup in this adapter reads from it, so
     * it must be set before the list is bound.
     */
    private AbstractExpandableDataProvider mProvider;
    /**
     * May stay null. Both click forwarders check it before calling.
     */
    private EventListener mEventListener;
    private View.OnClickListener mItemViewOnClickListener;
    private View.OnClickListener mSwipeableViewContainerOnClickListener;
    private CustomizePersonalAccountInterface personalAccountInterface;
    /**
     * Group/child of the one child whose visibility buttons are shown. Tapping a card toggles it,
     * and starting a rename clears it.
     */
    private Pair<Integer, Integer> visiblePosition = new Pair(-1, -1);
    /**
     * Cached position of the child whose product has default set to TRUE. At (-1, -1),
     * getMainAccountPairPosition rescans the group instead of returning the cache.
     */
    private Pair<Integer, Integer> mainAccountPosition = new Pair(-1, -1);
    /**
     * Group/child of the child in rename mode. Being a single pair, at most one row is in rename
     * mode at a time.
     */
    private Pair<Integer, Integer> editingAccountIndex = new Pair(-1, -1);
    /**
     * Product behind the last child button pressed. Each button listener overwrites it before use.
     */
    private CustomerProduct selectedAccount = null;
    private ArrayList<AccountName> accountNameArrayList = new ArrayList<>();
    /**
     * Captured in onAttachedToRecyclerView and used by onChildDragStarted to look up an on-screen
     * holder. It is null until the adapter is attached.
     */
    RecyclerView mRecyclerView;

    /**
     * Swaps the provider without any notify call, so the caller must refresh the list for the new
     * data to appear.
     */
    public void setItems(AbstractExpandableDataProvider provider) {
        mProvider = provider;
    }

    /**
     * Of these callbacks, this adapter itself calls only onItemViewClicked, through the two click
     * forwarders.
     */
    public interface EventListener {
        void onItemViewClicked(View v, boolean pinned);

        void onGroupItemRemoved(int groupPosition);

        void onChildItemRemoved(int groupPosition, int childPosition);

        void onGroupItemPinned(int groupPosition);

        void onChildItemPinned(int groupPosition, int childPosition);
    }

    /**
     * Keeps the expand-state flags the expandable library writes, which onBindGroupViewHolder
     * reads back. It also exposes mContainer as the part of the row that slides when swiped.
     */
    public static abstract class MyBaseViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {
        public FrameLayout mContainer;
        public View mDragHandle;
        public TextView mTextView;
        private int mExpandStateFlags;

        public MyBaseViewHolder(View v) {
            super(v);
            // Subclasses may assign these fields again after this constructor runs, with views
            // from their own layouts.
            mContainer = v.findViewById(R.id.container);
            mDragHandle = v.findViewById(R.id.drag_handle);
            mTextView = v.findViewById(android.R.id.text1);
        }

        @Override
        public int getExpandStateFlags() {
            return mExpandStateFlags;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            mExpandStateFlags = flags;
        }

        @Override
        public View getSwipeableContainerView() {
            return mContainer;
        }
    }

    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ExpandableItemIndicator mIndicator;

        public MyGroupViewHolder(View v) {
            super(v);
            mIndicator = v.findViewById(R.id.indicator);
            // Replaces the android.R.id.text1 lookup from the base class with the header text view
            // of the group layout.
            mTextView = v.findViewById(R.id.customer_products_header_tv);
        }

    }

    /**
     * Declared non-static so its listeners can read and write the adapter's shared position fields
     * and call the adapter's notify methods.
     */
    public class MyChildViewHolder extends MyBaseViewHolder {
        View customProductCard, accountDescriptionLl, mainAccountEditLl;
        TextView accountNameTv;
        AutoResizeTextView accountNumberTv;
        Button confirmNameIv, deleteNameIv, visibleDashboardBt, visibleBt24, visibleDashboardBtBackground, visibleBt24Background;
        ImageView accountIsMainIv, editAccountNameIv;
        EditText accountNameEt;
        LinearLayout buttonsContainerLl;
        public CardView customProductCardView;
        public MyChildViewHolder(View v) {
            super(v);
            mContainer = v.findViewById(R.id.container);
            // The drag handle points at the order icon and mTextView at the account name, the same
            // view as accountNameTv.
            mDragHandle = v.findViewById(R.id.account_order_icon_iv);
            mTextView = v.findViewById(R.id.account_name_tv);
            customProductCard = itemView.findViewById(R.id.customProductCard);
            accountNameTv = itemView.findViewById(R.id.account_name_tv);
            accountNumberTv = itemView.findViewById(R.id.account_number_tv);
            confirmNameIv = itemView.findViewById(R.id.confirm_name_iv);
            deleteNameIv = itemView.findViewById(R.id.delete_name_iv);
            accountIsMainIv = itemView.findViewById(R.id.account_is_main_iv);
            editAccountNameIv = itemView.findViewById(R.id.edit_account_name_iv);
            accountNameEt = itemView.findViewById(R.id.account_name_et);
            buttonsContainerLl = itemView.findViewById(R.id.buttonsContainerLl);
            visibleDashboardBt = itemView.findViewById(R.id.visibleDashboardBt);
            visibleBt24 = itemView.findViewById(R.id.visibleBt24Bt);
            visibleDashboardBtBackground = itemView.findViewById(R.id.visibleDashboardBtBackground);
            visibleBt24Background = itemView.findViewById(R.id.visibleBt24BtBackground);
            customProductCardView = itemView.findViewById(R.id.customProductCardView);
            accountDescriptionLl = itemView.findViewById(R.id.account_description_ll);
            mainAccountEditLl = itemView.findViewById(R.id.main_edit_ll);

            // Puts this row into rename mode: it records the row in editingAccountIndex and clears
            // visiblePosition so the visibility buttons hide. It also removes the card listener so
            // taps on the card stop toggling buttons while editing. The rebind then shows the edit
            // field through enableLayoutChangeName.
            editAccountNameIv.setOnClickListener(clickedView -> {
                customProductCard.setOnClickListener(null);
                // getAdapterPosition is a flat index that also counts group header rows, so it is
                // converted to a group/child pair before reading the provider.
                Pair<Integer, Integer> positionPair = getChildPosition(getAdapterPosition());
                editingAccountIndex = positionPair;
                selectedAccount = mProvider.getChildItem(positionPair.first, positionPair.second).getProduct();
                visiblePosition = new Pair(-1, -1);

                notifyItemChanged(getAdapterPosition());
                KeyboardUtils.hideKeyboard(clickedView);
            });

            // Makes this product the main account unless its default is false and its visible flag
            // is false, in which case only a warning dialog is shown. A null default skips the
            // warning and goes straight to the change.
            accountIsMainIv.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> positionPair = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(positionPair.first, positionPair.second).getProduct();
                if (selectedAccount.getDefault() != null && !selectedAccount.getDefault() && !selectedAccount.getVisible()) {
                    BaseActivity activity = MobileApplicationClass.getInstance().getTopActivity();
                    activity.showDialogTopWarningMessage(activity.getString(R.string.personalization_accounts_active_bt24));
                } else {
                    // This lookup runs before setDefault(true) on purpose: if the cache is unset,
                    // the scan must find the old default child and not the one just tapped.
                    mainAccountPosition = getMainAccountPairPosition(positionPair.first);

                    selectedAccount.setDefault(true);
                    notifyItemChanged(getAdapterPosition());
                    // Reports the change together with the name currently shown in the label.
                    personalAccountInterface.hasChangedPersonalAccount(selectedAccount, getAdapterPosition(), positionPair, accountNameTv.getText().toString());

                    // Runs only when an earlier, different main account is known. For example,
                    // with a cache of (0,2) and a tap on (0,4), the product at (0,2) gets default
                    // false, its row is refreshed, and the cache then becomes (0,4).
                    if (!mainAccountPosition.equals(new Pair<>(-1, -1)) && !mainAccountPosition.equals(positionPair)) {
                        CustomerProduct previousAccount = mProvider.getChildItem(mainAccountPosition.first, mainAccountPosition.second).getProduct();
                        previousAccount.setDefault(false);
                        mExpandableItemManager.notifyChildItemChanged(mainAccountPosition.first, mainAccountPosition.second);
                    }
                    mainAccountPosition = positionPair;
                }
            });

            // Cancels the rename without reporting anything. It hides the edit layout, clears
            // editingAccountIndex, puts back the product's display name and reinstalls the card
            // click listener.
            deleteNameIv.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> positionPair = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(positionPair.first, positionPair.second).getProduct();
                disableLayoutChangeName(MyChildViewHolder.this);
                editingAccountIndex = new Pair<>(-1, -1);
                // disableLayoutChangeName leaves the label alone, and in rename mode it holds a
                // prompt text, so the product name is written back here.
                accountNameTv.setText(AccountsHelper.getDisplayNameByType(selectedAccount));
                KeyboardUtils.showKeyboard(clickedView);
                setOnclickListenerCustomCard();
            });

            // Leaves rename mode and reports the typed name only when the field is non-empty. With
            // an empty field, editing just ends and nothing is reported.
            confirmNameIv.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> positionPair = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(positionPair.first, positionPair.second).getProduct();
                disableLayoutChangeName(MyChildViewHolder.this);
                editingAccountIndex = new Pair<>(-1, -1);
                if(!accountNameEt.getText().toString().isEmpty()) {
                    personalAccountInterface.hasChangedPersonalAccount(selectedAccount, getAdapterPosition(), positionPair, accountNameEt.getText().toString());
                    KeyboardUtils.showKeyboard(clickedView);
                }
                setOnclickListenerCustomCard();
            });

            // Passes the typed name while the edit field is visible, and otherwise the label text,
            // so an unsaved name travels with the visibility change.
            visibleBt24.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> positionPair = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(positionPair.first, positionPair.second).getProduct();
                AccountsHelper.customizeProductsOnClickNEO_BT24Visibility(getChildPosition(getAdapterPosition()), selectedAccount, personalAccountInterface, getAdapterPosition(), accountNameEt.getVisibility() == View.VISIBLE ? accountNameEt.getText().toString() : accountNameTv.getText().toString());
            });

            // Unlike the BT24 button, this passes null in place of a position pair.
            visibleDashboardBt.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> positionPair = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(positionPair.first, positionPair.second).getProduct();
                AccountsHelper.customizeProductsOnClickDashboardVisibility(null, selectedAccount, personalAccountInterface);
            });
            // Installed at construction so card taps work from the start. The rename listener
            // removes it, and cancel and confirm install it again.
            setOnclickListenerCustomCard();
        }

        /**
         * Toggles which child shows its visibility buttons. Tapping the open card closes it, and
         * tapping another card moves the buttons there. For example, with (0,1) open, tapping
         * (0,1) gives (-1,-1) and tapping (1,0) gives (1,0). A full refresh is used so the
         * previously open row also rebinds and hides its buttons.
         */
        private void setOnclickListenerCustomCard() {
            customProductCard.setOnClickListener(view -> {
                Pair<Integer, Integer> positionPair = getChildPosition(getAdapterPosition());
                if(visiblePosition.first.equals(positionPair.first) && visiblePosition.second.equals(positionPair.second)) {
                    visiblePosition = new Pair<>(-1, -1);
                } else {
                    visiblePosition = new Pair<>(positionPair.first, positionPair.second);
                }
                notifyDataSetChanged();
            });
        }
    }

    public AccountsCustomizationExpandableListAdapter(RecyclerViewExpandableItemManager expandableItemManager,
                                                      AbstractExpandableDataProvider dataProvider,
                                                      CustomizePersonalAccountInterface personalAccountInterface) {
        mExpandableItemManager = expandableItemManager;
        mProvider = dataProvider;
        // These listeners are built once here and shared by every holder bound later.
        mItemViewOnClickListener = view -> onItemViewClick(view);
        mSwipeableViewContainerOnClickListener = view -> onSwipeableViewContainerClick(view);
        setHasStableIds(true); // this is required for expandable feature.
        this.personalAccountInterface = personalAccountInterface;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onChildDragStarted can find the holder of a dragged child by its flat position.
        mRecyclerView = recyclerView;
    }

    /**
     * Clicks on the whole item view are forwarded with pinned set to true.
     */
    private void onItemViewClick(View v) {
        if (mEventListener != null) {
            mEventListener.onItemViewClicked(v, true); // true --- pinned
        }
    }

    /**
     * Clicks on the inner container are forwarded as the row's item view, found from the
     * container, with pinned set to false.
     */
    private void onSwipeableViewContainerClick(View v) {
        if (mEventListener != null) {
            mEventListener.onItemViewClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(v), false); // false --- not pinned
        }
    }

    @Override
    public int getGroupCount() {
        return mProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return unique value within all group items.
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within the group.
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    /**
     * Each group has the same view type, and so does each child, so one layout serves each kind.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View v = inflater.inflate(R.layout.list_group_item_draggable, parent, false);
        return new MyGroupViewHolder(v);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.adapter_customize_accounts_listview, parent, false);
        return new MyChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        // group item
        final AbstractExpandableDataProvider.GroupData item = mProvider.getGroupItem(groupPosition);

        // set listeners
        // (if the item is *pinned*, click event comes to the itemView)
        holder.itemView.setOnClickListener(mItemViewOnClickListener);

        holder.mTextView.setText(item.getText());

        // update the expand indicator when any state flag changed
        final int dragState = holder.getDragStateFlags();
        final int expandState = holder.getExpandStateFlags();
        final int swipeState = holder.getSwipeStateFlags();

        // The indicator is only touched when the library has flagged a state update, so a plain
        // rebind leaves it as it is.
        if (((dragState & Draggable.STATE_FLAG_IS_UPDATED) != 0) ||
                ((expandState & Expandable.STATE_FLAG_IS_UPDATED) != 0) ||
                ((swipeState & Swipeable.STATE_FLAG_IS_UPDATED) != 0)) {
            boolean isExpanded;
            // The indicator animates only when the expanded state has just changed. In every other
            // case it jumps straight to the current state.
            boolean animateIndicator = ((expandState & Expandable.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);
            isExpanded = (expandState & Expandable.STATE_FLAG_IS_EXPANDED) != 0;
            holder.mIndicator.setExpandedState(isExpanded, animateIndicator);
        }

        // Pinned groups get the large negative slide amount and other groups get zero, so a
        // recycled holder loses any slide left from earlier use.
        holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -65536.0f : 0.0f);
    }

    /**
     * Redraws a child entirely from shared state: the name and number, the main-account icon,
     * rename mode when editingAccountIndex matches, and the visibility buttons when
     * visiblePosition matches.
     */
    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // child item
        final AbstractExpandableDataProvider.ChildData item = mProvider.getChildItem(groupPosition, childPosition);

        // set listeners
        // (if the item is *pinned*, click event comes to the itemView)
        holder.itemView.setOnClickListener(mItemViewOnClickListener);
        // (if the item is *not pinned*, click event comes to the mContainer)
        holder.mContainer.setOnClickListener(mSwipeableViewContainerOnClickListener);

        holder.accountNameTv.setText(item.getText());

        // set swiping properties
        holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -65536.0f : 0.0f);

        CustomerProduct product = item.getProduct();
        holder.accountNumberTv.setText(getDisplayNumberByType(product));
        holder.accountNameTv.setText(AccountsHelper.getDisplayNameByType(product));
        // Reset to GONE on every bind because holders are recycled, and only products of type 18
        // show it again.
        holder.accountIsMainIv.setVisibility(View.GONE);
        if(product.getType() == 18) {
            holder.accountIsMainIv.setVisibility(View.VISIBLE);
        }

        // The selected state follows the default flag, and a null default counts as not selected.
        holder.accountIsMainIv.setSelected(Boolean.TRUE.equals(product.getDefault()));

        // The else branch also matters: it resets a recycled holder that was last used for a row
        // in rename mode.
        if(editingAccountIndex.first == groupPosition && editingAccountIndex.second == childPosition) {
            enableLayoutChangeName(holder, product);
        } else {
            disableLayoutChangeName(holder);
        }

        boolean isVisible = visiblePosition.first == groupPosition && visiblePosition.second == childPosition;

        // The two visibility buttons appear only when the "MYPRODUCTS_STATUS" extended property
        // equals "true", ignoring case. Otherwise all four button views are set to GONE.
        if(AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "MYPRODUCTS_STATUS").equalsIgnoreCase("true")) {
            holder.visibleBt24.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // The background counterpart becomes INVISIBLE while the button shows, so it keeps its
            // layout space without being drawn. It is GONE when the row is not open.
            holder.visibleBt24Background.setVisibility(isVisible ? View.INVISIBLE : View.GONE);
            boolean bt24Visibility = product.getVisible();
            // The label offers the opposite of the current state: a visible product gets the hide
            // text and a hidden one gets the show text.
            holder.visibleBt24.setText(bt24Visibility ? R.string.customise_products_hide_from_bt24 : R.string.customise_products_visible_on_bt24);
            String isVisibleOnDashboard = AccountsHelper.getVisibilityOnDashboardState(product);

            // The dashboard button appears only when the helper returns a non-empty dashboard
            // state.
            if(!TextUtils.isEmpty(isVisibleOnDashboard)) {
                holder.visibleDashboardBt.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                holder.visibleDashboardBtBackground.setVisibility(isVisible ? View.INVISIBLE : View.GONE);
                // A product that is not visible always gets the "visible on dashboard" label,
                // whatever its dashboard state.
                if(product.getVisible()) {
                    // Boolean.parseBoolean is true only for "true" in any case, so any other state
                    // text gives the "visible on dashboard" label.
                    holder.visibleDashboardBt.setText(Boolean.parseBoolean(isVisibleOnDashboard) ? R.string.customise_products_hide_from_dashboard : R.string.customise_products_visible_on_dashboard);
                } else {
                    holder.visibleDashboardBt.setText(R.string.customise_products_visible_on_dashboard);
                }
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
     * Lets a group expand or collapse only when it is not pinned, its item view is enabled and
     * clickable, and the touch is outside the drag handle. Returning false for a pinned item lets
     * the normal click listener run instead.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // check is draggable
        final AbstractExpandableDataProvider.GroupData item = mProvider.getGroupItem(groupPosition);
        if (item.isPinned()) {
            // return false to raise View.OnClickListener#onClick() event
            return false;
        }

        // check is enabled
        if (!(holder.itemView.isEnabled() && holder.itemView.isClickable())) {
            return false;
        }

        // check is the indicator area pressed
        final int containerLeft = holder.mContainer.getLeft() + (int) (holder.mContainer.getTranslationX() + 0.5f);
        final int containerTop = holder.mContainer.getTop() + (int) (holder.mContainer.getTranslationY() + 0.5f);
        return !ViewUtils.hitTest(holder.mDragHandle, x - containerLeft, y - containerTop);
    }

    /**
     * A full refresh makes every row rebind once group dragging starts or ends.
     */
    @Override
    public void onGroupDragStarted(int groupPosition) {
        notifyDataSetChanged();
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
        notifyDataSetChanged();
    }

    /**
     * A child can be dropped anywhere from the first to the last child of its own group. For
     * example, a group with 5 children gives the range 0 to 4.
     */
    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(MyChildViewHolder holder, int groupPosition, int childPosition) {
        return new ChildPositionItemDraggableRange(0, findLastGroupItem(groupPosition));
    }

    /**
     * Null means no group range is set, and group drags are refused in onCheckGroupCanStartDrag
     * anyway.
     */
    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(MyGroupViewHolder holder, int groupPosition) {
        // no drag-sortable range specified
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    /**
     * Only moves inside one group change the data. The open-buttons row and the rename row follow
     * the moved item when it is the one marked. The new order of every product in the group is
     * then reported, with the group id narrowed to int.
     */
    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        if(fromGroupPosition == toGroupPosition) {
            mProvider.moveChildItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
            if(visiblePosition.first == fromGroupPosition && visiblePosition.second == fromChildPosition) {
                visiblePosition = new Pair(toGroupPosition, toChildPosition);

            }
            if(editingAccountIndex.first == fromGroupPosition && editingAccountIndex.second == fromChildPosition) {
                editingAccountIndex = new Pair(toGroupPosition, toChildPosition);

            }
            personalAccountInterface.changePendingAccountsOrder((int) getGroupId(fromGroupPosition), getAllChildrenGroupItem(fromGroupPosition));
        }
    }

    /**
     * Groups can never be dragged.
     */
    @Override
    public boolean onCheckGroupCanStartDrag(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        return false;
    }

    /**
     * Any child can start a drag from any touch point in its row.
     */
    @Override
    public boolean onCheckChildCanStartDrag(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return true;
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return true;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        return true;
    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Dragging a child ends any rename in progress. The holder at the dragged child's flat
     * position is looked up, and if it is on screen its edit layout is hidden. editingAccountIndex
     * is cleared either way, and the full refresh then redraws every row out of rename mode.
     */
    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
        if(editingAccountIndex.first != -1) {
            long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, childPosition);
            int flPosition = mExpandableItemManager.getFlatPosition(expandablePosition);

            // This returns null when no holder is laid out at that position, and the instanceof
            // check below then skips the holder work.
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(flPosition);

            if (viewHolder instanceof MyChildViewHolder) {
                MyChildViewHolder holder = (MyChildViewHolder) viewHolder;

                KeyboardUtils.showKeyboard(holder.editAccountNameIv);
                disableLayoutChangeName(holder);
            }
            editingAccountIndex = new Pair<>(-1, -1);
        }

        notifyDataSetChanged();
    }

    /**
     * Clearing the cache first is needed because getMainAccountPairPosition returns any cached
     * pair as it is. With the cache cleared, it rescans the group for the default child, which the
     * drag may have moved.
     */
    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        mainAccountPosition = new Pair<>(-1, -1);
        mainAccountPosition = getMainAccountPairPosition(fromGroupPosition);
        notifyDataSetChanged();
    }

    /**
     * The pair must be a valid group/child position in the current provider.
     */
    public CustomerProduct getSelectedAccount(Pair<Integer, Integer> positionPair) {
        return mProvider.getChildItem(positionPair.first, positionPair.second).getProduct();
    }

    /**
     * Stores a new name for the product at the given position. Types 2, 3 and 51 keep it in the
     * "CARD_PRODUCT_NAME" extended property, and every other type uses setName. A null product
     * means nothing happens, and the full refresh redraws the label.
     */
    public void changeNameAccount(Pair<Integer, Integer> positionPair, String newName) {
        if(getSelectedAccount(positionPair) == null) {
            return;
        }
        int type = getSelectedAccount(positionPair).getType();
        // cards keep their friendly name in the extended properties
        if(type == 2 || type == 3 || type == 51) {
            getSelectedAccount(positionPair).setExtendedProperties(AccountsHelper.setValueFromExtendedPropertiesDefaultName(getSelectedAccount(positionPair).getExtendedProperties(), "CARD_PRODUCT_NAME", newName));
        } else {
            getSelectedAccount(positionPair).setName(newName);
        }
        notifyDataSetChanged();
    }

    private int findFirstGroupItem(int groupPosition) {
        mProvider.getGroupItem(groupPosition);
        return groupPosition;
    }

    /**
     * Index of the last child, so a group with 3 children gives 2. This is the upper end of the
     * child drag range.
     */
    private int findLastGroupItem(int groupPosition) {
        return mProvider.getChildCount(groupPosition) - 1;
    }


    /**
     * These local aliases let the bind code use the library's state flags with the short prefixes
     * Swipeable, Draggable and Expandable.
     */
    private interface Swipeable extends SwipeableItemConstants {
    }

    private interface Draggable extends DraggableItemConstants {
    }

    private interface Expandable extends ExpandableItemConstants {
    }

    /**
     * Collects the group's products in their current order for the reorder report. If any
     * exception is thrown, it is printed and the products gathered so far are returned.
     */
    private List<CustomerProduct> getAllChildrenGroupItem(int groupPosition) {
        List<CustomerProduct> groupItems = new ArrayList<>();
        try {

            for (int i = 0; i < mProvider.getChildCount(groupPosition); i++) {
                groupItems.add(mProvider.getChildItem(groupPosition, i).getProduct());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupItems;
    }

    /**
     * Switches a row to rename mode. It resets the row first, shows the buttons and edit field in
     * place of the number, and fills the field with the product name. It puts the cursor at the
     * end and swaps the label for a prompt chosen by product type.
     */
    private void enableLayoutChangeName(MyChildViewHolder holder, CustomerProduct product) {
        disableLayoutChangeName(holder);

        holder.buttonsContainerLl.setVisibility(View.VISIBLE);
        holder.accountNumberTv.setVisibility(View.GONE);
        holder.accountNameEt.setVisibility(View.VISIBLE);
        holder.accountNameEt.setText(AccountsHelper.getDisplayNameByType(product));
        holder.accountNameEt.requestFocus();
        int type = product.getType();
        if (type == 2 || type == 3 || type == 51) {
            holder.accountNameTv.setText(MobileApplicationClass.getInstance().getText(R.string.customise_products_card_friendly_name));
        } else {
            holder.accountNameTv.setText(MobileApplicationClass.getInstance().getText(R.string.customise_favorite_account_name));
        }
        int length = holder.accountNameEt.getText().length();
        // Puts the cursor after the last character, so typing continues the prefilled name.
        holder.accountNameEt.setSelection(length);

        KeyboardUtils.hideKeyboard(holder.accountNameEt);

        // Keeps the confirm button enabled only while the field holds at least one character.
        holder.accountNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.confirmNameIv.setEnabled(s.length() > 0);
            }
        });
    }

    /**
     * Hides the rename buttons and field and shows the number again. It does not touch the label,
     * so callers outside bind must put the name back themselves, as the cancel button does.
     */
    private void disableLayoutChangeName(MyChildViewHolder holder) {
        holder.buttonsContainerLl.setVisibility(View.GONE);
        holder.accountNameEt.setVisibility(View.GONE);
        holder.accountNumberTv.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a flat adapter position to the library's packed expandable position, then unpacks its
     * group and child parts.
     */
    private Pair<Integer, Integer> getChildPosition(int adapterPosition) {
        long expandablePosition = mExpandableItemManager.getExpandablePosition(adapterPosition);
        int groupPos = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        int childPos = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);
        return new Pair<>(groupPos, childPos);
    }

    /**
     * Chooses the text for the number slot. Type 12 uses the display number, types 2, 3 and 51 use
     * the product name, and every other type uses the "IBAN" extended property. A null product
     * gives an empty string.
     */
    private String getDisplayNumberByType(CustomerProduct product) {
        if (product == null)
            return "";

        int type = product.getType();
        String accountNumber;
        switch (type) {
            case 12:
                accountNumber = product.getDisplayNumber();
                break;
            case 2:
            case 3:
            case 51:
                accountNumber = product.getName();
                break;
            default:
                accountNumber = AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "IBAN");
                break;
        }
        return accountNumber;
    }

    /**
     * Returns the cached main-account pair whenever both parts are set. Otherwise it returns the
     * first child in the group whose default is TRUE, or (-1, -1) when none is. For example, with
     * an unset cache and defaults [false, null, true], it returns (group, 2).
     */
    private Pair<Integer, Integer> getMainAccountPairPosition(Integer groupPosition) {
        if(mainAccountPosition.first == -1 || mainAccountPosition.second == -1) {
            int childCount = mProvider.getChildCount(groupPosition);
            for (int j = 0; j < childCount; j++) {
                CustomerProduct customerProduct = mProvider.getChildItem(groupPosition, j).getProduct();
                if(Boolean.TRUE.equals(customerProduct.getDefault())) {
                    return new Pair<>(groupPosition, j);
                }
            }
        } else {
            return mainAccountPosition;
        }
        return new Pair<>(-1, -1);
    }
}
