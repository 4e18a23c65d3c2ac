// Stub bank server: payments to an IBAN (another bank in the country, the State Treasury, an
// account of this bank, SEPA, non-SEPA, instant) with what their form looks up on the way (the
// account behind an IBAN, the beneficiary bank by IBAN and BIC, countries, fee types, limits, fees,
// processing dates), and the customer's saved beneficiaries. The bank's tables are the seed's
// Payments; each customer's beneficiaries are their Beneficiaries. A payment is confirmed through
// SigningApi, takes the amount and its fee from the source account, credits an account of this
// bank, and is kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;
import java.util.Locale;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.BankApi.text;
import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class PaymentsApi {

    /** The payment's transaction id (the app's PAYMENTS). */
    private static final int PAYMENT = 1000023;
    private static final String INSTANT = "InstantPayment";
    private static final String SEPA = "ForeignCurrencyTransferSepa";

    private final BankApi api;

    PaymentsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::limits, "api/custom/payments/EMSLimits");
        api.privateRoute(this::accountInfo, "api/custom/account/GetBtAccountInfoFromIban");
        api.privateRoute(this::isUtilityIban, "api/custom/payments/IsUtilityPaymentIban");
        api.privateRoute(this::canBeCredited, "api/custom/payments/AccountCanBeCredited");
        api.privateRoute(this::sepaDetails, "api/custom/payments/GetSepaDetails");
        api.privateRoute(this::bicDetails, "api/custom/payments/GetBicDetails");
        api.privateRoute(this::bankStatus, "api/custom/payments/CheckRomanianBankStatus");
        api.privateRoute(this::countryIbanInfo, "api/custom/payments/GetCountryIbanInfo");
        api.privateRoute(this::feeTypes, "api/custom/payments/FeeType");
        api.privateRoute(this::countries, "api/custom/payments/GetCountries");
        api.privateRoute(this::shortName, "api/custom/account/GetBtBeneficiaryShortName");
        api.privateRoute(this::beneficiaries, "api/Beneficiaries/GetBeneficiaries");
        api.privateRoute(this::manageBeneficiary, "api/Beneficiaries/ManageBeneficiary");
        api.privateRoute(this::deleteBeneficiary, "api/Beneficiaries/DeleteBeneficiary");
        api.privateRoute(this::fee, "api/custom/payments/GetPCFees", "api/custom/payments/GetSepaFees",
                "api/custom/payments/GetFTFees", "api/custom/payments/GetInstantFees");
        api.privateRoute(this::transactionDate, "api/custom/payments/GetTransactionDate");
        api.privateRoute(this::pay, "api/custom/payments/PCPayment", "api/custom/payments/SepaPayment",
                "api/custom/payments/FTPayment", "api/custom/payments/InstantPayment");
    }

    private JsonObject tables() {
        return api.bank.catalog.getAsJsonObject("Payments");
    }

    private static JsonObject items(JsonArray items) {
        return ok(obj("Items", items, "TotalCount", items.size(), "Success", true, "Message", ""));
    }

    private static JsonObject one(JsonObject item) {
        JsonArray items = new JsonArray();
        items.add(item);
        return items(items);
    }

    // ---- IBANs and banks ----

    /** The IBAN in capitals without spaces, or null when its form or check digits (mod 97) are wrong. */
    private JsonObject countryOf(String iban) {
        for (JsonElement e : array(tables(), "Countries")) {
            if (iban.startsWith(str(e.getAsJsonObject(), "Iso"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String validIban(String text) {
        String iban = text == null ? "" : text.replace(" ", "").toUpperCase(Locale.ROOT);
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{8,30}")) {
            return null;
        }
        JsonObject country = countryOf(iban);
        if (country != null && country.get("IbanLength").getAsInt() > 0 && country.get("IbanLength").getAsInt() != iban.length()) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            digits.append(Character.digit(c, 36));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1 ? iban : null;
    }

    private static JsonObject invalidIban(String iban) {
        return error("BTPY:1", "The IBAN " + (iban == null ? "" : iban) + " is not valid: check it and enter it again.");
    }

    /** The bank whose IBANs carry this country and bank code, or null. */
    private JsonObject bankOf(String iban) {
        for (JsonElement e : array(tables(), "Banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (iban.startsWith(str(bank, "Country")) && iban.substring(4, 8).equals(str(bank, "Code"))) {
                return bank;
            }
        }
        return null;
    }

    private JsonObject bankByBic(String bic) {
        String code = bic == null ? "" : bic.trim().toUpperCase(Locale.ROOT);
        for (JsonElement e : array(tables(), "Banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (code.length() >= 8 && str(bank, "Bic").startsWith(code.substring(0, 8))) {
                return bank;
            }
        }
        return null;
    }

    private static boolean flag(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).getAsBoolean();
    }

    /** An account of this bank (any customer's) behind the IBAN, with its owner; null when none. */
    private JsonObject[] accountOf(String iban) {
        return iban == null || !flag(bankOf(iban), "Own") ? null : api.bank.accountByIban(iban);
    }

    private JsonObject treasuryAccount(String iban) {
        for (JsonElement e : array(tables(), "Treasury")) {
            if (str(e.getAsJsonObject(), "Iban").equals(iban)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET EMSLimits: the payment limits and field lengths, as {Key, Value, NumericValue} each. */
    private JsonObject limits(StubBankServer.Call call, JsonObject request) {
        JsonArray result = new JsonArray();
        for (String key : tables().getAsJsonObject("Limits").keySet()) {
            String value = str(tables().getAsJsonObject("Limits"), key);
            result.add(obj("Key", key, "Value", value, "NumericValue", new BigDecimal(value)));
        }
        return ok(result);
    }

    /**
     * POST GetBtAccountInfoFromIban {Iban, SourceAccountNumber}: the account of this bank behind
     * the IBAN (the customer's own, when no source is given); an empty result for another bank's.
     */
    private JsonObject accountInfo(StubBankServer.Call call, JsonObject request) {
        String iban = validIban(str(request, "Iban"));
        if (iban == null) {
            return invalidIban(str(request, "Iban"));
        }
        boolean source = text(request, "SourceAccountNumber", "").isEmpty();
        JsonObject[] found = accountOf(iban);
        if (source && (found == null || SigningApi.ownAccount(customerOf(call), contractOf(call), iban) == null)) {
            return error("BTPY:2", "This account is not among your products.");
        }
        if (found == null && flag(bankOf(iban), "Own")) {
            return error("BTPY:3", "There is no account with the IBAN " + iban + " at our bank.");
        }
        if (found == null) {
            return ok(obj("Success", true, "Message", ""));
        }
        JsonObject account = found[1];
        return ok(obj("Success", true, "Message", "", "CustomerNumber", str(found[0], "CustomerNumber"),
                "BranchCode", str(found[0], "BranchId"), "ShortAccountNumber", str(account, "Number"),
                "AccountType", str(account, "ProductCode"), "Currency", str(account, "Currency"), "SubAccount", "00",
                "IsBtItalyAccount", false, "IsOpen", true));
    }

    /** POST IsUtilityPaymentIban {Iban}: whether a utility supplier (seed UtilitySuppliers) takes bill payments into it. */
    private JsonObject isUtilityIban(StubBankServer.Call call, JsonObject request) {
        String iban = text(request, "Iban", "").replace(" ", "").toUpperCase(Locale.ROOT);
        boolean utility = false;
        for (JsonElement e : array(api.bank.catalog, "UtilitySuppliers")) {
            utility |= iban.equals(str(e.getAsJsonObject(), "IbanAccountNumber"));
        }
        return one(obj("IsUtilityPaymentIban", utility));
    }

    private boolean creditable(String accountType) {
        boolean can = false;
        for (JsonElement e : array(tables(), "CreditableAccountTypes")) {
            can |= e.getAsString().equals(accountType);
        }
        return can;
    }

    /** POST AccountCanBeCredited {AccountType}: whether a payment may go into an account of that type. */
    private JsonObject canBeCredited(StubBankServer.Call call, JsonObject request) {
        return one(obj("CanBeCredited", creditable(str(request, "AccountType"))));
    }

    /**
     * POST GetSepaDetails {DestinationIban, SourceBranchCode}: the beneficiary bank and how a
     * payment reaches it (SEPA credit transfer, instant in RON or EUR); none for a bank not known.
     */
    private JsonObject sepaDetails(StubBankServer.Call call, JsonObject request) {
        String iban = validIban(str(request, "DestinationIban"));
        if (iban == null) {
            return invalidIban(str(request, "DestinationIban"));
        }
        JsonObject bank = bankOf(iban);
        if (bank == null) {
            return items(new JsonArray());
        }
        boolean sepa = flag(bank, "Sepa");
        boolean instantRon = flag(bank, "InstantRon");
        boolean instantEur = flag(bank, "InstantEur");
        return one(obj("Bic", str(bank, "Bic"), "BicCode", str(bank, "Bic"), "SwiftCode", str(bank, "Bic"),
                "BankName", str(bank, "Name"), "BankCode", str(bank, "Code"), "BankCountryCode", str(bank, "Country"),
                "IbanCountryCode", iban.substring(0, 2), "Description", str(bank, "Name"),
                "ProductCode", sepa ? "SCT" : null, "ProductCategory", sepa ? "SEPA" : null, "IsSepa", sepa,
                "Network", instantRon ? "SCTINST" : null, "Category", instantRon ? "INST" : null, "Product", instantRon ? "INSTRON" : null,
                "NetworkTips", instantEur ? "INSTEUR" : null, "CategoryTips", instantEur ? "INST" : null,
                "ProductTips", instantEur ? "INSTEUR" : null, "BankNameTips", instantEur ? str(bank, "Name") : null,
                "IsInstantRON", instantRon, "IsInstantEUR", instantEur, "IsBTAccount", flag(bank, "Own"),
                "IsTreasuryAccount", "TREZ".equals(str(bank, "Code")), "IsSupplierIBAN", false, "IsVictoriaBank", false, "IsTarget", sepa));
    }

    /** POST GetBicDetails {BicCode}: the bank with that SWIFT code; an unknown code is refused. */
    private JsonObject bicDetails(StubBankServer.Call call, JsonObject request) {
        JsonObject bank = bankByBic(str(request, "BicCode"));
        if (bank == null) {
            return error("BTPY:4", "The SWIFT code " + text(request, "BicCode", "") + " is not known.");
        }
        return one(obj("BicCode", str(bank, "Bic"), "BankName", str(bank, "Name"), "BankAddress1", str(bank, "Address"),
                "BankAddress2", "", "BankAddress3", str(bank, "City"), "CountryCode", str(bank, "Country")));
    }

    /** POST CheckRomanianBankStatus {BicCode}: whether the bank still takes payments. */
    private JsonObject bankStatus(StubBankServer.Call call, JsonObject request) {
        JsonObject bank = bankByBic(str(request, "BicCode"));
        if (bank == null) {
            return error("BTPY:4", "The SWIFT code " + text(request, "BicCode", "") + " is not known.");
        }
        return one(obj("IsActive", flag(bank, "Active")));
    }

    /** POST GetCountryIbanInfo {CountryCode}: the length of the country's IBANs; none where it has none. */
    private JsonObject countryIbanInfo(StubBankServer.Call call, JsonObject request) {
        for (JsonElement e : array(tables(), "Countries")) {
            JsonObject country = e.getAsJsonObject();
            if (str(country, "Iso").equalsIgnoreCase(text(request, "CountryCode", "")) && country.get("IbanLength").getAsInt() > 0) {
                return one(obj("IbanLength", country.get("IbanLength").getAsInt(), "CountryCode", str(country, "Iso")));
            }
        }
        return items(new JsonArray());
    }

    private boolean sepaCountry(String iso) {
        for (JsonElement e : array(tables(), "Countries")) {
            if (str(e.getAsJsonObject(), "Iso").equalsIgnoreCase(iso)) {
                return flag(e.getAsJsonObject(), "Sepa");
            }
        }
        return false;
    }

    /** POST FeeType {Country, Currency}: who bears the fees; in euro within SEPA, shared only. */
    private JsonObject feeTypes(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        boolean sepa = "EUR".equalsIgnoreCase(str(request, "Currency")) && sepaCountry(str(request, "Country"));
        for (String type : sepa ? new String[]{"SHA"} : new String[]{"BEN", "SHA", "OUR"}) {
            items.add(obj("FeeType", type));
        }
        return items(items);
    }

    /** POST GetCountries {CountryIso}: the countries payments go to, or the one asked for. */
    private JsonObject countries(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement e : array(tables(), "Countries")) {
            JsonObject country = e.getAsJsonObject();
            if (text(request, "CountryIso", str(country, "Iso")).equalsIgnoreCase(str(country, "Iso"))) {
                items.add(obj("Name", str(country, "Name"), "IsoCode", str(country, "Iso")));
            }
        }
        return items(items);
    }

    /**
     * POST GetBtBeneficiaryShortName {Iban, BeneficiaryIsBTAccount, ...}: for an account of this
     * bank, its holder's name as the bank may show it (first name and initials).
     */
    private JsonObject shortName(StubBankServer.Call call, JsonObject request) {
        String iban = validIban(str(request, "Iban"));
        JsonObject[] found = iban == null ? null : accountOf(iban);
        if (found == null) {
            return ok(obj("HasError", false, "ShowAbbrName", false));
        }
        StringBuilder name = new StringBuilder();
        for (String word : str(found[0], "ShortName").split(" ")) {
            name.append(name.length() == 0 ? word : " " + word.charAt(0) + ".");
        }
        return ok(obj("HasError", false, "ShowAbbrName", true, "BeneficiaryShortName", name.toString()));
    }

    // ---- saved beneficiaries ----

    /** POST GetBeneficiaries {Alias: the customer id}: the customer's saved beneficiaries. */
    private JsonObject beneficiaries(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement e : array(customerOf(call), "Beneficiaries")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("CustomerID", str(BankApi.profileOf(call), "CustomerId"));
            items.add(b);
        }
        return items(items);
    }

    private static JsonObject beneficiary(JsonObject customer, long id) {
        for (JsonElement e : array(customer, "Beneficiaries")) {
            if (e.getAsJsonObject().get("BeneficiaryID").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * POST ManageBeneficiary {BeneficiaryID, Alias, SaveBeneficiary, BeneficiaryName, Iban, ...},
     * sent with every payment: with SaveBeneficiary true, saves the beneficiary under the alias
     * (the one with that id, else a new one); an alias another beneficiary has is refused.
     */
    private JsonObject manageBeneficiary(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        long id = request.has("BeneficiaryID") ? request.get("BeneficiaryID").getAsLong() : 0;
        if (!flag(request, "SaveBeneficiary")) {
            return ok(obj("BeneficiaryID", id, "Success", true, "Message", ""));
        }
        String alias = text(request, "Alias", "").trim();
        String iban = validIban(str(request, "Iban"));
        if (iban == null) {
            return invalidIban(str(request, "Iban"));
        }
        JsonArray saved = array(customer, "Beneficiaries");
        long next = 1;
        for (JsonElement e : saved) {
            JsonObject b = e.getAsJsonObject();
            next = Math.max(next, b.get("BeneficiaryID").getAsLong() + 1);
            if (alias.equalsIgnoreCase(str(b, "Alias")) && b.get("BeneficiaryID").getAsLong() != id) {
                return ok(obj("BeneficiaryID", id, "Success", false, "ErrorCode", "BTBN:1",
                        "Message", "You have a beneficiary named " + str(b, "Alias") + " already."));
            }
        }
        JsonObject b = beneficiary(customer, id);
        if (b == null) {
            b = obj("BeneficiaryID", next);
            saved.add(b);
            customer.add("Beneficiaries", saved);
        }
        for (String field : new String[]{"BeneficiaryName", "Currency", "BanksCountry", "SWIFTCode", "BeneficiaryBankName",
                "RoutingTransit", "BeneficiaryAddress", "BeneficiaryCountry", "FiscalCode"}) {
            b.add(field, request.get(field));
        }
        b.addProperty("Alias", alias);
        b.addProperty("Iban", iban);
        b.addProperty("Active", true);
        return ok(obj("BeneficiaryID", b.get("BeneficiaryID").getAsLong(), "Success", true, "Message", ""));
    }

    /** POST DeleteBeneficiary {BeneficiaryID}: removes it from the saved beneficiaries. */
    private JsonObject deleteBeneficiary(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject b = beneficiary(customer, request.has("BeneficiaryID") ? request.get("BeneficiaryID").getAsLong() : 0);
        if (b == null) {
            return error("BTBN:2", "This beneficiary is not among your saved beneficiaries.");
        }
        array(customer, "Beneficiaries").remove(b);
        JsonArray items = new JsonArray();
        items.add(obj("EntityId", str(b, "BeneficiaryID"), "Value", "true", "Description", str(b, "Alias")));
        return ok(obj("Items", items, "Message", ""));
    }

    // ---- fees, dates and the payment ----

    /** The payment's type as the bank prices it: the request's, or instant for the instant routes. */
    private static String typeOf(StubBankServer.Call call, JsonObject request) {
        return call.path.toLowerCase(Locale.ROOT).contains("instant") ? INSTANT : text(request, "PaymentType", "");
    }

    /** The fee of a payment of this type and amount, in the source's currency; null for a type the bank does not offer. */
    private BigDecimal feeOf(String type, BigDecimal amount, String chargeBy) {
        JsonObject rule = tables().getAsJsonObject("Fees").getAsJsonObject(type);
        if (rule == null) {
            return null;
        }
        BigDecimal fee = amount(rule, "Fixed").add(amount.multiply(amount(rule, "Percent")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        fee = fee.max(amount(rule, "Minimum"));
        // Who bears the fees, as the request's one-letter code: U shared, B beneficiary, O the payer.
        if ("O".equals(chargeBy)) {
            fee = fee.add(amount(rule, "Our"));
        }
        return fee.setScale(2, RoundingMode.HALF_UP);
    }

    /** Whether the session works for a company (its limits differ). */
    private static boolean corporate(StubBankServer.Call call) {
        return BankApi.profileOf(call).get("ProfileTypeId").getAsInt() == 2;
    }

    /** The payment's source: the customer's account by its short number under this contract, or null. */
    private static JsonObject source(StubBankServer.Call call, JsonObject request) {
        return SigningApi.ownAccount(customerOf(call), contractOf(call), text(request, "SourceShortAccount", "-"));
    }

    /**
     * The bank's refusal of the payment (source, amount, currency, beneficiary IBAN and account,
     * the reach and limit of its type), or null.
     */
    private JsonObject refusal(JsonObject source, String type, JsonObject request, boolean corporate) {
        if (source == null) {
            return error("BTPY:10", "Choose one of your accounts to pay from.");
        }
        String currency = str(source, "Currency");
        if (amount(request, "Amount").signum() <= 0) {
            return error("BTPY:11", "Enter an amount above zero.");
        }
        if (!currency.equals(text(request, "Currency", currency))) {
            return error("BTPY:12", "The amount must be in the account's currency, " + currency + ".");
        }
        String iban = validIban(str(request, "DestAccountIban"));
        if (iban == null) {
            return invalidIban(str(request, "DestAccountIban"));
        }
        JsonObject bank = bankOf(iban);
        JsonObject[] destination = accountOf(iban);
        if (flag(bank, "Own") && (destination == null || !currency.equals(str(destination[1], "Currency")))) {
            return error("BTPY:13", "The beneficiary's account at our bank is not in " + currency + ".");
        }
        if (destination != null && !creditable(str(destination[1], "ProductCode"))) {
            return error("BTPY:22", "Payments cannot go into the beneficiary's account " + iban + ".");
        }
        if ("TREZ".equals(str(bank, "Code")) && (treasuryAccount(iban) == null || text(request, "FiscalCode", "").isEmpty())) {
            return error("BTPY:14", "The State Treasury has no account " + iban + " for this fiscal code.");
        }
        if (bank != null && !flag(bank, "Active")) {
            return error("BTPY:15", str(bank, "Name") + " no longer takes payments.");
        }
        if (INSTANT.equals(type) && !flag(bank, "EUR".equals(currency) ? "InstantEur" : "InstantRon")) {
            return error("BTPY:16", "The beneficiary's bank does not take instant payments in " + currency + ".");
        }
        BigDecimal limit = amount(tables().getAsJsonObject("Limits"), "InstantLimit" + ("EUR".equals(currency) ? "Eur" : "Ron")
                + (corporate ? "Corporate" : "Individual"));
        if (INSTANT.equals(type) && amount(request, "Amount").compareTo(limit) > 0) {
            return error("BTPY:23", "An instant payment can be of at most " + limit.toPlainString() + " " + currency + ".");
        }
        if (SEPA.equals(type) && (!"EUR".equals(currency) || !flag(bank, "Sepa"))) {
            return error("BTPY:17", "A SEPA payment goes in euro to a bank in the SEPA area.");
        }
        return null;
    }

    /** POST Get{PC,Sepa,FT,Instant}Fees {PaymentType, SourceShortAccount, Amount, Currency, DestAccountIban, ChargeByWho (U, B, O)}. */
    private JsonObject fee(StubBankServer.Call call, JsonObject request) {
        JsonObject source = source(call, request);
        String type = typeOf(call, request);
        JsonObject refusal = refusal(source, type, request, corporate(call));
        if (refusal != null) {
            return refusal;
        }
        BigDecimal fee = feeOf(type, amount(request, "Amount"), str(request, "ChargeByWho"));
        if (fee == null) {
            return error("BTPY:18", "This kind of payment is not offered.");
        }
        return one(obj("Amount", fee, "Currency", str(source, "Currency")));
    }

    /** The day the bank processes a payment of this type asked for on that day. */
    private LocalDate processingDay(String type, LocalDate asked) {
        LocalDate day = asked;
        String cutOff = str(tables().getAsJsonObject("CutOffs"), type);
        if (day.equals(LocalDate.now()) && cutOff != null && LocalTime.now().isAfter(LocalTime.parse(cutOff))) {
            day = day.plusDays(1);
        }
        day = workingDay(day);
        JsonObject settlement = tables().getAsJsonObject("SettlementDays");
        for (int i = settlement.has(type) ? settlement.get(type).getAsInt() : 0; i > 0; i--) {
            day = workingDay(day.plusDays(1));
        }
        return day;
    }

    private static LocalDate workingDay(LocalDate day) {
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    /** POST GetTransactionDate {TransactionDate, AccountType, PaymentType}: the day the bank processes it. */
    private JsonObject transactionDate(StubBankServer.Call call, JsonObject request) {
        LocalDate asked;
        try {
            asked = LocalDate.parse(text(request, "TransactionDate", "").substring(0, 10));
        } catch (RuntimeException malformed) {
            return error("BTPY:19", "Choose the date of the payment.");
        }
        LocalDate day = processingDay(text(request, "PaymentType", ""), asked);
        return one(obj("TransactionDate", day + "T00:00:00", "IsDifferent", !day.equals(asked)));
    }

    /**
     * POST PCPayment | SepaPayment | FTPayment | InstantPayment, confirmed with the credential
     * SigningApi asked for. Today: takes the amount and the fee from the source (refused beyond
     * its available balance) and credits the beneficiary's account when it is at this bank; on a
     * later date or recurring: kept for then, among the scheduled payments too. Either way it goes
     * into the customer's operations.
     */
    private JsonObject pay(StubBankServer.Call call, JsonObject request) {
        JsonObject source = source(call, request);
        String type = typeOf(call, request);
        JsonObject refusal = api.signing.refusal(call, PAYMENT);
        if (refusal == null) {
            refusal = refusal(source, type, request, corporate(call));
        }
        if (refusal != null) {
            return refusal;
        }
        BigDecimal amount = amount(request, "Amount");
        BigDecimal fee = feeOf(type, amount, str(request, "ChargeByWho"));
        if (fee == null) {
            return error("BTPY:18", "This kind of payment is not offered.");
        }
        String description = text(request, "Description", "").trim();
        String beneficiary = text(request, "BeneficiaryName", "").trim();
        if (description.isEmpty() || beneficiary.isEmpty()) {
            return error("BTPY:20", "Enter the beneficiary's name and the payment's description.");
        }
        String iban = validIban(str(request, "DestAccountIban"));
        String currency = str(source, "Currency");
        JsonObject schedule = request.has("Schedule") && request.get("Schedule").isJsonObject() ? request.getAsJsonObject("Schedule") : null;
        String start = schedule == null ? "" : text(schedule, "PermanentScheduleStartDate", "");
        boolean later = schedule != null && (schedule.has("Periodicity") && !schedule.get("Periodicity").isJsonNull()
                || start.length() >= 10 && LocalDate.parse(start.substring(0, 10)).isAfter(LocalDate.now()));
        String message;
        if (!later) {
            if (Bank.available(source).compareTo(amount.add(fee)) < 0) {
                return error("BTPY:21", "There are not enough funds in " + str(source, "Name") + " for the payment and its fee.");
            }
            source.addProperty("Balance", amount(source, "Balance").subtract(amount).subtract(fee).toPlainString());
            JsonObject[] destination = accountOf(iban);
            if (destination != null) {
                destination[1].addProperty("Balance", amount(destination[1], "Balance").add(amount).toPlainString());
            }
            message = "You paid " + amount.toPlainString() + " " + currency + " to " + beneficiary + ".";
        } else {
            message = "Your payment of " + amount.toPlainString() + " " + currency + " to " + beneficiary + " is scheduled.";
        }
        JsonObject customer = customerOf(call);
        JsonArray operations = array(customer, "Operations");
        String date = later ? text(schedule, "PermanentScheduleStartDate", BankApi.dateTime(new Date())) : BankApi.dateTime(new Date());
        JsonObject operation = obj("Id", "OP-" + str(customer, "CustomerNumber") + "-" + (operations.size() + 1),
                "Account", str(source, "Number"), "Date", date, "Description", description, "Amount", amount.negate().toPlainString(),
                "Currency", currency, "TransactionId", PAYMENT, "DestAccount", iban, "Beneficiary", beneficiary, "PaymentType", type,
                "Fee", fee.toPlainString(), "Status", later ? "Scheduled" : "Completed", "Schedule", schedule, "Details", details(source, request, iban, amount),
                "NotificationScheduledActive", later ? request.get("NotificationScheduledActive") : null);
        operations.add(operation);
        if (later) {
            ScheduledApi.keep(customer, operation);
        }
        if (!later && fee.signum() > 0) {
            operations.add(obj("Id", "OP-" + str(customer, "CustomerNumber") + "-" + (operations.size() + 1),
                    "Account", str(source, "Number"), "Date", date, "Description", "Fee: payment to " + beneficiary,
                    "Amount", fee.negate().toPlainString(), "Currency", currency, "Status", "Completed"));
        }
        customer.add("Operations", operations);
        JsonObject answer = ok(obj("TransactionId", str(operation, "Id"), "TransactionDate", BankApi.dateTime(new Date()),
                "Items", new JsonArray(), "Message", message, "Completed", true, "Requeued", false, "Success", true));
        answer.addProperty("OperationId", str(operation, "Id"));
        answer.addProperty("RefreshAccounts", !later);
        return answer;
    }

    /** The details the payment form reads back from a favourite: reference, beneficiary, IBAN, amount, account. */
    private static JsonArray details(JsonObject source, JsonObject request, String iban, BigDecimal amount) {
        JsonArray details = new JsonArray();
        details.add(obj("Id", 3, "Label", "Payment reference", "Value", text(request, "Description", "").trim()));
        details.add(obj("Id", 9, "Label", "Beneficiary", "Value", text(request, "BeneficiaryName", "").trim()));
        details.add(obj("Id", 11, "Label", "Beneficiary IBAN", "Value", iban));
        details.add(obj("Id", 5001, "Label", "Amount", "Value", amount.toPlainString()));
        details.add(obj("Id", 5002, "Label", "From account", "Value", str(source, "Number")));
        details.add(obj("Id", 5005, "Label", "Currency", "Value", str(source, "Currency")));
        return details;
    }
}
