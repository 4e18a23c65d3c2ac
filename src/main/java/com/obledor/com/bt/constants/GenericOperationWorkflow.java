/*
 * String keys that pass data between the steps of a generic operation flow: tags for the bundle
 * and request objects, for operation and transfer kinds, amounts, currencies and favourites, and
 * upper-case hyphenated names prefixed ITSAPP or OBLEDOR. Nothing here holds behaviour or state. A
 * value stored under a key can only be read back with the same string, so writer and reader must
 * use the same constant.
 */
package com.obledor.com.bt.constants;

public class GenericOperationWorkflow {
    public static final String GENERIC_OPERATION_BUNDLE_OBJECT_TAG = "genericOperationBundleObject";
    public static final String CHANGE_SECURITY_QUESTIONS_TAG = "changeSecurityQuestions";
    public static final String QR_CODE_GENERATOR_TAG = "qrCodeGenerator";
    public static final String ALLOW_ADD_FAVOURITE_TAG = "allowAddFavourite";
    /**
     * Keys in this hyphenated upper-case form sit beside camel-case tags; they are distinct
     * strings, and there is no case folding between them.
     */
    public static final String ITSAPP_FAVID_TAG = "ITSAPP-FAVID";
    public static final String ITSAPP_TOKEN_TAG = "ITSAPP-TOKEN";
    public static final String OBLEDOR_ACCESSCODETYPE_TAG = "OBLEDOR-ACCESSCODETYPE";
    public static final String OPERATION_ID = "operationId";
    public static final String TRANSACTION_ID_TAG = "transactionId";
    /**
     * This value, interBankTransferTransaction, differs from the interbankTransfer held by
     * INTERBANK_TRANSFER_TAG further down, so the two similar names are not interchangeable.
     */
    public static final String INTER_BANK_TRANSFER_TAG = "interBankTransferTransaction";
    public static final String OPERATION_TYPE_TAG = "operationType";
    public static final String GENERIC_OPERATION_REQUEST_OBJECT_TAG = "genericOperationRequestObject";
    public static final String REQUEST_INSERT_FAVOURITE_OBJECT_TAG = "requestInsertfavouriteObject";
    public static final String POSITIONS_TO_SEND_TAG = "positionsToSend";
    public static final String ALLOW_PDF_TAG = "allowPdf";
    public static final String SHOULD_ASK_FOR_CREDENTIALS_TAG = "shouldAskForCredentials";
    public static final String OPERATION_NUMBER = "operationNumber";
    public static final String INTERNAL_BANK_TRANSFER_TAG = "internalBankTransferTransaction";
    public static final String FAVOURITE_ID = "favouriteId";
    public static final String TRANSFER_TYPE_TAG = "transferType";
    /**
     * ITSAPP_CREDTYPE_TAG and CREDENTIAL_TYPE_TAG are different strings, so a value set under one
     * is not found under the other.
     */
    public static final String ITSAPP_CREDTYPE_TAG = "ITSAPP-CREDTYPE";
    public static final String CREDENTIAL_TYPE_TAG = "credentialType";
    public static final String CARD_CANCEL_TAG = "cardCancel";
    public static final String OWN_ACCOUNT_TRANSFER_TAG = "ownAccountTransfer";
    public static final String DESTIN_ACCOUNT_NUMBER_TAG = "destinAccountNumber";
    public static final String RECHARGE_PAYMENT_TAG = "rechargePayment";
    public static final String CHANGE_PASSWORD_TAG = "changePassword";
    public static final String OPERATION_AMOUNT = "operationAmount";
    public static final String OPERATION_CURRENCY = "operationCurrency";
    /**
     * Several names here differ from their values: this one holds accountNumber,
     * CARD_ACCOUNT_HOLDER_NAME holds accountName and OPERATION_VALUE holds operationCost, so a
     * lookup follows the value and not the name.
     */
    public static final String GENERIC_ACCOUNT_NUMBER_TAG = "accountNumber";
    public static final String CARD_ACCOUNT_HOLDER_NAME = "accountName";
    public static final String CARD_ACCOUNT_CHANGE_PAYMENT_OPTION_TAG = "cardAccountChangePaymentOption";
    public static final String CARD_ACCOUNT_PAYMENT_TAG = "cardAccountsPayment";
    public static final String SPECIAL_SERVICE_PAYMENT_TAG = "specialServicePayment";
    public static final String SERVICE_PAYMENT_TAG = "servicePayment";
    public static final String SAME_BANK_TRANSFER_TAG = "sameBankTransfer";
    public static final String INTERBANK_TRANSFER_TAG = "interbankTransfer";
    public static final String OPERATION_VALUE = "operationCost";
    public static final String PHONE_PAYMENT_TAG = "phonePayment";
    public static final String PENDING_OPERATION_AUTHORIZATION_TAG = "pendingOperationAuthorization";
    public static final String CHEQUE_REQUEST_TAG = "chequeRequest";
    public static final String SAVING_ACCOUNT_CONSTITUTION_TAG = "savingAccountConstitution";
    public static final String CARD_ACCOUNT_CHANGE_LIMIT_TAG = "cardAccountChangeLimit";
}
