/*
 * Handles three statement requests: a search by date range and search criteria, a lookup of one
 * statement by id, and sending a statement by email. All three write the same componentTag field
 * before starting. Every callback uses that field to decide whether loading can be hidden, so a
 * request started later changes the tag that earlier callbacks check. Failure messages are turned
 * into user-visible text by NetworkErrorManagement before they reach the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.SendStatementByEmail;
import com.obledor.com.bt.network.models.StatementModel;
import com.obledor.com.bt.network.objects.request.SendEmailStatementRequest;
import com.obledor.com.bt.network.objects.request.StatementRequest;
import com.obledor.com.bt.network.objects.responses.StatementResponse;
import com.obledor.com.bt.network.views.StatementView;

import retrofit2.Response;

public class StatementPresenter extends BasePresenter<StatementView> implements StatementModel.GetStatementListener, SendStatementByEmail.SendEmailStatementsListener {

    /**
     * Replaced by a new model on each statement or lookup call.
     */
    private StatementModel statementModel;
    /**
     * Shared by all three operations and overwritten by whichever was started last.
     */
    private int componentTag;

    public void getStatement(int componentTag,String beginDate, String endDate, String searchValue, String searchType) {

        this.componentTag = componentTag;
        statementModel = new StatementModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // The request's first argument is passed as null, and the dates and search values are
        // forwarded as given.
        statementModel.getStatement(componentTag,new StatementRequest(null,beginDate, endDate, searchValue, searchType));
    }

    public void getStatementById(int componentTag,String statementId) {
        this.componentTag = componentTag;
        statementModel = new StatementModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        statementModel.getStatementById(componentTag,statementId);
    }


    public void sendStatementByEmail(int componentTag,String statementId, String emailTo) {
        this.componentTag = componentTag;
        SendStatementByEmail sendStatementByEmail = new SendStatementByEmail(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        sendStatementByEmail.sendEmail(componentTag,new SendEmailStatementRequest(statementId, emailTo));
    }



    @Override
    public void onGetStatementSuccess(Response<StatementResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // An invalid body reaches the view as a failure that carries the "statement empty"
        // resource text, not a server message.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body()))
            getViewState().onGetStatementSuccess(response.body().getResult().getItems());
        else {
            getViewState().onGetStatementFailed(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.statement_empty));

        }
    }

    @Override
    public void onGetStatementFailed(String strResponse, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetStatementFailed(NetworkErrorManagement.getInstance().getVisibleMessage(strResponse,errorObj));
    }

    @Override
    public void onGetStatementByIdSuccess(Response<StatementResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Success needs three things: a valid body, a non-empty item list and a non-null first
        // item. Only that first item is passed on. Anything else becomes a failure with an empty
        // message and a null error.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body()) && !response.body().getResult().getItems().isEmpty() && response.body().getResult().getItems().get(0) != null)
            getViewState().onGetStatementByIdSuccess(response.body().getResult().getItems().get(0));
        else
            this.onGetStatementByIdFailed("", null);
    }

    @Override
    public void onGetStatementByIdFailed(String strResponse, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The same message conversion is used for the failure passed along from
        // onGetStatementByIdSuccess.
        getViewState().onGetStatementByIdFailed(NetworkErrorManagement.getInstance().getVisibleMessage(strResponse,errorObj));
    }

    @Override
    public void onEmailSendSuccess() {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onStatementSendByEmailSuccess();
    }

    @Override
    public void onEmailSendFailed(String strResponse, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The email send failure text is built the same way as the statement failures.
        getViewState().onStatementSendByEmailFailed(NetworkErrorManagement.getInstance().getVisibleMessage(strResponse,errorObj));
    }
}
