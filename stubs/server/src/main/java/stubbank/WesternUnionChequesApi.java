// Stub bank server: money sent and received through the money-transfer partner (the seed's
// WesternUnion: the currencies it sends and pays out in, its countries with their payout currencies
// and, for some, states and cities, its fees and promotion codes, and the transfers waiting to be
// paid out, each by its transfer number, MTCN), and a company's cheques and promissory notes (the
// customer's ChequeNotes under the company's contract; its orders of cheque books kept in
// ChequeRequests). A send moves the amount and its fees out of the account and waits, under a new
// MTCN, for its receiver; a payout credits the account chosen, in its currency, once.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class WesternUnionChequesApi {

    private static final int SEND = 1000042;
    private static final int RECEIVE = 1000041;
    private static final int REQUEST_CHEQUES = 1000091;
    /** The partner's refusal of a transfer number, which the app shows on the MTCN field. */
    private static final String WRONG_MTCN = "U0186";

    private final BankApi api;

    WesternUnionChequesApi(BankApi api) {
        this.api = api;
        api.privateRoute((c, r) -> currencies("SendCurrencies"), "api/custom/WesternUnion/Send/GetCurrenciesEMS");
        api.privateRoute((c, r) -> currencies("ReceiveCurrencies"), "api/custom/WesternUnion/Receive/GetCurrenciesEMS");
        api.privateRoute(this::countries, "api/custom/WesternUnion/GetCountries");
        api.privateRoute(this::states, "api/custom/WesternUnion/GetStatesByCountry");
        api.privateRoute(this::payoutCurrencies, "api/custom/WesternUnion/GetCurrenciesByCountry");
        api.privateRoute(this::feeInquiry, "api/custom/WesternUnion/GetWUFeeInquiry");
        api.privateRoute(this::send, "api/custom/WesternUnion/WUTSend");
        api.privateRoute(this::lookup, "api/custom/WesternUnion/GetWUTransferLookup");
        api.privateRoute(this::receive, "api/custom/WesternUnion/WUTReceive");
        api.privateRoute(this::chequeNotes, "api/custom/cheques/GetChequeNotes");
        api.privateRoute(this::requestCheques, "api/custom/cheques/RequestChequeNotes");
    }

    private JsonObject partner() {
        return api.bank.catalog.getAsJsonObject("WesternUnion");
    }

    private static boolean listed(JsonObject o, String list, String value) {
        for (JsonElement e : array(o, list)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** GET .../GetCurrenciesEMS: Currencies [{Description}], those the partner sends from (or pays out in). */
    private JsonObject currencies(String list) {
        JsonArray items = new JsonArray();
        for (JsonElement c : array(partner(), list)) {
            items.add(obj("Description", c.getAsString()));
        }
        return ok(obj("Currencies", items));
    }

    private JsonObject country(String code) {
        for (JsonElement e : array(partner(), "Countries")) {
            if (str(e.getAsJsonObject(), "CountryCode").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** POST GetCountries {Currency}: [{CountryCode, CountryName}], for an account in a currency the partner serves. */
    private JsonObject countries(StubBankServer.Call call, JsonObject request) {
        String currency = BankApi.text(request, "Currency", "");
        if (!listed(partner(), "SendCurrencies", currency) && !listed(partner(), "ReceiveCurrencies", currency)) {
            return error("WU:1", "Western Union does not serve accounts in " + currency + ".");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(partner(), "Countries")) {
            list.add(obj("CountryCode", str(e.getAsJsonObject(), "CountryCode"), "CountryName", str(e.getAsJsonObject(), "CountryName")));
        }
        return ok(list);
    }

    /** POST GetStatesByCountry {DestinationCountryCode}: States [{StateCode, StateName}], Cities [{StateCode, CityName}]. */
    private JsonObject states(StubBankServer.Call call, JsonObject request) {
        JsonObject country = country(str(request, "DestinationCountryCode"));
        if (country == null || !country.has("States")) {
            return error("WU:2", "Western Union lists no states for this country.");
        }
        JsonArray states = new JsonArray();
        JsonArray cities = new JsonArray();
        for (JsonElement e : array(country, "States")) {
            JsonObject s = e.getAsJsonObject();
            states.add(obj("StateCode", str(s, "StateCode"), "StateName", str(s, "StateName")));
            for (JsonElement city : array(s, "Cities")) {
                cities.add(obj("StateCode", str(s, "StateCode"), "CityName", city.getAsString()));
            }
        }
        return ok(obj("States", states, "Cities", cities));
    }

    /** POST GetCurrenciesByCountry {BeneficaryCodeCountry, OriginatingCurrency}: the currencies paid out there. */
    private JsonObject payoutCurrencies(StubBankServer.Call call, JsonObject request) {
        JsonObject country = country(str(request, "BeneficaryCodeCountry"));
        if (country == null) {
            return error("WU:3", "Western Union does not send money to this country.");
        }
        return ok(array(country, "Currencies").deepCopy());
    }

    /** Units of one currency per unit of another, from the bank's mid rates (lei per unit). */
    private BigDecimal rate(String from, String to) {
        return lei(from).divide(lei(to), 4, RoundingMode.HALF_UP);
    }

    private BigDecimal lei(String currency) {
        for (JsonElement e : array(api.bank.catalog, "ExchangeRates")) {
            if (str(e.getAsJsonObject(), "Currency").equals(currency)) {
                return Bank.amount(e.getAsJsonObject(), "Mid");
            }
        }
        return BigDecimal.ONE;
    }

    /**
     * The fees of sending this principal to this country in this payout currency: {Rate, Payout,
     * Charges, MessageFee, Discount}, or the partner's refusal (Error).
     */
    private JsonObject fees(BigDecimal principal, String from, String countryCode, String to, String message, String promoCode) {
        JsonObject wu = partner();
        JsonObject country = country(countryCode);
        JsonObject fee = wu.getAsJsonObject("Fee");
        if (!listed(wu, "SendCurrencies", from)) {
            return obj("Error", error("WU:4", "Western Union does not send money from an account in " + from + "."));
        }
        if (country == null || !listed(country, "Currencies", to)) {
            return obj("Error", error("WU:3", "Western Union does not pay out in " + to + " in this country."));
        }
        BigDecimal max = Bank.amount(fee, "MaxAmount").multiply(rate("EUR", from)).setScale(2, RoundingMode.HALF_UP);
        if (principal.signum() <= 0 || principal.compareTo(max) > 0) {
            return obj("Error", error("WU:5", "Western Union sends between 0.01 and " + max.toPlainString() + " " + from + " at a time."));
        }
        JsonObject promotion = null;
        for (JsonElement p : array(wu, "Promotions")) {
            promotion = promoCode != null && str(p.getAsJsonObject(), "Code").equalsIgnoreCase(promoCode) ? p.getAsJsonObject() : promotion;
        }
        if (promoCode != null && !promoCode.isEmpty() && promotion == null) {
            return obj("Error", error("WU:6", "The promotion code " + promoCode + " is not valid."));
        }
        BigDecimal charges = principal.multiply(Bank.amount(fee, "Percent")).movePointLeft(2)
                .max(Bank.amount(fee, "Minimum").multiply(rate("EUR", from))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal messageFee = message == null || message.isEmpty() ? BigDecimal.ZERO
                : Bank.amount(fee, "MessageFee").multiply(rate("EUR", from)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal discount = promotion == null ? BigDecimal.ZERO
                : charges.multiply(Bank.amount(promotion, "Percent")).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        BigDecimal rate = rate(from, to);
        return obj("Rate", rate, "Payout", principal.multiply(rate).setScale(2, RoundingMode.HALF_UP),
                "Charges", charges, "MessageFee", messageFee, "Discount", discount);
    }

    /**
     * POST GetWUFeeInquiry {Principal, OriginatingCurrency, DestinationCountryCode,
     * DestinationCurrency, AddMessage, PromoCode, ...}: CurrentFx, ExpectedActualPayout, Charges,
     * MessageTolls, PromotionDiscountAmount.
     */
    private JsonObject feeInquiry(StubBankServer.Call call, JsonObject request) {
        JsonObject f = fees(Bank.amount(request, "Principal"), str(request, "OriginatingCurrency"), str(request, "DestinationCountryCode"),
                str(request, "DestinationCurrency"), str(request, "AddMessage"), str(request, "PromoCode"));
        if (f.has("Error")) {
            return f.getAsJsonObject("Error");
        }
        return ok(obj("CurrentFx", f.get("Rate"), "ExpectedActualPayout", f.get("Payout"), "Charges", f.get("Charges"),
                "MessageTolls", f.get("MessageFee"), "PromotionDiscountAmount", f.get("Discount")));
    }

    /**
     * POST WUTSend {SourceAccount, FirstName, LastName, BeneficiaryCodeCountry, OriginalCurrency,
     * DestinationCurrency, SendAmount, MessageBeneficiary, PromotionCode, ...}, signed: the fees
     * computed again, the amount with its fees taken from the account (refused beyond its available
     * balance); the transfer then waits for its receiver under a new MTCN.
     */
    private JsonObject send(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, SEND);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject account = SigningApi.ownAccount(customer, contractOf(call), str(request, "SourceAccount"));
        if (account == null) {
            return error("WU:7", "Send money from one of your accounts.");
        }
        String first = BankApi.text(request, "FirstName", "").trim();
        String last = BankApi.text(request, "LastName", "").trim();
        if (first.isEmpty() || last.isEmpty()) {
            return error("WU:8", "Enter the receiver's first and last name.");
        }
        String currency = str(account, "Currency");
        BigDecimal amount = Bank.amount(request, "SendAmount");
        JsonObject f = fees(amount, currency, str(request, "BeneficiaryCodeCountry"), str(request, "DestinationCurrency"),
                str(request, "MessageBeneficiary"), str(request, "PromotionCode"));
        if (f.has("Error")) {
            return f.getAsJsonObject("Error");
        }
        BigDecimal fee = Bank.amount(f, "Charges").add(Bank.amount(f, "MessageFee")).subtract(Bank.amount(f, "Discount"));
        BigDecimal total = amount.add(fee);
        if (Bank.available(account).compareTo(total) < 0) {
            return error("WU:9", "There are not enough funds in " + str(account, "Name") + " for " + total.toPlainString() + " " + currency + ".");
        }
        account.addProperty("Balance", Bank.amount(account, "Balance").subtract(total).toPlainString());
        JsonArray transfers = array(partner(), "Transfers");
        String mtcn = String.format("%010d", 3100000000L + 7919L * (transfers.size() + 1));
        String receiver = (first + " " + last).toUpperCase();
        transfers.add(obj("MTCN", mtcn, "Receiver", receiver, "SenderFirstName", str(customer, "Name").split(" ")[0],
                "SenderLastName", str(customer, "Name").substring(str(customer, "Name").indexOf(' ') + 1), "Country", "RO",
                "Amount", amount.toPlainString(), "Currency", currency, "Paid", false));
        partner().add("Transfers", transfers);
        String country = str(country(str(request, "BeneficiaryCodeCountry")), "CountryName");
        return TransfersApi.recorded(customer, obj("Account", str(account, "Number"), "Description", "Western Union to " + receiver,
                "Amount", total.negate().toPlainString(), "Currency", currency, "TransactionId", SEND), null,
                "You sent " + amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + currency + " to " + receiver + " in " + country + " (fees " + fee.toPlainString() + " " + currency
                        + "). The transfer number (MTCN) is " + mtcn + ".");
    }

    /** The transfer waiting for this customer under the MTCN, or null. */
    private JsonObject waiting(JsonObject customer, String mtcn) {
        for (JsonElement e : array(partner(), "Transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "MTCN").equals(mtcn) && str(t, "Receiver").equalsIgnoreCase(str(customer, "Name")) && !t.get("Paid").getAsBoolean()) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject wrongMtcn() {
        return error(WRONG_MTCN, "No transfer with this MTCN waits for you.");
    }

    /**
     * POST GetWUTransferLookup {MTCN, Amount (the amount sent), Country (the sender's), Currency
     * (the account's), AccountNumber, IBAN}: the sender, the amount sent and what the account gets.
     */
    private JsonObject lookup(StubBankServer.Call call, JsonObject request) {
        JsonObject t = waiting(customerOf(call), str(request, "MTCN"));
        if (t == null || !str(t, "Country").equals(str(request, "Country"))) {
            return wrongMtcn();
        }
        BigDecimal sent = Bank.amount(t, "Amount");
        BigDecimal expected;
        try {
            expected = new BigDecimal(BankApi.text(request, "Amount", "0"));
        } catch (NumberFormatException e) {
            expected = BigDecimal.ZERO;
        }
        if (sent.compareTo(expected) != 0) {
            return error("WU:10", "The amount is not the one the sender sent.");
        }
        return ok(obj("Sender", obj("FirstName", str(t, "SenderFirstName"), "LastName", str(t, "SenderLastName")),
                "OriginatingAmount", sent, "OriginatingCurrency", str(t, "Currency"),
                "ExpectedActualPayoutAmount", sent.multiply(rate(str(t, "Currency"), str(request, "Currency"))).setScale(2, RoundingMode.HALF_UP)));
    }

    /** POST WUTReceive {MTCN, AccountNumber, Iban, Currency, ...}, signed: the transfer paid out into the account, once. */
    private JsonObject receive(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, RECEIVE);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject t = waiting(customer, str(request, "MTCN"));
        if (t == null) {
            return wrongMtcn();
        }
        JsonObject account = SigningApi.ownAccount(customer, contractOf(call), str(request, "AccountNumber"));
        if (account == null || !listed(partner(), "ReceiveCurrencies", str(account, "Currency"))) {
            return error("WU:11", "Receive the money in one of your accounts, in a currency Western Union pays out in.");
        }
        String currency = str(account, "Currency");
        BigDecimal payout = Bank.amount(t, "Amount").multiply(rate(str(t, "Currency"), currency)).setScale(2, RoundingMode.HALF_UP);
        account.addProperty("Balance", Bank.amount(account, "Balance").add(payout).toPlainString());
        t.addProperty("Paid", true);
        String sender = str(t, "SenderFirstName") + " " + str(t, "SenderLastName");
        return TransfersApi.recorded(customer, obj("Account", str(account, "Number"), "Description", "Western Union from " + sender,
                "Amount", payout.toPlainString(), "Currency", currency, "TransactionId", RECEIVE), null,
                "You received " + payout.toPlainString() + " " + currency + " from " + sender + " into " + str(account, "Name") + ".");
    }

    // ---- cheques and promissory notes ----

    private static LocalDateTime dateTime(String text) {
        try {
            return text == null ? null : LocalDateTime.parse(text.length() > 19 ? text.substring(0, 19) : text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The channel types an operation filter takes: p payment, s settlement, sr rejected (payment or settlement). */
    private static boolean ofOperation(String operation, String channel) {
        switch (operation == null ? "all" : operation) {
            case "p":
                return channel.equals("0");
            case "s":
                return channel.equals("1");
            case "sr":
                return channel.equals("2") || channel.equals("3");
            default:
                return true;
        }
    }

    /**
     * POST GetChequeNotes {OperationType, DocumentType, DateFrom, DateTo}: the company's cheques
     * and notes (the seed's ChequeNotes of the contract, dated DaysAgo at Time) in that period,
     * newest first, of that operation and instrument ("all" for any).
     */
    private JsonObject chequeNotes(StubBankServer.Call call, JsonObject request) {
        LocalDateTime from = dateTime(str(request, "DateFrom"));
        LocalDateTime to = dateTime(str(request, "DateTo"));
        if (from == null || to == null || from.isAfter(to)) {
            return error("CHQ:1", "Choose a period: a start date and an end date after it.");
        }
        String document = BankApi.text(request, "DocumentType", "all");
        JsonArray list = new JsonArray();
        for (JsonElement e : array(customerOf(call), "ChequeNotes")) {
            JsonObject n = e.getAsJsonObject();
            LocalDateTime date = LocalDate.now().minusDays(n.get("DaysAgo").getAsInt()).atTime(LocalTime.parse(str(n, "Time")));
            if (n.get("Contract").getAsInt() == contractOf(call) && !date.isBefore(from) && !date.isAfter(to)
                    && ("all".equals(document) || document.equals(str(n, "DocumentType"))) && ofOperation(str(request, "OperationType"), str(n, "ChannelType"))) {
                JsonObject item = n.deepCopy();
                item.remove("Contract");
                item.remove("DaysAgo");
                item.remove("Time");
                item.addProperty("Date", date.withNano(0).toString());
                list.add(item);
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort((a, b) -> str(b.getAsJsonObject(), "Date").compareTo(str(a.getAsJsonObject(), "Date")));
        JsonArray items = new JsonArray();
        items.add(obj("ChequeNotesTransactions", BankApi.arr(sorted), "Index", "0", "Count", sorted.size(), "HasMorePages", false));
        return ok(obj("Items", items, "TotalCount", sorted.size(), "Success", true, "Message", ""));
    }

    /**
     * POST RequestChequeNotes {AccountNumber, DocumentType (CEC, CAMB, BO, ORN), Quantity,
     * PhoneNumber, BranchCode}, signed: the order kept in the customer's ChequeRequests (and
     * operations), the books to be picked up at that branch.
     */
    private JsonObject requestCheques(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, REQUEST_CHEQUES);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject account = SigningApi.ownAccount(customer, contractOf(call), str(request, "AccountNumber"));
        String document = str(api.bank.catalog.getAsJsonObject("ChequeBooks"), BankApi.text(request, "DocumentType", "-"));
        int quantity = request.has("Quantity") ? request.get("Quantity").getAsInt() : 0;
        JsonObject branch = null;
        for (JsonElement b : array(api.bank.catalog, "Branches")) {
            branch = str(b.getAsJsonObject(), "Code").equals(str(request, "BranchCode")) ? b.getAsJsonObject() : branch;
        }
        if (account == null) {
            return error("CHQ:2", "Order cheques for one of the company's accounts.");
        }
        if (document == null) {
            return error("CHQ:3", "The bank issues cheques (CEC), bills of exchange (CAMB), promissory notes (BO) and cash orders (ORN).");
        }
        if (quantity < 1 || quantity > 101) {
            return error("CHQ:4", "Order between 1 and 101 books.");
        }
        if (branch == null) {
            return error("CHQ:5", "Choose a branch to pick the books up at.");
        }
        if (BankApi.text(request, "PhoneNumber", "").isEmpty()) {
            return error("CHQ:6", "Enter a phone number for the notification.");
        }
        JsonArray orders = array(customer, "ChequeRequests");
        orders.add(obj("Contract", contractOf(call), "Account", str(account, "Number"), "DocumentType", str(request, "DocumentType"),
                "Quantity", quantity, "BranchCode", str(branch, "Code"), "PhoneNumber", str(request, "PhoneNumber"), "Date", BankApi.dateTime(new Date())));
        customer.add("ChequeRequests", orders);
        return TransfersApi.recorded(customer, obj("Account", str(account, "Number"), "Description", quantity + " x " + document,
                "Amount", "0", "Currency", "RON", "TransactionId", REQUEST_CHEQUES), null,
                "Your order of " + quantity + " " + document + " is registered; we text you at " + str(request, "PhoneNumber")
                        + " when it waits at " + str(branch, "Name") + ".");
    }
}
