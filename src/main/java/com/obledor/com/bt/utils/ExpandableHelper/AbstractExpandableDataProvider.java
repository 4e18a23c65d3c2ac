package com.obledor.com.bt.utils.ExpandableHelper;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

/**
 * Data behind an expandable, draggable and swipeable list of product groups. Positions are
 * 0-based; a child is addressed by its group position and its position inside the group.
 */
public abstract class AbstractExpandableDataProvider {

    /**
     * Common state of a row: its text and whether a swipe pinned it open.
     */
    public static abstract class BaseData {
        private final String text;
        private boolean pinned;

        protected BaseData(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean isPinned() {
            return pinned;
        }

        public void setPinned(boolean pinned) {
            this.pinned = pinned;
        }
    }

    /**
     * A group row. Its id stays with the group when rows move.
     */
    public static class GroupData extends BaseData {
        private final long groupId;

        public GroupData(long groupId, String text) {
            super(text);
            this.groupId = groupId;
        }

        public long getGroupId() {
            return groupId;
        }
    }

    /**
     * A child row holding one product. Its id stays with the product when rows move.
     */
    public static class ChildData extends BaseData {
        private final long childId;
        private final CustomerProduct product;

        public ChildData(long childId, CustomerProduct product, String text) {
            super(text);
            this.childId = childId;
            this.product = product;
        }

        public long getChildId() {
            return childId;
        }

        public CustomerProduct getProduct() {
            return product;
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract GroupData getGroupItem(int groupPosition);

    public abstract ChildData getChildItem(int groupPosition, int childPosition);

    public abstract void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition);

    public abstract void removeGroupItem(int groupPosition);

    public abstract void removeChildItem(int groupPosition, int childPosition);
}
