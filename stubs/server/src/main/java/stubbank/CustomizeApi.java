// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): what the
// profile's Customize screens read besides what WizardProductsApi serves: the profile picture.
package stubbank;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubbank.Bank.str;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.ok;
import static stubbank.BankApi.profileOf;

final class CustomizeApi {

    CustomizeApi(BankApi api) {
        api.privateRoute(this::picture, "private/favorits/customerImage");
    }

    /**
     * POST customerImage {CustomerNumber}: the picture (Base64) of the session's profile, an empty
     * one when it has none; another customer's number is refused.
     */
    private JsonObject picture(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        String number = str(request, "CustomerNumber");
        if (number != null && !number.isEmpty() && !number.equals(str(customer, "CustomerNumber"))) {
            return error("BTCI:2", "This customer is not you.");
        }
        String picture = WizardProductsApi.picture(customer, profileOf(call));
        return ok(new JsonPrimitive(picture == null ? "" : picture));
    }
}
