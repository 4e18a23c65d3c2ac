// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the public
// Contact us pages. The bank's contact details (phones, e-mail, website, social pages) and its
// branches and ATMs, both from the seed (ContactDetails, Branches), asked for with an empty request
// before and after sign-in.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class BranchesApi {

    private final BankApi api;

    BranchesApi(BankApi api) {
        this.api = api;
        api.route(this::contacts, "public/contacts");
        api.route(this::branches, "public/branches", "public/custom/Branches");
    }

    /** POST public/contacts: Result.Content[], one entry per contact (Description names its kind). */
    private JsonObject contacts(StubBankServer.Call call) {
        JsonArray content = new JsonArray();
        for (JsonElement e : array(api.bank.catalog, "ContactDetails")) {
            JsonObject c = e.getAsJsonObject();
            content.add(BankApi.obj("ContentId", str(c, "ContentId"), "Title", str(c, "Description"), "Description", str(c, "Description"),
                    "ValueAsText", str(c, "ValueAsText"), "ValueAsHtml", str(c, "ValueAsText"), "Link", str(c, "ValueAsText")));
        }
        return BankApi.ok(BankApi.obj("Content", content));
    }

    /** POST public/custom/Branches: Result.ListBranches[], every branch and ATM the bank has. */
    private JsonObject branches(StubBankServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(api.bank.catalog, "Branches")) {
            list.add(e.deepCopy());
        }
        return BankApi.ok(BankApi.obj("ListBranches", list));
    }
}
