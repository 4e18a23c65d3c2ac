// Stub bank server: the customer's favourite payments managed from the favourites screens. The list
// (TransfersApi), the details of the operation each repeats and the favourite made from an operation
// (SigningApi) are served elsewhere; here a favourite is renamed and deleted, both kept in the
// customer's "Favourites".
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class FavouritesApi {

    FavouritesApi(BankApi api) {
        api.privateRoute(this::update, "private/favorits/updateCustomerFavorit");
        api.privateRoute(this::delete, "private/favorits/deleteCustomerFavorit");
    }

    /** The customer's favourite with this id, or null. */
    private static JsonObject favourite(JsonObject customer, String id) {
        for (JsonElement f : array(customer, "Favourites")) {
            if (str(f.getAsJsonObject(), "Id").equals(id)) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject unknown() {
        return error("BTFV:1", "This favourite is not among yours.");
    }

    /** POST updateCustomerFavorit {FavoriteId, Name, ...}: the favourite's new name, unique among the customer's. */
    private JsonObject update(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject favourite = favourite(customer, str(request, "FavoriteId"));
        String name = BankApi.text(request, "Name", "").trim();
        if (favourite == null) {
            return unknown();
        }
        if (name.isEmpty()) {
            return error("BTFV:2", "Give the favourite a name.");
        }
        for (JsonElement f : array(customer, "Favourites")) {
            if (f != favourite && name.equalsIgnoreCase(str(f.getAsJsonObject(), "Name"))) {
                return error("BTFV:3", "You have a favourite with this name already.");
            }
        }
        favourite.addProperty("Name", name);
        return ok(new JsonPrimitive(true));
    }

    /** POST deleteCustomerFavorit {FavoriteId}: the favourite leaves the customer's list. */
    private JsonObject delete(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject favourite = favourite(customer, str(request, "FavoriteId"));
        if (favourite == null) {
            return unknown();
        }
        JsonArray favourites = array(customer, "Favourites");
        favourites.remove(favourite);
        customer.add("Favourites", favourites);
        return ok(new JsonPrimitive(true));
    }
}
