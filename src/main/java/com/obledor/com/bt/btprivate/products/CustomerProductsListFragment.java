/*
 * Shows the customer's products in a RecyclerView, used as a standalone product screen, a
 * dashboard block or a chooser with a search box. onCreateView reads arguments and page data into
 * fields. Unless a product list came in the arguments, onActivityCreated then asks
 * ProductsPresenter for products, and DepositsTotalizerPresenter for deposit totals when the types
 * include 1 and 17. onGetProductsSuccess filters and sorts the result into
 * responseCustomerProducts and calls formatListView, which builds the adapter once; the search
 * watcher later swaps filtered lists into that adapter. Item clicks go to an optional
 * ProductListItemPositionInterface set by the host.
 */
package com.obledor.com.bt.btprivate.products;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ContentImage;
import com.obledor.android.core.model.network.objects.generic.ContentUrl;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.products.CustomerProductsAdapter;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;
import com.obledor.com.bt.network.presenters.DepositsTotalizerPresenter;
import com.obledor.com.bt.network.views.DepositsTotalizerView;
import com.obledor.com.bt.objects.CustomerProductToCreation;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class CustomerProductsListFragment extends BaseFragment implements ProductsView, CustomerProductsAdapter.CustomerProductsAdapterHeaderClick, ProductListItemPositionInterface, BaseFragmentNavigationInterface, DepositsTotalizerView {

    public static final String TAG = "CustomerProductsListFragment";

    public static final String PRODUCT_TYPES = "productTypes";
    public static final String PRODUCT_PAGE_TITLE = "productPageTitle";
    public static final String PRODUCT_SHOW_CREATE_PRODUCT = "productCreateShowing";
    public static final String PRODUCT_SHOW_SECTIONS = "productSections";
    /**
     * The class hash is static, so every instance shares this tag; it labels this screen's
     * requests and lets onCreateView check for pending ones.
     */
    private static final Integer COMPONENT_TAG = CustomerProductsListFragment.class.hashCode();
    private static final String IS_DASHBOARD = "isDashbooard";
    private static final String IS_PRODUCT_CHOOSER = "isProductChooser";
    private static final String SELECTED_ACCOUNT_INDEX = "selectedIndex";
    private static final String SHOW_SEARCH = "showSearch";
    private static final String PRODUCT_LIST = "productList";
    /**
     * Package-visible so the presenter binder can assign it directly.
     */
    @InjectPresenter
    ProductsPresenter productsPresenter;
    /**
     * Optional host callback; while it is null, item clicks are dropped.
     */
    ProductListItemPositionInterface productListItemPositionInterface;
    @BindView(R.id.customer_products_rv)
    RecyclerView customerProductsRv;
    @InjectPresenter
    DepositsTotalizerPresenter depositsTotalizerPresenter;
    @BindView(R.id.deposits_info_single_tv)
    TextView depositsInfoSingleTv;
    @BindView(R.id.deposits_info_ll)
    LinearLayout depositsInfoLl;
    @BindView(R.id.deposits_info_multi_ll)
    LinearLayout depositsInfoMultiLl;
    @BindView(R.id.horizontal_divider_view2)
    View horizontalDividerView2;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private SuperRelativeLayout fragmentView;
    private CustomerProductsAdapter adapter;
    private Unbinder unbinder;
    private int selectedIndex;
    private boolean isDashboard = false;
    private boolean showSearch = false;
    private boolean serviceError = false;
    private boolean showCreateProduct = false;
    /**
     * Read in onCreateView and showFloatingButton, so setQuickActionsVisible must be called before
     * the view is created to affect the initial button state.
     */
    private boolean isQuickActionsVisible = true;
    /**
     * Stays null until the first text change; once set, formatListView prefers it over
     * responseCustomerProducts when reattaching the adapter.
     */
    private ArrayList<CustomerProduct> searchCustomerProducts;
    private ArrayList<Integer> prodTypes;
    private EditText productChooserSearchEt;
    private String pageTitle;
    /**
     * Passed to MoreMenuFragment on back; loadToolBar switches it between "More" and "Products".
     */
    private String backOption = "Products";

    /**
     * Set true only by loadToolBar when there is no page title, and handed to the adapter only
     * when formatListView first builds it.
     */
    private boolean isAllProducts;
    private boolean isProductChooser;


    /**
     * The full list that search filters. It is replaced from the arguments in onCreateView and by
     * every successful fetch.
     */
    private ArrayList<CustomerProduct> responseCustomerProducts = new ArrayList<>();

    /**
     * Defaults to all product types; the PRODUCT_SHOW_SECTIONS page data can narrow it.
     * onGetProductsSuccess drops products whose type is not in it.
     */
    private List<Integer> listOfSections = AccountsHelper.getAllProdTypes();


    public CustomerProductsListFragment() {
        // Required empty public constructor
    }

    public static CustomerProductsListFragment newInstance() {

        return new CustomerProductsListFragment();
    }

    public static CustomerProductsListFragment newInstance(ArrayList<Integer> types) {
        CustomerProductsListFragment fragment = new CustomerProductsListFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList(PRODUCT_TYPES, types);
        fragment.setArguments(args);
        return fragment;
    }

    public static CustomerProductsListFragment newInstance(boolean isDashboard){
        CustomerProductsListFragment fragment = new CustomerProductsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DASHBOARD,isDashboard);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Chooser variant that passes an already loaded list, so onActivityCreated formats it at once
     * without a fetch. selectedIndex is handed on to the adapter.
     */
    public static CustomerProductsListFragment newInstance(boolean isDashboard, boolean isProductChooser, int selectedIndex, ArrayList<CustomerProduct> accounts, boolean showSearch){
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DASHBOARD,isDashboard);
        bundle.putBoolean(IS_PRODUCT_CHOOSER,isProductChooser);
        bundle.putInt(SELECTED_ACCOUNT_INDEX,selectedIndex);
        bundle.putInt(SELECTED_ACCOUNT_INDEX,selectedIndex);
        bundle.putSerializable(PRODUCT_LIST, accounts);
        bundle.putBoolean(SHOW_SEARCH, showSearch);
        CustomerProductsListFragment fragment = new CustomerProductsListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customer_products, container, false);
        // The unbinder is kept so onDestroyView can release these view bindings.
        unbinder = ButterKnife.bind(this, fragmentView);

        // If requests tagged with COMPONENT_TAG are still pending, the loading view is shown at
        // once.
        if (BaseModel.existPendingTasks(COMPONENT_TAG)) {
            showLoading();
        }

        if (getArguments() != null) {
            isDashboard = getArguments().getBoolean(IS_DASHBOARD);
            isProductChooser = getArguments().getBoolean(IS_PRODUCT_CHOOSER, false);
            selectedIndex = getArguments().getInt(SELECTED_ACCOUNT_INDEX, 0);
            // When arguments exist without PRODUCT_LIST, this becomes null, which
            // onActivityCreated treats like an empty list and fetches.
            responseCustomerProducts = (ArrayList<CustomerProduct>) getArguments().getSerializable(PRODUCT_LIST);
            showSearch = getArguments().getBoolean(SHOW_SEARCH);

        }

        // prodTypes and the title come from page data, not from the arguments. The casts assume
        // the sender stored an ArrayList of Integer and a String under these keys.
        PageData pageData = this.getPageData();
        if (pageData != null) {
            HashMap<String, Object> pageDataOtherData = pageData.getOtherData();
            if (pageDataOtherData != null) {
                this.prodTypes = (ArrayList<Integer>) pageDataOtherData.get(PRODUCT_TYPES);
                this.pageTitle = (String) pageDataOtherData.get(PRODUCT_PAGE_TITLE);

                if (pageDataOtherData.containsKey(PRODUCT_SHOW_CREATE_PRODUCT)) {
                    // The cast unboxes the value, so the key must map to a non-null Boolean;
                    // containsKey does not guard against a stored null.
                    this.showCreateProduct = (boolean) pageDataOtherData.get(PRODUCT_SHOW_CREATE_PRODUCT);
                }
                if(pageDataOtherData.containsKey(PRODUCT_SHOW_SECTIONS)){
                    this.listOfSections = (List<Integer>) pageDataOtherData.get(PRODUCT_SHOW_SECTIONS);
                }
            }
        }

        // Looked up by id rather than through ButterKnife; it must exist in the layout, because
        // both branches below call setVisibility on it.
        ConstraintLayout searchLayoutLl = fragmentView.findViewById(R.id.search_layout_ll);

        if (showSearch) {
            searchLayoutLl.setVisibility(View.VISIBLE);

            productChooserSearchEt = fragmentView.findViewById(R.id.product_chooser_search_et);
            ImageView searchImg = fragmentView.findViewById(R.id.search_iv);

            if (searchImg != null) {
                // Enlarges the icon's touch target within the search layout; tapping the icon
                // opens the soft keyboard on the search field.
                UiUtils.expandTapArea(searchLayoutLl, searchImg);
                searchImg.setOnClickListener(v -> {

                    KeyboardUtils.showSoftKeyboard(productChooserSearchEt);
                });
            }
            // The field starts without focus, so the keyboard opens only through the icon or a tap
            // on the field.
            productChooserSearchEt.clearFocus();

            // Search filtering is wired up only in this mode.
            searchTextChangeListener();

        } else
            searchLayoutLl.setVisibility(View.GONE);

        customerProductsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off through both ViewCompat and the view itself, so the list
        // does not take part in nested scrolling with an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(customerProductsRv, false);
        customerProductsRv.setNestedScrollingEnabled(false);

        if (!isQuickActionsVisible) {
            fragmentView.findViewById(R.id.floatingActionButton).setVisibility(View.GONE);
        } else {
            fragmentView.findViewById(R.id.floatingActionButton).setOnClickListener(v -> {
                // When prodTypes is set, the menu options are limited to those types; otherwise
                // options for all products are used.
                FabMenuDialog fabMenuDialog = FabMenuDialog.newInstance(prodTypes != null ? NavigationDrawerObject.generateMyProductsFabMenuOptions(prodTypes) : NavigationDrawerObject.generateAllMyProductsFabMenuOptions());
                fabMenuDialog.show(getFragmentManager(), "fabMenu");
            });
        }

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadToolBar();
    }

    /**
     * Runs on every resume and again from onFragmentBackToTop, and only on the standalone screen.
     * Without a page title it shows the generic title, makes back lead to "More" and marks the
     * list as all products; with a title it shows that title and makes back lead to "Products".
     */
    private void loadToolBar() {
        if (!isProductChooser && !isDashboard) {
            if (TextUtils.isEmpty(pageTitle)) {
                setActionBarTitle(getString(R.string.main_menu_my_products));
                backOption = "More";
                isAllProducts = true;
            } else {
                setActionBarTitle(pageTitle);
                backOption = "Products";
            }
            formatToolbarIcons();
            showToolbarBackArrow(() -> {
                // The activity check matters because onBackPressed casts getActivity to
                // BaseActivity.
                if (getActivity() != null) {
                    onBackPressed();
                }
            });
        }
    }

    public boolean isQuickActionsVisible() {
        return isQuickActionsVisible;
    }

    /**
     * A later call takes effect only at the next showFloatingButton call.
     */
    public void setQuickActionsVisible(boolean quickActionsVisible) {
        isQuickActionsVisible = quickActionsVisible;
    }

    private void searchTextChangeListener() {

        productChooserSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The result is rebuilt from the full list on every edit, so deleting characters
                // widens it again, and empty text restores every product. The checks run in order
                // and the first match adds the product once, so no product appears twice. For
                // example, the query "eur" matches currency "EUR" through lowercasing, while the
                // display number comparison is case-sensitive.
                searchCustomerProducts = new ArrayList<>();
                for (CustomerProduct p : responseCustomerProducts) {

                    if (!StringUtils.isEmpty(editable)) {

                        if (p.getDisplayNumber() != null && p.getDisplayNumber().contains(editable.toString())) {
                            searchCustomerProducts.add(p);
                        } else if (p.getName() != null && p.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchCustomerProducts.add(p);
                        } else if (p.getCurrency() != null && p.getCurrency().toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchCustomerProducts.add(p);
                        } else if (p.getAvaibleBalance() != null && FormatterClass.formatNumberToDisplay(p.getAvaibleBalance().toLowerCase()).contains(editable.toString().toLowerCase())) {
                            searchCustomerProducts.add(p);
                        } else if (getValuefromExtendedPropertiesDefaultName(p.getExtendedProperties(), "IBAN") != null &&
                                getValuefromExtendedPropertiesDefaultName(p.getExtendedProperties(), "IBAN").toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchCustomerProducts.add(p);
                        }

                    } else {
                        searchCustomerProducts.add(p);
                    }
                }
                // Sorting uses CustomerProduct's natural order, the same order
                // onGetProductsSuccess applies, so results keep their relative order.
                Collections.sort(searchCustomerProducts);
                // Relies on the adapter that formatListView created.
                adapter.setCustomerProductsList(searchCustomerProducts);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The retained instance keeps the adapter and product lists across activity recreation,
        // which is why formatListView's second branch reattaches the existing adapter to the new
        // RecyclerView.
        setRetainInstance(true);
        // Products passed in the arguments are shown without any network call, and the deposit
        // views are left untouched. Otherwise products are fetched, and the deposit panel is
        // either requested or hidden.
        if (responseCustomerProducts == null || responseCustomerProducts.isEmpty()) {
            // The retry in onGetProductsFailed builds the same request, filtered by prodTypes,
            // which is null when page data gives none.
            ProductsInput input = new ProductsInput(COMPONENT_TAG, null, prodTypes, null, true, 0);
            productsPresenter.getProducts(input);
            if (isDepositsList()) {
                depositsTotalizerPresenter.getDepositsTotalizer(COMPONENT_TAG);
            } else {
                depositsInfoLl.setVisibility(View.GONE);
                horizontalDividerView2.setVisibility(View.GONE);
            }
        } else {
            formatListView();
        }

    }

    /**
     * Both types must be present: [1, 17, 18] gives true, [1] gives false, and null gives false.
     */
    private boolean isDepositsList() {
        if (prodTypes != null && prodTypes.contains(1) && prodTypes.contains(17)) {
            return true;
        }

        return false;
    }

    @Override
    public void onGetDepositsTotalizerSuccess(DepositsTotalizerResponse value) {

        // One item fills the single text view and hides the multi layout. More than one item gives
        // one generated TextView per item. A null or empty list hides the panel and its divider.
        if (value.getResult().getItems() != null && value.getResult().getItems().size() == 1) {
            DepositsTotalizerResponse.ItemProductsTotalizer item = value.getResult().getItems().get(0);

            setDepositInfoTvText(depositsInfoSingleTv, item, R.string.deposits_info_single_more,
                    R.string.deposits_info_single_one, true);

            depositsInfoLl.setVisibility(View.VISIBLE);
            depositsInfoSingleTv.setVisibility(View.VISIBLE);
            horizontalDividerView2.setVisibility(View.VISIBLE);

            depositsInfoMultiLl.setVisibility(View.GONE);

        } else if (value.getResult().getItems() != null && value.getResult().getItems().size() > 1) {
            // Clearing first keeps repeated callbacks from stacking duplicate rows.
            depositsInfoMultiLl.removeAllViews();

            for (DepositsTotalizerResponse.ItemProductsTotalizer item : value.getResult().getItems()) {

                TextView depositsTv = new TextView(getActivity());
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. A 10 dp bottom margin
                // separates rows and is skipped when no activity is attached.
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(-1, -2);
                if (getActivity() != null) {
                    textViewParams.setMargins(0, 0, 0, UnitConverterClass.convertDpToPx(10, getActivity()));
                }
                depositsTv.setLayoutParams(textViewParams);

                setDepositInfoTvText(depositsTv, item, R.string.deposits_info_multi_more,
                        R.string.deposits_info_multi_one, false);

                depositsInfoMultiLl.addView(depositsTv);
            }

            depositsInfoLl.setVisibility(View.VISIBLE);
            depositsInfoSingleTv.setVisibility(View.GONE);
            horizontalDividerView2.setVisibility(View.VISIBLE);
            depositsInfoMultiLl.setVisibility(View.VISIBLE);

        } else {
            depositsInfoLl.setVisibility(View.GONE);
            horizontalDividerView2.setVisibility(View.GONE);
        }
    }

    private void setDepositInfoTvText(TextView depositsTv, DepositsTotalizerResponse.ItemProductsTotalizer item,
                                      int moreString, int oneString, boolean isSingle) {
        String resultString;

        // Resources come from the application's top activity rather than from this fragment's
        // context.
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();

        // The formatted amount is used both in the text and in the bold target below, so both see
        // the same string.
        String depositsValue = FormatterClass.formatAmount(item.getAmount().toString(), item.getCurrency());

        // Argument order per case: single with several items gets total, amount, currency; single
        // with one item gets amount, currency; multi adds the currency in front of amount and
        // currency. For example, single with total 3 formats moreString with "3", the amount and
        // the currency. The string resources must take their arguments in these orders.
        if (isSingle) {
            if (item.getTotal().intValue() > 1) {
                resultString = String.format(res.getString(moreString), item.getTotal().toString(),
                        depositsValue, item.getCurrency());
            } else {
                resultString = String.format(res.getString(oneString), depositsValue, item.getCurrency());
            }
        } else {
            if (item.getTotal().intValue() > 1) {
                resultString = String.format(res.getString(moreString), item.getTotal().toString(),
                        item.getCurrency(), depositsValue, item.getCurrency());
            } else {
                resultString = String.format(res.getString(oneString), item.getCurrency(),
                        depositsValue, item.getCurrency());
            }
        }

        // The bold target is the amount, one space and the currency.
        depositsTv.setText(TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils
                .getSpannableString(resultString), depositsValue + " " + item.getCurrency()));
    }

    @Override
    public void onGetDepositsTotalizerFailed(String msg, ErrorObj errorObj) {
        // Only the deposit panel is hidden; the products list is unaffected.
        depositsInfoLl.setVisibility(View.GONE);
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();

        if (getActivity() == null) return;

        // The favourites icon lives in the activity's toolbar, so it can be reached only while an
        // activity is attached.
        getActivity().findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
    }

    // Merges equivalent product types (1/17 and 2/3) and drops duplicates
    private ArrayList<Integer> getTypesFiltred(ArrayList<Integer> types){
        // Keeps first-appearance order; for example [17, 1, 3, 2, 18] becomes [1, 2, 18]. The
        // inner scan is linear over the result.
        ArrayList<Integer> list = new ArrayList<Integer>();
        for(Integer type : types){
            if(type == 1 || type == 17){
                type = 1;
            }
            if(type == 2 || type == 3){
                type = 2;
            }

            boolean isToAdd = true;
            for(int j = list.size() - 1; j>=0; j--){
                if(list.get(j).intValue() == type.intValue()){
                    isToAdd = false;
                    break;
                }
            }
            if(isToAdd){
                list.add(type);
            }
        }
        return  list;
    }

    /**
     * The first call builds the adapter from the products, then adds create-product rows after
     * them when enabled. Later calls reattach the adapter and give it the current search result,
     * or every product when no search has run.
     */
    private void formatListView() {
        // The adapter is built once. values is a raw list because it mixes CustomerProduct entries
        // with CustomerProductToCreation rows.
        if (adapter == null) {
            ArrayList values = new ArrayList<>(responseCustomerProducts);
            if (showCreateProduct && prodTypes != null) {

                // Only types 18, 1, 2 and 12 produce a create row, placed after the products in
                // filtered order; any other type gives no row.
                for (Integer type : getTypesFiltred(prodTypes)) {
                    ResponseContent.ResponseContentResult placeHolder = null;
                    if (type == 18) {
                        // emptyContentPlaceHolder substitutes blank content when the helper
                        // returns null, so the getters below have an object to read.
                        placeHolder = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getAccountEmptyContent());
                    } else if (type == 1 || type == 17) {
                        placeHolder = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getDepositEmptyContent());
                    } else if (type == 2 || type == 3) {
                        placeHolder = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getCardEmptyContent());
                    } else if (type == 12) {
                        placeHolder = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getLoanEmptyContent());
                    }

                    if (placeHolder != null) {
                        CustomerProductToCreation customerProductToCreation = new CustomerProductToCreation(
                                type,
                                placeHolder.getValueAsText(),
                                placeHolder.getTitle(),
                                UmbracoUtils.getUmbracoImage(placeHolder.getContentImage()));

                        values.add(customerProductToCreation);
                    }
                }

            } else if (showCreateProduct) {

                // Without prodTypes there are four fixed rows in this order: 18, 1, 2, 12. These
                // rows take their text from getDescription, where the typed branch uses
                // getValueAsText.
                ResponseContent.ResponseContentResult placeHolder = emptyContentPlaceHolder(emptyContentPlaceHolder(ProductsEmptyInfoHelper.getAccountEmptyContent()));
                CustomerProductToCreation customerProductToCreation = new CustomerProductToCreation(
                        18,
                        placeHolder.getDescription(),
                        placeHolder.getTitle(),
                        UmbracoUtils.getUmbracoImage(placeHolder.getContentImage()));
                values.add(customerProductToCreation);

                placeHolder = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getDepositEmptyContent());
                customerProductToCreation = new CustomerProductToCreation(
                        1,
                        placeHolder.getDescription(),
                        placeHolder.getTitle(),
                        UmbracoUtils.getUmbracoImage(placeHolder.getContentImage()));
                values.add(customerProductToCreation);

                placeHolder = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getCardEmptyContent());
                customerProductToCreation = new CustomerProductToCreation(
                        2,
                        placeHolder.getDescription(),
                        placeHolder.getTitle(),
                        UmbracoUtils.getUmbracoImage(placeHolder.getContentImage()));
                values.add(customerProductToCreation);

                placeHolder = emptyContentPlaceHolder(ProductsEmptyInfoHelper.getLoanEmptyContent());
                customerProductToCreation = new CustomerProductToCreation(
                        12,
                        placeHolder.getDescription(),
                        placeHolder.getTitle(),
                        UmbracoUtils.getUmbracoImage(placeHolder.getContentImage()));
                values.add(customerProductToCreation);


            }

            // The cast requires the host activity to be a BaseActivity. Stable ids are turned on
            // before the adapter is attached.
            adapter = new CustomerProductsAdapter((BaseActivity) getActivity(), R.layout.adapter_products, values, this, productListItemPositionInterface, isProductChooser, selectedIndex, isDashboard, showCreateProduct);
            adapter.isAllProducts(isAllProducts);
            adapter.setHasStableIds(true);
            customerProductsRv.setAdapter(adapter);

        } else {
            // Reattaches to the RecyclerView of a recreated view. The data shown is the search
            // result if a search has run, otherwise the full list.
            customerProductsRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ArrayList listBaseCusProd = new ArrayList<>(searchCustomerProducts != null ? searchCustomerProducts : responseCustomerProducts);
            adapter.changeProductsData(listBaseCusProd);
        }

    }



    private ResponseContent.ResponseContentResult emptyContentPlaceHolder(ResponseContent.ResponseContentResult contentResult) {
        // Returns the given content, or, for null, content whose strings are all empty with a null
        // last field, so titles and texts come out empty rather than null.
        return (contentResult != null) ? contentResult : new ResponseContent.ResponseContentResult("", "", "", "", "", "", new ContentImage("", "", new ContentUrl("", "", "")), null);
    }

    @Override
    public void expand(int position) {
    }

    @Override
    public void collapse(int position) {
        // Only collapsing the first item scrolls the list back to the top.
        if (position == 0) {
            customerProductsRv.scrollToPosition(position);
        }
    }


    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        // Clearing the flag disarms the retry tap listener set in onGetProductsFailed.
        serviceError = false;
        ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
        // Types 2 and 3 are filtered by the AccountsHelper card predicate; the predicate under key
        // -1 requires a visible product whose type is in listOfSections.
        predicates.add(new CustomerProductsPredicate(2, AccountsHelper.getPredicateCardActiveOrBlocked()));
        predicates.add(new CustomerProductsPredicate(3, AccountsHelper.getPredicateCardActiveOrBlocked()));
        predicates.add(new CustomerProductsPredicate(-1, customerProduct -> customerProduct.getVisible() && listOfSections.contains(customerProduct.getType())));
        responseCustomerProducts = new ArrayList<>();
        responseCustomerProducts.addAll(AccountsHelper.getValidCustomerProducts(response.getResult().getListCustomerProducts(), predicates));
        if (responseCustomerProducts != null) {
            showFloatingButton(true);
            // The floating button is shown only when at least one product remains after filtering.
            if (responseCustomerProducts.size() == 0) {
                showFloatingButton(false);
            }
            Collections.sort(responseCustomerProducts);
            formatListView();
            // The loading view is hidden 3 seconds after the list is built.
            forceHideLoading();
        } else {
            showWarningMessage(fragmentView, getResources().getString(R.string.error_no_data_to_display));
            showFloatingButton(false);
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error) {
        // Setting the flag arms the retry listener on the whole fragment view.
        serviceError = true;
        emptyView.setVisibility(View.VISIBLE);
        showWarningMessage(fragmentView, getResources().getString(R.string.error_generic_server_error_message));

        // Tapping the view retries the request after a failure
        fragmentView.setOnClickListener(v -> {
            // The guard keeps taps after a later success from fetching again, since success clears
            // the flag.
            if (serviceError) {
                ProductsInput input = new ProductsInput(COMPONENT_TAG, null, prodTypes, null, true, 0);
                productsPresenter.getProducts(input);
                fragmentView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    void showFloatingButton(boolean show) {
        // A hidden quick-actions setting overrides show.
        if (!isQuickActionsVisible) {
            fragmentView.findViewById(R.id.floatingActionButton).setVisibility(View.GONE);
            return;
        } else if (show) {
            fragmentView.findViewById(R.id.floatingActionButton).setVisibility(View.VISIBLE);
        } else {
            fragmentView.findViewById(R.id.floatingActionButton).setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onItemClicked(int selectedIndex) {
        if (productListItemPositionInterface != null) {
            productListItemPositionInterface.onItemClicked(selectedIndex);
        }
    }

    @Override
    public void onItemClickedAccountNumber(String fullAccountNumber, String iban, boolean isSelected) {

        // The flag passed on is always false, whatever isSelected holds.
        if (productListItemPositionInterface != null) {
            productListItemPositionInterface.onItemClickedAccountNumber(fullAccountNumber, iban, false);
        }
    }

    public void setProductListItemPositionInterface(ProductListItemPositionInterface productListItemPositionInterface) {
        this.productListItemPositionInterface = productListItemPositionInterface;
    }

    private void forceHideLoading() {
        Handler handler = new Handler();
        // hideLoading runs 3000 ms after the call, through a Handler on the calling thread's
        // looper.
        handler.postDelayed(this::hideLoading, 3000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is retained and outlives its views, so the bindings must be released here.
        unbinder.unbind();
        removeToolbarBackArrowAction();
    }

    @Override
    public boolean onBackPressed() {
        // Back always switches to MoreMenuFragment with backOption ("More" or "Products") and
        // reports the press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance(backOption));
        return true;
    }

    @Override
    public void onFragmentBackToTop() {
        // Re-applies the title, icons and back arrow when this fragment is on top again.
        loadToolBar();
    }
}
