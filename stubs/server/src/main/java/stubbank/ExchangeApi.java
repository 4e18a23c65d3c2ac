// Stub bank server: currency exchange between the customer's own accounts, from the currency
// exchange page or from the internal transfer page when the two accounts differ in currency. Rates
// are the public ones (the seed's ExchangeRates, as RatesSimulatorsApi quotes them): the standard
// rate, the bank buying the currency sold and selling the one bought; the preferential rate gives
// back a share of each spread (the seed's ForeignExchange); a negotiated rate is the one a dealer
// agreed with the customer (the customer's FxDeals). An exchange is confirmed through SigningApi,
// moves the amounts and is kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;

import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class ExchangeApi {

    /** The currency exchange page's transaction id (the app's INTERNAL_TRANSFER_CROSS_CURRENCY_TRANSACTION). */
    private static final int CROSS_CURRENCY = 2002453;
    /** The internal transfer page's transaction id, which exchanges when the accounts' currencies differ. */
    private static final int INTERNAL_TRANSFER = 1000018;

    private final BankApi api;

    ExchangeApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::rate, "api/custom/payments/GetExchangeRate");
        api.privateRoute(this::dealers, "api/custom/payments/GetDealers");
        api.privateRoute(this::cutOffs, "api/custom/currencyExchange/GetForeignExchangeCutOffs");
        api.privateRoute((call, request) -> exchange(call, request, CROSS_CURRENCY), "api/custom/currencyExchange/InternalTransferCrossCurrency");
        api.privateRoute((call, request) -> exchange(call, request, INTERNAL_TRANSFER), "api/custom/currencyExchange/ForeignExchange");
    }

    private JsonObject settings() {
        return api.bank.catalog.getAsJsonObject("ForeignExchange");
    }

    /**
     * Units of {@code bought} one unit of {@code sold} gives, 8 decimals: the bank buys at its buy
     * rate and sells at its sale rate; the preferential rate takes each the seed's share of the
     * way to the mid rate. Null when the bank does not exchange one of them.
     */
    private BigDecimal rate(String sold, String bought, boolean preferential) {
        BigDecimal[] s = RatesSimulatorsApi.rates(api.bank, sold);
        BigDecimal[] b = RatesSimulatorsApi.rates(api.bank, bought);
        if (s == null || b == null) {
            return null;
        }
        BigDecimal share = preferential ? amount(settings(), "PreferentialShare") : BigDecimal.ZERO;
        BigDecimal buy = s[0].add(s[2].subtract(s[0]).multiply(share));
        BigDecimal sale = b[1].subtract(b[1].subtract(b[2]).multiply(share));
        return buy.divide(sale, 8, RoundingMode.HALF_UP);
    }

    /** The bank's refusal to exchange between these currencies, or null. */
    private JsonObject pairRefusal(String sold, String bought) {
        if (sold == null || bought == null || rate(sold, bought, false) == null) {
            return error("BTFX:1", "The bank does not exchange this currency.");
        }
        if (sold.equals(bought)) {
            return error("BTFX:2", "Both accounts are in " + sold + ": use an internal transfer.");
        }
        return null;
    }

    /**
     * POST GetExchangeRate {SourceCurrency, TargetCurrency, Amount}: the standard (BaseRate) and
     * preferential (CalculatedRate) rate, in units of target per unit of source, and the other side
     * of the amount at the preferential rate. The customer types the foreign amount: from the
     * bank's currency the Amount is the target's and CalculatedAmount the source's; else the
     * reverse. The payment type is the preferential one of a customer who is not the bank's
     * employee (the seed has none).
     */
    private JsonObject rate(StubBankServer.Call call, JsonObject request) {
        String source = str(request, "SourceCurrency");
        String target = str(request, "TargetCurrency");
        JsonObject refusal = pairRefusal(source, target);
        if (refusal != null) {
            return refusal;
        }
        BigDecimal typed = amount(request, "Amount");
        if (typed.signum() <= 0) {
            return error("BTFX:3", "Enter an amount above zero.");
        }
        BigDecimal preferential = rate(source, target, true);
        boolean buying = source.equals(str(api.bank.catalog, "DefaultCurrency"));
        BigDecimal calculated = buying ? typed.divide(preferential, 2, RoundingMode.HALF_UP) : typed.multiply(preferential).setScale(2, RoundingMode.HALF_UP);
        JsonObject item = obj("SourceCurrency", source, "DestinationCurrency", target, "BaseRate", rate(source, target, false),
                "CalculatedRate", preferential, "Amount", typed, "CalculatedAmount", calculated,
                "RateDate", new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ROOT).format(new Date()),
                "InternalTransferPaymentType", "ForeignExchanges.NonEmployeeNonLoansCustomers.Romanian", "IsExchangeRateChanged", false);
        return ok(obj("Item", item, "Success", true, "Message", ""));
    }

    /** POST GetDealers: the names of the bank's dealers, who agree negotiated rates. */
    private JsonObject dealers(StubBankServer.Call call, JsonObject request) {
        JsonArray dealers = array(settings(), "Dealers");
        return ok(obj("Items", dealers, "TotalCount", dealers.size(), "Success", true, "Message", ""));
    }

    /**
     * POST GetForeignExchangeCutOffs {IsRONAccountPresent, ExchangeRateType}: whether the exchange
     * runs today and now (the bank's days and hours, in its time zone) and the limits of the amount
     * typed for that rate type.
     */
    private JsonObject cutOffs(StubBankServer.Call call, JsonObject request) {
        JsonObject settings = settings();
        JsonObject limits = null;
        for (JsonElement e : array(settings, "Limits")) {
            if (str(e.getAsJsonObject(), "RateType").equals(BankApi.text(request, "ExchangeRateType", "0"))) {
                limits = e.getAsJsonObject();
            }
        }
        if (limits == null) {
            return error("BTFX:4", "This exchange rate type is not offered.");
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(str(settings, "TimeZone")));
        int minute = now.toLocalTime().toSecondOfDay() / 60;
        boolean workingDay = false;
        for (JsonElement day : array(settings, "Days")) {
            workingDay |= DayOfWeek.valueOf(day.getAsString()) == now.getDayOfWeek();
        }
        JsonArray items = new JsonArray();
        items.add(obj("IsWorkingDay", workingDay, "IsBeforeCutOff", minute < minutes(str(settings, "Open")),
                "IsAfterCutOff", minute >= minutes(str(settings, "CutOff")), "MinAmount", amount(limits, "Min"), "MaxAmount", amount(limits, "Max")));
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /** Minutes since midnight of "HH:mm" ("24:00" is the day's end). */
    private static int minutes(String time) {
        return "24:00".equals(time) ? 24 * 60 : LocalTime.parse(time).toSecondOfDay() / 60;
    }

    /**
     * POST InternalTransferCrossCurrency / ForeignExchange {SourceAccount, DestAccount, Amount,
     * Currency, CreditAmount, CreditCurrency, ExchangeRate, DealerName, IsExchangeRateNegociated},
     * confirmed with the credential SigningApi asked for: debits Amount from the source in its
     * currency and credits CreditAmount, what Amount gives at ExchangeRate, to the destination.
     * Refused: accounts in one currency, a preferential rate that is no longer the bank's, a
     * negotiated rate no dealer's deal gives, amounts the rate does not give, funds short.
     */
    private JsonObject exchange(StubBankServer.Call call, JsonObject request, int transactionId) {
        JsonObject refusal = api.signing.refusal(call, transactionId);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "SourceAccount"));
        JsonObject destination = SigningApi.ownAccount(customer, contractOf(call), str(request, "DestAccount"));
        if (source == null || destination == null || source == destination) {
            return error("BTFX:5", "An exchange goes between two of your own accounts.");
        }
        String sold = str(source, "Currency");
        String bought = str(destination, "Currency");
        refusal = pairRefusal(sold, bought);
        if (refusal != null) {
            return refusal;
        }
        if (!sold.equals(BankApi.text(request, "Currency", sold)) || !bought.equals(BankApi.text(request, "CreditCurrency", bought))) {
            return error("BTFX:6", "The amounts must be in the accounts' currencies, " + sold + " and " + bought + ".");
        }
        BigDecimal debit = amount(request, "Amount").setScale(2, RoundingMode.HALF_UP);
        BigDecimal credit = amount(request, "CreditAmount").setScale(2, RoundingMode.HALF_UP);
        BigDecimal rate = amount(request, "ExchangeRate");
        if (debit.signum() <= 0 || credit.signum() <= 0 || rate.signum() <= 0) {
            return error("BTFX:3", "Enter an amount above zero.");
        }
        JsonObject deal = null;
        if (request.has("IsExchangeRateNegociated") && request.get("IsExchangeRateNegociated").getAsBoolean()) {
            deal = deal(customer, str(request, "DealerName"), sold, bought);
            if (deal == null || amount(deal, "Rate").compareTo(rate) != 0) {
                return error("BTFX:7", "No deal of yours with " + BankApi.text(request, "DealerName", "a dealer") + " gives this rate from " + sold + " to " + bought + ".");
            }
        } else if (rate.compareTo(rate(sold, bought, true)) != 0) {
            return error("BTFX:8", "The exchange rate has changed: see the new rate and try again.");
        }
        if (debit.multiply(rate).setScale(2, RoundingMode.HALF_UP).compareTo(credit) != 0
                && credit.divide(rate, 2, RoundingMode.HALF_UP).compareTo(debit) != 0) {
            return error("BTFX:9", "The amounts do not match the exchange rate.");
        }
        if (Bank.available(source).compareTo(debit) < 0) {
            return error("BTFX:10", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", amount(source, "Balance").subtract(debit).toPlainString());
        destination.addProperty("Balance", amount(destination, "Balance").add(credit).toPlainString());
        if (deal != null) {
            deal.addProperty("Used", true);
        }
        String message = "You exchanged " + debit.toPlainString() + " " + sold + " for " + credit.toPlainString() + " " + bought
                + " at " + rate.stripTrailingZeros().toPlainString() + ".";
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", "Currency exchange",
                "Amount", debit.negate().toPlainString(), "Currency", sold, "TransactionId", transactionId, "DestAccount", str(destination, "Number"),
                "CreditAmount", credit.toPlainString(), "CreditCurrency", bought, "ExchangeRate", rate.toPlainString(),
                "DealerName", deal == null ? null : str(deal, "Dealer")), null, message);
    }

    /** The customer's unused deal with the dealer selling {@code sold} for {@code bought}, or null. */
    private static JsonObject deal(JsonObject customer, String dealer, String sold, String bought) {
        for (JsonElement e : array(customer, "FxDeals")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "Dealer").equals(dealer) && str(d, "Sell").equals(sold) && str(d, "Buy").equals(bought) && !d.has("Used")) {
                return d;
            }
        }
        return null;
    }
}
