// Stub bank server: transfers between the customer's own accounts, with what their input screen
// asks for (exchange pairs, favourites, periodicities, order numbers, fees). A transfer is
// confirmed through SigningApi, moves the amount between the two accounts and is kept in the
// customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Date;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class TransfersApi {

    /** The internal transfer's transaction id (the app's INTERNAL_BANK_TRANSFER_TRANSACTION_5). */
    private static final int INTERNAL_TRANSFER = 1000018;

    private final BankApi api;

    TransfersApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::exchangePairs, "api/custom/payments/GetExchangePairs");
        api.privateRoute(this::favourites, "private/favorits/customerFavorits");
        api.privateRoute(this::periodicities, "private/transfers/periodicities");
        api.privateRoute(this::orderNumber, "api/custom/payments/GetEMSOrderNumber");
        api.privateRoute(this::updateOrderNumber, "api/custom/payments/UpdateEMSOrderNumber");
        api.privateRoute(this::fees, "api/custom/payments/GetRTFees");
        api.privateRoute(this::internalFee, "api/custom/transfers/GetFeeInternalTransfer");
        api.privateRoute(this::transfer, "api/custom/payments/RTPayment");
    }

    /** Each of the bank's currencies with the ones it can be exchanged into: all the others. */
    private JsonObject exchangePairs(StubBankServer.Call call, JsonObject request) {
        JsonArray currencies = array(api.bank.catalog, "Currencies");
        JsonArray items = new JsonArray();
        for (JsonElement from : currencies) {
            JsonArray to = new JsonArray();
            for (JsonElement other : currencies) {
                if (other != from) {
                    to.add(str(other.getAsJsonObject(), "Id"));
                }
            }
            items.add(obj("Key", str(from.getAsJsonObject(), "Id"), "Value", to));
        }
        return ok(obj("Items", items, "TotalCount", items.size(), "Success", true, "Message", ""));
    }

    private JsonObject favourites(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement f : array(customerOf(call), "Favourites")) {
            items.add(BankApi.favourite(f.getAsJsonObject()));
        }
        return ok(obj("Items", items, "ExtendedProperties", new JsonArray()));
    }

    private JsonObject periodicities(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonElement e : array(api.bank.catalog, "TransferPeriodicities")) {
            JsonObject p = e.getAsJsonObject();
            items.add(obj("EntityId", str(p, "EntityId"), "Value", str(p, "Value"), "Description", str(p, "Description"), "Display", str(p, "Description")));
        }
        return ok(obj("GenericItems", items, "ExtendedProperties", new JsonArray()));
    }

    /** GET GetEMSOrderNumber: the contract's next order number (the last one used, plus one). */
    private JsonObject orderNumber(StubBankServer.Call call, JsonObject request) {
        return orderNumberAnswer(call, lastOrderNumber(call) + 1);
    }

    /** POST UpdateEMSOrderNumber {OrderNumber}: marks the number used; one used already is refused. */
    private JsonObject updateOrderNumber(StubBankServer.Call call, JsonObject request) {
        long number = request.has("OrderNumber") ? request.get("OrderNumber").getAsLong() : 0;
        if (number <= lastOrderNumber(call)) {
            return error("BTSC:45", "This order number was used already.");
        }
        BankApi.profileOf(call).addProperty("LastOrderNumber", number);
        return orderNumberAnswer(call, number);
    }

    private static long lastOrderNumber(StubBankServer.Call call) {
        JsonObject profile = BankApi.profileOf(call);
        return profile.has("LastOrderNumber") ? profile.get("LastOrderNumber").getAsLong() : 0;
    }

    private static JsonObject orderNumberAnswer(StubBankServer.Call call, long number) {
        JsonArray items = new JsonArray();
        items.add(obj("OrderNumber", number, "ContractNumber", String.valueOf(contractOf(call))));
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /** The transfer's source and destination: two distinct accounts of the customer under this contract, or null. */
    private static JsonObject[] accounts(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "SourceAccount"));
        JsonObject destination = SigningApi.ownAccount(customer, contractOf(call), str(request, "DestAccount"));
        return source == null || destination == null || source == destination ? null : new JsonObject[]{source, destination};
    }

    /** The bank's refusal of a transfer between these accounts (in one currency) of the request's amount, or null. */
    private static JsonObject refusal(JsonObject[] accounts, JsonObject request) {
        if (accounts == null) {
            return error("BTSC:40", "A transfer goes between two of your own accounts.");
        }
        if (!str(accounts[0], "Currency").equals(str(accounts[1], "Currency"))) {
            return error("BTSC:41", "The accounts are in different currencies: use the currency exchange.");
        }
        if (Bank.amount(request, "Amount").signum() <= 0) {
            return error("BTSC:42", "Enter an amount above zero.");
        }
        return null;
    }

    /**
     * POST GetRTFees {PaymentType, SourceAccount, DestAccount, Amount}: the fee of the transfer, in
     * the source account's currency; transfers between own accounts are free.
     */
    private JsonObject fees(StubBankServer.Call call, JsonObject request) {
        JsonObject[] accounts = accounts(call, request);
        JsonObject refusal = refusal(accounts, request);
        if (refusal != null) {
            return refusal;
        }
        JsonArray items = new JsonArray();
        items.add(obj("Amount", BigDecimal.ZERO, "Currency", str(accounts[0], "Currency")));
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /**
     * POST GetFeeInternalTransfer {Amount, Currency}: the fee of a transfer between own accounts
     * in other currencies, in the currency sold: none.
     */
    private JsonObject internalFee(StubBankServer.Call call, JsonObject request) {
        String currency = BankApi.text(request, "Currency", "");
        boolean known = false;
        for (JsonElement c : array(api.bank.catalog, "Currencies")) {
            known |= currency.equals(str(c.getAsJsonObject(), "Id"));
        }
        if (!known) {
            return error("BTSC:47", "The currency " + currency + " is not one the bank exchanges.");
        }
        if (Bank.amount(request, "Amount").signum() <= 0) {
            return error("BTSC:42", "Enter an amount above zero.");
        }
        JsonArray items = new JsonArray();
        items.add(obj("EntityId", "FEE", "Value", "0.00", "Description", currency, "Display", "0.00 " + currency));
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /**
     * POST RTPayment {SourceAccount, DestAccount, Amount, Currency, PaymentReference, Schedule},
     * confirmed with the credential SigningApi asked for. Now: moves the amount (refused beyond
     * the source's available balance); with a Schedule (refused when the bank
     * can't run it): kept among the scheduled payments. Either way the
     * operation goes into the customer's operations and its id comes back as OperationId.
     */
    private JsonObject transfer(StubBankServer.Call call, JsonObject request) {
        JsonObject[] accounts = accounts(call, request);
        JsonObject refusal = api.signing.refusal(call, INTERNAL_TRANSFER);
        if (refusal == null) {
            refusal = refusal(accounts, request);
        }
        if (refusal != null) {
            return refusal;
        }
        JsonObject source = accounts[0];
        JsonObject destination = accounts[1];
        BigDecimal amount = Bank.amount(request, "Amount");
        String currency = str(source, "Currency");
        if (!currency.equals(BankApi.text(request, "Currency", currency))) {
            return error("BTSC:43", "The amount must be in the account's currency, " + currency + ".");
        }
        String reference = BankApi.text(request, "PaymentReference", "").trim();
        if (reference.isEmpty()) {
            return error("BTSC:44", "Enter the payment reference.");
        }
        JsonObject schedule = schedule(request);
        if (schedule != null && (refusal = ScheduledApi.refusal(schedule)) != null) {
            return refusal;
        }
        String message;
        if (schedule == null) {
            if (Bank.available(source).compareTo(amount) < 0) {
                return error("BTSC:46", "There are not enough funds in " + str(source, "Name") + ".");
            }
            source.addProperty("Balance", Bank.amount(source, "Balance").subtract(amount).toPlainString());
            destination.addProperty("Balance", Bank.amount(destination, "Balance").add(amount).toPlainString());
            message = "You transferred " + amount.toPlainString() + " " + currency + " from " + str(source, "Name") + " to " + str(destination, "Name") + ".";
        } else {
            message = "Your transfer of " + amount.toPlainString() + " " + currency + " to " + str(destination, "Name") + " is scheduled.";
        }
        return recorded(customerOf(call), obj("Account", str(source, "Number"), "Description", reference, "Amount", amount.negate().toPlainString(),
                "Currency", currency, "TransactionId", INTERNAL_TRANSFER, "DestAccount", str(destination, "Number"),
                "NotificationScheduledActive", schedule == null ? null : request.get("NotificationScheduledActive")), schedule, message);
    }

    /** The request's Schedule (a payment on a later date, or recurring), or null for one now. */
    static JsonObject schedule(JsonObject request) {
        return request.has("Schedule") && request.get("Schedule").isJsonObject() ? request.getAsJsonObject("Schedule") : null;
    }

    /**
     * Keeps the operation in the customer's operations, under the next id, done now or (with a
     * schedule) from the schedule's start date, and then among the scheduled payments; answers its execution with the message and the
     * operation's id.
     */
    static JsonObject recorded(JsonObject customer, JsonObject operation, JsonObject schedule, String message) {
        JsonArray operations = array(customer, "Operations");
        String now = BankApi.dateTime(new Date());
        JsonObject kept = obj("Id", "OP-" + str(customer, "CustomerNumber") + "-" + (operations.size() + 1),
                "Date", schedule == null ? now : BankApi.text(schedule, "PermanentScheduleStartDate", now),
                "Status", schedule == null ? "Completed" : "Scheduled", "Schedule", schedule);
        operation.entrySet().forEach(e -> kept.add(e.getKey(), e.getValue()));
        operations.add(kept);
        customer.add("Operations", operations);
        if (schedule != null) {
            ScheduledApi.keep(customer, kept);
        }
        JsonObject answer = ok(obj("TransactionId", str(kept, "Id"), "TransactionDate", now,
                "Items", new JsonArray(), "Message", message, "Completed", true, "Requeued", false, "Success", true));
        answer.addProperty("OperationId", str(kept, "Id"));
        // The balances changed: the app drops the products it keeps.
        answer.addProperty("RefreshAccounts", schedule == null);
        return answer;
    }
}
