/*
 * A wizard step that shows the customer's products grouped by type in an expandable list whose
 * rows can be reordered by drag and drop. onCreateView binds views, configures the list managers,
 * registers LiveData observers and only then asks the view model to load data. Each product map
 * that arrives rebuilds the adapter chain and restarts a timed tutorial overlay. Row callbacks
 * store the selected position in fields before calling the view model, and the success callbacks
 * read those fields back to update the adapter. Reorders collect in pendingAccountsToOrder; the
 * buttons save them before moving on, and onStop sends each list through the presenter.
 */
package com.obledor.com.bt.btprivate.wizard.customizeexperience;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.wizard.CustomizeExperienceExpandableListAdapter;
import com.obledor.com.bt.btprivate.settings.customize.accounts.CustomizeAccountsExpandableDataProvider;
import com.obledor.com.bt.btprivate.wizard.WizardBaseFragment;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CustomizePersonalAccountInterface;
import com.obledor.com.bt.network.presenters.CustomizeProductsPresenter;
import com.obledor.com.bt.network.views.CustomizeProductsView;
import com.obledor.com.bt.uicomponents.blurView.BlurringView;
import com.obledor.com.bt.uicomponents.tooltip.Tooltip;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class CustomizeExperiencePage extends WizardBaseFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, CustomizePersonalAccountInterface, CustomizeExperienceViewModel.CustomizeExperienceViewModelCallback, CustomizeProductsView {

    /**
     * Bundle key from which onCreateView reads the expandable item manager's saved state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * Tag passed with every personalization, visibility and order request. It is the Class
     * object's identity hash, so it is the same for all instances within one process, but it is
     * not a fixed number across runs.
     */
    private static final Integer COMPONENT_TAG = CustomizeExperiencePage.class.hashCode();

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    private Tooltip lastTooltip;
    /**
     * Filled by the presenter binder through direct field access, so it must stay package-visible.
     */
    @InjectPresenter
    CustomizeProductsPresenter customizeProductsPresenter;


    @BindView(R.id.container)
    FrameLayout containerFl;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.laterBt)
    Button laterBt;

    @BindView(R.id.confirmBt)
    Button confirmBt;

    BlurringView blurView;

    @BindView(R.id.blurred_view)
    LinearLayout blurredView;

    @BindView(R.id.action_blocker)
    LinearLayout actionBlocker;

    @BindView(R.id.container_tutorial)
    LinearLayout containerTutorial;

    private ImageView account_order_icon_iv;
    private ImageView edit_account_name_iv;
    private ImageView account_is_main_iv;

    private ViewGroup account_order_anchor;
    private ViewGroup edit_account_anchor;
    private ViewGroup account_is_main_anchor;

    @BindView(R.id.super_rel_layout)
    SuperRelativeLayout superRelativeLayout;

    private CustomizeExperienceViewModel viewModel;

    private RecyclerView customizeRV;
    private RecyclerView.LayoutManager mLayoutManager;
    private CustomizeExperienceExpandableListAdapter mAdapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;

    /**
     * selectedPosition, selectedType, customSelectedPosition and selectedAccount are written by
     * the row callbacks before each request. selectedPosition receives the callback's type
     * argument. customSelectedPosition is later used to find the adapter row to update.
     */
    private int selectedPosition = -1;
    private Integer selectedType = -1;
    private boolean isBt24Visibility = false;
    private Pair<Integer, Integer> customSelectedPosition = new Pair<>(-1, -1);
    private String newName;
    private CustomerProduct selectedAccount;
    CustomizeAccountsExpandableDataProvider dataProvider;
    /**
     * Keyed by product type. Each value is the list of display numbers in the order of that
     * group's latest reorder, so reordering the same type again replaces the earlier list.
     */
    HashMap<Integer, List<String>> pendingAccountsToOrder = new HashMap<>();


    /**
     * Visibility requested by the change in flight. It is null when no change is pending and is
     * reset to null after a success.
     */
    private Boolean changeVisibilityTo = null;
    /**
     * Tutorial step: -1 means not started or finished, and 0 to 3 are the steps run by
     * initTutorial.
     */
    private int blurStep = -1;
    /**
     * Stays false until the view model reports widget availability, so until then the confirm
     * button behaves like the later button.
     */
    private boolean areWidgetsAvailable = false;
    /**
     * Remembers which button started a save, so onChangeProductOrderSuccess can pick next or later
     * afterwards.
     */
    private int lastButtonClicked = -1;

    Parcelable eimSavedState;

    Unbinder unbinder;

    /**
     * A single handler for every tutorial post, so onDestroyView can cancel them all with one
     * call.
     */
    private final Handler tutorialHandler = new Handler();

    public static CustomizeExperiencePage newInstance() {
        return new CustomizeExperiencePage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change. The callback is set again on every onCreate.
        viewModel = new ViewModelProvider(this).get(CustomizeExperienceViewModel.class);
        viewModel.setCustomizeExperienceViewModelCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.customize_experience_fragment, container, false);

        // Must run before anything touches the @BindView fields. The unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);

        //restore ExpandableItemManager`s saved state
        eimSavedState = (savedInstanceState != null ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null);
        // Created before setupUi because initExpandableRecyclerView configures this instance. It
        // is restored from state only when the bundle holds an entry.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);

        // The main layout stays hidden behind the loading view until updateList makes it visible.
        superRelativeLayout.showLoadingView();
        rl_main.setVisibility(View.GONE);

        // Order matters. setupUi creates the drag and touch managers that updateList uses, so the
        // observers can only be registered after it. loadData comes last so that its results reach
        // observers that already exist.
        setupUi(rootView);
        bindFather();
        startObserving();
        viewModel.loadData();

        return rootView;
    }

    @Override
    protected void bindFather() {
        // A null parent fails the instanceof test, so a page without a suitable parent gets no
        // bind.
        if (getParentFragment() instanceof CustomizeExperienceBind) {
            viewModel.setBind(((CustomizeExperienceBind) getParentFragment()));
        }
    }

    @OnClick({R.id.laterBt, R.id.confirmBt})
    public void onViewClicked(View view) {
        lastButtonClicked = view.getId();
        // Pending reorders are saved first. The button's action then runs from
        // onChangeProductOrderSuccess, which reads lastButtonClicked.
        if (pendingAccountsToOrder != null && pendingAccountsToOrder.size() > 0) {
            viewModel.save(pendingAccountsToOrder);
        } else {
            switch (view.getId()) {
                case R.id.laterBt:
                    viewModel.later();
                    break;
                case R.id.confirmBt:
                    // When widgets are unavailable, confirm does the same as later.
                    if (areWidgetsAvailable)
                        viewModel.next();
                    else
                        viewModel.later();
                    break;
            }
        }
    }

    private void startObserving() {
        // Every new product map fully rebuilds the adapter chain in updateList.
        viewModel.getprodsHashMap().observe(getViewLifecycleOwner(), this::updateList);

        viewModel.getIsListEmpty().observe(getViewLifecycleOwner(), isListEmpty -> {
            // In the empty case the list is replaced by a generic server error, and the action
            // blocker is removed so the buttons can still be used.
            if (isListEmpty.booleanValue()) {
                customizeRV.setVisibility(View.GONE);
                showWarningMessage(emptyView, getResources().getString(R.string.error_generic_server_error_message));
                actionBlocker.setVisibility(View.GONE);
            } else {
                customizeRV.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        });


        viewModel.getError().observe(getViewLifecycleOwner(), errorData -> {
            // Only errors tagged getCheckingAccounts change the screen here; errors with any other
            // tag are ignored by this observer.
            if (errorData.getTag().equalsIgnoreCase("getCheckingAccounts")) {
                customizeRV.setVisibility(View.GONE);
                showWarningMessage(emptyView, errorData.getErrorMessage());
                actionBlocker.setVisibility(View.GONE);
            }
        });

        viewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading.booleanValue()) {
                superRelativeLayout.showLoadingView();
            } else {
                superRelativeLayout.hideLoadingView();
            }
        });


        viewModel.areWidgetsAvailable().observe(getViewLifecycleOwner(), areWidgets -> {
            // Null emissions are ignored. Otherwise the value is cached for the button logic and
            // the matching texts are applied.
            if (areWidgets != null) {
                areWidgetsAvailable = areWidgets.booleanValue();
                if (areWidgets.booleanValue()) {
                    initUIWidgetsAvailable();
                } else {
                    initUIWidgetsNotAvailable();
                }
            }
        });

    }

    void updateList(HashMap<Integer, ArrayList<CustomerProduct>> productHashMap) {
        rl_main.setVisibility(View.VISIBLE);
        // A new data provider and adapter are built on each call, so the list always reflects the
        // latest map.
        dataProvider = new CustomizeAccountsExpandableDataProvider(productHashMap);

        mAdapter = new CustomizeExperienceExpandableListAdapter(mRecyclerViewExpandableItemManager, dataProvider, this);

        // The wrapping order matters. The expandable wrapper goes around the plain adapter, and
        // the drag-drop wrapper goes around that. The RecyclerView receives the outermost adapter.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);  // wrap for expanding

        final RecyclerView.Adapter wrappedAdapterWithDragDrop = mRecyclerViewDragDropManager.createWrappedAdapter(wrappedAdapter);

        // Change the default drag shadow image
        NinePatchDrawable draggingItemShadowDrawable = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.customize_experience_shadow);
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(draggingItemShadowDrawable);

        GeneralItemAnimator animator = new DraggableItemAnimator();

        // With change animations off, item changes redraw in place instead of cross-fading.
        animator.setSupportsChangeAnimations(false);


        customizeRV.setLayoutManager(mLayoutManager);
        // From the second list update on, swapAdapter replaces the existing adapter, and passing
        // true removes and recycles the views already shown.
        if (customizeRV.getAdapter() != null) {
            customizeRV.swapAdapter(wrappedAdapterWithDragDrop, true);
        } else {
            customizeRV.setAdapter(wrappedAdapterWithDragDrop);
        }

        customizeRV.setItemAnimator(animator);

        customizeRV.setHasFixedSize(false);


        mRecyclerViewTouchActionGuardManager.attachRecyclerView(customizeRV);
        mRecyclerViewDragDropManager.attachRecyclerView(customizeRV);
        mRecyclerViewExpandableItemManager.attachRecyclerView(customizeRV);

        // The tutorial overlay starts after every list update.
        initTutorial();
    }


    private void setupUi(View rootView) {
        customizeRV = rootView.findViewById(R.id.customizeRV);
        mLayoutManager = new LinearLayoutManager(getContext());

        initExpandableRecyclerView();

        blurView = rootView.findViewById(R.id.blurView);

        // The tutorial icons and their tooltip anchors live inside the tutorial container, not in
        // the list.
        account_order_icon_iv = containerTutorial.findViewById(R.id.account_order_icon_iv);
        edit_account_name_iv = containerTutorial.findViewById(R.id.edit_account_name_iv);
        account_is_main_iv = containerTutorial.findViewById(R.id.account_is_main_iv);

        account_order_anchor = containerTutorial.findViewById(R.id.account_order_anchor);
        edit_account_anchor = containerTutorial.findViewById(R.id.edit_account_anchor);
        account_is_main_anchor = containerTutorial.findViewById(R.id.account_is_main_anchor);
    }

    void initExpandableRecyclerView() {


        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        // Every group starts expanded unless the restored manager state says otherwise.
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);


        // touch guard manager
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while item animations run, so a touch cannot scroll the list
        // partway through an expand or drag animation.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);


        // drag & drop manager
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // A drag starts only after a long press, never from a plain move. The can-drop check is
        // off, so the adapter is not asked whether each drop target is allowed.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setCheckCanDropEnabled(false);


    }


    private void customizeAccount() {
        // A null name makes the overload below keep the account's current name.
        customizeAccount(null);
    }

    private void customizeAccount(String name) {
        AccountPersonalizationInput accountPersonalizationInput;
        if (selectedAccount != null) {
            // Nothing is sent when no account is selected. A null or empty name keeps the current
            // one; for example, "" becomes selectedAccount.getName(). The chosen name is stored in
            // newName for makeAccountPersonalizationSuccess.
            newName = TextUtils.isEmpty(name)? selectedAccount.getName(): name;
            accountPersonalizationInput = new AccountPersonalizationInput(COMPONENT_TAG, null,
                    newName,
                    selectedAccount.getNumber(), selectedAccount.getDefault(), selectedAccount.getVisible());

            viewModel.makeAccountPersonalization(accountPersonalizationInput);
        }
    }

    @Override
    public void hasChangedPersonalAccount(CustomerProduct selectedAccount, int type, Pair<Integer, Integer> position) {
        // selectedPosition receives the type argument, while the product's own type goes into
        // selectedType.
        selectedType = selectedAccount.getType();
        selectedPosition = type;
        customSelectedPosition = position;
        this.selectedAccount = selectedAccount;
        customizeAccount();
    }

    @Override
    public void hasChangedPersonalAccount(CustomerProduct selectedAccount, int type, Pair<Integer, Integer> position, String newName) {
        // Same as the overload above, but it sends the given name and clears isBt24Visibility.
        selectedType = selectedAccount.getType();
        selectedPosition = type;
        customSelectedPosition = position;
        isBt24Visibility = false;
        this.selectedAccount = selectedAccount;
        customizeAccount(newName);
    }

    @Override
    public void hasDashboardVisibility(Pair<Integer, Integer> position, String number, boolean checked) {
        // This overload does not update selectedAccount. Its success path uses only
        // customSelectedPosition and changeVisibilityTo.
        customSelectedPosition = position;
        changeVisibilityTo = checked;
        viewModel.changeVisibility(getContext(), COMPONENT_TAG, number, checked);

    }

    @Override
    public void hasDashboardVisibility(CustomerProduct selectedAccount, int type, Pair<Integer, Integer> position, String number, boolean checked) {
        changeVisibilityTo = checked;
        selectedType = selectedAccount.getType();
        selectedPosition = type;
        customSelectedPosition = position;
        this.selectedAccount = selectedAccount;
        viewModel.changeVisibility(getContext(), COMPONENT_TAG, number, checked);
    }

    @Override
    public void hasBt24Visibility(CustomerProduct selectedAccount, int type, Pair<Integer, Integer> position) {
        // Sends a personalization that keeps the current name and sets isBt24Visibility to true.
        selectedType = selectedAccount.getType();
        selectedPosition = type;
        customSelectedPosition = position;
        isBt24Visibility = true;
        this.selectedAccount = selectedAccount;
        customizeAccount();
    }


    @Override
    public void changePendingAccountsOrder(Integer type, List<CustomerProduct> pendingAccounts) {
        // Stores display numbers rather than product objects, and replaces any earlier order for
        // the same type.
        this.pendingAccountsToOrder.put(type, getAccountNumbersList(pendingAccounts));
    }

    private List<String> getAccountNumbersList(List<CustomerProduct> accounts) {
        // Keeps the order of the incoming list; an empty list gives an empty result.
        List<String> accountsNumbersList = new ArrayList<>();
        for (CustomerProduct account : accounts) {
            accountsNumbersList.add(account.getDisplayNumber());
        }
        return accountsNumbersList;
    }

    /**
     * Required by the listener interface; collapsing a group needs no action here.
     */
    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    /**
     * Required by the listener interface; expanding a group needs no action here.
     */
    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void makeAccountPersonalizationSuccess() {
        // Uses newName as set in customizeAccount. For a request that kept the current name, the
        // row is rewritten with that same name.
        mAdapter.changeNameAccount(customSelectedPosition, newName);
        showDialogTopSuccessMessage(getResources().getString(R.string.personalization_accounts_success));
    }

    @Override
    public void makeAccountPersonalizationFail() {
        showDialogTopErrorMessage(getResources().getString(R.string.personalization_accounts_failure));
    }

    @Override
    public void changeVisibilitySuccess() {
        showDialogTopSuccessMessage(getResources().getString(R.string.personalization_accounts_success));
        // The adapter is updated before changeVisibilityTo is cleared, because it reads the
        // requested value.
        mAdapter.changeAccountVisibility(customSelectedPosition, changeVisibilityTo);
        changeVisibilityTo = null;
    }

    @Override
    public void changeVisibilityFail(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onChangeProductOrderSuccess() {
        // Applies the same next-or-later choice as onViewClicked, now that the saved order has
        // been confirmed.
        if (areWidgetsAvailable && lastButtonClicked == R.id.confirmBt) {
            viewModel.next();
        } else {
            viewModel.later();
        }
    }

    @Override
    public void onChangeProductOrderFail(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
    }


    /**
     * Runs a self-reposting step machine driven by blurStep. At 0 ms the container is shown. Steps
     * 0, 1 and 2 run at 2000, 5500 and 9000 ms, each opening its tooltip 200 ms later. At 12500 ms
     * step 3 hides everything and resets the step.
     */
    private void initTutorial() {
        final Handler handler = tutorialHandler;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (blurStep) {
                    case -1:
                        // Reposts before blurStep is incremented; the repost does not run until
                        // 2000 ms later, so it sees the new value.
                        handler.postDelayed(this, 2000);
                        containerTutorial.setVisibility(View.VISIBLE);
                        blurStep++;
                        break;
                    case 0:
                        blurView.setVisibility(View.VISIBLE);
                        // Blurs the content of blurredView behind the tutorial icons.
                        blurView.setBlurredView(blurredView);
                        account_order_icon_iv.setVisibility(View.VISIBLE);
                        edit_account_name_iv.setVisibility(View.INVISIBLE);
                        account_is_main_iv.setVisibility(View.INVISIBLE);

                        handler.postDelayed(() -> {
                            // Step 0 opens its tooltip without closing an earlier one, because no
                            // tutorial tooltip is open at this point.
                            lastTooltip = openTooltip(getString(R.string.wizard_customize_accounts_tooltip_rearrange), account_order_anchor, Gravity.END);
                        }, 200);

                        blurView.invalidate();
                        blurStep++;
                        handler.postDelayed(this, 3500);
                        break;
                    case 1:
                        account_order_icon_iv.setVisibility(View.INVISIBLE);
                        edit_account_name_iv.setVisibility(View.VISIBLE);
                        account_is_main_iv.setVisibility(View.INVISIBLE);

                        handler.postDelayed(() -> {
                            if (lastTooltip != null && lastTooltip.isShowing())
                                lastTooltip.dismiss();
                            lastTooltip = openTooltip(getString(R.string.wizard_customize_accounts_tooltip_edit), edit_account_anchor, Gravity.START);
                        }, 200);

                        blurView.invalidate();
                        blurStep++;
                        handler.postDelayed(this, 3500);
                        break;
                    case 2:
                        account_order_icon_iv.setVisibility(View.INVISIBLE);
                        edit_account_name_iv.setVisibility(View.INVISIBLE);
                        account_is_main_iv.setVisibility(View.VISIBLE);

                        handler.postDelayed(() -> {
                            if (lastTooltip != null && lastTooltip.isShowing())
                                lastTooltip.dismiss();
                            lastTooltip = openTooltip(getString(R.string.wizard_customize_accounts_tooltip_favorite), account_is_main_anchor, Gravity.START);
                        }, 200);

                        blurView.invalidate();
                        blurStep++;
                        handler.postDelayed(this, 3500);
                        break;
                    case 3:
                        actionBlocker.setVisibility(View.GONE);
                        blurView.setVisibility(View.GONE);
                        account_is_main_iv.setVisibility(View.INVISIBLE);
                        containerTutorial.setVisibility(View.GONE);
                        // Resetting to -1 lets a later initTutorial start again from the first
                        // step.
                        blurStep = -1;
                        if (lastTooltip != null && lastTooltip.isShowing())
                            lastTooltip.dismiss();
                        // Also removes any copy of this runnable still queued on the handler.
                        handler.removeCallbacks(this);
                        break;
                }


            }
        }, 0);


    }


    private Tooltip openTooltip(String text, View anchor, int gravity) {
        // Not cancelable, so only this code dismisses it. The maximum width is 194 dp converted to
        // pixels; for example, at density 2.0 that is 388 px.
        Tooltip thisTooltip = new Tooltip.Builder(anchor, R.style.Customize_Tooltip)
                .setText(text)
                .setCancelable(false)
                .setGravity(gravity)
                .setCornerRadius(R.dimen.card_radius)
                .setBackgroundColor(getResources().getColor(R.color.main_blue))
                .setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_semi_bold))
                .setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 194, getResources().getDisplayMetrics()))
                .show();
        return thisTooltip;
    }

    void initUIWidgetsAvailable(){
        titleTv.setText(getString(R.string.wizard_customize_accounts_yourAccounts));
        subTitleTv.setText(getString(R.string.wizard_customize_accounts_afterYouAreDone));
    }

    /**
     * Also renames the confirm button, because without widgets confirm acts as later.
     */
    void initUIWidgetsNotAvailable(){
        titleTv.setText(getString(R.string.wizard_customize_accounts_yourAccounts));
        subTitleTv.setText(getString(R.string.wizard_customize_accounts_afterYouAreDone_notAvailable));
        confirmBt.setText(getString(R.string.wizard_customize_accounts_continue));
    }

    @Override
    public void onStop() {
        // Sends one order request through the presenter for each product type with a pending
        // reorder.
        for (Integer type : pendingAccountsToOrder.keySet()) {
            callCustomizeProductsOrder(pendingAccountsToOrder.get(type));
        }
        super.onStop();
        // Hides the loading view so it does not stay visible when the fragment stops.
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        // Cancels every queued tutorial step so none runs against views that are being unbound.
        // blurStep is reset so the next view starts the tutorial from the beginning.
        tutorialHandler.removeCallbacksAndMessages(null);
        if (lastTooltip != null && lastTooltip.isShowing())
            lastTooltip.dismiss();
        blurStep = -1;
        // unbinder is null when onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    public void callCustomizeProductsOrder(List<String> listAccountsNumber) {
        // The result of the presenter call arrives in onCustomizeProductsSuccess or
        // onCustomizeProductsFailed.
        customizeProductsPresenter.customizeProductsOrder(COMPONENT_TAG, listAccountsNumber);
    }

    @Override
    public void onCustomizeProductsSuccess() {
        NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
    }

    @Override
    public void onCustomizeProductsFailed(String error) {
        // Shows the presenter's error text in the top error dialog.
        showDialogTopErrorMessage(error);
    }

    @Override
    public void showLoading() {
        superRelativeLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        superRelativeLayout.hideLoadingView();
    }
}
