// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the widgets
// settings' product widgets (the seed's Widgets: add one on an account of the signed-in contract,
// change them) and the company profile's relationship managers (the seed's RelationshipManagers).
// Deleting a widget and listing them are WizardApi's and PublicDeviceApi's.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class WidgetsApi {

    /** Product widgets the home-screen widget shows at most. */
    private static final int SYSTEM_WIDGETS = 2;

    private final BankApi api;

    WidgetsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::insertWidget, "private/widgets/insertWidget");
        api.privateRoute(this::modifyWidgets, "private/widgets/modifyWidget");
        api.privateRoute(this::relationshipManager, "api/MyBt/Customize/GetContactRM");
    }

    /**
     * POST private/widgets/insertWidget {Name, AccountNumber, IsPercentage, ValueForPercentage,
     * IsVisibleInSystemWidget, IsVisibleInPreLogin}: a new widget, last in order, on an account of
     * the signed-in contract that has none yet; answers the widgets (Result{Widgets}). A third one
     * on the home screen, an unknown account, no name or a percentage widget without its target
     * is refused.
     */
    private synchronized JsonObject insertWidget(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = BankApi.customerOf(call);
        if (!customer.has("Widgets")) {
            customer.add("Widgets", new JsonArray());
        }
        JsonArray widgets = array(customer, "Widgets");
        String account = str(request, "AccountNumber");
        int id = 0;
        int order = 0;
        int shown = 0;
        for (JsonElement e : widgets) {
            JsonObject widget = e.getAsJsonObject();
            id = Math.max(id, widget.get("Id").getAsInt());
            order = Math.max(order, widget.get("Order").getAsInt());
            shown += onContract(call, customer, widget) && widget.get("SystemWidget").getAsBoolean() ? 1 : 0;
            if (str(widget, "Account").equals(account)) {
                return error("WDG:409", "This account already has a widget.");
            }
        }
        JsonObject widget = obj("Id", id + 1, "Account", account, "Order", order + 1);
        String refusal = fill(call, customer, widget, request);
        if (refusal != null) {
            return error("WDG:400", refusal);
        }
        if (widget.get("SystemWidget").getAsBoolean() && shown >= SYSTEM_WIDGETS) {
            return error("WDG:429", "The home screen shows at most " + SYSTEM_WIDGETS + " product widgets.");
        }
        widgets.add(widget);
        return widgetsOf(call);
    }

    /**
     * POST private/widgets/modifyWidget {Widgets: [{Id, Name, AccountNumber, ...}]}: each of the
     * customer's widgets with those ids on the signed-in contract takes the values sent; answers
     * the widgets. An unknown id, account, or a value refused as on insert changes nothing.
     */
    private synchronized JsonObject modifyWidgets(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = BankApi.customerOf(call);
        List<JsonObject[]> changes = new ArrayList<>();
        int shown = 0;
        for (JsonElement wanted : array(request, "Widgets")) {
            JsonObject input = wanted.getAsJsonObject();
            JsonObject found = null;
            for (JsonElement e : array(customer, "Widgets")) {
                JsonObject widget = e.getAsJsonObject();
                if (input.has("Id") && widget.get("Id").getAsInt() == input.get("Id").getAsInt() && onContract(call, customer, widget)) {
                    found = widget;
                }
            }
            if (found == null) {
                return error("WDG:404", "The widget was not found.");
            }
            JsonObject changed = obj("Id", found.get("Id").getAsInt(), "Account", str(input, "AccountNumber"),
                    "Order", input.has("Order") && !input.get("Order").isJsonNull() ? input.get("Order").getAsInt() : found.get("Order").getAsInt());
            String refusal = fill(call, customer, changed, input);
            if (refusal != null) {
                return error("WDG:400", refusal);
            }
            changes.add(new JsonObject[]{found, changed});
        }
        if (changes.isEmpty()) {
            return error("WDG:400", "Choose the widget to change.");
        }
        for (JsonElement e : array(customer, "Widgets")) {
            JsonObject widget = e.getAsJsonObject();
            for (JsonObject[] change : changes) {
                widget = change[0] == widget ? change[1] : widget;
            }
            shown += onContract(call, customer, widget) && widget.get("SystemWidget").getAsBoolean() ? 1 : 0;
        }
        if (shown > SYSTEM_WIDGETS) {
            return error("WDG:429", "The home screen shows at most " + SYSTEM_WIDGETS + " product widgets.");
        }
        for (JsonObject[] change : changes) {
            for (String key : new ArrayList<>(change[0].keySet())) {
                change[0].remove(key);
            }
            change[1].entrySet().forEach(e -> change[0].add(e.getKey(), e.getValue()));
        }
        return widgetsOf(call);
    }

    /**
     * Sets the widget's name, visibility and target from the app's widget fields; the reason it
     * is refused (no name, an account not on the contract, a percentage without its target), or
     * null.
     */
    private static String fill(StubBankServer.Call call, JsonObject customer, JsonObject widget, JsonObject input) {
        String name = str(input, "Name");
        if (name == null || name.trim().isEmpty()) {
            return "Give the widget a name.";
        }
        if (!onContract(call, customer, widget)) {
            return "The account was not found.";
        }
        boolean percentage = input.has("IsPercentage") && input.get("IsPercentage").getAsBoolean();
        BigDecimal target = input.has("ValueForPercentage") && !input.get("ValueForPercentage").isJsonNull()
                ? input.get("ValueForPercentage").getAsBigDecimal() : null;
        if (percentage && (target == null || target.signum() <= 0)) {
            return "Enter the amount the widget counts towards.";
        }
        widget.addProperty("Name", name.trim());
        widget.addProperty("SystemWidget", input.has("IsVisibleInSystemWidget") && input.get("IsVisibleInSystemWidget").getAsBoolean());
        widget.addProperty("PreLogin", input.has("IsVisibleInPreLogin") && input.get("IsVisibleInPreLogin").getAsBoolean());
        if (percentage) {
            widget.addProperty("Target", target.toPlainString());
        }
        return null;
    }

    private static boolean onContract(StubBankServer.Call call, JsonObject customer, JsonObject widget) {
        JsonObject account = Bank.account(customer, str(widget, "Account"));
        return account != null && account.get("Contract").getAsInt() == BankApi.contractOf(call);
    }

    /** The widgets list's answer for the signed-in contract. */
    private JsonObject widgetsOf(StubBankServer.Call call) {
        call.path = "public/widgets/getWidgets";
        return api.answer(call);
    }

    /**
     * GET api/MyBt/Customize/GetContactRM: the signed-in company profile's relationship managers
     * (Result{Items: [{Nume, Sucursala, Unitatea, Email, Telefon}]}); a profile without one (a
     * retail profile) is refused.
     */
    private JsonObject relationshipManager(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement e : array(BankApi.customerOf(call), "RelationshipManagers")) {
            JsonObject manager = e.getAsJsonObject();
            if (manager.get("Contract").getAsInt() == BankApi.contractOf(call)) {
                items.add(obj("Nume", str(manager, "Name"), "Sucursala", str(manager, "Branch"), "Unitatea", str(manager, "Unit"),
                        "Email", str(manager, "Email"), "Telefon", str(manager, "Phone")));
            }
        }
        if (items.size() == 0) {
            return error("RM:404", "No relationship manager is assigned to this profile.");
        }
        return ok(obj("Success", true, "Items", items));
    }
}
