// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): new
// deposits. A term deposit is chosen from the bank's offer, the seed's DepositProducts with rates
// by currency and term (the products the public deposit simulator shows); a negotiated deposit
// follows the seed's NegotiatedDeposits (least amount per currency, dealers, the highest rate the
// bank agrees to). Each is confirmed through SigningApi, takes its amount from one of the
// customer's current accounts and opens a deposit account (type 17) with its rate and maturity,
// which the products, the deposits list and the dashboard then show.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class DepositsApi {

    /** The transactions that open a term deposit (CLASSIC_DEPOSIT) and a negotiated one, as confirmed. */
    private static final int CLASSIC = 1000049;
    private static final int NEGOTIATED = 2002434;
    /** The latest maturity of a negotiated deposit, in days from today. */
    private static final int MAX_DAYS = 1827;

    private final BankApi api;

    DepositsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::eligible, "api/custom/deposits/GetEligibleDeposits");
        api.privateRoute(this::openClassic, "api/custom/deposits/CreateClassicDeposit");
        api.privateRoute(this::minimumAmounts, "api/custom/deposits/GetMinimumAmounts");
        api.privateRoute(this::dealers, "api/custom/deposits/GetDealers");
        api.privateRoute(this::nonWorkingDay, "api/custom/deposits/Negotiated/IsnoWorkingDay");
        api.privateRoute(this::openNegotiated, "api/custom/deposits/CreateNegotiatedDeposit");
    }

    // ---- term deposits ----

    /**
     * The bank's term deposits in a currency, shortest term first: {product, rate, months, code,
     * least amount}, the code (currency, "TD", two-digit term) naming the offer.
     */
    private List<JsonObject> offers(String currency) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(api.bank.catalog, "DepositProducts")) {
            for (JsonElement r : array(e.getAsJsonObject(), "Rates")) {
                JsonObject rate = r.getAsJsonObject();
                int months = rate.get("Months").getAsInt();
                if (str(rate, "Currency").equals(currency)) {
                    out.add(obj("Product", str(e.getAsJsonObject(), "Name"), "Rate", str(rate, "Rate"), "Months", months,
                            "Memo", String.format("TD%02d", months), "MinAmount", str(e.getAsJsonObject(), "MinAmount")));
                }
            }
        }
        out.sort((a, b) -> a.get("Months").getAsInt() - b.get("Months").getAsInt());
        return out;
    }

    /**
     * POST GetEligibleDeposits {Alias: the currency}: each term offered in it, once as it is and
     * once renewed at maturity (AUTOROLL 1), with its rate and least amount; none for a currency
     * the bank takes no deposits in.
     */
    private JsonObject eligible(StubBankServer.Call call, JsonObject request) {
        String currency = BankApi.text(request, "Alias", "");
        JsonArray items = new JsonArray();
        for (JsonObject o : offers(currency)) {
            int months = o.get("Months").getAsInt();
            for (String autoroll : new String[]{"0", "1"}) {
                items.add(obj("PERIODINDICATOR", "M", "INTERESTAPPLICATIONMETHOD", "1", "AUTOROLL", autoroll, "CATEGORY", "TERM",
                        "CUSTOMERTYPEINDICATOR", "R", "CURRENCYANDACCMEMO", currency + str(o, "Memo"), "ACCOUNTMEMOS", str(o, "Memo"),
                        "INTERESTRATE", str(o, "Rate"), "PERIOD", String.valueOf(months), "MINIMUMAMOUNT", str(o, "MinAmount"),
                        "CURRENCY", currency, "DEPOSITTYPE", str(o, "Memo"), "DEPOSITTENORE", months + "M",
                        "DESCRIPTION", str(o, "Product") + ", " + months + (months == 1 ? " month" : " months"),
                        "DEPOSITTYPEID", str(o, "Memo"), "Resources", new JsonArray(), "INTERESTRATE_FORMATING", str(o, "Rate") + "%",
                        "UseNewFlag", false));
            }
        }
        return ok(obj("Items", items));
    }

    /**
     * POST CreateClassicDeposit {AccountNumber, Currency, Period, IntProd (the offer's code),
     * DepositAmount, Rollover, Capitalisation, Schedule{PermanentScheduleStartDate}}, confirmed with
     * the credential SigningApi asked for: a term deposit at the offer's rate, from the start date
     * for the term, paid from the current account. Refused for an offer the bank does not make in
     * the account's currency, below its least amount, or beyond the account's available balance.
     */
    private JsonObject openClassic(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CLASSIC);
        if (refusal != null) {
            return refusal;
        }
        JsonObject source = source(call, request);
        if (source == null) {
            return error("DEP:1", "Pay the deposit from one of your current accounts.");
        }
        String currency = str(source, "Currency");
        JsonObject offer = null;
        for (JsonObject o : offers(currency)) {
            if ((currency + str(o, "Memo")).equals(str(request, "IntProd")) && str(o, "Months").equals(str(request, "Period"))) {
                offer = o;
            }
        }
        if (offer == null || !currency.equals(str(request, "Currency"))) {
            return error("DEP:2", "The bank offers no term deposit in " + currency + " for this term.");
        }
        BigDecimal sum = amount(request, "DepositAmount");
        refusal = payable(source, sum, amount(offer, "MinAmount"));
        if (refusal != null) {
            return refusal;
        }
        JsonObject schedule = TransfersApi.schedule(request);
        String start = schedule == null ? null : str(schedule, "PermanentScheduleStartDate");
        LocalDate opened = start == null || start.length() < 10 ? LocalDate.now() : LocalDate.parse(start.substring(0, 10));
        int months = offer.get("Months").getAsInt();
        String name = "Term deposit " + months + "M";
        JsonObject deposit = open(call, source, sum, name, opened, opened.plusMonths(months), str(offer, "Rate"), true);
        deposit.addProperty("Rollover", request.has("Rollover") && request.get("Rollover").getAsBoolean());
        deposit.addProperty("Capitalisation", request.has("Capitalisation") && request.get("Capitalisation").getAsBoolean());
        return done(call, source, deposit, CLASSIC, "SOURCE",
                "Your term deposit of " + sum.toPlainString() + " " + currency + " for " + months + (months == 1 ? " month" : " months")
                        + " at " + str(offer, "Rate") + "% is open.");
    }

    // ---- negotiated deposits ----

    /** GET GetMinimumAmounts?contactTransactionId=: the currencies negotiated deposits are taken in, with their least amounts. */
    private JsonObject minimumAmounts(StubBankServer.Call call, JsonObject request) {
        JsonArray currencies = new JsonArray();
        JsonArray minimums = new JsonArray();
        int id = 1;
        for (JsonElement e : array(negotiated(), "MinAmounts")) {
            JsonObject m = e.getAsJsonObject();
            currencies.add(str(m, "Currency"));
            minimums.add(obj("ID", id++, "Status", true, "IsCorporate", false, "MinAmount", amount(m, "MinAmount"), "Currency", str(m, "Currency")));
        }
        return ok(obj("CurrenciesEnabled", currencies, "MinimumAmounts", minimums));
    }

    /** GET GetDealers: the bank's dealers. */
    private JsonObject dealers(StubBankServer.Call call, JsonObject request) {
        JsonArray dealers = new JsonArray();
        for (JsonElement e : array(negotiated(), "Dealers")) {
            dealers.add(obj("DealerName", e.getAsString()));
        }
        return ok(obj("Dealers", dealers));
    }

    /** POST IsnoWorkingDay?matirutyDate=: whether the bank is closed that day (a Saturday or Sunday). */
    private JsonObject nonWorkingDay(StubBankServer.Call call, JsonObject request) {
        LocalDate day = date(str(request, "matirutyDate"));
        if (day == null) {
            return error("DEP:7", "Choose the maturity date.");
        }
        return ok(new JsonPrimitive(closed(day)));
    }

    private static boolean closed(LocalDate day) {
        return day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    /**
     * POST CreateNegotiatedDeposit {AccountNumber, Currency, DepositAmount, InterestRate,
     * MaturityDate, DealerName}, confirmed with the credential SigningApi asked for: a deposit at
     * the agreed rate until the maturity, paid from the current account. Refused in a currency the
     * bank does not negotiate, below its least amount, beyond the available balance, for a maturity
     * outside tomorrow to five years or on a day the bank is closed, an unknown dealer, or a rate
     * above the term deposit's (for the longest term that ends by the maturity, else the shortest)
     * by more than the bank agrees to.
     */
    private JsonObject openNegotiated(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, NEGOTIATED);
        if (refusal != null) {
            return refusal;
        }
        JsonObject source = source(call, request);
        if (source == null) {
            return error("DEP:1", "Pay the deposit from one of your current accounts.");
        }
        String currency = str(source, "Currency");
        JsonObject minimum = null;
        for (JsonElement e : array(negotiated(), "MinAmounts")) {
            minimum = str(e.getAsJsonObject(), "Currency").equals(currency) ? e.getAsJsonObject() : minimum;
        }
        if (minimum == null || !currency.equals(str(request, "Currency"))) {
            return error("DEP:2", "The bank negotiates no deposits in " + currency + ".");
        }
        BigDecimal sum = amount(request, "DepositAmount");
        LocalDate maturity = date(str(request, "MaturityDate"));
        long days = maturity == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), maturity);
        if (days < 1 || days > MAX_DAYS || closed(maturity)) {
            return error("DEP:8", "Choose a working day from tomorrow to five years from now as the maturity date.");
        }
        if (!array(negotiated(), "Dealers").contains(new JsonPrimitive(BankApi.text(request, "DealerName", "")))) {
            return error("DEP:9", "Choose one of the bank's dealers.");
        }
        BigDecimal base = null;
        for (JsonObject o : offers(currency)) {
            if (base == null || !LocalDate.now().plusMonths(o.get("Months").getAsInt()).isAfter(maturity)) {
                base = amount(o, "Rate");
            }
        }
        BigDecimal highest = (base == null ? BigDecimal.ZERO : base).add(amount(negotiated(), "MaxAboveTermRate"));
        BigDecimal rate = amount(request, "InterestRate");
        if (rate.signum() <= 0 || rate.compareTo(highest) > 0) {
            return error("DEP:10", "For this maturity the bank agrees to at most " + highest.toPlainString() + "%.");
        }
        refusal = payable(source, sum, amount(minimum, "MinAmount"));
        if (refusal != null) {
            return refusal;
        }
        JsonObject deposit = open(call, source, sum, "Negotiated deposit " + currency, LocalDate.now(), maturity, rate.toPlainString(), false);
        deposit.addProperty("Dealer", str(request, "DealerName"));
        return done(call, source, deposit, NEGOTIATED, "IBAN", "Your negotiated deposit of " + sum.toPlainString() + " " + currency
                + " at " + rate.toPlainString() + "% until " + maturity + " is open.");
    }

    private JsonObject negotiated() {
        return api.bank.catalog.getAsJsonObject("NegotiatedDeposits");
    }

    // ---- shared ----

    /** The request's AccountNumber: a current account of the customer under this contract, or null. */
    private static JsonObject source(StubBankServer.Call call, JsonObject request) {
        JsonObject account = SigningApi.ownAccount(customerOf(call), contractOf(call), str(request, "AccountNumber"));
        return account != null && account.get("Type").getAsInt() == 18 ? account : null;
    }

    /** The refusal of a sum below the least amount or beyond the account's available balance, or null. */
    private static JsonObject payable(JsonObject source, BigDecimal sum, BigDecimal least) {
        if (sum.compareTo(least) < 0) {
            return error("DEP:5", "The least amount for this deposit is " + least.toPlainString() + " " + str(source, "Currency") + ".");
        }
        return Bank.available(source).compareTo(sum) < 0 ? error("DEP:6", "There are not enough funds in " + str(source, "Name") + ".") : null;
    }

    /** A yyyy-MM-dd... date, or null. */
    private static LocalDate date(String text) {
        return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
    }

    /**
     * Takes the sum from the source and opens the deposit account under the contract (as
     * ProductsApi opens an account), with the sum, its dates, rate and whether it may be liquidated
     * before maturity.
     */
    private static JsonObject open(StubBankServer.Call call, JsonObject source, BigDecimal sum, String name, LocalDate opened,
                                   LocalDate maturity, String rate, boolean liquidable) {
        JsonObject deposit = ProductsApi.newAccount(call, "DEP", name, 17, str(source, "Currency"));
        source.addProperty("Balance", amount(source, "Balance").subtract(sum).toPlainString());
        deposit.addProperty("Balance", sum.toPlainString());
        deposit.addProperty("Opened", opened.toString());
        deposit.addProperty("Maturity", maturity.toString());
        deposit.addProperty("Liquidable", liquidable);
        deposit.addProperty("Rate", rate);
        return deposit;
    }

    /** The operation kept and its answer, with the new deposit's name and IBAN (under the key the app reads). */
    private static JsonObject done(StubBankServer.Call call, JsonObject source, JsonObject deposit, int transaction, String ibanKey,
                                   String message) {
        JsonObject answer = TransfersApi.recorded(customerOf(call), obj("Account", str(source, "Number"), "Description", str(deposit, "Name"),
                "Amount", amount(deposit, "Balance").negate().toPlainString(), "Currency", str(deposit, "Currency"),
                "TransactionId", transaction, "DestAccount", str(deposit, "Number")), null, message);
        JsonArray items = answer.getAsJsonObject("Result").getAsJsonArray("Items");
        items.add(obj("Key", "ACCOUNTNAME", "Value", str(deposit, "Name")));
        items.add(obj("Key", ibanKey, "Value", str(deposit, "Iban")));
        return answer;
    }
}
