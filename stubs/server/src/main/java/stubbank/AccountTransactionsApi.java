// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// transactions of a product of the session's contract, page by page within the asked dates, newest
// first. An account's (current, savings, deposit) are the seed's Transactions of it (DaysAgo: days
// before today), the operations the customer made from it and those any customer made into it (by
// number or IBAN), each with the balance after it, counted back from the account's balance. A
// card's are its seed Transactions (merchant, status 1 on hold / 2 settled, card present or not,
// the amount in another currency when it was paid in one) and, for a card with an account of its
// own (a credit card), the operations made from or into that account (settled, card not present).
// A loan's are its monthly
// repayments on its payment day (the seed's LoanRepayments: how many were paid, the yearly rate and
// the monthly fee, split counted back from the outstanding amount) and the payments made into it.
// Also the PDF and the e-mail of a card transaction, from what the app sends.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubbank.BankApi.arr;
import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.extended;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class AccountTransactionsApi {

    private final BankApi api;

    AccountTransactionsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::types, "api/custom/account/GetAccountTransactionTypes");
        api.privateRoute(this::accountTransactions, "private/currentAccount/transactions");
        api.privateRoute(this::loanTransactions, "api/custom/loans/LoanTransactions");
        api.privateRoute(this::cardTransactions, "private/cards/cardTransactions");
        api.privateRoute(this::cardTransactionPdf, "api/custom/utils/GenerateBTPDF");
        api.privateRoute(this::cardTransactionEmail, "api/custom/utils/SendBTEmailWithPDF");
    }

    /** GET: the kinds of account transactions the filter offers (seed AccountTransactionTypes). */
    private JsonObject types(StubBankServer.Call call, JsonObject request) {
        JsonArray items = array(api.bank.catalog, "AccountTransactionTypes");
        return ok(obj("Success", true, "Message", "", "TotalCount", items.size(), "Items", items.deepCopy()));
    }

    /** A posting on a product: when, what, how much (signed), and the row the app gets. */
    static final class Posting {
        LocalDateTime date;
        BigDecimal amount;
        /** For a loan repayment, what it took off the outstanding amount. */
        BigDecimal principal;
        JsonObject row;
    }

    /**
     * POST {AccountNumber (number or IBAN), DateFrom, DateTo, PageIndex, PageSize, ExtendedProperties:
     * TransactionType B/C/D, Description, FromAmount, ToAmount, ExactAmount}: AccountTransactions.
     */
    private JsonObject accountTransactions(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject account = product(call, "Accounts", "Number", str(request, "AccountNumber"));
        if (account == null) {
            return error("BTTR:1", "This account is not among your products.");
        }
        List<Posting> postings = accountPostings(api.bank, customer, account);
        BigDecimal balance = amount(account, "Balance");
        for (Posting p : postings) {
            p.row.addProperty("Balance", balance.toPlainString());
            balance = balance.subtract(p.amount);
        }
        String type = property(request, "TransactionType");
        String text = property(request, "Description");
        BigDecimal from = number(property(request, "FromAmount"));
        BigDecimal to = number(property(request, "ToAmount"));
        BigDecimal exact = number(property(request, "ExactAmount"));
        List<Posting> wanted = new ArrayList<>();
        for (Posting p : postings) {
            BigDecimal size = p.amount.abs();
            if (("C".equals(type) && p.amount.signum() < 0) || ("D".equals(type) && p.amount.signum() > 0)
                    || (text != null && !str(p.row, "Description").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)))
                    || (from != null && size.compareTo(from) < 0) || (to != null && size.compareTo(to) > 0)
                    || (exact != null && size.compareTo(exact) != 0)) {
                continue;
            }
            wanted.add(p);
        }
        return page(request, wanted, "AccountTransactions");
    }

    /**
     * The account's postings, newest first: the seed's Transactions of it and the operations (any
     * customer's, completed ones only) made from or into it. Statements are made of them too.
     */
    static List<Posting> accountPostings(Bank bank, JsonObject customer, JsonObject account) {
        String number = str(account, "Number");
        String currency = str(account, "Currency");
        List<Posting> postings = new ArrayList<>();
        for (JsonElement e : array(customer, "Transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (number.equals(str(t, "Product"))) {
                postings.add(posting(daysAgo(t), amount(t, "Amount"), "T" + number + "-" + postings.size(), str(t, "Description"),
                        str(t, "Counterparty"), currency));
            }
        }
        for (JsonObject o : bank.allOperations()) {
            if (!"Completed".equals(BankApi.text(o, "Status", "Completed"))) {
                continue;
            }
            if (number.equals(str(o, "Account"))) {
                postings.add(posting(dateOf(str(o, "Date")), amount(o, "Amount"), str(o, "Id"), str(o, "Description"), str(o, "DestAccount"), currency));
            }
            if (number.equals(str(o, "DestAccount")) || str(account, "Iban").equals(str(o, "DestAccount"))) {
                postings.add(posting(dateOf(str(o, "Date")), amount(o, "Amount").negate(), str(o, "Id"), str(o, "Description"), str(o, "Account"), currency));
            }
        }
        postings.sort(Comparator.comparing((Posting p) -> p.date).reversed());
        return postings;
    }

    private static Posting posting(LocalDateTime date, BigDecimal amount, String id, String description, String counterparty, String currency) {
        Posting p = new Posting();
        p.date = date;
        p.amount = amount;
        p.row = obj("AccountTransactionId", id, "Description", description, "Value", amount.toPlainString(), "Currency", currency,
                "DateTime", stamp(date), "ValueDateTime", stamp(date),
                "ExtendedProperties", arr(List.of(extended("TransactionType", amount.signum() < 0 ? "D" : "C"),
                        extended("NARRATIVE", counterparty == null ? "" : counterparty), extended("REF_NO", id))));
        return p;
    }

    /**
     * POST {AccountNumber, DateFrom, DateTo, PageIndex, PageSize}: the loan's repayments, each with
     * RepaymentAmountDue, PrincipalDue, InterestDue, ComissionDue and the outstanding after it.
     */
    private JsonObject loanTransactions(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject loan = product(call, "Loans", "Number", str(request, "AccountNumber"));
        if (loan == null) {
            return error("BTTR:1", "This loan is not among your products.");
        }
        String number = str(loan, "Number");
        List<Posting> postings = new ArrayList<>();
        for (JsonObject o : api.bank.allOperations()) {
            if (number.equals(str(o, "DestAccount")) && "Completed".equals(BankApi.text(o, "Status", "Completed"))) {
                postings.add(repayment(dateOf(str(o, "Date")), amount(o, "Amount").negate(), null, null, null, str(loan, "Currency")));
            }
        }
        JsonObject plan = null;
        for (JsonElement e : array(customer, "LoanRepayments")) {
            plan = number.equals(str(e.getAsJsonObject(), "Loan")) ? e.getAsJsonObject() : plan;
        }
        int paid = plan == null ? 0 : plan.get("Paid").getAsInt();
        LocalDate today = LocalDate.now();
        LocalDate day = today.withDayOfMonth(Math.min(loan.get("PaymentDay").getAsInt(), today.lengthOfMonth()));
        day = day.isAfter(today) ? day.minusMonths(1) : day;
        BigDecimal monthlyRate = plan == null ? BigDecimal.ZERO : amount(plan, "Rate").divide(BigDecimal.valueOf(1200), 10, RoundingMode.HALF_UP);
        BigDecimal fee = amount(plan, "Fee");
        BigDecimal instalment = amount(loan, "Instalment");
        BigDecimal outstanding = amount(loan, "Outstanding");
        for (int i = 0; i < paid; i++, day = day.minusMonths(1)) {
            // Counted back: the instalment less the fee paid the interest on the amount before it and the rest of it.
            BigDecimal before = outstanding.add(instalment).subtract(fee).divide(BigDecimal.ONE.add(monthlyRate), 2, RoundingMode.HALF_UP);
            postings.add(repayment(day.atTime(10, 0), instalment, before.subtract(outstanding), instalment.subtract(fee).subtract(before.subtract(outstanding)), fee, str(loan, "Currency")));
            outstanding = before;
        }
        postings.sort(Comparator.comparing((Posting p) -> p.date).reversed());
        BigDecimal after = amount(loan, "Outstanding");
        for (Posting p : postings) {
            p.row.addProperty("AccountTransactionId", number + "-" + stamp(p.date));
            p.row.addProperty("Balance", after.negate().toPlainString());
            after = after.add(p.principal);
        }
        return page(request, postings, "AccountTransactions");
    }

    private static Posting repayment(LocalDateTime date, BigDecimal amount, BigDecimal principal, BigDecimal interest, BigDecimal fee, String currency) {
        Posting p = new Posting();
        p.date = date;
        p.amount = amount;
        p.principal = principal == null ? amount : principal;
        List<JsonObject> properties = new ArrayList<>(List.of(extended("RepaymentAmountDue", amount.toPlainString())));
        if (principal != null) {
            properties.add(extended("PrincipalDue", principal.toPlainString()));
            properties.add(extended("InterestDue", interest.toPlainString()));
            properties.add(extended("ComissionDue", fee.toPlainString()));
        }
        p.row = obj("Description", "Repayment", "Value", amount.toPlainString(), "Currency", currency, "DateTime", stamp(date),
                "ValueDateTime", stamp(date), "ExtendedProperties", arr(properties));
        return p;
    }

    /**
     * POST {CardNumber (the card's Id), DateFrom, DateTo, PageIndex, PageSize, ExtendedProperties:
     * TransactionStatus 0 all / 1 on hold / 2 settled, CardPresenceFlag 0 all / 1 not present / 2
     * present}: CardTransactions with the merchant and the amounts in the card's currency and in the
     * transaction's.
     */
    private JsonObject cardTransactions(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject card = product(call, "Cards", "Id", str(request, "CardNumber"));
        if (card == null) {
            return error("BTTR:1", "This card is not among your products.");
        }
        String currency = Bank.cardCurrency(customer, card);
        String status = property(request, "TransactionStatus");
        String presence = property(request, "CardPresenceFlag");
        List<Posting> postings = new ArrayList<>();
        int n = 0;
        for (JsonElement e : array(customer, "Transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(card, "Id").equals(str(t, "Product"))) {
                continue;
            }
            n++;
            boolean present = t.get("Present").getAsBoolean();
            if (!asked(status, str(t, "Status")) || !asked(presence, present ? "2" : "1")) {
                continue;
            }
            postings.add(cardPosting(daysAgo(t), amount(t, "Amount"), String.format("%06d%06d", Long.parseLong(str(card, "Id")) % 1_000_000, n),
                    str(t, "Merchant"), BankApi.text(t, "Original", str(t, "Amount")), BankApi.text(t, "OriginalCurrency", currency), str(t, "Status"), present));
        }
        // A card with an account of its own (not among the customer's Accounts: a credit card) also has the
        // operations made from or into that account, as an account has them: settled, card not present.
        if (Bank.account(customer, str(card, "Account")) == null && asked(status, "2") && asked(presence, "1")) {
            JsonObject account = obj("Number", str(card, "Account"), "Currency", currency, "Iban", str(card, "AccountIban"));
            for (Posting o : accountPostings(api.bank, customer, account)) {
                postings.add(cardPosting(o.date, o.amount, str(o.row, "AccountTransactionId"), str(o.row, "Description"), o.amount.toPlainString(), currency, "2", false));
            }
        }
        postings.sort(Comparator.comparing((Posting p) -> p.date).reversed());
        return page(request, postings, "CardTransactions");
    }

    /** A card transaction: the merchant, the amount in the card's currency and (original) in the transaction's, its status and presence. */
    private static Posting cardPosting(LocalDateTime date, BigDecimal amount, String id, String merchant, String original, String originalCurrency,
            String status, boolean present) {
        Posting p = new Posting();
        p.date = date;
        p.amount = amount;
        p.row = obj("TransactionId", id, "Description", merchant, "Amount", original, "Currency", originalCurrency, "Date", stamp(date),
                "ExtendedProperties", arr(List.of(extended("MerchantName", merchant),
                        extended("AmountTransactionCurrency", amount.toPlainString()), extended("AmountAccountCurrency", original),
                        extended("TransactionType", amount.signum() < 0 ? "D" : "C"), extended("TransactionStatus", status),
                        extended("CardPresenceFlag", present ? "2" : "1"))));
        return p;
    }

    /** Whether a card transaction filter (none, "0" for all, or the one value wanted) takes the value. */
    private static boolean asked(String filter, String value) {
        return filter == null || filter.equals("0") || filter.equals(value);
    }

    /** The session contract's product of that kind whose field (or IBAN) is the number asked for, or null. */
    private static JsonObject product(StubBankServer.Call call, String kind, String field, String number) {
        for (JsonObject p : Bank.ofContract(customerOf(call), kind, contractOf(call))) {
            if (str(p, field).equals(number) || (number != null && number.equals(str(p, "Iban")))) {
                return p;
            }
        }
        return null;
    }

    /** The page the request asks for of the postings within its dates, and whether more follow. */
    private static JsonObject page(JsonObject request, List<Posting> postings, String listName) {
        LocalDateTime from = dateOf(str(request, "DateFrom"));
        LocalDateTime to = dateOf(str(request, "DateTo"));
        if (from != null && to != null && from.isAfter(to)) {
            return error("BTTR:2", "The start date must not be after the end date.");
        }
        int index = request.has("PageIndex") ? request.get("PageIndex").getAsInt() : 0;
        int size = request.has("PageSize") ? request.get("PageSize").getAsInt() : 20;
        if (index < 0 || size <= 0) {
            return error("BTTR:3", "The page asked for does not exist.");
        }
        JsonArray rows = new JsonArray();
        int matching = 0;
        for (Posting p : postings) {
            if ((from == null || !p.date.isBefore(from)) && (to == null || !p.date.isAfter(to))) {
                if (matching >= index * size && matching < (index + 1) * size) {
                    rows.add(p.row);
                }
                matching++;
            }
        }
        return ok(obj(listName, rows, "HasMorePages", matching > (index + 1) * size, "ExtendedProperties", new JsonArray()));
    }

    /**
     * POST {type: CardTransactionPrint, JSONRequest: the card transaction's fields}: Base64 of a PDF
     * of it.
     */
    private JsonObject cardTransactionPdf(StubBankServer.Call call, JsonObject request) {
        List<String> lines = receipt(request);
        return lines == null ? error("BTTR:4", "This document type is not available.")
                : ok(new JsonPrimitive(Base64.getEncoder().encodeToString(SigningApi.pdf(lines))));
    }

    /** POST {type, JSONRequest, ToEmail}: the PDF sent to that address (refused unless it is one). */
    private JsonObject cardTransactionEmail(StubBankServer.Call call, JsonObject request) {
        String to = BankApi.text(request, "ToEmail", "").trim();
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error("BTTR:5", "Enter a valid e-mail address.");
        }
        if (receipt(request) == null) {
            return error("BTTR:4", "This document type is not available.");
        }
        return ok(obj("Items", new JsonArray(), "Message", "The transaction details were sent to " + to + "."));
    }

    /** The lines of a card transaction's receipt, or null for another document type. */
    private static List<String> receipt(JsonObject request) {
        if (!"CardTransactionPrint".equals(str(request, "type"))) {
            return null;
        }
        JsonObject t = StubBankServer.parse(BankApi.text(request, "JSONRequest", "{}"));
        return List.of("Card transaction", "Card: " + str(t, "CARDHOLDERNAME") + " " + str(t, "CARDNUMBERMASK"),
                "Date: " + str(t, "TRANSACTIONDATE"), "RRN: " + str(t, "RRN"), "Status: " + str(t, "TRANSACTIONTSTATUS"),
                "Merchant: " + str(t, "MERCHANT"), "Amount: " + str(t, "TRANSACTIONAMOUNT"), "Amount in card currency: " + str(t, "TRANSACTIONAMOUNTACCCCY"));
    }

    private static LocalDateTime daysAgo(JsonObject t) {
        return LocalDate.now().minusDays(t.get("DaysAgo").getAsInt()).atTime(LocalTime.parse(str(t, "Time")));
    }

    private static String stamp(LocalDateTime date) {
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static LocalDateTime dateOf(String text) {
        return text == null || text.length() < 19 ? null : LocalDateTime.parse(text.substring(0, 19));
    }

    /** A filter value of the request's extended properties (by ID), or null when empty. */
    private static String property(JsonObject request, String id) {
        for (JsonElement e : array(request, "ExtendedProperties")) {
            String value = str(e.getAsJsonObject(), "Value");
            if (id.equals(str(e.getAsJsonObject(), "ID")) && value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    /** An amount as the filter's field gives it ("1,250.50"), or null. */
    private static BigDecimal number(String text) {
        return text == null ? null : new BigDecimal(text.replace(",", ""));
    }
}
