/*
 * Runs the vignette purchase input screen. It hosts child fragments for category, period and
 * source account, loads favourite cars and countries through two fragment-scoped view models, and
 * on confirm builds a VignettePurchaseRequest and opens the confirmation activity. Children take
 * part through interfaces: the fragment walks getChildFragmentManager().getFragments() to reset,
 * validate, fill the request builder, add summary rows and run after-purchase steps. Loading is
 * driven by EventBus events together with the pending-task check on COMPONENT_TAG. When
 * confirmation returns OK it shows the done screen, may save the car as a favourite and lets the
 * children finish their own steps.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.btprivate.vignettes.model.PeriodInterfaceChangeListner;
import com.obledor.com.bt.btprivate.vignettes.ui.activities.VignetteFavoriteCarActivity;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.AfterPurchaseExtraStepInterface;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.ExtraInfoInterface;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.PageDataValidator;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.Resettable;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignetteCategorySelectable;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignetteRequestBuilderInterface;
import com.obledor.com.bt.btprivate.vignettes.viewModels.FavoriteCarsViewModel;
import com.obledor.com.bt.btprivate.vignettes.viewModels.VignetteViewModel;
import com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces.VignetteViewModelInterface;
import com.obledor.com.bt.components.KeyLogoView;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants.TransactionsValues;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.errorHandling.OnErrorReceived;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCountriesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.VignettePresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectLogo;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.StringUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VignetteFragment extends NewGenericInputFragment implements VignetteCategorySelectable, ProductChooserInterface,
        AgreeTermsAndConditionsCheckBox.AgreeTermsAndConditionsInterface, PageDataValidator, Resettable,
        PeriodInterfaceChangeListner, ContentGroupView, GenericEMSResourceView {

    /**
     * ButterKnife fills these in onViewCreated and clears them on unbind in onDestroyView, so they
     * can be used only while the view exists.
     */
    @BindView(R.id.confirmButton)
    protected MyButton confirmButton;
    @BindView(R.id.favoriteCarNameEditText)
    protected FloatLabelEditText favoriteCarNameEditText;
    @BindView(R.id.saveCarCheckBox)
    protected CustomCheckBox saveCarCheckBox;
    @BindView(R.id.termsAndCondCheckBox)
    protected AgreeTermsAndConditionsCheckBox termsAndCondCheckBox;
    @BindView(R.id.saveFavoriteCarLinearLayout)
    protected LinearLayout saveFavoriteCarLinearLayout;
    @BindView(R.id.favoriteCarLinearLayout)
    protected LinearLayout favoriteCarLinearLayout;
    @BindView(R.id.rootView)
    protected SuperRelativeLayout rootView;
    @BindView(R.id.favoriteCarView)
    protected KeyLogoView favoriteCarView;
    @BindView(R.id.favoriteCarPicker)
    protected SearchablePiker favoriteCarPicker;
    @BindView(R.id.plateNumberEditText)
    protected FloatLabelEditText plateNumberEditText;
    @BindView(R.id.countryPicker)
    protected SearchablePiker countryPicker;
    @BindView(R.id.notificationEmailCheckBox)
    protected CustomCheckBox notificationEmailCheckBox;
    @BindView(R.id.notificationEmailEt)
    FloatLabelEditText notificationEmailEt;
    @BindView(R.id.notificationInfoLl)
    protected ViewGroup notificationInfoLl;
    @BindView(R.id.notificationInfoTv)
    protected BTTextView notificationInfoTv;
    @BindView(R.id.periodFrameLayout)
    protected FrameLayout periodFrameLayout;

    /**
     * Tags every request this screen makes, so existPendingTasks(COMPONENT_TAG) can tell whether
     * any of them is still running. Every instance shares the same value because it comes from the
     * class object.
     */
    protected static final Integer COMPONENT_TAG = VignetteFragment.class.hashCode();

    /**
     * Key of the content item whose text fills notificationInfoTv in onGetContentGroupSuccess.
     */
    public static final String NOTIFICATION = "Notification";

    /**
     * Tags that name the extra validations added to the text fields.
     */
    private static final String CAR_TEMPLATE_NAME_EXISTS_VALIDATION_TAG = "car_template_name_exists_validation_tag";
    private static final String PLATE_NUMBER_LENGTH_VALIDATION_TAG = "plate_number_length_validation_tag";
    private static final String PLATE_NUMBER_EMPTY_VALIDATION_TAG = "plate_number_empty_validation_tag";

    /**
     * Channel and model sent with the content group request in fetchUmbracoContent.
     */
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Vignette";

    /**
     * Matched in onActivityResult to recognise the result of the favourite-car picker activity.
     */
    private static final int SELECT_CAR_REQUEST_CODE = 707;
    /**
     * Used by the length validation: a plate of 15 characters passes and one of 16 fails.
     */
    private static final int PLATE_NUMBER_MAX_LENGTH = 15;

    /**
     * Module and name that pick the remote resource holding the message for a badly formatted
     * plate.
     */
    private static final String EMS_RESOURCE_MODULE = "JS";
    private static final String EMS_RESOURCE_CAR_PLATE_FORMAT_ERROR = "txtInvalidInputForRegNumber";
    /**
     * Anchored pattern that accepts one or more uppercase Latin letters or digits only. "B123ABC"
     * matches, while "b123", "B-12" and an empty string do not.
     */
    private static final String REGEX_CAR_PLATE_FORMAT = "^[A-Z0-9]+$";

    /**
     * Package-visible so the presenter binder can assign the instances it provides.
     */
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    private Unbinder unbinder;
    /**
     * Both view models are obtained from ViewModelProvider(this), so they are scoped to this
     * fragment rather than its activity.
     */
    private FavoriteCarsViewModel favoriteCarsViewModel;
    private VignetteViewModelInterface vignetteViewModel;

    /**
     * Any request start shows the overlay. The null check covers events that arrive while the
     * views are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowLoadingEvent(BaseModelClient.ShowLoadingEvent event) {
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    /**
     * Hides the overlay only when no request tagged COMPONENT_TAG is pending and the product
     * chooser already has its product list. Otherwise the overlay stays up, even if some other
     * request finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHideLoadingEvent(BaseModelClient.HideLoadingEvent event) {
        // isAdded guards the child fragment lookup, which needs the fragment to be attached.
        if (isAdded()) {
            ProductChooserFragment productChooserFragment = (ProductChooserFragment) getFragmentAtLayoutId(R.id.chooser_frame);

            if (!BaseModel.existPendingTasks(COMPONENT_TAG) && productChooserFragment != null && productChooserFragment.getCustomerProductsList() != null) {
                rootView.hideLoadingView();
            }
        }
    }

    /**
     * Every reported error is shown as a top dialog message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleErrorEvent(OnErrorReceived event) {
        showDialogTopErrorMessage(event.getErrorMessage());
    }

    /**
     * Wires child fragments as they attach: the category selector reports its choice back here.
     * The product chooser triggers the overlay, which stays until handleHideLoadingEvent sees its
     * product list.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof VignetteCategorySelectorFragment) {
            ((VignetteCategorySelectorFragment) childFragment).setOnCategorySelectedListener(this);
        }

        if (childFragment instanceof ProductChooserFragment && rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks the vignette purchase transaction id under this screen's tag before any data is
        // requested.
        verifyTransactionId(TransactionsValues.VIGNETTE_PURCHASE_TRANSACTION.getTrxId(), COMPONENT_TAG);

        // Created here rather than in onActivityCreated, where the observers attach and the first
        // requests go out.
        favoriteCarsViewModel = new ViewModelProvider(this).get(FavoriteCarsViewModel.class);
        vignetteViewModel = new ViewModelProvider(this).get(VignetteViewModel.class);
        // Starts the content request before the view exists; its result arrives in
        // onGetContentGroupSuccess.
        fetchUmbracoContent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vignette, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when one subscriber is registered twice. Registration happens here, in
        // onStart and in onResume, so each call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before initViews, because initViews configures the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initViews(view);

        // The category and period selectors are placed into these frames;
        // getVignetteCategorySelectorFragment and getVignettePeriodSelectorFragment look them up
        // by the same frame ids.
        replaceFragment(new VignetteCategorySelectorFragment(), R.id.categoryFrameLayout);
        replaceFragment(new VignettePeriodSelectorFragment(), R.id.periodFrameLayout);

        // Requested after initViews, so plateNumberEditText is bound when a callback adds the
        // plate format validation.
        initEMSResource();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removing before observing keeps a single registration of each observer if this method
        // runs again. Observing with the view lifecycle owner stops updates once the view is
        // destroyed.
        favoriteCarsViewModel.getCarsResponse().removeObserver(favoriteCarsObserver);
        favoriteCarsViewModel.getCarsResponse().observe(getViewLifecycleOwner(), favoriteCarsObserver);

        vignetteViewModel.getCountries().removeObserver(countriesObserver);
        vignetteViewModel.getCountries().observe(getViewLifecycleOwner(), countriesObserver);

        // Requests go out only after the observers are attached, so their responses reach
        // favoriteCarsObserver and countriesObserver.
        favoriteCarsViewModel.requestFavoriteCars(COMPONENT_TAG);
        vignetteViewModel.requestCountries(COMPONENT_TAG);
    }

    /**
     * onPause unregisters, so registering again here and in onResume restores event delivery when
     * the fragment returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setActionBarTitle(getResources().getString(TransactionsValues.VIGNETTE_PURCHASE_TRANSACTION.getTrxName()));
        formatToolbarIcons();
        // The back arrow takes the same route as the back key, but only while an activity is
        // attached.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * While paused the fragment gets no loading or error events.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Releases the view bindings, which clears the bound fields, and stops event delivery along
     * with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The favourite-car activity returns the chosen item as the parcelable extra
        // "selected_car", and that item then refills the form.
        if (requestCode == SELECT_CAR_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && data.hasExtra("selected_car")) {
                VignetteFavoriteCarsResponse.Item selectedCar;
                selectedCar = bundle.getParcelable("selected_car");
                setupViewsForCar(selectedCar);
            }
        }

        // Successful confirmation: the workflow object comes back under the same key goToStep2
        // used. PDF export and email are enabled on it before it is handed to the done screen.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject transactionWorkflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
            if (transactionWorkflowObject != null) {
                transactionWorkflowObject.setExportPdfOption(true);
                transactionWorkflowObject.setSendEmailOption(true);
            }
            NewGenericDoneFragment doneFragment = NewGenericDoneFragment.newInstance(transactionWorkflowObject);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), doneFragment);

            // The car is saved under the name typed in favoriteCarNameEditText only when the user
            // asked for it. This runs after switching to the done screen.
            if (saveCarCheckBox.isChecked()) {
                vignetteViewModel.saveFavoriteVignetteCar(COMPONENT_TAG, favoriteCarNameEditText.getText());
            }

            // Children finish their own post-purchase work last.
            performExtraStepsAfterPurchase();
        }
    }

    /**
     * Back always leads to the payments menu and returns true, marking the press as handled.
     */
    @Override
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment", getResources().getString(R.string.menu_payments_others)));
        return true;
    }

    /**
     * The period selector needs the category to offer matching periods.
     */
    @Override
    public void onCategorySelected(VignetteCarCategoriesResponse.Item selectedCategory) {
        setupCategorySelectedForPeriodFragment(selectedCategory);
    }

    /**
     * Returns the form to its new-car state. Every Resettable child resets itself first. Then the
     * new-car item, when present, is shown with its value text hidden.
     */
    @Override
    public void reset() {
        for (Fragment childFragment : getChildFragmentManager().getFragments()) {
            if (childFragment instanceof Resettable) {
                ((Resettable) childFragment).reset();
            }
        }

        VignetteFavoriteCarsResponse.Item theNewCar = favoriteCarsViewModel.getTheNewCarItem();
        if (theNewCar != null) {
            favoriteCarView.setValue(theNewCar.getTemplateName(), theNewCar.getRegistrationNumber());
            favoriteCarView.setValueTextViewVisibility(false);
        }

        // "RO" is looked up as a registration country. This has an effect only once the country
        // list has loaded.
        setupCountryPickerForRegistrationCountry("RO");
        // Null clears the category held by the period selector.
        setupCategorySelectedForPeriodFragment(null);
        enableCategorySelector(true);
        // Shows the save-as-favourite option, but setupSaveFavoriteCarCheckbox always unchecks it.
        setupSaveFavoriteCarCheckbox(true);
    }

    @Override
    public void onProductSelected(Object product) {
        vignetteViewModel.setSourceProduct((CustomerProduct) product);
        // Calls the hide handler directly, so the overlay can drop as soon as the chooser has a
        // product and no tagged request is pending.
        handleHideLoadingEvent(new BaseModelClient.HideLoadingEvent());
    }

    /**
     * Opens the terms URL stored for the vignette purchase transaction id.
     */
    @Override
    public void openTermsAndConditions() {
        IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(TransactionsValues.VIGNETTE_PURCHASE_TRANSACTION.getTrxId()).getUrl());
    }

    /**
     * Validation stops at the first child that rejects its data, so the funds check runs only when
     * every child is valid. Insufficient funds shows its own error and returns false.
     */
    @Override
    public boolean isDataValid() {
        for (Fragment childFragment : getChildFragmentManager().getFragments()) {
            if (childFragment instanceof PageDataValidator) {
                if (!((PageDataValidator) childFragment).isDataValid()) {
                    return false;
                }
            }
        }

        // The funds check needs the period model, so it is skipped when no period selector is in
        // its frame.
        VignettePeriodSelectorFragment vignettePeriodSelectorFragment = getVignettePeriodSelectorFragment();
        if (vignettePeriodSelectorFragment != null) {
            if (!vignetteViewModel.canBeDebited(vignettePeriodSelectorFragment.getPeriodSelectorModel())) {
                showDialogTopErrorMessage(getString(R.string.vignette_insufficient_funds_error));
                return false;
            }
        }

        return true;
    }

    private void initViews(@NonNull View rootView) {
        // Both checks read the field's current text rather than their input argument. The length
        // check fails above 15 characters, and the empty check fails on "".
        plateNumberEditText.addExtraValidation(new ValidationObject(input -> (plateNumberEditText.getText().length() <= PLATE_NUMBER_MAX_LENGTH), getString(R.string.vignette_plate_number_length_error, PLATE_NUMBER_MAX_LENGTH), PLATE_NUMBER_LENGTH_VALIDATION_TAG));
        plateNumberEditText.addExtraValidation(new ValidationObject(input -> (!plateNumberEditText.getText().isEmpty()), getString(R.string.vignette_empty_registration_error), PLATE_NUMBER_EMPTY_VALIDATION_TAG));
        // Validations rerun on every change while the field has text. Clearing the field does not
        // rerun them here, so the empty error shows only when validation is run elsewhere.
        plateNumberEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    plateNumberEditText.executeValidations();
                }
            }
        });

        countryPicker.setPageTitle(getString(R.string.vignette_purchase_registration_country));

        // Checking adds the mandatory and unique-name validations to the name field. Unchecking
        // clears its text, error and all extra validations. Clearing on uncheck keeps repeated
        // checking from stacking duplicate validations.
        saveCarCheckBox.setOnCheckChangeListener(isChecked -> {
            if (isChecked) {
                favoriteCarNameEditText.setVisibility(View.VISIBLE);
                favoriteCarNameEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.general_is_mandatory)));
                favoriteCarNameEditText.addExtraValidation(new ValidationObject(input -> !favoriteCarsViewModel.carTemplateNameAlreadyExists(favoriteCarNameEditText.getText()), getString(R.string.vignette_car_template_already_exists_text_error), CAR_TEMPLATE_NAME_EXISTS_VALIDATION_TAG));
            } else {
                favoriteCarNameEditText.setText(null);
                favoriteCarNameEditText.setVisibility(View.GONE);
                favoriteCarNameEditText.clearError();
                favoriteCarNameEditText.clearExtraValidations();
            }
        });
        // The save option starts checked. reset and setupViewsForCar later uncheck it through
        // setupSaveFavoriteCarCheckbox.
        saveCarCheckBox.setChecked(true);

        // The terms box must be ticked, and this fragment opens the terms when asked through
        // openTermsAndConditions.
        termsAndCondCheckBox.setMandatory(true);
        termsAndCondCheckBox.setAgreeTermsAndConditionsInterface(this);

        // The email validations are added once. Showing or hiding the field is left to the
        // notification checkbox listener.
        notificationEmailEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.vignette_purchase_empty_field)));
        notificationEmailEt.addExtraValidation(ValidationClass.emailValidation(getResources().getString(R.string.error_invalid_email)));

        notificationEmailCheckBox.setOnCheckChangeListener(isChecked -> {
            if (isChecked) {
                notificationEmailEt.setVisibility(View.VISIBLE);
                notificationInfoLl.setVisibility(View.VISIBLE);
            } else {
                notificationEmailEt.setVisibility(View.GONE);
                notificationInfoLl.setVisibility(View.GONE);
            }
        });

        // Prefills the notification email with the customer's stored email.
        notificationEmailEt.setText(MobilePersistentData.getSingleton().getCustomerObject().getCustomer_email());

        // The parameter rootView hides the field of the same name, so the target group is the
        // inflated fragment view passed in from onViewCreated.
        confirmButton.setTargetGroup((ViewGroup) rootView);
        // Step 2 opens only after isDataValid passes.
        confirmButton.setOnClickListener(v -> {
            if (isDataValid()) {
                goToStep2();
            }
        });

        setupProductChooser();
    }

    /**
     * The result arrives in onGetGenericEMSResourceSuccess or onGetGenericEMSResourceFail, each of
     * which adds the plate format validation.
     */
    private void initEMSResource() {
        genericEMSResourcePresenter.getGenericEMSResource(false, getListOfEmsResourcesNeeded());
    }

    /**
     * Requests a single resource: the plate format error message of module "JS".
     */
    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> items = new ArrayList<>();
        items.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_CAR_PLATE_FORMAT_ERROR));
        return items;
    }

    /**
     * The product-type list is empty; its capacity of 18 is only a starting size.
     */
    private void setupProductChooser() {
        ProductChooserConfig config = new ProductChooserConfig()
                .setTitle(getString(R.string.payment_transfers_payments_from))
                .setProductTypes(new ArrayList<>(18))
                .setTransactionId(TransactionsValues.VIGNETTE_PURCHASE_TRANSACTION.getTrxId())
                .setAccountEnablingForTransaction(TransactionsValues.VIGNETTE_PURCHASE_TRANSACTION.getTrxId());

        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame,
                ProductChooserFragment.newInstance(config))
                .commit();
    }

    /**
     * With saved cars, the plain picker is disabled and tapping favoriteCarView opens the
     * favourite-car activity. The item at the new-car position is preselected only while no car
     * name is set, so a car already chosen survives later emissions.
     */
    private Observer<List<VignetteFavoriteCarsResponse.Item>> favoriteCarsObserver = items -> {
        if (items != null && !items.isEmpty()) {
            favoriteCarPicker.setDisabled(true);
            favoriteCarView.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), VignetteFavoriteCarActivity.class), SELECT_CAR_REQUEST_CODE));
            if (vignetteViewModel.getCarName() == null) {
                setupViewsForCar(items.get(FavoriteCarsViewModel.getNewCarPosition()));
            }
        } else {
            // With no saved cars, null hides the favourite-car row and resets the form.
            setupViewsForCar(null);
        }
    };

    /**
     * Fills the form for a car. Null hides the car row and resets. A saved car locks the category
     * to its own, clears the period, passes its chassis number, hides the save option and selects
     * its registration country. The new-car item resets the form instead.
     */
    private void setupViewsForCar(VignetteFavoriteCarsResponse.Item car) {
        String carName = null;
        String carPlate = null;

        if (car == null) {
            favoriteCarLinearLayout.setVisibility(View.GONE);
            reset();
        } else {
            carName = car.getTemplateName();
            carPlate = car.getRegistrationNumber();
            String carRegistrationCountry = car.getRegistrationCountry();
            String carChassisNumber = car.getChassisNumber();

            // For a saved car the category selector is locked: the category comes from the stored
            // car.
            if (!car.isNewCar()) {
                VignetteCategorySelectorFragment vignetteCategorySelectorFragment = getVignetteCategorySelectorFragment();
                if (vignetteCategorySelectorFragment != null) {
                    vignetteCategorySelectorFragment.setCategorySelected(car.getCarCategory());
                    enableCategorySelector(false);
                }

                VignettePeriodSelectorFragment vignettePeriodSelectorFragment = getVignettePeriodSelectorFragment();
                if (vignettePeriodSelectorFragment != null) {
                    // Passing null clears any period chosen for the previous car.
                    vignettePeriodSelectorFragment.onPeriodSelected(null);
                    vignettePeriodSelectorFragment.setChassisNumber(carChassisNumber);
                }

                // A saved car is already a favourite, so the save option is hidden and unchecked.
                setupSaveFavoriteCarCheckbox(false);
                setupCountryPickerForRegistrationCountry(carRegistrationCountry);

                favoriteCarView.setValueTextViewVisibility(true);
            } else {
                reset();
            }

            // Set after reset, so these lines override the values reset wrote to favoriteCarView.
            favoriteCarLinearLayout.setVisibility(View.VISIBLE);
        }

        // For null both values are null, which clears the stored car name, the shown value and the
        // plate field. A set car name later stops favoriteCarsObserver from preselecting again.
        vignetteViewModel.setCarName(carName);
        favoriteCarView.setValue(carName, carPlate);
        plateNumberEditText.setText(carPlate);
    }

    /**
     * Sets up the country picker each time the list arrives. Items show their name, and the
     * position reported by getPositionOfRomaniaInCountriesList is passed as the preselected index.
     */
    private Observer<List<VignetteCountriesResponse.Item>> countriesObserver = new Observer<List<VignetteCountriesResponse.Item>>() {
        @Override
        public void onChanged(List<VignetteCountriesResponse.Item> items) {
            if (items != null) {
                countryPicker.setTextInterface(item -> {
                    VignetteCountriesResponse.Item countryItem = (VignetteCountriesResponse.Item) item;
                    return countryItem.getName();
                });

                // Matching lowercases the country name and checks whether it contains the input
                // text as given.
                countryPicker.setFilterCondition((item, inputText) -> {
                    VignetteCountriesResponse.Item countryItem = (VignetteCountriesResponse.Item) item;
                    return countryItem.getName().toLowerCase().contains(inputText);
                });

                countryPicker.setItems(items, new int[]{
                        vignetteViewModel.getPositionOfRomaniaInCountriesList()
                }, getFragmentManager());

                // The picked country is stored in the view model. Clearing the selection changes
                // nothing.
                countryPicker.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
                    @Override
                    public void onItemSelected(Object item) {
                        vignetteViewModel.setSelectedCountry((VignetteCountriesResponse.Item) item);
                    }

                    @Override
                    public void onNoItemSelected() {

                    }
                });
            }
        }
    };

    /**
     * The result is handled in onGetContentGroupSuccess; a failure is ignored in
     * onGetContentGroupFailed.
     */
    private void fetchUmbracoContent() {
        contentGroupPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null,
                UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    /**
     * Collects the form into the view model, lets each child fill its part of the request builder,
     * builds the request and opens the confirmation activity for a result.
     */
    private void goToStep2() {
        Bundle bundle = new Bundle();

        // The plate is passed through removeEmptySpaces before it is stored in the view model.
        String plateNumber = StringUtils.removeEmptySpaces(plateNumberEditText.getText());

        vignetteViewModel.setPlateNumber(plateNumber);

        // A hidden checkbox is forced off, so a hidden option cannot turn email notification on.
        // Example: after onPeriodChanged(false), notificationByEmail is false, email is null and
        // showNotification is false.
        if (notificationEmailCheckBox.getVisibility() != View.VISIBLE) {
            notificationEmailCheckBox.setChecked(false);
            vignetteViewModel.setEmail(null);
        }
        if (notificationEmailCheckBox.isChecked()) {
            vignetteViewModel.setEmail(notificationEmailEt.getText());
        } else {
            vignetteViewModel.setEmail(null);
        }
        vignetteViewModel.setNotificationByEmail(notificationEmailCheckBox.isChecked());
        // showNotification records whether the email option was offered at all, separately from
        // whether it was chosen.
        vignetteViewModel.setShowNotification(notificationEmailCheckBox.getVisibility() == View.VISIBLE);

        VignettePurchaseRequest.Builder vignettePurchaseRequestBuilder = vignetteViewModel.getVignettePurchaseRequestBuilder();

        // Each child implementing VignetteRequestBuilderInterface adds its own fields, such as the
        // category or period, to the shared builder.
        for (Fragment childFragment : getChildFragmentManager().getFragments()) {
            if (childFragment instanceof VignetteRequestBuilderInterface) {
                ((VignetteRequestBuilderInterface) childFragment).fillVignettePurchaseRequestBuilder(vignettePurchaseRequestBuilder);
            }
        }

        VignettePurchaseRequest vignettePurchaseRequest = vignettePurchaseRequestBuilder.build();
        vignetteViewModel.setVignettePurchaseRequest(vignettePurchaseRequest);
        // The key "genericOperationBundleObject" must match the key onActivityResult reads the
        // workflow object back from.
        bundle.putSerializable("genericOperationBundleObject", VignettePresenter.buildVignettePaymentObject(vignettePurchaseRequest, generateDetailsList(vignettePurchaseRequest), vignetteViewModel.generateLabelsHashMap(vignettePurchaseRequest)));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    /**
     * Builds the confirmation summary in order: source product, car row, then a details group. The
     * details list amount, fee, category, optional chassis, availability, period, optional email
     * and then the children's extra rows.
     */
    private ArrayList<Object> generateDetailsList(VignettePurchaseRequest vignettePurchaseRequest) {
        // Resources come from the application's top activity rather than from this fragment.
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> mDetailList = new ArrayList<>();
        mDetailList.add(AccountsHelper.buildProductDetails(res.getString(R.string.transactions_from_label), vignetteViewModel.getCustomerProduct()));
        String carName = getAliasCarName();
        // The car row shows the alias name with "plate / country". Example: plate "B123ABC" in
        // Romania gives "B123ABC / " followed by the selected country name.
        mDetailList.add(new KeyValueObjectLogo(carName, vignettePurchaseRequest.getRegistrationNumber() + " / " + vignetteViewModel.getSelectedCountryName(), res.getString(R.string.vignette_car), null, R.color.main_color));
        KeyValueObjectList benifitDetails = new KeyValueObjectList(res.getString(R.string.general_details), null);
        List<KeyValueObject> benifitObjectList = new ArrayList<>();
        // Shows the reference amount and then the charged amount. With "10.00", "EUR", "49.50" and
        // "RON" the text is "10.00 EUR - 49.50 RON".
        benifitObjectList.add(new KeyValueObject(res.getString(R.string.vignette_amount), String.format("%s %s - %s %s", vignettePurchaseRequest.getRefAmountFormattedDecimals(), vignettePurchaseRequest.getRefCurrency(), vignettePurchaseRequest.getAmountFormattedDecimals(), vignettePurchaseRequest.getCurrency())));
        // The fee row always shows zero in RON.
        benifitObjectList.add(new KeyValueObject(res.getString(R.string.vignette_fee), FormatterClass.formatAmountDefaultCurrencyToDisplay("0", "RON")));
        benifitObjectList.add(new KeyValueObject(res.getString(R.string.vignette_category), "" + vignettePurchaseRequest.getCategoryName()));
        // The chassis row is added only when the request carries a non-empty chassis number.
        if (!TextUtils.isEmpty(vignettePurchaseRequest.getChassisNumber())) {
            benifitObjectList.add(new KeyValueObject(res.getString(R.string.vignette_chassis_number), vignettePurchaseRequest.getChassisNumber()));
        }
        benifitObjectList.add(new KeyValueObject(res.getString(R.string.vignette_availability), vignettePurchaseRequest.getDaysNumber()));
        benifitObjectList.add(new KeyValueObject(res.getString(R.string.vignette_period), vignettePurchaseRequest.getPeriod()));
        // The email row appears only when email notification was chosen in goToStep2.
        if (vignettePurchaseRequest.isNotificationByEmail()) {
            benifitObjectList.add(new KeyValueObject(res.getString(R.string.vignette_purchase_email), vignettePurchaseRequest.getEmail()));
        }
        // Rows from child fragments come after the fixed rows.
        benifitObjectList.addAll(getExtraInfoKeyValueObjectList());
        benifitDetails.setKeyValueObjects(benifitObjectList);

        mDetailList.add(benifitDetails);
        return mDetailList;
    }

    /**
     * Gathers the extra summary rows of each ExtraInfoInterface child, in fragment-manager order.
     */
    private List<KeyValueObject> getExtraInfoKeyValueObjectList() {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        List<KeyValueObject> properties = new ArrayList<>();
        for (Fragment childFragment : childFragments) {
            if (childFragment instanceof ExtraInfoInterface) {
                properties.addAll(((ExtraInfoInterface) childFragment).getExtraInfoKeyValueObjectList());
            }
        }

        return properties;
    }

    /**
     * Lets each AfterPurchaseExtraStepInterface child do its own work once the purchase is
     * confirmed.
     */
    private void performExtraStepsAfterPurchase() {
        for (Fragment childFragment : getChildFragmentManager().getFragments()) {
            if (childFragment instanceof AfterPurchaseExtraStepInterface) {
                ((AfterPurchaseExtraStepInterface) childFragment).performExtraStepsAfterPurchase();
            }
        }
    }

    /**
     * Looks up the child in the frame filled in onViewCreated; callers null-check the result
     * before use.
     */
    private VignetteCategorySelectorFragment getVignetteCategorySelectorFragment() {
        return (VignetteCategorySelectorFragment) getFragmentAtLayoutId(R.id.categoryFrameLayout);
    }

    /**
     * Turned off for a saved car, whose category is fixed, and back on by reset.
     */
    private void enableCategorySelector(boolean isEnabled) {
        VignetteCategorySelectorFragment vignetteCategorySelectorFragment = getVignetteCategorySelectorFragment();

        if (vignetteCategorySelectorFragment != null) {
            vignetteCategorySelectorFragment.setIsEnabled(isEnabled);
        }
    }

    private VignettePeriodSelectorFragment getVignettePeriodSelectorFragment() {
        return (VignettePeriodSelectorFragment) getFragmentAtLayoutId(R.id.periodFrameLayout);
    }

    /**
     * Forwards the category, where null clears it, and registers this fragment again as the
     * listener for period changes.
     */
    private void setupCategorySelectedForPeriodFragment(VignetteCarCategoriesResponse.Item selectedCategory) {
        VignettePeriodSelectorFragment vignettePeriodSelectorFragment = getVignettePeriodSelectorFragment();

        if (vignettePeriodSelectorFragment != null) {
            vignettePeriodSelectorFragment.onCategorySelected(selectedCategory);
            vignettePeriodSelectorFragment.setPeriodInterfaceChangeListner(this);
        }
    }

    /**
     * Only visibility depends on the flag; the checkbox is unchecked in both cases.
     */
    private void setupSaveFavoriteCarCheckbox(boolean willDisplay) {
        if (willDisplay) {
            saveFavoriteCarLinearLayout.setVisibility(View.VISIBLE);
        } else {
            saveFavoriteCarLinearLayout.setVisibility(View.GONE);
        }
        saveCarCheckBox.setChecked(false);
    }

    /**
     * Name for the summary: the stored car name first, then the typed favourite name when saving
     * is checked, otherwise null.
     */
    private String getAliasCarName() {
        String result = vignetteViewModel.getCarName();

        if (result == null && saveCarCheckBox.isChecked()) {
            result = favoriteCarNameEditText.getText();
        }

        return result;
    }

    /**
     * Selects a country by registration code. If the list has not loaded or the code is not found,
     * the picker keeps its current selection.
     */
    private void setupCountryPickerForRegistrationCountry(String country) {
        LiveData<List<VignetteCountriesResponse.Item>> liveCountries = vignetteViewModel.getCountries();

        if (liveCountries != null) {
            List<VignetteCountriesResponse.Item> countries = liveCountries.getValue();
            if (countries != null) {
                int position = vignetteViewModel.getPositionOfRegistrationCountryInCountriesList(country);

                // The view model's no-result position marks a code that is not in the list, so get
                // is called only with a found index.
                if (position != vignetteViewModel.getNoResultFoundPosition()) {
                    VignetteCountriesResponse.Item selectedCountry = countries.get(position);
                    countryPicker.selectItem(position, selectedCountry);
                }
            }
        }
    }

    /**
     * Either way the email option ends unchecked. A disabled period also hides the checkbox, the
     * info block and the email field. An enabled one shows only the checkbox, and the rest appears
     * through its listener.
     */
    @Override
    public void onPeriodChanged(boolean isEnabled) {
        if (isEnabled) {
            notificationEmailCheckBox.setChecked(false);
            notificationEmailCheckBox.setVisibility(View.VISIBLE);
        } else {
            notificationEmailCheckBox.setChecked(false);
            notificationEmailCheckBox.setVisibility(View.GONE);
            notificationInfoLl.setVisibility(View.GONE);
            notificationEmailEt.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the text of the content item keyed "Notification"; when there is no such item,
     * notificationInfoTv keeps its text.
     */
    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        ResponseContent.ResponseContentResult displayInfoSideMenuContent;
        displayInfoSideMenuContent = UmbracoUtils.retrieveUmbracoContent(response.getResult(), NOTIFICATION);
        if (null != displayInfoSideMenuContent) {
            notificationInfoTv.setText(displayInfoSideMenuContent.getValueAsText());
        }
    }

    /**
     * The first item matching module "JS" and the plate error name adds the format check with the
     * server message. The break keeps it to one validation. When no item matches, no format check
     * is added.
     */
    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> items) {
        for (GenericEMSResourceItem resourceItem : items) {
            if (EMS_RESOURCE_MODULE.equals(resourceItem.getModule()) && EMS_RESOURCE_CAR_PLATE_FORMAT_ERROR.equals(resourceItem.getName())) {
                plateNumberEditText.addExtraValidation(ValidationClass.regexValidation(REGEX_CAR_PLATE_FORMAT, resourceItem.getValue()));
                break;
            }
        }
    }

    /**
     * On failure the same format check is added with a local message instead.
     */
    @Override
    public void onGetGenericEMSResourceFail(String returnMessage, ErrorObj resultError) {
        plateNumberEditText.addExtraValidation(ValidationClass.regexValidation(REGEX_CAR_PLATE_FORMAT, getString(R.string.vignette_purchase_invalid_car_plate_number)));
    }

    /**
     * A failed content load is ignored, and the info text keeps whatever it showed before.
     */
    @Override
    public void onGetContentGroupFailed(String returnMessage, ErrorObj resultError) {

    }

}
