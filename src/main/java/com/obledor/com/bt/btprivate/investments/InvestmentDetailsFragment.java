/*
 * Shows one investment fund item, taken in onCreate from the PageData's other-data map, as a date
 * label, unit count, unit price and total. It also offers buy, sell, call and three document
 * buttons. onCreate must run before onCreateView and onResume, because loadUi and the title both
 * read investmentFundItem. Buy and sell push FundsUnitsFragment with a new PageData, unless an
 * alert blocks them. The document buttons go through documentPresenter, which reports back through
 * the InvestmentDocumentView callbacks. Success renders a PDF, and failure shows an alert whose
 * retry repeats the request for lastClick.
 */
package com.obledor.com.bt.btprivate.investments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;
import com.obledor.com.bt.network.presenters.InvestmentDocumentPresenter;
import com.obledor.com.bt.network.views.InvestmentDocumentView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.PdfUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class InvestmentDetailsFragment extends BaseFragment implements InvestmentDocumentView, BaseFragmentNavigationInterface {
    /**
     * Map key for the fund item, used both when reading this fragment's page data and when passing
     * the item on to FundsUnitsFragment.
     */
    public static final String INVESTMENT_ITEM = "investmentObject";
    @BindView(R.id.numberOfUnitValueTv)
    TextView numberOfUnitValueTv;
    @BindView(R.id.priceOfUnitValueTv)
    TextView priceOfUnitValueTv;
    @BindView(R.id.totalValueValueTv)
    TextView totalValueValueTv;
    @BindView(R.id.buyBt)
    Button buyBt;
    @BindView(R.id.sellBt)
    Button sellBt;
    @BindView(R.id.buyConfBt)
    Button buyConfBt;
    @BindView(R.id.sellConfBt)
    Button sellConfBt;
    @BindView(R.id.downloadStatmentBt)
    Button downloadStatmentBt;
    @BindView(R.id.callBtamBt)
    Button callBtamBt;
    /**
     * Kept as SuperRelativeLayout so showLoading and hideLoading can toggle its loading view.
     */
    private SuperRelativeLayout rootView;
    private InvestmentFundsResponse.InvestmentFundItem investmentFundItem;
    private Unbinder unbinder;

    /**
     * Filled in by InvestmentDetailsFragment$$PresentersBinder, which assigns this field directly,
     * so it cannot be private.
     */
    @InjectPresenter
    InvestmentDocumentPresenter documentPresenter;
    /**
     * Id of the most recently clicked button; the failure alert's retry feeds it back to
     * getDocument, which acts only on the three document buttons.
     */
    private int lastClick;

    public static InvestmentDetailsFragment newInstance() {
        return new InvestmentDetailsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rest of the fragment reads the item, so callers must put it in the other-data map
        // under INVESTMENT_ITEM; otherwise it stays null.
        PageData pageData = getPageData();
        if (pageData != null) {
            HashMap<String, Object> otherData = pageData.getOtherData();
            if (otherData != null) {
                investmentFundItem = (InvestmentFundsResponse.InvestmentFundItem) otherData.get(INVESTMENT_ITEM);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_investment_details, container, false);
        // Binding must come before loadUi, which writes to the bound text views and sell button;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        formatToolbarIcons();
        loadUi();
        addBackButtonOnToolBar();
        return rootView;
    }

    private void addBackButtonOnToolBar() {
        // The back action runs only while the fragment is still attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(investmentFundItem.getFundName());
    }

    private void loadUi() {
        // Label text is the lower-cased resource string, one space, then the fund date formatted
        // for display.
        String dateLabelString = getResources().getString(R.string.investment_funds_details_on).toLowerCase()+ " "+ FormatterClass.formatDateToDisplay(investmentFundItem.getFundDate());
        ((TextView) rootView.findViewById(R.id.date)).setText(dateLabelString);

        String numberOfUnitString = investmentFundItem.getUnitsNumber();

        // Units get 10 decimals and the unit price below gets 3; the price and total are each
        // followed by a space and the item's currency.
        numberOfUnitValueTv.setText(FormatterClass.formatNumberToDisplayXDecimals(numberOfUnitString, 10));

        String priceOfUnitString = FormatterClass.formatNumberToDisplayXDecimals(investmentFundItem.getFundUnitValue(), 3) + " " + investmentFundItem.getCurrency();
        priceOfUnitValueTv.setText(priceOfUnitString);

        String totalValueString = FormatterClass.formatNumberToDisplay(investmentFundItem.getTotalValue()) + " " + investmentFundItem.getCurrency();
        totalValueValueTv.setText(totalValueString);

        // Sell is disabled when the total is numerically zero or the units string is exactly "0";
        // compareTo ignores scale, so a total of 0.00 also matches, while the units check is a
        // string match.
        if (investmentFundItem.getTotalValue().compareTo(new BigDecimal("0")) == 0 || investmentFundItem.getUnitsNumber().equals("0")) {
            sellBt.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and removes the click listeners that ButterKnife.bind set
        // on the buttons.
        unbinder.unbind();
    }

    @OnClick({R.id.buyBt, R.id.sellBt, R.id.buyConfBt, R.id.sellConfBt, R.id.downloadStatmentBt, R.id.callBtamBt})
    public void onViewClicked(View view) {
        // Recorded for every button, before dispatch, including buy, sell and call.
        lastClick = view.getId();
        switch (view.getId()) {
            case R.id.buyBt:
                // Buy passes "INVESTMENTS" as the "type" value, and sell passes "REDEMPTIONS".
                openFundsUnitFragment(FundsUnitsFragment.INVESTMENTS_TYPE);
                break;
            case R.id.sellBt:
                openFundsUnitFragment("REDEMPTIONS");
                break;
            case R.id.callBtamBt:
                // Hands the fixed number literal to IntentUtils.dialerNumber with the current
                // context.
                IntentUtils.dialerNumber(getContext(), "0255501234");
                break;
            default:
                // Reached by buyConfBt, sellConfBt and downloadStatmentBt, the remaining ids in
                // the @OnClick list.
                getDocument(view.getId());
        }
    }

    private void openFundsUnitFragment(String investmentObject) {
        // When save operations are not allowed, only an alert with an empty OK action appears and
        // nothing is opened.
        if(checkShowSignContractPopUp()){
            showAlertWithOneButton(
                    null,
                    getResources().getString(R.string.investment_funds_transaction_alert),
                    new AlertButtonObject(getResources().getString(R.string.general_ok), () -> {

                    }),
                    2,
                    false);
        }else {
            // Otherwise the fund item, the transaction type and the contract-checkbox flag travel
            // in a new PageData to a FundsUnitsFragment pushed on top.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(INVESTMENT_ITEM, investmentFundItem);
            hashMap.put("type", investmentObject);
            hashMap.put("SHOW_AGREE_CONTRACT_CHECKBOX",checkShowSignContractCheckBox());
            PageData pageData = new PageData(null, null, null, hashMap);
            MobileApplicationWorkFlow.addFragmentOnTop((BaseActivity) getContext(), FundsUnitsFragment.newInstance(), pageData);
        }
    }
    private boolean  checkShowSignContractCheckBox(){
        // True when the intermediation contract's signature date string is empty.
        return investmentFundItem.getSignatureDateIntermediationContract().isEmpty();
    }

    private boolean checkShowSignContractPopUp() {
        return !investmentFundItem.isSaveOperationAllowed();
    }

    /**
     * Each request sends this class's hash code plus the client and fund ids from the item; any
     * other id does nothing.
     */
    private void getDocument(@IdRes int idRes) {
        switch (idRes) {
            case R.id.buyConfBt:
                documentPresenter.getInvestmentDocumentBuyConfirmation(InvestmentDetailsFragment.class.hashCode(), investmentFundItem.getIDClientBtam(), investmentFundItem.getIDFund());
                break;
            case R.id.sellConfBt:
                documentPresenter.getInvestmentDocumentRedeemConfirmation(InvestmentDetailsFragment.class.hashCode(), investmentFundItem.getIDClientBtam(), investmentFundItem.getIDFund());
                break;
            case R.id.downloadStatmentBt:
                documentPresenter.getInvestmentDocumentStatement(InvestmentDetailsFragment.class.hashCode(), investmentFundItem.getIDClientBtam(), investmentFundItem.getIDFund());
                break;
        }
    }

    //region InvestmentDocumentView implementation

    @Override
    public void onInvestmentDocumentSuccess(String response) {

        // Writes the response through PdfUtils under a name of fund name, an underscore and the
        // raw fund date string; if PdfUtils reports a message, a generic PDF error is shown in its
        // place.
        PdfUtils.getInstance(getContext(), (message) -> {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generating_pdf));
        }).CreatePdf(response, investmentFundItem.getFundName() + "_" + investmentFundItem.getFundDate(), false);
    }


    @Override
    public void onInvestmentDocumentFailed(String error) {
        AlertView alertView = AlertView.createAlert(1);
        alertView.mTitleInfo = new AlertTextObject(getResources().getString(R.string.error_generic_title));
        alertView.mMessageInfo = new AlertTextObject(error);
        // Retry repeats getDocument for lastClick, so it asks again for the same document that
        // failed.
        alertView.mFirstButton = new AlertButtonObject(getResources().getString(R.string.error_retry), () -> getDocument(lastClick));
        // Close only dismisses the alert without retrying.
        alertView.mSecondButton = new AlertButtonObject(getResources().getString(R.string.general_close), alertView::dismiss);
        alertView.mIsBlur = true;
        alertView.show(getFragmentManager(), AlertView.TAG);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
    //endregion

    @Override
    public void onFragmentBackToTop() {
        // On coming back to the top, the title and back arrow are set again, as onResume and
        // onCreateView do.
        setActionBarTitle(investmentFundItem.getFundName());
        addBackButtonOnToolBar();
    }

    @Override
    public boolean onBackPressed() {
        // Back always replaces the screen with a new InvestmentFundsFragment rather than returning
        // to a previous one, and returns true.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), InvestmentFundsFragment.newInstance());
        return true;
    }
}
