// Stub bank server: round-up savings. The bank's offer is the seed's RoundUp (product, rate, fee,
// the rounding multiples it offers, its texts); a customer's RoundUp holds the savings account,
// its rounding multiple, the main account (the current account it was opened from, which gets the
// balance back on closing), the linked current accounts in lei and when it was opened. Opening,
// changing and closing are confirmed through SigningApi; opening and closing are kept in the
// customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class RoundUpApi {

    /** The app's ROUND_UP_ACCOUNT_CREATE, _MODIFY and _CLOSE transaction ids. */
    private static final int CREATE = 2002469;
    private static final int MODIFY = 2002471;
    private static final int CLOSE = 2002475;
    private static final String CURRENT_ACCOUNT = "18";

    private final BankApi api;

    RoundUpApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::getAccount, "api/custom/roundup/getAccount");
        api.privateRoute(this::create, "api/custom/roundup/createAccount");
        api.privateRoute(this::details, "api/custom/roundup/details");
        api.privateRoute(this::modifyInfo, "api/custom/roundup/getInfoModifyAccount");
        api.privateRoute(this::modify, "api/custom/roundup/modifyAccount");
        api.privateRoute(this::closeInfo, "api/custom/roundup/getInfoCloseAccount");
        api.privateRoute(this::close, "api/custom/roundup/closeAccount");
    }

    private JsonObject offer() {
        return api.bank.catalog.getAsJsonObject("RoundUp");
    }

    /** The customer's round-up under the session's contract with its account, or null. */
    private static JsonObject roundUp(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        JsonObject roundUp = customer.has("RoundUp") ? customer.getAsJsonObject("RoundUp") : null;
        return roundUp != null && SigningApi.ownAccount(customer, contractOf(call), str(roundUp, "Account")) != null ? roundUp : null;
    }

    private static JsonObject noRoundUp() {
        return error("BTRU:1", "You have no round-up savings account.");
    }

    /** The contract's current accounts in the round-up's currency: the ones that can be linked. */
    private List<JsonObject> linkable(StubBankServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Bank.ofContract(customerOf(call), "Accounts", contractOf(call))) {
            if (CURRENT_ACCOUNT.equals(str(a, "Type")) && str(offer(), "Currency").equals(str(a, "Currency"))) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonArray multiples() {
        return array(offer(), "Multiples").deepCopy();
    }

    /** Whether the bank offers this rounding multiple. */
    private boolean offered(String multiple) {
        for (JsonElement m : array(offer(), "Multiples")) {
            if (multiple != null && new BigDecimal(str(m.getAsJsonObject(), "Value")).compareTo(new BigDecimal(multiple)) == 0) {
                return true;
            }
        }
        return false;
    }

    private JsonObject display(String multiple) {
        for (JsonElement m : array(offer(), "Multiples")) {
            if (new BigDecimal(str(m.getAsJsonObject(), "Value")).compareTo(new BigDecimal(multiple)) == 0) {
                return m.getAsJsonObject();
            }
        }
        return obj("Display", multiple);
    }

    /** The texts the bank shows on a round-up screen, as {Display: key, Value: text}. */
    private JsonArray resources(String group) {
        JsonArray out = new JsonArray();
        JsonObject texts = offer().getAsJsonObject(group);
        texts.entrySet().forEach(e -> out.add(obj("Display", e.getKey(), "Value", e.getValue().getAsString())));
        return out;
    }

    /** GET getAccount: the customer's round-up account, or the bank's offer to open one. */
    private JsonObject getAccount(StubBankServer.Call call, JsonObject request) {
        JsonObject roundUp = roundUp(call);
        if (roundUp != null) {
            return ok(obj("HasAccount", true, "AccountNumber", str(roundUp, "Account"), "Success", true));
        }
        JsonObject offer = offer();
        return ok(obj("HasAccount", false, "Success", true,
                "UmbracoPageContent", obj("Title", str(offer, "Title"), "Description", str(offer, "Description"), "Html", str(offer, "Html")),
                "InformativeMessage", str(offer, "InformativeMessage"), "AvailableRoundingMultiples", multiples(),
                "Fee", Bank.amount(offer, "Fee"), "InterestRate", Bank.amount(offer, "InterestRate")));
    }

    /**
     * POST createAccount {Currency, Fee, RoundingMultiple, BranchId, AccountNumber, AccountName,
     * AccountIban}: a round-up savings account opened from one of the customer's current accounts
     * in lei, which becomes its main and first linked account; Items the new account's IBAN.
     */
    private JsonObject create(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CREATE);
        if (refusal != null) {
            return refusal;
        }
        if (roundUp(call) != null) {
            return error("BTRU:2", "You already have a round-up savings account.");
        }
        JsonObject customer = customerOf(call);
        JsonObject main = SigningApi.ownAccount(customer, contractOf(call), BankApi.text(request, "AccountIban", str(request, "AccountNumber")));
        if (main == null || !linkable(call).contains(main)) {
            return error("BTRU:3", "Round-up savings are opened from one of your current accounts in " + str(offer(), "Currency") + ".");
        }
        if (!offered(str(request, "RoundingMultiple"))) {
            return error("BTRU:4", "Choose one of the rounding multiples the bank offers.");
        }
        JsonObject opened = ProductsApi.newAccount(call, str(offer(), "Product"), str(offer(), "Name"), 1, str(offer(), "Currency"));
        String account = str(opened, "Number");
        String iban = str(opened, "Iban");
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        opened.addProperty("Opened", now.substring(0, 10));
        JsonArray linked = new JsonArray();
        linked.add(str(main, "Number"));
        customer.add("RoundUp", obj("Account", account, "RoundingMultiple", new BigDecimal(str(request, "RoundingMultiple")).toPlainString(),
                "MainAccount", str(main, "Number"), "Linked", linked, "Created", now));
        JsonObject answer = TransfersApi.recorded(customer, obj("Account", account, "Description", "Round-up savings opened from " + str(main, "Name"),
                "Amount", "0.00", "Currency", str(offer(), "Currency"), "TransactionId", CREATE), null, "Your round-up savings account is open.");
        JsonArray items = new JsonArray();
        items.add(obj("Display", "IBAN", "Value", iban));
        answer.getAsJsonObject("Result").add("Items", items);
        answer.getAsJsonObject("Result").addProperty("TransactionID", str(answer.getAsJsonObject("Result"), "TransactionId"));
        answer.getAsJsonArray("Messages").add(obj("Message", "Your round-up savings account is open.", "VisibleToHuman", true));
        return answer;
    }

    /** The round-up account as its screens show it, with the given accounts (each {AccountNumber, IsEnabled, ...}). */
    private JsonObject accountDetails(StubBankServer.Call call, JsonObject roundUp, boolean linkedOnly) {
        JsonObject account = SigningApi.ownAccount(customerOf(call), contractOf(call), str(roundUp, "Account"));
        JsonArray linked = array(roundUp, "Linked");
        JsonArray accounts = new JsonArray();
        for (JsonObject a : linkable(call)) {
            boolean enabled = linked.contains(new JsonPrimitive(str(a, "Number")));
            if (enabled || !linkedOnly) {
                accounts.add(obj("AccountNumber", str(a, "Number"), "AccountName", str(a, "Name"), "AccountIban", str(a, "Iban"),
                        "Currency", str(a, "Currency"), "IsEnabled", enabled, "RoundingMultiple", new BigDecimal(str(roundUp, "RoundingMultiple")),
                        "AvailableBalance", Bank.available(a), "isMainAccount", str(a, "Number").equals(str(roundUp, "MainAccount"))));
            }
        }
        return obj("AccountRoundUpNumber", str(account, "Number"), "AccountRoundUpName", str(account, "Name"), "AccountRoundUpIban", str(account, "Iban"),
                "Currency", str(account, "Currency"), "AvailableBalance", Bank.available(account).toPlainString(),
                "RoundingMultiple", str(roundUp, "RoundingMultiple"), "InterestRate", str(offer(), "InterestRate") + "%",
                "AvailableAccounts", accounts, "HasAccount", true, "Success", true);
    }

    /** GET details?accNumber: the round-up account, its linked accounts, rate, multiple and opening date. */
    private JsonObject details(StubBankServer.Call call, JsonObject request) {
        JsonObject roundUp = roundUp(call);
        JsonObject account = roundUp == null ? null : SigningApi.ownAccount(customerOf(call), contractOf(call), str(request, "accNumber"));
        if (account == null || !str(account, "Number").equals(str(roundUp, "Account"))) {
            return noRoundUp();
        }
        return ok(obj("RoundUpAccountDetails", accountDetails(call, roundUp, true), "CreationDate", str(roundUp, "Created"),
                "RoundingMultipleCur", str(display(str(roundUp, "RoundingMultiple")), "Display"), "Resources", new JsonArray()));
    }

    /** GET getInfoModifyAccount: the round-up's multiple and the current accounts, linked or not, with the multiples offered and the fee. */
    private JsonObject modifyInfo(StubBankServer.Call call, JsonObject request) {
        JsonObject roundUp = roundUp(call);
        if (roundUp == null) {
            return noRoundUp();
        }
        return ok(obj("Fee", Bank.amount(offer(), "Fee"), "RoundUPAccountDetails", accountDetails(call, roundUp, false),
                "AvailableRoundingMultiples", multiples(), "Resources", resources("ModifyTexts")));
    }

    /**
     * POST modifyAccount {Fee, RoundingMultipleNew, RoundUpAccountDetails {AccountRoundUpNumber,
     * AvailableAccounts [{AccountNumber, IsEnabled}]}}: the new multiple and the accounts linked
     * (those enabled); one row a linked account.
     */
    private JsonObject modify(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, MODIFY);
        if (refusal != null) {
            return refusal;
        }
        JsonObject roundUp = roundUp(call);
        JsonObject details = request.has("RoundUpAccountDetails") && request.get("RoundUpAccountDetails").isJsonObject()
                ? request.getAsJsonObject("RoundUpAccountDetails") : new JsonObject();
        if (roundUp == null || !str(roundUp, "Account").equals(str(details, "AccountRoundUpNumber"))) {
            return noRoundUp();
        }
        if (!offered(str(request, "RoundingMultipleNew"))) {
            return error("BTRU:4", "Choose one of the rounding multiples the bank offers.");
        }
        JsonArray linked = new JsonArray();
        JsonArray rows = new JsonArray();
        List<JsonObject> linkable = linkable(call);
        for (JsonElement e : array(details, "AvailableAccounts")) {
            JsonObject wanted = e.getAsJsonObject();
            if (!wanted.has("IsEnabled") || !wanted.get("IsEnabled").getAsBoolean()) {
                continue;
            }
            JsonObject a = SigningApi.ownAccount(customerOf(call), contractOf(call), str(wanted, "AccountNumber"));
            if (a == null || !linkable.contains(a)) {
                return error("BTRU:5", "Only your current accounts in " + str(offer(), "Currency") + " can be linked.");
            }
            linked.add(str(a, "Number"));
            rows.add(obj("TypeOfError", 0, "Account", str(a, "Name"), "ErrorMessage", "Linked"));
        }
        if (linked.isEmpty()) {
            return error("BTRU:6", "Link at least one current account.");
        }
        roundUp.addProperty("RoundingMultiple", new BigDecimal(str(request, "RoundingMultipleNew")).toPlainString());
        roundUp.add("Linked", linked);
        String id = "RU-" + str(customerOf(call), "CustomerNumber") + "-" + System.currentTimeMillis();
        JsonObject answer = ok(obj("Success", true, "Message", "Your round-up settings are saved.", "TransactionID", id,
                "Completed", true, "Requeued", false, "Errors", rows));
        answer.addProperty("OperationId", id);
        answer.getAsJsonArray("Messages").add(obj("Message", "Your round-up settings are saved.", "VisibleToHuman", true));
        return answer;
    }

    /** GET getInfoCloseAccount: the round-up account with the balance it pays back and the closing fee. */
    private JsonObject closeInfo(StubBankServer.Call call, JsonObject request) {
        JsonObject roundUp = roundUp(call);
        if (roundUp == null) {
            return noRoundUp();
        }
        JsonObject account = SigningApi.ownAccount(customerOf(call), contractOf(call), str(roundUp, "Account"));
        return ok(obj("RoundUpAccountDetails", obj("AccountRoundUpName", str(account, "Name"), "AccountRoundUpIban", str(account, "Iban"),
                        "AvailableBalance", Bank.available(account), "Currency", str(account, "Currency")),
                "Fee", Bank.amount(offer(), "CloseFee"), "Resources", resources("CloseTexts")));
    }

    /**
     * POST closeAccount {RoundUpAccountDetails {AccountRoundUpIban}, Fee}: the round-up account
     * closed, its available balance less the closing fee paid into its main account.
     */
    private JsonObject close(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CLOSE);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject roundUp = roundUp(call);
        JsonObject details = request.has("RoundUpAccountDetails") && request.get("RoundUpAccountDetails").isJsonObject()
                ? request.getAsJsonObject("RoundUpAccountDetails") : new JsonObject();
        JsonObject account = roundUp == null ? null : SigningApi.ownAccount(customer, contractOf(call), str(roundUp, "Account"));
        if (account == null || !str(account, "Iban").equals(str(details, "AccountRoundUpIban"))) {
            return noRoundUp();
        }
        if (Bank.amount(account, "Blocked").signum() > 0) {
            return error("BTRU:7", "The round-up savings account has money on hold and cannot be closed now.");
        }
        JsonObject main = SigningApi.ownAccount(customer, contractOf(call), str(roundUp, "MainAccount"));
        BigDecimal paid = Bank.available(account).subtract(Bank.amount(offer(), "CloseFee")).max(BigDecimal.ZERO);
        main.addProperty("Balance", Bank.amount(main, "Balance").add(paid).toPlainString());
        array(customer, "Accounts").remove(account);
        customer.remove("RoundUp");
        return TransfersApi.recorded(customer, obj("Account", str(account, "Number"), "Description", "Round-up savings closed",
                "Amount", paid.negate().toPlainString(), "Currency", str(account, "Currency"), "TransactionId", CLOSE,
                "DestAccount", str(main, "Number")), null,
                "Your round-up savings account is closed: " + paid.toPlainString() + " " + str(account, "Currency") + " went to " + str(main, "Name") + ".");
    }
}
