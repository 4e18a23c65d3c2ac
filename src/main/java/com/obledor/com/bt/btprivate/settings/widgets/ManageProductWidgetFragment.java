/*
 * Form screen for adding, editing or deleting a widget linked to one customer product. The
 * fragment arguments carry the widget to edit (null means add mode) and the list of existing
 * product widgets. onCreateView builds the type, product and visibility controls, shows either the
 * add button or the edit and delete buttons, fills in the form from the widget, and then asks
 * ProductsPresenter for accounts. onGetProductsSuccess filters that result, drops products that
 * other widgets already use and fills the product picker. The buttons validate the form and call
 * ManageWidgetsPresenter; every success callback ends in goBack, which refreshes through the
 * ManageWidgetInterface that newInstance stored.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.widgets.WidgetProductChooserAdapter;
import com.obledor.com.bt.adapters.widgets.WidgetTypeChooserAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.SingleOptionSpinner;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ManageWidgetInterface;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Implements both view interfaces so that the two injected presenters report back to this same
 * fragment.
 */
public class ManageProductWidgetFragment extends BaseFragment implements ManageWidgetsView, ProductsView {
    private final static String TAG = ManageProductWidgetFragment.class.getSimpleName();

    private ManageWidgetInterface manageWidgetInterface;
    /**
     * The first product selection keeps the percentage that was filled in from the edited widget;
     * every later selection clears it.
     */
    private Boolean isFirstTime = true;
    /**
     * Derived from the class, so every instance sends the same tag as the first argument of each
     * presenter input.
     */
    private static final Integer COMPONENT_TAG = ManageProductWidgetFragment.class.hashCode();
    private FloatLabelEditText nameTv;
    private TextView widgetNameMessageErrorMsg;
    private TextView widgetAmountMessageErrorMsg;
    private SuperRelativeLayout rootView;
    /**
     * Read from the arguments in onCreateView; null selects add mode. modifyWidget changes this
     * object in place, and deleteWidget sends it as it is.
     */
    private PreLoginWidgets originalWidget;
    private CustomizablePiker productPicker;
    private SingleOptionSpinner visibilitySpinner;
    /**
     * Widgets passed under "listProdWidget"; removeFavExisting uses their account numbers to hide
     * products that already have a widget.
     */
    private List<PreLoginWidgets> listFav;
    private FloatLabelEditText percentageValue;
    /**
     * Only created in add mode, and only filled and sent by insertWidget.
     */
    private InputPreLoginWidgets changedWidget;
    private View percentageLayout;
    private CustomizablePiker typePicker;
    /**
     * Reset at the start of each insertWidget and modifyWidget call, then set by any failed field
     * check.
     */
    private boolean hasErrors = false;
    public static final String WIDGET_OBJECT = "WIDGET_OBJECT";
    @InjectPresenter
    ManageWidgetsPresenter manageWidgetsPresenter;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    /**
     * Filled by onGetProductsSuccess and trimmed in place by removeFavExisting.
     */
    private List<CustomerProduct> customerProductsList;
    /**
     * Set by the product picker callback and by formatProductSpinner. The add and edit buttons
     * refuse to save while it is null, for example before products have loaded.
     */
    private CustomerProduct selectedProduct;

    /**
     * The widget and list go into the Bundle as Serializable values, but the callback is kept only
     * in a field and is not part of the arguments. goBack depends on that field being set.
     */
    public static ManageProductWidgetFragment newInstance(PreLoginWidgets originalWidget, ArrayList<PreLoginWidgets> originalWidgetList, ManageWidgetInterface manageWidgetInterface) {

        Bundle args = new Bundle();
        args.putSerializable(WIDGET_OBJECT, originalWidget);
        args.putSerializable("listProdWidget", originalWidgetList);
        ManageProductWidgetFragment fragment = new ManageProductWidgetFragment();
        fragment.manageWidgetInterface = manageWidgetInterface;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cast to SuperRelativeLayout because showLoading and hideLoading use its loading view.
        rootView =  (SuperRelativeLayout) inflater.inflate(R.layout.widget_manage_fragment, container, false);
        widgetNameMessageErrorMsg = rootView.findViewById(R.id.widget_name_message_error_msg);
        widgetAmountMessageErrorMsg = rootView.findViewById(R.id.widget_amount_message_error_msg);
        nameTv = rootView.findViewById(R.id.widget_manage_name);
        percentageLayout = rootView.findViewById(R.id.widget_manage_percentage_data);
        percentageValue = rootView.findViewById(R.id.widget_manage_percentage_value);
        TextView custom_dropdown_label = rootView.findViewById(R.id.filter_dialog_custom_dropdown_label);
        custom_dropdown_label.setText(getString(R.string.settings_private_widget_manage_product));
        productPicker = rootView.findViewById(R.id.product_spinner);
        productPicker.setViewHolder(new ManageProductWidgetFragment.WidgetProductPickerViewHolder());
        productPicker.setAdapter(new WidgetProductChooserAdapter());
        productPicker.setPageTitle(getContext().getString(R.string.settings_private_widget_manage_product));
        // The product name is lowercased before the search, but filterText is used as given. For
        // example, the name "Main Account" matches the filter "main" but not "Main".
        productPicker.setFilterCondition((item, filterText) -> ((CustomerProduct)item).getName().toLowerCase()
                .contains(filterText));
        typePicker = rootView.findViewById(R.id.type_spinner);
        // The spinner sits inside the widget_manage_visibility include, so it is looked up in two
        // steps.
        visibilitySpinner = rootView.findViewById(R.id.widget_manage_visibility).findViewById(R.id.filter_dialog_custom_dropdown_spinner);
        RelativeLayout widget_manage_fragment_rl = rootView.findViewById(R.id.widget_manage_fragment_rl);

        typePicker.setViewHolder(new WidgetPickerViewHolder(getContext().getString(R.string.settings_private_widget_manage_type)));


        typePicker.setAdapter(new WidgetTypeChooserAdapter());
        typePicker.setPageTitle(getContext().getString(R.string.settings_private_widget_manage_type));
        typePicker.setFilterCondition((item, filterText) -> ((String)item).toLowerCase().contains(filterText));


        Button addBt = rootView.findViewById(R.id.addBt);
        Button editBt = rootView.findViewById(R.id.editBt);
        Button deleteBt = rootView.findViewById(R.id.deleteBt);
        View bottom_bar_remove_option_ll = rootView.findViewById(R.id.bottom_bar_remove_option_ll);
        deleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button first passes the focused view to KeyboardUtils and then starts its
                // action.
                clearFocus();
                deleteWidget();
            }
        });

        View bottom_bar_save_option_ll = rootView.findViewById(R.id.bottom_bar_save_option_ll);
        editBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                // Without a product, neither the type nor the account number can be built, so only
                // the generic form error is shown.
                if (selectedProduct != null){
                    modifyWidget();
                }else{
                    showDialogTopErrorMessage(getResources().getString(R.string.transfers_form_fields_error));
                }
            }
        });

        View bottom_bar_add_option_ll = rootView.findViewById(R.id.bottom_bar_add_option_ll);
        addBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                if (selectedProduct != null){
                    insertWidget();
                }else{
                    showDialogTopErrorMessage(getResources().getString(R.string.transfers_form_fields_error));
                }



            }
        });
        // Index 0 of widget_manage_types is the percentage type in this code: choosing it shows
        // percentageLayout here and sets the percentage flag when saving.
        String[] typeArray = getResources().getStringArray(R.array.widget_manage_types);
        List<String> listQt = new ArrayList<>();
        Collections.addAll(listQt, typeArray);
        typePicker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                String selectedObject = (String)typePicker.getSelectedObject();
                if (selectedObject != null) {
                    // Example: picking listQt.get(0) shows the percentage field, and any other
                    // entry hides it. A null selection leaves the field as it was.
                    if (listQt.get(0).equals(selectedObject)) {
                        percentageLayout.setVisibility(View.VISIBLE);
                    } else {
                        percentageLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });
        // Starts on index 1, the type without a percentage. In edit mode the index is set again
        // below from the widget.
        typePicker.setItems(listQt, 1, getFragmentManager());

        List<String> listOptionsQt = new ArrayList<>();
        Collections.addAll(listOptionsQt, getResources().getStringArray(R.array.widget_manage_visibility));

        // The index of the chosen option is read when saving: 0 means visible in both places, 1
        // means pre-login only, and 2 means the system widget only.
        visibilitySpinner.setItems((BaseActivity) getActivity(), listOptionsQt, 0, getResources().getString(R.string.settings_private_widget_manage_visibility_title));
        Bundle bundle = getArguments();
        // Assumes arguments are present, which newInstance always provides.
        originalWidget = (PreLoginWidgets) bundle.getSerializable(WIDGET_OBJECT);

        if (originalWidget != null) {
            nameTv.getEditText().setText(originalWidget.getName());
            // Percentage widgets get the account currency and the formatted value before type
            // index 0 is selected.
            if (originalWidget.getWidgetAccount().getPercentage()) {
                percentageValue.setCurrentAccountCurrency(originalWidget.getWidgetAccount().getCurrency());
                percentageValue.getEditText().setText(getFormattedAmount());
                typePicker.setItems(listQt, 0, getFragmentManager());
            } else {
                typePicker.setItems(listQt, 1, getFragmentManager());
            }
            // Turns the two flags back into a spinner index. A null or TRUE pre-login flag with
            // the system flag set gives 0; pre-login alone gives 1; everything else gives 2. For
            // example, preLogin=TRUE and system=false gives 1.
            if (originalWidget.getVisibleInPreLogin() == null && originalWidget.getVisibleInSystemWidget()) {
                visibilitySpinner.setSelectedIndex(0);
            } else if(Boolean.TRUE.equals(originalWidget.getVisibleInPreLogin()) && originalWidget.getVisibleInSystemWidget()) {
                visibilitySpinner.setSelectedIndex(0);
            } else if (Boolean.TRUE.equals(originalWidget.getVisibleInPreLogin())) {
                visibilitySpinner.setSelectedIndex(1);
            } else {
                visibilitySpinner.setSelectedIndex(2);
            }
            // Edit mode shows the edit and delete buttons together with their bottom bar
            // containers, and hides the add controls.
            editBt.setVisibility(View.VISIBLE);
            deleteBt.setVisibility(View.VISIBLE);
            addBt.setVisibility(View.GONE);

            bottom_bar_remove_option_ll.setVisibility(View.VISIBLE);
            bottom_bar_save_option_ll.setVisibility(View.VISIBLE);
            bottom_bar_add_option_ll.setVisibility(View.GONE);

        } else {
            editBt.setVisibility(View.GONE);
            deleteBt.setVisibility(View.GONE);
            addBt.setVisibility(View.VISIBLE);

            bottom_bar_remove_option_ll.setVisibility(View.GONE);
            bottom_bar_save_option_ll.setVisibility(View.GONE);
            bottom_bar_add_option_ll.setVisibility(View.VISIBLE);

            // Add mode starts from an empty input object that insertWidget fills in.
            changedWidget = new InputPreLoginWidgets();
        }
        // Unchecked cast of the list that newInstance stored as an ArrayList.
        listFav = (List<PreLoginWidgets>) bundle.getSerializable("listProdWidget");
        // Does nothing; the selected index is read only when saving.
        visibilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        productPicker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                selectedProduct = (CustomerProduct) item;
                // The currency follows the chosen product before the percentage text is cleared on
                // later selections.
                percentageValue.setCurrentAccountCurrency(selectedProduct.getCurrency());
                if (!isFirstTime) {
                    percentageValue.setText(null);
                }
                isFirstTime = false;
            }

            @Override
            public void onNoItemSelected() {

            }
        });

        // The request runs at the end of view setup; the product picker is filled later, in
        // onGetProductsSuccess.
        getCurrentAccountsCreditCards();
        return rootView;
    }

    /**
     * Builds a pattern such as "%.2f" from the number of decimals for the currency. Commas become
     * dots because String.format follows the default locale, while Double.parseDouble needs a dot
     * when saving. Example: 2 decimals and 12.5 give "12.50", even where the locale writes
     * "12,50".
     */
    private String getFormattedAmount() {
        return String.format("%." + FormatterClass.getCurrencyDecimals(originalWidget.getWidgetAccount().getCurrency()) + "f",
                originalWidget.getWidgetAccount().getValueForPercentage()).replace(",",".");
    }

    /**
     * Product row: currency flag, name, and the "IBAN" extended property, with "-" shown when it
     * is empty. Data that is not a CustomerProduct leaves the views unchanged.
     */
    private static class WidgetProductPickerViewHolder extends CustomizablePikerViewHolder {

        private WidgetProductPickerViewHolder() {
            super(R.layout.widget_settings_product_layout);
        }

        @Override
        protected void bindUI(Object dataToBind) {
            ImageView currencyLogo = thisHolder.findViewById(R.id.flag_iv);
            TextView productName = thisHolder.findViewById(R.id.product_name_tv);
            TextView iban = thisHolder.findViewById(R.id.iban_tv);

            if (dataToBind instanceof CustomerProduct) {
                CustomerProduct customerProduct = (CustomerProduct) dataToBind;

                currencyLogo.setImageResource(MobileCurrencyUtils.getLogoByCurrency(customerProduct.getCurrency()));
                productName.setText(customerProduct.getName());
                String ibanValue = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN");
                iban.setText(TextUtils.isEmpty(ibanValue) ? "-" : ibanValue);
            }
        }

        @Override
        protected void emptyView() {

        }
    }

    /**
     * Passes the currently focused view, if there is one, to KeyboardUtils.showKeyboard.
     */
    private void clearFocus(){
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            KeyboardUtils.showKeyboard(view);
        }
    }

    /**
     * Precondition: add mode (changedWidget is set) and a non-null selectedProduct, both checked
     * by the caller. It clears old errors, copies the type and account from the product, maps
     * visibility, and checks the name and percentage before any request is sent.
     */
    private void insertWidget(){
        hasErrors = false;
        widgetNameMessageErrorMsg.setVisibility(View.GONE);
        widgetAmountMessageErrorMsg.setVisibility(View.GONE);
        nameTv.clearError();
        percentageValue.clearError();
        changedWidget.setType(manageWidgetsPresenter.getProductType(selectedProduct.getType()));
        changedWidget.setAccountNumber(selectedProduct.getDisplayNumber());

        // Index 0 sets both flags to true, index 1 sets only pre-login, and any other index sets
        // only the system widget.
        if(visibilitySpinner.getSelectedItemIndex() == 0){
            changedWidget.setVisibleInPreLogin(true);
            changedWidget.setVisibleInSystemWidget(true);
        } else if(visibilitySpinner.getSelectedItemIndex() == 1){
            changedWidget.setVisibleInPreLogin(true);
            changedWidget.setVisibleInSystemWidget(false);
        } else {
            changedWidget.setVisibleInPreLogin(false);
            changedWidget.setVisibleInSystemWidget(true);
        }

        if(!TextUtils.isEmpty(nameTv.getText())) {
            changedWidget.setName(nameTv.getText());
        }else {
            hasErrors = true;
            nameTv.setError(getString(R.string.error_invalid_beneficiary));
        }

        String[] typeArray = getResources().getStringArray(R.array.widget_manage_types);
        // The percentage type requires a non-empty value; the other types send the flag as false
        // and skip that check.
        if (typePicker.getSelectedObject().equals(typeArray[0])) {
            changedWidget.setPercentage(true);
            if(TextUtils.isEmpty(percentageValue.getText())) {
                hasErrors = true;
                percentageValue.setError(getString(R.string.error_invalid_amount));
            }
        } else {
            changedWidget.setPercentage(false);
        }

        // On errors, the field messages stay in place and a single top message is added; nothing
        // is sent.
        if(hasErrors) {
            showDialogTopErrorMessage(getResources().getString(R.string.transfers_form_fields_error));
        } else {
            if (!TextUtils.isEmpty(percentageValue.getText())) {
                // Double.parseDouble reads a dot as the decimal separator and throws
                // NumberFormatException on text it cannot parse.
                changedWidget.setValueForPercentage(Double.parseDouble(percentageValue.getText()));
            }
            manageWidgetsPresenter.insertWidgets(new InsertModifyDeleteSingleWidgetInput(COMPONENT_TAG,null,changedWidget));
        }
    }

    /**
     * Works on originalWidget itself. The name and percentage flag are written before validation
     * ends, so they stay changed on the object even when errors stop the request.
     */
    private void modifyWidget(){
        hasErrors = false;
        widgetNameMessageErrorMsg.setVisibility(View.GONE);
        widgetAmountMessageErrorMsg.setVisibility(View.GONE);
        nameTv.clearError();
        percentageValue.clearError();

        if(!TextUtils.isEmpty(nameTv.getText())) {
            originalWidget.setName(nameTv.getText());
        } else {
            hasErrors = true;
            nameTv.setError(getString(R.string.error_invalid_beneficiary));
        }
        String[] typeArray = getResources().getStringArray(R.array.widget_manage_types);
        if (typePicker.getSelectedObject().equals(typeArray[0])) {
            originalWidget.getWidgetAccount().setPercentage(true);
            if(TextUtils.isEmpty(percentageValue.getText())) {
                hasErrors = true;
                percentageValue.setError(getString(R.string.error_invalid_amount));
            }
        } else {
            originalWidget.getWidgetAccount().setPercentage(false);
        }

        if(hasErrors) {
            showDialogTopErrorMessage(getResources().getString(R.string.transfers_form_fields_error));
        } else {
            // These steps run only after validation passes, so the type, account, visibility and
            // value are written only to a valid form.
            originalWidget.setName(nameTv.getText());
            originalWidget.setVisibleInSystemWidget(true);
            originalWidget.setType(manageWidgetsPresenter.getProductType(selectedProduct.getType()));
            originalWidget.getWidgetAccount().setAccountNumber(selectedProduct.getDisplayNumber());

            if (visibilitySpinner.getSelectedItemIndex() == 0) {
                originalWidget.setVisibleInPreLogin(true);
                originalWidget.setVisibleInSystemWidget(true);
            } else if (visibilitySpinner.getSelectedItemIndex() == 1) {
                originalWidget.setVisibleInPreLogin(true);
                originalWidget.setVisibleInSystemWidget(false);
            } else {
                originalWidget.setVisibleInPreLogin(false);
                originalWidget.setVisibleInSystemWidget(true);
            }
            if (typePicker.getSelectedObject().equals(typeArray[0])) {
                originalWidget.getWidgetAccount().setPercentage(true);
                // Cannot be empty here, because the percentage type with an empty value already
                // set hasErrors.
                originalWidget.getWidgetAccount().setValueForPercentage(Double.parseDouble(percentageValue.getText()));
            } else {
                originalWidget.getWidgetAccount().setPercentage(false);
            }

            // The whole widget list from WidgetsSettingsFragment.productsAdapter is sent, with the
            // entry whose id matches replaced by the edited widget. Example: ids [A,B,C] while
            // editing B give [A,B',C]. If no id matches, the list goes out unchanged.
            // originalWidget.getId() must be non-null.
            List<PreLoginWidgets> list = WidgetsSettingsFragment.productsAdapter.getItems();
            List<InputPreLoginWidgets> input = new ArrayList<>();
            for (PreLoginWidgets widget: list) {
                input.add(new InputPreLoginWidgets(widget));
            }

            for (int i = 0; i < input.size(); i++) {
                if (originalWidget.getId().equals(input.get(i).getId())) {
                    input.set(i, new InputPreLoginWidgets(originalWidget));
                }
            }
            manageWidgetsPresenter.modifyWidgets(new ModifyDeleteWidgetsInput(COMPONENT_TAG,null,input));
        }
    }

    /**
     * Asks for confirmation first: Cancel does nothing, and Continue sends a one-element list
     * holding originalWidget to deleteWidgets.
     */
    private void deleteWidget(){
        AlertButtonClickInterface negativeButtonAction = () -> {};

        AlertButtonClickInterface positiveButtonAction = () -> {
                    List<InputPreLoginWidgets> input = new ArrayList<>();
                    input.add(new InputPreLoginWidgets(originalWidget));
                    manageWidgetsPresenter.deleteWidgets(new ModifyDeleteWidgetsInput(COMPONENT_TAG,null,input));
        };

        showAlertWithTwoButtons(null, getResources().getString(R.string.dialog_widget_confirm_delete),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), negativeButtonAction),
                new AlertButtonObject(getResources().getString(R.string.general_continue), positiveButtonAction), 2, false);

    }


    // MANAGE WIDGET
    @Override
    public void showLoading() {
        // Both loading callbacks use the overlay of the root layout cast in onCreateView.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * The callbacks for enabling, listing and storing widgets do nothing on this screen.
     */
    @Override
    public void areFavouritesWidgetsEnabled(boolean isEnabled) {

    }

    @Override
    public void areProductsWidgetsEnabled(boolean isEnabled) {

    }

    @Override
    public void onGetWidgetsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean input) {

    }

    @Override
    public void onStoredWidgetsInDatabaseResult(Boolean input) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar icons are formatted again on every resume.
        formatToolbarIcons();
    }

    @Override
    public void onInsertWidgetSuccess(ResponsePreLoginWidgets result) {
        // All three success callbacks go through goBack; the failure callbacks only show the
        // message and keep the form open.
        goBack();
    }

    @Override
    public void onInsertWidgetFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onModifyWidgetSuccess(ResponsePreLoginWidgets result) {
        goBack();
    }

    @Override
    public void onModifyWidgetFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onDeleteWidgetSuccess(ResponsePreLoginWidgets result) {

        goBack();
    }

    @Override
    public void onDeleteWidgetFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void setWidgetsEnabledResult(boolean isEnable) {

    }

    /**
     * Both branches refresh through manageWidgetInterface. Outside PrivateActivity the host
     * activity is also finished; inside it, the fragment stays.
     */
    private void goBack(){
        if (getActivity() instanceof PrivateActivity){
            manageWidgetInterface.updateWidgetList();
        }else {
            manageWidgetInterface.updateWidgetList();
            getActivity().finish();
        }
    }

    // PRODUCTS
    private void getCurrentAccountsCreditCards() {
        // Asks only for TYPE_CURRENT_ACCOUNT products, tagged with COMPONENT_TAG.
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(AccountsHelper.TYPE_CURRENT_ACCOUNT);
        ProductsInput input = new ProductsInput(COMPONENT_TAG, null, productTypes, null, true, 0);
        productsPresenter.getProducts(input);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts result) {
        // Credit and debit card predicates built from getPredicateCardActiveOrBlocked are passed
        // to AccountsHelper.getValidCustomerProducts along with the returned list.
        ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
        predicates.add(new CustomerProductsPredicate(AccountsHelper.TYPE_CREDIT_CARD, AccountsHelper.getPredicateCardActiveOrBlocked()));
        predicates.add(new CustomerProductsPredicate(AccountsHelper.TYPE_DEBIT_CARD, AccountsHelper.getPredicateCardActiveOrBlocked()));
        if (result != null && result.getResult() != null) {
            List<CustomerProduct> list = AccountsHelper.getValidCustomerProducts(result.getResult().getListCustomerProducts(), predicates);

            this.customerProductsList = list;
            // A null or empty result leaves the picker unfilled, so selectedProduct stays null and
            // saving shows the form error.
            if (customerProductsList != null && !customerProductsList.isEmpty()) {
                formatProductSpinner();
            }
        }
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message);
    }

    /**
     * Runs only with a non-empty list. In edit mode it selects the product whose display number,
     * or whose IBAN ignoring case, equals the widget's account number. setItems runs for each
     * match, so the last match wins, and with no match the picker gets no items. Add mode selects
     * index 0.
     */
    private void formatProductSpinner(){
        removeFavExisting();
        if (originalWidget != null) {
            for (int i = 0; i < customerProductsList.size(); i++) {
                if (customerProductsList.get(i).getDisplayNumber().equals(originalWidget.getWidgetAccount().getAccountNumber()) ||
                        AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProductsList.get(i).getExtendedProperties(),
                                "IBAN").equalsIgnoreCase(originalWidget.getWidgetAccount().getAccountNumber())) {
                    productPicker.setItems(customerProductsList, i, getFragmentManager());
                }
            }
        } else {
            productPicker.setItems(customerProductsList, 0, getFragmentManager());
        }
        // Reads back whatever the picker now holds, so saving works even if no selection callback
        // runs.
        selectedProduct = (CustomerProduct) productPicker.getSelectedObject();
    }

    /**
     * For each listed widget, it finds the first product whose id equals that widget's account
     * number and marks it for removal. Example: widgets on accounts X and Y while editing X, with
     * products X, Y and Z, leave X and Z.
     */
    private void removeFavExisting(){
        List<CustomerProduct> listToRemove = new ArrayList<>();
        for (PreLoginWidgets widget: listFav) {
            for( CustomerProduct product : customerProductsList){
                if (product.getId().equals(widget.getWidgetAccount().getAccountNumber())){
                    // In add mode every matched product is removed. In edit mode the edited
                    // widget's own product stays, so it can be kept.
                    if ((originalWidget != null && !product.getId().equals(originalWidget.getWidgetAccount().getAccountNumber())) || originalWidget == null){
                        listToRemove.add(product);
                    }
                    break;
                }
            }
        }
        // Removal waits until after both loops, because changing customerProductsList while it is
        // being iterated would throw ConcurrentModificationException.
        customerProductsList.removeAll(listToRemove);
    }

    /**
     * Dropdown row with a fixed label and the selected text: a product's name, a String as it is,
     * or an empty string for anything else.
     */
    public static class WidgetPickerViewHolder extends CustomizablePikerViewHolder {
        boolean isEmpty;
        String dropText;
        public WidgetPickerViewHolder(String str) {
            super(R.layout.message_dropdown_layout);
            dropText = str;
        }
        @Override
        protected void bindUI(Object dataToBind) {
            TextView labeldrop = thisHolder.findViewById(R.id.filter_dialog_custom_dropdown_label);
            TextView labeldropSelected = thisHolder.findViewById(R.id.selected_dialog_custom_dropdown_label);

            labeldrop.setText(dropText);
            labeldropSelected.setText(dataToBind instanceof CustomerProduct ? ((CustomerProduct)dataToBind).getName() :
                    dataToBind instanceof String ? (String)dataToBind : "");
        }

        @Override
        protected void emptyView() {
        }
    }

}
