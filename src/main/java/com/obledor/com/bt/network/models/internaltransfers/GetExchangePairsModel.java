/*
 * Loads currency exchange pairs through BaseModelClient and hands the listener only the Result
 * inside the response body, not the whole Response. getCall selects the exchange-pair endpoint,
 * and success and failure reach the optional listener before the base class. requestMokeData gives
 * the listener a freshly constructed Result at once, without building or sending a call. mokeList
 * builds a fixed table of currency pairs.
 */
package com.obledor.com.bt.network.models.internaltransfers;

import android.content.Context;

import androidx.core.util.Pair;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetExchangePairsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GetExchangePairsModel extends BaseModelClient<RequestEmpty, GetExchangePairsResponse> {
    private GetExchangePairsListener listener;

    public GetExchangePairsModel(GetExchangePairsListener listener) {
        this.listener = listener;
    }

    @Override
    protected Call<GetExchangePairsResponse> getCall(MobileApiInterface aServices, RequestEmpty aRequestModel) {
        return aServices.getExchangePair(aRequestModel);
    }

    @Override
    public void onTaskSuccess(Call<GetExchangePairsResponse> aCall, retrofit2.Response<GetExchangePairsResponse> aResponse) {
        // Unwraps body().getResult() before notifying, so the listener never sees HTTP status or
        // headers. This needs a non-null body.
        if (listener != null)
            listener.onGetExchangePairsSuccess(aResponse.body().getResult());
        super.onTaskSuccess(aCall, aResponse);
    }

    @Override
    public void onTaskFailed(String aErrorMessage, ErrorObj aErrorDetails) {
        if (listener != null)
            listener.onGetExchangePairsFailed(aErrorMessage, aErrorDetails);
        super.onTaskFailed(aErrorMessage, aErrorDetails);
    }

    public interface GetExchangePairsListener {
        void onGetExchangePairsSuccess(GetExchangePairsResponse.Result result);

        void onGetExchangePairsFailed(String error, ErrorObj errorDetails);
    }

    /**
     * Calls the listener synchronously on the calling thread, with no null check. None of the
     * arguments affect the Result passed on.
     */
    public void requestMokeData(final Context customContext, Integer requestId, boolean useEncryption, RequestEmpty requestBean) {
        GetExchangePairsResponse.Result result = new  GetExchangePairsResponse.Result();
        listener.onGetExchangePairsSuccess(result);
    }

    private ArrayList<Pair<String, List<String>>> mokeList() {
        ArrayList<Pair<String, List<String>>> list = new ArrayList<>();
        String[] currencies = new String[]{"RON", "EUR", "USD", "CAD"};
        // The outer loop stops at index 2, so CAD is never a main currency, while the inner loop
        // scans all four entries.
        for (int i = 0; i < 3; i++) {
            String mainCurrency = currencies[i];
            List<String> subCurrencies = new ArrayList<>();
            for (int k = 0; k < 4; k++) {
                String targetCurrency = currencies[k];
                // The case-insensitive match skips the main currency itself. For RON this yields
                // the pair (RON, [EUR, USD, CAD]), and three pairs are returned in all.
                if (!targetCurrency.equalsIgnoreCase(mainCurrency))
                    subCurrencies.add(targetCurrency);
            }
            Pair<String, List<String>> pair = new Pair<>(mainCurrency, subCurrencies);
            list.add(pair);
        }

        return list;
    }
}
