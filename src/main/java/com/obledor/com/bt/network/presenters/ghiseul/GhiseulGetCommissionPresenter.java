/*
 * Requests a commission for a tax payment and prepares the data for confirming that payment.
 * getCommission stores the component tag, shows loading when no task is pending for that tag, and
 * starts a new GhiseulGetCommissionModel whose callbacks go to one shared listener. The listener
 * hides loading only once BaseModel reports no pending tasks for the stored tag, and it treats an
 * empty item list as a failure. generateRequest builds a GhiseulPayTaxRequest from a debit and the
 * selected account. buildWorkFlowObject wraps that request with the transaction id and three
 * display sections: account, recipient and details.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.ghiseul.GhiseulGetCommissionModel;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulPayTaxRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemsKeyValueNotDefinedResponse;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.network.views.ghiseul.GhiseulGetCommissionView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProduct;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Response;

public class GhiseulGetCommissionPresenter extends BasePresenter<GhiseulGetCommissionView> {
    // region fields
    private int componentTag;

    //endregion

    //region listeners
    private GhiseulGetCommissionModel.GhiseulGetCommissionModelListener ghiseulGetCommissionModelListener = new GhiseulGetCommissionModel.GhiseulGetCommissionModelListener() {
        @Override
        public void onSuccess(Response<GenericItemsKeyValueNotDefinedResponse> response) {
            // componentTag is the tag stored by the latest getCommission call. Loading stays
            // visible while other tasks under that tag are still pending, so several requests
            // sharing a tag show and hide it once between them.
            if(!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // An empty item list is reported as a failure through onFail(null, null). That call
            // checks the pending tasks and may call hideLoading again, then passes a null error
            // and a null ErrorObj to the view.
            if (response.body().getResult().getItems().isEmpty()) {
                onFail(null,null);
            }else {
                // A non-empty item list is handed to the view unchanged.
                getViewState().onGetCommissionSuccess(response.body().getResult().getItems());
            }
        }

        @Override
        public void onFail(String error, ErrorObj errorObj) {
            if(!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The failure reaches the view whether or not loading was hidden just before.
            getViewState().onGetCommissionFail(error, errorObj);
        }
    };
    //endregion

    //region service calls
    public void getCommission(int componentTag, GhiseulPayTaxRequest request) {
        // The tag is stored before the model call so that both listener callbacks check the same
        // tag. Because there is a single field, a later call with another tag replaces it for
        // every reply still outstanding.
        this.componentTag = componentTag;
        // The pending-task check comes first so that loading is shown only when no task for this
        // tag is already running.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // A fresh model is made for each call, but every model reports to the same listener field.
        GhiseulGetCommissionModel ghiseulGetCommissionModel = new GhiseulGetCommissionModel(ghiseulGetCommissionModelListener);
        ghiseulGetCommissionModel.getCommission(componentTag, request);

    }
    //endregion

    //region actions
    public MobileTransactionWorkflowObject buildWorkFlowObject(TransactionsConstants.TransactionsValues transactionsValues,
                                                               GhiseulPayTaxRequest request,
                                                               CustomerProduct customerProduct) {
        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        // The transaction id comes from the given TransactionsValues entry.
        mobileTransactionWorkflowObject.setTransactionId(transactionsValues.getTrxId());
        mobileTransactionWorkflowObject.setRequestObject(request);
        // The detail sections are built from the request itself, so the request must already carry
        // the amount, commission, institution data and date.
        mobileTransactionWorkflowObject.setDetailsList(generateDetailsList(request, customerProduct));
        return mobileTransactionWorkflowObject;
    }

    /**
     * The account data comes from selectedProduct, the tax and institution fields come from debit,
     * and the date is the moment of the call. The first constructor argument is passed as null.
     */
    public GhiseulPayTaxRequest generateRequest(GhiseulGetDebitsResponse.Debit debit, CustomerProduct selectedProduct, String description, String orderNumber, BigDecimal commission){
        // The IBAN is read from the selected product's extended properties under the key "IBAN",
        // even though the variable is named toAccountIBAN.
        String toAccountIBAN = AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedProduct.getExtendedProperties(), "IBAN");
        // The flag is true when persistent data reports either the Imm type or the corporate type.
        boolean corporateUser = MobilePersistentData.getSingleton().isImmType() || MobilePersistentData.getSingleton().isCorporateType();

        return new GhiseulPayTaxRequest(null,
                corporateUser,
                toAccountIBAN,
                selectedProduct.getNumber(),
                new Date(),
                description,
                selectedProduct.getCurrency(),
                orderNumber,
                debit.getTaxname(),
                debit.getTaxiban(),
                debit.getTaxcustomnumber(),
                debit.getPriority(),
                debit.getTaxcode(),
                commission,
                debit.getInstitutionname(),
                debit.getInstitutionmessage(),
                debit.getInstitutioniban(),
                debit.getInstitutioncui(),
                debit.getInstitutioncode());
    }

    /**
     * Builds the sections in a fixed order: the product section, then the recipient section, then
     * the details section. Resources come from the current top activity of MobileApplicationClass.
     */
    private ArrayList<Object> generateDetailsList(GhiseulPayTaxRequest request, CustomerProduct customerProduct) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        ArrayList<Object> detailsList = new ArrayList<>();
        KeyValueProduct mKeyValueProduct = generateProductSection(resources, customerProduct);
        KeyValueObjectList mKeyValueToObject = generateToSection(resources, request);
        KeyValueObjectList mKeyValueDetailsObject = generateDetailsSection(resources, request);

        detailsList.add(mKeyValueProduct);
        detailsList.add(mKeyValueToObject);
        detailsList.add(mKeyValueDetailsObject);

        return detailsList;
    }

    private KeyValueProduct generateProductSection(Resources resources, CustomerProduct customerProduct) {
        // The account section is built by AccountsHelper, under the "my account" label.
        return AccountsHelper.buildProductDetails(resources.getString(R.string.ghiseul_pay_label_my_account), customerProduct);
    }

    private KeyValueObjectList generateToSection(Resources resources, GhiseulPayTaxRequest request) {
        ArrayList<KeyValueObject> toList = new ArrayList<>();
        // The recipient section has two rows in this order: institution name, then institution
        // IBAN.
        toList.add(new KeyValueObject(resources.getString(R.string.ghiseul_pay_to_inst_name), request.getInstitutionname()));
        toList.add(new KeyValueObject(resources.getString(R.string.ghiseul_pay_to_inst_account), request.getInstitutioniban()));

        return new KeyValueObjectList(resources.getString(R.string.ghiseul_pay_label_to), toList);
    }

    private KeyValueObjectList generateDetailsSection(Resources resources, GhiseulPayTaxRequest request) {
        ArrayList<KeyValueObject> objectsList = new ArrayList<>();

        // The tax amount and the commission are turned into strings with String.valueOf and then
        // formatted with the request's currency.
        KeyValueObject itemAmountPaid = createItemAmountWithCurrency(resources.getString(R.string.ghiseul_pay_confirmation_amount_paid), String.valueOf(request.getTaxamount()), request.getCurrency());
        KeyValueObject itemComission = createItemAmountWithCurrency(resources.getString(R.string.ghiseul_pay_confirmation_commission), String.valueOf(request.getComission()), request.getCurrency());
        KeyValueObject itemDescription = new KeyValueObject(resources.getString(R.string.ghiseul_pay_confirmation_description), request.getTaxname());
        KeyValueObject itemFiscalCode = new KeyValueObject(resources.getString(R.string.ghiseul_pay_confirmation_fiscal_code), request.getInstitutioncui());
        // The order-number row is created only when getShowordernumber is true. The null
        // placeholder tells the add step below to skip it, so the section ends up with five or six
        // rows.
        KeyValueObject itemOrderNumber = null;
        if (request.getShowordernumber()) {
            itemOrderNumber = new KeyValueObject(resources.getString(R.string.my_accounts_transaction_order_number), request.getOrdernumber());
        }
        // The request date is shown as day/month/year, for example dd/MM/yyyy gives 05/03/2024 for
        // the fifth of March.
        KeyValueObject itemDate = new KeyValueObject(resources.getString(R.string.ghiseul_pay_conclusion_creation_date), DateUtils.getFormattedDate(request.getDate(),"dd/MM/yyyy"));

        // The rows go in this order: amount paid, commission, description (tax name), fiscal code
        // (institution CUI), the optional order number, then the date.
        objectsList.add(itemAmountPaid);
        objectsList.add(itemComission);
        objectsList.add(itemDescription);
        objectsList.add(itemFiscalCode);
        if (itemOrderNumber != null) {
            objectsList.add(itemOrderNumber);
        }
        objectsList.add(itemDate);

        return new KeyValueObjectList(resources.getString(R.string.ghiseul_pay_confirmation_label_details), objectsList);
    }

    /**
     * The formatted string puts the currency after the amount, using
     * FormatterClass.formatAmountAddCurrencyAtEnd.
     */
    private KeyValueObject createItemAmountWithCurrency(String name, String amount, String currency) {
        String amountCurrencyString = FormatterClass.formatAmountAddCurrencyAtEnd(amount, currency);
        return new KeyValueObject(name, amountCurrencyString);
    }
    // endregion
}
