/*
 * Turns the filled-in send-money data model into the workflow object used by the confirmation
 * step, and makes no network call. buildWorkflowObject sets the send-money transaction id and
 * copies the data into a WesternUnionSendMoneyCreationRequest. It then attaches that request
 * together with a label map read back from it and a details list built from the data. The details
 * list has three entries in display order: the source product, the beneficiary card, and a titled
 * group of amount rows, optional rows and the total.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.westernunion.send.WesternUnionSendMoneyDataModel;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCreationRequest;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueTransferToWesternUnion;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WesternUnionSendMoneyPresenter extends BasePresenter<WesternUnionSendMoneyView> {

    /**
     * Product and country are read without null checks, so both must be set. State and city may be
     * null. Sent and received amounts are turned into BigDecimal through its constructor, and the
     * rate is sent as text through String.valueOf.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(WesternUnionSendMoneyDataModel data){
        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        // The transaction id comes from the WESTERN_UNION_SEND_MONEY constant, which marks this
        // workflow as a send-money transaction.
        workflowObject.setTransactionId(TransactionsConstants.TransactionsValues.WESTERN_UNION_SEND_MONEY.getTrxId());

        WesternUnionSendMoneyCreationRequest request = new WesternUnionSendMoneyCreationRequest();

        // With no state selected, the beneficiary state code and name are both set to null, so the
        // pair always agrees.
        if(data.getState() != null) {
            request.setBenecificarystatecode(data.getState().getId());
            request.setBenecificarystatename(data.getState().getName());
        } else {
            request.setBenecificarystatecode(null);
            request.setBenecificarystatename(null);
        }

        // Only the city id is sent; a missing city leaves the field null.
        if(data.getCity() != null)
            request.setBenecificarycity(data.getCity().getId());
        else
            request.setBenecificarycity(null);
        request.setTotalamount(data.getTotalAmount());
        request.setTestanswer(data.getTestAnswer());
        request.setTestquestion(data.getTestQuestion());
        request.setMessagebeneficiary(data.getMessageForBeneficiary());
        request.setPromotioncode(data.getPromotionCode());
        request.setPromotionsapplied(data.getPromotionsApplied());
        request.setMessegefee(data.getMessageFee());
        request.setMoneytransferfee(data.getTransferFee());
        request.setSendamount(new BigDecimal(data.getSentAmount()));
        request.setRate(String.valueOf(data.getRate()));
        request.setReceivedamount(new BigDecimal(data.getReceivedAmount()));
        // The source account number, account name and original currency all come from the selected
        // product, not from separate form fields.
        request.setSourceaccount(data.getProduct().getDisplayNumber());
        request.setEmail(data.getEmail());
        request.setPhonenumber(data.getPhoneNumber());
        request.setLastname(data.getLastName());
        request.setFirstname(data.getFirstName());
        request.setAccountname(data.getProduct().getName());
        request.setDestinationcurrency(data.getReceivedCurrency());
        request.setOriginalcurrency(data.getProduct().getCurrency());
        request.setBeneficiarycodecountry(data.getCountry().getId());
        request.setBeneficiarynamecountry(data.getCountry().getName());
        // The originating country is the stored customer residence country, not a value from the
        // form data.
        request.setOriginatingcountrycode(MobilePersistentData.getSingleton().getCustomerResidenceCountry());

        workflowObject.setRequestObject(request);

        // Labels are read from the finished request, so this step must come after all the setters
        // above.
        workflowObject.setLabelsHashMap(generateLabelsHashMap(request));

        workflowObject.setDetailsList(generateDetailsList(data));

        return workflowObject;
    }

    /**
     * Maps the string keys "21", "37", "13" and "14" to the send amount as BigDecimal text, the
     * original currency, the first name and the last name.
     */
    private HashMap<String, String> generateLabelsHashMap(WesternUnionSendMoneyCreationRequest request) {
        HashMap<String, String> labelsHashMap = new HashMap<>();

        labelsHashMap.put("21",request.getSendamount().toString());
        labelsHashMap.put("37",request.getOriginalcurrency());
        labelsHashMap.put("13",request.getFirstname());
        labelsHashMap.put("14",request.getLastname());

        return labelsHashMap;
    }

    /**
     * Label text is resolved from the top activity's resources, so an activity must be in the
     * foreground. Rows are added in the order they will be shown.
     */
    private ArrayList<Object> generateDetailsList(WesternUnionSendMoneyDataModel data) {
        Resources r = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> detailsList = new ArrayList<>();

        detailsList.add(AccountsHelper.buildProductDetails(r.getString(R.string.western_union_send_money_confirmation_transfer_from), data.getProduct()));
        // The beneficiary name is first and last name joined by one space. String.concat throws if
        // either name is null, so both must be set.
        detailsList.add(new KeyValueTransferToWesternUnion(r.getString(R.string.western_union_send_money_confirmation_transfer_to), data.getFirstName().concat(" ").concat(data.getLastName()), data.getCountry().getName(), data.getEmail(),  data.getPhoneNumber()));
        // The group's rows are attached through setKeyValueObjects once the list below has been
        // filled.
        KeyValueObjectList transferDetails = new KeyValueObjectList(r.getString(R.string.western_union_send_money_confirmation_transfer_details), null);
        List<KeyValueObject> keyValueObjectList = new ArrayList<>();
        // The received amount is formatted with the received currency. Sent amount, fees,
        // promotions and total all use the product currency.
        keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_step3_received_amount), FormatterClass.formatAmountAddCurrencyAtEnd(data.getReceivedAmount(),data.getReceivedCurrency())));
        keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_confirmation_conversion_rate), data.getRate().toString()));
        keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_step3_sent_amount), FormatterClass.formatAmountAddCurrencyAtEnd(data.getSentAmount(),data.getProduct().getCurrency())));
        keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_confirmation_transfer_fees),  FormatterClass.formatAmountAddCurrencyAtEnd(data.getTransferFee().toString(), data.getProduct().getCurrency())));
        keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_confirmation_message_fees), FormatterClass.formatAmountAddCurrencyAtEnd(data.getMessageFee().toString(), data.getProduct().getCurrency())));

        // The promotion discount row appears only when the applied amount is above zero. For
        // example, 0.00 adds no row and 5.00 adds one.
        if (data.getPromotionsApplied().compareTo(BigDecimal.ZERO) > 0)
            keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_confirmation_promotions_applied), FormatterClass.formatAmountAddCurrencyAtEnd(data.getPromotionsApplied().toString(), data.getProduct().getCurrency())));
        if (!TextUtils.isEmpty(data.getPromotionCode()))
            keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_step3_promotion_code), data.getPromotionCode()));
        if (!TextUtils.isEmpty(data.getMessageForBeneficiary()))
            keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_step3_message_for_beneficiary), data.getMessageForBeneficiary()));
        // Question and answer rows are added together, based only on the question being non-empty,
        // so an empty answer still gets a row.
        if (!TextUtils.isEmpty(data.getTestQuestion()))
        {
            keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_step4_test_question), data.getTestQuestion()));
            keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_step4_test_answer), data.getTestAnswer()));
        }

        // The total is always the last row of the transfer-details group, after any optional rows.
        keyValueObjectList.add(new KeyValueObject(r.getString(R.string.western_union_send_money_confirmation_total_amount), FormatterClass.formatAmountAddCurrencyAtEnd(data.getTotalAmount().toString(), data.getProduct().getCurrency())));
        transferDetails.setKeyValueObjects(keyValueObjectList);
        detailsList.add(transferDetails);

        return detailsList;
    }

}
