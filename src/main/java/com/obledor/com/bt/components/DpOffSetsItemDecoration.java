/*
 * Turns an OffSetTarget into a rule on item position and item count, and the parent decoration
 * applies the dp offsets wherever that rule holds.
 */
package com.obledor.com.bt.components;

public class DpOffSetsItemDecoration extends TargetDpOffSetsItemDecoration {

    public enum OffSetTarget {
        ALL, FIST, POSITION, LAST
    }

    public DpOffSetsItemDecoration(OffSetTarget target, int leftDp, int topDp, int rightDp, int bottomDp) {
        super(createRule(target), leftDp, topDp, rightDp, bottomDp);
    }

    private static TargetItemRule createRule(OffSetTarget target) {
        switch (target) {
            case FIST:
                return (position, numberOfItems) -> position == 0;
            case LAST:
                // With zero items, no position equals -1, so nothing matches.
                return (position, numberOfItems) -> position == numberOfItems - 1;
            // ALL and POSITION both fall through to this rule, which matches every item.
            default:
                return (position, numberOfItems) -> true;
        }
    }
}
