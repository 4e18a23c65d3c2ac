/*
 * Lets the user email one statement to an address they type. onCreateView takes the statement id
 * from the page data, returns to the previous screen when that id is empty, and makes the email
 * field mandatory. A tap on confirm shows the loading view and asks the injected
 * StatementPresenter to send. The presenter answers through the StatementView callbacks: success
 * shows a confirmation banner, failure shows the given error, and both hide the loading view. The
 * list-related callbacks are empty here.
 */
package com.obledor.com.bt.btprivate.statements;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.StatementResponse;
import com.obledor.com.bt.network.presenters.StatementPresenter;
import com.obledor.com.bt.network.views.StatementView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class SendEmailStatementFragment extends BaseFragment implements StatementView {

    /**
     * Key under which the list screen's page data carries the statement id, read in onCreateView.
     */
    public static final String STATEMENT_ID = "statementId";
    @InjectPresenter
    StatementPresenter statementPresenter;

    @BindView(R.id.emailFeT)
    FloatLabelEditText emailFeT;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    /**
     * Stays empty when no page data is given, and that sends the screen back in onCreateView.
     */
    private String statementId = "";
    private Unbinder unbinder;

    public static SendEmailStatementFragment newInstance() {
        return new SendEmailStatementFragment();
    }

    public SendEmailStatementFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_send_email_statment, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        formatToolbarIcons();
        showToolbarBackArrow(() -> MobileApplicationWorkFlow.goBack((BaseActivity) getActivity()));

        PageData pageData = getPageData();
        if(pageData != null){
            // requireNonNull throws NullPointerException when the map has no statement id entry;
            // the value can be any object, because only its toString is used.
            statementId = Objects.requireNonNull(pageData.getOtherData().get(STATEMENT_ID)).toString();
        }
        if(TextUtils.isEmpty(statementId))
        {
            // Going back does not end the method, so the validation and button setup below still
            // run and the view is returned.
            MobileApplicationWorkFlow.goBack((BaseActivity) getActivity());
        }

        // Makes the email field mandatory; the error text is the field's hint, a space, then the
        // localized "is mandatory" string.
        emailFeT.addExtraValidation(ValidationClass.textFieldEmptyValidation(emailFeT.getHint()+" "+getResources().getString(R.string.general_is_mandatory)));
        confirmBtn.setTargetGroup(rootView);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.statement_title));

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }

    @Override
    public void onGetStatementSuccess(List<StatementResponse.Statement> statementResponse) {

    }

    @Override
    public void onGetStatementFailed(String errorMessage) {

    }

    @Override
    public void onStatementSendByEmailSuccess() {
        // Both send callbacks hide loading after the banner, pairing with the showLoadingView call
        // in onViewClicked.
        showDialogTopSuccessMessage(getResources().getString(R.string.email_sent_success));
        hideLoadingView();
    }

    @Override
    public void onStatementSendByEmailFailed(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
        hideLoadingView();
    }

    @Override
    public void onGetStatementByIdSuccess(StatementResponse.Statement statementResponse) {

    }

    @Override
    public void onGetStatementByIdFailed(String errorMessage) {

    }


    //CONFIRM BTN CLICK
    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        showLoadingView();
        // The fragment class hash code is the first argument, so every instance of this screen
        // passes the same value; the statement id and the raw text of the email field go with it.
        statementPresenter.sendStatementByEmail(SendEmailStatementFragment.class.hashCode(), statementId, emailFeT.getText());
    }
}
