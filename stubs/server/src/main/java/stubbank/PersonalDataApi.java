// Stub bank server: the customer's personal data and marketing agreement. The bank's update pages
// (the seed's PersonalDataPages, opened in a browser): the customer signs in there with the
// internet banking user name and password, sees the Fields kept for the customer and changes them.
// The marketing agreement (GDPR) page of the app: the seed's MarketingConsents texts and options,
// with the option codes each customer agreed to (Given), changed by what the app saves.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.PagesApi.escape;

final class PersonalDataApi {

    private final BankApi api;

    PersonalDataApi(BankApi api) {
        this.api = api;
        for (JsonElement e : array(api.bank.catalog, "PersonalDataPages")) {
            JsonObject page = e.getAsJsonObject();
            api.server.content(c -> personalData(c, page), str(page, "Path"));
        }
        api.privateRoute(this::consents, "api/custom/gdpr/GetGdprDetails_v2");
        api.privateRoute(this::saveConsents, "api/custom/gdpr/SaveGdprDetails_v2");
    }

    /**
     * GET: the sign-in form. POST UserName, Password (form fields) and any of the page's Fields: a
     * field sent with a value is kept for the customer, and the data counts as confirmed today
     * (DataConfirmed, which the Western Union check reads); the page shows the customer's fields as
     * they now are. A wrong user name or password shows the sign-in form with the refusal.
     */
    private StubBankServer.Content personalData(StubBankServer.Call call, JsonObject page) {
        String signIn = "<form method=\"post\"><label>User name <input name=\"UserName\"></label>"
                + "<label>Password <input type=\"password\" name=\"Password\"></label><button>Sign in</button></form>";
        if (!"POST".equals(call.method)) {
            return PagesApi.page(str(page, "Title"), "<p>" + escape(str(page, "Text")) + "</p>\n" + signIn);
        }
        JsonObject customer = api.bank.customer(str(call.body, "UserName"));
        if (customer == null || !str(customer, "Password").equals(str(call.body, "Password"))) {
            return PagesApi.page(str(page, "Title"), "<p class=\"error\">The user name or the password is wrong.</p>\n" + signIn);
        }
        boolean changed = false;
        StringBuilder form = new StringBuilder("<form method=\"post\"><input type=\"hidden\" name=\"UserName\" value=\"")
                .append(escape(str(customer, "UserName"))).append("\">");
        for (Map.Entry<String, JsonElement> field : page.getAsJsonObject("Fields").entrySet()) {
            String value = str(call.body, field.getKey());
            if (value != null && !value.trim().isEmpty()) {
                customer.addProperty(field.getKey(), value.trim());
                changed = true;
            }
            form.append("<label>").append(escape(field.getValue().getAsString())).append(" <input name=\"").append(field.getKey())
                    .append("\" value=\"").append(escape(String.valueOf(str(customer, field.getKey())))).append("\"></label>");
        }
        if (changed) {
            customer.addProperty("DataConfirmed", LocalDate.now().toString());
        }
        form.append("<label>Password <input type=\"password\" name=\"Password\"></label><button>Save</button></form>");
        return PagesApi.page(str(page, "Title"), (changed ? "<p>Your data was saved.</p>\n" : "") + form);
    }

    /** The codes the customer agreed to (kept in the seed's MarketingConsents.Given). */
    private JsonArray given(JsonObject customer) {
        JsonObject given = api.bank.catalog.getAsJsonObject("MarketingConsents").getAsJsonObject("Given");
        if (!given.has(str(customer, "UserName"))) {
            given.add(str(customer, "UserName"), new JsonArray());
        }
        return given.getAsJsonArray(str(customer, "UserName"));
    }

    /** GET api/custom/gdpr/GetGdprDetails_v2: the page's texts, its options as the customer chose them, and who the customer is. */
    private JsonObject consents(StubBankServer.Call call, JsonObject in) {
        JsonObject customer = customerOf(call);
        JsonObject gdpr = api.bank.catalog.getAsJsonObject("MarketingConsents");
        JsonArray given = given(customer);
        JsonArray options = new JsonArray();
        int order = 0;
        for (JsonElement e : array(gdpr, "Options")) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            option.addProperty("ID", String.valueOf(++order));
            option.addProperty("Order", order);
            option.addProperty("IsSelected", given.contains(option.get("Code")));
            options.add(option);
        }
        String name = str(customer, "Name");
        int space = name.lastIndexOf(' ');
        JsonObject user = obj("ResourceTitle", "Your contact details", "FirstName", name.substring(0, space + 1).trim(),
                "ResouceFirstName", "First name", "LastName", name.substring(space + 1), "ResourceLastName", "Last name",
                "PhoneNumber", str(customer, "MobilePhone"), "ResourcePhoneNumber", "Phone number",
                "Email", str(customer, "Email"), "ResourceEmail", "E-mail address");
        return ok(obj("Introdution", gdpr.get("Introduction"), "Text_Info_1", gdpr.get("Text_Info_1"), "Text_Info_2", gdpr.get("Text_Info_2"),
                "Footer", gdpr.get("Footer"), "Options", options, "DetailsUser", user));
    }

    /**
     * POST api/custom/gdpr/SaveGdprDetails_v2 {Options[{OptionName, isSelected, OptionCode}]}: the
     * selected codes become the customer's agreement. An unknown option, or none selected, is refused.
     */
    private JsonObject saveConsents(StubBankServer.Call call, JsonObject in) {
        JsonArray known = new JsonArray();
        for (JsonElement e : array(api.bank.catalog.getAsJsonObject("MarketingConsents"), "Options")) {
            known.add(e.getAsJsonObject().get("Code"));
        }
        JsonArray selected = new JsonArray();
        for (JsonElement e : array(in, "Options")) {
            JsonObject option = e.getAsJsonObject();
            if (!known.contains(option.get("OptionCode"))) {
                return error("GDPR_UNKNOWN_OPTION", "There is no option " + str(option, "OptionCode") + ".");
            }
            if (option.has("isSelected") && option.get("isSelected").getAsBoolean()) {
                selected.add(option.get("OptionCode"));
            }
        }
        if (selected.size() == 0) {
            return error("GDPR_NO_OPTION", "Select at least one option.");
        }
        JsonArray given = given(customerOf(call));
        while (given.size() > 0) {
            given.remove(0);
        }
        given.addAll(selected);
        return ok(obj("Success", true, "Message", "Your choices were saved."));
    }
}
