// Stub bank server: road vignettes and SmartBill e-invoices. Vignettes: the registration countries,
// car categories, periods and prices the bank sells (seed Vignettes), the customer's saved cars
// (customer VignetteFavorites, kept here in memory); a purchase, confirmed through SigningApi, must
// name a category, period and price the bank sells, at that price, for a plate in capitals and
// digits; the price leaves the source account and the purchase is kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class SmartBillVignetteApi {

    /** The vignette purchase's transaction id (the app's VIGNETTE_PURCHASE_TRANSACTION). */
    private static final int VIGNETTE = 1000052;

    private final BankApi api;
    private final JsonObject vignettes;

    SmartBillVignetteApi(BankApi api) {
        this.api = api;
        this.vignettes = api.bank.catalog.getAsJsonObject("Vignettes");
        api.privateRoute((call, request) -> list("Countries"), "api/custom/vignettes/GetCountries");
        api.privateRoute((call, request) -> list("Categories"), "api/custom/vignettes/GetCarCategories");
        api.privateRoute((call, request) -> list("Availabilities"), "api/custom/vignettes/GetAvailabilities");
        api.privateRoute((call, request) -> list("Prices"), "api/custom/vignettes/GetPrices");
        api.privateRoute(this::favorites, "api/custom/vignettes/GetFavorites");
        api.privateRoute(this::saveFavorite, "api/custom/vignettes/SaveVignetteFavorite");
        api.privateRoute(this::removeFavorite, "api/custom/vignettes/RemoveVignetteFavorite");
        api.privateRoute(this::purchase, "api/custom/vignettes/VignettePurchase");
    }

    private JsonObject list(String name) {
        return ok(obj("Items", array(vignettes, name).deepCopy(), "Success", true));
    }

    /** The item of the seed Vignettes list whose field has this value, or null. */
    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : array(vignettes, list)) {
            if (String.valueOf(str(e.getAsJsonObject(), field)).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray cars(JsonObject customer) {
        JsonArray cars = array(customer, "VignetteFavorites");
        customer.add("VignetteFavorites", cars);
        return cars;
    }

    /** GET GetFavorites?clientId=: the signed-in customer's saved cars. */
    private JsonObject favorites(StubBankServer.Call call, JsonObject request) {
        return ok(obj("Items", cars(customerOf(call)).deepCopy(), "Success", true));
    }

    /** POST SaveVignetteFavorite {CarCategory, TemplateName, RegistrationNumber, RegistrationCountry, ChassisNumber}. */
    private JsonObject saveFavorite(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonArray cars = cars(customer);
        String name = BankApi.text(request, "TemplateName", "");
        int id = 1;
        for (JsonElement e : cars) {
            if (str(e.getAsJsonObject(), "TemplateName").equalsIgnoreCase(name)) {
                return error("BTVG:10", "You already have a car saved as " + name + ".");
            }
            id = Math.max(id, e.getAsJsonObject().get("FavoriteID").getAsInt() + 1);
        }
        if (name.isEmpty() || find("Categories", "Id", str(request, "CarCategory")) == null) {
            return error("BTVG:11", "Give the car a name and a category.");
        }
        cars.add(obj("FavoriteID", id, "CustomerID", str(customer, "CustomerNumber"), "CarCategory", request.get("CarCategory"),
                "TemplateName", name, "RegistrationNumber", str(request, "RegistrationNumber"),
                "RegistrationCountry", str(request, "RegistrationCountry"), "ChassisNumber", str(request, "ChassisNumber")));
        return ok(obj("Items", new JsonArray(), "Success", true));
    }

    /** POST RemoveVignetteFavorite {FavoriteID}. */
    private JsonObject removeFavorite(StubBankServer.Call call, JsonObject request) {
        JsonArray cars = cars(customerOf(call));
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).getAsJsonObject().get("FavoriteID").getAsString().equals(str(request, "FavoriteID"))) {
                String name = str(cars.remove(i).getAsJsonObject(), "TemplateName");
                return ok(obj("Items", new JsonArray(), "Message", name + " is no longer among your saved cars."));
            }
        }
        return error("BTVG:12", "This saved car is not known.");
    }

    /**
     * POST VignettePurchase {VehicleId, AvailabilityId, RegistrationNumber, RegistrationCountry,
     * ChassisNumber, StartDate, Amount (reference currency), CurrencyAmount, SourceAccountNumber,
     * Email, ...}, confirmed with the credential SigningApi asked for: the price in the account's
     * currency leaves the account.
     */
    private JsonObject purchase(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, VIGNETTE);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "SourceAccountNumber"));
        JsonObject category = find("Categories", "Id", str(request, "VehicleId"));
        JsonObject period = find("Availabilities", "Id", str(request, "AvailabilityId"));
        JsonObject country = find("Countries", "Id", str(request, "RegistrationCountry"));
        String plate = BankApi.text(request, "RegistrationNumber", "");
        String chassis = BankApi.text(request, "ChassisNumber", "");
        if (source == null) {
            return error("BTVG:1", "Pay the vignette from one of your accounts.");
        }
        if (category == null || period == null || country == null) {
            return error("BTVG:2", "Choose a car category, a period and a registration country we sell vignettes for.");
        }
        if (!plate.matches("[A-Z0-9]{1,15}")) {
            return error("BTVG:3", "The registration number " + plate + " is not valid.");
        }
        if (period.get("IsChassisNumberRequired").getAsBoolean() && !chassis.matches("[A-HJ-NP-Z0-9]{1,19}")) {
            return error("BTVG:4", "Enter the car's chassis number.");
        }
        JsonObject price = null;
        for (JsonElement e : array(vignettes, "Prices")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("VehicleId").equals(category.get("Id")) && p.get("AvailabilityId").equals(period.get("Id"))) {
                price = p;
            }
        }
        if (price == null || Bank.amount(price, "RefCurrencyAmount").compareTo(Bank.amount(request, "Amount")) != 0
                || Bank.amount(price, "CurrencyAmount").compareTo(Bank.amount(request, "CurrencyAmount")) != 0) {
            return error("BTVG:5", "The price of this vignette has changed: choose the period again.");
        }
        String currency = str(source, "Currency");
        BigDecimal amount;
        if (currency.equals(str(price, "Currency"))) {
            amount = Bank.amount(price, "CurrencyAmount");
        } else if (currency.equals(str(price, "RefCurrency"))) {
            amount = Bank.amount(price, "RefCurrencyAmount");
        } else {
            return error("BTVG:6", "Vignettes are paid from a " + str(price, "Currency") + " or " + str(price, "RefCurrency") + " account.");
        }
        if (Bank.available(source).compareTo(amount) < 0) {
            return error("BTVG:7", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", Bank.amount(source, "Balance").subtract(amount).toPlainString());
        String what = "road vignette of " + str(period, "TranslationTimeUnits") + " for " + plate;
        JsonArray details = new JsonArray();
        details.add(obj("Id", 9, "Label", "Registration number", "Value", plate));
        details.add(obj("Id", 3, "Label", "From account", "Value", str(source, "Number")));
        details.add(obj("Id", 11, "Label", "Amount", "Value", amount.toPlainString() + " " + currency));
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", what,
                "Amount", amount.negate().toPlainString(), "Currency", currency, "TransactionId", VIGNETTE, "DestAccount", plate,
                "Details", details), null, "You bought a " + what + " (" + str(country, "Name") + ").");
    }
}
