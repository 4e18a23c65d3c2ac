/*
 * Shows one customer product chosen from the products the user may use, and lets the user switch
 * to another. onCreate reads its arguments, preferably a ProductChooserConfig, and asks
 * ProductsPresenter for products unless the config already carries a list. A non-empty reply is
 * passed to AccountEnablingPresenter with the collected predicates. onGetAccountsEnabledSuccess
 * then filters by currency, sorts, reorders, picks productIndex and calls setProductList.
 * setProductList either hosts a CustomerProductsListFragment or draws a single tappable row that
 * opens ProductChooserDialog. Every selection is reported to ProductChooserInterface (the parent
 * fragment unless one was set) and refreshes the title; adapterList, productIndex and
 * productChooserTitle are the state these steps share.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.network.presenters.AccountEnablingPresenter;
import com.obledor.com.bt.network.views.AccountEnablingView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ProductChooserFragment extends BaseFragment implements
        View.OnClickListener, ProductListItemPositionInterface, AccountEnablingView, ProductsView {

    /**
     * Tags product requests and the pending-task check in showLoading/hideLoading. It is static,
     * so the value written by the most recent onAttach applies to every instance of this fragment.
     */
    public static Integer COMPONENT_TAG = ProductChooserFragment.class.hashCode();
    public static final String HIDE_AMOUNT = "HIDE_AMOUNT";
    public static final String PRODUCT_CURRENCY = "PRODUCT_CURRENCY";
    public static final String PRODUCT_NUMBER = "PRODUCT_NUMBER";
    public static final String PRODUCT_SHOW_TITLE = "PRODUCT_SHOW_TITLE";
    public static final String PRODUCT_STATUS = "PRODUCT_STATUS";
    public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String USE_PHONE_LAYOUT = "USE_PHONE_LAYOUT";
    public static final String SHOW_GENERIC_ERROR = "SHOW_GENERIC_ERROR";
    /**
     * Read into operationsType, which is passed to getAccountsEnabled; the config branch in
     * onCreate overwrites it.
     */
    public static final String MATRIX_OPERATION_TYPE = "MATRIX_OPERATION_TYPE";
    private static final String MATRIX_VALUES = "MATRIX_VALUES";
    private static final String TITLE = "TITLE";
    /**
     * Key under which newInstance stores the ProductChooserConfig parcelable.
     */
    private static final String CONFIG = "CONFIG";
    private static final String TAG = "ProductChooserFragment";
    /**
     * Input pattern for getLoanDate, which converts to day.month.year with dots.
     */
    private static final String LOANS_DATE_PATTERN = "yyyy-MM-dd";

    @InjectPresenter
    ProductsPresenter productsPresenter;

    @InjectPresenter
    AccountEnablingPresenter accountEnablingPresenter;

    private String title;
    protected ViewGroup productChooserLl;
    protected TextView chooserTitle;
    protected String currency;
    /**
     * Integer product type codes; sent with the products request and used by
     * smartProductChooserTitle to pick the header text.
     */
    protected ArrayList<Integer> productType;
    /**
     * Kept after a non-empty products reply so callAccountEnabling can run again from the retry
     * alert without a new products request.
     */
    private List<CustomerProduct> lastResponseCustomerProductsList;
    /**
     * Products currently offered; rebuilt from scratch on each products or accounts-enabled reply,
     * and indexed by productIndex.
     */
    protected ArrayList<CustomerProduct> adapterList;
    private ArrayList<Object> listProducts;
    private List<Object> listProductChooser;
    private ProductChooserFragment.OnProductError onProductError;
    private ProductChooserInterface productChooserInterface;

    protected boolean useListLayout = false;
    /**
     * Index into adapterList of the shown product; -1 means nothing chosen yet, and the title code
     * skips its round-up checks while it is negative.
     */
    protected int productIndex = -1;
    protected ArrayList<Integer> productStatus;
    private String ignoreAccount;
    private List<CustomerProduct> filterCustomerProductsList;
    /**
     * Filters handed to the account-enabling request; filled from the config, the destination list
     * and callAccountEnabling.
     */
    private List<CustomerProductsPredicate> customerProductsPredicates = new ArrayList<>();
    /**
     * Child list shown in list layout; created once by setProductList and not rebuilt afterwards.
     */
    CustomerProductsListFragment fragment;
    private boolean hideAmount = false;
    private boolean hideDate = false;

    private int transactionId = 0;
    private ArrayList<String> destinationAccountNumbers;
    /**
     * Text passed to ProductChooserDialog; while null, getProductChooserTitle derives it from
     * productType.
     */
    private String productChooserTitle;
    /**
     * When false, showError calls onProductError instead of showing the retry alert.
     */
    private boolean showGenericError = true;
    /**
     * Set only when the parent fragment implements BaseView; then loading indicators are delegated
     * to it.
     */
    private BaseView baseView;
    private Integer operationsType;
    private ProductChooserConfig productChooserConfig;
    protected String productNumber;
    protected String productIdSelected;
    protected SuperRelativeLayout fragmentView;
    /**
     * True when the config carries a non-empty product list, which is then shown as is, without
     * any service call.
     */
    private boolean skipCustomerProductsServiceCall;

    /**
     * Stores only the config, so onCreate takes the config branch and every value comes from
     * ProductChooserConfig.
     */
    public static ProductChooserFragment newInstance(ProductChooserConfig productChooserConfig) {
        ProductChooserFragment fragment = new ProductChooserFragment();
        Bundle args = new Bundle();
        args.putParcelable(CONFIG, productChooserConfig);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the initial product. Without ignoreDefaultAccount it takes the first product flagged
     * default, else the first product whose currency equals the config's fallback currency, else
     * 0. Example: [RON, EUR, EUR(default)] gives 2; with no default and fallback EUR it gives 1.
     * An empty list also gives 0.
     */
    private int getDefaultAccountIndex(List<CustomerProduct> customerProducts) {
        if (productChooserConfig.isIgnoreDefaultAccount()) {
            return 0;
        } else {
            for (int j = 0; j < customerProducts.size(); j++) {
                if (customerProducts.get(j).getDefault()) {
                    return j;
                }
            }
            if (!TextUtils.isEmpty(productChooserConfig.getSelectFirstAccountOfCurrencyIfNoMain())) {
                String currencyToSelect = productChooserConfig.getSelectFirstAccountOfCurrencyIfNoMain();
                for (int j = 0; j < customerProducts.size(); j++) {
                    if (customerProducts.get(j).getCurrency().equals(currencyToSelect)) {
                        return j;
                    }
                }
            }
        }
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ProductChooserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is configured and no products request is made.
        if (getArguments() != null) {
            if (getArguments().containsKey(PRODUCT_TYPE)) {
                productType = getArguments().getIntegerArrayList(PRODUCT_TYPE);
            }
            if (getArguments().containsKey(PRODUCT_CURRENCY)) {
                currency = getArguments().getString(PRODUCT_CURRENCY);
            }
            if (getArguments().containsKey(PRODUCT_NUMBER)) {
                productNumber = getArguments().getString(PRODUCT_NUMBER);
            }
            if (getArguments().containsKey(USE_PHONE_LAYOUT)) {
                useListLayout = getArguments().getBoolean(USE_PHONE_LAYOUT);
            }
            if (getArguments().containsKey(PRODUCT_STATUS)) {
                productStatus = getArguments().getIntegerArrayList(PRODUCT_STATUS);
            }
            if (getArguments().containsKey(HIDE_AMOUNT)) {
                hideAmount = getArguments().getBoolean(HIDE_AMOUNT);
            }
            if (getArguments().containsKey(TITLE)) {
                title = getArguments().getString(TITLE);
            }
            if (getArguments().containsKey(SHOW_GENERIC_ERROR)) {
                // The default of true only applies if the stored value is of another type; a
                // stored boolean is used as is.
                showGenericError = getArguments().getBoolean(SHOW_GENERIC_ERROR, true);
            }
            if (getArguments().containsKey("tr_id")) {
                this.transactionId = getArguments().getInt("tr_id");
            }
            if (getArguments().containsKey(MATRIX_OPERATION_TYPE)) {
                this.operationsType = getArguments().getInt(MATRIX_OPERATION_TYPE);
            }
            // Handled after the single keys, so for every field it sets the config wins over them.
            if (getArguments().containsKey(CONFIG)) {
                productChooserConfig = getArguments().getParcelable(CONFIG);
                productType = productChooserConfig.getProductTypes();
                useListLayout = productChooserConfig.isListType();
                productStatus = productChooserConfig.getProductStatus();
                operationsType = productChooserConfig.getTransactionForAccountEnabling();
                currency = productChooserConfig.getCurrencyToShow();
                productNumber = productChooserConfig.getProductNumberSelected();
                productIdSelected = productChooserConfig.getProductIdSelected();
                if (productChooserConfig.getPredicates() != null) {
                    customerProductsPredicates.addAll(productChooserConfig.getPredicates());
                }
                // Ensures showError and onGetAccountsEnabledFailed always have a message to show.
                if (TextUtils.isEmpty(productChooserConfig.getEmptyChooserMessage()))
                    productChooserConfig.setEmptyChooserMessage(getResources().getString(R.string.error_no_products_to_display));
                title = productChooserConfig.getTitle();
                // Runs after the config predicates are added, so the destination predicate is
                // appended after them.
                setDestinationAccountNumbers(productChooserConfig.getDestinationAccountNumbers());
                ignoreAccount = productChooserConfig.getIgnoreAccount();
                productChooserTitle = productChooserConfig.getSelectorTitle();
                hideAmount = productChooserConfig.isHideAmount();
                transactionId = productChooserConfig.getTransactionId();
                // A null or empty preloaded list keeps the normal service flow.
                skipCustomerProductsServiceCall = productChooserConfig.getProductsListWithoutCallingService() != null
                        && !productChooserConfig.getProductsListWithoutCallingService().isEmpty();
            }

            // The request starts here, before onCreateView; its reply reaches onGetProductsSuccess
            // and continues the chain from there.
            if (!skipCustomerProductsServiceCall) {
                ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, productType, productStatus, true, transactionId);
                productsPresenter.getProducts(productsInput);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (!useListLayout) {
            // Phone layout draws one summary row into productChooserLl; list layout hosts the
            // child list in product_chooser_fl.
            fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_product_chooser_phone_layout, container, false);
        } else {
            fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_product_chooser_list, container, false);
        }
        fragmentView.hideLoadingView();
        chooserTitle = fragmentView.findViewById(R.id.chooser_title);
        productChooserLl = fragmentView.findViewById(R.id.product_chooser_ll);
        // A preloaded list skips account enabling, the currency filter, sorting and productNumber
        // matching; only the default index is applied.
        if (skipCustomerProductsServiceCall) {
            adapterList = productChooserConfig.getProductsListWithoutCallingService();
            productIndex = getDefaultAccountIndex(adapterList);
            setProductList();
        }
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume so the header reflects the current selection.
        getProductChooserTitle();
    }

    /**
     * Derives a title from productType only when none was set, then lets an explicit title
     * override the header text. The explicit title is also used for the dialog if nothing else
     * filled productChooserTitle.
     */
    private void getProductChooserTitle() {
        if (productChooserTitle == null && chooserTitle != null && productType != null && !productType.isEmpty())
            smartProductChooserTitle();

        if (!TextUtils.isEmpty(title)) {
            chooserTitle.setText(title);

            if (TextUtils.isEmpty(productChooserTitle)) {
                productChooserTitle = title;
            }
        }
    }

    /**
     * Chooses header text from the requested types. Example: [1, 17] goes to
     * chooserTitleForDeposits, [3, 19] gives the cards text, and [2, 12] falls through to the
     * accounts text. A single type is handled by the switch.
     */
    private void smartProductChooserTitle() {
        if (productType.size() > 1) {
            // Checked before the cards rule, so this exact pair never reaches the generic
            // multi-type branches.
            if (productType.size() == 2 && productType.contains(1) && productType.contains(17)) {
                chooserTitleForDeposits();
            } else if (Arrays.asList(2, 3, 19).containsAll(productType)) {
                chooserTitle.setText(getResources().getString(R.string.product_chooser_my_cards));
                productChooserTitle = getResources().getString(R.string.product_chooser_my_cards);
            } else {
                chooserTitle.setText(getResources().getString(R.string.product_chooser_my_accounts));
                productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
            }
        } else {
            switch (productType.get(0)) {
                case 2:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_cards));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_cards);
                    break;
                case 3:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_cards));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_cards);
                    break;
                case 19:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_cards));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_cards);
                    break;
                case 12:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_loans));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_loans);
                    break;
                case 1:
                    chooserTitleForDeposits();
                    break;
                case 17:
                    chooserTitleForDeposits();
                    break;
                case 18:
                    // The index guard avoids reading adapterList before a product is chosen, since
                    // productIndex is -1 until then.
                    if (productIndex >= 0 && AccountsHelper.isRoundUpAccount(adapterList.get(productIndex))) {
                        chooserTitle.setText(getResources().getString(R.string.round_up_details_chooser_label));
                        productChooserTitle = getResources().getString(R.string.round_up_details_chooser_label);
                    } else {
                        chooserTitle.setText(getResources().getString(R.string.product_chooser_my_accounts));
                        productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
                    }
                    break;
                default:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_accounts));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
                    break;
            }
        }
    }

    private void chooserTitleForDeposits() {
        // Uses the round-up label only when the chosen product passes isRoundUpAccount and is the
        // only product in the list.
        if (productIndex >= 0 && AccountsHelper.isRoundUpAccount(adapterList.get(productIndex)) && adapterList.size() == 1) {
            chooserTitle.setText(getResources().getString(R.string.round_up_details_chooser_label));
            productChooserTitle = getResources().getString(R.string.round_up_details_chooser_label);
        } else {
            chooserTitle.setText(getResources().getString(R.string.product_chooser_my_savings));
            productChooserTitle = getResources().getString(R.string.product_chooser_my_savings);
        }
    }

    /**
     * adapterList is reset before checking the reply, so an empty reply leaves it empty while
     * showError runs.
     */
    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        adapterList = new ArrayList<>();
        List<CustomerProduct> customerProducts = response.getResult().getListCustomerProducts();
        if (customerProducts != null && !customerProducts.isEmpty()) {
            lastResponseCustomerProductsList = customerProducts;
            callAccountEnabling();
        } else {
            showError();
        }
    }

    private void callAccountEnabling() {
        // Keeps only products whose getVisible is true. It is appended on every call, including
        // retries, so the list holds one such predicate per attempt.
        customerProductsPredicates.add(new CustomerProductsPredicate(-1, CustomerProduct::getVisible));
        // The reply arrives in onGetAccountsEnabledSuccess or onGetAccountsEnabledFailed.
        accountEnablingPresenter.getAccountsEnabled(COMPONENT_TAG, operationsType, lastResponseCustomerProductsList, customerProductsPredicates, ignoreAccount);
    }

    /**
     * Exact, case-sensitive currency match; the input order is preserved.
     */
    private List<CustomerProduct> filterByCurrency(List<CustomerProduct> customerProductList) {
        List<CustomerProduct> filteredCustomerProductList = new ArrayList<>();
        for (CustomerProduct customerProduct : customerProductList) {
            if (customerProduct.getCurrency().equals(currency)) {
                filteredCustomerProductList.add(customerProduct);
            }
        }
        return filteredCustomerProductList;
    }

    /**
     * With generic errors on, offers Retry (a fresh products request) or a jump to the dashboard.
     * Otherwise it relies on a listener set through setOnProductErrorListener.
     */
    private void showError() {

        if (showGenericError) {
            AlertButtonClickInterface alertButtonClick = () -> {
                ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, productType, productStatus, true, transactionId);
                // Drops the cached customer-products response before asking again, so the retry is
                // not answered from the cache.
                NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
                productsPresenter.getProducts(productsInput);
            };

            AlertButtonClickInterface goToDashboardActivity = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
            // Skips the alert when the top activity already shows an AlertView, so repeated
            // failures do not stack dialogs.
            if (MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().findFragmentByTag(AlertView.TAG) == null) {
                showAlertWithTwoButtons(null, productChooserConfig.getEmptyChooserMessage(),
                        new AlertButtonObject(getResources().getString(R.string.error_retry), alertButtonClick),
                        new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goToDashboardActivity),
                        1, true);
            }
        } else {
            onProductError.onProductChooserError();
        }
    }

    public ArrayList<CustomerProduct> getCustomerProductsList() {
        return adapterList;
    }

    /**
     * Forces showGenericError on for the duration of the showError call, so a failed request
     * always shows the retry alert. The caller's setting is restored afterwards for later empty
     * results.
     */
    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error) {
        boolean showErrorOption = this.showGenericError;
        showGenericError = true;
        showError();
        showGenericError = showErrorOption;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent becomes the default selection listener unless setProductChooserInterface was
        // called first. The cast assumes the parent implements ProductChooserInterface.
        Fragment parent = getParentFragment();
        if (productChooserInterface == null) {
            productChooserInterface = (ProductChooserInterface) parent;
        }

        if (parent instanceof BaseView) {
            baseView = (BaseView) parent;
        }
        // instanceof also matches subclasses, so any NewGenericInputFragment subclass shares that
        // class's tag instead of its own.
        if (parent instanceof NewGenericInputFragment) {
            COMPONENT_TAG = NewGenericInputFragment.class.hashCode();
        } else {
            COMPONENT_TAG = parent.getClass().hashCode();
        }
    }

    /**
     * Requires productIndex to be a valid position in adapterList; both layouts end by reporting
     * adapterList[productIndex] as selected.
     */
    private void setProductList() {
        if (useListLayout) {
            // Later calls neither rebuild the list nor pass it a new index or list.
            if (fragment == null) {
                fragment = CustomerProductsListFragment.newInstance(false, true, productIndex, adapterList, true);
                fragment.setProductListItemPositionInterface(this);
                fragment.setQuickActionsVisible(false);
                FragmentTransaction trans = getChildFragmentManager().beginTransaction();
                trans.replace(R.id.product_chooser_fl, fragment);
                trans.commit();
            }
        } else {
            if (adapterList.get(productIndex) instanceof CustomerProduct) {
                CustomerProduct customerProduct = (CustomerProduct) adapterList.get(productIndex);
                // Types 1 and 17 take the last branch, which shows the maturity date and
                // getBalance rather than the available balance.
                if ((customerProduct.getType() != 1) && (customerProduct.getType() != 17)) {
                    if ((customerProduct.getType() == 3) || customerProduct.getType() == 19 || customerProduct.getType() == 2) {
                        String starPoints = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "StarPoints");
                        String cardNetwork = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "CARD_NETWORK");
                        String cardProductName = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "CARD_PRODUCT_NAME");
                        // Appending "" turns a missing value into "null", so equals("0") never
                        // receives null; the card counts as enabled only when the status is "0".
                        String cardStatus = getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "BTCardStatus")+"";
                        populateCardView(productChooserLl, customerProduct.getName(), cardProductName, FormatterClass.formatStringToMaskedCardNumber(customerProduct.getDisplayNumber()), customerProduct.getAvaibleBalance(), false, customerProduct.getCurrency(), starPoints, cardNetwork, cardStatus.equals("0"));
                    } else if (customerProduct.getType() == 12) {
                        String date = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "LOAN_NEXT_PAYMENT_DATE");
                        // Type 12 shows the formatted next-payment amount and next-payment date
                        // instead of a balance.
                        populateView(productChooserLl, customerProduct.getName(), customerProduct.getDisplayNumber(), FormatterClass.formatConvertBalance(AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "LOAN_NEXT_PAYMENT_VALUE")), false, customerProduct.getCurrency(), date);
                    } else if (customerProduct.getType() == 18) {
                        // Only type 18 shows the main-account icon in this method; every other
                        // branch passes false.
                        populateView(productChooserLl, customerProduct.getName(), getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN"), customerProduct.getAvaibleBalance(), customerProduct.getDefault(), customerProduct.getCurrency(), null);
                    } else {
                        populateView(productChooserLl, customerProduct.getName(), getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN"), customerProduct.getAvaibleBalance(), false, customerProduct.getCurrency(), null);
                    }
                } else {
                    String date = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE");
                    populateView(productChooserLl, customerProduct.getName(), getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN"), customerProduct.getBalance(), false, customerProduct.getCurrency(), date);
                }
            }

        }
        // Runs in both layouts, so the listener and title are updated even when the child list
        // shows the selection.
        onProductSelected(adapterList.get(productIndex));
    }

    /**
     * Replaces whatever row parent held and makes the whole parent open the chooser dialog through
     * onClick.
     */
    public void populateView(ViewGroup parent, String name, String number, String balance, boolean mainAccount, String currency, String date) {
        parent.removeAllViews();
        parent.invalidate();
        parent.setOnClickListener(this);
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View productChooserChild = vi.inflate(R.layout.include_fragment_product_chooser_child, parent, false);
        ((TextView) productChooserChild.findViewById(R.id.product_name)).setText(name);
        ((TextView) productChooserChild.findViewById(R.id.product_number)).setText(number);

        TextView balanceText = productChooserChild.findViewById(R.id.product_balance);
        TextView currencyText = productChooserChild.findViewById(R.id.product_currency);
        ImageView currencyLogo = productChooserChild.findViewById(R.id.currency_logo);

        // hideAmount hides balance, currency text and currency logo together.
        if (!hideAmount) {
            FormatterClass.formatBalanceTextColor(balanceText, balance, null, currency);
            currencyText.setText(currency);
            currencyLogo.setImageResource(MobileCurrencyUtils.getLogoByCurrency(currency));
        } else {
            balanceText.setVisibility(View.GONE);
            currencyText.setVisibility(View.GONE);
            currencyLogo.setVisibility(View.GONE);
        }
        ImageView mainAccountLogo = productChooserChild.findViewById(R.id.main_account_icon);
        if (mainAccount) {
            mainAccountLogo.setVisibility(View.VISIBLE);
        } else {
            mainAccountLogo.setVisibility(View.GONE);
        }
        TextView tv = productChooserChild.findViewById(R.id.dateTv);

        // An empty date leaves the date view at its layout default; otherwise hideDate decides its
        // visibility.
        if (date != null && !date.isEmpty()) {
            tv.setText(date);
            if (!hideDate) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }

        }
        parent.addView(productChooserChild);
        parent.invalidate();
    }

    /**
     * Same row as populateView, with card product name, masked number, star points and a network
     * logo. The logo depends on the card status and is set even when amounts are hidden.
     */
    public void populateCardView(ViewGroup parent, String name, String cardProduct, String number, String balance, boolean mainAccount, String currency, String starPoints, String cardNetwork, boolean cardStatusEnabled) {
        parent.removeAllViews();
        parent.invalidate();
        parent.setOnClickListener(this);
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View productChooserChild = vi.inflate(R.layout.include_fragment_product_chooser_child, parent, false);
        TextView tv = productChooserChild.findViewById(R.id.product_name);
        tv.setText(name);
        TextView typeOfCard = productChooserChild.findViewById(R.id.product_name_type);
        typeOfCard.setText(cardProduct);
        typeOfCard.setVisibility(View.VISIBLE);

        ((TextView) productChooserChild.findViewById(R.id.product_number)).setText(number);
        TextView balanceText = productChooserChild.findViewById(R.id.product_balance);
        TextView currencyText = productChooserChild.findViewById(R.id.product_currency);
        if (!hideAmount) {
            FormatterClass.formatBalanceTextColor(balanceText, balance, null, currency);
            currencyText.setText(currency);
        } else {
            balanceText.setVisibility(View.GONE);
            currencyText.setVisibility(View.GONE);
        }
        ((ImageView) productChooserChild.findViewById(R.id.currency_logo)).setImageResource(MobileCurrencyUtils.getLogoByCardNetwork(cardNetwork, cardStatusEnabled));
        ImageView mainAccountLogo = productChooserChild.findViewById(R.id.main_account_icon);
        if (mainAccount) {
            mainAccountLogo.setVisibility(View.VISIBLE);
        } else {
            mainAccountLogo.setVisibility(View.GONE);
        }
        // Star points are shown with 2 decimals only when present.
        if (!TextUtils.isEmpty(starPoints)) {
            productChooserChild.findViewById(R.id.starPointTextTv).setVisibility(View.VISIBLE);
            productChooserChild.findViewById(R.id.starPointsTv).setVisibility(View.VISIBLE);
            ((TextView) productChooserChild.findViewById(R.id.starPointsTv)).setText(FormatterClass.formatNumberToDisplayXDecimals(starPoints, 2));
        }
        // A disabled card recolors the balance and the name.
        if (!cardStatusEnabled) {
            balanceText.setTextColor(balanceText.getResources().getColor(R.color.disabled_amount));
            tv.setTextColor(balanceText.getResources().getColor(R.color.generalText));
        }
        parent.addView(productChooserChild);
        parent.invalidate();
    }

    public List<CustomerProductsPredicate> getCustomerProductsPredicates() {
        return customerProductsPredicates;
    }

    /**
     * Replaces the list rather than merging it. Called after onCreate, it discards the config and
     * destination predicates; called before, onCreate adds them into the supplied list.
     */
    public void setCustomerProductsPredicates(List<CustomerProductsPredicate> customerProductsPredicates) {
        this.customerProductsPredicates = customerProductsPredicates;
    }

    public String getIgnoreAccount() {
        return ignoreAccount;
    }

    public void setIgnoreAccount(String ignoreAccount) {
        this.ignoreAccount = ignoreAccount;
    }

    @Override
    public void onClick(View view) {
        // Opens the dialog with the current list, types, index and title on the fragment manager
        // that holds this fragment.
        ProductChooserDialog.showListProduct(adapterList, productType, productIndex, this, productChooserTitle)
                .show(getFragmentManager(), TAG);
    }

    /**
     * Applies an account chosen elsewhere. It matches by display number and, when an id is given,
     * also by id. Example: two products both showing 1234 with ids a and b; id b selects the
     * second, no id selects the first. productIdSelected is stored even when nothing matches.
     */
    @Override
    public void onItemClickedAccountNumber(String accountNumber, String id, boolean defaultIfNotFound) {
        if (getActivity() == null) {
            return;
        }
        this.productIdSelected = id;
        if (!TextUtils.isEmpty(accountNumber) && adapterList != null && !adapterList.isEmpty()) {
            boolean found = false;
            CustomerProduct customerProductSelected = null;
            for (int i = 0; i < adapterList.size(); i++) {
                customerProductSelected = adapterList.get(i);
                if (customerProductSelected.getDisplayNumber().equals(accountNumber)) {
                    if (!TextUtils.isEmpty(productIdSelected)) {
                        if (adapterList.get(i).getId().equals(productIdSelected)) {
                            productIndex = i;
                            onProductSelected(customerProductSelected);
                            found = true;
                            break;
                        }
                    } else {
                        productIndex = i;
                        onProductSelected(customerProductSelected);
                        found = true;
                        break;
                    }
                }
            }

            // customerProductSelected keeps the last product examined even when nothing matched,
            // so found must be checked too.
            if (!useListLayout && found && customerProductSelected != null) {
                if ((customerProductSelected.getType() == 1) || (customerProductSelected.getType() == 17)) {
                    String date = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE");
                    populateView(productChooserLl, customerProductSelected.getName(), getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "IBAN"), customerProductSelected.getBalance(), customerProductSelected.getDefault(), customerProductSelected.getCurrency(),date);
                } else if (customerProductSelected.getType() == 3 || customerProductSelected.getType() == 19) {
                    String starPoints = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "StarPoints");
                    String cardNetwork = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "CARD_NETWORK");
                    String cardProductName = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "CARD_PRODUCT_NAME");
                    String cardStatus = getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "BTCardStatus")+"";
                    populateCardView(productChooserLl, customerProductSelected.getName(),  cardProductName, FormatterClass.formatStringToMaskedCardNumber(customerProductSelected.getDisplayNumber()), customerProductSelected.getAvaibleBalance(), customerProductSelected.getDefault(), customerProductSelected.getCurrency(), starPoints, cardNetwork, cardStatus.equals("0"));

                } else if (customerProductSelected.getType() == 2) {
                    String starPoints = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "StarPoints");
                    String cardNetwork = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "CARD_NETWORK");
                    String cardProductName = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "CARD_PRODUCT_NAME");
                    String cardStatus = getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "BTCardStatus")+"";
                    populateCardView(productChooserLl, customerProductSelected.getName(),  cardProductName, FormatterClass.formatStringToMaskedCardNumber(customerProductSelected.getDisplayNumber()), customerProductSelected.getAvaibleBalance(), customerProductSelected.getDefault(), customerProductSelected.getCurrency(), starPoints, cardNetwork, cardStatus.equals("0"));
                } else if (customerProductSelected.getType() == 12) {
                    String date = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "LOAN_NEXT_PAYMENT_DATE");
                    // Unlike setProductList, type 12 is drawn here with getNumber and the
                    // available balance prefixed by a minus sign.
                    populateView(productChooserLl, customerProductSelected.getName(), customerProductSelected.getNumber(), "-" + customerProductSelected.getAvaibleBalance(), customerProductSelected.getDefault(), customerProductSelected.getCurrency(), date);
                } else {
                    populateView(productChooserLl, customerProductSelected.getName(), getValuefromExtendedPropertiesDefaultName(customerProductSelected.getExtendedProperties(), "IBAN"), customerProductSelected.getAvaibleBalance(), customerProductSelected.getDefault(), customerProductSelected.getCurrency(),null);
                }
            } else {
                // Re-reports the current product only when asked to, when nothing matched and when
                // a product was already chosen.
                if (defaultIfNotFound && !found && productIndex >= 0) {
                    onProductSelected(adapterList.get(productIndex));
                }
            }
        }
    }

    /**
     * Same as onItemClickedAccountNumber, for callers choosing a favourite account.
     */
    public void setFavouriteClickedAccountNumber(String accountNumber, String id, boolean defaultIfNotFound) {
        onItemClickedAccountNumber(accountNumber, id, defaultIfNotFound);
    }

    public ProductChooserInterface getProductChooserInterface() {
        return productChooserInterface;
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }


    public void setOnProductErrorListener(ProductChooserFragment.OnProductError onError) {
        this.onProductError = onError;
    }

    /**
     * Clearing productChooserTitle before recomputing lets the header follow the new product, for
     * example switching to the round-up label. An exception from the listener or the title update
     * is only logged and does not propagate.
     */
    protected void onProductSelected(Object product) {
        try {
            if (productChooserInterface != null) {
                productChooserInterface.onProductSelected(product);
            }
            productChooserTitle = null;
            getProductChooserTitle();
        } catch (Exception e) {
            Logger.t(TAG).e("Error casting product chooser interface");
        }
    }

    @Override
    public void onItemClicked(int position) {

    }

    @Override
    public void showLoading() {
        // When a parent BaseView exists, it is toggled only if no tasks tagged COMPONENT_TAG are
        // pending.
        if (baseView != null) {
            if (!BaseModel.existPendingTasks(COMPONENT_TAG)) {
                baseView.showLoading();
            }
        } else {
            showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (baseView != null) {
            if (!BaseModel.existPendingTasks(COMPONENT_TAG)) {
                baseView.hideLoading();
            }
        } else {
            hideLoadingView();
        }
    }

    /**
     * Order of steps: currency filter, natural sort of CustomerProduct, optional reordering by
     * destination, matching productNumber, then the default index.
     */
    @Override
    public void onGetAccountsEnabledSuccess(List<CustomerProduct> accountsEnabledList) {
        adapterList = new ArrayList<>();
        if (accountsEnabledList != null && !accountsEnabledList.isEmpty()) {
            if (currency != null && !currency.isEmpty()) {
                accountsEnabledList = filterByCurrency(accountsEnabledList);
            }
            Collections.sort(accountsEnabledList);
            accountsEnabledList = orderCustomerProductsAsDestinationAccountOrder(accountsEnabledList);
            // Matches productNumber against the display number or, ignoring case, the IBAN,
            // narrowed by productIdSelected when one is set. Example: the IBAN of the second
            // product gives index 1.
            if (productNumber != null && !productNumber.isEmpty()) {
                for (int i = 0; i < accountsEnabledList.size(); i++) {

                    if (accountsEnabledList.get(i).getDisplayNumber().equals(productNumber) || AccountsHelper.getValuefromExtendedPropertiesDefaultName(accountsEnabledList.get(i).getExtendedProperties(), "IBAN").equalsIgnoreCase(productNumber)) {
                        if (TextUtils.isEmpty(productIdSelected) || accountsEnabledList.get(i).getId().equals(productIdSelected)) {
                            productIndex = i;
                            break;
                        }
                    }
                }
            }
            // An index set earlier, by a match or a previous selection, is kept; only -1 falls
            // back to getDefaultAccountIndex.
            productIndex = productIndex == -1 ? getDefaultAccountIndex(accountsEnabledList) : productIndex;
            adapterList = new ArrayList<>(accountsEnabledList);
            // The list can still be empty here after the currency filter or the destination
            // reordering.
            if (adapterList.isEmpty()) {
                showError();
            } else {
                setProductList();
            }
        } else {
            showError();
        }
    }

    /**
     * When enabled and destinations are known, returns products in destination order and drops
     * unlisted ones. Example: destinations [b, a] and products [a, b, c] give [b, a]. A repeated
     * id adds the same product twice.
     */
    private List<CustomerProduct> orderCustomerProductsAsDestinationAccountOrder(List<CustomerProduct> customerProductList) {
        if (productChooserConfig.isOrderProductsAsAccountEnablingDestination() &&
                destinationAccountNumbers != null) {
            List<CustomerProduct> customerProductsForDestination = new ArrayList<>();
            for (String id : destinationAccountNumbers) {
                for (CustomerProduct customerProduct : customerProductList) {
                    if (id.equals(customerProduct.getId())) {
                        customerProductsForDestination.add(customerProduct);
                        break;
                    }
                }
            }
            return customerProductsForDestination;
        }
        return customerProductList;
    }

    @Override
    public void onGetAccountsEnabledFailed(String message) {
        if (MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().findFragmentByTag(AlertView.TAG) == null) {
            // The retry reruns callAccountEnabling on the stored products list, without a new
            // products request.
            showAlertOfRetry(productChooserConfig.getEmptyChooserMessage(), this::callAccountEnabling);
        }
    }

    public ArrayList<String> getDestinations(String accountNumber) {
        // Looks up the presenter's destination account numbers for this account.
        return (ArrayList<String>) accountEnablingPresenter.getDestinationTransactionalAccountNumbersList().get(accountNumber);
    }

    private void setDestinationAccountNumbers(ArrayList<String> destinationAccountNumbers) {
        this.destinationAccountNumbers = destinationAccountNumbers;
        if (destinationAccountNumbers != null)
            customerProductsPredicates.add(new CustomerProductsPredicate(-1, customerProduct -> destinationAccountNumbers.contains(customerProduct.getId())));
    }

    /**
     * Called by showError when showGenericError is false.
     */
    public interface OnProductError {
        void onProductChooserError();
    }

    public void hideDateField(Boolean bool) {
        // populateView reads this flag the next time it draws a row.
        hideDate = bool;
        try {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View productChooserChild = vi.inflate(R.layout.include_fragment_product_chooser_child, productChooserLl, false);
            if (productChooserChild != null) {
                TextView tv = productChooserChild.findViewById(R.id.dateTv);
                if (tv != null) {
                    if (!hideDate) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getLoanDate(String date) {
        // Converts from yyyy-MM-dd to dd.MM.yyyy through DateUtils.
        return DateUtils.formatDate(date, LOANS_DATE_PATTERN, "dd.MM.yyyy");
    }

    public void setChooserTitle(TextView chooserTitle) {
        // Redirects where getProductChooserTitle and the smart title write their text.
        this.chooserTitle = chooserTitle;
    }

    public void setProductChooserTitle(String productChooserTitle) {
        // Any non-null value stops smartProductChooserTitle, until onProductSelected clears it
        // again.
        this.productChooserTitle = productChooserTitle;
    }

}
