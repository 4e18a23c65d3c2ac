/*
 * Shows one account held at another bank as a tappable row and lets the user switch to another
 * account through a list dialog. The list comes from the config's preloaded list, or from
 * OtherBanksAccountsPresenter when that list is null or empty; the presenter reports back through
 * onGetAccountsSuccess or onGetAccountsFail. Both paths pick the account whose number matches the
 * configured selection, falling back to index 0. They draw that account with populateView and pass
 * it to the OnAccountSelectedInterface listener. otherBanksAccounts and productSelectedIndex are
 * shared by the loading, drawing and dialog-selection paths.
 */
package com.obledor.com.bt.components.chooser;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.interfaces.ToolbarActionInterface;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Bank;
import com.obledor.com.bt.network.presenters.OtherBanksAccountsPresenter;
import com.obledor.com.bt.network.views.OtherBanksAccountsView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class OtherBanksAccountChooserFragment extends BaseFragment implements View.OnClickListener, ProductListItemPositionInterface, OtherBanksAccountsView {
    /**
     * Used as the fragment tag when onClick shows the selection dialog.
     */
    private static final String TAG = OtherBanksAccountChooserFragment.class.getSimpleName();
    private static final String BUNDLE_CONFIG = "BUNDLE_CONFIG";
    /**
     * Key for the LoadingManager. waitFor in getAccounts and stopWaitingFor in both presenter
     * callbacks must use the same key, or the loading state never ends.
     */
    private static final String SERVICE_GET_ACCOUNTS = "SERVICE_GET_ACCOUNTS";
    /**
     * Hash of the Class object, so it is the same for every instance of this fragment in a
     * process. It is passed to the presenter with each accounts request.
     */
    private static final Integer COMPONENT_TAG = OtherBanksAccountChooserFragment.class.hashCode();

    @BindView(R.id.chooser_title)
    protected TextView chooserTitleTv;
    @BindView(R.id.product_chooser_ll)
    protected ViewGroup productChooserLl;

    /**
     * May be null; every notification below checks it first.
     */
    private OnAccountSelectedInterface onAccountSelectedInterface;
    private ToolbarActionInterface toolbarActionInterface;
    /**
     * Account number to preselect; null or empty means the first account in the list.
     */
    private String productSelected;
    private Unbinder unbinder;
    private String chooserTitle;
    private String dialogTitle;
    /**
     * Index into otherBanksAccounts of the account shown, -1 until a load resolves it. It is never
     * set back to -1, so a later load, such as a retry, starts from the previous index when no
     * account number matches.
     */
    private int productSelectedIndex = -1;
    private OtherBanksAccountChooserConfig productChooserConfig;
    /**
     * True only when the config carries a non-empty preloaded list; in that case the presenter is
     * never asked for accounts.
     */
    private boolean skipCustomerProductsServiceCall;
    private LoadingManager loadingManager;
    /**
     * List behind both the row and the dialog; null until a load succeeds.
     */
    private ArrayList<OtherBankItem> otherBanksAccounts;
    private ArrayList<Bank> otherBanksNames;

    /**
     * Filled through OtherBanksAccountChooserFragment$$PresentersBinder. getAccounts uses it from
     * onCreateView, so it must be set by then.
     */
    @InjectPresenter
    OtherBanksAccountsPresenter otherBanksAccountsPresenter;

    /**
     * onAccountSelected receives the initial account and every later pick from the dialog.
     * onGetAccountsError receives presenter failures, and the built-in alert is then skipped.
     */
    public interface OnAccountSelectedInterface {
        void onAccountSelected(OtherBanksAccount account);
        void onGetAccountsError(String message, ErrorObj errorObj);
    }

    /**
     * The config travels in the arguments Bundle, so it is restored when the system recreates the
     * fragment; it therefore has to be Parcelable.
     */
    public static OtherBanksAccountChooserFragment newInstance(OtherBanksAccountChooserConfig config) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_CONFIG, config);
        OtherBanksAccountChooserFragment fragment = new OtherBanksAccountChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(BUNDLE_CONFIG)) {
            productChooserConfig = getArguments().getParcelable(BUNDLE_CONFIG);
            productSelected = productChooserConfig.getProductNumberSelected();
            chooserTitle = productChooserConfig.getTitleAboveSelector();
            dialogTitle = productChooserConfig.getTitleOfDialog();
            otherBanksNames = productChooserConfig.getOtherBanksNames();
            // CollectionUtils.isEmpty treats null as empty, so a missing or empty preloaded list
            // sends getAccounts to the presenter.
            skipCustomerProductsServiceCall = !CollectionUtils.isEmpty(productChooserConfig.getProductsListWithoutCallingService());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout's root view must be a SuperRelativeLayout, which is then handed to the
        // LoadingManager.
        SuperRelativeLayout superView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_product_chooser_phone_layout, container, false);

        // Binding must come before getAccounts, because populateView writes into productChooserLl;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, superView);

        // Created before getAccounts, because the presenter path calls waitFor on it at once.
        loadingManager = new LoadingManager(superView);

        // On the preloaded path the row is drawn and the listener notified right here, so a
        // listener set after onCreateView misses the initial selection.
        getAccounts();

        return superView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the title read in onCreate each time the fragment resumes.
        chooserTitleTv.setText(chooserTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they are bound again by the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Loads the accounts by one of two paths. The presenter path starts the loading wait and
     * returns, and the result arrives in onGetAccountsSuccess or onGetAccountsFail. The preloaded
     * path resolves the selection, draws and notifies straight away. The retry button of the error
     * alert calls this again.
     */
    private void getAccounts() {
        if (!skipCustomerProductsServiceCall) {
            loadingManager.waitFor(SERVICE_GET_ACCOUNTS);
            otherBanksAccountsPresenter.getAccounts(COMPONENT_TAG);
        } else {
            otherBanksAccounts = productChooserConfig.getProductsListWithoutCallingService();
            otherBanksNames = productChooserConfig.getOtherBanksNames();
            // Example: productSelected "B" with accounts numbered A, B, C gives index 1; "Z", null
            // or empty leaves -1, which becomes 0 below.
            if (productSelected != null && !productSelected.isEmpty()) {
                for (int i = 0; i < otherBanksAccounts.size(); i++) {
                    // Only OtherBanksAccount items can match; other OtherBankItem entries are
                    // stepped over.
                    if (otherBanksAccounts.get(i) instanceof OtherBanksAccount && ((OtherBanksAccount)otherBanksAccounts.get(i)).getAccountNumber().equals(productSelected)) {
                        productSelectedIndex = i;
                        break;
                    }
                }
            }
            if (productSelectedIndex == -1) {
                productSelectedIndex = 0;
            }
            OtherBanksAccount account = (OtherBanksAccount) otherBanksAccounts.get(productSelectedIndex);
            populateView(account);
            if (onAccountSelectedInterface != null) {
                onAccountSelectedInterface.onAccountSelected(account);
            }
        }
    }

    /**
     * A null or empty result shows the error alert. A non-empty result is stored and resolved to a
     * selected account exactly as on the preloaded path.
     */
    @Override
    public void onGetAccountsSuccess(List<OtherBankItem> resultList) {
        if (resultList != null && !resultList.isEmpty()) {
            // The list is kept by reference and later handed to the dialog.
            otherBanksAccounts = (ArrayList<OtherBankItem>) resultList;

            if (productSelected != null && !productSelected.isEmpty()) {
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i) instanceof OtherBanksAccount && ((OtherBanksAccount)resultList.get(i)).getAccountNumber().equals(productSelected)) {
                        productSelectedIndex = i;
                        break;
                    }
                }
            }
            if (productSelectedIndex == -1) {
                productSelectedIndex = 0;
            }
            OtherBanksAccount account = (OtherBanksAccount) resultList.get(productSelectedIndex);
            populateView(account);
            if (onAccountSelectedInterface != null) {
                onAccountSelectedInterface.onAccountSelected(account);
            }
        } else {
            showError();
        }
        // Runs after both branches, so the loading state ends even when the alert is shown.
        loadingManager.stopWaitingFor(SERVICE_GET_ACCOUNTS);
    }

    @Override
    public void onGetAccountsFail(String message, ErrorObj errorObj) {
        // Stops the loading state first. A registered listener then takes the error in place of
        // the alert; without a listener the alert is shown.
        loadingManager.stopWaitingFor(SERVICE_GET_ACCOUNTS);
        if (onAccountSelectedInterface != null) {
            onAccountSelectedInterface.onGetAccountsError(message, errorObj);
        } else {
            showError();
        }
    }

    /**
     * Shows a two-button alert with the config's empty-chooser message. Retry runs getAccounts
     * again, which restarts the loading wait; the other button goes to the dashboard through
     * MobileApplicationWorkFlow.
     */
    private void showError() {
        AlertButtonClickInterface retryAction = () -> getAccounts();
        AlertButtonClickInterface dashboardAction = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);

        // Skips the alert when an AlertView is already attached to the top activity, so repeated
        // failures don't stack several alerts.
        if (MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().findFragmentByTag(AlertView.TAG) == null) {
            showAlertWithTwoButtons(null, productChooserConfig.getEmptyChooserMessage(),
                    new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction),
                    new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardAction),
                    1, true);
        }
    }

    public ViewGroup getProductChooserContainer() {
        return productChooserLl;
    }

    /**
     * Rebuilds the container so it holds a single row for the given account.
     */
    private void populateView(OtherBanksAccount selectedAccount){
        // Drops the previous row so that only the current account is shown.
        productChooserLl.removeAllViews();
        productChooserLl.invalidate();
        // The whole container is the tap target that opens the selection dialog in onClick.
        productChooserLl.setOnClickListener(this);

        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = vi.inflate(R.layout.include_fragment_product_chooser_child, productChooserLl, false);
        TextView productName = rowView.findViewById(R.id.product_name);
        productName.setText(selectedAccount.getName());
        TextView productNumber = rowView.findViewById(R.id.product_number);
        productNumber.setText(selectedAccount.getIban());
        TextView productBalance = rowView.findViewById(R.id.product_balance);
        TextView productCurrency = rowView.findViewById(R.id.product_currency);
        ImageView currencyLogo = rowView.findViewById(R.id.currency_logo);
        // With no balance the amount shows "-" and the currency text is left as inflated.
        if(selectedAccount.getBalance() != null){

            FormatterClass.formatBalanceTextColor(productBalance, selectedAccount.getBalance().toString(), null, selectedAccount.getCurrency());
            productCurrency.setText(selectedAccount.getCurrency());
        }else{
            productBalance.setText("-");
        }

        // Any exception from the currency logo lookup hides the logo but keeps its space, since
        // INVISIBLE still takes part in layout.
        try{
            currencyLogo.setImageResource(MobileCurrencyUtils.getLogoByCurrency(selectedAccount.getCurrency()));
        }
        catch(Exception ignore){
            currencyLogo.setVisibility(View.INVISIBLE);
        }
        ImageView rightImage = rowView.findViewById(R.id.main_account_icon);
        // The bank logo stays hidden unless the account has a non-empty logo URL.
        rightImage.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(selectedAccount.getBankLogoUrl())) {
            // The transparent resource clears any earlier image before Glide loads the new one.
            // Using the application context ties the load to the application rather than to this
            // fragment.
            rightImage.setImageResource(R.color.transparent);
            rightImage.setVisibility(View.VISIBLE);
            Glide.with(MobileApplicationClass.getInstance().getApplicationContext()).load(selectedAccount.getBankLogoUrl()).into(rightImage);
        }

        TextView transactionDate = rowView.findViewById(R.id.dateTv);
        transactionDate.setVisibility(View.VISIBLE);

        productChooserLl.addView(rowView);
        productChooserLl.invalidate();
    }

    @Override
    public void onClick(View v) {
        // The dialog receives the full list, the bank names and the current index. This fragment
        // is its position listener, so a pick comes back through onItemClickedAccountNumber.
        OtherBanksAccountChooserDialog otherBanksDialog = OtherBanksAccountChooserDialog.showListProductAccounts(dialogTitle, otherBanksAccounts, otherBanksNames, productSelectedIndex);
        otherBanksDialog.setProductListItemPositionInterface(this);
        otherBanksDialog.setToolbarActionInterface(toolbarActionInterface);
        otherBanksDialog.show(getFragmentManager(), TAG);
    }

    @Override
    public void onItemClickedAccountNumber(String productAccountNumber, String productId, boolean statusOfProduct) {
        if (!TextUtils.isEmpty(productAccountNumber)) {
            OtherBanksAccount resultObject = null;

            for (int i = 0; i < otherBanksAccounts.size(); i++) {
                if (otherBanksAccounts.get(i) instanceof OtherBanksAccount && ((OtherBanksAccount)otherBanksAccounts.get(i)).getAccountNumber().equals(productAccountNumber)) {
                    productSelectedIndex = i;
                    resultObject = (OtherBanksAccount) otherBanksAccounts.get(productSelectedIndex);
                    if (onAccountSelectedInterface != null) {
                        onAccountSelectedInterface.onAccountSelected(resultObject);
                    }
                    break;
                }
            }

            if (resultObject != null) {
                populateView(resultObject);
            }
        }
    }

    @Override
    public void onItemClicked(int productChosenIndex) {

    }

    /**
     * Set it before onCreateView to receive the initial selection on the preloaded path, and
     * before the presenter responds on the service path.
     */
    public void setOnAccountSelectedInterface(OnAccountSelectedInterface onAccountSelectedInterface) {
        this.onAccountSelectedInterface = onAccountSelectedInterface;
    }

    public void setToolbarActionInterface(ToolbarActionInterface toolbarActionInterface) {
        this.toolbarActionInterface = toolbarActionInterface;
    }
}
