/*
 * Deletes the consent for one linked bank and reports the outcome to the view. deleteConsents
 * stores the component tag and the bank item in fields, shows loading, and starts a model call
 * keyed by the bank's skill. The shared listener later reads those fields, so it always sees the
 * values from the most recent call. Success and failure both clear the consents result kept in
 * session data before they notify the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.OtherBanksDeleteConsentModel;
import com.obledor.com.bt.network.objects.responses.psd2.manage.unlink.DeleteConsentsResponse;
import com.obledor.com.bt.network.views.OtherBanksDeleteConsentView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import retrofit2.Response;

public class OtherBanksDeleteConsentPresenter extends BasePresenter<OtherBanksDeleteConsentView> {

    /**
     * Set by deleteConsents and read by the listener to decide whether loading may be hidden.
     */
    int componentTag;
    private BankItem bankItem;
    private OtherBanksDeleteConsentModel.OtherBanksConsentModelListener otherBankCurrenciesModelListener = new OtherBanksDeleteConsentModel.OtherBanksConsentModelListener() {
        @Override
        public void onSuccess(Response<DeleteConsentsResponse> response) {
            // Loading is hidden before validation, so it also ends when the body is rejected and
            // the code falls through to onFail.
            if( !BaseModel.existPendingTasks(componentTag) )
                getViewState().hideLoading();

            if( !NetworkErrorManagement.getInstance().validateResponse( response.body() ) ){
                onFail(null, null);
                return;
            }

            // Clearing the stored consents result on both paths means the session no longer holds
            // the result from before this deletion attempt.
            MobilePersistentData.getSingleton().getSessionInfo().setConsentsResult( null );

            getViewState().onDeleteConsentSuccess(response.body().getDeleteConsentsResult(), bankItem);
        }

        @Override
        public void onFail(String message, ErrorObj error) {
            if( !BaseModel.existPendingTasks(componentTag) )
                getViewState().hideLoading();

            MobilePersistentData.getSingleton().getSessionInfo().setConsentsResult( null );
            getViewState().onDeleteConsentFail(message, error);
        }
    };

    public void deleteConsents(int componentTag,BankItem bankItem) {
        this.componentTag = componentTag;
        this.bankItem = bankItem;
        // Loading is shown only if no task is pending for this tag yet, because the check runs
        // before the new model call starts.
        if( !BaseModel.existPendingTasks(componentTag) )
            getViewState().showLoading();

        new OtherBanksDeleteConsentModel(otherBankCurrenciesModelListener).deleteConsent(componentTag, false, null,bankItem.getSkill());
    }
}
