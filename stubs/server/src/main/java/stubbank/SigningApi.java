// Stub bank server: confirming a transaction (which credential the bank asks for, the check each
// execution makes of the credential it carries, with the SMS code LoginApi's sendSMSToken texted)
// and what can be done with an operation a transaction recorded: its details, an e-mail of it, a
// favourite made from it, a PDF.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class SigningApi {

    /** The mobile PIN token (the app's CredentialType.CUSTOM_TOKEN). */
    private static final int PIN = 37;
    /** An SMS code, then the mobile PIN. */
    private static final int SMS_AND_PIN = 137;
    /** The bank's rule: above this amount, or to an account not the customer's, an SMS code as well. */
    private static final BigDecimal SMS_ABOVE = new BigDecimal("5000");
    // Transaction field ids the app sends with a transaction: amount, destination account; a
    // payment to an IBAN (transaction 1000023) sends its beneficiary's IBAN under field 11.
    private static final String AMOUNT_FIELD = "5001";
    private static final String DESTINATION_FIELD = "5";
    private static final String PAYMENT = "1000023";
    private static final String BENEFICIARY_IBAN_FIELD = "11";

    private final BankApi api;
    /** What the bank asked of each session to confirm the transaction it is about to execute. */
    private final Map<StubBankServer.Session, Demand> demands = new WeakHashMap<>();

    private static final class Demand {
        String transactionId;
        int accessCodeType;
        /** How many texts the customer had been sent before: the code must come in a later one. */
        int textsBefore;
    }

    SigningApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::authentication, "private/adaptiveAuthentication", "private/custom/adaptiveAuthentication");
        api.privateRoute(this::operationDetail, "private/operations/operationDetail", "private/custom/operations/customOperationDetail");
        api.privateRoute(this::emailOperation, "private/documents/sendEmailOperation", "api/custom/utils/documents/SendEmailOperation");
        api.privateRoute(this::insertFavourite, "private/favorits/insertCustomerFavorit");
        api.privateRoute(this::operationPdf, "private/documents/generateOperationPDF");
    }

    /**
     * POST private/adaptiveAuthentication {TransactionId, TransactionFields}: the credential the
     * transaction needs, the mobile PIN or (by the bank's rule) an SMS code and the PIN; execution
     * is allowed only from a device registered for the mobile PIN.
     */
    private JsonObject authentication(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        String transactionId = str(request, "TransactionId");
        if (transactionId == null || transactionId.isEmpty()) {
            return error("BTSC:20", "The transaction is not known.");
        }
        JsonObject fields = request.has("TransactionFields") && request.get("TransactionFields").isJsonObject()
                ? request.getAsJsonObject("TransactionFields") : new JsonObject();
        String destination = BankApi.text(fields, DESTINATION_FIELD, PAYMENT.equals(transactionId) ? str(fields, BENEFICIARY_IBAN_FIELD) : null);
        // The amount as the app shows it, with its thousands separators.
        boolean smsCode = new BigDecimal(BankApi.text(fields, AMOUNT_FIELD, "0").replace(",", "")).compareTo(SMS_ABOVE) > 0
                || destination != null && ownAccount(customer, null, destination) == null;
        Demand demand = new Demand();
        demand.transactionId = transactionId;
        demand.accessCodeType = smsCode ? SMS_AND_PIN : PIN;
        demand.textsBefore = array(customer, "Texts").size();
        demands.put(call.session, demand);
        JsonArray credentials = new JsonArray();
        credentials.add(obj("AccessCodeType", demand.accessCodeType, "IsRequested", true));
        boolean registered = api.bank.deviceKey(customer, call.session.deviceId) != null;
        return ok(obj("AllowExecution", registered, "RequestedCredentials", credentials, "ExtendedProperties", new JsonArray()));
    }

    /**
     * Null when the call carries the credential the bank asked to confirm this transaction with:
     * the device token (type 37 in OBLEDOR-ACCESSCODETYPE, ITSAPP-TOKEN field-encrypted with the
     * session id) from the PIN, or from the biometric key for this transaction, and, where an SMS
     * code was asked, holding the code sent; else the bank's refusal.
     */
    JsonObject refusal(StubBankServer.Call call, int transactionId) {
        Demand demand = demands.get(call.session);
        if (demand == null || !demand.transactionId.equals(String.valueOf(transactionId))) {
            return error("BTSC:22", "Confirm the transaction before you execute it.");
        }
        String field = call.header("ITSAPP-TOKEN");
        String token = field == null ? null
                : WireCrypto.decryptField(api.server.settings.getProperty("getObledorText", ""), call.session.id, field);
        JsonObject info = api.tokenInfo(token, customerOf(call), call.session.deviceId, call.session);
        String context = str(info, "context");
        boolean valid = info != null && String.valueOf(PIN).equals(call.header("OBLEDOR-ACCESSCODETYPE"))
                && ("login".equals(context) || "auth".equals(context) && demand.transactionId.equals(str(info, "trxId")));
        if (valid && demand.accessCodeType == SMS_AND_PIN) {
            valid = "auth".equals(context) && textedSince(customerOf(call), demand.textsBefore, info.getAsJsonObject("otp"));
        }
        if (!valid) {
            return error("BTSC:3", demand.accessCodeType == PIN ? "The PIN is not correct." : "The SMS code or the PIN is not correct.");
        }
        return null;
    }

    /** Whether a text sent to the customer since the first {@code since} carried this {tokenId, otp}. */
    private static boolean textedSince(JsonObject customer, int since, JsonObject otp) {
        JsonArray texts = array(customer, "Texts");
        for (int i = since; i < texts.size(); i++) {
            JsonObject text = texts.get(i).getAsJsonObject();
            if (str(text, "TokenId").equals(str(otp, "tokenId")) && str(text, "Code").equals(str(otp, "otp"))) {
                return true;
            }
        }
        return false;
    }

    /** The customer's account (under the contract, when given) whose number or IBAN this is, or null. */
    static JsonObject ownAccount(JsonObject customer, Integer contract, String numberOrIban) {
        for (JsonElement e : array(customer, "Accounts")) {
            JsonObject a = e.getAsJsonObject();
            if ((contract == null || a.get("Contract").getAsInt() == contract)
                    && (a.get("Number").getAsString().equals(numberOrIban) || a.get("Iban").getAsString().equals(numberOrIban))) {
                return a;
            }
        }
        return null;
    }

    /** The customer's operation with this id, or null. */
    static JsonObject operation(JsonObject customer, String id) {
        for (JsonElement e : array(customer, "Operations")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject unknownOperation() {
        return error("BTSC:30", "The operation was not found.");
    }

    /** An account as the customer knows it: the IBAN of an own account or of a card's own account, else as given. */
    private static String iban(JsonObject customer, String number) {
        JsonObject account = number == null ? null : ownAccount(customer, null, number);
        for (JsonElement e : array(customer, "Cards")) {
            if (account == null && e.getAsJsonObject().has("AccountIban") && str(e.getAsJsonObject(), "Account").equals(number)) {
                return str(e.getAsJsonObject(), "AccountIban");
            }
        }
        return account == null ? number : str(account, "Iban");
    }

    /**
     * The operation's fields: {id, label, value} each; the details its transaction kept (each
     * transaction numbers them its own way), else amount, from, to, beneficiary, reference,
     * currency, who entered it.
     */
    private static List<String[]> fields(JsonObject customer, JsonObject op) {
        List<String[]> fields = new ArrayList<>();
        for (JsonElement e : array(op, "Details")) {
            JsonObject d = e.getAsJsonObject();
            fields.add(new String[]{str(d, "Id"), str(d, "Label"), str(d, "Value")});
        }
        if (!fields.isEmpty()) {
            return fields;
        }
        fields.add(new String[]{"5001", "Amount", Bank.amount(op, "Amount").abs().toPlainString()});
        fields.add(new String[]{"5002", "From account", iban(customer, str(op, "Account"))});
        if (op.has("DestAccount")) {
            fields.add(new String[]{"5003", "To account", iban(customer, str(op, "DestAccount"))});
        }
        if (op.has("Beneficiary")) {
            fields.add(new String[]{"5004", "Beneficiary", str(op, "Beneficiary")});
        }
        fields.add(new String[]{"3", "Payment reference", str(op, "Description")});
        fields.add(new String[]{"5005", "Currency", str(op, "Currency")});
        if (op.has("EnteredBy")) {
            fields.add(new String[]{"5006", "Entered by", str(op, "EnteredBy")});
        }
        return fields;
    }

    /** The operation's fields as an operation's details carry them (ContactDetailValues). */
    static JsonArray contactDetailValues(JsonObject customer, JsonObject op) {
        JsonArray values = new JsonArray();
        for (String[] f : fields(customer, op)) {
            values.add(obj("ContactDetailValueId", Integer.parseInt(f[0]), "LabelTypeId", Integer.parseInt(f[0]), "LabelValue", f[2],
                    "TransactionLabelDescription", f[1], "CustomerVisible", true));
        }
        return values;
    }

    /** POST private/operations/operationDetail {OperationId}: the operation with its fields. */
    private JsonObject operationDetail(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject op = operation(customer, str(request, "OperationId"));
        if (op == null) {
            return unknownOperation();
        }
        return ok(obj("TransactionId", op.has("TransactionId") ? op.get("TransactionId").getAsInt() : null,
                "TransactionValue", Bank.amount(op, "Amount").abs().toPlainString(), "TransactionCurrency", str(op, "Currency"),
                "AccountNumber", str(op, "Account"), "CreationDate", str(op, "Date"), "TransactionEffectiveDate", str(op, "Date"),
                "TransactionDescription", str(op, "Description"), "OperationStatusDescription", BankApi.text(op, "Status", "Completed"),
                "CustomerId", str(BankApi.profileOf(call), "CustomerId"), "ContactDetailValues", contactDetailValues(customer, op), "ExtendedPropertyList", new JsonArray()));
    }

    /** POST private/documents/sendEmailOperation {EmailTo, CustomerName, OperationId}. */
    private JsonObject emailOperation(StubBankServer.Call call, JsonObject request) {
        JsonObject op = operation(customerOf(call), str(request, "OperationId"));
        String to = str(request, "EmailTo");
        if (op == null) {
            return unknownOperation();
        }
        if (to == null || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error("BTSC:31", "The e-mail address is not valid.");
        }
        System.out.println("[stub bank] e-mail to " + to + ": operation " + str(op, "Id"));
        return ok(new JsonPrimitive(true));
    }

    /**
     * POST private/favorits/insertCustomerFavorit {OperationId, Name}: a favourite repeating the
     * operation's transaction, listed with the customer's favourites.
     */
    private JsonObject insertFavourite(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject op = operation(customer, str(request, "OperationId"));
        String name = BankApi.text(request, "Name", "").trim();
        if (op == null) {
            return unknownOperation();
        }
        if (!op.has("TransactionId") || !op.has("DestAccount")) {
            return error("BTSC:32", "This operation cannot be kept as a favourite.");
        }
        if (name.isEmpty()) {
            return error("BTSC:33", "Give the favourite a name.");
        }
        JsonArray favourites = array(customer, "Favourites");
        for (JsonElement f : favourites) {
            if (name.equalsIgnoreCase(str(f.getAsJsonObject(), "Name"))) {
                return error("BTSC:34", "You have a favourite with this name already.");
            }
        }
        String destination = str(op, "DestAccount");
        favourites.add(obj("Id", "FAV-" + str(customer, "CustomerNumber") + "-" + (favourites.size() + 1), "Name", name,
                "DestinAccount", iban(customer, destination), "Currency", str(op, "Currency"),
                "Amount", Bank.amount(op, "Amount").abs().toPlainString(), "OperationType", 1, "Order", favourites.size() + 1,
                "OwnAccount", ownAccount(customer, null, destination) != null,
                "TransactionId", op.get("TransactionId").getAsInt(), "OperationId", str(op, "Id")));
        customer.add("Favourites", favourites);
        return ok(new JsonPrimitive(true));
    }

    /** POST private/documents/generateOperationPDF {OperationId, SubjectName}: Base64 of a PDF of the operation. */
    private JsonObject operationPdf(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject op = operation(customer, str(request, "OperationId"));
        if (op == null) {
            return unknownOperation();
        }
        List<String> lines = new ArrayList<>();
        lines.add("Operation " + str(op, "Id") + " of " + BankApi.text(request, "SubjectName", str(customer, "Name")));
        lines.add("Date: " + str(op, "Date"));
        for (String[] f : fields(customer, op)) {
            lines.add(f[1] + ": " + f[2]);
        }
        lines.add("Status: " + BankApi.text(op, "Status", "Completed"));
        return ok(new JsonPrimitive(Base64.getEncoder().encodeToString(pdf(lines))));
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") '\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
