// Stub bank server: the status of a customer's online loan requests (the customer's LoanRequests,
// which the online request flow adds to) and the signature of an approved request's contract,
// after which the loan is paid into the request's account and listed among the customer's loans.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class LoanStatusApi {

    // A request's status (the app's RequestLoanOnlineCreditStatusEnum ids) and how the bank names it.
    private static final int REJECTED = 1;
    private static final int APPROVED = 3;
    private static final int DISBURSED = 5;
    private static final String[] STATUS = {"Not known", "Rejected", "In analysis", "Approved", "Requested", "Paid out", "Waiting to be paid out"};
    /** The transaction that signs a loan contract (REQUEST_LOAN_CREDIT_ONLINE_CHECK_STATUS). */
    private static final int SIGN_CONTRACT = 2002467;

    private final BankApi api;

    LoanStatusApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::check, "api/custom/loanrequest/check");
        api.privateRoute(this::newFirstPayDay, "api/custom/loanrequest/newFirstPayDateStatus");
        api.privateRoute(this::sign, "api/custom/loanrequest/agreement");
        api.privateRoute(this::signedDocuments, "api/custom/loanrequest/getsigndocuments");
    }

    /**
     * The request the status check shows, of the session's contract: one approved and waiting for
     * the customer's signature, else the newest still open (neither rejected nor paid out), else
     * the newest; null when the customer made none.
     */
    private static JsonObject current(StubBankServer.Call call) {
        List<JsonObject> requests = Bank.ofContract(customerOf(call), "LoanRequests", contractOf(call));
        JsonObject open = null;
        for (int i = requests.size() - 1; i >= 0; i--) {
            int status = requests.get(i).get("Status").getAsInt();
            if (status == APPROVED) {
                return requests.get(i);
            }
            if (open == null && status != REJECTED && status != DISBURSED) {
                open = requests.get(i);
            }
        }
        return open != null ? open : requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    /** The monthly payment of a request: its amount repaid in equal instalments at its rate, plus the insurance premium. */
    private static BigDecimal monthly(JsonObject r) {
        BigDecimal rate = Bank.amount(r, "InterestRate").divide(BigDecimal.valueOf(1200), MathContext.DECIMAL64);
        int months = r.get("Period").getAsInt();
        BigDecimal annuity = Bank.amount(r, "Amount").multiply(rate)
                .divide(BigDecimal.ONE.subtract(BigDecimal.ONE.add(rate).pow(-months, MathContext.DECIMAL64)), MathContext.DECIMAL64);
        return annuity.add(Bank.amount(r, "InsurancePremium")).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * The first payment day: the one agreed, else the request's payment day at least a month from
     * today. An agreed day less than a month away is null: the bank proposes a new one.
     */
    private static LocalDate firstPayDay(JsonObject r) {
        LocalDate earliest = LocalDate.now().plusMonths(1);
        if (r.has("FirstPayDay")) {
            LocalDate agreed = LocalDate.parse(str(r, "FirstPayDay"));
            return agreed.isBefore(earliest) ? null : agreed;
        }
        return proposal(r);
    }

    private static LocalDate proposal(JsonObject r) {
        LocalDate earliest = LocalDate.now().plusMonths(1);
        LocalDate day = earliest.withDayOfMonth(Math.min(r.get("PaymentDay").getAsInt(), earliest.lengthOfMonth()));
        return day.isBefore(earliest) ? day.plusMonths(1) : day;
    }

    /** The account of the customer the request pays into. */
    private static JsonObject account(StubBankServer.Call call, JsonObject r) {
        return SigningApi.ownAccount(customerOf(call), contractOf(call), str(r, "Account"));
    }

    private static String money(JsonObject r, String name) {
        return Bank.amount(r, name).toPlainString() + " " + str(r, "Currency");
    }

    /** The LOAN_REQUEST labels and contents of the catalog (Resources: Labels, Contents). */
    private JsonObject resources() {
        JsonObject labels = new JsonObject();
        for (JsonElement e : array(api.bank.catalog, "Resources")) {
            if ("LOAN_REQUEST".equals(str(e.getAsJsonObject(), "Module"))) {
                labels.add(str(e.getAsJsonObject(), "Name"), obj("Text", str(e.getAsJsonObject(), "Value")));
            }
        }
        JsonObject contents = new JsonObject();
        for (JsonElement e : array(api.bank.catalog, "Contents")) {
            JsonObject c = e.getAsJsonObject();
            if ("LOAN_REQUEST".equals(str(c, "Module"))) {
                contents.add(str(c, "ContentId"), obj("Title", str(c, "Title"), "Description", str(c, "Description"), "Html", str(c, "Html")));
            }
        }
        return obj("Labels", labels, "Contents", contents);
    }

    private String label(String name) {
        return str(resources().getAsJsonObject("Labels").getAsJsonObject(name), "Text");
    }

    /**
     * POST check: the request the customer is shown (see current) with its offer, its status and
     * what the customer can do: sign an approved one, or first agree to a new first payment day
     * when the agreed one is less than a month away (coded message FIRST_PAY_DAY_NEEDS_UPDATE). No
     * request: a coded message saying so.
     */
    private JsonObject check(StubBankServer.Call call, JsonObject request) {
        JsonObject metadata = obj("Resources", resources(), "IsValid", true);
        JsonObject r = current(call);
        if (r == null) {
            metadata.add("CodedMessage", obj("Code", "NO_LOAN_REQUEST", "Level", 1, "Message", "You have made no online loan request."));
            return ok(obj("Metadata", metadata));
        }
        int status = r.get("Status").getAsInt();
        LocalDate first = firstPayDay(r);
        if (status == APPROVED && first == null) {
            metadata.add("CodedMessage", obj("Code", "FIRST_PAY_DAY_NEEDS_UPDATE", "Level", 2, "Message", label("FirstPayDayPopup_Title")));
            metadata.addProperty("FirstPayDayProposal", proposal(r) + "T00:00:00");
        }
        String accountName = account(call, r) == null ? str(r, "Account") : str(account(call, r), "Name");
        String info = null;
        if (status == APPROVED) {
            info = "Your " + str(r, "Product") + " of " + money(r, "Amount") + " over " + r.get("Period").getAsInt()
                    + " months is approved. Sign the contract and the money goes to " + accountName + ".";
        } else if (status == DISBURSED) {
            info = "Your " + str(r, "Product") + " of " + money(r, "Amount") + " was paid into " + accountName + " on " + str(r, "Signed") + ".";
        }
        BigDecimal monthly = monthly(r);
        JsonObject offer = obj("LoanType", str(r, "Product"), "Amount", Bank.amount(r, "Amount"), "Currency", str(r, "Currency"),
                "Period", r.get("Period").getAsInt(), "MonthlyPayment", monthly, "DAE", Bank.amount(r, "DAE"),
                "InterestRate", Bank.amount(r, "InterestRate"), "AnalysisCommission", Bank.amount(r, "AnalysisCommission"),
                "RateRNPM", Bank.amount(r, "RateRNPM"), "InsurancePremium", Bank.amount(r, "InsurancePremium"),
                "TotalPayment", monthly.multiply(BigDecimal.valueOf(r.get("Period").getAsInt())).add(Bank.amount(r, "AnalysisCommission")),
                "FirstPayDay", status == REJECTED || first == null ? null : first + "T00:00:00");
        return ok(obj("ApplicationStatus", status, "Status", STATUS[status], "LoanType", str(r, "Product"), "InfoMessage", info,
                "CanSign", status == APPROVED, "IdACJ", str(r, "IdACJ"), "InterestRateTaxe", r.get("InterestRateTaxe"),
                "OfferTimestamp", str(r, "Date") + "T00:00:00", "Offer", offer, "Metadata", metadata));
    }

    /** The customer's approved request whose contract this is, or null. */
    private static JsonObject approved(StubBankServer.Call call, String idACJ) {
        for (JsonObject r : Bank.ofContract(customerOf(call), "LoanRequests", contractOf(call))) {
            if (r.get("Status").getAsInt() == APPROVED && str(r, "IdACJ") != null && str(r, "IdACJ").equals(idACJ)) {
                return r;
            }
        }
        return null;
    }

    /**
     * POST newFirstPayDateStatus?firstPayDate=: the customer agrees to the first payment day the
     * bank proposed for the approved request (any other day refused); the status as check gives it.
     */
    private JsonObject newFirstPayDay(StubBankServer.Call call, JsonObject request) {
        JsonObject r = current(call);
        if (r == null || r.get("Status").getAsInt() != APPROVED) {
            return error("BTLR:10", "No loan contract is waiting for your signature.");
        }
        String day = BankApi.text(request, "firstPayDate", "");
        if (!day.startsWith(proposal(r).toString())) {
            return error("BTLR:11", "The first payment can be on " + proposal(r) + ".");
        }
        r.addProperty("FirstPayDay", proposal(r).toString());
        r.addProperty("FirstPayDayChanged", true);
        return check(call, request);
    }

    /**
     * POST agreement?idACJ=, signed with the credential SigningApi asked for: the approved
     * request's contract is signed; the loan is paid into the request's account and listed among
     * the customer's loans, its first payment on the agreed day and its instalment the offer's
     * monthly payment. A contract not waiting for a signature, or whose first payment day is to be
     * agreed again, is refused.
     */
    private JsonObject sign(StubBankServer.Call call, JsonObject request) {
        JsonObject r = approved(call, str(request, "idACJ"));
        if (r == null) {
            return error("BTLR:12", "This loan contract is not waiting for your signature.");
        }
        if (firstPayDay(r) == null) {
            return error("BTLR:13", "Agree to the new first payment date before you sign.");
        }
        JsonObject refusal = api.signing.refusal(call, SIGN_CONTRACT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject account = account(call, r);
        LocalDate first = firstPayDay(r);
        account.addProperty("Balance", Bank.amount(account, "Balance").add(Bank.amount(r, "Amount")).toPlainString());
        JsonArray loans = array(customer, "Loans");
        long number = Long.parseLong("7" + str(customer, "CustomerNumber").substring(1) + "000");
        int order = 0;
        for (JsonElement e : loans) {
            number = Math.max(number, Long.parseLong(str(e.getAsJsonObject(), "Number")));
            order = Math.max(order, e.getAsJsonObject().get("Order").getAsInt());
        }
        String bban = "STBK" + str(r, "Currency") + "LOA" + (number + 1);
        String iban = "RO" + String.format("%02d", 98 - new BigInteger(ProductsApi.digits(bban + "RO00")).mod(BigInteger.valueOf(97)).intValue()) + bban;
        loans.add(obj("Contract", contractOf(call), "Number", String.valueOf(number + 1), "Iban", iban, "Name", str(r, "Product"),
                "Currency", str(r, "Currency"), "Principal", str(r, "Amount"), "Outstanding", str(r, "Amount"),
                "Instalment", monthly(r).toPlainString(), "PaymentDay", first.getDayOfMonth(),
                "Maturity", first.plusMonths(r.get("Period").getAsInt() - 1).toString(), "Order", order + 1, "Start", LocalDate.now().toString()));
        customer.add("Loans", loans);
        r.addProperty("Status", DISBURSED);
        r.addProperty("Signed", LocalDate.now().toString());
        r.addProperty("FirstPayDay", first.toString());
        r.addProperty("Loan", String.valueOf(number + 1));
        JsonObject answer = ok(signed(call, r));
        // The products changed: the app drops the ones it keeps.
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /** The signature's result for a signed request: the bank's message, the first payment day, the agreed-day notice. */
    private JsonObject signed(StubBankServer.Call call, JsonObject r) {
        JsonArray items = new JsonArray();
        if (r.has("FirstPayDayChanged")) {
            items.add(obj("Value", "[LOAN_REQUEST:FIRST_PAYDATE_CHANGED]", "Display", label("FIRST_PAYDATE_CHANGED")));
        }
        return obj("TransactionID", str(r, "IdACJ"), "TransactionDate", BankApi.dateTime(new Date()), "Completed", true, "Requeued", false,
                "Success", true, "Items", items, "UmbracoContent", "Your first payment of " + monthly(r).toPlainString() + " " + str(r, "Currency")
                        + " is on " + str(r, "FirstPayDay") + ".",
                "Message", "You signed the contract: your " + str(r, "Product") + " of " + money(r, "Amount") + " went to "
                        + str(account(call, r), "Name") + ".");
    }

    /** POST getsigndocuments: the result of the contract the customer signed last, as the signature gave it. */
    private JsonObject signedDocuments(StubBankServer.Call call, JsonObject request) {
        JsonObject last = null;
        for (JsonObject r : Bank.ofContract(customerOf(call), "LoanRequests", contractOf(call))) {
            if (r.has("Signed") && (last == null || str(r, "Signed").compareTo(str(last, "Signed")) >= 0)) {
                last = r;
            }
        }
        return last == null ? error("SIGNDOC_AINC-3_EXX", "No loan contract is being signed.") : ok(signed(call, last));
    }
}
