/*
 * Builds the phone dashboard screen: the profile picture, the unread messages badge, the optional
 * promotional banner, and four child fragments that list the customer's products by group.
 * onCreateView binds the views and creates the presenters, then loadUI starts the requests. The
 * card-types request, whether it succeeds or fails, leads to a consents request, which in turn
 * leads to a products request. The products result is filtered, sorted and grouped, then handed to
 * the child fragments. The MobilePersistentData singleton holds shared state across calls, such as
 * the stored message count, the toolbar spacer's target height and the response cache that a
 * pull-to-refresh clears.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.wizard.WizardCallBacks;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResult;
import com.obledor.com.bt.network.presenters.DateRangesPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.LunchTicketsAndStickersTypesPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksConsentPresenter;
import com.obledor.com.bt.network.presenters.TermsAndConditionsPresenter;
import com.obledor.com.bt.network.presenters.override.messages.OverrideMessagesCounterPresenter;
import com.obledor.com.bt.network.presenters.override.products.OverrideProductsPresenter;
import com.obledor.com.bt.network.views.DateRangesView;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.LunchTicketsAndStickersTypesView;
import com.obledor.com.bt.network.views.OtherBanksConsentView;
import com.obledor.com.bt.network.views.TermsAndConditionsView;
import com.obledor.com.bt.objects.ApplicationIntent;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.talvira.TalviraFragment;
import com.obledor.com.bt.uicomponents.tooltip.TooltipUtil;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.PublishingEnvironmentUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class DashboardFragmentPhone extends BaseFragment implements ProductsView, LunchTicketsAndStickersTypesView, MessagesCounterView,
        BaseFragmentNavigationInterface, TermsAndConditionsView, DateRangesView, WizardCallBacks, OtherBanksConsentView, GenericEMSResourceView {

    /**
     * A returned value that still contains its own resource name is treated as not configured, as
     * checked in onGetGenericEMSResourceSuccess.
     */
    private static final String EMS_RESOURCE_MODULE = "Dashboard";
    private static final String EMS_RESOURCE_NAME_BTPAYBANNER_TITLE = "BTPayBannerTitle";
    private static final String EMS_RESOURCE_NAME_BTPAYBANNER_BUTTON = "BTPayBannerButton";
    OverrideProductsPresenter productsPresenter;
    OverrideMessagesCounterPresenter messagesCounterPresenter;
    /**
     * Maps a product type number to its filtered products. It is rebuilt on every successful
     * products response.
     */
    HashMap<Integer, List<CustomerProduct>> prodsHash;
    private View rootView;
    private LinearLayout notifCircle;
    private TextView numberOfMessagesTv;
    private View cardViewToolbar;
    private View extraSpaceToolbar;
    private DashboardCards dashboardCards;
    private DashboardCurrentAccounts dashboardCurrentAccounts;
    private DashboardSavings dashboardSavings;
    private DashboardLoans dashboardLoans;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View floatingActionButton;
    private View bottomLine;
    private Button bannerOpenBtn;
    private TextView bannerTitleTv;
    private LinearLayout bannerLl;
    private View dashboardBanner;
    private ViewGroup notifCl;
    private ViewGroup dashboardMyActivityCl;
    private FrameLayout dashboardAccounts;

    /**
     * These fields are filled by the generated presenters binder, so they must stay
     * package-visible and keep these names.
     */
    @InjectPresenter
    TermsAndConditionsPresenter termsAndConditionsPresenter;

    @InjectPresenter
    DateRangesPresenter dateRangesPresenter;

    @InjectPresenter
    LunchTicketsAndStickersTypesPresenter lunchTicketsAndStickersTypesPresenter;

    @InjectPresenter
    OtherBanksConsentPresenter otherBanksConsentPresenter;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;
    public static DashboardFragmentPhone newInstance() {
        return new DashboardFragmentPhone();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        bindView(rootView);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh only works when the persistent flag is set; otherwise the gesture is
        // disabled and any spinner is stopped.
        if (MobilePersistentData.getSingleton().isUsingFC14()) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // Clearing these cached service responses first makes the requests started by
                // refresh() fetch new data instead of reusing cached results.
                CacheStorage cacheStorage = MobilePersistentData.getSingleton().getCacheStorage();
                cacheStorage.remove(SupportedServiceForAggregation.Products.getServiceName());
                cacheStorage.remove(SupportedServiceForAggregation.Psd2Consents.getServiceName());
                cacheStorage.remove(SupportedServiceForAggregation.TalviraUserSettings.getServiceName());
                cacheStorage.remove(SupportedServiceForAggregation.MessageNewCount.getServiceName());
                refresh();
            });
        } else {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(false);
        }

        // These two presenters are built by hand with the root view and this fragment's Moxy
        // delegate, unlike the injected ones above.
        productsPresenter = new OverrideProductsPresenter(rootView, this.getMvpDelegate(), this);
        messagesCounterPresenter = new OverrideMessagesCounterPresenter(rootView, this.getMvpDelegate(), this);

        ((PrivateActivity) getActivity()).setWizardCallBacks(this);

        // The banner resources are requested before loadUI, so the banner's visibility is decided
        // only when that response arrives.
        initEMSResource();
        loadUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs again on every resume so that a picture changed on another screen is shown.
        setCustomerProfilePicture();

        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_home);

        if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).checkDialogsToShowReturningToDashboard();
        }
    }

    /**
     * Starts the same requests as loadUI but does not set up the title or click listeners again,
     * because a refresh happens after they are already in place.
     */
    private void refresh() {
        getMessagesCounter();
        getCardTypes();
        getTermsAndConditions();
        getDateRanges();
        initDashBoardFragments();
    }

    /**
     * The card-types request started here also leads to the consents and products requests, so the
     * product lists depend on getCardTypes.
     */
    private void loadUI() {
        setActionBarTitle(" ");
        setToolbarVisivel(false);

        setCustomerProfilePicture();
        initMessagesAction();
        initMyActivityAction();
        getMessagesCounter();
        getCardTypes();
        getTermsAndConditions();
        getDateRanges();

        initDashBoardFragments();
    }

    private void initEMSResource() {
        genericEMSResourcePresenter.getGenericEMSResource(false, getListOfEmsResourcesNeeded());
    }

    /**
     * Both items use the same module; they differ only in the resource name, which the success
     * callback uses to tell them apart.
     */
    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> listOfResources = new ArrayList<>();
        listOfResources.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_BTPAYBANNER_TITLE));
        listOfResources.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_BTPAYBANNER_BUTTON));

        return listOfResources;
    }


    /**
     * A new TalviraFragment replaces any earlier one on each products result, whether it succeeded
     * or failed.
     */
    private void initTalvira() {
        TalviraFragment talviraFragment = new TalviraFragment();
        replaceFragment(talviraFragment, R.id.dashboard_talvira);
    }

    /**
     * Creates new child fragments on every call and replaces the ones in the containers, so
     * product data set on old instances is dropped. The spacer is made visible before the IBAN
     * position observer animates its height.
     */
    private void initDashBoardFragments() {
        dashboardCurrentAccounts = DashboardCurrentAccounts.newInstance(0);
        // Each state event from the accounts fragment toggles the spacer with a slide animation.
        dashboardCurrentAccounts.setStateEvents(state -> changeExtraSpaceToolbarVisibilityWithAnimation());
        extraSpaceToolbar.setVisibility(View.VISIBLE);
        replaceFragment(dashboardCurrentAccounts, R.id.dashboard_accounts);

        dashboardCards = DashboardCards.newInstance(1);
        replaceFragment(dashboardCards, R.id.dashboard_cards);

        dashboardSavings = DashboardSavings.newInstance(1);
        replaceFragment(dashboardSavings, R.id.dashboard_savings);

        dashboardLoans = DashboardLoans.newInstance(1);
        replaceFragment(dashboardLoans, R.id.dashboard_loans);

        // The end height is saved only on the first emission with a non-null position while the
        // stored value is still 0. For example, a spacer height of 120 and a position of 200 store
        // 200, and later calls reuse 200 without comparing again.
        dashboardCurrentAccounts.getIbanViewPosition().observe(getViewLifecycleOwner(), iban -> {

            MobilePersistentData mobilePersistentData = MobilePersistentData.getSingleton();
            if (mobilePersistentData.getEndPositionOfExtraSpaceToolbar() == 0
                    && iban != null) {
                // Keep the larger of the current toolbar space height and the IBAN view position
                mobilePersistentData.setEndPositionOfExtraSpaceToolbar(extraSpaceToolbar.getLayoutParams().height < iban
                        ? iban
                        : extraSpaceToolbar.getLayoutParams().height);
            }
            // Animates the spacer to whatever height is stored, including an earlier stored value
            // when this emission did not save a new one.
            AnimatorUtils.ResizeAnimation animation = new AnimatorUtils.ResizeAnimation(extraSpaceToolbar, null, MobilePersistentData.getSingleton().getEndPositionOfExtraSpaceToolbar());
            animation.setDuration(500);
            extraSpaceToolbar.startAnimation(animation);
            // Removing the observer after the first emission means the resize animation runs once
            // per call of initDashBoardFragments.
            dashboardCurrentAccounts.getIbanViewPosition().removeObservers(getViewLifecycleOwner());
        });
    }

    /**
     * The picture and its click action are set only when the host is a PrivateActivity; otherwise
     * the view is left as inflated.
     */
    public void setCustomerProfilePicture() {
        CircleImageView profImageView = rootView.findViewById(R.id.dashboard_profile_picture_iv);

        if (getActivity() instanceof PrivateActivity) {
            PrivateActivity.setCurrentProfilePictureOnCircleImageView(profImageView);

            profImageView.setOnClickListener(v -> {
                DynatraceUtils.modifyUserAction("DBoard_ProfilePicture");
                openViewProfile(null);
            });
        }
    }


    /**
     * Dispatches the clicks wired in bindView by view id. Ids not listed here are ignored.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton:
                FabMenuDialog fabDialog = FabMenuDialog.newInstance(
                        NavigationDrawerObject
                                .generateProductsFabMenuOptions());
                fabDialog.show(getFragmentManager(), "fabMenu");
                DynatraceUtils.modifyUserAction("DBoard_QuikActn");
                break;
            case R.id.banner_open_btn:
                // openAppOrLink is given both an app identifier and a store URL from
                // PublishingEnvironmentUtils.
                ApplicationIntent appIntent = new ApplicationIntent("btWalletPage", "ro.btrl.pay", PublishingEnvironmentUtils.getBTPayPublishingStoreURL());
                appIntent.openAppOrLink();
                break;
        }
    }


    @Override
    public void onFragmentBackToTop() {
        setToolbarVisivel(false);
    }

    private void addAccountsPreview() {
        getConsents();
    }

    /**
     * The request is tagged with this class's hash code, as are the other requests from this
     * fragment.
     */
    private void getConsents() {
        otherBanksConsentPresenter.getConsents(DashboardFragmentPhone.class.hashCode());
    }

    /**
     * Both consent outcomes continue to the products request, so a consents failure never blocks
     * the product lists.
     */
    @Override
    public void onGetConsentSuccess(ConsentsResult data) {
        callProducts();
    }

    @Override
    public void onGetConsentFail(String errorDescription, ErrorObj errorCode) {
        callProducts();
    }

    private void callProducts() {
        // The product types are copied into an ArrayList, the list type ProductsInput is given
        // here.
        ArrayList<Integer> prodTypes = new ArrayList<>(AccountsHelper.getAllProdTypes());

        final ProductsInput productsInput = new ProductsInput(DashboardFragmentPhone.class.hashCode(), null, prodTypes, null, true, 0);
        productsPresenter.getProducts(productsInput);
    }

    /**
     * Keeps only products that are visible and whose dashboard visibility string parses as true.
     * Boolean.parseBoolean ignores case, so "TRUE" is kept, while "yes" or an empty string is
     * removed. The removal changes the response's own list in place.
     */
    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        initTalvira();

        List<CustomerProduct> allCustomerProducts = response.getResult().getListCustomerProducts();
        List<CustomerProduct> toRemove = new ArrayList<>();

        // Products to drop are collected first and removed after the loop, because removing inside
        // a for-each over the same list would throw ConcurrentModificationException.
        for (CustomerProduct product : allCustomerProducts) {
            String visibility = AccountsHelper.getVisibilityOnDashboardState(product);
            if (product.getVisible() && !TextUtils.isEmpty(visibility) && Boolean.parseBoolean(visibility)) {
                continue;
            }
            toRemove.add(product);
        }

        allCustomerProducts.removeAll(toRemove);

        ArrayList<CustomerProductsPredicate> filterCondition = new ArrayList<>();
        // Types 2 and 3 get the active-or-blocked card predicate, which AccountsHelper applies
        // while grouping.
        filterCondition.add(new CustomerProductsPredicate(2, AccountsHelper.getPredicateCardActiveOrBlocked()));
        filterCondition.add(new CustomerProductsPredicate(3, AccountsHelper.getPredicateCardActiveOrBlocked()));

        // Sorting before grouping relies on CustomerProduct's natural ordering, so each group
        // keeps that order.
        Collections.sort(allCustomerProducts);
        prodsHash = AccountsHelper.getCustomerProductsGroupByType(allCustomerProducts, filterCondition);

        // When a group key is absent, the child fragment is given null rather than an empty list,
        // and it must handle that case.
        if (prodsHash.containsKey(18)) {
            dashboardCurrentAccounts.setProducts(prodsHash.get(18));
        } else {
            dashboardCurrentAccounts.setProducts(null);
        }

        if (prodsHash.containsKey(50)) {
            dashboardSavings.setProducts(prodsHash.get(50));
        } else {
            dashboardSavings.setProducts(null);
        }

        if (prodsHash.containsKey(12)) {
            dashboardLoans.setProducts(prodsHash.get(12));
        } else {
            dashboardLoans.setProducts(null);
        }

        if (prodsHash.containsKey(51)) {
            dashboardCards.setProducts(prodsHash.get(51));
        } else {
            dashboardCards.setProducts(null);
        }

        // Stops the pull-to-refresh spinner only after all four child fragments have their data.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetProductsFailed(String errorDescription, ErrorObj errorCode) {
        swipeRefreshLayout.setRefreshing(false);
        initTalvira();
        // Removing the cached products response makes the next attempt call the service again
        // instead of getting the same cached result.
        NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");

        dashboardCurrentAccounts.setProducts(null);

        dashboardCards.setProducts(null);

        dashboardSavings.setProducts(null);

        dashboardLoans.setProducts(null);
    }

    /**
     * When the service should not be called, the stored count is shown only if it is above 0. A
     * stored 0 leaves the badge as it is.
     */
    private void getMessagesCounter() {
        if (MobilePersistentData.getSingleton().getShouldCallMessageCounterService()) {
            messagesCounterPresenter.getMessagesNewCount(new BaseInput(DashboardFragmentPhone.class.hashCode(), null));
        } else if (MobilePersistentData.getMobilePersistentData().getMessagesCount() > 0) {
            numberOfMessagesTv.setText(String.valueOf(MobilePersistentData.getMobilePersistentData().getMessagesCount()));
            numberOfMessagesTv.setVisibility(View.VISIBLE);
            notifCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The badge circle always opens the inbox, but the wider container does so only when the menu
     * handler reports the inbox action as available.
     */
    private void initMessagesAction() {
        notifCircle.setOnClickListener(goToMessagesActionListener());
        if (new MenusValidationsHandler().isMenuActionAvailable("messagesInboxPage")) {
            notifCl.setOnClickListener(goToMessagesActionListener());
        }
    }

    private void initMyActivityAction() {
        dashboardMyActivityCl.setOnClickListener(view -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("NAVIGATION_BACK", "dashboardPage");
            // NAVIGATION_BACK tells the target page to return to the dashboard.
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "historyPage", new PageData(null, "", null, params));
            DynatraceUtils.modifyUserAction("DBoard_MyActivity");
        });
    }

    /**
     * A new listener is created for each call. The two views wired in initMessagesAction get
     * separate but identical listeners.
     */
    private View.OnClickListener goToMessagesActionListener() {
        return view -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("NAVIGATION_BACK", "dashboardPage");
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "messagesInboxPage", new PageData(null, "", null, params));
            DynatraceUtils.modifyUserAction("DBoard_Messages");
        };
    }

    /**
     * The count falls back to 0 when validation fails or the count is null, and it is stored
     * either way. For example, a count of 3 shows "3" and makes the badge visible, and the content
     * description ends with " 3". A count of 0 hides the badge.
     */
    @Override
    public void onGetMessagesCounterSuccess(ResponseMessageNewCount result) {
        int messageCount = 0;
        if (NetworkErrorManagement.getInstance().validateResponse(result) && result.getResult().getCount() != null) {
            messageCount = result.getResult().getCount();
        }

        MobilePersistentData.getMobilePersistentData().setMessagesCount(messageCount);

        int v = messageCount > 0 ? View.VISIBLE : View.GONE;

        notifCl.setContentDescription(getString(R.string.main_menu_overview_messages) + " " + messageCount);

        numberOfMessagesTv.setText(String.valueOf(messageCount));
        numberOfMessagesTv.setVisibility(v);
        notifCircle.setVisibility(v);
    }

    /**
     * A failure leaves the badge and the stored count unchanged.
     */
    @Override
    public void onGetMessagesCounterFailed(String errorDescription, ErrorObj errorCode) {
    }


    private void getTermsAndConditions() {
        // getClass() gives the same hash code as DashboardFragmentPhone.class here unless the
        // fragment is subclassed.
        termsAndConditionsPresenter.fetchTermsAndConditions(new BaseInput(DashboardFragmentPhone.this.getClass().hashCode(), null));
    }

    @Override
    public void onTermsAndConditionsLoadSuccess() {

    }

    @Override
    public void onTermsAndConditionsLoadFailed(String error) {

    }

    private void getDateRanges() {
        dateRangesPresenter.getDateRanges(new BaseInput(DashboardFragmentPhone.this.getClass().hashCode(), null), true);
    }

    @Override
    public void onGetDateRangesSuccess() {

    }

    @Override
    public void onGetDateRagesFailed(String error) {

    }

    /**
     * This is the first step of the chain that leads to consents and then products.
     */
    private void getCardTypes() {
        lunchTicketsAndStickersTypesPresenter.getLunchTicketsAndStickersTypes(DashboardFragmentPhone.class.hashCode());
    }

    @Override
    public void onGetListTypesSuccess(LunchTicketsAndStickersTypesResponse response) {
        addAccountsPreview();
    }

    @Override
    public void onGetListTypesFail(String error, ErrorObj errorObj) {
        // Clearing the stored card type list on failure keeps stale types from being used, and the
        // chain still continues.
        MobilePersistentData.getSingleton().setCardTypeIdList(null);
        addAccountsPreview();
    }


    @Override
    public void onProfilePictureUpdated() {
        setCustomerProfilePicture();
    }

    /**
     * Runs the consents request and then the products request again without recreating the child
     * fragments.
     */
    @Override
    public void onProductsUpdated() {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }

        getConsents();
    }

    @Override
    public void onFinishCreatingWizardDialogFragment() {

    }

    @Override
    public void onDialogClosed() {

    }

    /**
     * A GONE spacer slides in and becomes visible as soon as the animation starts. Any other state
     * slides out and becomes GONE at the end.
     */
    private void changeExtraSpaceToolbarVisibilityWithAnimation() {

        if (extraSpaceToolbar.getVisibility() == View.GONE) {
            YoYo.with(Techniques.SlideInDown)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            extraSpaceToolbar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .duration(500)
                    .playOn(extraSpaceToolbar);
        } else {
            YoYo.with(Techniques.SlideOutUp)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The 500 ms animation can end after the fragment's view is destroyed,
                            // so the visibility change is skipped then.
                            if (getView() != null) {
                                extraSpaceToolbar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .duration(500)
                    .playOn(extraSpaceToolbar);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The banner is shown only when both the title and the button got real values. A value that
     * contains its own resource name counts as missing. With both values present, the accounts
     * container gets a 15 dp top margin; otherwise it gets 60 dp and the banner is hidden.
     */
    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> listOfRequestedResources) {
        boolean isEMSConfiguredTitle = false;
        boolean isEMSConfiguredButton = false;

        for (GenericEMSResourceItem emsResourceItem : listOfRequestedResources) {

            if (EMS_RESOURCE_MODULE.equals(emsResourceItem.getModule()) && EMS_RESOURCE_NAME_BTPAYBANNER_TITLE.equals(emsResourceItem.getName()) && !emsResourceItem.getValue().contains(EMS_RESOURCE_NAME_BTPAYBANNER_TITLE)) {
                bannerTitleTv.setText(emsResourceItem.getValue());
                isEMSConfiguredTitle = true;
            } else if (EMS_RESOURCE_MODULE.equals(emsResourceItem.getModule()) && EMS_RESOURCE_NAME_BTPAYBANNER_BUTTON.equals(emsResourceItem.getName()) && !emsResourceItem.getValue().contains(EMS_RESOURCE_NAME_BTPAYBANNER_BUTTON)) {
                bannerOpenBtn.setText(emsResourceItem.getValue());
                UiUtils.expandTapArea(bannerLl, bannerOpenBtn);
                isEMSConfiguredButton = true;
            }
        }

        if (isEMSConfiguredTitle && isEMSConfiguredButton) {
            ((ViewGroup.MarginLayoutParams) dashboardAccounts.getLayoutParams()).topMargin = (int) TooltipUtil.dpToPx(15);
            dashboardBanner.setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup.MarginLayoutParams) dashboardAccounts.getLayoutParams()).topMargin = (int) TooltipUtil.dpToPx(60);
            dashboardBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetGenericEMSResourceFail(String error, ErrorObj errorObj) {

    }

    /**
     * Must run before loadUI and the presenter callbacks, which all use these fields.
     */
    private void bindView(View view) {
        numberOfMessagesTv = view.findViewById(R.id.dashboard_notifications_tv);
        cardViewToolbar = view.findViewById(R.id.cardViewToolbar);
        extraSpaceToolbar = view.findViewById(R.id.extraSpaceToolbar);
        bottomLine = view.findViewById(R.id.bottomLine);
        notifCircle = view.findViewById(R.id.dashboard_notifications_circle);
        notifCl = view.findViewById(R.id.dashboard_notifications_cl);
        dashboardMyActivityCl = view.findViewById(R.id.dashboard_my_activity_cl);
        bannerOpenBtn = view.findViewById(R.id.banner_open_btn);
        bannerTitleTv = view.findViewById(R.id.banner_title_tv);
        bannerLl = view.findViewById(R.id.banner_ll);
        dashboardBanner = view.findViewById(R.id.dashboard_banner);
        dashboardAccounts = view.findViewById(R.id.dashboard_accounts);
        floatingActionButton = view.findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(clicked -> onViewClicked(clicked));
        bannerOpenBtn.setOnClickListener(clicked -> onViewClicked(clicked));
    }

    @Override
    public String getBalloonViewId() {
        // Returns the identifier used to anchor a balloon on this screen, and it matches the
        // my-activity element's name.
        return "dashboard_my_activity";
    }
}
