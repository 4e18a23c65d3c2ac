/*
 * Collects the subscription processes the customer left unfinished into a list owned by this
 * object. That list is created empty and only filled from a response, so getPendingProcessList
 * never returns null.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription processes the customer left unfinished. The list is empty, never null, when there
 * are none.
 */
public class ProductPendingProcessesListOutput extends BaseOutput {

    /**
     * Initialized at declaration, so both constructors start from an empty list and the
     * no-argument one returns it as is.
     */
    private List<FlowOverview> pendingProcessList = new ArrayList<>();

    /**
     * Leaves the base fields unset and the list empty, for a caller that has no response to wrap.
     */
    public ProductPendingProcessesListOutput() {
    }

    public ProductPendingProcessesListOutput(ResponseProductPendingProcess response) {
        super(response);
        // Here the result is read through getPendingProcessesResult rather than getResult, and
        // without it the list stays empty.
        if (response != null && response.getPendingProcessesResult() != null) {
            setExtendedProperties(response.getPendingProcessesResult().getExtendedProperties());
            // Checked separately because a result can have extended properties but a null list.
            // addAll copies the entries into this object's own list, so later changes to the
            // response list do not affect it.
            if (response.getPendingProcessesResult().getProductPendingProcessList() != null) {
                pendingProcessList.addAll(response.getPendingProcessesResult().getProductPendingProcessList());
            }
        }
    }

    public List<FlowOverview> getPendingProcessList() {
        return pendingProcessList;
    }

    @Override
    public String toString() {
        return "ProductPendingProcessesListOutput{" +
                "pendingProcessList=" + pendingProcessList +
                '}';
    }
}
