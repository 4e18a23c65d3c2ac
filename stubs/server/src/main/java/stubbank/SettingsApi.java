// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the private
// settings' services. Fingerprint sign-in is turned on after the bank checks the mobile PIN: the
// device token the PIN opens, field-encrypted with the session id, must be one this device's
// registered key made for this session's sign-in.
package stubbank;

import com.google.gson.JsonObject;

import static stubbank.Bank.str;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class SettingsApi {

    private final BankApi api;

    SettingsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::validateCustomToken, "public/security/validateCustomToken");
    }

    /**
     * POST public/security/validateCustomToken {AccessCodeTypeId 37, Alias, AccessCode}: Result.Result
     * true when the alias is the signed-in customer's and the access code is a sign-in token of the
     * PIN on this device; else the bank's refusal.
     */
    private JsonObject validateCustomToken(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        String token = WireCrypto.decryptField(api.server.settings.getProperty("getObledorText", ""), call.session.id, str(request, "AccessCode"));
        JsonObject info = api.tokenInfo(token, customer, call.session.deviceId, call.session);
        if (!str(customer, "UserName").equalsIgnoreCase(str(request, "Alias")) || info == null || !"login".equals(str(info, "context"))) {
            return error("BTSC:3", "The PIN is not correct.");
        }
        return ok(obj("Result", true));
    }
}
