/*
 * Fetches account statements either by a StatementRequest or by a single id, and sends each result
 * to its own pair of listener methods. Each instance holds two callback objects, one per request
 * type, so each executeTask call is tied to the right listener methods. Both requests use no
 * headers, no cache and the session's project endpoint. Field initializers run before the
 * constructor body, which works here because the callbacks read the listener only when they fire.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.network.objects.request.StatementRequest;
import com.obledor.com.bt.network.objects.responses.StatementResponse;

import retrofit2.Call;
import retrofit2.Response;

public class StatementModel extends BaseModel {

    /**
     * Package-private and non-final; both callback fields read it at call time.
     */
    GetStatementListener listener;

    public StatementModel(GetStatementListener listener) {
        this.listener = listener;
    }


    /**
     * Created during field initialization, before the constructor assigns listener. This order
     * works only because listener is dereferenced when a callback runs, not when it is built.
     */
    private BaseModelInterface<StatementResponse> statementsBaseModelInterface = new BaseModelInterface<StatementResponse>() {
        @Override
        public void onTaskSuccess(Call<StatementResponse> call, Response<StatementResponse> response) {
            listener.onGetStatementSuccess(response);
        }

        @Override
        public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
            listener.onGetStatementFailed(errorMessage, errorObj);
        }
    };

    /**
     * Kept separate from the list callback so that an id lookup reports through the ById methods,
     * even though both carry a StatementResponse.
     */
    private BaseModelInterface<StatementResponse> statementByIdBaseModelInterface = new BaseModelInterface<StatementResponse>() {
        @Override
        public void onTaskSuccess(Call<StatementResponse> call, Response<StatementResponse> response) {
            listener.onGetStatementByIdSuccess(response);
        }

        @Override
        public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
            listener.onGetStatementByIdFailed(errorMessage, errorObj);
        }
    };


    public void getStatement( int tag, StatementRequest statementRequest) {

        // geStatements is the interface method as declared, and the request is passed unchanged.
        Call<StatementResponse> call =
                NetworkService.<MobileApiInterface>createCustomService(
                        null,
                        false,
                        MobileApiInterface.class,
                        SessionInformation.getSingleton().getProjectEndpoint()
                ).geStatements(statementRequest);
        executeTask(tag, call, statementsBaseModelInterface, StatementResponse.class);
    }

    public void getStatementById( int tag, String id) {

        // The id becomes the second argument of RequestAlias, with null as the first.
        Call<StatementResponse> call =
                NetworkService.<MobileApiInterface>createCustomService(
                        null,
                        false,
                        MobileApiInterface.class,
                        SessionInformation.getSingleton().getProjectEndpoint()
                ).geStatementById(new RequestAlias(null, id));
        executeTask(tag, call, statementByIdBaseModelInterface, StatementResponse.class);
    }

    public interface GetStatementListener {
        void onGetStatementSuccess(Response<StatementResponse> response);

        void onGetStatementByIdSuccess(Response<StatementResponse> response);

        void onGetStatementFailed(String errorMessage, ErrorObj errorObj);

        void onGetStatementByIdFailed(String errorMessage, ErrorObj errorObj);
    }
}
