/*
 * Builds a list of DepositItem cards from eligible deposits and tags each card with its deposit
 * ID, so offers sharing an ID can be merged as base and rollover variants. It registers itself as
 * each card's DepositItemView and collapses the previously selected card when a tap calls for it.
 * Every selection is forwarded to the EligibleDepositManagerCallBack when one is set.
 * itemSelected, viewSelected and isClosed carry the selection state from one tap to the next.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;

import java.util.List;

public class EligibleDepositManager extends LinearLayout implements DepositItem.DepositItemView {
    /**
     * Deposit type of the last tapped card; empty until the first tap.
     */
    String itemSelected = "";
    View viewSelected = null;
    /**
     * Flips on repeated taps of the same deposit type, so only every other repeat deselects the
     * previous card.
     */
    boolean isClosed = false;
    private EligibleDepositManagerCallBack callBack;
    public EligibleDepositManager(Context context) {
        super(context);
    }

    public EligibleDepositManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EligibleDepositManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadDeposits(List<GetEligibleDepositsResponse.EligibleDeposit> eligibleDeposits) {
        //for each eligibleOne just show it
        if (eligibleDeposits == null || eligibleDeposits.isEmpty()) return;
        // A null or empty list returns before this point and keeps the existing cards; otherwise
        // every card is rebuilt.
        removeAllViews();
        for (GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit : eligibleDeposits) {
            // Only cards added earlier in this same call can match, since all views were just
            // removed.
            final DepositItem depositItem = this.findViewWithTag(DepositItem.depositID(eligibleDeposit));
            //if not exists a view
            if (depositItem == null) {
                createDepositItem(eligibleDeposit, false);
            } else {
                //if exists and it is an old view add rollover
                if (!depositItem.getEligibleDeposit().getInterestrate().equalsIgnoreCase(eligibleDeposit.getInterestrate())) {
                    // Same ID with a different rate string (compared ignoring case) adds a second
                    // card with the same tag, locked into rollover mode. For example, two offers
                    // with ID 'AB' and rates '5' and '6' give two cards, while equal rates give
                    // one card whose rollover option is the second offer.
                    createDepositItem(eligibleDeposit, true);
                } else {
                    //if exists and it is in rollover mode try to add rollover option to this view
                    depositItem.setEligibleDepositRollover(eligibleDeposit,false);
                }
            }
        }
    }

    private void createDepositItem(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit, boolean hasRollover) {
        final DepositItem newDepositItem = new DepositItem(getContext(), eligibleDeposit);
        newDepositItem.setTag(DepositItem.depositID(eligibleDeposit));
        // Set before the rollover call below, so the simulated rollover click already reaches this
        // manager and its callback.
        newDepositItem.setDepositItemView(this);
        if (hasRollover) {
            newDepositItem.setEligibleDepositRollover(eligibleDeposit, true);
        }
        // Full width, with height taken from the card's content.
        newDepositItem.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(newDepositItem);
    }

    /**
     * The period comparison has its operands swapped, so periods sort in reverse natural order.
     * Ties fall to the deposit ID in ascending order, then to autoroll in reverse natural order.
     */
    private int compareDeposit(GetEligibleDepositsResponse.EligibleDeposit deposit1, GetEligibleDepositsResponse.EligibleDeposit deposit2) {
        int result = deposit2.getPeriod().compareTo(deposit1.getPeriod());
        if (result == 0) {
            String deposit1Id = DepositItem.depositID(deposit1);
            String deposit2Id = DepositItem.depositID(deposit2);
            result = deposit1Id.compareTo(deposit2Id);
        }
        if (result == 0) {
            result = deposit1.getAutoroll().compareTo(deposit2.getAutoroll()) * -1;
        }

        return result;
    }

    @Override

    public void itemClicked(View view, GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        // For the same card tapped repeatedly: the first tap only records it, the second sets
        // isClosed and deselects it, and the third just resets isClosed. A tap on a card of
        // another deposit type always deselects the previous card.
        if (viewSelected != null) {
                if (!itemSelected.equalsIgnoreCase(eligibleDeposit.getDeposittype())) {
                    viewSelected.setSelected(false);
                    isClosed = false;
                } else {
                    if (!isClosed) {
                        isClosed = true;
                        viewSelected.setSelected(false);
                    } else {
                        isClosed = false;
                    }
                }
           }
        viewSelected = view;
        itemSelected = eligibleDeposit.getDeposittype();
        // The rollover flag set by the card's option buttons selects the callback; null counts as
        // no rollover.
        if (eligibleDeposit.getRollover() != null && eligibleDeposit.getRollover()) {
            onEligibleDepositWithRolloverSelected(eligibleDeposit);
        } else {
            onEligibleDepositSelected(eligibleDeposit);
        }
    }

    @Override
    public void onEligibleDepositSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        // Each forward is dropped while no callback is set.
        if (callBack != null) {
            callBack.onEligibleDepositSelected(eligibleDeposit);
        }
    }

    @Override
    public void onEligibleDepositWithRolloverSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        if (callBack != null) {
            callBack.onEligibleDepositWithRolloverSelected(eligibleDeposit);

        }
    }

    public void setCallBack(EligibleDepositManagerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the deposit chosen in any card, split by whether rollover was selected.
     */
    interface EligibleDepositManagerCallBack {
        void onEligibleDepositSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit);

        void onEligibleDepositWithRolloverSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDepositRollover);
    }
}
