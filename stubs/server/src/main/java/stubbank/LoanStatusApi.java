// Stub bank server: the status of a customer's online loan requests (the customer's LoanRequests,
// which the online request flow adds to) and the signature of an approved request's contract,
// after which the loan is paid into a current account of the customer and listed among their loans.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.BankApi.profileOf;

final class LoanStatusApi {

    // A request's status, by the names of the app's RequestLoanOnlineCreditStatusEnum (whose ids are
    // their places here), and how the bank shows it.
    private static final List<String> STATUS = List.of("UNDEFINED", "REJECTED", "UNDER_ANALYSIS", "APPROVED", "REQUESTED", "DISBURSED", "WAITING_DISBURSE");
    private static final String[] SHOWN = {"Not known", "Rejected", "In analysis", "Approved", "Requested", "Paid out", "Waiting to be paid out"};
    /** The transaction that signs a loan contract (REQUEST_LOAN_CREDIT_ONLINE_CHECK_STATUS). */
    private static final int SIGN_CONTRACT = 2002467;
    private static final String CURRENT_ACCOUNT = "18";

    private final BankApi api;

    LoanStatusApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::check, "api/custom/loanrequest/check");
        api.privateRoute(this::newFirstPayDay, "api/custom/loanrequest/newFirstPayDateStatus");
        api.privateRoute(this::sign, "api/custom/loanrequest/agreement");
        api.privateRoute(this::signedDocuments, "api/custom/loanrequest/getsigndocuments");
    }

    /** The customer's loan requests (made as an individual: a company profile has none), oldest first. */
    private static List<JsonObject> requests(StubBankServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        if (profileOf(call).get("ProfileTypeId").getAsInt() == 1) {
            for (JsonElement e : array(customerOf(call), "LoanRequests")) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing(r -> str(r, "Created")));
        return out;
    }

    private static String status(JsonObject r) {
        return str(r, "Status");
    }

    /**
     * The request the status check shows: one approved and waiting for the customer's signature,
     * else the newest still open (neither rejected nor paid out), else the newest; null when the
     * customer made none.
     */
    private static JsonObject current(StubBankServer.Call call) {
        List<JsonObject> requests = requests(call);
        JsonObject open = null;
        for (int i = requests.size() - 1; i >= 0; i--) {
            String status = status(requests.get(i));
            if ("APPROVED".equals(status)) {
                return requests.get(i);
            }
            if (open == null && !"REJECTED".equals(status) && !"DISBURSED".equals(status)) {
                open = requests.get(i);
            }
        }
        return open != null ? open : requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    /** The request's first payment day as offered, or null. */
    private static LocalDate offeredFirstPayDay(JsonObject r) {
        return r.has("FirstPayDay") ? LocalDate.parse(str(r, "FirstPayDay").substring(0, 10)) : null;
    }

    /** The earliest first payment day of a contract signed today (the loan request's PayDayFrom days on). */
    private LocalDate earliestFirstPayDay() {
        return LocalDate.now().plusDays(config().get("PayDayFrom").getAsInt());
    }

    /** Whether the offered first payment day is too near (or past) to sign the contract today. */
    private boolean firstPayDayPassed(JsonObject r) {
        return offeredFirstPayDay(r).isBefore(earliestFirstPayDay());
    }

    /** The first payment day the bank proposes instead: the offered day of the month, far enough from today. */
    private LocalDate proposal(JsonObject r) {
        int day = offeredFirstPayDay(r).getDayOfMonth();
        LocalDate earliest = earliestFirstPayDay();
        LocalDate date = earliest.withDayOfMonth(Math.min(day, earliest.lengthOfMonth()));
        return date.isBefore(earliest) ? date.plusMonths(1).withDayOfMonth(Math.min(day, date.plusMonths(1).lengthOfMonth())) : date;
    }

    /**
     * The customer's account the loan is paid into: the request's, else the (default first)
     * current account of the session's contract in the loan's currency; null when there is none.
     */
    private static JsonObject account(StubBankServer.Call call, JsonObject r) {
        if (r.has("Account")) {
            return SigningApi.ownAccount(customerOf(call), contractOf(call), str(r, "Account"));
        }
        JsonObject found = null;
        for (JsonObject a : Bank.ofContract(customerOf(call), "Accounts", contractOf(call))) {
            if (CURRENT_ACCOUNT.equals(str(a, "Type")) && str(a, "Currency").equals(str(r, "Currency")) && (found == null || a.get("Default").getAsBoolean())) {
                found = a;
            }
        }
        return found;
    }

    private static String money(JsonObject r, String name) {
        return Bank.amount(r, name).toPlainString() + " " + str(r, "Currency");
    }

    /** The loan request's labels and contents (the catalog's LoanRequest), as Resources: Labels, Contents. */
    private JsonObject resources() {
        JsonObject labels = new JsonObject();
        for (Map.Entry<String, JsonElement> e : config().getAsJsonObject("Labels").entrySet()) {
            labels.add(e.getKey(), obj("Text", e.getValue().getAsString()));
        }
        return obj("Labels", labels, "Contents", config().get("Contents"));
    }

    private JsonObject config() {
        return api.bank.catalog.getAsJsonObject("LoanRequest");
    }

    private String label(String name) {
        return str(config().getAsJsonObject("Labels"), name);
    }

    /**
     * POST check: the request the customer is shown (see current) with its offer, its status and
     * what the customer can do: sign an approved one, after agreeing to a new first payment day
     * when the offered one is too near (coded message FIRST_PAY_DAY_NEEDS_UPDATE with the bank's
     * proposal). No request: a coded message saying so.
     */
    private JsonObject check(StubBankServer.Call call, JsonObject request) {
        JsonObject metadata = obj("Resources", resources(), "IsValid", true);
        JsonObject r = current(call);
        if (r == null) {
            metadata.add("CodedMessage", obj("Code", "NO_LOAN_REQUEST", "Level", 1, "Message", "You have made no online loan request."));
            return ok(obj("Metadata", metadata));
        }
        String status = status(r);
        boolean approved = "APPROVED".equals(status);
        if (approved && firstPayDayPassed(r)) {
            metadata.add("CodedMessage", obj("Code", "FIRST_PAY_DAY_NEEDS_UPDATE", "Level", 2, "Message", label("FirstPayDayPopup_Title")));
            metadata.addProperty("FirstPayDayProposal", proposal(r) + "T00:00:00");
        }
        JsonObject account = account(call, r);
        String info = null;
        if (approved) {
            info = "Your " + str(r, "Product") + " of " + money(r, "Amount") + " over " + r.get("Period").getAsInt()
                    + " months is approved. Sign the contract and the money goes to " + (account == null ? "your account" : str(account, "Name")) + ".";
        } else if ("DISBURSED".equals(status)) {
            info = "Your " + str(r, "Product") + " of " + money(r, "Amount") + " was paid out" + (r.has("Signed") ? " on " + str(r, "Signed") : "") + ".";
        }
        JsonObject offer = obj("LoanType", str(r, "Product"), "Currency", str(r, "Currency"), "Period", r.get("Period"), "FirstPayDay", str(r, "FirstPayDay"));
        for (String name : new String[]{"Amount", "MonthlyPayment", "DAE", "InterestRate", "AnalysisCommission", "RateRNPM", "InsurancePremium", "TotalPayment"}) {
            offer.add(name, r.get(name));
        }
        return ok(obj("ApplicationStatus", STATUS.indexOf(status), "Status", SHOWN[STATUS.indexOf(status)], "LoanType", str(r, "Product"),
                "InfoMessage", info, "CanSign", approved, "IdACJ", str(r, "IdACJ"), "InterestRateTaxe", r.get("InterestRateTaxe"),
                "OfferTimestamp", str(r, "Created"), "Offer", offer, "Metadata", metadata));
    }

    /**
     * POST newFirstPayDateStatus?firstPayDate=: the customer agrees to the first payment day the
     * bank proposed for the approved request (any other day refused); the status as check gives it.
     */
    private JsonObject newFirstPayDay(StubBankServer.Call call, JsonObject request) {
        JsonObject r = current(call);
        if (r == null || !"APPROVED".equals(status(r))) {
            return error("BTLR:10", "No loan contract is waiting for your signature.");
        }
        if (!BankApi.text(request, "firstPayDate", "").startsWith(proposal(r).toString())) {
            return error("BTLR:11", "The first payment can be on " + proposal(r) + ".");
        }
        r.addProperty("FirstPayDay", proposal(r) + "T00:00:00");
        r.addProperty("FirstPayDayChanged", true);
        return check(call, request);
    }

    /**
     * POST agreement?idACJ=, signed with the credential SigningApi asked for: the approved
     * request's contract is signed; the loan is paid into the customer's account and listed among
     * the customer's loans (with its payment plan's terms), its instalment the offer's monthly
     * payment from the first payment day on (rate type 2 fixed, else variable). A contract not waiting for a signature, whose first payment day is to be agreed again,
     * or with no account in its currency to pay into, is refused.
     */
    private JsonObject sign(StubBankServer.Call call, JsonObject request) {
        JsonObject r = null;
        for (JsonObject each : requests(call)) {
            if ("APPROVED".equals(status(each)) && String.valueOf(str(each, "IdACJ")).equals(str(request, "idACJ"))) {
                r = each;
            }
        }
        if (r == null) {
            return error("BTLR:12", "This loan contract is not waiting for your signature.");
        }
        if (firstPayDayPassed(r)) {
            return error("BTLR:13", "Agree to the new first payment date before you sign.");
        }
        JsonObject account = account(call, r);
        if (account == null) {
            return error("BTLR:14", "You need a current account in " + str(r, "Currency") + " to receive the loan.");
        }
        JsonObject refusal = api.signing.refusal(call, SIGN_CONTRACT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        LocalDate first = offeredFirstPayDay(r);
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
                "Instalment", str(r, "MonthlyPayment"), "PaymentDay", first.getDayOfMonth(),
                "Maturity", first.plusMonths(r.get("Period").getAsInt() - 1).toString(), "Order", order + 1, "Start", LocalDate.now().toString(),
                "RateType", r.has("InterestRateTaxe") && r.get("InterestRateTaxe").getAsInt() == 2 ? "FIXA" : "VARIABILA"));
        customer.add("Loans", loans);
        // Its payment plan: none paid yet, at the offer's rate.
        JsonArray terms = array(customer, "LoanRepayments");
        terms.add(obj("Loan", String.valueOf(number + 1), "Paid", 0, "Rate", str(r, "InterestRate"), "Fee", "0.00"));
        customer.add("LoanRepayments", terms);
        r.addProperty("Status", "DISBURSED");
        r.addProperty("Signed", LocalDate.now().toString());
        r.addProperty("Account", str(account, "Number"));
        r.addProperty("Loan", String.valueOf(number + 1));
        JsonObject answer = ok(signed(call, r));
        // The products changed: the app drops the ones it keeps.
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /** The signature's result for a signed request: the bank's message, the first payment, the agreed-day notice. */
    private JsonObject signed(StubBankServer.Call call, JsonObject r) {
        JsonArray items = new JsonArray();
        if (r.has("FirstPayDayChanged")) {
            items.add(obj("Value", "[LOAN_REQUEST:FIRST_PAYDATE_CHANGED]", "Display", label("FIRST_PAYDATE_CHANGED")));
        }
        return obj("TransactionID", str(r, "IdACJ"), "TransactionDate", BankApi.dateTime(new Date()), "Completed", true, "Requeued", false,
                "Success", true, "Items", items, "UmbracoContent", "Your first payment of " + money(r, "MonthlyPayment") + " is on "
                        + offeredFirstPayDay(r) + ".",
                "Message", "You signed the contract: your " + str(r, "Product") + " of " + money(r, "Amount") + " went to "
                        + str(account(call, r), "Name") + ".");
    }

    /** POST getsigndocuments: the result of the contract the customer signed last, as the signature gave it. */
    private JsonObject signedDocuments(StubBankServer.Call call, JsonObject request) {
        JsonObject last = null;
        for (JsonObject r : requests(call)) {
            if (r.has("Signed") && (last == null || str(r, "Signed").compareTo(str(last, "Signed")) >= 0)) {
                last = r;
            }
        }
        return last == null ? error("SIGNDOC_AINC-3_EXX", "No loan contract is being signed.") : ok(signed(call, last));
    }
}
