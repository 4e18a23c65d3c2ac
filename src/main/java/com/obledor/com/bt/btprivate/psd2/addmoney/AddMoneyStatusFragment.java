/*
 * Shows the result of an add-money payment. onCreateView inflates the layout, binds the views,
 * sets up loading and the dashboard button, and reads a payment id from the page data. If the id
 * is missing, a generic error alert is shown; otherwise the presenter is asked for the status and
 * reports back through onGetPaymentStatusSuccess or onGetPaymentStatusFail. A successful response
 * sets the information bar's message and icon. A failure or an empty response shows an alert whose
 * single button goes to the dashboard.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.base.BaseFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentStatusRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentStatusResponse;
import com.obledor.com.bt.network.presenters.AddMoneyGetPaymentStatusPresenter;
import com.obledor.com.bt.network.views.AddMoneyPaymentStatusView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.LoadingManager;
import com.google.android.gms.common.util.CollectionUtils;

import moxy.presenter.InjectPresenter;

public class AddMoneyStatusFragment  extends BaseFragment implements AddMoneyPaymentStatusView {

    /**
     * Key looked up in the page data's other-data map to find the id of the payment to check.
     */
    public static final String PAYMENT_ID_TAG = "PAYMENT_ID_TAG";

    /**
     * Loading tag passed to waitFor when the request starts and to stopWaitingFor in both
     * callbacks. The same string must be used each time.
     */
    public static final String SERVICE_PAYMENT_INFO_ = "SERVICE_PAYMENT_INFO";

    /**
     * Filled in by AddMoneyStatusFragment$$PresentersBinder, which writes this field directly.
     */
    @InjectPresenter
    AddMoneyGetPaymentStatusPresenter getPaymentStatusPresenter;

    private SuperRelativeLayout rootView;

    private Unbinder unbinder;
    private LoadingManager loadingManager;

    @BindView(R.id.information_bar_image)
    ImageView informationBarImage;
    @BindView(R.id.information_bar_text)
    TextView informationBarText;
    @BindView(R.id.dashboard_button)
    MyButton dashboardButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cast requires the layout's root element to be a SuperRelativeLayout, whose loading
        // view is used by the loading manager.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.add_momey_status_fragment, container, false);
        // Binding must come before initUI, because initUI sets a listener on dashboardButton.
        unbinder = ButterKnife.bind(this, rootView);
        // initUI creates loadingManager, so it must run before getPaymentStatus calls waitFor on
        // it.
        initUI();
        PageData pageData = getPageData();
        if(pageData != null && pageData.getOtherData() != null ){
            if(pageData.getOtherData().containsKey(PAYMENT_ID_TAG)){
                // The stored value is cast to String, so a value of another type throws
                // ClassCastException here. A key that maps to null still starts a request, with a
                // null id.
                getPaymentStatus((String) pageData.getOtherData().get(PAYMENT_ID_TAG));
            }else{
                showError();
            }
        }else{
            showError();
        }
        return rootView;
    }

    /**
     * Used when no payment id can be found. It shows the generic server-error text with one button
     * that calls gotoDashboard.
     */
    private void showError(){

        AlertButtonClickInterface alertButtonClickInterface = () -> gotoDashboard();

        showAlertWithOneButton(getResources().getString(R.string.error_generic_title),
                getResources().getString(R.string.error_generic_server_error_message),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), alertButtonClickInterface),
                1, false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields. The unbinder throws if it is cleared a second time.
        unbinder.unbind();
    }

    private void initUI(){
        // The loading manager switches the root's loading view on and off through these two
        // callbacks.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });

        // The on-screen button goes to the dashboard through parseGotoAction with the
        // "dashboardPage" action, unlike the alert buttons, which call gotoDashboard.
        dashboardButton.setOnClickListener(view -> {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        });

    }
    private void buildDetailsList(AddMoneyGetPaymentStatusResponse response){
        // A null response, a null result or an empty payment list is handled as a failure with the
        // generic server-error message.
        if(response == null || response.getPaymentStatusResult() == null || CollectionUtils.isEmpty(response.getPaymentStatusResult().getPaymentList()) ){
            onGetPaymentStatusFail(getString(R.string.error_generic_server_error_message), null);
            return;
        }
        // Only the first payment in the list sets the icon.
        AddMoneyGetPaymentStatusResponse.Payment payment = response.getPaymentStatusResult().getPaymentList().get(0);
        informationBarText.setText(response.getPaymentStatusResult().getMessage());
        // Success and completed gives the success icon. Success but not completed gives the
        // warning icon. Any payment that is not a success gets the failed icon, whatever its
        // completed flag is.
        if(payment.getPaymentSuccess() && payment.getPaymentCompleted()){
            informationBarImage.setImageResource(R.drawable.success_small);
        }else if(payment.getPaymentSuccess() && !payment.getPaymentCompleted()){
            informationBarImage.setImageResource(R.drawable.ic_warning_icon);
        }else{
            informationBarImage.setImageResource(R.drawable.ic_failed_small_icon);
        }
    }

    private void getPaymentStatus(String paymentId){
        // The loading view is shown before the request starts and stays up until a callback stops
        // it.
        loadingManager.waitFor(SERVICE_PAYMENT_INFO_);
        getPaymentStatusPresenter.getPaymentStatus(COMPONENT_TAG, new AddMoneyPaymentStatusRequest(paymentId));
    }

    @Override
    public void onGetPaymentStatusSuccess(AddMoneyGetPaymentStatusResponse response) {
        // Loading stops before the response is checked, so a bad response that falls through to
        // onGetPaymentStatusFail stops the same tag a second time.
        loadingManager.stopWaitingFor(SERVICE_PAYMENT_INFO_);
        buildDetailsList(response);
    }

    @Override
    public void onGetPaymentStatusFail(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(SERVICE_PAYMENT_INFO_);

        AlertButtonClickInterface alertButtonClickInterface = () -> gotoDashboard();

        // The alert body is the message passed in, either from the presenter or the generic text
        // from buildDetailsList.
        showAlertWithOneButton(getResources().getString(R.string.error_generic_title),
                message,
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), alertButtonClickInterface),
                1, false);
    }
}
