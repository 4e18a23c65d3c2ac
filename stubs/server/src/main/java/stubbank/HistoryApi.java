// Stub bank server: what the customer looks back on. The history of the operations the customer
// made (filtered and paged as asked, the statuses to filter by; PendingApi lists those waiting
// for authorization) with the current accounts it filters by; the statements of an account (daily and monthly, built
// from the account's postings: its transactions and the operations on it), one statement's PDF and its e-mail; the
// accounts the customer linked at other banks (open banking); and the Western Union check that
// sends a customer whose personal data is out of date to update it first.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class HistoryApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final String DAILY = "D";
    private static final String MONTHLY = "M";

    private final BankApi api;

    HistoryApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::currentAccounts, "private/currentAccount/currentAccounts");
        api.privateRoute(this::statuses, "private/operations/operationStatusIn");
        api.privateRoute(this::history, "private/operations/operationsFilter", "private/custom/operations/customOperationsFilter");
        api.privateRoute(this::statements, "api/custom/digitalDocuments/GetStatements");
        api.privateRoute(this::statement, "api/custom/digitalDocuments/GetStatementById");
        api.privateRoute(this::emailStatements, "api/custom/digitalDocuments/SendStatementsByEmail");
        api.privateRoute(this::otherBankAccounts, "api/custom/pds2/banksaccounts");
        api.privateRoute(this::westernUnionClient, "api/custom/WesternUnion/SendValidateClient", "api/custom/WesternUnion/ReceiveValidateClient");
    }

    // ---- history ----

    /** The current accounts of the session's contract, with their IBAN. */
    private JsonObject currentAccounts(StubBankServer.Call call, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject a : Bank.ofContract(customerOf(call), "Accounts", BankApi.contractOf(call))) {
            if (a.get("Type").getAsInt() == 18) {
                JsonArray properties = new JsonArray();
                properties.add(BankApi.extended("IBAN", str(a, "Iban")));
                list.add(obj("TransactionalAccountNumber", str(a, "Number"), "AccountName", str(a, "Name"), "DisplayAccountNumber", str(a, "Iban"),
                        "Currency", str(a, "Currency"), "Balance", str(a, "Balance"), "AvailableBalance", Bank.available(a).toPlainString(),
                        "ExtendedProperties", properties));
            }
        }
        return ok(obj("GenericAccount", list, "ExtendedProperties", new JsonArray()));
    }

    /** The statuses an operation can have (the seed's OperationStatuses): code and description. */
    private JsonObject statuses(StubBankServer.Call call, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement s : array(api.bank.catalog, "OperationStatuses")) {
            list.add(obj("OperationStatus", str(s.getAsJsonObject(), "OperationStatus"), "Description", str(s.getAsJsonObject(), "Description")));
        }
        return ok(obj("Operations", list, "ExtendedProperties", new JsonArray()));
    }

    /** The seed's status an operation has (its Status description; Completed when it has none). */
    static JsonObject statusOf(Bank bank, JsonObject op) {
        String description = BankApi.text(op, "Status", "Completed");
        for (JsonElement s : array(bank.catalog, "OperationStatuses")) {
            if (description.equals(str(s.getAsJsonObject(), "Description"))) {
                return s.getAsJsonObject();
            }
        }
        return obj("OperationStatus", "", "Description", description, "StatusId", 0);
    }

    /** The customer's operations on the accounts of the session's contract and its cards' own accounts, newest first. */
    static List<JsonObject> operations(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        List<String> accounts = new ArrayList<>();
        for (JsonObject a : Bank.ofContract(customer, "Accounts", BankApi.contractOf(call))) {
            accounts.add(str(a, "Number"));
        }
        for (JsonObject c : Bank.ofContract(customer, "Cards", BankApi.contractOf(call))) {
            accounts.add(str(c, "Account"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(customer, "Operations")) {
            if (accounts.contains(str(e.getAsJsonObject(), "Account"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject op) -> str(op, "Date")).reversed());
        return out;
    }

    /** An operation as the history lists it. */
    static JsonObject listed(Bank bank, JsonObject op) {
        JsonObject status = statusOf(bank, op);
        boolean pending = status.get("StatusId").getAsInt() == 1;
        return obj("OperationId", str(op, "Id"), "TransactionId", op.has("TransactionId") ? op.get("TransactionId").getAsInt() : null,
                "TransactionDescription", str(op, "Description"), "TransactionValue", Bank.amount(op, "Amount").abs(),
                "TransactionCurrency", str(op, "Currency"), "AccountNumber", str(op, "Account"), "CreationDate", str(op, "Date"),
                "ChannelDescription", BankApi.text(op, "Channel", "Mobile banking"), "OperationStatusId", status.get("StatusId").getAsInt(),
                "OperationStatusDescription", str(status, "Description"), "CanAuthorize", pending, "CanCancel", pending,
                "ExtendedPropertyList", new JsonArray());
    }

    /**
     * POST operationsFilter {Status, InitialDate, FinalDate, Page, PageSize, InitialAmount,
     * FinalAmount, AccountNumber, NoLogin}: one page of the operations that match, with the page
     * and record counts. The bank keeps no sign-ins among the operations, so NoLogin leaves out none.
     */
    private JsonObject history(StubBankServer.Call call, JsonObject request) {
        LocalDateTime[] range = range(request, "InitialDate", "FinalDate");
        if (range == null) {
            return error("BTOH:1", "The search needs valid dates, the start before the end.");
        }
        LocalDateTime from = range[0];
        LocalDateTime to = range[1];
        int page = request.has("Page") ? request.get("Page").getAsInt() : 1;
        int size = request.has("PageSize") ? request.get("PageSize").getAsInt() : 30;
        if (page < 1 || size < 1) {
            return error("BTOH:2", "The page asked for does not exist.");
        }
        String status = BankApi.text(request, "Status", null);
        String account = BankApi.text(request, "AccountNumber", null);
        BigDecimal low = request.has("InitialAmount") ? Bank.amount(request, "InitialAmount") : null;
        BigDecimal high = request.has("FinalAmount") ? Bank.amount(request, "FinalAmount") : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject op : operations(call)) {
            LocalDateTime date = LocalDateTime.parse(str(op, "Date"));
            BigDecimal amount = Bank.amount(op, "Amount").abs();
            if ((from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
                    && (status == null || status.equals(str(statusOf(api.bank, op), "OperationStatus")))
                    && (account == null || account.equals(str(op, "Account")))
                    && (low == null || amount.compareTo(low) >= 0) && (high == null || amount.compareTo(high) <= 0)) {
                found.add(op);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(listed(api.bank, found.get(i)));
        }
        return ok(obj("PageCount", (found.size() + size - 1) / size, "RecordCount", found.size(), "OperationList", list,
                "ExtendedProperties", new JsonArray()));
    }

    /** A request's date and time (the app's yyyy-MM-dd'T'HH:mm:ss.SSS), or null when empty. */
    private static LocalDateTime dateTime(String text) {
        return text == null || text.isEmpty() ? null : LocalDateTime.parse(text);
    }

    /** The request's dates {from, to} (either may be null: open), or null when one is no date or the start follows the end. */
    private static LocalDateTime[] range(JsonObject request, String fromName, String toName) {
        try {
            LocalDateTime from = dateTime(str(request, fromName));
            LocalDateTime to = dateTime(str(request, toName));
            return from != null && to != null && from.isAfter(to) ? null : new LocalDateTime[]{from, to};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---- statements ----

    /** The customer's account under the session's contract with this number, or null. */
    private static JsonObject account(StubBankServer.Call call, String number) {
        for (JsonObject a : Bank.ofContract(customerOf(call), "Accounts", BankApi.contractOf(call))) {
            if (str(a, "Number").equals(number)) {
                return a;
            }
        }
        return null;
    }

    /** The day the account was opened: its Opened date, else the day the customer joined the bank. */
    private static LocalDate opened(JsonObject customer, JsonObject account) {
        String opened = account.has("Opened") ? str(account, "Opened") : str(customer, "ClientSince").substring(0, 10);
        return LocalDate.parse(opened);
    }

    /** The account's postings from..to (days, both included), oldest first (AccountTransactionsApi's). */
    private List<AccountTransactionsApi.Posting> postings(JsonObject customer, JsonObject account, LocalDate from, LocalDate to) {
        List<AccountTransactionsApi.Posting> out = new ArrayList<>();
        for (AccountTransactionsApi.Posting p : AccountTransactionsApi.accountPostings(api.bank, customer, account)) {
            if (!p.date.toLocalDate().isBefore(from) && !p.date.toLocalDate().isAfter(to)) {
                out.add(0, p);
            }
        }
        return out;
    }

    /** Every statement of the account: monthly for each month since it opened, daily for each day with postings, to yesterday. */
    private List<JsonObject> statementsOf(JsonObject customer, JsonObject account, String frequency) {
        LocalDate opened = opened(customer, account);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        List<JsonObject> out = new ArrayList<>();
        if (MONTHLY.equals(frequency)) {
            int n = 0;
            for (YearMonth m = YearMonth.from(opened); m.isBefore(YearMonth.now()); m = m.plusMonths(1)) {
                out.add(statement(account, frequency, ++n, m.format(MONTH), m.atDay(1), m.atEndOfMonth()));
            }
        } else {
            TreeSet<LocalDate> days = new TreeSet<>();
            for (AccountTransactionsApi.Posting p : postings(customer, account, opened, yesterday)) {
                days.add(p.date.toLocalDate());
            }
            int n = 0;
            for (LocalDate d : days) {
                out.add(statement(account, frequency, ++n, d.format(DAY), d, d));
            }
        }
        return out;
    }

    private static JsonObject statement(JsonObject account, String frequency, int number, String period, LocalDate from, LocalDate to) {
        return obj("StatementNumber", number, "ID", str(account, "Number") + "-" + frequency + "-" + period, "IBAN", str(account, "Iban"),
                "FrequencyType", frequency, "EOD", to + "T00:00:00", "DateGen", to.plusDays(1) + "T06:00:00", "AccNumber", str(account, "Number"),
                "From", from.toString());
    }

    /**
     * POST GetStatements {AccountNumber, FrequencyType (D or M), DateFrom, DateTo}: the account's
     * statements whose day (EOD) falls in the range.
     */
    private JsonObject statements(StubBankServer.Call call, JsonObject request) {
        JsonObject account = account(call, str(request, "AccountNumber"));
        String frequency = str(request, "FrequencyType");
        if (account == null) {
            return error("BTDD:1", "The account was not found.");
        }
        if (!DAILY.equals(frequency) && !MONTHLY.equals(frequency)) {
            return error("BTDD:2", "Statements are daily or monthly.");
        }
        LocalDateTime[] range = range(request, "DateFrom", "DateTo");
        if (range == null) {
            return error("BTDD:3", "The search needs valid dates, the start before the end.");
        }
        LocalDateTime from = range[0];
        LocalDateTime to = range[1];
        JsonArray items = new JsonArray();
        for (JsonObject s : statementsOf(customerOf(call), account, frequency)) {
            LocalDateTime day = LocalDateTime.parse(str(s, "EOD"));
            if ((from == null || !day.isBefore(from.toLocalDate().atStartOfDay())) && (to == null || !day.isAfter(to))) {
                s.remove("From");
                s.addProperty("ClientID", str(customerOf(call), "CustomerNumber"));
                items.add(s);
            }
        }
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /** The statement with this id among those of the session contract's accounts, or null. */
    private JsonObject find(StubBankServer.Call call, String id) {
        String[] parts = id == null ? new String[0] : id.split("-");
        JsonObject account = parts.length == 3 ? account(call, parts[0]) : null;
        if (account != null) {
            for (JsonObject s : statementsOf(customerOf(call), account, parts[1])) {
                if (id.equals(str(s, "ID"))) {
                    s.add("Account", account);
                    return s;
                }
            }
        }
        return null;
    }

    /** POST GetStatementById {Alias: id}: the statement with its PDF (Base64), made from the period's postings. */
    private JsonObject statement(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject s = find(call, str(request, "Alias"));
        if (s == null) {
            return error("BTDD:4", "The statement was not found.");
        }
        JsonObject account = s.getAsJsonObject("Account");
        LocalDate from = LocalDate.parse(str(s, "From"));
        LocalDate to = LocalDate.parse(str(s, "EOD").substring(0, 10));
        List<String> lines = new ArrayList<>();
        lines.add((DAILY.equals(str(s, "FrequencyType")) ? "Daily" : "Monthly") + " statement no. " + str(s, "StatementNumber") + " of " + str(customer, "Name"));
        lines.add("Account: " + str(account, "Iban") + " (" + str(account, "Name") + ", " + str(account, "Currency") + ")");
        lines.add("Period: " + from.format(SHOWN) + " - " + to.format(SHOWN));
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (AccountTransactionsApi.Posting p : postings(customer, account, from, to)) {
            BigDecimal amount = p.amount;
            lines.add(p.date.format(SHOWN) + "  " + str(p.row, "Description") + "  " + amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            if (amount.signum() > 0) {
                in = in.add(amount);
            } else {
                out = out.add(amount.negate());
            }
        }
        lines.add("Total credits: " + in.setScale(2, RoundingMode.HALF_UP).toPlainString() + "  Total debits: " + out.setScale(2, RoundingMode.HALF_UP).toPlainString());
        s.remove("Account");
        s.remove("From");
        s.addProperty("ClientID", str(customer, "CustomerNumber"));
        s.addProperty("PDF", Base64.getEncoder().encodeToString(SigningApi.pdf(lines)));
        JsonArray items = new JsonArray();
        items.add(s);
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /** POST SendStatementsByEmail {StatementIds, ToEmail}: sent only to an address the customer has. */
    private JsonObject emailStatements(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonArray ids = array(request, "StatementIds");
        String to = BankApi.text(request, "ToEmail", "").trim();
        if (ids.size() == 0) {
            return error("BTDD:5", "Choose the statements to send.");
        }
        for (JsonElement id : ids) {
            if (id.isJsonNull() || find(call, id.getAsString()) == null) {
                return error("BTDD:4", "The statement was not found.");
            }
        }
        if (!to.equalsIgnoreCase(str(customer, "Email"))) {
            return error("BTDD:6", "Statements are sent only to your e-mail address known to the bank.");
        }
        System.out.println("[stub bank] e-mail to " + to + ": statements " + ids);
        return ok(obj("Items", new JsonArray(), "Message", "The statements were sent to " + to + "."));
    }

    // ---- other banks ----

    /**
     * GET pds2/banksaccounts: the accounts the customer linked at other banks (the customer's
     * OtherBankAccounts), per bank; a bank whose consent (Psd2Consents) is no longer valid is listed
     * as inactive.
     */
    private JsonObject otherBankAccounts(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonArray banks = new JsonArray();
        for (JsonElement e : array(customer, "OtherBankAccounts")) {
            JsonObject bank = e.getAsJsonObject();
            String skill = str(bank, "Skill");
            boolean active = false;
            for (JsonElement c : array(customer, "Psd2Consents")) {
                JsonObject consent = c.getAsJsonObject();
                active |= "valid".equals(str(consent, "status")) && skill.equals(str(consent.getAsJsonObject("originator"), "skill"));
            }
            JsonArray accounts = new JsonArray();
            for (JsonElement a : array(bank, "Accounts")) {
                JsonObject account = a.getAsJsonObject();
                accounts.add(obj("id", str(account, "Id"), "servicerId", skill, "servicerName", str(bank, "Bank"), "skill", skill,
                        "data", obj("currency", str(account, "Currency")), "Ext_AvailableBalance", Bank.amount(account, "Balance"),
                        "Ext_IBAN", str(account, "Iban"), "Ext_BICFI", str(bank, "Bic"), "Ext_Name", str(account, "Name")));
            }
            banks.add(obj("Skill", skill, "ServicerName", str(bank, "Bank"), "Icon", "", "IsBankActive", active,
                    "<Result>k__BackingField", accounts));
        }
        return ok(obj("Result", banks));
    }

    // ---- Western Union ----

    /**
     * GET WesternUnion/SendValidateClient (and Receive...): whether the customer may use Western
     * Union: only with personal data the bank confirmed (DataConfirmed, else the day the customer
     * joined) within the seed's WesternUnionClientCheck months; else the customer updates it first,
     * with the partner's chat.
     */
    private JsonObject westernUnionClient(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject rule = api.bank.catalog.getAsJsonObject("WesternUnionClientCheck");
        String confirmed = BankApi.text(customer, "DataConfirmed", str(customer, "ClientSince").substring(0, 10));
        boolean valid = !LocalDate.parse(confirmed).plusMonths(rule.get("DataValidMonths").getAsInt()).isBefore(LocalDate.now());
        return ok(obj("IsValid", valid, "InoChatIsAvailable", !valid, "FirstMessage", valid ? null : str(rule, "FirstMessage"),
                "SecondMessage", valid ? null : str(rule, "SecondMessage")));
    }
}
