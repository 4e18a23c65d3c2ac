// Stub bank server: adding money into a current account of this bank from an account the customer
// linked at another bank (payment initiation). The source accounts are the customer's
// OtherBankAccounts; the bank's rules and the form's labels are the seed's AddMoney. An initiated
// payment, confirmed through SigningApi, waits in the customer's AddMoneyPayments for the customer
// to authorise it on the other bank's page, which this server also serves (addmoney/authorise);
// that page sends the customer back to the app through the payment provider's address, and the
// app's PaymentProgress then completes the payment: the other bank's account is debited, the
// current account credited, and the status reads back what the other bank decided.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.extended;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class AddMoneyApi {

    /** The add-money transaction id (the app's ADD_MONEY). */
    private static final int ADD_MONEY = 2002478;
    private static final String CURRENT_ACCOUNT = "18";
    /** Where the other bank's page sends the customer back: the payment provider's address, which the app watches for. */
    private static final String PROVIDER = "https://payments-api.example/addmoney/token?temp_token=";
    private static final String PAGE = "addmoney/authorise";

    private final BankApi api;
    /** The customer each authorisation token was given to. */
    private final Map<String, JsonObject> tokens = new HashMap<>();

    AddMoneyApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::allInfo, "api/custom/addMoney/GetAllInfo");
        api.privateRoute(this::addMoney, "api/custom/addMoney/AddMoney");
        api.privateRoute(this::progress, "api/custom/addMoney/PaymentProgress");
        api.privateRoute(this::status, "api/custom/addMoney/GetPaymentStatus");
        api.server.content(this::page, PAGE);
    }

    private JsonObject rules() {
        return api.bank.catalog.getAsJsonObject("AddMoney");
    }

    /** The contract's current accounts: where money can be added. */
    private static JsonArray targets(StubBankServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Bank.ofContract(customerOf(call), "Accounts", contractOf(call))) {
            if (CURRENT_ACCOUNT.equals(str(a, "Type"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonObject target(StubBankServer.Call call, String numberOrIban) {
        for (JsonElement e : targets(call)) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "Number").equals(numberOrIban) || str(a, "Iban").equals(numberOrIban)) {
                return a;
            }
        }
        return null;
    }

    /** The linked account with this id at the bank of this skill, as {bank, account}; null when none. */
    private static JsonObject[] source(JsonObject customer, String skill, String id) {
        for (JsonElement b : array(customer, "OtherBankAccounts")) {
            for (JsonElement a : array(b.getAsJsonObject(), "Accounts")) {
                if (str(a.getAsJsonObject(), "Id").equals(id) && str(b.getAsJsonObject(), "Skill").equals(skill)) {
                    return new JsonObject[]{b.getAsJsonObject(), a.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private boolean requiresPsuId(JsonObject bank) {
        return array(rules(), "PsuIdBanks").contains(bank.get("Skill"));
    }

    /**
     * POST GetAllInfo {TargetAccountNumber, ReturnSourceAccounts, ReturnTargetAccounts}: the
     * linked accounts with their banks, the current accounts money can go to, the limits, the
     * day's date, the payer's name and the form's labels.
     */
    private JsonObject allInfo(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject rules = rules();
        String targetNumber = str(request, "TargetAccountNumber");
        if (targetNumber != null && target(call, targetNumber) == null) {
            return error("BTAM:1", "Money can be added only into one of your current accounts.");
        }
        JsonObject result = obj("TargetBankName", str(rules, "TargetBankName"), "UserLoginName", str(BankApi.profileOf(call), "Name"),
                "Description", str(rules, "Description"), "MinAmount", str(rules, "MinAmount"), "MaxAmount", str(rules, "MaxAmount"),
                "CanBeInstant", true, "InstantLimit", str(rules, "InstantLimit"),
                "TransactionDate", LocalDate.now().atStartOfDay().toString() + ":00", "Resources", array(rules, "Resources").deepCopy());
        if (request.has("ReturnSourceAccounts") && request.get("ReturnSourceAccounts").getAsBoolean()) {
            JsonArray accounts = new JsonArray();
            JsonArray banks = new JsonArray();
            for (JsonElement e : array(customer, "OtherBankAccounts")) {
                JsonObject b = e.getAsJsonObject();
                banks.add(obj("Name", str(b, "Bank"), "Skill", str(b, "Skill"), "SwiftCode", str(b, "Bic"), "SkillType", "2",
                        "RequiresPsuId", requiresPsuId(b)));
                for (JsonElement a : array(b, "Accounts")) {
                    JsonObject account = a.getAsJsonObject();
                    accounts.add(obj("Id", str(account, "Id"), "Name", str(account, "Name"), "Iban", str(account, "Iban"), "Bicfi", str(b, "Bic"),
                            "Currency", str(account, "Currency"), "AvailableBalance", str(account, "Balance"), "Skill", str(b, "Skill"), "BankName", str(b, "Bank")));
                }
            }
            result.add("SourceAccounts", obj("HasAccounts", accounts.size() > 0, "Accounts", accounts, "Banks", banks,
                    "Resources", rules.get("SourceResources").deepCopy()));
        }
        if (request.has("ReturnTargetAccounts") && request.get("ReturnTargetAccounts").getAsBoolean()) {
            JsonArray available = new JsonArray();
            for (JsonElement e : targets(call)) {
                JsonObject a = e.getAsJsonObject();
                available.add(obj("Id", str(a, "Number"), "AccountName", str(a, "Name"), "Name", str(a, "Name"), "DisplayAccountNumber", str(a, "Number"),
                        "TransactionalAccountNumber", str(a, "Number"), "Balance", str(a, "Balance"), "AvailableBalance", Bank.available(a).toPlainString(),
                        "Currency", str(a, "Currency"), "AccountType", a.get("Type").getAsInt(), "AccountStatus", 1, "Order", a.get("Order").getAsInt(),
                        "IsDefault", a.get("Default").getAsBoolean(), "IsVisible", true, "ExtendedProperties", BankApi.arr(List.of(extended("IBAN", str(a, "Iban"))))));
            }
            result.add("TargetAccounts", obj("TargetAccountsAvailable", available));
        }
        return ok(result);
    }

    /**
     * POST AddMoney {SourceAccountID, SourceBankSkill, TargetAccountNumber, TargetIBAN, Amount,
     * Currency, PayerName, Description, PsuId, ...}, confirmed with the credential SigningApi asked
     * for: the payment, waiting for the customer's authorisation at the other bank, and the page
     * where the customer gives it.
     */
    private JsonObject addMoney(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, ADD_MONEY);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject[] source = source(customer, str(request, "SourceBankSkill"), str(request, "SourceAccountID"));
        JsonObject target = target(call, BankApi.text(request, "TargetAccountNumber", str(request, "TargetIBAN")));
        BigDecimal value = amount(request, "Amount");
        if (source == null) {
            return error("BTAM:2", "This account is not among the accounts you linked at other banks.");
        }
        if (target == null) {
            return error("BTAM:1", "Money can be added only into one of your current accounts.");
        }
        String currency = str(target, "Currency");
        if (!currency.equals(str(source[1], "Currency"))) {
            return error("BTAM:3", "Add money into " + str(target, "Name") + " from an account in " + currency + ".");
        }
        if (value.compareTo(amount(rules(), "MinAmount")) < 0 || value.compareTo(amount(rules(), "MaxAmount")) > 0) {
            return error("BTAM:4", "Add from " + str(rules(), "MinAmount") + " to " + str(rules(), "MaxAmount") + " " + currency + " at a time.");
        }
        if (value.compareTo(amount(source[1], "Balance")) > 0) {
            return error("BTAM:5", str(source[0], "Bank") + " says " + str(source[1], "Name") + " does not have " + value.toPlainString() + " " + currency + ".");
        }
        if (requiresPsuId(source[0]) && BankApi.text(request, "PsuId", "").trim().isEmpty()) {
            return error("BTAM:6", "Enter your user id at " + str(source[0], "Bank") + ".");
        }
        JsonArray payments = array(customer, "AddMoneyPayments");
        int id = 4101;
        for (JsonElement p : payments) {
            id = Math.max(id, p.getAsJsonObject().get("PaymentId").getAsInt() + 1);
        }
        String token = UUID.randomUUID().toString();
        payments.add(obj("PaymentId", id, "Token", token, "Status", "Pending", "Skill", str(source[0], "Skill"), "Source", str(source[1], "Id"),
                "Target", str(target, "Number"), "Amount", value.toPlainString(), "Currency", currency,
                "Description", str(request, "Description"), "PayerName", str(request, "PayerName"), "Date", BankApi.dateTime(new Date())));
        customer.add("AddMoneyPayments", payments);
        tokens.put(token, customer);
        String message = "Authorise the payment of " + value.toPlainString() + " " + currency + " at " + str(source[0], "Bank") + " to add it to " + str(target, "Name") + ".";
        JsonArray items = new JsonArray();
        items.add(obj("Display", "[AddMoney:OpenFinqwareLink]", "Value", "Authorise at " + str(source[0], "Bank")));
        JsonObject answer = ok(obj("Success", true, "Requeued", false, "Completed", false, "Url", api.server.url() + PAGE + "?temp_token=" + token,
                "IdentifierId", token, "TransactionID", String.valueOf(id), "TransactionDate", BankApi.dateTime(new Date()),
                "Message", message, "Items", items));
        answer.getAsJsonArray("Messages").add(obj("Message", message, "VisibleToHuman", true));
        return answer;
    }

    private static JsonObject payment(JsonObject customer, String key, String value) {
        for (JsonElement p : array(customer, "AddMoneyPayments")) {
            if (value != null && value.equals(str(p.getAsJsonObject(), key))) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * GET addmoney/authorise?temp_token= (the other bank's page): the payment with Authorise and
     * Decline; POST with decision=approve or decline keeps the customer's answer and links back to
     * the app through the provider's address.
     */
    private StubBankServer.Content page(StubBankServer.Call call) {
        String token = str(call.body, "temp_token");
        JsonObject customer = tokens.get(token);
        JsonObject p = customer == null ? null : payment(customer, "Token", token);
        if (p == null) {
            return PagesApi.page("Payment authorisation", "<p>This payment is not known.</p>");
        }
        JsonObject[] source = source(customer, str(p, "Skill"), str(p, "Source"));
        String bank = str(source[0], "Bank");
        String what = p.get("Amount").getAsString() + " " + str(p, "Currency") + " from " + str(source[1], "Name") + " (" + str(source[1], "Iban") + ") to "
                + str(p, "PayerName") + "'s account " + Bank.account(customer, str(p, "Target")).get("Iban").getAsString() + " at " + str(rules(), "TargetBankName");
        String back = "<p><a href=\"" + PROVIDER + token + "\">Back to " + PagesApi.escape(str(rules(), "TargetBankName")) + "</a></p>";
        if ("POST".equals(call.method) && !p.has("Decision")) {
            boolean approved = "approve".equals(str(call.body, "decision"));
            p.addProperty("Decision", approved ? "approve" : "decline");
            return PagesApi.page(bank, "<p>" + (approved ? "You authorised the payment of " : "You declined the payment of ") + PagesApi.escape(what) + ".</p>" + back);
        }
        if (p.has("Decision")) {
            return PagesApi.page(bank, "<p>You answered this payment already.</p>" + back);
        }
        String form = "<form method=\"post\" action=\"/" + PAGE + "?temp_token=" + token + "&amp;decision=%s\"><button type=\"submit\">%s</button></form>";
        return PagesApi.page(bank, "<p>Pay " + PagesApi.escape(what) + "?</p>" + String.format(form, "approve", "Authorise") + String.format(form, "decline", "Decline"));
    }

    /**
     * POST PaymentProgress {IdentifierId, TempToken, Method}: while the customer has not answered
     * on the other bank's page, that page's address again; once answered, the payment is done
     * (authorised: the other bank's account debited and the current account credited, if the
     * money is still there) and its id.
     */
    private JsonObject progress(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        String token = str(request, "TempToken");
        JsonObject p = payment(customer, "Token", token);
        if (p == null) {
            return error("BTAM:7", "This payment authorisation is not known.");
        }
        if (!p.has("Decision")) {
            return ok(obj("Url", api.server.url() + PAGE + "?temp_token=" + token, "PaymentLastStepDone", str(request, "IdentifierId")));
        }
        if ("Pending".equals(str(p, "Status"))) {
            JsonObject[] source = source(customer, str(p, "Skill"), str(p, "Source"));
            BigDecimal value = amount(p, "Amount");
            if (!"approve".equals(str(p, "Decision"))) {
                p.addProperty("Status", "Declined");
            } else if (value.compareTo(amount(source[1], "Balance")) > 0) {
                p.addProperty("Status", "Refused");
            } else {
                JsonObject target = Bank.account(customer, str(p, "Target"));
                String time = LocalTime.now().withSecond(0).withNano(0).toString();
                source[1].addProperty("Balance", amount(source[1], "Balance").subtract(value).toPlainString());
                target.addProperty("Balance", amount(target, "Balance").add(value).toPlainString());
                array(customer, "Transactions").add(obj("Product", str(target, "Number"), "DaysAgo", 0, "Time", time,
                        "Description", str(p, "Description"), "Amount", value.toPlainString(), "Counterparty", str(p, "PayerName")));
                array(customer, "OtherBankTransactions").add(obj("Account", str(source[1], "Id"), "DaysAgo", 0, "Time", time,
                        "Info", str(p, "Description"), "Amount", value.negate().toPlainString(), "Counterparty", str(target, "Iban")));
                p.addProperty("Status", "Authorised");
            }
        }
        JsonObject answer = ok(obj("PaymentId", p.get("PaymentId").getAsString(), "PaymentLastStepDone", str(request, "IdentifierId")));
        // The balances changed: the app drops the products it keeps.
        answer.addProperty("RefreshAccounts", "Authorised".equals(str(p, "Status")));
        return answer;
    }

    /** POST GetPaymentStatus {paymentid}: the payment as the other bank decided it, with a message saying so. */
    private JsonObject status(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject p = payment(customer, "PaymentId", str(request, "paymentid"));
        if (p == null) {
            return error("BTAM:8", "This payment is not known.");
        }
        JsonObject[] source = source(customer, str(p, "Skill"), str(p, "Source"));
        JsonObject target = Bank.account(customer, str(p, "Target"));
        String status = str(p, "Status");
        String sum = p.get("Amount").getAsString() + " " + str(p, "Currency");
        String bank = str(source[0], "Bank");
        String message;
        switch (status) {
            case "Authorised":
                message = bank + " paid " + sum + " into your " + str(target, "Name") + ".";
                break;
            case "Pending":
                message = "The payment of " + sum + " waits for your authorisation at " + bank + ".";
                break;
            case "Declined":
                message = "You declined the payment of " + sum + " at " + bank + ".";
                break;
            default:
                message = bank + " refused the payment of " + sum + ": " + str(source[1], "Name") + " does not have the money.";
        }
        JsonArray list = new JsonArray();
        list.add(obj("Status", status, "PaymentCompleted", !"Pending".equals(status), "PaymentSuccess", "Authorised".equals(status) || "Pending".equals(status),
                "PaymentId", p.get("PaymentId").getAsInt(), "Description", str(p, "Description"), "PayerName", str(p, "PayerName"),
                "Currency", str(p, "Currency"), "Amount", str(p, "Amount"), "CreditCurrency", str(target, "Currency"), "CreditIBAN", str(target, "Iban"),
                "DebitCurrency", str(source[1], "Currency"), "DebitIBAN", str(source[1], "Iban")));
        return ok(obj("PaymentList", list, "Message", message));
    }
}
