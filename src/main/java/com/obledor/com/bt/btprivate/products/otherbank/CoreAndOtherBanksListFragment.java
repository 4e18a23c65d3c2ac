/*
 * Abstract screen that lists the customer's core bank products and other banks' accounts in one
 * sectioned RecyclerView. onActivityCreated runs buildUI, after a consent request when the
 * other-bank menu action is available. buildUI prepares the sections, the adapter and the layout
 * manager, then callAccounts requests core products and, if that section exists, other banks'
 * accounts. Each response fills adapter sections, lets the subclass inject empty-view items,
 * refreshes and scrolls. Subclasses supply the sections, entry point, title, empty-view injection
 * and floating button action.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResult;
import com.obledor.com.bt.network.presenters.OtherBanksAccountsPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksConsentPresenter;
import com.obledor.com.bt.network.views.OtherBanksAccountsView;
import com.obledor.com.bt.network.views.OtherBanksConsentView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.ProductSectionPredicate;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import moxy.presenter.InjectPresenter;

public abstract class CoreAndOtherBanksListFragment extends BaseFragment implements
        ProductsView,
        OtherBanksAccountsView,
        OtherBanksConsentView {

    public static final String TAG = "CoreAndOtherBanksListFragment";
    /**
     * Same value for every instance of this class, passed as the tag of each consent, products and
     * accounts request.
     */
    private static final Integer COMPONENT_TAG = CoreAndOtherBanksListFragment.class.hashCode();
    protected LinearLayoutManager linearLayoutManager;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    OtherBanksAccountsPresenter otherBanksAccountsPresenter;
    @InjectPresenter
    OtherBanksConsentPresenter otherBanksConsentPresenter;
    /**
     * Filled by ButterKnife.bind in onCreateView through the _ViewBinding class, and set back to
     * null in onDestroyView.
     */
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loading;
    @BindView(R.id.testRv)
    RecyclerView customerProductsRv;
    protected SectionAdapter adapter;
    /**
     * Serves both as the product types requested and as the sections that get errors on failure.
     * It must be an ArrayList, because both request sites cast it to one.
     */
    protected List<Integer> listOfCoreProductsToCallOnService = AccountsHelper.getAllProdTypes();
    private ConstraintLayout fragmentView;
    private Unbinder unbinder;
    /**
     * Shared by setupSections, buildSections, the adapter and adjustScrollPosition, so all of them
     * see the same sections.
     */
    private SectionList sectionList = new SectionList();

    /**
     * -1 means no initial scroll target.
     */
    private int startScrolledToSection = -1;

    /**
     * Returns result unchanged when it is non-null. Otherwise it builds a result from empty
     * strings, a nested empty image and URL, and a null last argument, so callers always get an
     * object.
     */
    public static ResponseContent.ResponseContentResult emptyContentPlaceHolder(ResponseContent.ResponseContentResult result) {

        if (result != null) {
            return result;
        } else {
            return new ResponseContent.ResponseContentResult(
                    "", "", "", "", "", "",
                    new ContentImage("", "",
                            new ContentUrl("", "", "")), null);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view itself. The unbinder is kept
        // so onDestroyView can release the bound views.
        fragmentView = (ConstraintLayout) inflater.inflate(R.layout.other_banks_product_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and back arrow are set again on every resume, and the arrow routes to
        // onBackPressed.
        loadToolBar();
        showToolbarBackArrow(this::onBackPressed);
    }

    private void loadToolBar() {
        setActionBarTitle(getPageTitle());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, including its adapter and section list, when the activity is
        // re-created.
        setRetainInstance(true);
        // When the menu action is available, buildUI waits for the consent call; both
        // onGetConsentSuccess and onGetConsentFail then run it. Otherwise it runs at once.
        if (isOtherBankTransactionEnabled()){
            otherBanksConsentPresenter.getConsents(COMPONENT_TAG);
        }else {
            buildUI();
        }
        // fragmentView exists here because onCreateView runs before onActivityCreated.
        fragmentView.findViewById(R.id.floatingActionButton).setOnClickListener(v -> {
            magicButtonClick();
        });

    }

    private boolean isOtherBankTransactionEnabled(){
        // Evaluated on every call, both here and inside the section predicate, rather than cached.
        return new MenusValidationsHandler().isMenuActionAvailable("GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK");
    }

    @Override
    public void showLoading() {
        loading.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loading.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder nulls the bound views, and a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
        removeToolbarBackArrowAction();
    }

    @Override
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    @Override
    public void onGetConsentSuccess(ConsentsResult result) {
      buildUI();
    }

    @Override
    public void onGetConsentFail(String message, ErrorObj errorObj) {
        buildUI();
    }


    /**
     * Order matters. Sections are set up and built before the adapter is made from them, and
     * accounts are requested last so their callbacks find the sections already in the adapter.
     */
    protected void buildUI() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        customerProductsRv.setLayoutManager(linearLayoutManager);
        setupSections(sectionList);
        buildSections(sectionList);
        adapter = buildAdapter(sectionList);
        customerProductsRv.setHasFixedSize(false);
        customerProductsRv.setAdapter(adapter);
        customerProductsRv.setItemAnimator(null);
        callAccounts();
    }

    protected void setupSections(SectionList sectionList) {
        // 666 is the section type of the other banks' products
        ProductSectionPredicate predicateForOtherBankSection = new ProductSectionPredicate(666, section -> isOtherBankTransactionEnabled());
        sectionList.addPredicate(predicateForOtherBankSection);
    }

    protected SectionAdapter buildAdapter(SectionList sectionList) {
        SectionAdapter adapter = new SectionAdapter(sectionList, getEntryPoint(), getResources(), true);
        // RecyclerView rejects setHasStableIds once the adapter has observers, so it is set here,
        // before buildUI attaches the adapter.
        adapter.setHasStableIds(true);
        return adapter;
    }

    protected void callAccounts() {
        callCoreAccounts();
        // Other banks' accounts are requested only when the section list holds section 666.
        if (sectionList.containsSectionOF(666)) {
            callOtherAccounts();
        }
    }

    protected void callCoreAccounts() {
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, (ArrayList<Integer>) listOfCoreProductsToCallOnService, null, true, 0);
        productsPresenter.getProducts(productsInput);
    }

    protected void callOtherAccounts() {
        // Also requires the session info to report content from other banks; otherwise that
        // section gets no request.
        if (MobilePersistentData.getSingleton().getSessionInfo().haveContentsFromOtherBanks()) {
            otherBanksAccountsPresenter.getAccounts(COMPONENT_TAG, true);
        }
    }

    @Override
    public void onGetAccountsSuccess(List<OtherBankItem> result) {
        // The result is copied into a new list for section 666. The subclass then may add an
        // empty-view item before the refresh and scroll.
        adapter.getProductsSectionByType(666).setProducts(new ArrayList<>(result));
        injectOnListAnItemEmptyView(666, adapter.getProductsSectionByType(666).getProducts());
        adapter.notifyDataSetChanged();
        adjustScrollPosition();
    }

    @Override
    public void onGetAccountsFail(String message, ErrorObj errorObj) {
        // The retry listener re-requests the accounts and refreshes. The error itself is shown by
        // the notify that follows.
        adapter.setErrorOnSection(666, message,
                v -> {
                    otherBanksAccountsPresenter.getAccounts(COMPONENT_TAG, true);
                    adapter.notifyDataSetChanged();
                });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        // The same predicate list is used first to filter the products and then to group them by
        // type. Cards of types 2 and 3 must be active or blocked, and the -1 entry checks
        // getVisible.
        ArrayList listOfPredicates = new ArrayList<>();
        // 2 and 3 are the card product types
        listOfPredicates.add(getPredicateForCardActiveOrBlocked(2));
        listOfPredicates.add(getPredicateForCardActiveOrBlocked(3));
        listOfPredicates.add(getPredicateForAllVisibleProducts());
        List<CustomerProduct> allValidsCustomerProducts = AccountsHelper.getValidCustomerProducts(response.getResult().getListCustomerProducts(), listOfPredicates);
        HashMap mapProductsByProductType = AccountsHelper.getCustomerProductsGroupByType(new ArrayList<>(allValidsCustomerProducts), listOfPredicates);
        Set<Integer> setOfSections = adapter.getSetOfSections();
        // Copies the section types to an array and skips 666, which the accounts callback fills. A
        // type missing from the grouped map gets an empty list, so earlier content is cleared
        // before the subclass injects its empty view.
        Integer[] array = new Integer[setOfSections.size()];
        setOfSections.toArray(array);
        for (int type : array) {
            if(type!=666) {
                if (mapProductsByProductType.containsKey(type)) {
                    adapter.getProductsSectionByType(type)
                            .setProducts(new ArrayList<>(Objects.requireNonNull((List) mapProductsByProductType.get(type))));
                } else {
                    adapter.getProductsSectionByType(type).setProducts(new ArrayList<>());
                }
                injectOnListAnItemEmptyView(type, adapter.getProductsSectionByType(type).getProducts());
            }
        }

        adapter.notifyDataSetChanged();
        adjustScrollPosition();
        // Only the core products callbacks hide the loading view; the other-banks callbacks leave
        // it as is.
        loading.hideLoadingView();

    }

    private CustomerProductsPredicate getPredicateForAllVisibleProducts() {
        return new CustomerProductsPredicate(-1, CustomerProduct::getVisible);
    }

    private CustomerProductsPredicate getPredicateForCardActiveOrBlocked(int prodType) {
        return new CustomerProductsPredicate(prodType, AccountsHelper.getPredicateCardActiveOrBlocked());
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj errorObj) {
        // Puts the error on every requested core product section. Each section's retry sends the
        // same request again and clears only its own clickListener.
        for (int type : listOfCoreProductsToCallOnService) {
            adapter.setErrorOnSection(type, message,
                    v -> {
                        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, (ArrayList<Integer>) listOfCoreProductsToCallOnService, null, true, 0);
                        productsPresenter.getProducts(productsInput);

                        adapter.getProductsSectionByType(type).clickListener = null;
                        adapter.notifyDataSetChanged();
                    });
        }
        adapter.notifyDataSetChanged();
        loading.hideLoadingView();
    }

    protected abstract void buildSections(SectionList sectionList);

    protected abstract String getEntryPoint();

    /**
     * Called after a section's products are set and before the adapter is notified.
     */
    protected abstract void injectOnListAnItemEmptyView(int sectionType, List<Object> listProducts);

    public int getStartScrolledToSection() {
        return startScrolledToSection;
    }

    public void setStartScrolledToSection(int startScrolledToSection) {
        this.startScrolledToSection = startScrolledToSection;
    }

    /**
     * Runs after each successful load, so the target is applied again as sections fill. A negative
     * section position or a missing layout manager skips the scroll. Example: with
     * startScrolledToSection 5 and sectionPosition(5) returning 7, item 7 is scrolled to 10 px
     * below the top.
     */
    protected void adjustScrollPosition() {

        if (startScrolledToSection != -1) {
            int pos = sectionList.sectionPosition(startScrolledToSection);
            if (linearLayoutManager != null && pos >= 0) {
                linearLayoutManager.scrollToPositionWithOffset(pos, 10);
            }
        }
    }

    protected abstract String getPageTitle();

    protected abstract void magicButtonClick();
}
