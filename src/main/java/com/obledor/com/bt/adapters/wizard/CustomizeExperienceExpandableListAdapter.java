/*
 * Shows customer products (accounts) in an expandable two-level RecyclerView, using the
 * advrecyclerview managers. Inside a group, the user can reorder, rename, set as main, and show or
 * hide each account. Every group and child is read from an AbstractExpandableDataProvider. Edits
 * change the CustomerProduct objects held there and are also sent out through
 * CustomizePersonalAccountInterface. Three (group, child) pairs, shared by the adapter and its
 * child holders, decide how each child row is drawn: the row showing visibility buttons, the row
 * being renamed, and the remembered main account. Click handlers change a pair and then ask for a
 * rebind, drag callbacks keep the pairs in step with moved rows, and swipe result actions pin,
 * unpin or remove rows and report to an optional EventListener.
 */
package com.obledor.com.bt.adapters.wizard;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.interfaces.CustomizePersonalAccountInterface;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.ExpandableHelper.AbstractExpandableDataProvider;
import com.obledor.com.bt.utils.ExpandableHelper.DrawableUtils;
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
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable adapter that also accepts drag callbacks. Groups never start a drag, and a child move
 * is applied only when it stays inside its own group.
 */
public class CustomizeExperienceExpandableListAdapter
        extends AbstractExpandableItemAdapter<CustomizeExperienceExpandableListAdapter.MyGroupViewHolder, CustomizeExperienceExpandableListAdapter.MyChildViewHolder>
        implements ExpandableDraggableItemAdapter<CustomizeExperienceExpandableListAdapter.MyGroupViewHolder, CustomizeExperienceExpandableListAdapter.MyChildViewHolder> {
    private static final String TAG = "MyEDSItemAdapter";
    /**
     * Set in onAttachedToRecyclerView and null until then. onChildDragStarted uses it to look up
     * the holder at a flat adapter position.
     */
    RecyclerView mRecyclerView;
    /**
     * Converts between flat adapter positions and packed (group, child) positions, and receives
     * the group and child change and removal notices.
     */
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Source of every group and child shown. setItems can replace it without notifying the list.
     */
    private AbstractExpandableDataProvider mProvider;
    /**
     * Optional. Each use below checks it for null, so leaving it unset only drops the events.
     */
    private EventListener mEventListener;
    /**
     * Both click listeners are created once in the constructor, and every bind reuses the same
     * objects.
     */
    private View.OnClickListener mItemViewOnClickListener;
    private View.OnClickListener mSwipeableViewContainerOnClickListener;
    private int selectedDefaultAccount = -1;
    /**
     * Single row whose visibility buttons are open; (-1, -1) means none. A tap on a card toggles
     * it, and opening the rename editor clears it.
     */
    private Pair<Integer, Integer> visiblePosition = new Pair<>(-1, -1);
    /**
     * Cached position of the main (default) account; (-1, -1) means unknown. In that case
     * getMainAccountPairPosition scans the group again.
     */
    private Pair<Integer, Integer> mainAccountPosition = new Pair<>(-1, -1);
    /**
     * Row in rename mode, or (-1, -1) for none. Because it is one pair, only one row can show the
     * editor after a rebind.
     */
    private Pair<Integer, Integer> editingAccountIndex = new Pair<>(-1, -1);
    /**
     * Product of the row most recently clicked in a child holder. Each handler overwrites it
     * before reading it.
     */
    private CustomerProduct selectedAccount = null;
    /**
     * Receives group order changes, renamed names, new main accounts and, through AccountsHelper,
     * visibility actions.
     */
    private CustomizePersonalAccountInterface personalAccountInterface;

    /**
     * Stable ids are turned on here. getGroupId and getChildId must therefore give each item an id
     * that stays with it when it moves.
     */
    public CustomizeExperienceExpandableListAdapter(RecyclerViewExpandableItemManager expandableItemManager, AbstractExpandableDataProvider dataProvider, CustomizePersonalAccountInterface personalAccountInterface) {
        mExpandableItemManager = expandableItemManager;
        mProvider = dataProvider;

        // Both lambdas only forward to the private methods below, which read mEventListener when
        // the click happens.
        mItemViewOnClickListener = v -> onItemViewClick(v);
        mSwipeableViewContainerOnClickListener = v -> onSwipeableViewContainerClick(v);

        setHasStableIds(true); // this is required for expandable feature.
        this.personalAccountInterface = personalAccountInterface;

    }

    /**
     * Click on the whole item view, the path a pinned row uses. It forwards the view itself, and
     * does nothing while no listener is set.
     */
    private void onItemViewClick(View v) {
        if (mEventListener != null) {
            mEventListener.onItemViewClicked(v, true); // true --- pinned
        }
    }

    /**
     * Click on the swipeable container. That view sits inside the row, so the row's own item view
     * is looked up and passed instead.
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

    /**
     * The id is also cast to int and sent as the group key to changePendingAccountsOrder in
     * onMoveChildItem.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return a unique value within the group.
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    /**
     * The id comes from the data item, not from its index, so a child keeps its id after it is
     * dragged.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return a unique value within the child.
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    /**
     * There is one group layout and one child layout, so both view-type methods return 0.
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Stored so onChildDragStarted can find a row's holder by adapter position.
        mRecyclerView = recyclerView;
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Group rows use the header layout. MyGroupViewHolder looks up the indicator and header
        // text in it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_customize_experience_group_item, parent, false);
        return new MyGroupViewHolder(v);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customize_experience_listview, parent, false);
        return new MyChildViewHolder(v);
    }

    /**
     * Text and click listener are set on every bind. The expand arrow changes only when the drag,
     * expand or swipe flags are marked updated, so a plain rebind leaves it as it is.
     */
    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        // group item
        final AbstractExpandableDataProvider.GroupData item = mProvider.getGroupItem(groupPosition);

        // set listener
        holder.itemView.setOnClickListener(mItemViewOnClickListener);

        // set text
        holder.mTextView.setText(item.getText());
        // set group expand/collapse item indicator state

        final int dragState = holder.getDragStateFlags();
        final int expandState = holder.getExpandStateFlags();
        final int swipeState = holder.getSwipeStateFlags();
        // The three flag sets come from the library managers. Any one marked updated is enough to
        // refresh the indicator.
        if (((dragState & Draggable.STATE_FLAG_IS_UPDATED) != 0)
                || ((expandState & Expandable.STATE_FLAG_IS_UPDATED) != 0)
                || ((swipeState & Swipeable.STATE_FLAG_IS_UPDATED) != 0)) {
            boolean isExpanded;
            // Animate only when the expanded state itself flipped since the last bind; otherwise
            // the arrow jumps straight to its state.
            boolean animateIndicator = (expandState & Expandable.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0;

            isExpanded = (expandState & Expandable.STATE_FLAG_IS_EXPANDED) != 0;

            holder.mIndicator.setExpandedState(isExpanded, animateIndicator);
        }

        // set swiping properties
        holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -65536.0F : 0);
    }

    /**
     * Draws one account row from the shared pairs: rename mode when the row matches
     * editingAccountIndex, visibility buttons when it matches visiblePosition and the product
     * allows them. Holders are recycled, so each branch sets the views it might have changed for
     * an earlier product.
     */
    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        final AbstractExpandableDataProvider.ChildData item = mProvider.getChildItem(groupPosition, childPosition);
        // set listeners
        // (if the item is *pinned*, click event comes to the itemView)
        holder.itemView.setOnClickListener(mItemViewOnClickListener);
        // (if the item is *not pinned*, click event comes to the mContainer)
        holder.mContainer.setOnClickListener(mSwipeableViewContainerOnClickListener);

        CustomerProduct product = (CustomerProduct) item.getProduct();

        // set text
        holder.accountNameTv.setText(AccountsHelper.getDisplayNameByType(product));

        // set swiping properties
        holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? -65536.0F : 0);

        // The second line depends on the product type; see getDisplayNumberByType.
        holder.accountNumberTv.setText(getDisplayNumberByType(product));
        holder.accountCurrencyTv.setText(product.getCurrency());

        // Hidden first so a recycled holder does not keep the icon from a type 18 product; only
        // that type shows it.
        holder.accountIsMainIv.setVisibility(View.GONE);
        if (product.getType().intValue() == 18){
            holder.accountIsMainIv.setVisibility(View.VISIBLE);
        }

        holder.accountIsMainIv.setSelected(product.getDefault());

        // Rename mode follows editingAccountIndex alone. Moving that pair and rebinding is what
        // opens or closes the editor.
        if (editingAccountIndex.first == groupPosition && editingAccountIndex.second == childPosition) {
            enableLayoutChangeName(holder, product);
        } else {
            disableLayoutChangeName(holder);
        }

        // Example: with visiblePosition (0, 2), only child 2 of group 0 shows its buttons, and
        // every other row gets GONE.
        boolean isVisible = (visiblePosition.first == groupPosition && visiblePosition.second == childPosition);
        // The buttons can appear only when the product's MYPRODUCTS_STATUS extended property
        // equals "true", ignoring case. Otherwise both are hidden.
        if (AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "MYPRODUCTS_STATUS").equalsIgnoreCase("true")) {
            holder.visibleBt24.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // The label offers the opposite of the current state: a hidden product shows the
            // "visible on" text and a visible one shows "hide from".
            holder.visibleBt24.setText(!product.getVisible() ? R.string.customise_products_visible_on_bt24 : R.string.customise_products_hide_from_bt24);
            // An empty dashboard state hides the dashboard button, even on the row whose buttons
            // are open.
            String visibilityOnDashboardState = AccountsHelper.getVisibilityOnDashboardState(product);
            if (!TextUtils.isEmpty(visibilityOnDashboardState)) {
                holder.visibleDashboardBt.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                // For a hidden product the dashboard button always offers "visible on dashboard".
                // For a visible one, parseBoolean treats anything but "true" (any case) as false,
                // which also gives that label.
                if (product.getVisible()) {
                    holder.visibleDashboardBt.setText(!Boolean.parseBoolean(visibilityOnDashboardState) ? R.string.customise_products_visible_on_dashboard : R.string.customise_products_hide_from_dashboard);
                } else {
                    holder.visibleDashboardBt.setText(R.string.customise_products_visible_on_dashboard);
                }
            } else {
                holder.visibleDashboardBt.setVisibility(View.GONE);
            }
        } else {
            holder.visibleDashboardBt.setVisibility(View.GONE);
            holder.visibleBt24.setVisibility(View.GONE);
        }

        holder.getDragStateFlags();

        // reset the item background
        DrawableUtils.clearState(holder.rootview.getBackground());
        // Drawable state is cleared first, then the background is set back to the window color, so
        // no earlier look carries over to a recycled row.
        holder.rootview.setBackgroundResource(R.color.windowBackground);
    }

    /**
     * Returns true only when the group is unpinned, enabled and clickable, and the touch is
     * outside the drag handle.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // check the item is *not* pinned
        if (mProvider.getGroupItem(groupPosition).isPinned()) {
            return false;
        }

        // check the item is enabled and clickable
        if (!(holder.itemView.isEnabled() && holder.itemView.isClickable())) {
            return false;
        }

        // do not expand or collapse when the drag handle was touched
        final View containerView = holder.mContainer;
        // The touch point is in item coordinates. Adding the container's left/top and its
        // translation, rounded to the nearest pixel, moves it into the container where the handle
        // is. Example: left 16 and translationX 3.6 give offsetX 16 + 4 = 20, so x = 50 is tested
        // as 30.
        final int offsetX = containerView.getLeft() + (int) (containerView.getTranslationX() + 0.5f);
        final int offsetY = containerView.getTop() + (int) (containerView.getTranslationY() + 0.5f);

        return !ViewUtils.hitTest(holder.mDragHandle, x - offsetX, y - offsetY);
    }

    /**
     * Groups never start a drag. Children always may, from anywhere in the row, since no hit test
     * is done.
     */
    @Override
    public boolean onCheckGroupCanStartDrag(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return true;
    }

    /**
     * No range is needed, because a group never starts a drag.
     */
    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(MyGroupViewHolder holder, int groupPosition) {
        return null;
    }

    /**
     * The range starts at child position 0 and ends at findLastGroupItem, which is this group's
     * child count.
     */
    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(MyChildViewHolder holder, int groupPosition, int childPosition) {
        return new ChildPositionItemDraggableRange(0, findLastGroupItem(groupPosition));
    }

    /**
     * Group moves are ignored, since groups cannot start a drag.
     */
    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    /**
     * Only same-group moves are applied; a cross-group move leaves the data as it is. After the
     * provider move, the open-buttons pair follows the moved row, and the group's full new order
     * goes to personalAccountInterface keyed by its group id.
     */
    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        if (fromGroupPosition == toGroupPosition) {
            mProvider.moveChildItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
            // Example: buttons open on (1, 3) and that row is dragged to (1, 0). visiblePosition
            // becomes (1, 0), so the buttons stay with the same account.
            if (visiblePosition.first == fromGroupPosition && visiblePosition.second == fromChildPosition) {
                visiblePosition = new Pair<>(toGroupPosition, toChildPosition);
            }
            if (editingAccountIndex.first == toGroupPosition && editingAccountIndex.second == toChildPosition) {
                editingAccountIndex = new Pair<>(toGroupPosition, toChildPosition);
            }
            // The list is read from the provider after the move, so it is already in the new
            // order.
            personalAccountInterface.changePendingAccountsOrder((int) getGroupId(fromGroupPosition), getAllChildsGroupItem(fromGroupPosition));
        }
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return true;
    }

    /**
     * Drops are always accepted. The child range and the same-group check in onMoveChildItem are
     * what limit moves.
     */
    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        return true;
    }

    /**
     * onCheckGroupCanStartDrag blocks group drags, so this and onGroupDragFinished only rebind the
     * list.
     */
    @Override
    public void onGroupDragStarted(int groupPosition) {
        notifyDataSetChanged();
    }

    /**
     * If a row is being renamed, the editor is closed and the pair reset before the drag; then all
     * rows are rebound. The holder looked up is the one at the dragged row's position, and the
     * cleared pair makes the full rebind close the editor on whichever row had it.
     */
    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {

        if (editingAccountIndex.first != -1) {
            // Packed (group, child) becomes a flat position, which gives a holder. A row that is
            // not laid out gives null, which fails the instanceof check.
            final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, childPosition);
            final int flatPosition = mExpandableItemManager.getFlatPosition(expandablePosition);
            RecyclerView.ViewHolder myViewHolder = mRecyclerView.findViewHolderForAdapterPosition(flatPosition);

            if (myViewHolder instanceof MyChildViewHolder) {
                KeyboardUtils.showKeyboard(((MyChildViewHolder) myViewHolder).editAccountNameIv);
                disableLayoutChangeName((MyChildViewHolder) myViewHolder);
            }
            editingAccountIndex = new Pair<>(-1, -1);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
        notifyDataSetChanged();
    }

    /**
     * The main account may have moved to another index, so its cached position is rebuilt by
     * scanning the source group before the rebind.
     */
    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        // It must be cleared first. getMainAccountPairPosition returns the cached pair without
        // scanning whenever it is not (-1, -1).
        mainAccountPosition = new Pair<>(-1, -1);
        mainAccountPosition = getMainAccountPairPosition(fromGroupPosition);
        notifyDataSetChanged();

    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Replaces the provider without any notify call. The three position pairs are kept as they
     * are.
     */
    public void setItems(AbstractExpandableDataProvider abstractExpandableDataProvider) {
        mProvider = abstractExpandableDataProvider;
    }

    /**
     * Looks the product up from the provider for a (group, child) pair, so the pair must be valid
     * for the current data.
     */
    public CustomerProduct getSelectedAccount(Pair<Integer, Integer> position) {
        return ((CustomerProduct) mProvider.getChildItem(position.first, position.second).getProduct());
    }

    private int findFirstGroupItem(int groupPosition) {
        AbstractExpandableDataProvider.GroupData group = mProvider.getGroupItem(groupPosition);
        return groupPosition;
    }

    /**
     * Returns the group's child count, which is used as the end of the child drag range.
     */
    private int findLastGroupItem(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    /**
     * Collects the group's products in display order. If reading throws, the trace is printed and
     * whatever was gathered is returned, which can be an empty list.
     */
    private List<CustomerProduct> getAllChildsGroupItem(int groupPosition) {
        List<CustomerProduct> products = new ArrayList<>();

        try {
            int count = mProvider.getChildCount(groupPosition);
            for (int i = 0; i < count; i++) {
                products.add(((CustomerProduct) mProvider.getChildItem(groupPosition, i).getProduct()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return products;
    }

    /**
     * Switches a row into rename mode and fills the editor with the current name. The label above
     * it gets a fixed caption. It starts with disableLayoutChangeName, so every visibility is
     * reset before the rename views are shown.
     */
    private void enableLayoutChangeName(MyChildViewHolder holder, CustomerProduct product) {
        disableLayoutChangeName(holder);
        holder.buttonsContainerLl.setVisibility(View.VISIBLE);
        holder.accountNumberTv.setVisibility(View.VISIBLE);
        holder.accountNameTv.setVisibility(View.GONE);
        holder.accountNameEt.setVisibility(View.VISIBLE);
        holder.accountNameEt.requestFocus();
        // getType is an Integer here, so equals(51) compares the value through autoboxing.
        if (product.getType().equals(51)) {
            // This must run before the label is overwritten two lines below. In the other order
            // the editor would get the caption instead of the name.
            holder.accountNameEt.setText(holder.accountNameTv.getText());
        } else {
            holder.accountNameEt.setText(product.getName());
        }
        holder.accountNameTv.setText(MobileApplicationClass.getInstance().getTopActivity().getText(R.string.customise_favorite_account_name));
        // Puts the cursor after the prefilled text.
        holder.accountNameEt.setSelection(holder.accountNameEt.getText().length());
        KeyboardUtils.hideKeyboard(holder.accountNameEt);
        // A recycled holder may still carry the watcher from an earlier bind. Removing it first
        // leaves one watcher from this adapter on the field.
        if (holder.accountNameWatcher != null) {
            holder.accountNameEt.removeTextChangedListener(holder.accountNameWatcher);
        }
        holder.accountNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the field has text. The confirm handler also skips
                // empty names.
                holder.confirmNameIv.setEnabled(s.length() > 0);
            }
        };
        holder.accountNameEt.addTextChangedListener(holder.accountNameWatcher);
    }

    /**
     * Restores the normal row: editor and buttons hidden, name and number shown. Every bind of a
     * row that is not being edited calls it, so a recycled holder does not keep the editor.
     */
    private void disableLayoutChangeName(MyChildViewHolder holder) {
        holder.buttonsContainerLl.setVisibility(View.GONE);
        holder.accountNameEt.setVisibility(View.GONE);
        holder.accountNumberTv.setVisibility(View.VISIBLE);
        holder.accountNameTv.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a flat adapter position to (group, child) through the item manager's packed position.
     * The click handlers call it when the click happens, so it reflects rows moved since the bind.
     */
    public Pair<Integer, Integer> getChildPosition(int absolutePosition) {
        long expandablePosition = mExpandableItemManager.getExpandablePosition(absolutePosition);
        final int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        final int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);

        return new Pair<>(groupPosition, childPosition);
    }


    /**
     * For types 2, 3 and 51 the new name is written to the CARD_PRODUCT_NAME extended property;
     * getDisplayNumberByType shows that property for types 2 and 3. Other types use setName. The
     * product is fetched again for each access, and the list is rebound at the end.
     */
    public void changeNameAccount(Pair<Integer, Integer> position, String newName) {
        // No product at that position means nothing changes and no rebind happens.
        if (getSelectedAccount(position) == null) {
            return;
        }
        int type = getSelectedAccount(position).getType();
        if (type == 2 || type == 3 || type == 51) {
            getSelectedAccount(position).setExtendedProperties(AccountsHelper.setValueFromExtendedPropertiesDefaultName(getSelectedAccount(position).getExtendedProperties(), "CARD_PRODUCT_NAME", newName));
        } else {
            getSelectedAccount(position).setName(newName);
        }
        notifyDataSetChanged();
    }

    /**
     * Writes "true" or "false" into the first DASHBOARD_CUSTOMIZE_STATUS extended property,
     * matched ignoring case. A product without that property is left as it is, but the list still
     * rebinds.
     */
    public void changeAccountVisibility(Pair<Integer, Integer> position, boolean visible) {
        CustomerProduct tempProduct = getSelectedAccount(position);
        if (tempProduct.getExtendedProperties().size() > 0) {
            for (ExtendedPropertie ex : tempProduct.getExtendedProperties()) {
                if (ex.getiD().equalsIgnoreCase("DASHBOARD_CUSTOMIZE_STATUS")) {
                    ex.setValue(visible ? "true" : "false");
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Picks the row's second line by type: the CARD_PRODUCT_NAME property for 2 and 3, the display
     * number for 12, the name for 51, and the IBAN property for any other type. A null product
     * gives an empty string.
     */
    private String getDisplayNumberByType(CustomerProduct product) {
        if (product == null) {
            return "";
        }

        switch (product.getType()) {
            case 2:
            case 3:
                return AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "CARD_PRODUCT_NAME");
            case 12:
                return product.getDisplayNumber();
            case 51:
                return product.getName();
        }
        return AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "IBAN");
    }

    /**
     * Returns the cached pair when both parts are set. Otherwise it returns the first default
     * product in the given group, or (-1, -1) if there is none. Only that one group is searched.
     * Example: defaults [false, true, true] in group 0 give (0, 1).
     */
    private Pair<Integer, Integer> getMainAccountPairPosition(Integer groupPosition) {
        if (mainAccountPosition.first != -1 && mainAccountPosition.second != -1) {
            return mainAccountPosition;
        }
        int itemCount = this.mProvider.getChildCount(groupPosition);
        for (int childPosition = 0; childPosition < itemCount; childPosition++) {
            if (((CustomerProduct) mProvider.getChildItem(groupPosition, childPosition).getProduct()).getDefault()) {
                return new Pair<>(groupPosition, childPosition);
            }
        }
        return new Pair<>(-1, -1);
    }

    /**
     * Receives row clicks and swipe results. The pinned flag tells which click path the event came
     * through.
     */
    public interface EventListener {
        void onItemViewClicked(View v, boolean pinned);

        void onGroupItemRemoved(int groupPosition);

        void onChildItemRemoved(int groupPosition, int childPosition);

        void onGroupItemPinned(int groupPosition);

        void onChildItemPinned(int groupPosition, int childPosition);
    }

    /**
     * These three local aliases let onBindGroupViewHolder write the library flag constants as
     * Expandable.X, Draggable.X and Swipeable.X.
     */
    private interface Expandable extends ExpandableItemConstants {
    }

    private interface Draggable extends DraggableItemConstants {
    }

    private interface Swipeable extends SwipeableItemConstants {
    }

    /**
     * Base holder for both row kinds. mContainer is the view that slides when swiped, mDragHandle
     * is hit-tested to block expand/collapse, and subclasses look up these views again with their
     * own ids.
     */
    public static abstract class MyBaseViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {
        public FrameLayout mContainer;
        public View mDragHandle;
        public TextView mTextView;
        /**
         * Written by the expandable manager through setExpandStateFlags, and read in
         * onBindGroupViewHolder.
         */
        private int mExpandStateFlags;

        public MyBaseViewHolder(View v) {
            super(v);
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

    /**
     * Replaces the base's text1 lookup with the header text view, so mTextView in a group row is
     * the header label that gets bound.
     */
    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ExpandableItemIndicator mIndicator;

        public MyGroupViewHolder(View v) {
            super(v);
            mIndicator = v.findViewById(R.id.indicator);
            mTextView = v.findViewById(R.id.customer_products_header_tv);
        }
    }

    /**
     * Swipe-left result for a group. It pins the group and redraws it, then tells the listener
     * once the slide animation ends, but only if this action did the pinning. onCleanUp drops the
     * adapter reference.
     */
    private static class GroupSwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private CustomizeExperienceExpandableListAdapter mAdapter;
        private final int mGroupPosition;
        private boolean mSetPinned;

        GroupSwipeLeftResultAction(CustomizeExperienceExpandableListAdapter adapter, int groupPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            AbstractExpandableDataProvider.GroupData item = mAdapter.mProvider.getGroupItem(mGroupPosition);

            if (!item.isPinned()) {
                item.setPinned(true);
                mAdapter.mExpandableItemManager.notifyGroupItemChanged(mGroupPosition);
                // Marks that this action changed the state, so an already pinned group gives no
                // second pinned event.
                mSetPinned = true;
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();

            if (mSetPinned && mAdapter.mEventListener != null) {
                mAdapter.mEventListener.onGroupItemPinned(mGroupPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Swipe-right result for a group. It removes the group from the provider, notifies the
     * manager, and reports the removal once the slide animation ends. The group is named by its
     * position at swipe time.
     */
    private static class GroupSwipeRightResultAction extends SwipeResultActionRemoveItem {
        private CustomizeExperienceExpandableListAdapter mAdapter;
        private final int mGroupPosition;

        GroupSwipeRightResultAction(CustomizeExperienceExpandableListAdapter adapter, int groupPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // The provider is updated before the notify, so the manager sees the new group count
            // when it applies the removal.
            mAdapter.mProvider.removeGroupItem(mGroupPosition);
            mAdapter.mExpandableItemManager.notifyGroupItemRemoved(mGroupPosition);
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();

            if (mAdapter.mEventListener != null) {
                mAdapter.mEventListener.onGroupItemRemoved(mGroupPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Default swipe result for a group: unpins it and redraws it only if it was pinned. No
     * listener event is sent.
     */
    private static class GroupUnpinResultAction extends SwipeResultActionDefault {
        private CustomizeExperienceExpandableListAdapter mAdapter;
        private final int mGroupPosition;

        GroupUnpinResultAction(CustomizeExperienceExpandableListAdapter adapter, int groupPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            AbstractExpandableDataProvider.GroupData item = mAdapter.mProvider.getGroupItem(mGroupPosition);

            if (item.isPinned()) {
                item.setPinned(false);
                mAdapter.mExpandableItemManager.notifyGroupItemChanged(mGroupPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Child version of the group swipe-left action. It is addressed by (group, child) and reports
     * onChildItemPinned only when it did the pinning.
     */
    private static class ChildSwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private CustomizeExperienceExpandableListAdapter mAdapter;
        private final int mGroupPosition;
        private final int mChildPosition;
        private boolean mSetPinned;

        ChildSwipeLeftResultAction(CustomizeExperienceExpandableListAdapter adapter, int groupPosition, int childPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            AbstractExpandableDataProvider.ChildData item = mAdapter.mProvider.getChildItem(mGroupPosition, mChildPosition);

            if (!item.isPinned()) {
                item.setPinned(true);
                mAdapter.mExpandableItemManager.notifyChildItemChanged(mGroupPosition, mChildPosition);
                mSetPinned = true;
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();

            if (mSetPinned && mAdapter.mEventListener != null) {
                mAdapter.mEventListener.onChildItemPinned(mGroupPosition, mChildPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Child version of the group swipe-right action. It removes the child, notifies the manager,
     * then reports (group, child) after the slide animation.
     */
    private static class ChildSwipeRightResultAction extends SwipeResultActionRemoveItem {
        private CustomizeExperienceExpandableListAdapter mAdapter;
        private final int mGroupPosition;
        private final int mChildPosition;

        ChildSwipeRightResultAction(CustomizeExperienceExpandableListAdapter adapter, int groupPosition, int childPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            mAdapter.mProvider.removeChildItem(mGroupPosition, mChildPosition);
            mAdapter.mExpandableItemManager.notifyChildItemRemoved(mGroupPosition, mChildPosition);
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();

            if (mAdapter.mEventListener != null) {
                mAdapter.mEventListener.onChildItemRemoved(mGroupPosition, mChildPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Child version of the group unpin action: unpins and redraws only a pinned child, with no
     * listener event.
     */
    private static class ChildUnpinResultAction extends SwipeResultActionDefault {
        private CustomizeExperienceExpandableListAdapter mAdapter;
        private final int mGroupPosition;
        private final int mChildPosition;

        ChildUnpinResultAction(CustomizeExperienceExpandableListAdapter adapter, int groupPosition, int childPosition) {
            mAdapter = adapter;
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            AbstractExpandableDataProvider.ChildData item = mAdapter.mProvider.getChildItem(mGroupPosition, mChildPosition);

            if (item.isPinned()) {
                item.setPinned(false);
                mAdapter.mExpandableItemManager.notifyChildItemChanged(mGroupPosition, mChildPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * An inner (non-static) class, so its click handlers can read and write the adapter's shared
     * pairs, provider and interface directly. Each handler finds its (group, child) from
     * getAdapterPosition when clicked, instead of keeping a position from the bind.
     */
    public class MyChildViewHolder extends MyBaseViewHolder {
        public RelativeLayout rootview;
        View customProductCard;
        TextView accountNameTv;
        TextView accountCurrencyTv;
        AutoResizeTextView accountNumberTv;
        Button confirmNameIv;
        Button deleteNameIv;
        public ImageView accountIsMainIv;
        public ImageView editAccountNameIv;
        EditText accountNameEt;
        LinearLayout buttonsContainerLl;
        Button visibleDashboardBt;
        Button visibleBt24;
        public CardView customProductCardView;
        View accountDescriptionLl;
        View mainAccountEditLl;
        TextWatcher accountNameWatcher;

        public MyChildViewHolder(View v) {
            super(v);
            // Looks up the base views again with the child layout's ids. The drag handle is the
            // order icon, and mTextView is the account name label.
            mContainer = v.findViewById(R.id.container);
            rootview = v.findViewById(R.id.item_container);
            mDragHandle = v.findViewById(R.id.account_order_icon_iv);
            mTextView = v.findViewById(R.id.account_name_tv);
            this.customProductCard = itemView.findViewById(R.id.customProductCard);
            this.accountNameTv = itemView.findViewById(R.id.account_name_tv);
            this.accountCurrencyTv = itemView.findViewById(R.id.account_currency_tv);
            this.accountNumberTv = itemView.findViewById(R.id.account_number_tv);
            this.confirmNameIv = itemView.findViewById(R.id.confirm_name_iv);
            this.deleteNameIv = itemView.findViewById(R.id.delete_name_iv);
            this.accountIsMainIv = itemView.findViewById(R.id.account_is_main_iv);
            this.editAccountNameIv = itemView.findViewById(R.id.edit_account_name_iv);
            this.accountNameEt = itemView.findViewById(R.id.account_name_et);
            this.buttonsContainerLl = itemView.findViewById(R.id.buttonsContainerLl);
            this.visibleDashboardBt = itemView.findViewById(R.id.visibleDashboardBt);
            this.visibleBt24 = itemView.findViewById(R.id.visibleBt24Bt);
            this.customProductCardView = itemView.findViewById(R.id.customProductCardView);
            this.accountDescriptionLl = itemView.findViewById(R.id.account_description_ll);
            this.mainAccountEditLl = itemView.findViewById(R.id.main_edit_ll);

            // Opens rename on this row. An editor open on another row is rebound so it closes, the
            // pair moves here, any open visibility buttons are closed, and this row is rebound to
            // show its editor.
            editAccountNameIv.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> vPosition = getChildPosition(getAdapterPosition());

                // Example: editing (0, 1) and tapping edit on (0, 3). The condition holds, so row
                // (0, 1) is queued for a rebind; by then the pair is (0, 3), so (0, 1) is drawn
                // without the editor.
                if (editingAccountIndex.first != -1 && editingAccountIndex.second != -1 && (editingAccountIndex.first != vPosition.first || editingAccountIndex.second != vPosition.second)) {
                    long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(editingAccountIndex.first, editingAccountIndex.second);
                    int flatPosition = mExpandableItemManager.getFlatPosition(expandablePosition);
                    notifyItemChanged(flatPosition);
                }

                editingAccountIndex = vPosition;

                selectedAccount = mProvider.getChildItem(vPosition.first, vPosition.second).getProduct();
                // Closes any open visibility buttons while the editor opens.
                visiblePosition = new Pair<>(-1, -1);
                notifyItemChanged(getAdapterPosition());

            });

            // Makes this account the main one. A product whose default flag is false and which is
            // not visible is refused with a warning, and nothing changes.
            accountIsMainIv.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> vPosition = getChildPosition(getAdapterPosition());

                selectedAccount = mProvider.getChildItem(vPosition.first, vPosition.second).getProduct();
                if (selectedAccount.getDefault() != null && !selectedAccount.getDefault() && !selectedAccount.getVisible()) {
                    BaseActivity activity = MobileApplicationClass.getInstance().getTopActivity();
                    activity.showDialogTopWarningMessage(activity.getString(R.string.personalization_accounts_active_bt24));
                    return;
                }
                // The previous main account is found before this product is marked default. A
                // fresh scan afterwards could otherwise return this row.
                mainAccountPosition = getMainAccountPairPosition(vPosition.first);
                selectedAccount.setDefault(true);

                notifyItemChanged(getAdapterPosition());
                // The interface learns of the new main account before the old one is cleared
                // below.
                personalAccountInterface.hasChangedPersonalAccount(selectedAccount, getAdapterPosition(), vPosition, accountNameTv.getText().toString());
                // Example: old main at (0, 0), tap on (0, 2). (0, 2) is set default, (0, 0) is set
                // non-default and redrawn, and (0, 2) becomes the cached main position.
                if (!mainAccountPosition.equals(new Pair<>(-1, -1))) {
                    CustomerProduct oldDefaultProduct = mProvider.getChildItem(mainAccountPosition.first, mainAccountPosition.second).getProduct();
                    oldDefaultProduct.setDefault(false);
                    mExpandableItemManager.notifyChildItemChanged(mainAccountPosition.first, mainAccountPosition.second);
                }
                mainAccountPosition = vPosition;

            });

            MyChildViewHolder holder = this;
            // Cancel: closes the editor, puts the product's display name back on the label and
            // drops the typed text. No interface call is made, and the card listener is attached
            // again.
            deleteNameIv.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> vPosition = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(vPosition.first, vPosition.second).getProduct();

                disableLayoutChangeName(holder);
                editingAccountIndex = new Pair<>(-1, -1);
                accountNameTv.setText(AccountsHelper.getDisplayNameByType(selectedAccount));
                KeyboardUtils.showKeyboard(clickedView);
                setOnclickListenerCustomCard();
            });

            // Confirm: closes the editor and, if the typed name is not empty, sends it to
            // personalAccountInterface. The name is not written to the product here.
            confirmNameIv.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> vPosition = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(vPosition.first, vPosition.second).getProduct();
                disableLayoutChangeName(holder);
                editingAccountIndex = new Pair<>(-1, -1);

                if (!accountNameEt.getText().toString().isEmpty()) {
                    personalAccountInterface.hasChangedPersonalAccount(selectedAccount, getAdapterPosition(), vPosition, accountNameEt.getText().toString());
                    KeyboardUtils.showKeyboard(confirmNameIv);
                    setOnclickListenerCustomCard();
                }
            });
            // Passes the editor text when the editor is shown, otherwise the label text.
            // AccountsHelper receives it with the product, the interface and both positions.
            visibleBt24.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> vPosition = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(vPosition.first, vPosition.second).getProduct();
                AccountsHelper.customizeProductsOnClickNEO_BT24Visibility(getChildPosition(getAdapterPosition()), selectedAccount, personalAccountInterface, getAdapterPosition(), accountNameEt.getVisibility() == View.VISIBLE ? accountNameEt.getText().toString() : accountNameTv.getText().toString());
            });
            // Passes the dashboard toggle to AccountsHelper with this row's current (group, child)
            // and its product.
            visibleDashboardBt.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> vPosition = getChildPosition(getAdapterPosition());
                selectedAccount = mProvider.getChildItem(vPosition.first, vPosition.second).getProduct();
                AccountsHelper.customizeProductsOnClickDashboardVisibility(vPosition, selectedAccount, personalAccountInterface);
            });

            // Attached once here and again after cancel and confirm. Each call replaces the card's
            // earlier listener.
            setOnclickListenerCustomCard();
        }

        /**
         * Card tap: ignored while this row is being renamed. Otherwise any open editor is closed,
         * this row's visibility buttons are toggled, and all rows are rebound.
         */
        private void setOnclickListenerCustomCard() {
            customProductCard.setOnClickListener(clickedView -> {
                Pair<Integer, Integer> vPosition = getChildPosition(getAdapterPosition());
                if (editingAccountIndex.first == vPosition.first && editingAccountIndex.second == vPosition.second) {
                    return;
                }
                // Clearing the pair is what closes the editor. The full rebind below redraws the
                // row that had it.
                if (editingAccountIndex.first != -1 && editingAccountIndex.second != -1) {
                    editingAccountIndex = new Pair<>(-1, -1);
                    long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(vPosition.first, vPosition.second);
                    int flatPosition = mExpandableItemManager.getFlatPosition(expandablePosition);
                    notifyItemChanged(flatPosition);
                }
                // Example: buttons open on (0, 2). Tapping (0, 2) again gives (-1, -1), and
                // tapping (0, 4) moves them to (0, 4).
                if (visiblePosition.first == vPosition.first && visiblePosition.second == vPosition.second) {
                    visiblePosition = new Pair<>(-1, -1);
                } else {
                    visiblePosition = new Pair<>(vPosition.first, vPosition.second);
                }

                notifyDataSetChanged();

                KeyboardUtils.showKeyboard(clickedView);

            });
        }

    }
}
