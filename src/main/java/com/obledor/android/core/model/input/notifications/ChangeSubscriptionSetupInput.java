/*
 * Describes one change to an alert subscription: an account, an alert type, a channel, an
 * operator, a string value and whether the subscription is available. It also holds the tag,
 * extended properties and optional headers that go to BaseInput. Both constructors set all six
 * fields, so none keeps its default unless null is passed, and setters let each field be replaced
 * later.
 */
package com.obledor.android.core.model.input.notifications;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ChangeSubscriptionSetupInput extends BaseInput {

    private String accountId;
    /**
     * Identifiers are kept as strings, so no parsing or range check happens here.
     */
    private String alertTypeId;
    /**
     * This String channelId is separate from the Integer component tag passed to BaseInput.
     */
    private String channelId;
    private String operatorId;
    private String value;
    /**
     * Primitive, so it is always true or false; both constructors take it as their last argument.
     */
    private boolean subscriptionAvailable;

    /**
     * The first argument goes to BaseInput, while channelId fills the String field of this class.
     * Swapping the two changes which value each one holds.
     */
    public ChangeSubscriptionSetupInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountId, String alertTypeId, String channelId, String operatorId, String value, boolean subscriptionAvailable) {
        super(componentTag, extendedProperties);
        this.accountId = accountId;
        this.alertTypeId = alertTypeId;
        this.channelId = channelId;
        this.operatorId = operatorId;
        this.value = value;
        this.subscriptionAvailable = subscriptionAvailable;
    }

    /**
     * With the header map inserted third, each later argument shifts one place. The string fields
     * are still filled in the order accountId, alertTypeId, channelId, operatorId, value.
     */
    public ChangeSubscriptionSetupInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String accountId, String alertTypeId, String channelId, String operatorId, String value, boolean subscriptionAvailable) {
        super(componentTag, extendedProperties, headers);
        this.accountId = accountId;
        this.alertTypeId = alertTypeId;
        this.channelId = channelId;
        this.operatorId = operatorId;
        this.value = value;
        this.subscriptionAvailable = subscriptionAvailable;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAlertTypeId() {
        return alertTypeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getValue() {
        return value;
    }

    public boolean isSubscriptionAvailable() {
        return subscriptionAvailable;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAlertTypeId(String alertTypeId) {
        this.alertTypeId = alertTypeId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setSubscriptionAvailable(boolean subscriptionAvailable) {
        this.subscriptionAvailable = subscriptionAvailable;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes, so a null value appears as 'null'.
        // subscriptionAvailable is printed without quotes, and BaseInput's values are left out.
        return "ChangeSubscriptionSetupInput{" +
                "accountId='" + accountId + '\'' +
                ", alertTypeId='" + alertTypeId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", value='" + value + '\'' +
                ", subscriptionAvailable=" + subscriptionAvailable +
                '}';
    }
}
