// Stub bank server: road vignettes and SmartBill e-invoices. Vignettes: the registration countries,
// car categories, periods and prices the bank sells (seed Vignettes), the customer's saved cars
// (customer VignetteFavorites, kept here in memory); a purchase, confirmed through SigningApi, must
// name a category, period and price the bank sells, at that price, for a plate in capitals and
// digits; the price leaves the source account and the purchase is kept in the customer's operations.
// SmartBill: the customer's e-invoicing account (customer SmartBill: its e-mail and password, whether
// it is linked to the bank, its invoices, issued IssuedDaysAgo and due DueInDays from today); the
// customer connects it (by its e-mail and password), creates one, disconnects it, lists the
// invoices still owed and pays one, confirmed through SigningApi, from an account in the invoice's
// currency (with the commission for another bank's IBAN); what is paid is owed no more.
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
    /** The SmartBill invoice payment's transaction id (the app's SMART_BILL). */
    private static final int SMART_BILL = 1000092;
    /** The commission for an invoice paid to another bank's IBAN, in the invoice's currency. */
    private static final BigDecimal COMMISSION = new BigDecimal("1.50");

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
        api.privateRoute(this::loginStatus, "api/custom/smartbill/VerifyLoginStatus");
        api.privateRoute(this::connect, "api/custom/smartbill/ConnectAccount");
        api.privateRoute(this::create, "api/custom/smartbill/CreateAccount");
        api.privateRoute(this::disconnect, "api/custom/smartbill/DisconnectAccount");
        api.privateRoute(this::invoices, "api/custom/smartbill/GetListInvoices");
        api.privateRoute(this::commission, "api/custom/smartbill/GetComission");
        api.privateRoute(this::payInvoice, "api/custom/smartbill/PayInvoice");
    }

    private static JsonObject smartBill(StubBankServer.Call call) {
        JsonElement e = customerOf(call).get("SmartBill");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static boolean linked(JsonObject account) {
        return account != null && account.get("Linked").getAsBoolean();
    }

    private static JsonObject done(String message) {
        return ok(obj("Items", new JsonArray(), "Message", message, "Success", true));
    }

    /** GET VerifyLoginStatus: whether the customer has a SmartBill account and whether it is linked here. */
    private JsonObject loginStatus(StubBankServer.Call call, JsonObject request) {
        JsonObject account = smartBill(call);
        return ok(obj("AccountCreated", account != null, "AccountActivated", linked(account), "ActivationUrl", "https://smartbill.example/activate"));
    }

    /**
     * POST ConnectAccount {Username (the account's e-mail), Password (encrypted with the session id)}:
     * links the customer's account with that e-mail and password.
     */
    private JsonObject connect(StubBankServer.Call call, JsonObject request) {
        JsonObject account = smartBill(call);
        String email = BankApi.text(request, "Username", "");
        if (account == null || !str(account, "Email").equalsIgnoreCase(email)) {
            return error("SB_003", "No SmartBill account of yours has the e-mail " + email + ".");
        }
        String password = password(call, request, "Password");
        if (password == null || !password.equals(str(account, "Password"))) {
            return error("SB_003", "The password of your SmartBill account is not correct.");
        }
        account.addProperty("Linked", true);
        return done("Your SmartBill account is connected.");
    }

    /** POST CreateAccount {ClientEmail, ClientPhoneNumber, ClientSmartbillPassword}: a new account, linked once activated. */
    private JsonObject create(StubBankServer.Call call, JsonObject request) {
        if (smartBill(call) != null) {
            return error("SB_004", "You already have a SmartBill account: connect it.");
        }
        customerOf(call).add("SmartBill", obj("Email", str(request, "ClientEmail"), "Phone", str(request, "ClientPhoneNumber"),
                "Password", password(call, request, "ClientSmartbillPassword"), "Linked", false, "Invoices", new JsonArray()));
        return done("Your SmartBill account is created.");
    }

    /** A password field the app encrypted with its interaction id (the session id), in clear; null if it does not open. */
    private String password(StubBankServer.Call call, JsonObject request, String field) {
        return WireCrypto.decryptField(api.server.settings.getProperty("getObledorText", ""), call.session.id, str(request, field));
    }

    /** POST DisconnectAccount: the account stays, no longer linked here. */
    private JsonObject disconnect(StubBankServer.Call call, JsonObject request) {
        JsonObject account = smartBill(call);
        if (!linked(account)) {
            return error("SB_001", "Your SmartBill account is not connected.");
        }
        account.addProperty("Linked", false);
        return done("Your SmartBill account is disconnected.");
    }

    /**
     * POST GetListInvoices {limit, offset (the page, from 0), overdue (true: past due only, false: not yet due only,
     * none: all)}: the invoices still owed, due date first.
     */
    private JsonObject invoices(StubBankServer.Call call, JsonObject request) {
        JsonObject account = smartBill(call);
        if (!linked(account)) {
            return error("SB_001", "Your SmartBill account is not connected: connect it again.");
        }
        String overdue = str(request, "overdue");
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        java.util.List<JsonObject> owed = new java.util.ArrayList<>();
        for (JsonElement e : array(account, "Invoices")) {
            JsonObject invoice = e.getAsJsonObject();
            invoice.addProperty("issueDate", java.time.LocalDate.now().minusDays(invoice.get("IssuedDaysAgo").getAsInt()).format(DAY));
            invoice.addProperty("dueDate", java.time.LocalDate.now().plusDays(invoice.get("DueInDays").getAsInt()).format(DAY));
            boolean pastDue = sortable(str(invoice, "dueDate")).compareTo(today) < 0;
            if (Bank.amount(invoice, "rest").signum() > 0 && (overdue == null || Boolean.parseBoolean(overdue) == pastDue)) {
                owed.add(invoice);
            }
        }
        owed.sort((a, b) -> sortable(str(a, "dueDate")).compareTo(sortable(str(b, "dueDate"))));
        int limit = Math.max(1, request.has("limit") ? request.get("limit").getAsInt() : 30);
        int from = Math.max(0, request.has("offset") ? request.get("offset").getAsInt() : 0) * limit;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(owed.size(), from + limit); i++) {
            page.add(owed.get(i).deepCopy());
        }
        return ok(obj("invoices", page, "moreInvoices", from + limit < owed.size(), "totalCount", owed.size()));
    }

    /** An invoice's dates, as SmartBill writes them. */
    private static final java.time.format.DateTimeFormatter DAY = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** dd/MM/yyyy as yyyyMMdd. */
    private static String sortable(String date) {
        String[] p = date.split("/");
        return p[2] + p[1] + p[0];
    }

    /** POST GetComission {BeneficiaryIban, Currency, Amount, Account}: none to an IBAN of this bank. */
    private JsonObject commission(StubBankServer.Call call, JsonObject request) {
        String iban = BankApi.text(request, "BeneficiaryIban", "");
        if (Bank.amount(request, "Amount").signum() <= 0 || iban.length() < 8) {
            return error("SB_005", "Enter the amount and the supplier's IBAN.");
        }
        return ok(obj("Comission", iban.substring(4, 8).equals("STBK") ? BigDecimal.ZERO : COMMISSION));
    }

    /**
     * POST PayInvoice {Invoice (the invoice, with rest = the amount paid), Account, Commission},
     * confirmed with the credential SigningApi asked for: the amount and commission leave the account.
     */
    private JsonObject payInvoice(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, SMART_BILL);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject account = smartBill(call);
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "Account"));
        JsonObject paid = request.has("Invoice") && request.get("Invoice").isJsonObject() ? request.getAsJsonObject("Invoice") : new JsonObject();
        JsonObject invoice = null;
        for (JsonElement e : array(account, "Invoices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(str(paid, "id"))) {
                invoice = e.getAsJsonObject();
            }
        }
        if (!linked(account)) {
            return error("SB_001", "Your SmartBill account is not connected: connect it again.");
        }
        if (source == null) {
            return error("SB_006", "Pay the invoice from one of your accounts.");
        }
        if (invoice == null) {
            return error("SB_007", "This invoice is not known.");
        }
        BigDecimal amount = Bank.amount(paid, "rest");
        BigDecimal rest = Bank.amount(invoice, "rest");
        BigDecimal commission = Bank.amount(request, "Commission");
        String currency = str(invoice, "currency");
        if (!currency.equals(str(source, "Currency"))) {
            return error("SB_008", "This invoice is paid in " + currency + ": choose a " + currency + " account.");
        }
        if (amount.signum() <= 0 || amount.compareTo(rest) > 0) {
            return error("SB_009", "Enter an amount above zero and up to the " + rest.toPlainString() + " " + currency + " the invoice owes.");
        }
        if (Bank.available(source).compareTo(amount.add(commission)) < 0) {
            return error("SB_010", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", Bank.amount(source, "Balance").subtract(amount).subtract(commission).toPlainString());
        invoice.addProperty("rest", rest.subtract(amount).toPlainString());
        String name = str(invoice, "supplierName");
        JsonArray details = new JsonArray();
        details.add(obj("Id", 3, "Label", "From account", "Value", str(source, "Number")));
        details.add(obj("Id", 2, "Label", "Supplier", "Value", name));
        details.add(obj("Id", 11, "Label", "Amount", "Value", amount.toPlainString() + " " + currency));
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", "Invoice " + str(invoice, "seriesNumber") + " " + name,
                "Amount", amount.add(commission).negate().toPlainString(), "Currency", currency, "TransactionId", SMART_BILL,
                "DestAccount", str(invoice, "supplierIban"), "Details", details), null,
                "You paid " + amount.toPlainString() + " " + currency + " of invoice " + str(invoice, "seriesNumber") + " to " + name + ".");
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
