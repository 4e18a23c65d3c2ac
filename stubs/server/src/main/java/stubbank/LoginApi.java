// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the public
// area's sign-in services besides BankApi's. The launch service under maintenance (the seed's
// Maintenance), the SMS code that confirms a sign-in (a customer whose SecondFactor is SMS) and the
// first sign-in's password change (a customer who NeedsActivation). Each SMS the bank sends is kept
// on the customer's Texts, as its phone receives it; each refused sign-in of a customer on the
// customer's FailedLogins, as the bank's log of failed logins holds it.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class LoginApi {

    private static final int SMS = 21;
    private static final String WRONG_CODE = "BTSC:21";

    private final BankApi api;
    private final SecureRandom random = new SecureRandom();
    /** The SMS code last sent in each session, until it is used. */
    private final Map<StubBankServer.Session, String> codes = new HashMap<>();

    LoginApi(BankApi api) {
        this.api = api;
        api.server.content(this::appLaunch, "public/custom/GetAppLaunch");
        api.privateRoute(this::sendSmsToken, "private/transaction/sendSMSToken");
        api.route(this::twoFactor, "public/TwoFactorAuthentication");
        api.route(this::firstLogin, "public/custom/firstLogin");
        Function<StubBankServer.Call, JsonObject> login = api.routeOf("public/login");
        api.route(c -> recordRefusal(c, login.apply(c)), "public/login", "public/custom/v3/login");
    }

    /**
     * BankApi's sign-in answer; a refused sign-in of a customer the bank knows is added to the
     * customer's FailedLogins: when, from where (device, platform, browser, address), with what
     * credential and why.
     */
    private JsonObject recordRefusal(StubBankServer.Call call, JsonObject answer) {
        JsonObject customer = api.bank.customer(str(call.body, "Username"));
        if (customer == null || !"Error".equals(str(answer, "Status"))) {
            return answer;
        }
        JsonObject device = call.body.has("DeviceInfo") && call.body.get("DeviceInfo").isJsonObject()
                ? call.body.getAsJsonObject("DeviceInfo") : new JsonObject();
        boolean password = false;
        for (JsonElement e : array(call.body, "AuthCredentials")) {
            JsonElement type = e.getAsJsonObject().get("AccessCodeTypeId");
            password |= type != null && !type.isJsonNull() && type.getAsInt() == 1;
        }
        if (!customer.has("FailedLogins")) {
            customer.add("FailedLogins", new JsonArray());
        }
        JsonArray failed = customer.getAsJsonArray("FailedLogins");
        failed.add(obj("Id", "FL-" + str(customer, "CustomerNumber") + "-" + (failed.size() + 1),
                "DateHour", BankApi.dateTime(new Date()), "Platform", call.header("ITSAPP-DEVICE"),
                "Channel", "Mobile banking", "Browser", call.header("User-Agent"), "DeviceID", str(device, "DeviceId"),
                "DeviceModule", str(device, "DeviceName"), "AuthenticationType", password ? "Password" : "Mobile PIN",
                "Language", call.header("ITSAPP-LANG"), "IpAddress", call.address,
                "CauseOfFailure", password ? "Wrong password" : "Wrong PIN"));
        return answer;
    }

    /**
     * POST public/custom/GetAppLaunch: while the bank is under maintenance (Maintenance.Active),
     * HTTP 503 with the maintenance page; otherwise BankApi's launch answer.
     */
    private StubBankServer.Content appLaunch(StubBankServer.Call call) {
        JsonObject maintenance = api.bank.catalog.getAsJsonObject("Maintenance");
        if (maintenance == null || !maintenance.get("Active").getAsBoolean()) {
            return StubBankServer.json(api.answer(call));
        }
        StubBankServer.Content page = PagesApi.page(str(maintenance, "Title"), "<p>" + PagesApi.escape(str(maintenance, "Text")) + "</p>");
        return new StubBankServer.Content(page.type, page.bytes, 503);
    }

    /**
     * POST private/transaction/sendSMSToken {TransactionId, TransactionFields}: texts a new
     * six-digit code to the customer's mobile phone, under a token id the answer carries
     * (Result.TokenId) and the text repeats.
     */
    private JsonObject sendSmsToken(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        String code = String.format("%06d", random.nextInt(1_000_000));
        String tokenId = String.valueOf(1000 + random.nextInt(9000));
        JsonObject fields = request.has("TransactionFields") && request.get("TransactionFields").isJsonObject()
                ? request.getAsJsonObject("TransactionFields") : new JsonObject();
        String label = fields.has("0") ? str(fields, "0") : "Your code";
        codes.put(call.session, code);
        if (!customer.has("Texts")) {
            customer.add("Texts", new JsonArray());
        }
        customer.getAsJsonArray("Texts").add(obj("Phone", str(customer, "MobilePhone"), "TokenId", tokenId, "Code", code,
                "Text", label + ": " + code + " (token " + tokenId + ")", "Sent", BankApi.dateTime(new Date())));
        return ok(obj("TokenId", tokenId, "ExtendedProperties", new JsonArray()));
    }

    /**
     * POST public/TwoFactorAuthentication {ListAuthCredentials[{Password, AccessCodeTypeId 21}]}:
     * the SMS code, field-encrypted with the session id, must be the one last sent in this
     * session; then the sign-in owes nothing more (Result true). A wrong code is refused.
     */
    private JsonObject twoFactor(StubBankServer.Call call) {
        if (customerOf(call) == null) {
            return error(BankApi.NO_SESSION, "Your session has ended. Please sign in again.");
        }
        String code = null;
        for (JsonElement e : array(call.body, "ListAuthCredentials")) {
            JsonObject credential = e.getAsJsonObject();
            if (credential.has("AccessCodeTypeId") && credential.get("AccessCodeTypeId").getAsInt() == SMS) {
                code = plain(call, str(credential, "Password"));
            }
        }
        if (!sentCode(call, code)) {
            return error(WRONG_CODE, "The SMS code is not correct.");
        }
        codes.remove(call.session);
        call.session.factorOwed = false;
        return ok(new JsonPrimitive(true));
    }

    /**
     * POST public/custom/firstLogin {Alias, AliasTypeId, SmsToken, OldAccessCode, NewAccessCode,
     * AccessCodeTypeId}, the codes field-encrypted with the session id: the first sign-in of a
     * customer who NeedsActivation. With the SMS code last sent and the current password, the new
     * password (8 to 32 characters with a sign, not the old one) replaces it and the customer is
     * activated (Result true).
     */
    private JsonObject firstLogin(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        if (customer == null || !customer.get("UserName").getAsString().equalsIgnoreCase(BankApi.text(call.body, "Alias", ""))) {
            return error(BankApi.NO_SESSION, "Your session has ended. Please sign in again.");
        }
        if (!customer.get("NeedsActivation").getAsBoolean()) {
            return error("BTSC:12", "Your internet banking is already activated.");
        }
        if (!sentCode(call, plain(call, str(call.body, "SmsToken")))) {
            return error(WRONG_CODE, "The SMS code is not correct.");
        }
        if (!str(customer, "Password").equals(plain(call, str(call.body, "OldAccessCode")))) {
            return error("BTSC:2", "The user name or the password is not correct.");
        }
        String next = plain(call, str(call.body, "NewAccessCode"));
        if (next == null || !next.matches("(?=.*[^A-Za-z0-9]).{8,32}") || next.equals(str(customer, "Password"))) {
            return error("BTSC:13", "Choose a new password of 8 to 32 characters, with at least one sign, other than the old one.");
        }
        customer.addProperty("Password", next);
        customer.addProperty("NeedsActivation", false);
        codes.remove(call.session);
        call.session.factorOwed = false;
        return ok(new JsonPrimitive(true));
    }

    /** Whether the code is the one last sent in the caller's session (used up once the sign-in goes on). */
    private boolean sentCode(StubBankServer.Call call, String code) {
        return code != null && code.equals(codes.get(call.session));
    }

    /** A field the app encrypted with its interaction id (the session id), in clear; null if it does not open. */
    private String plain(StubBankServer.Call call, String field) {
        return WireCrypto.decryptField(api.server.settings.getProperty("getObledorText", ""), call.session.id, field);
    }
}
