// Stub bank server: open banking (PSD2) agreements that third parties hold with the customer. The
// customer's OpenBankingAgreements (seed) are account-information (AIS), payment (PIS) and
// balance-check (PIIS) agreements; AIS and PIIS ones stay listed, "received" until the customer
// approves them and "valid" after, a PIS payment is listed while it waits and leaves the list once
// paid. The customer's OpenBankingRequests are the consents a third party's site asks for through the
// app's link (scope "AIS:<id>", "PIS:<id>", "PIISP:<id>"): approved from the app, an AIS or PIISP
// request becomes a valid agreement in the list and a PIS request is paid; the answer sends the
// customer back to the third party's address with a code. Fees (catalog OpenBanking.Fees) are by
// the payment's currency; the screens' texts are the catalog's OpenBanking.Resources.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class OpenBankingApi {

    /** The agreements' transaction (PSD2_MANAGE_OPEN_BANKING) and the link consents' (..._DEEPLINK_CONFIRMATION). */
    private static final int AGREEMENTS = 2002465;
    private static final int LINK_CONSENT = 2002477;
    /** The fields of an agreement the app reads, by kind (the rest of the seed item is the bank's). */
    private static final List<String> AGREEMENT_FIELDS = List.of("AuthType", "CardInformation", "CombinedServiceIndicator",
            "TppAuthNumber", "CardExpiryDate", "CardNumber", "ConsentStatus", "RecurringIndicator", "FrequencyPerDay", "PsuId",
            "ConsentId", "BankName", "IbansTransactionsHistory", "IbansAccountsBalances", "IbansAccountDetails", "IbansBalanceCheck");
    private static final List<String> PAYMENT_FIELDS = List.of("Comissions", "Currency", "TppAuthNumber", "PaymentDescription",
            "BankName", "Amount", "BeneficiaryAccount", "SourceAccount", "TransactionID");

    private final BankApi api;

    OpenBankingApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::agreements, "api/custom/pds2/GetBankingAgreement");
        api.privateRoute(this::approveAccess, "api/custom/pds2/AccountInfoAndBalanceCheckConfirmation");
        api.privateRoute(this::approvePayment, "api/custom/pds2/PaymentConfirmation");
        api.privateRoute((c, r) -> accessDetails(c, r, "AIS"), "api/custom/pds2/GetDetailsAIS");
        api.privateRoute((c, r) -> accessDetails(c, r, "PIISP"), "api/custom/pds2/GetDetailsPIISP");
        api.privateRoute((c, r) -> linkAccess(c, r, "AIS"), "api/custom/pds2/UpdateDetailsAIS");
        api.privateRoute((c, r) -> linkAccess(c, r, "PIISP"), "api/custom/pds2/UpdateDetailsPIISP");
        api.privateRoute(this::paymentDetails, "api/custom/pds2/GetDetailsPIS");
        api.privateRoute(this::commissions, "api/custom/pds2/GetComission");
        api.privateRoute(this::linkPayment, "api/custom/pds2/UpdateDetailsPIS");
    }

    private static JsonObject fields(JsonObject item, List<String> names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            if (item.has(name)) {
                out.add(name, item.get(name).deepCopy());
            }
        }
        return out;
    }

    /** GET GetBankingAgreement: the customer's AIS and PIIS agreements and the PIS payments still waiting. */
    private JsonObject agreements(StubBankServer.Call call, JsonObject request) {
        JsonArray ais = new JsonArray();
        JsonArray pis = new JsonArray();
        JsonArray piis = new JsonArray();
        for (JsonElement e : array(customerOf(call), "OpenBankingAgreements")) {
            JsonObject a = e.getAsJsonObject();
            switch (str(a, "Kind")) {
                case "AIS": ais.add(fields(a, AGREEMENT_FIELDS)); break;
                case "PIIS": piis.add(fields(a, AGREEMENT_FIELDS)); break;
                default: if ("waiting".equals(str(a, "Status"))) pis.add(fields(a, PAYMENT_FIELDS));
            }
        }
        return ok(obj("HasAccountInformation", ais.size() > 0, "HasPaymentConfirmation", pis.size() > 0,
                "HasBalanceCheck", piis.size() > 0, "AccountInformationInfo", ais, "PaymentConfirmationInfo", pis,
                "BalanceCheckInfo", piis));
    }

    private static JsonObject agreement(JsonObject customer, String key, String id) {
        for (JsonElement e : array(customer, "OpenBankingAgreements")) {
            if (id != null && id.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> strings(JsonObject o, String... names) {
        List<String> out = new ArrayList<>();
        for (String name : names) {
            array(o, name).forEach(i -> out.add(i.getAsString()));
        }
        return out;
    }

    /**
     * POST AccountInfoAndBalanceCheckConfirmation {Accounts{Ibans...}, ConsentId, ...}, signed: the
     * agreement becomes valid for the accounts ticked, which must be among those it asked for, each for
     * the access it asked for it.
     */
    private JsonObject approveAccess(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, AGREEMENTS);
        if (refusal != null) {
            return refusal;
        }
        JsonObject agreement = agreement(customerOf(call), "ConsentId", str(request, "ConsentId"));
        if (agreement == null || "PIS".equals(str(agreement, "Kind"))) {
            return error("BTOB:1", "This agreement is not known.");
        }
        JsonObject accounts = request.has("Accounts") ? request.getAsJsonObject("Accounts") : new JsonObject();
        String[] lists = {"IbansAccountDetails", "IbansAccountsBalances", "IbansTransactionsHistory", "IbansBalanceCheck"};
        List<String> given = strings(accounts, lists);
        boolean asked = true;
        for (String list : lists) {
            asked &= strings(agreement, list).containsAll(strings(accounts, list));
        }
        if (given.isEmpty() || !asked) {
            return error("BTOB:2", "Choose among the accounts " + str(agreement, "BankName") + " asked for.");
        }
        for (String list : lists) {
            if (agreement.has(list)) {
                agreement.add("Granted" + list, array(accounts, list).deepCopy());
            }
        }
        agreement.addProperty("ConsentStatus", "valid");
        long count = given.stream().distinct().count();
        return ok(obj("Items", new JsonArray(), "Message", str(agreement, "BankName") + " may now use "
                + count + (count == 1 ? " account" : " accounts") + " you chose."));
    }

    /**
     * POST PaymentConfirmation {TransactionID, SourceAccount, Amount, Currency, Comissions (the fee
     * chosen: standard, urgent or instant)}, signed: the amount and the fee leave the account.
     */
    private JsonObject approvePayment(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, AGREEMENTS);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject payment = agreement(customer, "TransactionID", str(request, "TransactionID"));
        if (payment == null || !"waiting".equals(str(payment, "Status"))) {
            return error("BTOB:3", "This payment is no longer waiting for your approval.");
        }
        String fee = str(payment.getAsJsonObject("Comissions"), BankApi.text(request, "Comissions", "-"));
        if (fee == null || fee.isEmpty()) {
            return error("BTOB:4", "Choose how the payment is sent.");
        }
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(payment, "SourceAccount"));
        return pay(customer, payment, source, new BigDecimal(fee), str(request, "Comissions"));
    }

    /** Takes the payment and its fee from the account and records it; the payment is no longer waiting. */
    private static JsonObject pay(JsonObject customer, JsonObject payment, JsonObject source, BigDecimal fee, String how) {
        BigDecimal amount = Bank.amount(payment, "Amount");
        String currency = str(payment, "Currency");
        if (source == null || !currency.equals(str(source, "Currency"))) {
            return error("BTOB:5", "Pay from one of your " + currency + " accounts.");
        }
        if (Bank.available(source).compareTo(amount.add(fee)) < 0) {
            return error("BTOB:6", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", Bank.amount(source, "Balance").subtract(amount).subtract(fee).toPlainString());
        payment.addProperty("Status", "paid");
        String beneficiary = BankApi.text(payment, "BeneficiaryName", str(payment, "BeneficiaryAccount"));
        JsonArray details = new JsonArray();
        details.add(obj("Id", 1, "Label", "Beneficiary", "Value", beneficiary));
        details.add(obj("Id", 2, "Label", "Fee", "Value", fee.toPlainString() + " " + currency + (how == null ? "" : " (" + how + ")")));
        String description = BankApi.text(payment, "PaymentDescription", str(payment, "Description"));
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", description,
                "Amount", amount.add(fee).negate().toPlainString(), "Currency", currency, "DestAccount", str(payment, "BeneficiaryAccount"),
                "Details", details), null, "You paid " + amount.toPlainString() + " " + currency + " to " + beneficiary
                + " from " + str(source, "Name") + (fee.signum() > 0 ? ", with a fee of " + fee.toPlainString() + " " + currency : "") + ".");
    }

    // ---- consents asked for through the app's link ----

    /** The customer's link request of this scope with this id, still to be answered; null when none. */
    private static JsonObject linkRequest(JsonObject customer, String scope, String id) {
        for (JsonElement e : array(customer, "OpenBankingRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (scope.equals(str(r, "Scope")) && str(r, "Id").equals(id) && "received".equals(str(r, "Status"))) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject unknownRequest() {
        return error("BTOB:7", "This request is not known or was already answered. Start again from the app that asked.");
    }

    private JsonArray resources(String scope) {
        JsonArray out = new JsonArray();
        JsonObject texts = api.bank.catalog.getAsJsonObject("OpenBanking").getAsJsonObject("Resources").getAsJsonObject(scope);
        for (Map.Entry<String, JsonElement> e : texts.entrySet()) {
            out.add(obj("Display", e.getKey(), "Value", e.getValue().getAsString()));
        }
        return out;
    }

    /** The customer's current accounts (of one currency, when given), as the link screens list them. */
    private static JsonArray currentAccounts(JsonObject customer, int contract, String currency) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Bank.ofContract(customer, "Accounts", contract)) {
            if (a.get("Type").getAsInt() == 18 && (currency == null || currency.equals(str(a, "Currency")))) {
                out.add(obj("IsMainAccount", a.get("Default").getAsBoolean(), "Currency", str(a, "Currency"),
                        "AccountName", str(a, "Name"), "AccountIban", str(a, "Iban"),
                        "AvailableBalance", Bank.available(a).toPlainString(), "AccountNumber", str(a, "Number")));
            }
        }
        return out;
    }

    /** POST GetDetailsAIS / GetDetailsPIISP {DeeplinkId}: who asks, and the accounts the customer may let it see. */
    private JsonObject accessDetails(StubBankServer.Call call, JsonObject request, String scope) {
        JsonObject link = linkRequest(customerOf(call), scope, str(request, "DeeplinkId"));
        if (link == null) {
            return unknownRequest();
        }
        return ok(obj("BankName", str(link, "ClientName"), "AccountsReadOnly", false,
                "Accounts", currentAccounts(customerOf(call), contractOf(call), null), "Resources", resources(scope)));
    }

    /** The link's answer when its headers are those the third party registered with the request; else null. */
    private static String redirect(JsonObject link, JsonObject request) {
        JsonObject headers = request.has("DeepLinkHeaders") ? request.getAsJsonObject("DeepLinkHeaders") : new JsonObject();
        if (!str(link, "ClientId").equals(str(headers, "client_id")) || !str(link, "RedirectUri").equals(str(headers, "redirect_uri"))) {
            return null;
        }
        String code = UUID.randomUUID().toString().substring(0, 8);
        link.addProperty("Code", code);
        String state = str(headers, "state");
        return str(link, "RedirectUri") + "?code=" + code + (state == null ? "" : "&state=" + state);
    }

    /**
     * POST UpdateDetailsAIS / UpdateDetailsPIISP {RepositoryId, Accounts (with is_selected), DeepLinkHeaders},
     * signed: the request becomes a valid agreement over the accounts chosen, listed with the others.
     */
    private JsonObject linkAccess(StubBankServer.Call call, JsonObject request, String scope) {
        JsonObject refusal = api.signing.refusal(call, LINK_CONSENT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject link = linkRequest(customer, scope, str(request, "RepositoryId"));
        if (link == null) {
            return unknownRequest();
        }
        JsonArray ibans = new JsonArray();
        for (JsonElement e : array(request, "Accounts")) {
            // The balance screen sends every account with its is_selected flag, the AIS one only those chosen.
            if ("false".equals(str(e.getAsJsonObject(), "is_selected"))) {
                continue;
            }
            String iban = str(e.getAsJsonObject(), "AccountIban");
            if (SigningApi.ownAccount(customer, contractOf(call), iban) == null) {
                return error("BTOB:8", "Choose among your accounts.");
            }
            ibans.add(iban);
        }
        if (ibans.isEmpty()) {
            return error("BTOB:8", "Choose among your accounts.");
        }
        String url = redirect(link, request);
        if (url == null) {
            return error("BTOB:9", "This request did not come from " + str(link, "ClientName") + ".");
        }
        link.addProperty("Status", "valid");
        JsonObject agreement = obj("Kind", scope.equals("AIS") ? "AIS" : "PIIS", "ConsentId", str(link, "Id"),
                "BankName", str(link, "ClientName"), "TppAuthNumber", str(link, "TppAuthNumber"), "AuthType", "redirect",
                "ConsentStatus", "valid", "RecurringIndicator", true, "FrequencyPerDay", 4, "PsuId", str(customer, "CustomerNumber"));
        for (String list : scope.equals("AIS") ? List.of("IbansAccountDetails", "IbansAccountsBalances", "IbansTransactionsHistory")
                : List.of("IbansBalanceCheck")) {
            agreement.add(list, ibans.deepCopy());
        }
        array(customer, "OpenBankingAgreements").add(agreement);
        return ok(obj("Message", str(link, "ClientName") + " may now use " + ibans.size()
                + (ibans.size() == 1 ? " account" : " accounts") + " you chose.", "URLRedirect", url));
    }

    private BigDecimal[] fees(String currency) {
        JsonObject fees = api.bank.catalog.getAsJsonObject("OpenBanking").getAsJsonObject("Fees").getAsJsonObject(currency);
        return fees == null ? null : new BigDecimal[]{Bank.amount(fees, "standard"), Bank.amount(fees, "urgent"), Bank.amount(fees, "instant")};
    }

    private JsonObject feesOf(String currency) {
        BigDecimal[] f = fees(currency);
        return f == null ? null : obj("standard", f[0].toPlainString(), "urgent", f[1].toPlainString(), "instant", f[2].toPlainString());
    }

    /** POST GetDetailsPIS {DeeplinkId}: the payment the third party asks for, its fees and the accounts it may be paid from. */
    private JsonObject paymentDetails(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject link = linkRequest(customer, "PIS", str(request, "DeeplinkId"));
        if (link == null) {
            return unknownRequest();
        }
        String currency = str(link, "Currency");
        return ok(obj("Description", str(link, "Description"), "BeneficiaryAccount", str(link, "BeneficiaryAccount"),
                "BeneficiaryName", str(link, "BeneficiaryName"), "TransactionID", str(link, "Id"), "BankName", str(link, "ClientName"),
                "SourceAccount", BankApi.text(link, "SourceAccount", ""), "Currency", currency, "Amount", str(link, "Amount"),
                "Comissions", feesOf(currency), "AvailableAccounts", currentAccounts(customer, contractOf(call), currency),
                "Resources", resources("PIS")));
    }

    /** POST GetComission {PaymentId, AccountId (the IBAN chosen)}: the fees of a payment from that account. */
    private JsonObject commissions(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject link = linkRequest(customer, "PIS", str(request, "PaymentId"));
        if (link == null) {
            return unknownRequest();
        }
        JsonObject account = SigningApi.ownAccount(customer, contractOf(call), str(request, "AccountId"));
        if (account == null || !str(link, "Currency").equals(str(account, "Currency"))) {
            return error("BTOB:5", "Pay from one of your " + str(link, "Currency") + " accounts.");
        }
        return ok(obj("Comissions", feesOf(str(account, "Currency"))));
    }

    /**
     * POST UpdateDetailsPIS {PaymentId, DebtorAmount, DebtorAccountIban, CreditorAccountIban, ...,
     * Comissions (the fee chosen: standard, urgent or instant), DeepLinkHeaders}, signed: the payment
     * the third party asked for (its amount and beneficiary) and the fee GetComission gives for it
     * leave the account chosen; the customer goes back to the third party.
     */
    private JsonObject linkPayment(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, LINK_CONSENT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject link = linkRequest(customer, "PIS", str(request, "PaymentId"));
        if (link == null) {
            return unknownRequest();
        }
        if (Bank.amount(request, "DebtorAmount").compareTo(Bank.amount(link, "Amount")) != 0
                || !str(link, "BeneficiaryAccount").equals(str(request, "CreditorAccountIban"))) {
            return error("BTOB:10", "The payment differs from the one " + str(link, "ClientName") + " asked for.");
        }
        String fee = str(feesOf(str(link, "Currency")), BankApi.text(request, "Comissions", "-"));
        if (fee == null || fee.isEmpty()) {
            return error("BTOB:4", "Choose how the payment is sent.");
        }
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "DebtorAccountIban"));
        String url = redirect(link, request);
        if (url == null) {
            return error("BTOB:9", "This request did not come from " + str(link, "ClientName") + ".");
        }
        JsonObject answer = pay(customer, link, source, new BigDecimal(fee), str(request, "Comissions"));
        if (!"Ok".equals(str(answer, "Status"))) {
            return answer;
        }
        answer.getAsJsonObject("Result").addProperty("URLRedirect", url);
        return answer;
    }
}
