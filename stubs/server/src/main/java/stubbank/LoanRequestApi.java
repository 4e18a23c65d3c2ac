// Stub bank server: asking for a personal loan online, step by step. The bank keeps the request
// being filled in on the customer (LoanRequestDraft) and walks it through the steps its metadata
// names (step, flow step, sub-step): contact details, loan configuration with its simulation,
// insurance, the customer's data (three sub-steps), declarations, the offer and the signature. The
// customer's data starts from what the bank knows of them (LoanRequestData); a customer it knows no
// such data of, younger than LoanRequest.MinAge or with an account overdrawn is not eligible and
// opens no request. The simulation and the offer are computed from the seed's loan product
// (LoanRequest.ProductId in LoanProducts): its limits, its rates by rate type and period, the
// discount for a salary paid to the bank and the insurance premium; the offer lends what the
// customer's net income (less what they pay to others) can carry. Signed with the mobile PIN, the
// request joins the customer's LoanRequests (REQUESTED).
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Random;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.BankApi.profileOf;
import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class LoanRequestApi {

    /** The app's REQUEST_LOAN_CREDIT_ONLINE transaction id. */
    private static final int TRX = 2002466;
    /** Steps as the app numbers them: contact details, configuration, insurance, customer data, declarations, offer, signature. */
    private static final int DATA = 1, CONFIGURE = 2, INSURANCE = 3, CUSTOMER = 4, DECLARATIONS = 5, OFFER = 6, SIGN = 7;
    /** Offer answers as the app reads them. */
    private static final int NOT_PROCESSED = 0, NO_OFFER = 1, ACCEPTED = 2, COUNTER_OFFER = 3;
    private static final int VARIABLE = 1;
    /** The app reads the limits of the configuration under this key. */
    private static final String LIMITS_KEY = "20";
    private static final String[] OPTION_LISTS = {"MaritalStatuses", "MaritalRegimes", "CurrentlyLivingOptions",
            "LastEducationalLevelGraduatedItems", "IWorkAsAItems", "InAPositionOfItems"};
    private static final DateTimeFormatter SERVER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private final BankApi api;
    private final JsonObject config;
    private final JsonObject product;

    LoanRequestApi(BankApi api) {
        this.api = api;
        this.config = api.bank.catalog.getAsJsonObject("LoanRequest");
        JsonObject found = null;
        for (JsonElement e : array(api.bank.catalog, "LoanProducts")) {
            if (e.getAsJsonObject().get("ID").getAsInt() == config.get("ProductId").getAsInt()) {
                found = e.getAsJsonObject();
            }
        }
        this.product = found;
        api.privateRoute(this::get, "api/custom/loanrequest/get");
        api.privateRoute(this::start, "api/custom/loanrequest/start");
        api.privateRoute(this::sendEmailToken, "api/custom/loanrequest/SendEmailToken");
        api.privateRoute(this::confirmData, "api/custom/loanrequest/confirmdata");
        api.privateRoute(this::simulate, "api/custom/loanrequest/simulate");
        api.privateRoute(this::configure, "api/custom/loanrequest/configure");
        api.privateRoute(this::insurance, "api/custom/loanrequest/insurance");
        api.privateRoute(this::customer, "api/custom/loanrequest/customer");
        api.privateRoute(this::declarations, "api/custom/loanrequest/declarations");
        api.privateRoute(this::offer, "api/custom/loanrequest/offer");
        api.privateRoute(this::confirmOffer, "api/custom/loanrequest/confirm");
        api.privateRoute(this::firstPayDay, "api/custom/loanrequest/newFirstPayDateHolder");
        api.privateRoute(this::sign, "api/custom/loanrequest/sign");
        api.privateRoute(this::getSign, "api/custom/loanrequest/getsign");
        api.privateRoute(this::back, "api/custom/loanrequest/back");
    }

    // ---- the request being filled in ----

    private static JsonObject draft(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        return customer.has("LoanRequestDraft") ? customer.getAsJsonObject("LoanRequestDraft") : null;
    }

    private static JsonObject section(JsonObject draft, String name) {
        JsonObject request = draft.getAsJsonObject("Request");
        if (!request.has(name)) {
            request.add(name, new JsonObject());
        }
        return request.getAsJsonObject(name);
    }

    private static int step(JsonObject draft) {
        return draft == null ? 0 : draft.get("Step").getAsInt();
    }

    private static void moveTo(JsonObject draft, int step, int subStep) {
        draft.addProperty("Step", step);
        draft.addProperty("SubStep", subStep);
    }

    /** Why this customer may not start a request now, or null. */
    private String cannotStart(StubBankServer.Call call) {
        if (profileOf(call).get("ProfileTypeId").getAsInt() != 1) {
            return "Online loans are for individuals; a company can apply at a branch.";
        }
        for (JsonElement e : array(customerOf(call), "LoanRequests")) {
            String status = str(e.getAsJsonObject(), "Status");
            if ("REQUESTED".equals(status) || "UNDER_ANALYSIS".equals(status) || "APPROVED".equals(status) || "WAITING_DISBURSE".equals(status)) {
                return "You already have a loan request in progress (" + str(e.getAsJsonObject(), "Id") + "). Check its status from the menu.";
            }
        }
        return null;
    }

    /**
     * Why the bank finds the customer not eligible for a loan now, as the key of its label, or null:
     * the data a loan needs, which the bank holds for some customers only (LoanRequestData: without
     * it the customer updates their data first), the age (from the BirthDate, else the personal
     * number's), and debts (an account overdrawn).
     */
    private String notEligible(JsonObject customer) {
        if (!customer.has("LoanRequestData")) {
            return "INOMsg1";
        }
        if (!ageOk(customer)) {
            return "NotEligible_Age";
        }
        return hasNoDebts(customer) ? null : "NotEligible_Debts";
    }

    private boolean ageOk(JsonObject customer) {
        String cnp = str(customer.getAsJsonObject("LoanRequestData"), "CNP");
        LocalDate born = customer.has("BirthDate") ? LocalDate.parse(str(customer, "BirthDate"))
                : cnp == null ? null : LocalDate.of(("56".indexOf(cnp.charAt(0)) >= 0 ? 2000 : 1900) + Integer.parseInt(cnp.substring(1, 3)),
                        Integer.parseInt(cnp.substring(3, 5)), Integer.parseInt(cnp.substring(5, 7)));
        return born != null && !born.plusYears(config.get("MinAge").getAsInt()).isAfter(LocalDate.now());
    }

    private static boolean hasNoDebts(JsonObject customer) {
        for (JsonElement e : array(customer, "Accounts")) {
            if (amount(e.getAsJsonObject(), "Balance").signum() < 0) {
                return false;
            }
        }
        return true;
    }

    // ---- the answer: the request with its metadata and the screens' resources ----

    private JsonObject holder(StubBankServer.Call call, JsonObject draft, JsonObject messages) {
        JsonObject customer = customerOf(call);
        JsonObject known = customer.has("LoanRequestData") ? customer.getAsJsonObject("LoanRequestData") : new JsonObject();
        int step = step(draft);
        boolean busy = cannotStart(call) != null;
        String notEligible = notEligible(customer);
        JsonObject metadata = obj("FlowStep", step == 0 ? 1 : 2, "CurrentStep", step,
                "CurrentSubStep", draft == null ? 1 : draft.get("SubStep").getAsInt(),
                "IsEligible", notEligible == null, "IsAgeOk", ageOk(customer), "IsDataUptoDate", customer.has("LoanRequestData"),
                "HasNoDebts", hasNoDebts(customer), "CodedMessage", notEligible == null ? null : label(notEligible),
                "Currency", str(config, "Currency"), "SignResponse", true,
                "PossibleActions", obj("CanStart", !busy || draft != null, "CanCancel", draft != null,
                        "CanGoBack", step > DATA && step < OFFER, "CanSign", step == SIGN),
                "CantProceedMessage", busy && draft == null ? cannotStart(call) : null,
                "DataConfirmation", obj("FirstName", str(customer, "Name"), "PhoneNumber", str(customer, "MobilePhone"),
                        "EMail", str(customer, "Email"), "EMailIsConfirmed", flag(known, "EMailIsConfirmed"), "NIN", str(known, "CNP")),
                "Configuration", configuration(draft),
                "CustomerData", customerData(),
                "Insurance", new JsonObject(), "Declarations", new JsonObject());
        if (draft != null && draft.has("Offer")) {
            metadata.add("Confirmation", obj("OfferResponse", draft.get("OfferResponse").getAsInt(), "Offer", draft.get("Offer"),
                    "InterestRateTaxe", section(draft, "Configuration").get("InterestRateTaxe")));
            metadata.add("Signature", obj("Offer", draft.get("Offer"), "Status", step == SIGN ? "READY" : "PENDING"));
            metadata.add("FirstPayDayProposal", draft.getAsJsonObject("Offer").get("FirstPayDay"));
        } else if (step == OFFER) {
            metadata.add("Confirmation", obj("OfferResponse", NOT_PROCESSED));
        }
        if (messages != null) {
            for (Map.Entry<String, JsonElement> m : messages.entrySet()) {
                metadata.getAsJsonObject(m.getKey()).add("CodedMessage", m.getValue());
            }
        }
        JsonObject result = obj("Id", draft == null ? null : str(draft, "Id"), "CNP", str(known, "CNP"),
                "CreationTS", draft == null ? null : str(draft, "Created"), "Submited", step > DECLARATIONS, "Signed", false,
                "Metadata", metadata, "Request", draft == null ? new JsonObject() : draft.get("Request"),
                "Resources", obj("Labels", labels(), "Contents", config.get("Contents"), "LabelValues", new JsonObject()));
        return ok(result);
    }

    private JsonObject labels() {
        JsonObject labels = new JsonObject();
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("Labels").entrySet()) {
            labels.add(e.getKey(), obj("Text", e.getValue().getAsString()));
        }
        return labels;
    }

    /** The bank's refusal of a step: its label as an error message coded with the label's key. */
    private JsonObject label(String key) {
        return obj("Code", key, "Level", 3, "Message", config.getAsJsonObject("Labels").get(key).getAsString());
    }

    private JsonObject configuration(JsonObject draft) {
        JsonObject limits = obj("MinAmount", product.get("MinLeiAmount"), "MaxAmount", product.get("MaxLeiAmount"),
                "MinPeriod", product.get("MinPeriod"), "MaxPeriod", product.get("MaxPeriod"));
        JsonArray popUp = new JsonArray();
        popUp.add(obj("Order", 1, "Label", "You lose your job"));
        popUp.add(obj("Order", 2, "Label", "You cannot work because of illness"));
        JsonObject c = obj("Currency", str(config, "Currency"), "LoanLimits", obj(LIMITS_KEY, limits),
                "AmountDefault", config.get("AmountDefault"), "PeriodDefault", config.get("PeriodDefault"), "ResoucesOptionPopUp", popUp);
        if (draft != null && draft.has("Simulation")) {
            c.add("InfoTable", draft.get("Simulation"));
        }
        return c;
    }

    private JsonObject customerData() {
        JsonObject c = new JsonObject();
        for (String list : OPTION_LISTS) {
            c.add(list, config.get(list));
        }
        LocalDate today = LocalDate.now();
        c.addProperty("PayDayBegin", today.plusDays(config.get("PayDayFrom").getAsInt()).atStartOfDay().format(SERVER));
        c.addProperty("PayDayEnd", today.plusDays(config.get("PayDayTo").getAsInt()).atStartOfDay().format(SERVER));
        c.addProperty("MostRecentAcceptedJobDate", today.atStartOfDay().format(SERVER));
        c.addProperty("LessRecentAcceptedJobDate", str(config, "EarliestJobDate"));
        return c;
    }

    // ---- entry ----

    /** POST get: the request being filled in (or none yet) and whether one may start. */
    private JsonObject get(StubBankServer.Call call, JsonObject request) {
        return holder(call, draft(call), null);
    }

    /** POST start: opens a request (or takes up the one being filled in) at the contact details; none for a customer not eligible. */
    private JsonObject start(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = draft(call);
        if (draft == null) {
            String refusal = cannotStart(call);
            if (refusal != null) {
                return error("BTSC:70", refusal);
            }
            JsonObject customer = customerOf(call);
            if (notEligible(customer) != null) {
                return holder(call, null, null);
            }
            draft = obj("Id", "LR-" + LocalDate.now().getYear() % 100 + "-" + (1000 + array(customer, "LoanRequests").size() + 1),
                    "Created", LocalDateTime.now().format(SERVER), "Request", new JsonObject());
            draft.getAsJsonObject("Request").add("CustomerData", customer.getAsJsonObject("LoanRequestData").get("CustomerData").deepCopy());
            moveTo(draft, DATA, 1);
            customer.add("LoanRequestDraft", draft);
        }
        return holder(call, draft, null);
    }

    private static JsonObject noRequest() {
        return error("BTSC:71", "There is no loan request in progress.");
    }

    private JsonObject atStep(StubBankServer.Call call, int step) {
        JsonObject draft = draft(call);
        return step(draft) == step ? draft : null;
    }

    // ---- contact details ----

    /** POST SendEmailToken?email: e-mails a code that confirms the customer's address. */
    private JsonObject sendEmailToken(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, DATA);
        if (draft == null) {
            return noRequest();
        }
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        draft.addProperty("EmailCode", code);
        JsonObject customer = customerOf(call);
        if (!customer.has("Emails")) {
            customer.add("Emails", new JsonArray());
        }
        customer.getAsJsonArray("Emails").add(obj("To", str(customer, "Email"), "Code", code));
        JsonArray items = new JsonArray();
        items.add(obj("Description", "ExpireAt", "Value", LocalDateTime.now().plusMinutes(5).format(SERVER)));
        return ok(obj("Success", true, "Completed", true, "Message", "We sent a code to " + str(customer, "Email") + ".", "Items", items));
    }

    /** POST confirmdata {EMail, PersonalDataConsent, EmploymentConsent}: the e-mail code (when the address is not confirmed yet) and the consent to the data's processing. */
    private JsonObject confirmData(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, DATA);
        if (draft == null) {
            return noRequest();
        }
        JsonObject known = customerOf(call).getAsJsonObject("LoanRequestData");
        if (!known.get("EMailIsConfirmed").getAsBoolean()) {
            String field = call.header("ITSAPP-TOKEN");
            String code = field == null ? null
                    : WireCrypto.decryptField(api.server.settings.getProperty("getObledorText", ""), call.session.id, field);
            if (code == null || !code.equalsIgnoreCase(str(draft, "EmailCode"))) {
                return holder(call, draft, obj("DataConfirmation", label("ETEr_WrongToken")));
            }
            known.addProperty("EMailIsConfirmed", true);
        }
        if (!request.has("PersonalDataConsent") || !request.get("PersonalDataConsent").getAsBoolean()) {
            return holder(call, draft, obj("DataConfirmation", label("DataConfirmation_ConsentMissing")));
        }
        section(draft, "DataConfirmation").add("PersonalDataConsent", request.get("PersonalDataConsent"));
        section(draft, "DataConfirmation").add("EmploymentConsent", request.get("EmploymentConsent"));
        section(draft, "DataConfirmation").addProperty("EMail", str(customerOf(call), "Email"));
        moveTo(draft, CONFIGURE, 1);
        return holder(call, draft, null);
    }

    // ---- configuration and its simulation ----

    /** The label of the limit the amount or period breaks, or null. */
    private String outOfLimits(BigDecimal amount, int period) {
        if (amount.compareTo(amount(product, "MinLeiAmount")) < 0) {
            return "Configuration_Simlulation_ErrorMinAmount";
        }
        if (amount.compareTo(amount(product, "MaxLeiAmount")) > 0) {
            return "Configuration_Simlulation_ErrorMaxAmount";
        }
        if (period < product.get("MinPeriod").getAsInt()) {
            return "Configuration_Simlulation_ErrorMinPeriod";
        }
        return period > product.get("MaxPeriod").getAsInt() ? "Configuration_Simlulation_ErrorMaxPeriod" : null;
    }

    /** The yearly rate (%) of the product for this rate type and period, less the discount for a salary paid to the bank. */
    private BigDecimal rate(int rateType, int period, boolean salaryAtBank) {
        String type = rateType == VARIABLE ? "Variabila" : "Fixa";
        BigDecimal rate = null;
        int bound = Integer.MAX_VALUE;
        for (JsonElement e : array(product, "Interest")) {
            JsonObject r = e.getAsJsonObject();
            int upTo = r.get("UpToMonths").getAsInt();
            if ("LEI".equals(str(r, "Currency")) && type.equals(str(r, "Type")) && upTo >= period && upTo < bound) {
                bound = upTo;
                rate = amount(r, "Rate");
            }
        }
        return salaryAtBank ? rate.subtract(amount(product, "SalaryDiscount")) : rate;
    }

    /** The monthly payment that pays {@code amount} back over {@code months} at the yearly rate (%). */
    private static double payment(double amount, double yearlyRate, int months) {
        double r = yearlyRate / 1200;
        return amount * r / (1 - Math.pow(1 + r, -months));
    }

    /** The yearly rate (%) at which {@code months} payments of {@code monthly} are worth {@code received} today. */
    private static double apr(double received, double monthly, int months) {
        double low = 0, high = 100;
        for (int i = 0; i < 60; i++) {
            double mid = (low + high) / 2, r = Math.pow(1 + mid / 100, 1.0 / 12) - 1;
            double value = monthly * (1 - Math.pow(1 + r, -months)) / r;
            if (value > received) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** The loan's figures for an amount, period, rate type, salary at the bank and insurance: a row of the simulation. */
    private JsonObject figures(BigDecimal amount, int period, int rateType, boolean salaryAtBank, boolean insured) {
        double interest = rate(rateType, period, salaryAtBank).doubleValue();
        double monthly = payment(amount.doubleValue(), interest, period);
        double premium = insured ? amount.doubleValue() * amount(product, "InsurancePercent").doubleValue() / 100 : 0;
        double fee = amount.doubleValue() * amount(product, "AnalysisFee").doubleValue() / 100;
        return obj("Amount", amount.intValue(), "Period", period, "MonthlyPayment", money(monthly), "Interest", BigDecimal.valueOf(interest),
                "DAE", money(apr(amount.doubleValue() - fee, monthly + premium, period)), "AnalysisCommission", money(fee),
                "RateRNPM", amount(config, "RNPM"), "Insurance", insured, "InsurancePremium", insured ? money(premium) : null,
                "InsurancePremiumRate", insured ? amount(product, "InsurancePercent") : null, "SalaryBT", salaryAtBank,
                "TotalPayment", money((monthly + premium) * period + fee),
                "PopUpInterestRateInfo", "The rate is the reference index (" + amount(config, "RNPM") + " %) plus the bank's margin.");
    }

    private static int rateType(JsonObject request) {
        return "1".equals(str(request, "InterestRateTaxe")) ? VARIABLE : 2;
    }

    private static boolean flag(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull() && request.get(name).getAsBoolean();
    }

    /** POST simulate {Amount, Period, InterestRateTaxe, SalaryReceivedByBT, ...}: the loan with and without insurance. */
    private JsonObject simulate(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, CONFIGURE);
        if (draft == null) {
            return noRequest();
        }
        BigDecimal amount = amount(request, "Amount");
        int period = request.get("Period").getAsInt();
        String refused = outOfLimits(amount, period);
        if (refused != null) {
            draft.remove("Simulation");
            return holder(call, draft, obj("Configuration", label(refused)));
        }
        JsonArray table = new JsonArray();
        table.add(figures(amount, period, rateType(request), flag(request, "SalaryReceivedByBT"), true));
        table.add(figures(amount, period, rateType(request), flag(request, "SalaryReceivedByBT"), false));
        draft.add("Simulation", table);
        return holder(call, draft, null);
    }

    /** POST configure {Amount, Period, Currency, InterestRateTaxe, SalaryReceivedByBT, WantLiveUnemploymentInsurance}: the loan asked for. */
    private JsonObject configure(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, CONFIGURE);
        if (draft == null) {
            return noRequest();
        }
        String refused = outOfLimits(amount(request, "Amount"), request.get("Period").getAsInt());
        if (refused != null) {
            return holder(call, draft, obj("Configuration", label(refused)));
        }
        JsonObject c = section(draft, "Configuration");
        for (String name : new String[]{"Amount", "Period", "SalaryReceivedByBT", "WantLiveUnemploymentInsurance"}) {
            c.add(name, request.get(name));
        }
        c.addProperty("Currency", str(config, "Currency"));
        c.addProperty("InterestRateTaxe", rateType(request));
        moveTo(draft, flag(request, "WantLiveUnemploymentInsurance") ? INSURANCE : CUSTOMER, 1);
        return holder(call, draft, null);
    }

    // ---- insurance, customer data, declarations ----

    /** POST insurance {three answers, AgreeAndAcceptInsuranceConditions}: the insurance needs a Yes to all. */
    private JsonObject insurance(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, INSURANCE);
        if (draft == null) {
            return noRequest();
        }
        String[] answers = {"NeedExtraBudgetIfNotWorking", "CanSupportCostDuringInsurancePeriod", "NeedExtraBudgetIfDeath", "AgreeAndAcceptInsuranceConditions"};
        for (String name : answers) {
            if (!flag(request, name)) {
                return holder(call, draft, obj("Insurance", label("Insurance_Refused")));
            }
        }
        for (String name : answers) {
            section(draft, "Insurance").add(name, request.get(name));
        }
        moveTo(draft, CUSTOMER, 1);
        return holder(call, draft, null);
    }

    /** Whether the value is one of the options of the list. */
    private boolean option(String list, JsonObject request, String name) {
        return str(request, name) != null && config.getAsJsonObject(list).has(str(request, name));
    }

    /** POST customer {...}: one sub-step of the customer's data (general, education and work, income), kept on the request. */
    private JsonObject customer(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, CUSTOMER);
        if (draft == null) {
            return noRequest();
        }
        int subStep = draft.get("SubStep").getAsInt();
        boolean valid;
        if (subStep == 1) {
            valid = option("MaritalStatuses", request, "MaritalStatus") && option("CurrentlyLivingOptions", request, "CurrentlyLivingOption")
                    && (!"MS002".equals(str(request, "MaritalStatus")) || request.has("MarriedData"))
                    && (!"RS002".equals(str(request, "CurrentlyLivingOption")) || request.has("Rent"));
        } else if (subStep == 2) {
            valid = option("LastEducationalLevelGraduatedItems", request, "LastEducationalLevelGraduated") && option("IWorkAsAItems", request, "IWorkAsA")
                    && option("InAPositionOfItems", request, "InAPositionOf") && str(request, "CurrentEmploymentDate") != null;
            if (valid && flag(request, "CompanyAdministrator")) {
                return holder(call, draft, obj("CustomerData", label("YourData_NoOffer")));
            }
        } else {
            int day = request.has("PayDay") && !request.get("PayDay").isJsonNull() ? request.get("PayDay").getAsInt() : 0;
            valid = amount(request, "MonthlySalary").signum() > 0 && day >= 1 && day <= 31;
        }
        if (!valid) {
            return holder(call, draft, obj("CustomerData", label("YourData_Refused")));
        }
        JsonObject data = section(draft, "CustomerData");
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        if (subStep < 3) {
            moveTo(draft, CUSTOMER, subStep + 1);
        } else {
            moveTo(draft, DECLARATIONS, 1);
        }
        return holder(call, draft, null);
    }

    /** POST declarations {AcceptedDeclarations}: the customer's word that the data is true; the bank then works out its offer. */
    private JsonObject declarations(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, DECLARATIONS);
        if (draft == null) {
            return noRequest();
        }
        if (!flag(request, "AcceptedDeclarations")) {
            return holder(call, draft, obj("Declarations", label("Declaration_Missing")));
        }
        section(draft, "Declarations").addProperty("Confirm", true);
        moveTo(draft, OFFER, 1);
        return holder(call, draft, null);
    }

    // ---- offer and signature ----

    /**
     * POST offer: the loan asked for when its payment (with the insurance premium) fits the share of
     * the net income less what the customer pays to others; else the largest amount (in hundreds)
     * that fits, at least the product's smallest; else no offer.
     */
    private JsonObject offer(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, OFFER);
        if (draft == null) {
            return noRequest();
        }
        JsonObject c = section(draft, "Configuration");
        JsonObject data = section(draft, "CustomerData");
        BigDecimal asked = amount(c, "Amount");
        int period = c.get("Period").getAsInt();
        int rateType = c.get("InterestRateTaxe").getAsInt();
        boolean insured = flag(c, "WantLiveUnemploymentInsurance");
        double room = amount(data, "MonthlySalary").subtract(amount(data, "MonthlyFiscalObligations")).subtract(amount(data, "ChildSupportAllowance"))
                .multiply(amount(config, "DebtRatio")).doubleValue();
        double rate = rate(rateType, period, flag(c, "SalaryReceivedByBT")).doubleValue() / 1200;
        double perUnit = rate / (1 - Math.pow(1 + rate, -period)) + (insured ? amount(product, "InsurancePercent").doubleValue() / 100 : 0);
        BigDecimal affordable = BigDecimal.valueOf(Math.floor(room / perUnit / 100) * 100);
        BigDecimal lent = asked.min(affordable);
        int answer = lent.compareTo(asked) == 0 ? ACCEPTED : lent.compareTo(amount(product, "MinLeiAmount")) >= 0 ? COUNTER_OFFER : NO_OFFER;
        draft.addProperty("OfferResponse", answer);
        if (answer != NO_OFFER) {
            JsonObject f = figures(lent, period, rateType, flag(c, "SalaryReceivedByBT"), insured);
            int payDay = data.get("PayDay").getAsInt();
            LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(Math.min(payDay, 28));
            draft.add("Offer", obj("LoanType", str(product, "LoanType"), "Amount", lent, "Currency", str(config, "Currency"), "Period", period,
                    "MonthlyPayment", f.get("MonthlyPayment"), "DAE", f.get("DAE"), "InterestRate", f.get("Interest"),
                    "AnalysisCommission", f.get("AnalysisCommission"), "RateRNPM", f.get("RateRNPM"),
                    "InsurancePremium", f.get("InsurancePremium"), "TotalPayment", f.get("TotalPayment"),
                    "FirstPayDay", first.atStartOfDay().format(SERVER)));
        } else {
            draft.add("Offer", new JsonObject());
        }
        return holder(call, draft, null);
    }

    /** POST confirm: the customer accepts the offer and goes on to sign. */
    private JsonObject confirmOffer(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, OFFER);
        if (draft == null || !draft.has("OfferResponse") || draft.get("OfferResponse").getAsInt() < ACCEPTED) {
            return error("BTSC:72", "There is no offer to accept.");
        }
        moveTo(draft, SIGN, 1);
        return holder(call, draft, null);
    }

    /** POST newFirstPayDateHolder?firstPayDate: the first payment on the day the bank proposed. */
    private JsonObject firstPayDay(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = draft(call);
        if (draft == null || !draft.has("Offer")) {
            return noRequest();
        }
        draft.getAsJsonObject("Offer").addProperty("FirstPayDay", BankApi.text(request, "firstPayDate", str(draft.getAsJsonObject("Offer"), "FirstPayDay")));
        moveTo(draft, SIGN, 1);
        return holder(call, draft, null);
    }

    private static final String[][] RESULT_ROWS = {{"SignResult_AmountRequested", "Amount"}, {"SignResult_Period", "Period"},
            {"SignResult_MonthlyPayment", "Monthly payment"}, {"SignResult_DAE", "APR"}, {"SignResult_FixedInterest", "Interest rate"},
            {"SignResult_AnalisysCommission", "Analysis fee"}, {"SignResult_RNPMRate", "Reference index (IRCC)"},
            {"SignResult_InsurancePremium", "Insurance premium"}, {"SignResult_TotalPayment", "Total to pay"},
            {"SignResult_DateOfFirstPayment", "First payment"}};

    /** The sign answer for a signed request of the customer's LoanRequests. */
    private JsonObject signResult(JsonObject entry) {
        JsonArray items = new JsonArray();
        for (String[] row : RESULT_ROWS) {
            items.add(obj("Value", "[LOAN_REQUEST:" + row[0] + "]", "Display", row[1]));
        }
        JsonObject loan = obj("LoanType", str(entry, "Product"), "AmountRequested", amount(entry, "Amount"), "Period", entry.get("Period"),
                "MonthlyPayment", amount(entry, "MonthlyPayment"), "DAE", amount(entry, "DAE"), "FixedInterest", amount(entry, "InterestRate"),
                "AnalysisCommission", amount(entry, "AnalysisCommission"), "RNPMRate", amount(entry, "RateRNPM"),
                "InsurancePremium", amount(entry, "InsurancePremium"), "TotalPayment", amount(entry, "TotalPayment"),
                "Currency", str(entry, "Currency"), "FirstPayDay", str(entry, "FirstPayDay"));
        return ok(obj("TransactionID", str(entry, "Id"), "TransactionDate", str(entry, "Created"), "Success", true, "Completed", true, "Requeued", false,
                "Message", config.getAsJsonObject("Labels").get("SignedRequest").getAsString(), "InterestRateTaxe", entry.get("InterestRateTaxe"),
                "RequestNewLoanResult", loan, "Items", items, "CountGetSignRequest", 3, "TimerBeforeGetSignRequest", 1000,
                "UmbracoContent", "<p>Request " + str(entry, "Id") + " waits for the bank's analysis.</p>"));
    }

    /** POST sign (with the PIN's credential headers): the request is signed and joins the customer's loan requests. */
    private JsonObject sign(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = atStep(call, SIGN);
        if (draft == null) {
            return noRequest();
        }
        JsonObject refusal = api.signing.refusal(call, TRX);
        if (refusal != null) {
            return refusal;
        }
        JsonObject offer = draft.getAsJsonObject("Offer");
        JsonObject entry = obj("Id", str(draft, "Id"), "Status", "REQUESTED", "Product", str(offer, "LoanType"),
                "Amount", amount(offer, "Amount").setScale(2, RoundingMode.HALF_UP).toPlainString(), "Period", offer.get("Period"), "Currency", str(offer, "Currency"),
                "Created", LocalDateTime.now().format(SERVER), "InterestRateTaxe", section(draft, "Configuration").get("InterestRateTaxe"));
        for (String name : new String[]{"MonthlyPayment", "DAE", "InterestRate", "AnalysisCommission", "RateRNPM", "InsurancePremium", "TotalPayment"}) {
            entry.addProperty(name, amount(offer, name).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        entry.addProperty("FirstPayDay", str(offer, "FirstPayDay"));
        entry.addProperty("IdACJ", 1000 + array(customerOf(call), "LoanRequests").size() + 1);
        JsonObject customer = customerOf(call);
        if (!customer.has("LoanRequests")) {
            customer.add("LoanRequests", new JsonArray());
        }
        customer.getAsJsonArray("LoanRequests").add(entry);
        customer.remove("LoanRequestDraft");
        return signResult(entry);
    }

    /** POST getsign: the answer to the customer's latest signed request. */
    private JsonObject getSign(StubBankServer.Call call, JsonObject request) {
        JsonArray requests = array(customerOf(call), "LoanRequests");
        for (int i = requests.size() - 1; i >= 0; i--) {
            if ("REQUESTED".equals(str(requests.get(i).getAsJsonObject(), "Status"))) {
                return signResult(requests.get(i).getAsJsonObject());
            }
        }
        return noRequest();
    }

    /** POST back: the step before (the sub-step before within the customer's data; past the insurance when none was asked). */
    private JsonObject back(StubBankServer.Call call, JsonObject request) {
        JsonObject draft = draft(call);
        int step = step(draft);
        if (step <= DATA || step >= OFFER) {
            return error("BTSC:73", "This step cannot go back.");
        }
        int subStep = draft.get("SubStep").getAsInt();
        if (step == CUSTOMER && subStep > 1) {
            moveTo(draft, CUSTOMER, subStep - 1);
        } else if (step == CUSTOMER && !flag(section(draft, "Configuration"), "WantLiveUnemploymentInsurance")) {
            moveTo(draft, CONFIGURE, 1);
        } else {
            moveTo(draft, step - 1, step - 1 == CUSTOMER ? 3 : 1);
        }
        return holder(call, draft, null);
    }
}
