/*
 * Turns a map from product type keys to product lists into ordered groups of child rows, which an
 * expandable list reads by position. setItems rebuilds everything from scratch: it sorts the types
 * by GROUP_ORDER and numbers the children with one counter that runs across all groups. The groups
 * and children lists run in parallel, so index i in each belongs to the same type. The move and
 * remove methods edit these lists in place to follow drags and deletions.
 */
package com.obledor.com.bt.btprivate.settings.customize.accounts;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.ExpandableHelper.AbstractExpandableDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The customer's products grouped by product type for the customise-products list. A group's id
 * is its type key and its text the type's title; a child's id is unique across the list and stays
 * with its product while rows are moved.
 */
public class CustomizeAccountsExpandableDataProvider extends AbstractExpandableDataProvider {

    /**
     * Groups are shown in this order of type keys; other keys follow in ascending order.
     */
    private static final List<Integer> GROUP_ORDER = Arrays.asList(AccountsHelper.TYPE_CURRENT_ACCOUNT, AccountsHelper.GROUP_CARDS, AccountsHelper.TYPE_CREDIT_CARD, AccountsHelper.TYPE_DEBIT_CARD,
            AccountsHelper.TYPE_SAVINGS, AccountsHelper.GROUP_SAVINGS_AND_DEPOSITS, AccountsHelper.TYPE_DEPOSIT, AccountsHelper.TYPE_LOAN);

    /**
     * Runs in parallel with children, so every add or remove must touch both lists at the same
     * index.
     */
    private final List<GroupData> groups = new ArrayList<>();
    private final List<List<ChildData>> children = new ArrayList<>();

    public CustomizeAccountsExpandableDataProvider(HashMap<Integer, ArrayList<CustomerProduct>> productsByType) {
        setItems(productsByType);
    }

    /**
     * Replaces every group with the given products; pinned states are dropped.
     */
    public void setItems(HashMap<Integer, ArrayList<CustomerProduct>> productsByType) {
        // Cleared first, so a null map leaves an empty list instead of the previous products.
        groups.clear();
        children.clear();
        if (productsByType == null) {
            return;
        }
        List<Integer> types = new ArrayList<>(productsByType.keySet());
        // A listed key sorts by its position. Every unlisted key gets index 8, the list's size,
        // and unlisted keys fall back to numeric order among themselves. Example: TYPE_LOAN, an
        // unlisted key and TYPE_CURRENT_ACCOUNT end up as TYPE_CURRENT_ACCOUNT, TYPE_LOAN, then
        // the unlisted key.
        types.sort((first, second) -> {
            int firstIndex = GROUP_ORDER.contains(first) ? GROUP_ORDER.indexOf(first) : GROUP_ORDER.size();
            int secondIndex = GROUP_ORDER.contains(second) ? GROUP_ORDER.indexOf(second) : GROUP_ORDER.size();
            return firstIndex != secondIndex ? Integer.compare(firstIndex, secondIndex) : Integer.compare(first, second);
        });
        // Ids run on across groups: groups of 2 and 3 products get ids 0 to 1 and 2 to 4, so no id
        // repeats within one setItems call.
        long childId = 0;
        for (Integer type : types) {
            // Resolved through the application context, so no Activity is needed.
            String title = MobileApplicationClass.getInstance().getApplicationContext().getString(AccountsHelper.getCustomerProductTypeName(type));
            groups.add(new GroupData(type, title));
            List<ChildData> groupChildren = new ArrayList<>();
            // Each key's list must be non-null, because it is iterated directly.
            for (CustomerProduct product : productsByType.get(type)) {
                groupChildren.add(new ChildData(childId++, product, AccountsHelper.getDisplayNameByType(product)));
            }
            children.add(groupChildren);
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Positions outside the lists throw IndexOutOfBoundsException, so callers must pass
        // positions from the current data.
        return children.get(groupPosition).size();
    }

    @Override
    public GroupData getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ChildData getChildItem(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // Moving to the same place returns early. Otherwise the child is removed and then
        // inserted, so within one group toChildPosition counts after the removal: moving index 0
        // to 2 in [A,B,C] gives [B,C,A].
        if (fromGroupPosition == toGroupPosition && fromChildPosition == toChildPosition) {
            return;
        }
        ChildData item = children.get(fromGroupPosition).remove(fromChildPosition);
        // The moved child keeps its id and product. Only its group and position change; the group
        // data itself is untouched.
        children.get(toGroupPosition).add(toChildPosition, item);
    }

    @Override
    public void removeGroupItem(int groupPosition) {
        // Removing from both lists keeps them in step.
        groups.remove(groupPosition);
        children.remove(groupPosition);
    }

    @Override
    public void removeChildItem(int groupPosition, int childPosition) {
        children.get(groupPosition).remove(childPosition);
    }
}
