// Stub bank server: local taxes through the tax portal the bank links to. Each customer's Ghiseul
// holds whether they have a portal account (Enrolled, with its Email), whether the bank may read it
// (Consent) and the taxes the portal has on them (Debits, owed to more than one local authority);
// the seed's Ghiseul holds the bank's commission and the amount ranges the list filters by. A tax
// paid, confirmed through SigningApi, is taken from the account with the commission, lowers what
// the tax owes (a tax paid in full leaves the list) and is kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class GhiseulApi {

    /** The app's GHISEUL_PAY_TAXES transaction id. */
    private static final int PAY_TAX = 2002459;
    /** GetDebits' ResponseCode: the customer has a portal account / has none yet. */
    private static final int ENROLLED = 1;
    private static final int NOT_ENROLLED = 2;
    private static final String EMAIL = "^[A-Za-z0-9_.+-]+@[A-Za-z0-9_-]+(\\.[A-Za-z]{2,})+$";

    private final BankApi api;

    GhiseulApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::debits, "api/custom/ghiseul/GetDebits");
        api.privateRoute(this::createAccount, "api/custom/ghiseul/CreateAccount");
        api.privateRoute(this::consent, "api/custom/ghiseul/GetGhiseulConsent");
        api.privateRoute(this::connect, "api/custom/ghiseul/ConnectAccount");
        api.privateRoute(this::disconnect, "api/custom/ghiseul/DisconnectAccount");
        api.privateRoute(this::commission, "api/custom/ghiseul/GetComission");
        api.privateRoute(this::pay, "api/custom/ghiseul/PayTax");
    }

    private JsonObject offer() {
        return api.bank.catalog.getAsJsonObject("Ghiseul");
    }

    /** The customer's portal state (made empty, not enrolled, when the seed has none). */
    private static JsonObject portal(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        if (!customer.has("Ghiseul")) {
            customer.add("Ghiseul", obj("Enrolled", false, "Consent", false, "Debits", new JsonArray()));
        }
        return customer.getAsJsonObject("Ghiseul");
    }

    private static boolean is(JsonObject o, String flag) {
        return o.has(flag) && o.get(flag).getAsBoolean();
    }

    private static JsonObject noAccount() {
        return error("GHS:1", "You have no account on the local taxes portal yet.");
    }

    private static JsonObject notConnected() {
        return error("GHS:2", "Connect your local taxes portal account to the bank first.");
    }

    /** The next order number of the customer's tax payments. */
    private static String orderNumber(StubBankServer.Call call, JsonObject portal) {
        return "GH" + str(customerOf(call), "CustomerNumber") + "-" + (array(portal, "Paid").size() + 1);
    }

    /**
     * POST GetDebits {Filters {ValueAmount, InstitutionTaxName}}: for a customer with a portal
     * account (ResponseCode 1) the taxes owed in the chosen amount range whose authority or tax
     * name holds the text, with their count and total; without one, ResponseCode 2 and no taxes.
     */
    private JsonObject debits(StubBankServer.Call call, JsonObject request) {
        JsonObject portal = portal(call);
        JsonObject filters = request.has("Filters") && request.get("Filters").isJsonObject() ? request.getAsJsonObject("Filters") : new JsonObject();
        JsonObject range = null;
        for (JsonElement e : array(offer(), "AmountRanges")) {
            if (e.getAsJsonObject().get("Value").getAsString().equals(str(filters, "ValueAmount"))) {
                range = e.getAsJsonObject();
            }
        }
        String text = BankApi.text(filters, "InstitutionTaxName", "").toLowerCase(Locale.ROOT);
        JsonArray listed = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : is(portal, "Enrolled") ? array(portal, "Debits") : new JsonArray()) {
            JsonObject debit = e.getAsJsonObject();
            BigDecimal amount = Bank.amount(debit, "Amount");
            boolean inRange = range == null || (!range.has("Min") || amount.compareTo(Bank.amount(range, "Min")) >= 0)
                    && (!range.has("Max") || amount.compareTo(Bank.amount(range, "Max")) <= 0);
            boolean named = (str(debit, "InstitutionName") + " " + str(debit, "TaxName")).toLowerCase(Locale.ROOT).contains(text);
            if (inRange && named) {
                listed.add(debit.deepCopy());
                total = total.add(amount);
            }
        }
        boolean enrolled = is(portal, "Enrolled");
        return ok(obj("ErrorCode", 0, "ErrorMessage", "", "ResponseCode", enrolled ? ENROLLED : NOT_ENROLLED,
                "ListDebits", listed, "TotalDebits", listed.size(), "TotalAmountDebits", total,
                "ListAmounts", array(offer(), "AmountRanges").deepCopy(), "OrderNumber", enrolled ? orderNumber(call, portal) : null));
    }

    /** POST CreateAccount {Email}: a portal account for the customer, with that e-mail address. */
    private JsonObject createAccount(StubBankServer.Call call, JsonObject request) {
        JsonObject portal = portal(call);
        String email = BankApi.text(request, "Email", "");
        if (is(portal, "Enrolled")) {
            return error("GHS:3", "You already have an account on the local taxes portal.");
        }
        if (!email.matches(EMAIL)) {
            return error("GHS:4", "The portal needs a valid e-mail address.");
        }
        portal.addProperty("Enrolled", true);
        portal.addProperty("Consent", false);
        portal.addProperty("Email", email);
        String message = "Your portal account is created; we sent its details to " + email + ".";
        return ok(obj("responseCode", ENROLLED, "errorCode", 0, "errorMessage", "", "check", "OK",
                "responseMessage", obj("m_Item1", message, "m_Item2", new JsonArray())));
    }

    /** GET GetGhiseulConsent: whether the customer lets the bank read their portal account. */
    private JsonObject consent(StubBankServer.Call call, JsonObject request) {
        JsonObject portal = portal(call);
        return is(portal, "Enrolled") ? ok(obj("Consent", is(portal, "Consent"))) : noAccount();
    }

    /** POST ConnectAccount {}: the customer's consent, given. */
    private JsonObject connect(StubBankServer.Call call, JsonObject request) {
        JsonObject portal = portal(call);
        if (!is(portal, "Enrolled")) {
            return noAccount();
        }
        portal.addProperty("Consent", true);
        return ok(obj("Success", true, "Completed", true, "Requeued", false, "Message", "Your portal account is connected.",
                "TransactionDate", BankApi.dateTime(new Date()), "TransactionID", "GHC-" + str(customerOf(call), "CustomerNumber")));
    }

    /** POST DisconnectAccount {}: the consent withdrawn; the bank no longer reads the portal. */
    private JsonObject disconnect(StubBankServer.Call call, JsonObject request) {
        JsonObject portal = portal(call);
        if (!is(portal, "Consent")) {
            return notConnected();
        }
        portal.addProperty("Consent", false);
        return ok(obj("Message", "Your portal account is disconnected.", "Completed", true, "Requeued", false, "Success", true,
                "TransactionDate", BankApi.dateTime(new Date()), "Items", new JsonArray()));
    }

    /**
     * The tax a payment request names (by InstitutionCode, TaxCode and TaxCustomerNumber), checked
     * as the bank checks it: as {tax, account}, or {error}.
     */
    private JsonObject[] checked(StubBankServer.Call call, JsonObject request) {
        JsonObject portal = portal(call);
        if (!is(portal, "Consent")) {
            return new JsonObject[]{notConnected()};
        }
        JsonObject tax = null;
        for (JsonElement e : array(portal, "Debits")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "TaxCode").equals(str(request, "TaxCode")) && str(d, "InstitutionCode").equals(str(request, "InstitutionCode"))
                    && str(d, "TaxCustomNumber").equals(str(request, "TaxCustomerNumber"))) {
                tax = d;
            }
        }
        if (tax == null) {
            return new JsonObject[]{error("GHS:5", "The portal has no such tax owed.")};
        }
        if (!is(tax, "EnableToPay")) {
            return new JsonObject[]{error("GHS:6", str(tax, "TaxName") + " cannot be paid online.")};
        }
        JsonObject account = SigningApi.ownAccount(customerOf(call), contractOf(call), BankApi.text(request, "AccountIban", str(request, "AccountNumber")));
        if (account == null) {
            return new JsonObject[]{error("GHS:7", "Pay the tax from one of your accounts.")};
        }
        String currency = str(offer(), "Currency");
        if (!currency.equals(str(account, "Currency"))) {
            return new JsonObject[]{error("GHS:8", "Local taxes are paid in " + currency + ": choose a " + currency + " account.")};
        }
        BigDecimal amount = Bank.amount(request, "TaxAmount");
        BigDecimal owed = Bank.amount(tax, "Amount");
        if (amount.signum() <= 0 || amount.compareTo(owed) > 0) {
            return new JsonObject[]{error("GHS:9", "Enter an amount above zero and up to the " + owed.toPlainString() + " " + currency + " owed.")};
        }
        return new JsonObject[]{tax, account};
    }

    /** POST GetComission {the payment}: the bank's commission on it, in the tax's currency. */
    private JsonObject commission(StubBankServer.Call call, JsonObject request) {
        JsonObject[] checked = checked(call, request);
        if (checked.length == 1) {
            return checked[0];
        }
        JsonArray items = new JsonArray();
        items.add(obj("Amount", str(offer(), "Commission"), "Currency", str(offer(), "Currency")));
        return ok(obj("Items", items));
    }

    /**
     * POST PayTax {AccountIban, AccountNumber, TaxAmount, TaxCode, InstitutionCode, OrderNumber,
     * ...}, confirmed with the credential SigningApi asked for: the amount and the commission
     * leave the account (refused beyond its available balance), the tax owes that much less.
     */
    private JsonObject pay(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, PAY_TAX);
        if (refusal != null) {
            return refusal;
        }
        JsonObject[] checked = checked(call, request);
        if (checked.length == 1) {
            return checked[0];
        }
        JsonObject tax = checked[0];
        JsonObject account = checked[1];
        JsonObject portal = portal(call);
        BigDecimal amount = Bank.amount(request, "TaxAmount");
        BigDecimal charged = amount.add(Bank.amount(offer(), "Commission"));
        if (Bank.available(account).compareTo(charged) < 0) {
            return error("GHS:10", "There are not enough funds in " + str(account, "Name") + ".");
        }
        account.addProperty("Balance", Bank.amount(account, "Balance").subtract(charged).toPlainString());
        BigDecimal left = Bank.amount(tax, "Amount").subtract(amount);
        if (left.signum() == 0) {
            array(portal, "Debits").remove(tax);
        } else {
            tax.addProperty("Amount", left.toPlainString());
        }
        String order = orderNumber(call, portal);
        JsonArray paid = array(portal, "Paid");
        paid.add(obj("OrderNumber", order, "TaxCode", str(tax, "TaxCode"), "Amount", amount.toPlainString()));
        portal.add("Paid", paid);
        String currency = str(offer(), "Currency");
        String message = "You paid " + amount.toPlainString() + " " + currency + " for " + str(tax, "TaxName") + " to " + str(tax, "InstitutionName") + ".";
        JsonObject answer = TransfersApi.recorded(customerOf(call), obj("Account", str(account, "Number"),
                "Description", str(tax, "TaxName") + ", " + str(tax, "InstitutionName") + " (" + order + ")",
                "Amount", charged.negate().toPlainString(), "Currency", currency, "TransactionId", PAY_TAX,
                "DestAccount", str(tax, "TaxIban")), null, message);
        answer.getAsJsonArray("Messages").add(obj("Message", message, "VisibleToHuman", true));
        return answer;
    }
}
