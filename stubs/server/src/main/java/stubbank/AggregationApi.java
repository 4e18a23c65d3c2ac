// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): linking an
// account held at another bank (account aggregation, open banking) and unlinking a bank. The banks
// are the seed's AggregationBanks, each with the customers it holds accounts for (by customer
// number, and by the user id at that bank when it asks for one). Linking opens a session at the
// other bank: the customer allows it on that bank's page (served here too), which records the
// bank's consent (the customer's Psd2Consents) and its accounts (OtherBankAccounts), so they show
// where the app lists other-bank accounts; unlinking drops both.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class AggregationApi {

    private static final String PAGE = "pds2/aggregation/authorise/";
    private static final String ALLOW = "pds2/aggregation/allow/";

    private final BankApi api;
    /** Sessions opened at the other banks, by id. */
    private final Map<String, Session> sessions = new HashMap<>();

    private static final class Session {
        JsonObject customer;
        JsonObject bank;
        JsonArray accounts;
        boolean allowed;
        String nonce;
        String code;
    }

    AggregationApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::filteredBanks, "api/custom/pds2/FilteredBanks");
        api.privateRoute(this::currencies, "api/custom/pds2/GetCurrencies");
        api.privateRoute(this::createSession, "api/custom/pds2/createsessionauth");
        api.privateRoute(this::consentCode, "api/custom/pds2/GetCodeAndConfirmationConsent");
        api.privateRoute(this::deleteConsent, "api/custom/pds2/deleteconsent");
        api.server.content(this::page, PAGE);
        api.server.content(this::allow, ALLOW);
    }

    /** POST {SkillType, ForAggregation}: the banks offering that service (0: any), with what each asks. */
    private JsonObject filteredBanks(StubBankServer.Call call, JsonObject request) {
        String type = str(request, "SkillType");
        JsonArray banks = new JsonArray();
        for (JsonElement e : array(api.bank.catalog, "AggregationBanks")) {
            JsonObject b = e.getAsJsonObject();
            if (type == null || "0".equals(type) || array(b, "SkillTypes").contains(new JsonPrimitive(type))) {
                banks.add(obj("country", str(b, "Country"), "serviceProvider", str(b, "Bank"), "skill", str(b, "Skill"),
                        "skillDescription", str(b, "Bank"), "skillType", type, "swiftCode", str(b, "Bic"),
                        "RequiresAccountIds", flag(b, "RequiresAccountIds"), "CanHaveAccountIds", flag(b, "CanHaveAccountIds"),
                        "RequiresPsuId", flag(b, "RequiresPsuId"), "RequiresPsuIdConsent", flag(b, "RequiresConsent"),
                        "RequiresConsentConfirmed", flag(b, "RequiresConsent")));
            }
        }
        return ok(obj("BanksSkills", obj("<Header>k__BackingField", header(), "<Result>k__BackingField", banks),
                "HasBanks", banks.size() > 0));
    }

    /** GET: the currencies an account at another bank may be in (the bank's currencies). */
    private JsonObject currencies(StubBankServer.Call call, JsonObject request) {
        JsonArray list = array(api.bank.catalog, "Currencies").deepCopy();
        return ok(obj("Currencies", list, "DefaultCurrency", str(api.bank.catalog, "DefaultCurrency"), "CurrencyCount", list.size()));
    }

    /**
     * POST {skill, data{psuid, accounts[{iban, currency}]}}: opens a session at the other bank,
     * whose page (Result.Url) the customer allows it on. Refused: an unknown bank, a user id the bank
     * asks for and doesn't know, no account there (or none of the IBANs given).
     */
    private JsonObject createSession(StubBankServer.Call call, JsonObject request) {
        Object opened = open(customerOf(call), request);
        if (opened instanceof JsonObject) {
            return (JsonObject) opened;
        }
        return ok(obj("Url", api.server.url() + PAGE + opened));
    }

    /**
     * POST, the consent variant: without a consentId, opens the session as above and answers its
     * consent code (consentId), nonce and sessionID; with them, answers once the customer allowed
     * that consent on the bank's page (pds2/aggregation/authorise/ and the code), which linked the bank.
     */
    private JsonObject consentCode(StubBankServer.Call call, JsonObject request) {
        JsonObject data = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
        if (str(data, "consentId") == null) {
            Object opened = open(customerOf(call), request);
            if (opened instanceof JsonObject) {
                return (JsonObject) opened;
            }
            Session s = sessions.get((String) opened);
            return ok(obj("consentId", s.code, "nonce", s.nonce, "sessionID", opened));
        }
        Session s = sessions.get(str(data, "sessionID"));
        if (s == null || s.customer != customerOf(call) || !s.code.equals(str(data, "consentId")) || !s.nonce.equals(str(data, "nonce"))) {
            return error("BTAG:5", "This consent is unknown to {0}. Please start again.");
        }
        if (!s.allowed) {
            return error("BTAG:6", "Confirm the consent " + s.code + " at {0} first, then continue.");
        }
        sessions.remove(str(data, "sessionID"));
        return ok(obj("consentId", s.code, "nonce", s.nonce, "sessionID", str(data, "sessionID")));
    }

    /** A session id (a String), or the refusal (a JsonObject). */
    private Object open(JsonObject customer, JsonObject request) {
        JsonObject bank = bank(str(request, "skill"));
        if (bank == null) {
            return error("BTAG:1", "This bank does not offer account aggregation.");
        }
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        String psuId = str(data, "psuid");
        JsonObject holder = null;
        for (JsonElement e : array(bank, "Holders")) {
            JsonObject h = e.getAsJsonObject();
            if (str(customer, "CustomerNumber").equals(str(h, "Customer"))
                    && (!flag(bank, "RequiresPsuId") && !flag(bank, "RequiresConsent") || psuId != null && psuId.trim().equalsIgnoreCase(str(h, "PsuId")))) {
                holder = h;
            }
        }
        if (holder == null) {
            return error("BTAG:2", str(bank, "Bank") + " holds no account for you" + (psuId == null || psuId.trim().isEmpty() ? "." : " under the user id " + psuId.trim() + "."));
        }
        JsonArray accounts = new JsonArray();
        for (JsonElement a : array(holder, "Accounts")) {
            boolean asked = array(data, "accounts").size() == 0;
            for (JsonElement w : array(data, "accounts")) {
                asked |= str(a.getAsJsonObject(), "Iban").equalsIgnoreCase(str(w.getAsJsonObject(), "iban"))
                        && str(a.getAsJsonObject(), "Currency").equals(str(w.getAsJsonObject(), "currency"));
            }
            if (asked) {
                accounts.add(a.deepCopy());
            }
        }
        if (accounts.size() == 0) {
            return error("BTAG:3", str(bank, "Bank") + " holds none of these accounts for you.");
        }
        Session s = new Session();
        s.customer = customer;
        s.bank = bank;
        s.accounts = accounts;
        s.nonce = UUID.randomUUID().toString();
        s.code = String.valueOf(100000 + (s.nonce.hashCode() & 0x7fffffff) % 900000);
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, s);
        return id;
    }

    /** The other bank's page: the accounts the customer is asked to share, and Allow. */
    private StubBankServer.Content page(StubBankServer.Call call) {
        String id = sessionId(call.path.substring(PAGE.length()));
        Session s = sessions.get(id);
        if (s == null) {
            return PagesApi.page("Session expired", "<p>This request is no longer valid.</p>");
        }
        StringBuilder body = new StringBuilder("<p>" + PagesApi.escape(str(s.customer, "Name")) + ", share these accounts with your bank?</p><ul>");
        for (JsonElement a : s.accounts) {
            body.append("<li>").append(PagesApi.escape(str(a.getAsJsonObject(), "Name") + " " + str(a.getAsJsonObject(), "Iban"))).append("</li>");
        }
        body.append("</ul><p>Consent code ").append(s.code).append("</p><p><a id=\"allow\" href=\"/").append(ALLOW).append(id).append("\">Allow</a></p>");
        return PagesApi.page(str(s.bank, "Bank"), body.toString());
    }

    /** Allow on the other bank's page: the consent and the accounts are the customer's now. */
    private StubBankServer.Content allow(StubBankServer.Call call) {
        Session s = sessions.get(sessionId(call.path.substring(ALLOW.length())));
        if (s == null || s.allowed) {
            return PagesApi.page("Session expired", "<p>This request is no longer valid.</p>");
        }
        s.allowed = true;
        String skill = str(s.bank, "Skill");
        unlink(s.customer, skill);
        String now = LocalDateTime.now().withNano(0).toString();
        array(s.customer, "Psd2Consents").add(obj("status", "valid", "utcCreated", now, "utcLastUpdate", now,
                "originator", obj("country", str(s.bank, "Country"), "servicer", str(s.bank, "Bank"), "skill", skill)));
        array(s.customer, "OtherBankAccounts").add(obj("Bank", str(s.bank, "Bank"), "Skill", skill, "Bic", str(s.bank, "Bic"), "Accounts", s.accounts));
        return PagesApi.page(str(s.bank, "Bank"), "<p>Done. You may return to your bank's app.</p>");
    }

    /** The session named by its id, or by its consent code (the customer types that at the other bank). */
    private String sessionId(String key) {
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            if (e.getValue().code.equals(key)) {
                return e.getKey();
            }
        }
        return key;
    }

    /** POST {skill}: the bank's consent ends and its accounts are no longer listed. */
    private JsonObject deleteConsent(StubBankServer.Call call, JsonObject request) {
        if (!unlink(customerOf(call), str(request, "skill"))) {
            return error("BTAG:4", "You have no accounts linked at this bank.");
        }
        return ok(obj("header", header(), "result", new JsonObject()));
    }

    /** Drops the customer's consent and accounts at the bank of that skill; whether there was a consent. */
    private static boolean unlink(JsonObject customer, String skill) {
        for (String list : new String[]{"Psd2Consents", "OtherBankAccounts"}) {
            if (!customer.has(list)) {
                customer.add(list, new JsonArray());
            }
        }
        boolean found = false;
        for (Iterator<JsonElement> i = array(customer, "Psd2Consents").iterator(); i.hasNext(); ) {
            if (skill != null && skill.equals(str(i.next().getAsJsonObject().getAsJsonObject("originator"), "skill"))) {
                i.remove();
                found = true;
            }
        }
        for (Iterator<JsonElement> i = array(customer, "OtherBankAccounts").iterator(); i.hasNext(); ) {
            if (skill != null && skill.equals(str(i.next().getAsJsonObject(), "Skill"))) {
                i.remove();
            }
        }
        return found;
    }

    private JsonObject bank(String skill) {
        for (JsonElement e : array(api.bank.catalog, "AggregationBanks")) {
            if (str(e.getAsJsonObject(), "Skill").equals(skill)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    private static JsonObject header() {
        String now = LocalDateTime.now().withNano(0).toString();
        return obj("status", "OK", "executionStart", now, "executionEnd", now);
    }
}
