/*
 * Picks a display formatter for a contact detail value from its numeric label type. Both overloads
 * read the same two fields from two different ContactDetailValue classes and share
 * createFormatter. createFormatter maps the id through LabelTypeEnum and switches on the result.
 * Date-like types get the date formatter, BOOLEAN and BIT get the yes/no formatter, and money and
 * decimal types get the amount formatter.
 */
package com.obledor.com.bt.btprivate.generic.details.formatters;

import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;

public class ContactDetailValueFormatterFactory {


    public ContactDetailValueFormatterFactory() {
    }

    public ContactDetailValueFormatter formatter(ContactDetailValue contactDetailValue) {
        return createFormatter(contactDetailValue.getLabelTypeId(), contactDetailValue.getLabelValue());
    }

    public ContactDetailValueFormatter formatter(com.obledor.android.core.model.network.objects.generic.ContactDetailValue contactDetailValue) {
        return createFormatter(contactDetailValue.getLabelTypeId(), contactDetailValue.getLabelValue());
    }

    private ContactDetailValueFormatter createFormatter(int labelTypeId, String labelValue) {
        // getValueOf returns NOT_DEFINED rather than null for unknown ids, so the switch always
        // has a constant to match.
        LabelTypeEnum labelType = LabelTypeEnum.getValueOf(labelTypeId);
        switch (labelType) {
            case DATE:
            case DATETIME:
            case SMALLDATETIME:
            case TIMESTAMP:
            case SCHEDULESTARTDATE:
            case SCHEDULEENDDATE:
            case SCHEDULEEXECUTIONDATE:
                return new ContactDetailValueDateFormatter(labelValue);
            case BOOLEAN:
            case BIT:
                return new ContactDetailValueBooleanFormatter(labelValue);
            case MONEY:
            case SMALLMONEY:
            case DECIMAL:
                return new ContactDetailValueAmountFormatter(labelValue);
            default:
                // Text types, NUMERIC, FLOAT and unknown ids (as NOT_DEFINED) end here. For
                // example, id 15 (VARCHAR) returns the value unchanged.
                return () -> labelValue;
        }
    }
}
