// Stub bank server: withdrawing savings and liquidating term deposits into a current account of
// the same currency. The bank's rule is in the seed's DepositLiquidation: the hour after which a
// withdrawal asked for today is processed on the next working day, and the sight rate a term
// deposit pays when it is liquidated before maturity; at maturity it pays the rate its product
// (seed DepositProducts) gives for its term. Only a product the seed marks Liquidable may be
// withdrawn. A withdrawal is confirmed through SigningApi and kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class WithdrawApi {

    /** The withdrawal's transaction id (the app's WITHDRAW_SAVINGS_TRANSACTION). */
    private static final int WITHDRAW_SAVINGS = 1000027;
    private static final String TERM_DEPOSIT = "17";
    private static final String CURRENT_ACCOUNT = "18";

    private final BankApi api;

    WithdrawApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::cutoff, "api/custom/deposits/GetWithdrawDepositsCutoff");
        api.privateRoute(this::withdraw, "api/custom/deposits/WithdrawSavings");
    }

    private JsonObject rule() {
        return api.bank.catalog.getAsJsonObject("DepositLiquidation");
    }

    /** The day a withdrawal asked for now is processed: today before the cut-off hour on a working day, else the next working day. */
    private LocalDate processingDay() {
        LocalDateTime now = LocalDateTime.now();
        LocalDate day = now.getHour() < rule().get("CutoffHour").getAsInt() ? now.toLocalDate() : now.toLocalDate().plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    /** The customer's savings account or term deposit under this contract that may be withdrawn, by number or IBAN, or null. */
    private static JsonObject liquidable(StubBankServer.Call call, String number) {
        JsonObject account = SigningApi.ownAccount(customerOf(call), contractOf(call), number);
        return account != null && account.has("Liquidable") && account.get("Liquidable").getAsBoolean() ? account : null;
    }

    /** POST GetWithdrawDepositsCutoff {AccountNumber}: the processing day (yyyy-MM-dd'T'00:00:00) of a withdrawal asked for now. */
    private JsonObject cutoff(StubBankServer.Call call, JsonObject request) {
        if (liquidable(call, str(request, "AccountNumber")) == null) {
            return error("BTSC:190", "This deposit cannot be liquidated.");
        }
        return ok(new JsonPrimitive(processingDay().atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))));
    }

    /**
     * The rate (yearly, %) the deposit's product gives for its term: the longest term the product
     * lists in the deposit's currency that the term reaches.
     */
    private BigDecimal termRate(JsonObject deposit, long months) {
        BigDecimal rate = BigDecimal.ZERO;
        long best = 0;
        for (JsonElement p : array(api.bank.catalog, "DepositProducts")) {
            for (JsonElement e : array(p.getAsJsonObject(), "Rates")) {
                JsonObject r = e.getAsJsonObject();
                long term = r.get("Months").getAsLong();
                if (str(r, "Currency").equals(str(deposit, "Currency")) && term <= months && term > best) {
                    best = term;
                    rate = Bank.amount(r, "Rate");
                }
            }
        }
        return rate;
    }

    /**
     * POST WithdrawSavings {AccountNumber, CurrentAccount, Amount, Currency, Schedule
     * {PermanentScheduleStartDate}, ...}, confirmed with the credential SigningApi asked for. From
     * a savings account the amount goes to the current account; a term deposit is liquidated
     * whole: its principal with the interest, at the sight rate before maturity and at its
     * product's rate at maturity, and it is closed. Dated the processing day it is done now; on a
     * later date it is kept for that date.
     */
    private JsonObject withdraw(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, WITHDRAW_SAVINGS);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject source = liquidable(call, str(request, "AccountNumber"));
        JsonObject target = SigningApi.ownAccount(customer, contractOf(call), str(request, "CurrentAccount"));
        if (source == null) {
            return error("BTSC:190", "This deposit cannot be liquidated.");
        }
        String currency = str(source, "Currency");
        if (target == null || !CURRENT_ACCOUNT.equals(str(target, "Type"))) {
            return error("BTSC:191", "The money goes to one of your current accounts.");
        }
        if (!currency.equals(str(target, "Currency"))) {
            return error("BTSC:192", "The money goes to a current account in " + currency + ".");
        }
        JsonObject schedule = TransfersApi.schedule(request);
        String date = schedule == null ? "" : BankApi.text(schedule, "PermanentScheduleStartDate", "");
        LocalDate first = processingDay();
        LocalDate maturity = source.has("Maturity") ? LocalDate.parse(str(source, "Maturity")) : null;
        LocalDate day = date.length() < 10 ? null : LocalDate.parse(date.substring(0, 10));
        if (day == null || day.isBefore(first) || maturity != null && day.isAfter(maturity)) {
            return error("BTSC:193", "Choose a liquidation date from " + first + (maturity != null ? " to " + maturity : "") + ".");
        }
        boolean deposit = TERM_DEPOSIT.equals(str(source, "Type"));
        BigDecimal principal = deposit ? Bank.amount(source, "Balance") : Bank.amount(request, "Amount");
        if (principal.signum() <= 0 || principal.compareTo(Bank.available(source)) > 0) {
            return error("BTSC:194", "Withdraw an amount above zero and up to the " + Bank.available(source).toPlainString() + " " + currency + " available.");
        }
        BigDecimal interest = BigDecimal.ZERO;
        String when = "";
        if (deposit) {
            LocalDate opened = LocalDate.parse(str(source, "Opened"));
            boolean atMaturity = !day.isBefore(maturity);
            BigDecimal rate = atMaturity ? termRate(source, ChronoUnit.MONTHS.between(opened, maturity)) : Bank.amount(rule(), "SightRate");
            interest = principal.multiply(rate).multiply(BigDecimal.valueOf(ChronoUnit.DAYS.between(opened, atMaturity ? maturity : day)))
                    .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
            when = atMaturity ? " at maturity" : " before maturity";
        }
        BigDecimal paid = principal.add(interest);
        String message;
        if (day.isAfter(first)) {
            message = "The liquidation of " + str(source, "Name") + " on " + day + " is scheduled.";
        } else {
            target.addProperty("Balance", Bank.amount(target, "Balance").add(paid).toPlainString());
            if (deposit) {
                array(customer, "Accounts").remove(source);
            } else {
                source.addProperty("Balance", Bank.amount(source, "Balance").subtract(principal).toPlainString());
            }
            message = (deposit ? "You liquidated " + str(source, "Name") + when + ": " : "You withdrew from " + str(source, "Name") + ": ")
                    + paid.toPlainString() + " " + currency + (deposit ? " with " + interest.toPlainString() + " " + currency + " interest" : "")
                    + " went to " + str(target, "Name") + ".";
            schedule = null;
        }
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", (deposit ? "Liquidation of " : "Withdrawal from ") + str(source, "Name"),
                "Amount", principal.negate().toPlainString(), "Interest", interest.toPlainString(), "Currency", currency,
                "TransactionId", WITHDRAW_SAVINGS, "DestAccount", str(target, "Number")), schedule, message);
    }
}
