// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// customer's products one by one: the deposits list with its totals and filter, the details of a
// current account and of a loan (a card's are CardsApi's), and the opening of a new current account.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.extended;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class ProductsApi {

    /** The deposit types the filter offers, by the codes it sends (product types 1 and 17). */
    private static final Map<String, String> DEPOSIT_TYPES = Map.of("SAVINGS", "Savings account", "TERM", "Term deposit");
    /** The orders the filter offers: code, name, field (1 amount, 2 maturity), ascending. */
    private static final Object[][] ORDERS = {
            {"AMOUNT_DESC", "Amount, highest first", 1, false},
            {"AMOUNT_ASC", "Amount, lowest first", 1, true},
            {"MATURITY_ASC", "Maturity, soonest first", 2, true}};

    /** The transaction that opens a current account (CREATE_ACCOUNT), as it is confirmed. */
    private static final int CREATE_ACCOUNT = 1000035;

    private final BankApi api;

    ProductsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::deposits, "private/custom/customer/GetCustomerDepositProducts");
        api.privateRoute(this::accountDetail, "private/currentAccount/accountDetail");
        api.privateRoute(this::loanDetail, "private/loans/accountDetail");
        api.privateRoute(this::creationCurrencies, "api/custom/utils/GetAccountCreationCurrencies");
        api.privateRoute(this::openAccount, "api/custom/account/AccountCreation");
    }

    /**
     * POST GetCustomerDepositProducts {Filter{Types, Currencies, AmountFrom, AmountTo, MaturityFrom,
     * MaturityTo, OrderCode}, ComputeTotals, ReturnFilterOptions}: the contract's savings and term
     * deposits that match the filter, in its order, with per currency their count and sum, and
     * (when asked) the options the filter may choose from.
     */
    private JsonObject deposits(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject filter = request.has("Filter") && request.get("Filter").isJsonObject() ? request.getAsJsonObject("Filter") : new JsonObject();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement p : array(api.products(call, obj("ProductsTypes", arr(1, 17))).getAsJsonObject("Result"), "ListCustomerProducts")) {
            all.add(p.getAsJsonObject());
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject p : all) {
            JsonObject account = Bank.account(customer, str(p, "Number"));
            BigDecimal balance = Bank.amount(account, "Balance");
            String maturity = str(account, "Maturity");
            if (has(filter, "Types", p.get("Type").getAsInt() == 1 ? "SAVINGS" : "TERM") && has(filter, "Currencies", str(p, "Currency"))
                    && (bound(filter, "AmountFrom") == null || balance.compareTo(new BigDecimal(bound(filter, "AmountFrom"))) >= 0)
                    && (bound(filter, "AmountTo") == null || balance.compareTo(new BigDecimal(bound(filter, "AmountTo"))) <= 0)
                    && (bound(filter, "MaturityFrom") == null || maturity != null && maturity.compareTo(bound(filter, "MaturityFrom")) >= 0)
                    && (bound(filter, "MaturityTo") == null || maturity != null && maturity.compareTo(bound(filter, "MaturityTo")) <= 0)) {
                matching.add(p);
            }
        }
        for (Object[] order : ORDERS) {
            if (order[0].equals(str(filter, "OrderCode"))) {
                Comparator<JsonObject> by = (int) order[2] == 1
                        ? Comparator.comparing(p -> Bank.amount(p, "Balance"))
                        : Comparator.comparing(p -> BankApi.text(Bank.account(customer, str(p, "Number")), "Maturity", "9999"));
                matching.sort((boolean) order[3] ? by : by.reversed());
            }
        }
        Map<String, BigDecimal[]> totals = new LinkedHashMap<>();
        for (JsonObject p : matching) {
            BigDecimal[] t = totals.computeIfAbsent(str(p, "Currency"), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            t[0] = t[0].add(Bank.amount(p, "Balance"));
            t[1] = t[1].add(BigDecimal.ONE);
        }
        JsonArray totalizer = new JsonArray();
        totals.forEach((currency, t) -> totalizer.add(obj("Currency", currency, "Amount", t[0], "Total", t[1].intValue())));
        JsonObject options = null;
        if (request.has("ReturnFilterOptions") && request.get("ReturnFilterOptions").getAsBoolean()) {
            JsonObject types = new JsonObject();
            DEPOSIT_TYPES.forEach(types::addProperty);
            JsonObject currencies = new JsonObject();
            JsonObject orders = new JsonObject();
            for (JsonObject p : all) {
                currencies.addProperty(str(p, "Currency"), str(p, "Currency"));
            }
            for (Object[] order : ORDERS) {
                JsonArray fields = new JsonArray();
                fields.add(obj("Field", order[2], "Ascending", order[3]));
                orders.add((String) order[0], obj("Name", order[1], "Code", order[0], "Fields", fields));
            }
            options = obj("Types", types, "Currencies", currencies, "Orders", orders);
        }
        JsonArray products = new JsonArray();
        matching.forEach(products::add);
        return ok(obj("Filter", filter, "FilterOptions", options, "Totals", obj("Totalizer", totalizer),
                "Products", obj("CustomerProducts", products), "TotalNotFiltered", all.size()));
    }

    /** Whether the filter's list under that name is empty or holds the value. */
    private static boolean has(JsonObject filter, String name, String value) {
        JsonArray list = array(filter, name);
        return list.size() == 0 || list.contains(new JsonPrimitive(value));
    }

    /** A bound of the filter, dates as yyyy-MM-dd, or null when none is set. */
    private static String bound(JsonObject filter, String name) {
        String value = str(filter, name);
        if (value == null || value.isBlank()) {
            return null;
        }
        return name.startsWith("Maturity") ? value.substring(0, Math.min(10, value.length())) : value;
    }

    private static JsonArray arr(int... values) {
        JsonArray a = new JsonArray();
        for (int v : values) {
            a.add(v);
        }
        return a;
    }

    /**
     * POST private/currentAccount/accountDetail {AccountNumber (number or IBAN)}: the contract's
     * account with its balances, blocked amount, IBAN and the bank's BIC.
     */
    private JsonObject accountDetail(StubBankServer.Call call, JsonObject request) {
        JsonObject account = SigningApi.ownAccount(customerOf(call), BankApi.contractOf(call), str(request, "AccountNumber"));
        if (account == null) {
            return error("BTPR:1", "This account was not found.");
        }
        return ok(obj("Account", obj("TransactionalAccountNumber", str(account, "Number"), "AccountName", str(account, "Name"),
                "DisplayAccountNumber", str(account, "Iban"), "Currency", str(account, "Currency"),
                "Balance", Bank.amount(account, "Balance"), "AvailableBalance", Bank.available(account),
                "ExtendedProperties", BankApi.arr(List.of(extended("IBAN", str(account, "Iban")), extended("SWIFT", str(api.bank.catalog, "Bic")),
                        extended("BlockedAmount", str(account, "Blocked")))))));
    }

    /**
     * POST private/loans/accountDetail {AccountNumber}: the contract's loan with its rate (of its
     * repayments, LoanRepayments), dates (the last and next instalment from its payment day) and amounts.
     */
    private JsonObject loanDetail(StubBankServer.Call call, JsonObject request) {
        JsonObject loan = null;
        for (JsonObject l : Bank.ofContract(customerOf(call), "Loans", BankApi.contractOf(call))) {
            if (str(l, "Number").equals(str(request, "AccountNumber"))) {
                loan = l;
            }
        }
        if (loan == null) {
            return error("BTPR:2", "This loan was not found.");
        }
        JsonObject plan = new JsonObject();
        for (JsonElement e : array(customerOf(call), "LoanRepayments")) {
            plan = str(loan, "Number").equals(str(e.getAsJsonObject(), "Loan")) ? e.getAsJsonObject() : plan;
        }
        LocalDate next = nextPayment(loan.get("PaymentDay").getAsInt());
        return ok(obj("CurrencyId", str(loan, "Currency"), "LoanTypeId", str(loan, "RateType"), "StartDate", str(loan, "Start") + "T00:00:00",
                "EndDate", str(loan, "Maturity") + "T00:00:00", "LastPaymentDate", next.minusMonths(1) + "T00:00:00",
                "NextPaymentDate", next + "T00:00:00", "StartingValue", Bank.amount(loan, "Principal"),
                "RemainingBalance", Bank.amount(loan, "Outstanding"), "NextPaymentValue", Bank.amount(loan, "Instalment"),
                "Rate", Bank.amount(plan, "Rate"), "ExtendedProperties", new JsonArray()));
    }

    private static LocalDate nextPayment(int day) {
        LocalDate today = LocalDate.now();
        LocalDate next = today.withDayOfMonth(Math.min(day, today.lengthOfMonth()));
        return next.isBefore(today) ? next.plusMonths(1).withDayOfMonth(Math.min(day, next.plusMonths(1).lengthOfMonth())) : next;
    }

    /** GET GetAccountCreationCurrencies: the currencies the bank opens current accounts in (its currencies). */
    private JsonObject creationCurrencies(StubBankServer.Call call, JsonObject request) {
        JsonArray currencies = new JsonArray();
        for (JsonElement c : array(api.bank.catalog, "Currencies")) {
            currencies.add(str(c.getAsJsonObject(), "Id"));
        }
        return ok(currencies);
    }

    /**
     * POST AccountCreation {Currency}, confirmed with the credential SigningApi asked for: a new
     * current account of the contract in that currency, with the customer's next account number, an
     * IBAN made from it and no money, kept in the customer's operations; Items IBAN and CURRENCY. A
     * currency the bank does not open accounts in is refused.
     */
    private JsonObject openAccount(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CREATE_ACCOUNT);
        if (refusal != null) {
            return refusal;
        }
        String currency = BankApi.text(request, "Currency", "");
        if (!creationCurrencies(call, request).getAsJsonArray("Result").contains(new JsonPrimitive(currency))) {
            return error("BTPR:3", "The bank does not open current accounts in " + (currency.isEmpty() ? "this currency" : currency) + ".");
        }
        JsonObject account = newAccount(call, "CRT", currency + " current account", 18, currency);
        String iban = str(account, "Iban");
        JsonArray details = new JsonArray();
        details.add(obj("Id", 1, "Label", "Current account", "Value", str(account, "Name")));
        details.add(obj("Id", 2, "Label", "IBAN", "Value", iban));
        details.add(obj("Id", 3, "Label", "Currency", "Value", currency));
        // Kept among the operations (the products changed: the answer has the app drop the ones it keeps).
        JsonObject answer = TransfersApi.recorded(customerOf(call), obj("Account", str(account, "Number"), "Description", "Opening of " + str(account, "Name"),
                "Amount", "0.00", "Currency", currency, "TransactionId", CREATE_ACCOUNT, "Details", details), null, "Your " + currency + " current account is open.");
        JsonArray items = answer.getAsJsonObject("Result").getAsJsonArray("Items");
        items.add(obj("Key", "IBAN", "Value", iban));
        items.add(obj("Key", "CURRENCY", "Value", currency));
        return answer;
    }

    /**
     * A new account of the session's contract, without money: the customer's next account number,
     * the next place in the order and an IBAN made from the number.
     */
    static JsonObject newAccount(StubBankServer.Call call, String productCode, String name, int type, String currency) {
        JsonObject customer = customerOf(call);
        JsonArray accounts = array(customer, "Accounts");
        long number = 0;
        int order = 0;
        for (JsonElement e : accounts) {
            number = Math.max(number, Long.parseLong(str(e.getAsJsonObject(), "Number")));
            order = Math.max(order, e.getAsJsonObject().get("Order").getAsInt());
        }
        String bban = "STBK" + currency + productCode + (number + 1);
        String iban = "RO" + String.format("%02d", 98 - new BigInteger(digits(bban + "RO00")).mod(BigInteger.valueOf(97)).intValue()) + bban;
        JsonObject account = obj("Contract", BankApi.contractOf(call), "Number", String.valueOf(number + 1), "Iban", iban, "ProductCode", productCode,
                "Name", name, "Type", type, "Currency", currency, "Balance", "0.00", "Blocked", "0.00",
                "Default", false, "Order", order + 1);
        accounts.add(account);
        customer.add("Accounts", accounts);
        return account;
    }

    /** An IBAN's letters as their numbers (A = 10 ... Z = 35), for its check digits. */
    static String digits(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(Character.getNumericValue(c));
        }
        return out.toString();
    }
}
