/*
 * Holds the flows a customer can resume. The outer class sends the shared envelope fields to
 * ResponseObject and holds one nested result. That result's only own field is a list of
 * FlowOverview entries beside the extended properties of ResponseResultObject. Gson maps the list
 * from ProductPendingProcessList and the result from Result. Both classes are Serializable, so
 * each FlowOverview in a filled list must be too for Java serialization to succeed.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Subscription flows the customer left unfinished.
 */
public class ResponseProductPendingProcess extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 8705182689443198698L;

    /**
     * Can be null, since the constructor and setter take any value; the list inside can be null or
     * empty as well.
     */
    @SerializedName("Result")
    private ResponseProductPendingProcessResult pendingProcessesResult;

    public ResponseProductPendingProcess(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductPendingProcessResult pendingProcessesResult) {
        super(error, messages, success, metaInfo, message);
        this.pendingProcessesResult = pendingProcessesResult;
    }

    public ResponseProductPendingProcessResult getPendingProcessesResult() {
        return pendingProcessesResult;
    }

    public void setPendingProcessesResult(ResponseProductPendingProcessResult pendingProcessesResult) {
        this.pendingProcessesResult = pendingProcessesResult;
    }

    @Override
    public String toString() {
        return "ResponseProductPendingProcess{" +
                "pendingProcessesResult=" + pendingProcessesResult +
                '}';
    }

    public static class ResponseProductPendingProcessResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 8668532757366042978L;

        @SerializedName("ProductPendingProcessList")
        private List<FlowOverview> productPendingProcessList;

        /**
         * Stores the list reference as given, without copying, so later changes to the caller's
         * list show here.
         */
        public ResponseProductPendingProcessResult(List<ExtendedPropertie> extendedProperties, List<FlowOverview> productPendingProcessList) {
            super(extendedProperties);
            this.productPendingProcessList = productPendingProcessList;
        }

        public List<FlowOverview> getProductPendingProcessList() {
            return productPendingProcessList;
        }

        public void setProductPendingProcessList(List<FlowOverview> productPendingProcessList) {
            this.productPendingProcessList = productPendingProcessList;
        }

        @Override
        public String toString() {
            // The output depends on each FlowOverview's own toString.
            return "ResponseProductPendingProcessResult{" +
                    "productPendingProcessList=" + productPendingProcessList +
                    '}';
        }
    }
}
