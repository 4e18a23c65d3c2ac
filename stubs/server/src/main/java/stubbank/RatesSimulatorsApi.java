// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the public
// exchange rates, exchange calculator, loan simulator and deposit simulator. Rates come from the
// seed's ExchangeRates (buy/sell/mid of each currency in the bank's currency), loans from its
// LoanProducts (limits, interest by currency, rate type and term), deposits from its
// DepositProducts (rates by currency and term, or by balance tier); every answer is computed from
// them and the request.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.arr;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class RatesSimulatorsApi {

    private static final MathContext PRECISION = MathContext.DECIMAL64;
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private static final BigDecimal TWELVE = BigDecimal.valueOf(12);

    private final Bank bank;

    RatesSimulatorsApi(BankApi api) {
        this.bank = api.bank;
        api.route(this::currencies, "public/custom/Currencies");
        api.route(this::exchanges, "public/custom/GetExchanges");
        api.route(this::calculator, "public/custom/ExchangeCalculator");
        api.route(this::loanCategories, "public/custom/NewLoanCategories");
        api.route(this::simulateLoan, "public/custom/LoanSimulator");
        api.route(this::deposits, "public/custom/DepositSimulator");
    }

    // ---- exchange ----

    /** GET public/custom/Currencies: the bank's currency and every currency it quotes. */
    private JsonObject currencies(StubBankServer.Call call) {
        JsonArray items = new JsonArray();
        String home = str(bank.catalog, "DefaultCurrency");
        for (JsonElement e : array(bank.catalog, "Currencies")) {
            JsonObject c = e.getAsJsonObject();
            if (home.equals(str(c, "Id"))) {
                items.add(currency(home, str(c, "Code"), str(c, "Description"), c.get("DecimalPlaces").getAsInt(), true));
            }
        }
        for (JsonElement e : array(bank.catalog, "ExchangeRates")) {
            JsonObject r = e.getAsJsonObject();
            items.add(currency(str(r, "Currency"), str(r, "Code"), str(r, "Description"), 2, false));
        }
        return ok(obj("Items", items));
    }

    private static JsonObject currency(String id, String code, String description, int decimals, boolean home) {
        return obj("CurrencyID", id, "NumericCode", code, "CurrencyDescription", description, "CurrencySymbol", id,
                "DecimalPrecision", decimals, "DefaultCurrency", home);
    }

    /** POST public/custom/GetExchanges {CurrencyBase}: each other currency's rates in CurrencyBase. */
    private JsonObject exchanges(StubBankServer.Call call) {
        String quote = BankApi.text(call.body, "CurrencyBase", str(bank.catalog, "DefaultCurrency"));
        if (rates(quote) == null) {
            return error("FX:1", "The bank does not quote rates in " + quote + ".");
        }
        String date = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ROOT).format(new Date());
        JsonArray items = new JsonArray();
        int serial = 1;
        for (JsonElement e : array(bank.catalog, "ExchangeRates")) {
            String base = str(e.getAsJsonObject(), "Currency");
            if (!base.equals(quote)) {
                BigDecimal[] r = cross(base, quote);
                items.add(obj("BaseCurrency", base, "TargetCurrency", quote, "BuyRate", r[0], "SaleRate", r[1], "MidRate", r[2],
                        "RateDate", date, "RateSerial", serial++));
            }
        }
        return ok(obj("Success", true, "TotalCount", items.size(), "Items", items));
    }

    /**
     * POST public/custom/ExchangeCalculator {CurrencyBase, CurrencyDestination}: what one unit of
     * the base buys in the destination currency (BuyRate), the bank buying the base and selling the
     * destination.
     */
    private JsonObject calculator(StubBankServer.Call call) {
        String base = str(call.body, "CurrencyBase");
        String destination = str(call.body, "CurrencyDestination");
        if (rates(base) == null || rates(destination) == null) {
            return error("FX:2", "The bank does not exchange this currency.");
        }
        if (base.equals(destination)) {
            return error("FX:3", "Choose two different currencies.");
        }
        BigDecimal[] r = cross(base, destination);
        return ok(obj("Success", true, "Item", obj("BaseCurrency", base, "TargetCurrency", destination,
                "BuyRate", r[0], "SaleRate", r[1], "MidRate", r[2], "RateType", "CASH")));
    }

    private BigDecimal[] rates(String currency) {
        return rates(bank, currency);
    }

    /** Buy, sale and mid rate of a currency in the bank's currency (1 for the bank's own), or null. */
    static BigDecimal[] rates(Bank bank, String currency) {
        if (str(bank.catalog, "DefaultCurrency").equals(currency)) {
            return new BigDecimal[]{BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE};
        }
        for (JsonElement e : array(bank.catalog, "ExchangeRates")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "Currency").equals(currency)) {
                return new BigDecimal[]{amount(r, "Buy"), amount(r, "Sale"), amount(r, "Mid")};
            }
        }
        return null;
    }

    /** Rates of base in quote: the bank buys base at its buy rate and sells quote at its sale rate. */
    private BigDecimal[] cross(String base, String quote) {
        BigDecimal[] b = rates(base);
        BigDecimal[] q = rates(quote);
        return new BigDecimal[]{ratio(b[0], q[1]), ratio(b[1], q[0]), ratio(b[2], q[2])};
    }

    private static BigDecimal ratio(BigDecimal a, BigDecimal b) {
        return a.divide(b, 8, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    // ---- loans ----

    /** GET public/custom/NewLoanCategories: the loan products and the simulator's labels. */
    private JsonObject loanCategories(StubBankServer.Call call) {
        JsonArray credits = new JsonArray();
        for (JsonElement e : array(bank.catalog, "LoanProducts")) {
            JsonObject credit = e.getAsJsonObject().deepCopy();
            credit.remove("Interest");
            credits.add(credit);
        }
        List<JsonObject> labels = new ArrayList<>();
        for (JsonElement e : array(bank.catalog, "Resources")) {
            JsonObject r = e.getAsJsonObject();
            if ("LoanSimulator".equals(str(r, "Module"))) {
                labels.add(obj("Value", str(r, "Name"), "Display", str(r, "Value"), "Description", str(r, "Value")));
            }
        }
        return ok(obj("Success", true, "ElegibleCreditList", credits, "Resources", arr(labels)));
    }

    /**
     * POST public/custom/LoanSimulator {CreditId, Amount, Avans, Period, Currency, InterestRate,
     * Salary, Insurance, RateType, FixedPeriod}: the first instalment (annuity for equal
     * instalments, principal share plus interest for decreasing ones), interest rate, insurance,
     * total interest and total to pay. Refused outside the product's limits and offers.
     */
    private JsonObject simulateLoan(StubBankServer.Call call) {
        JsonObject in = call.body;
        JsonObject product = null;
        for (JsonElement e : array(bank.catalog, "LoanProducts")) {
            if (in.has("CreditId") && e.getAsJsonObject().get("ID").getAsInt() == in.get("CreditId").getAsInt()) {
                product = e.getAsJsonObject();
            }
        }
        if (product == null) {
            return error("LOAN:1", "This loan is not offered.");
        }
        String currency = str(in, "Currency");
        boolean lei = "LEI".equals(currency);
        BigDecimal loanAmount = amount(in, "Amount");
        int months = in.has("Period") ? in.get("Period").getAsInt() : 0;
        if (loanAmount.compareTo(amount(product, lei ? "MinLeiAmount" : "MinAmount")) < 0
                || loanAmount.compareTo(amount(product, lei ? "MaxLeiAmount" : "MaxAmount")) > 0) {
            return error("LOAN:2", "The amount is outside this loan's limits.");
        }
        if (months < product.get("MinPeriod").getAsInt() || months > product.get("MaxPeriod").getAsInt()) {
            return error("LOAN:3", "The period is outside this loan's limits.");
        }
        int insurance = in.has("Insurance") ? in.get("Insurance").getAsInt() : -1;
        boolean insuranceOffered = false;
        for (JsonElement e : array(product, "Insurance")) {
            insuranceOffered |= e.getAsJsonObject().get("Option").getAsInt() == insurance;
        }
        JsonObject offer = offer(product, currency, str(in, "InterestRate"), str(in, "FixedPeriod"), months);
        if (offer == null || !insuranceOffered) {
            return error("LOAN:4", "There is no offer for these choices.");
        }
        BigDecimal yearly = amount(offer, "Rate");
        if (in.has("Salary") && in.get("Salary").getAsInt() == 1) {
            yearly = yearly.subtract(amount(product, "SalaryDiscount"));
        }
        // The advance is the share (percent) of the amount the customer pays from own money.
        BigDecimal principal = loanAmount.subtract(loanAmount.multiply(amount(in, "Avans")).divide(HUNDRED, PRECISION));
        BigDecimal monthly = yearly.divide(HUNDRED, PRECISION).divide(TWELVE, PRECISION);
        BigDecimal n = BigDecimal.valueOf(months);
        BigDecimal instalment;
        BigDecimal interest;
        if (in.has("RateType") && in.get("RateType").getAsInt() == 2) {
            instalment = principal.divide(n, PRECISION).add(principal.multiply(monthly));
            interest = principal.multiply(monthly).multiply(n.add(BigDecimal.ONE)).divide(BigDecimal.valueOf(2), PRECISION);
        } else {
            BigDecimal growth = BigDecimal.ONE.add(monthly).pow(months, PRECISION);
            instalment = principal.multiply(monthly).multiply(growth).divide(growth.subtract(BigDecimal.ONE), PRECISION);
            interest = instalment.multiply(n).subtract(principal);
        }
        BigDecimal premium = insurance == 1 ? principal.multiply(amount(product, "InsurancePercent")).divide(HUNDRED, PRECISION) : BigDecimal.ZERO;
        BigDecimal fee = amount(product, "AnalysisFee");
        BigDecimal total = principal.add(interest).add(premium.multiply(n)).add(fee);
        String unit = " " + (lei ? "RON" : currency);
        JsonArray labels = new JsonArray();
        labels.add(label("Amount financed", money(principal) + unit));
        labels.add(label("Interest rate", yearly.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%"));
        labels.add(label(in.has("RateType") && in.get("RateType").getAsInt() == 2 ? "First monthly instalment" : "Monthly instalment",
                money(instalment.add(premium)) + unit));
        labels.add(label("Monthly insurance", premium.signum() == 0 ? "" : money(premium) + unit));
        labels.add(label("Analysis fee", fee.signum() == 0 ? "" : money(fee) + unit));
        labels.add(label("Total interest", money(interest) + unit));
        labels.add(label("Total to pay", money(total) + unit));
        return ok(obj("Success", true, "LabelsSimulate", labels, "MonthlyPayment", instalment.add(premium).setScale(2, RoundingMode.HALF_UP),
                "TotalAmount", total.setScale(2, RoundingMode.HALF_UP), "AnalysisComission", fee, "InterestRate", yearly.toPlainString()));
    }

    /** The product's interest offer for the currency, rate type, fixed period and term, or null. */
    private static JsonObject offer(JsonObject product, String currency, String type, String fixedPeriod, int months) {
        for (JsonElement e : array(product, "Interest")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "Currency").equals(currency) && str(o, "Type").equals(type) && months <= o.get("UpToMonths").getAsInt()
                    && (!o.has("FixedPeriod") || str(o, "FixedPeriod").equals(fixedPeriod))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject label(String name, String value) {
        return obj("Name", name, "Value", value);
    }

    private static String money(BigDecimal value) {
        return String.format(Locale.US, "%,.2f", value.setScale(2, RoundingMode.HALF_UP));
    }

    // ---- deposits ----

    /**
     * GET public/custom/DepositSimulator: each deposit product with its rates: by term and
     * currency (Classic: the yearly rate; Revolving: the yearly yield when each term's interest is
     * added to the deposit) or by balance tier.
     */
    private JsonObject deposits(StubBankServer.Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement e : array(bank.catalog, "DepositProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = obj("Name", str(p, "Name"), "Currency", str(p, "Currency"),
                    "MinAmount", "Minimum amount: " + money(amount(p, "MinAmount")) + " " + str(p, "Currency") + ".");
            if (p.has("Tiers")) {
                JsonArray tiers = array(p, "Tiers");
                JsonArray rates = new JsonArray();
                for (int i = 0; i < tiers.size(); i++) {
                    JsonObject t = tiers.get(i).getAsJsonObject();
                    String from = money(amount(t, "From")) + " ";
                    String range = i + 1 < tiers.size() ? from + "- " + money(amount(tiers.get(i + 1).getAsJsonObject(), "From").subtract(new BigDecimal("0.01"))) + " "
                            : "from " + from;
                    rates.add(obj("Percentage", percent(amount(t, "Rate")), "Amount", range + str(p, "Currency")));
                }
                item.add("InterestRates", rates);
            } else {
                JsonArray periods = new JsonArray();
                for (JsonElement r : array(p, "Rates")) {
                    JsonObject t = r.getAsJsonObject();
                    int months = t.get("Months").getAsInt();
                    BigDecimal rate = amount(t, "Rate");
                    BigDecimal perTerm = BigDecimal.ONE.add(rate.divide(HUNDRED, PRECISION).multiply(BigDecimal.valueOf(months)).divide(TWELVE, PRECISION));
                    BigDecimal yield = BigDecimal.valueOf(Math.pow(perTerm.doubleValue(), 12.0 / months)).subtract(BigDecimal.ONE).multiply(HUNDRED);
                    periods.add(obj("Currency", str(t, "Currency"), "Period", months + (months == 1 ? " month" : " months"),
                            "Classic", percent(rate), "Revolving", percent(yield)));
                }
                item.add("Periodicities", periods);
            }
            items.add(item);
        }
        return ok(obj("Items", items));
    }

    private static String percent(BigDecimal rate) {
        return rate.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }
}
