/*
 * Loads one page of SmartBill invoices and gives the listener only the result part of the
 * response. fetchInvoices packs the paging arguments into an InvoicesRequest.
 * callServiceGetInvoices sends it with no headers, caching off and a null endpoint. getListener
 * supplies a fresh callback for each request, which unwraps the body on success or forwards the
 * failure.
 */
package com.obledor.com.bt.network.models.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.smartbill.InvoicesRequest;
import com.obledor.com.bt.network.objects.responses.smartbill.invoices.InvoicesResponse;
import com.obledor.com.bt.network.objects.responses.smartbill.invoices.InvoicesResult;

import retrofit2.Call;
import retrofit2.Response;

public class SmartBillInvoicesModel extends BaseModel<InvoicesResponse> {

    public interface SmartBillInvoicesModelListener {
        void onInvoicesSuccess(InvoicesResult responseNoItems);

        void onInvoicesFail(String message, ErrorObj error);
    }

    /**
     * This field is public and can be reassigned. The callback reads it only when the response
     * arrives, so a listener swapped in during the request receives that result.
     */
    public SmartBillInvoicesModelListener listener;

    public SmartBillInvoicesModel(SmartBillInvoicesModelListener listener) {
        this.listener = listener;
    }

    public void fetchInvoices(int requestIdCode, int pageNumber, int pageSize, Boolean unpaidOnly) {
        // The constructor takes the page size before the page number, the reverse of this method's
        // parameters: fetchInvoices(code, 2, 20, true) builds InvoicesRequest(20, 2, true). A null
        // unpaidOnly is passed through as is.
        InvoicesRequest data = new InvoicesRequest(pageSize, pageNumber, unpaidOnly);

        callServiceGetInvoices(requestIdCode, data);
    }

    private void callServiceGetInvoices(int requestCode, InvoicesRequest body) {
        executeTask(requestCode, NetworkService.createCustomService(null, false, MobileApiInterface.class, null).fetchInvoices(body), getListener(), InvoicesResponse.class);
    }

    private BaseModelInterface<InvoicesResponse> getListener() {
        return new BaseModelInterface<InvoicesResponse>() {
            @Override
            public void onTaskSuccess(Call<InvoicesResponse> call, Response<InvoicesResponse> response) {
                listener.onInvoicesSuccess(response.body().getResult());
            }

            @Override
            public void onTaskFailed(String serviceName, ErrorObj error) {
                listener.onInvoicesFail(serviceName, error);
            }
        };
    }

}
