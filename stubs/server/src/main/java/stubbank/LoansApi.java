// Stub bank server: a loan's payment plan and its early repayment. The plan runs from the next
// instalment on: each month the interest on what is left (the yearly rate of the seed's
// LoanRepayments), the monthly fee, and the rest of the instalment off the principal, until the loan
// is paid or its maturity takes what is left. An early repayment, partial or total, from a current
// account in the loan's currency, carries the fee the bank charges (the seed's LoanRepayment: a
// percent of the amount by the loan's rate type and the time left to maturity); it is confirmed
// through SigningApi, takes the amount and the fee from the account, the amount off the loan, and is
// kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class LoansApi {

    /** The loan repayment's transaction id (the app's LOAN_REPAYMENT). */
    private static final int LOAN_REPAYMENT = 1000062;
    /** A current account, the only kind a loan is repaid from. */
    private static final int CURRENT_ACCOUNT = 18;

    private final BankApi api;

    LoansApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::paymentPlan, "api/custom/loans/paymentPlan");
        api.privateRoute(this::availableToRepay, "api/custom/loans/GetLoansAvailableToRepay");
        api.privateRoute(this::reasons, "api/custom/loans/RepaymentReason");
        api.privateRoute(this::calculateFee, "api/custom/loans/LoanRepaymentCalculateFee");
        api.privateRoute(this::repay, "api/custom/loans/LoanAmortization");
    }

    private JsonObject settings() {
        return api.bank.catalog.getAsJsonObject("LoanRepayment");
    }

    /** The session contract's loan with this number, or null. */
    private static JsonObject loan(StubBankServer.Call call, String number) {
        for (JsonObject l : Bank.ofContract(customerOf(call), "Loans", contractOf(call))) {
            if (str(l, "Number").equals(number)) {
                return l;
            }
        }
        return null;
    }

    /** The loan's rate and monthly fee (its LoanRepayments entry). */
    private static JsonObject terms(StubBankServer.Call call, JsonObject loan) {
        JsonObject terms = new JsonObject();
        for (JsonElement e : array(customerOf(call), "LoanRepayments")) {
            terms = str(loan, "Number").equals(str(e.getAsJsonObject(), "Loan")) ? e.getAsJsonObject() : terms;
        }
        return terms;
    }

    /** The instalment's date in the month of {@code month}, on the loan's payment day. */
    private static LocalDate onPaymentDay(LocalDate month, int day) {
        return month.withDayOfMonth(Math.min(day, month.lengthOfMonth()));
    }

    /** POST paymentPlan {LoanNumber}: the instalments left, from the next one to the last. */
    private JsonObject paymentPlan(StubBankServer.Call call, JsonObject request) {
        JsonObject loan = loan(call, str(request, "LoanNumber"));
        if (loan == null) {
            return error("BTLN:1", "This loan is not among your products.");
        }
        JsonObject terms = terms(call, loan);
        BigDecimal monthlyRate = amount(terms, "Rate").divide(BigDecimal.valueOf(1200), 10, RoundingMode.HALF_UP);
        BigDecimal fee = amount(terms, "Fee");
        BigDecimal instalment = amount(loan, "Instalment");
        BigDecimal left = amount(loan, "Outstanding");
        LocalDate maturity = LocalDate.parse(str(loan, "Maturity"));
        int day = loan.get("PaymentDay").getAsInt();
        LocalDate today = LocalDate.now();
        LocalDate date = onPaymentDay(today, day);
        date = date.isBefore(today) ? onPaymentDay(date.plusMonths(1), day) : date;
        int number = terms.has("Paid") ? terms.get("Paid").getAsInt() : 0;
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", Locale.ENGLISH);
        JsonArray payments = new JsonArray();
        while (left.signum() > 0) {
            BigDecimal interest = left.multiply(monthlyRate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal principal = instalment.subtract(fee).subtract(interest).max(BigDecimal.ZERO);
            if (principal.compareTo(left) >= 0 || !date.isBefore(maturity)) {
                principal = left;
            }
            left = left.subtract(principal);
            number++;
            payments.add(obj("SituationDate", date + "T00:00:00", "SituationDescription", payments.size() == 0 ? "Next" : "Not due",
                    "SituationId", payments.size() == 0 ? "N" : "P", "CurrencyId", str(loan, "Currency"), "PaymentDate", date.format(shown),
                    "DebtValue", left, "TaxValue", fee, "InterestValue", interest, "PrincipalValue", principal,
                    "PaymentValue", principal.add(interest).add(fee), "InstallmentNumber", number, "PaymentTypeDescription", "Instalment",
                    "PaymentTypeId", "1", "AccountTransactionId", str(loan, "Number") + "-" + number, "ExtendedProperties", new JsonArray()));
            date = onPaymentDay(date.plusMonths(1), day);
        }
        JsonArray items = new JsonArray();
        items.add(obj("extendedProperties", new JsonArray(), "LoanPayments", payments, "Count", payments.size(), "HasMorePages", false));
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /** GET GetLoansAvailableToRepay: the contract's loans not yet paid; partly only while more than an instalment is left. */
    private JsonObject availableToRepay(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonObject l : Bank.ofContract(customerOf(call), "Loans", contractOf(call))) {
            BigDecimal left = amount(l, "Outstanding");
            if (left.signum() > 0) {
                items.add(obj("AccountNumber", str(l, "Number"), "TotalRepaymentAllowed", true,
                        "PartialRepaymentAllowed", left.compareTo(amount(l, "Instalment")) > 0));
            }
        }
        return ok(obj("Items", items, "TotalCount", items.size(), "Success", true, "Message", ""));
    }

    /** GET RepaymentReason: the reasons the bank asks a customer to give. */
    private JsonObject reasons(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement r : array(settings(), "Reasons")) {
            items.add(obj("Description", r.getAsString()));
        }
        return ok(obj("Items", items, "TotalCount", items.size(), "Success", true, "Message", ""));
    }

    /** The fee on repaying {@code amount} early of a loan of this rate type and maturity, or null for a type the bank does not know. */
    private BigDecimal fee(String loanType, String maturity, BigDecimal amount) {
        JsonObject percents = settings().getAsJsonObject("FeePercent");
        if (loanType == null || !percents.has(loanType) || maturity == null || maturity.length() < 10) {
            return null;
        }
        boolean overOneYear = LocalDate.parse(maturity.substring(0, 10)).isAfter(LocalDate.now().plusYears(1));
        BigDecimal percent = amount(percents.getAsJsonObject(loanType), overOneYear ? "OverOneYear" : "WithinOneYear");
        return amount.multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** POST LoanRepaymentCalculateFee {MaturityDate, LoanType, Amount}: the fee on repaying that amount now. */
    private JsonObject calculateFee(StubBankServer.Call call, JsonObject request) {
        BigDecimal amount = amount(request, "Amount");
        if (amount.signum() <= 0) {
            return error("BTLN:2", "Enter an amount above zero.");
        }
        BigDecimal fee = fee(str(request, "LoanType"), str(request, "MaturityDate"), amount);
        if (fee == null) {
            return error("BTLN:3", "The bank does not know this loan's type or maturity.");
        }
        return ok(obj("Item", fee, "Success", true, "Message", ""));
    }

    /**
     * POST LoanAmortization {RefundAccount, CreditAccount, ReimbursementType (P partial, T total),
     * AmountRefunded, Fee, ReimbursementReason, Email, ...}, confirmed with the credential SigningApi
     * asked for: the amount and the fee leave the account, the amount leaves the loan.
     */
    private JsonObject repay(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, LOAN_REPAYMENT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject loan = loan(call, str(request, "CreditAccount"));
        JsonObject source = null;
        for (JsonObject a : Bank.ofContract(customer, "Accounts", contractOf(call))) {
            source = str(a, "Number").equals(str(request, "RefundAccount")) ? a : source;
        }
        if (loan == null || source == null) {
            return error("BTLN:1", "This loan is not among your products.");
        }
        String currency = str(loan, "Currency");
        if (source.get("Type").getAsInt() != CURRENT_ACCOUNT || !currency.equals(str(source, "Currency"))) {
            return error("BTLN:4", "Repay the loan from a current account in " + currency + ".");
        }
        BigDecimal amount = amount(request, "AmountRefunded").setScale(2, RoundingMode.HALF_UP);
        BigDecimal left = amount(loan, "Outstanding");
        boolean total = "T".equals(str(request, "ReimbursementType"));
        if (total && amount.compareTo(left) != 0) {
            return error("BTLN:5", "A total repayment pays the whole balance, " + left.toPlainString() + " " + currency + ".");
        }
        if (!total && (amount.compareTo(amount(loan, "Instalment")) < 0 || amount.compareTo(left) > 0)) {
            return error("BTLN:6", "A partial repayment is from the next instalment up to the balance, " + left.toPlainString() + " " + currency + ".");
        }
        boolean known = false;
        for (JsonElement r : array(settings(), "Reasons")) {
            known |= r.getAsString().equals(str(request, "ReimbursementReason"));
        }
        if (!known) {
            return error("BTLN:7", "Choose the reason of the repayment.");
        }
        BigDecimal fee = fee(str(loan, "RateType"), str(loan, "Maturity"), amount);
        if (fee == null || fee.compareTo(amount(request, "Fee")) != 0) {
            return error("BTLN:8", "The repayment fee is " + fee + " " + currency + ": ask for it again.");
        }
        if (Bank.available(source).compareTo(amount.add(fee)) < 0) {
            return error("BTLN:9", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", amount(source, "Balance").subtract(amount).subtract(fee).toPlainString());
        loan.addProperty("Outstanding", left.subtract(amount).toPlainString());
        if (fee.signum() > 0) {
            TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", "Early repayment fee, " + str(loan, "Name"),
                    "Amount", fee.negate().toPlainString(), "Currency", currency), null, null);
        }
        String message = total ? "You repaid your " + str(loan, "Name") + " in full."
                : "You repaid " + amount.toPlainString() + " " + currency + " of your " + str(loan, "Name") + "; "
                + left.subtract(amount).toPlainString() + " " + currency + " is left to pay.";
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", "Early repayment, " + str(loan, "Name"),
                "Amount", amount.negate().toPlainString(), "Currency", currency, "TransactionId", LOAN_REPAYMENT,
                "DestAccount", str(loan, "Number"), "Fee", fee.toPlainString()), null, message);
    }
}
