/*
 * Filter controller base that chooses its starting values during construction. init looks up saved
 * date ranges in MobilePersistentData by the given value's transaction id. It calls
 * initWithDateRangeValues when a result is found and initWithDefaultValues otherwise.
 */
package com.obledor.com.bt.controller.filter;

import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public abstract class FilterDataWithDataRangeController extends FilterDataController {

    private final TransactionsConstants.TransactionsValues transactionsValue;

    public FilterDataWithDataRangeController(TransactionsConstants.TransactionsValues transactionsValue, FilterDataController.Callback handler) {
        super(handler);
        this.transactionsValue = transactionsValue;
        // init runs inside this constructor, so subclass overrides run before the subclass's own
        // field initializers.
        init();
    }

    private void init() {
        // The lookup runs once for this null test and again for the argument, so both calls must
        // return the same result.
        if (getDateRangesResultForTransaction() != null) {
            initWithDateRangeValues(getDateRangesResultForTransaction());
        } else {
            initWithDefaultValues();
        }
    }

    private DateRangesResponse.DateRangesResult getDateRangesResultForTransaction() {
        return MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionsValue.getTrxId());
    }

    protected abstract void initWithDateRangeValues(DateRangesResponse.DateRangesResult dateRangesForTransaction);

    protected abstract void initWithDefaultValues();

}
