/*
 * Drives the new CIP online request flow by asking the model for the request fee and by turning
 * the user's inputs into a transaction workflow object for confirmation. The constructor wires an
 * anonymous model listener, and each of its two callbacks passes a fee result or a failure on to
 * the view state. buildWorkflowObject chooses between two request shapes by whether a CUI/CNP
 * request type enum is given, and fills only the lists for that shape. It then attaches a
 * single-entry label map and a display details list built again from the same raw inputs. Label
 * text is read from the current top activity's resources when the object is built.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.CIPOnlineNewRequestModel;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestCreationRequest;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestFeeRequest;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestFeeResponse;
import com.obledor.com.bt.network.views.CIPOnlineNewRequestView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CIPOnlineNewRequestPresenter extends BasePresenter<CIPOnlineNewRequestView> {
    /**
     * Created once in the constructor and shared by every getFee call, so all fee results come
     * back through the same listener.
     */
    private CIPOnlineNewRequestModel cipOnlineNewRequestModel;

    public CIPOnlineNewRequestPresenter() {
        // The callbacks go through getViewState() rather than a view reference, so Moxy delivers
        // the result to whatever view is attached at the time.
        CIPOnlineNewRequestModel.CIPOnlineNewRequestModelListener cipOnlineNewRequestModelListener = new CIPOnlineNewRequestModel.CIPOnlineNewRequestModelListener() {
            @Override
            public void onGetFeeSuccess(Response<CIPOnlineNewRequestFeeResponse> response) {
                // Only the response body is forwarded; the view never sees the HTTP status or
                // headers.
                getViewState().onCIPOnlineNewRequestGetFeeSuccess(response.body());
            }

            @Override
            public void onGetFeeFail(String message, ErrorObj errorObj) {
                // The message and error object are passed on unchanged; turning them into user
                // text is left to the view.
                getViewState().onCIPOnlineNewRequestGetFeeFail(message, errorObj);
            }
        };

        cipOnlineNewRequestModel = new CIPOnlineNewRequestModel(cipOnlineNewRequestModelListener);
    }

    /**
     * Nothing is returned; the fee arrives later through onGetFeeSuccess or onGetFeeFail.
     * customerId goes to the model separately, while productId, freeFee and currencyId are wrapped
     * in the request body.
     */
    public void getFee(int customerId, String productId, int freeFee, String currencyId) {
        CIPOnlineNewRequestFeeRequest cipOnlineNewRequestFeeRequest = new CIPOnlineNewRequestFeeRequest(productId, freeFee, currencyId);
        cipOnlineNewRequestModel.getFee(customerId, cipOnlineNewRequestFeeRequest);
    }

    /**
     * Every list argument must be non-null, because generateDetailsList calls isEmpty on all of
     * them whichever branch is taken. productFrom and fee must also be non-null, and a customer
     * object must be present in MobilePersistentData.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(CustomerProduct productFrom, BigDecimal fee, String feeCurrency, String requestType, CIPOnlineNewRequestCreationRequest.CIPRequestTypeEnum requestTypeEnum, ArrayList<String> cui_de_ro, ArrayList<String> cui_de_externo, ArrayList<String> cnp_de_ro, ArrayList<String> cnp_de_externo, ArrayList<String> cecSeries, ArrayList<String> cecNumber, ArrayList<String> boSeries, ArrayList<String> boNumbers, ArrayList<String> cmbSeries, ArrayList<String> cmbNumbers, Date startDate, Date endDate, String email) {
        CIPOnlineNewRequestCreationRequest cipOnlineNewRequestCreationRequest = null;
        CIPOnlineNewRequestCreationRequest.CuiCNPList cuiCNPList;
        CIPOnlineNewRequestCreationRequest.DebitInstrumentsList debitInstrumentsList;
        // A null requestTypeEnum selects the debit-instrument shape, and any non-null value
        // selects CUI/CNP. For example, passing null with three CEC entries builds a
        // DebitInstrumentsList and leaves the CUI/CNP lists out of the request.
        CIPOnlineNewRequestCreationRequest.CIPInquiryTypeEnum cipInquiryTypeEnum = requestTypeEnum == null ? CIPOnlineNewRequestCreationRequest.CIPInquiryTypeEnum.DebitInstrument : CIPOnlineNewRequestCreationRequest.CIPInquiryTypeEnum.CuiCnp;
        if (cipInquiryTypeEnum.equals(CIPOnlineNewRequestCreationRequest.CIPInquiryTypeEnum.CuiCnp)) {
            cuiCNPList = new CIPOnlineNewRequestCreationRequest.CuiCNPList();
            cuiCNPList.setCuiResidentItems(new ArrayList<>());
            cuiCNPList.setCuiNonResidentItems(new ArrayList<>());
            cuiCNPList.setCnpResidentItems(new ArrayList<>());
            cuiCNPList.setCnpNonResidentItems(new ArrayList<>());
            // Calling getValue() cannot fail on null here, because this branch runs only when
            // requestTypeEnum is non-null.
            cuiCNPList.setCuiCNPRequestType(requestTypeEnum.getValue());

            // Values are copied in order with duplicates kept, so the request lists mirror the
            // input lists one for one.
            for (String value :
                    cui_de_ro) {
                cuiCNPList.getCuiResidentItems().add(value);
            }

            for (String value : cui_de_externo
            ) {
                cuiCNPList.getCuiNonResidentItems().add(value);
            }

            for (String value : cnp_de_ro
            ) {
                cuiCNPList.getCnpResidentItems().add(value);
            }

            for (String value : cnp_de_externo
            ) {
                cuiCNPList.getCnpNonResidentItems().add(value);
            }

            // Both dates use the "yyyy-MM-dd'T'HH:mm:ss" pattern. endDate is passed ahead of
            // startDate, and the other branch uses the same order, so the two must be kept in
            // step. The IBAN is read from the product's extended properties under the key "IBAN".
            cipOnlineNewRequestCreationRequest = new CIPOnlineNewRequestCreationRequest(MobilePersistentData.getSingleton().getCustomerObject().getNumber(),
                    DateUtils.getFormattedDate(endDate, "yyyy-MM-dd'T'HH:mm:ss"),
                    DateUtils.getFormattedDate(startDate, "yyyy-MM-dd'T'HH:mm:ss"),
                    cuiCNPList, cipInquiryTypeEnum, fee,
                    feeCurrency, productFrom.getNumber(),
                    productFrom.getName(),
                    AccountsHelper.getValuefromExtendedPropertiesDefaultName(productFrom.getExtendedProperties(), "IBAN"),
                    productFrom.getCurrency(), email);
        } else {
            // All three groups start as empty lists, so a group with no entries is sent as an
            // empty list rather than null.
            debitInstrumentsList = new CIPOnlineNewRequestCreationRequest.DebitInstrumentsList();
            debitInstrumentsList.setCecitems(new ArrayList<>());
            debitInstrumentsList.setBoitems(new ArrayList<>());
            debitInstrumentsList.setCmbitems(new ArrayList<>());

            // Pair each series with the number at the same index
            if (!cecSeries.isEmpty()) {
                // Only the inner index equal to i is used, so a series with no number at its index
                // is dropped and extra numbers are ignored. For example, series [A, B, C] with
                // numbers [1, 2] yields A/1 and B/2.
                for (int i = 0; i < cecSeries.size(); i++) {
                    for (int j = 0; j < cecNumber.size(); j++) {
                        if (j == i) {
                            debitInstrumentsList.getCecitems().add(new CIPOnlineNewRequestCreationRequest.CECEntity(cecSeries.get(i), cecNumber.get(j)));
                            break;
                        }
                    }
                }
            }

            // BO entries follow the same pairing rule by index as the CEC entries above.
            if (!boSeries.isEmpty()) {
                for (int i = 0; i < boSeries.size(); i++) {
                    for (int j = 0; j < boNumbers.size(); j++) {
                        if (j == i) {
                            debitInstrumentsList.getBoitems().add(new CIPOnlineNewRequestCreationRequest.BOEntity(boSeries.get(i), boNumbers.get(j)));
                            break;
                        }
                    }
                }

            }

            // CMB entries use the same pairing by index, so both lists should be the same length
            // to keep every entry.
            if (!cmbSeries.isEmpty()) {
                for (int i = 0; i < cmbSeries.size(); i++) {
                    for (int j = 0; j < cmbNumbers.size(); j++) {
                        if (j == i) {
                            debitInstrumentsList.getCmbitems().add(new CIPOnlineNewRequestCreationRequest.CMBEntity(cmbSeries.get(i), cmbNumbers.get(j)));
                            break;
                        }
                    }
                }

            }

            cipOnlineNewRequestCreationRequest = new CIPOnlineNewRequestCreationRequest(MobilePersistentData.getSingleton().getCustomerObject().getNumber()
                    , DateUtils.getFormattedDate(endDate, "yyyy-MM-dd'T'HH:mm:ss"),
                    DateUtils.getFormattedDate(startDate, "yyyy-MM-dd'T'HH:mm:ss"),
                    debitInstrumentsList, cipInquiryTypeEnum, fee,
                    feeCurrency, productFrom.getNumber(),
                    productFrom.getName(),
                    AccountsHelper.getValuefromExtendedPropertiesDefaultName(productFrom.getExtendedProperties(), "IBAN"),
                    productFrom.getCurrency(), email);
        }

        // Ties the request to the CIP_ONLINE_NEW_REQUEST transaction id and bundles the labels and
        // display rows that go with it.
        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setRequestObject(cipOnlineNewRequestCreationRequest);
        mobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.CIP_ONLINE_NEW_REQUEST.getTrxId());
        mobileTransactionWorkflowObject.setLabelsHashMap(generateLabelsHashMap());
        // The details are built from the raw inputs, not from the request object, so every
        // non-empty group is shown even if the branch above did not send it.
        mobileTransactionWorkflowObject.setDetailsList(generateDetailsList(productFrom, fee, feeCurrency, requestType, cui_de_ro, cui_de_externo, cnp_de_ro, cnp_de_externo,
                cecSeries, cecNumber, boSeries, boNumbers, cmbSeries, cmbNumbers, startDate, endDate, email));
        return mobileTransactionWorkflowObject;
    }

    /**
     * Returns exactly two entries: the selected-account product block, then one key/value group.
     * That group's rows run in a fixed order: commission, request type, the four CUI/CNP groups,
     * the CEC, BO and CMB groups, the period and the email.
     */
    private ArrayList<Object> generateDetailsList(CustomerProduct productFrom, BigDecimal fee, String feeCurrency, String requestType, ArrayList<String> cui_de_ro, ArrayList<String> cui_de_externo, ArrayList<String> cnp_de_ro, ArrayList<String> cnp_de_externo, ArrayList<String> cecSeries, ArrayList<String> cecNumber, ArrayList<String> boSeries, ArrayList<String> boNumbers, ArrayList<String> cmbSeries, ArrayList<String> cmbNumbers, Date startDate, Date endDate, String email) {
        // Needs a top activity to exist at call time, because every label here is resolved through
        // it.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        ArrayList<Object> detailsList = new ArrayList<>();
        detailsList.add(AccountsHelper.buildProductDetails(resources.getString(R.string.cip_new_request_confirmation_selected_account), productFrom));
        
        KeyValueObjectList setOfDetails = new KeyValueObjectList(resources.getString(R.string.cip_new_request_confirmation_request_details), null);
        List<KeyValueObject> keyValueObjects = new ArrayList<>();
        // The amount is formatted from fee.toString() with the fee currency added at the end.
        keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_confirmation_commission), FormatterClass.formatAmountAddCurrencyAtEnd(fee.toString(), feeCurrency)));
        // The request-type row appears only when requestType is non-null and differs from the
        // debit-instruments label, which is read from the application's resources rather than the
        // activity's.
        if (requestType != null && !requestType.equals(MobileApplicationClass.getInstance().getResources().getString(R.string.cip_new_request_input_type_debit_instruments)))
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_cui_cnp_request_type), requestType));

        String cuiDeRoDetails = "";
        // The emptiness guard matters: on an empty list the string stays "", lastIndexOf returns
        // -1, and substring(0, -1) would throw.
        if (!cui_de_ro.isEmpty()) {
            for (String value : cui_de_ro
            ) {
                // Each value is followed by a newline, and the trailing one is then cut off. For
                // example, ["A", "B"] becomes "A\nB\n" and then "A\nB".
                cuiDeRoDetails = cuiDeRoDetails.concat(value).concat("\n");
            }
            cuiDeRoDetails = cuiDeRoDetails.substring(0, cuiDeRoDetails.lastIndexOf("\n"));
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_cui_resident_hint), cuiDeRoDetails));
        }

        String cuiDeExternoDetails = "";
        if (!cui_de_externo.isEmpty()) {
            for (String value : cui_de_externo
            ) {
                cuiDeExternoDetails = cuiDeExternoDetails.concat(value).concat("\n");
            }
            cuiDeExternoDetails = cuiDeExternoDetails.substring(0, cuiDeExternoDetails.lastIndexOf("\n"));
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_cui_non_resident_hint), cuiDeExternoDetails));
        }

        String cnpDeRoDetails = "";
        if (!cnp_de_ro.isEmpty()) {
            for (String value : cnp_de_ro
            ) {
                cnpDeRoDetails = cnpDeRoDetails.concat(value).concat("\n");
            }
            cnpDeRoDetails = cnpDeRoDetails.substring(0, cnpDeRoDetails.lastIndexOf("\n"));
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_cnp_resident_hint), cnpDeRoDetails));
        }

        String cnpDeExternoDetails = "";
        if (!cnp_de_externo.isEmpty()) {
            for (String value : cnp_de_externo
            ) {
                cnpDeExternoDetails = cnpDeExternoDetails.concat(value).concat("\n");
            }
            cnpDeExternoDetails = cnpDeExternoDetails.substring(0, cnpDeExternoDetails.lastIndexOf("\n"));
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_cnp_non_resident_hint), cnpDeExternoDetails));
        }

        String cecSeriesDetails = "";
        if (!cecSeries.isEmpty()) {
            for (int i = 0; i < cecSeries.size(); i++) {
                for (int j = 0; j < cecNumber.size(); j++) {
                    if (j == i) {
                        // Each row reads "series / number", joined by newlines. For example,
                        // series [S1, S2] with numbers [10, 20] gives "S1 / 10\nS2 / 20".
                        cecSeriesDetails = cecSeriesDetails.concat(cecSeries.get(i).concat(" / ").concat(cecNumber.get(j))).concat("\n");
                        break;
                    }
                }
            }

            cecSeriesDetails = cecSeriesDetails.substring(0, cecSeriesDetails.lastIndexOf("\n"));
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_confirmation_cec_series_number), cecSeriesDetails));
        }

        String boDetails = "";
        if (!boSeries.isEmpty()) {
            for (int i = 0; i < boSeries.size(); i++) {
                for (int j = 0; j < boNumbers.size(); j++) {
                    if (j == i) {
                        // BO rows use the same "series / number" format and the same pairing by
                        // index.
                        boDetails = boDetails.concat(boSeries.get(i).concat(" / ").concat(boNumbers.get(j))).concat("\n");
                        break;
                    }
                }
            }
            boDetails = boDetails.substring(0, boDetails.lastIndexOf("\n"));
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_confirmation_bo_series_number), boDetails));
        }

        String cmbDetails = "";
        if (!cmbSeries.isEmpty()) {
            for (int i = 0; i < cmbSeries.size(); i++) {
                for (int j = 0; j < cmbNumbers.size(); j++) {
                    if (j == i) {
                        // CMB rows use the same "series / number" format and the same pairing by
                        // index.
                        cmbDetails = cmbDetails.concat(cmbSeries.get(i).concat(" / ").concat(cmbNumbers.get(j))).concat("\n");
                        break;
                    }
                }
            }
            cmbDetails = cmbDetails.substring(0, cmbDetails.lastIndexOf("\n"));
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_confirmation_cmb_series_number), cmbDetails));
        }

        // The period is shown as the start date, " - ", then the end date, both in dd.MM.yyyy,
        // unlike the ISO-style pattern sent in the request.
        keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_period), DateUtils.getFormattedDate(startDate, "dd.MM.yyyy")
                .concat(" - ").concat(DateUtils.getFormattedDate(endDate, "dd.MM.yyyy"))));

        // TextUtils.isEmpty covers both null and "", so the email row is left out in either case.
        if (!TextUtils.isEmpty(email))
            keyValueObjects.add(new KeyValueObject(resources.getString(R.string.cip_new_request_email), email));

        setOfDetails.setKeyValueObjects(keyValueObjects);
        detailsList.add(setOfDetails);
        return detailsList;
    }

    /**
     * Holds a single entry under the key "1", set to the request title from the top activity's
     * resources.
     */
    private HashMap<String, String> generateLabelsHashMap() {
        HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put("1", MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cip_new_request_title));
        return labelsHashMap;
    }
}
