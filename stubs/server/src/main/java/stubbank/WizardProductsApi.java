// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// customer's own arrangement of the products (the first-login wizard's products page) and the
// profile picture. A product's name, main account, visibility in the app and on the dashboard and
// its order are kept on the seed's product; the products answer (BankApi.products) shows them.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.extended;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class WizardProductsApi {

    private static final String[] KINDS = {"Accounts", "Cards", "Loans"};
    private static final int MAX_PICTURE_BYTES = 2 * 1024 * 1024;

    WizardProductsApi(BankApi api) {
        api.privateRoute(this::personalize, "private/customer/accountPersonalization", "api/custom/utils/AccountPersonalization");
        api.privateRoute(this::dashboard, "api/custom/utils/UpdateDashboard");
        api.privateRoute(this::order, "api/custom/utils/CustomizeProducts");
        api.privateRoute(this::picture, "private/favorits/insertCustomerImage");
    }

    /**
     * The customer's choices on a product of the products answer: whether it shows in the app
     * (IsVisible), on the dashboard, and that the customer may change them (MYPRODUCTS_STATUS).
     */
    static void choices(JsonObject customer, JsonObject product) {
        JsonObject item = find(customer, str(product, "Number"), str(product, "Id"));
        if (item == null) {
            return;
        }
        product.addProperty("IsVisible", !item.has("Visible") || item.get("Visible").getAsBoolean());
        JsonArray properties = product.getAsJsonArray("ExtendedProperties");
        for (JsonElement p : properties) {
            if ("DASHBOARD_CUSTOMIZE_STATUS".equals(str(p.getAsJsonObject(), "ID"))) {
                p.getAsJsonObject().addProperty("Value", String.valueOf(!item.has("OnDashboard") || item.get("OnDashboard").getAsBoolean()));
            }
        }
        properties.add(extended("MYPRODUCTS_STATUS", "true"));
    }

    /** An answer after which the products the app keeps are out of date. */
    private static JsonObject changed(JsonObject answer) {
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /** The customer's product (any contract) with that number or card id, or null. */
    private static JsonObject find(JsonObject customer, String number, String id) {
        for (String kind : KINDS) {
            for (JsonElement e : array(customer, kind)) {
                JsonObject item = e.getAsJsonObject();
                if ((number != null && number.equals(str(item, "Number"))) || (id != null && id.equals(str(item, "Id")))) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The product of the session's contract with that number (or card id), or null. */
    private static JsonObject ofContract(StubBankServer.Call call, String number) {
        for (String kind : KINDS) {
            for (JsonObject item : Bank.ofContract(customerOf(call), kind, contractOf(call))) {
                if (number != null && (number.equals(str(item, "Number")) || number.equals(str(item, "Id")))) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * POST accountPersonalization {AccountNumber, AccountName, IsDefault, IsVisible}: renames the
     * product (a card's product name), shows or hides it in the app and makes a current account
     * the main one. A hidden product can't be the main account.
     */
    private JsonObject personalize(StubBankServer.Call call, JsonObject request) {
        JsonObject item = ofContract(call, str(request, "AccountNumber"));
        if (item == null) {
            return error("BTCP:1", "This product is not among yours.");
        }
        String name = str(request, "AccountName");
        if (name == null || name.trim().isEmpty()) {
            return error("BTCP:2", "Please give the product a name.");
        }
        boolean visible = !request.has("IsVisible") || request.get("IsVisible").isJsonNull() || request.get("IsVisible").getAsBoolean();
        boolean main = request.has("IsDefault") && !request.get("IsDefault").isJsonNull() && request.get("IsDefault").getAsBoolean();
        boolean account = array(customerOf(call), "Accounts").contains(item);
        if (main && (!visible || !account)) {
            return error("BTCP:3", "Only a current account shown in the app can be your main account.");
        }
        item.addProperty(item.has("ProductName") ? "ProductName" : "Name", name.trim());
        item.addProperty("Visible", visible);
        if (main) {
            for (JsonObject other : Bank.ofContract(customerOf(call), "Accounts", contractOf(call))) {
                other.addProperty("Default", other == item);
            }
        }
        return changed(ok(new JsonPrimitive(true)));
    }

    /** POST UpdateDashboard {DashboardVisiblity:[{Number, IsVisible}]}: shows or hides products on the dashboard. */
    private JsonObject dashboard(StubBankServer.Call call, JsonObject request) {
        JsonArray changes = array(request, "DashboardVisiblity");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : changes) {
            JsonObject item = ofContract(call, str(e.getAsJsonObject(), "Number"));
            if (item == null) {
                return error("BTCP:1", "This product is not among yours.");
            }
            items.add(item);
        }
        JsonArray done = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject change = changes.get(i).getAsJsonObject();
            items.get(i).addProperty("OnDashboard", change.get("IsVisible").getAsBoolean());
            done.add(obj("Number", str(change, "Number"), "IsVisible", change.get("IsVisible").getAsBoolean()));
        }
        return changed(ok(obj("Items", done, "Message", "")));
    }

    /**
     * POST CustomizeProducts {AccountOrder:[numbers]}: the products named come first, in that
     * order, then the others of their kinds in their order until now; they take the places those
     * products held, so other kinds keep theirs.
     */
    private JsonObject order(StubBankServer.Call call, JsonObject request) {
        List<JsonObject> sequence = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (JsonElement e : array(request, "AccountOrder")) {
            JsonObject item = ofContract(call, e.getAsString());
            if (item == null) {
                return error("BTCP:1", "This product is not among yours.");
            }
            if (!sequence.contains(item)) {
                sequence.add(item);
                types.add(str(item, "Type"));
            }
        }
        List<JsonObject> rest = new ArrayList<>();
        for (String kind : KINDS) {
            for (JsonObject item : Bank.ofContract(customerOf(call), kind, contractOf(call))) {
                if (!sequence.contains(item) && types.contains(str(item, "Type"))) {
                    rest.add(item);
                }
            }
        }
        rest.sort((a, b) -> Integer.compare(a.get("Order").getAsInt(), b.get("Order").getAsInt()));
        sequence.addAll(rest);
        List<Integer> places = new ArrayList<>();
        for (JsonObject item : sequence) {
            places.add(item.get("Order").getAsInt());
        }
        places.sort(null);
        JsonArray done = new JsonArray();
        for (int i = 0; i < sequence.size(); i++) {
            sequence.get(i).addProperty("Order", places.get(i));
            done.add(true);
        }
        return changed(ok(done));
    }

    /** The profile's picture (Base64), or null. */
    static String picture(JsonObject customer, JsonObject profile) {
        JsonObject pictures = customer.getAsJsonObject("ProfilePictures");
        return pictures == null ? null : str(pictures, str(profile, "ContractNumber"));
    }

    /**
     * POST insertCustomerImage {Image}: the picture (Base64) of the session's profile, which the
     * profiles carry from then on; no image removes it. Refused when it is no Base64 (line breaks and
     * spaces aside) or over 2 MB.
     */
    private JsonObject picture(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        if (!customer.has("ProfilePictures")) {
            customer.add("ProfilePictures", new JsonObject());
        }
        JsonObject pictures = customer.getAsJsonObject("ProfilePictures");
        String contract = String.valueOf(contractOf(call));
        String image = str(request, "Image");
        if (image == null || image.isEmpty()) {
            pictures.remove(contract);
            return ok(new JsonPrimitive(true));
        }
        byte[] bytes;
        try {
            // MIME-style Base64 (lines broken every 76 characters, as the app sends it) is read too.
            bytes = Base64.getDecoder().decode(image.replaceAll("\\s", ""));
        } catch (IllegalArgumentException notBase64) {
            return error("BTCI:1", "The picture could not be read.");
        }
        if (bytes.length > MAX_PICTURE_BYTES) {
            return error("10002", "The picture is larger than 2 MB.");
        }
        pictures.addProperty(contract, Base64.getEncoder().encodeToString(bytes));
        return ok(new JsonPrimitive(true));
    }
}
