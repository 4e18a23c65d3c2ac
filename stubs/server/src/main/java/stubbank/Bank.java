// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the bank's
// state. Loaded once from the seed file, then kept and changed in memory: customers with their
// profiles (contracts), accounts and balances, cards, loans, operations, messages, favourites, and
// the devices each customer has registered for mobile PIN sign-in.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Bank {

    /** The seed's shared tables (currencies, terms, contents, menus, ...), read only. */
    final JsonObject catalog;
    private final List<JsonObject> customers = new ArrayList<>();
    /** user name (lower case) -> device id -> device public key (32 bytes). */
    private final Map<String, Map<String, byte[]>> devices = new HashMap<>();

    Bank(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement customer : seed.getAsJsonArray("Customers")) {
            customers.add(customer.getAsJsonObject().deepCopy());
        }
        seed.remove("Customers");
        catalog = seed;
    }

    synchronized JsonObject customer(String userName) {
        if (userName == null) {
            return null;
        }
        for (JsonObject customer : customers) {
            if (customer.get("UserName").getAsString().equalsIgnoreCase(userName.trim())) {
                return customer;
            }
        }
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static BigDecimal amount(JsonObject o, String name) {
        String value = str(o, name);
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- profiles and products ----

    static JsonObject profile(JsonObject customer, Integer contractNumber) {
        for (JsonElement p : array(customer, "Profiles")) {
            if (contractNumber == null || p.getAsJsonObject().get("ContractNumber").getAsInt() == contractNumber) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's items of one kind (Accounts, Cards, Loans) under the given contract. */
    static List<JsonObject> ofContract(JsonObject customer, String kind, int contractNumber) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(customer, kind)) {
            if (e.getAsJsonObject().get("Contract").getAsInt() == contractNumber) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Balance less the blocked amount. */
    static BigDecimal available(JsonObject account) {
        return amount(account, "Balance").subtract(amount(account, "Blocked"));
    }

    /** For a debit card, its account's available balance; for a credit card, limit less use. */
    static BigDecimal cardAvailable(JsonObject customer, JsonObject card) {
        if (card.has("Limit")) {
            return amount(card, "Limit").subtract(amount(card, "Used"));
        }
        JsonObject account = account(customer, str(card, "Account"));
        return account == null ? BigDecimal.ZERO : available(account);
    }

    static String cardCurrency(JsonObject customer, JsonObject card) {
        if (card.has("Currency")) {
            return str(card, "Currency");
        }
        JsonObject account = account(customer, str(card, "Account"));
        return account == null ? null : str(account, "Currency");
    }

    static JsonObject account(JsonObject customer, String number) {
        for (JsonElement e : array(customer, "Accounts")) {
            if (e.getAsJsonObject().get("Number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account of any customer with this IBAN, as {customer, account}; null when none. */
    synchronized JsonObject[] accountByIban(String iban) {
        for (JsonObject customer : customers) {
            for (JsonElement e : array(customer, "Accounts")) {
                if (e.getAsJsonObject().get("Iban").getAsString().equals(iban)) {
                    return new JsonObject[]{customer, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Every customer's operations: what each paid into accounts of this bank shows on them too. */
    synchronized List<JsonObject> allOperations() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject customer : customers) {
            for (JsonElement e : array(customer, "Operations")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static int unreadMessages(JsonObject customer) {
        int count = 0;
        for (JsonElement e : array(customer, "Messages")) {
            JsonObject m = e.getAsJsonObject();
            if ("inbox".equals(str(m, "Folder")) && !m.get("Read").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }

    static int messagesIn(JsonObject customer, String folder) {
        int count = 0;
        for (JsonElement e : array(customer, "Messages")) {
            if (folder.equals(str(e.getAsJsonObject(), "Folder"))) {
                count++;
            }
        }
        return count;
    }

    // ---- devices (mobile PIN sign-in) ----

    synchronized void registerDevice(JsonObject customer, String deviceId, byte[] publicKey) {
        devices.computeIfAbsent(str(customer, "UserName").toLowerCase(), k -> new HashMap<>()).put(deviceId, publicKey);
    }

    synchronized byte[] deviceKey(JsonObject customer, String deviceId) {
        Map<String, byte[]> own = devices.get(str(customer, "UserName").toLowerCase());
        return own == null || deviceId == null ? null : own.get(deviceId);
    }
}
