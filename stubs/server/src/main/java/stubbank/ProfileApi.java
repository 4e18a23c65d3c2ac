// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// dashboard's own services. The information balloons of a customer (the seed's Balloons), which the
// select-profile answer carries in its extended property 123 until the customer dismisses them.
package stubbank;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class ProfileApi {

    private static final int BALLOONS = 123;

    private final BankApi api;

    ProfileApi(BankApi api) {
        this.api = api;
        api.server.content(this::selectProfile, "public/selectProfile", "public/custom/selectProfile");
        api.privateRoute(this::dismissBalloon, "api/custom/popupAlerts/DismissPopupAlert");
    }

    /** BankApi's select-profile answer, with the balloons the customer has not dismissed. */
    private StubBankServer.Content selectProfile(StubBankServer.Call call) {
        JsonObject answer = api.answer(call);
        JsonArray balloons = new JsonArray();
        for (JsonElement e : array(customerOf(call), "Balloons")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("Dismissed").getAsBoolean()) {
                balloons.add(obj("Id", b.get("Id").getAsInt(), "Anchor", str(b, "Anchor"), "Title", str(b, "Title"),
                        "Message", str(b, "Message"), "BtnText", str(b, "Button"), "IsDismissed", false));
            }
        }
        if (answer != null && answer.has("Result") && balloons.size() > 0) {
            answer.getAsJsonObject("Result").getAsJsonArray("ExtendedProperties").add(obj("ExtendedPropertyId", BALLOONS,
                    "ExtendedPropertyDescription", "BalloonViews", "ExtendedPropertyValue", new Gson().toJson(balloons)));
        }
        return StubBankServer.json(answer);
    }

    /** POST DismissPopupAlert {Id}: the customer has read that balloon; it is not shown again. */
    private JsonObject dismissBalloon(StubBankServer.Call call, JsonObject request) {
        for (JsonElement e : array(customerOf(call), "Balloons")) {
            JsonObject b = e.getAsJsonObject();
            if (request.has("Id") && b.get("Id").getAsInt() == request.get("Id").getAsInt()) {
                b.addProperty("Dismissed", true);
                return ok(obj("Id", b.get("Id").getAsInt()));
            }
        }
        return error("BTPA:1", "This message is no longer available.");
    }
}
