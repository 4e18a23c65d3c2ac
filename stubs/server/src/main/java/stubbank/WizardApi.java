// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the first
// sign-in wizard's widgets page. A product widget the customer takes off there is deleted from his
// widgets (the seed's Widgets), and the page gets the rest back as the widgets list gives them.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubbank.BankApi.error;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class WizardApi {

    private final BankApi api;

    WizardApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::deleteWidget, "private/widgets/deleteWidget");
    }

    /**
     * POST private/widgets/deleteWidget {Widgets: [{Id, ...}]}: deletes the customer's product
     * widgets with those ids on the signed-in contract and answers the widgets left
     * (Result{Widgets}); an id he has not is refused, and nothing is deleted.
     */
    private synchronized JsonObject deleteWidget(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = BankApi.customerOf(call);
        JsonArray widgets = array(customer, "Widgets");
        List<JsonElement> deleted = new ArrayList<>();
        for (JsonElement wanted : array(request, "Widgets")) {
            JsonElement found = null;
            for (JsonElement e : widgets) {
                JsonObject widget = e.getAsJsonObject();
                JsonObject account = Bank.account(customer, str(widget, "Account"));
                if (wanted.getAsJsonObject().has("Id") && widget.get("Id").getAsInt() == wanted.getAsJsonObject().get("Id").getAsInt()
                        && account != null && account.get("Contract").getAsInt() == BankApi.contractOf(call)) {
                    found = e;
                }
            }
            if (found == null) {
                return error("WDG:404", "The widget was not found.");
            }
            deleted.add(found);
        }
        if (deleted.isEmpty()) {
            return error("WDG:400", "Choose the widget to delete.");
        }
        deleted.forEach(widgets::remove);
        call.path = "public/widgets/getWidgets";
        return api.answer(call);
    }
}
