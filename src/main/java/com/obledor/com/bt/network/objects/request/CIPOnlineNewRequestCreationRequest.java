/*
 * Builds a new CIP inquiry for a customer: a period, a fee (comission) with its currency, account
 * details, a contact email and one of two subject lists, either debit instruments or CUI/CNP
 * identifiers, chosen by which constructor is called. Each constructor sets its own list and
 * leaves the other null. The caller passes inquiryType separately, and nothing here ties it to the
 * list that was set. Nested enums map codes to ints through getValue(), and the nested
 * Serializable classes shape the JSON for the two lists.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CIPOnlineNewRequestCreationRequest extends RequestObject {

    @Expose
    @SerializedName("CIF")
    private String cif;

    @Expose
    @SerializedName("PeriodTo")
    private String periodTo;

    @Expose
    @SerializedName("PeriodFrom")
    private String periodFrom;

    // DebInstItems
    @Expose
    @SerializedName("DebInstItems")
    private DebitInstrumentsList debitInstrumentsList;

    // CuiCnpItems
    @Expose
    @SerializedName("CuiCnpItems")
    private CuiCNPList cuiCNPList;

    /**
     * Gson's default enum handling writes the constant name (CuiCnp or DebitInstrument) here, not
     * the int from getValue(), unless a type adapter for this enum is registered.
     */
    @Expose
    @SerializedName("InquiryType")
    private CIPInquiryTypeEnum inquiryType;

    /**
     * Fee amount kept as BigDecimal so it is not rounded; its currency travels separately as
     * ComissionCurrency.
     */
    @Expose
    @SerializedName("Comission")
    private BigDecimal comission;

    @Expose
    @SerializedName("ComissionCurrency")
    private String comissionCurrency;

    /**
     * Account details, currency and email are stored as given; this class does no validation or
     * formatting on them.
     */
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("AccountName")
    private String accountName;

    @Expose
    @SerializedName("IbanAccountNumber")
    private String ibanAccountNumber;

    @Expose
    @SerializedName("Currency")
    private String currency;

    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * Debit-instrument constructor: sets debitInstrumentsList and leaves cuiCNPList null, which
     * Gson's default null handling omits from the JSON. It makes no explicit super call, so
     * RequestObject's no-argument constructor runs.
     */
    public CIPOnlineNewRequestCreationRequest(String cif, String periodTo, String periodFrom, DebitInstrumentsList debitInstrumentsList,
                                              CIPInquiryTypeEnum inquiryType, BigDecimal comission, String comissionCurrency,
                                              String accountNumber, String accountName, String ibanAccountNumber, String currency, String email) {
        this.cif = cif;
        this.periodTo = periodTo;
        this.periodFrom = periodFrom;
        this.debitInstrumentsList = debitInstrumentsList;
        this.inquiryType = inquiryType;
        this.comission = comission;
        this.comissionCurrency = comissionCurrency;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.ibanAccountNumber = ibanAccountNumber;
        this.currency = currency;
        this.email = email;
    }

    /**
     * CUI/CNP constructor, the mirror of the one above: sets cuiCNPList and leaves
     * debitInstrumentsList null. The two differ only in the type of the fourth argument, so
     * passing a bare null literal there is ambiguous and does not compile.
     */
    public CIPOnlineNewRequestCreationRequest(String cif, String periodTo, String periodFrom, CuiCNPList cuiCNPList,
                                              CIPInquiryTypeEnum inquiryType, BigDecimal comission, String comissionCurrency,
                                              String accountNumber, String accountName, String ibanAccountNumber, String currency, String email) {
        this.cif = cif;
        this.periodTo = periodTo;
        this.periodFrom = periodFrom;
        this.cuiCNPList = cuiCNPList;
        this.inquiryType = inquiryType;
        this.comission = comission;
        this.comissionCurrency = comissionCurrency;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.ibanAccountNumber = ibanAccountNumber;
        this.currency = currency;
        this.email = email;
    }

    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public String getPeriodTo() {
        return periodTo;
    }

    public void setPeriodTo(String periodTo) {
        this.periodTo = periodTo;
    }

    public String getPeriodFrom() {
        return periodFrom;
    }

    public void setPeriodFrom(String periodFrom) {
        this.periodFrom = periodFrom;
    }

    public DebitInstrumentsList getDebitInstrumentsList() {
        return debitInstrumentsList;
    }

    public void setDebitInstrumentsList(DebitInstrumentsList debitInstrumentsList) {
        this.debitInstrumentsList = debitInstrumentsList;
    }

    public CuiCNPList getCuiCNPList() {
        return cuiCNPList;
    }

    /**
     * Setting a list after construction can leave both lists non-null, and Gson would then write
     * both.
     */
    public void setCuiCNPList(CuiCNPList cuiCNPList) {
        this.cuiCNPList = cuiCNPList;
    }

    public CIPInquiryTypeEnum getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(CIPInquiryTypeEnum inquiryType) {
        this.inquiryType = inquiryType;
    }

    public BigDecimal getComission() {
        return comission;
    }

    public void setComission(BigDecimal comission) {
        this.comission = comission;
    }

    public String getComissionCurrency() {
        return comissionCurrency;
    }

    public void setComissionCurrency(String comissionCurrency) {
        this.comissionCurrency = comissionCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Pairs each code with a fixed int returned by getValue(): FNIP 1, FNPR 2, IS 3; no field in
     * this class is of this type.
     */
    public enum CIPRequestTypeEnum implements Serializable {
        FNIP(1),
        FNPR(2),
        IS(3);

        private final int value;

        CIPRequestTypeEnum(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    ;

    /**
     * Names which subject list the inquiry uses; getValue() gives 0 for CuiCnp and 1 for
     * DebitInstrument.
     */
    public enum CIPInquiryTypeEnum implements Serializable {
        CuiCnp(0),
        DebitInstrument(1);

        private final int value;

        CIPInquiryTypeEnum(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    ;

    /**
     * Debit-instrument payload grouping three lists by kind under CMBItems, BOItems and CECItems;
     * it has only the implicit no-argument constructor, so callers fill the lists through the
     * setters, and a list left null is omitted under Gson's defaults.
     */
    public static class DebitInstrumentsList implements Serializable {
        @Expose
        @SerializedName("CMBItems")
        private List<CMBEntity> cmbitems;
        @Expose
        @SerializedName("BOItems")
        private List<BOEntity> boitems;
        @Expose
        @SerializedName("CECItems")
        private List<CECEntity> cecitems;

        public List<CMBEntity> getCmbitems() {
            return cmbitems;
        }

        public void setCmbitems(List<CMBEntity> cmbitems) {
            this.cmbitems = cmbitems;
        }

        public List<BOEntity> getBoitems() {
            return boitems;
        }

        public void setBoitems(List<BOEntity> boitems) {
            this.boitems = boitems;
        }

        public List<CECEntity> getCecitems() {
            return cecitems;
        }

        public void setCecitems(List<CECEntity> cecitems) {
            this.cecitems = cecitems;
        }
    }

    ;

    /**
     * One debit instrument identified by a serial and a number, written as Serial and Number.
     */
    public static class CMBEntity implements Serializable {
        @Expose
        @SerializedName("Serial")
        private String serial;
        @Expose
        @SerializedName("Number")
        private String number;

        /**
         * Takes serial first, then number; the order of the two assignments inside has no effect.
         */
        public CMBEntity(String serial, String number) {
            this.number = number;
            this.serial = serial;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }
    }

    ;

    /**
     * Same shape as CMBEntity, but its fields are declared number first, which can change the JSON
     * key order; the constructor still takes serial before number.
     */
    public static class BOEntity implements Serializable {
        @Expose
        @SerializedName("Number")
        private String number;
        @Expose
        @SerializedName("Serial")
        private String serial;

        public BOEntity(String serial, String number) {
            this.number = number;
            this.serial = serial;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }
    }

    ;

    /**
     * Same shape and constructor argument order as CMBEntity, grouped under CECItems.
     */
    public static class CECEntity implements Serializable {
        @Expose
        @SerializedName("Serial")
        private String serial;
        @Expose
        @SerializedName("Number")
        private String number;

        public CECEntity(String serial, String number) {
            this.number = number;
            this.serial = serial;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }
    }

    ;

    /**
     * CUI/CNP payload: an int request type plus four string lists split by identifier kind (CNP or
     * CUI) and by residence; like DebitInstrumentsList it is filled through setters, and null
     * lists are left out under Gson's defaults.
     */
    public static class CuiCNPList implements Serializable {

        /**
         * Plain int sent as RequestType; it goes out as 0 when never set.
         */
        @Expose
        @SerializedName("RequestType")
        private int cuiCNPRequestType;

        /**
         * The Java names say NonResident while the JSON keys say NoResident; the keys are what the
         * server receives, so they stay as written.
         */
        @Expose
        @SerializedName("CNPNoResidentItems")
        private List<String> cnpNonResidentItems;

        @Expose
        @SerializedName("CNPResidentItems")
        private List<String> cnpResidentItems;

        @Expose
        @SerializedName("CUINoResidentItems")
        private List<String> cuiNonResidentItems;

        @Expose
        @SerializedName("CUIResidentItems")
        private List<String> cuiResidentItems;

        public List<String> getCnpNonResidentItems() {
            return cnpNonResidentItems;
        }

        public void setCnpNonResidentItems(List<String> cnpNonResidentItems) {
            this.cnpNonResidentItems = cnpNonResidentItems;
        }

        public List<String> getCnpResidentItems() {
            return cnpResidentItems;
        }

        public void setCnpResidentItems(List<String> cnpResidentItems) {
            this.cnpResidentItems = cnpResidentItems;
        }

        public List<String> getCuiNonResidentItems() {
            return cuiNonResidentItems;
        }

        public void setCuiNonResidentItems(List<String> cuiNonResidentItems) {
            this.cuiNonResidentItems = cuiNonResidentItems;
        }

        public List<String> getCuiResidentItems() {
            return cuiResidentItems;
        }

        public void setCuiResidentItems(List<String> cuiResidentItems) {
            this.cuiResidentItems = cuiResidentItems;
        }

        public int getCuiCNPRequestType() {
            return cuiCNPRequestType;
        }

        public void setCuiCNPRequestType(int cuiCNPRequestType) {
            this.cuiCNPRequestType = cuiCNPRequestType;
        }
    }

    ;
}
