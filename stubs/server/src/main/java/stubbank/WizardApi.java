// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the first
// sign-in wizard's widgets page. A product widget the customer takes off there is deleted from his
// widgets (the seed's Widgets), and the page gets the rest back as the widgets list gives them.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
     * POST private/widgets/deleteWidget {Id, ...}: deletes the customer's product widget with that
     * id on the signed-in contract and answers the widgets left (Result{Widgets}); an id he has
     * not is refused.
     */
    private synchronized JsonObject deleteWidget(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = BankApi.customerOf(call);
        JsonArray widgets = array(customer, "Widgets");
        for (JsonElement e : widgets) {
            JsonObject widget = e.getAsJsonObject();
            JsonObject account = Bank.account(customer, str(widget, "Account"));
            if (request.has("Id") && widget.get("Id").getAsInt() == request.get("Id").getAsInt()
                    && account != null && account.get("Contract").getAsInt() == BankApi.contractOf(call)) {
                widgets.remove(e);
                call.path = "public/widgets/getWidgets";
                return api.answer(call);
            }
        }
        return error("WDG:404", "The widget was not found.");
    }
}
