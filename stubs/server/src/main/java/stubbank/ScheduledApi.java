// Stub bank server: the customer's scheduled payments (seed ScheduledPayments per customer; a
// transfer or payment scheduled through the app joins them) and the standing orders set up in
// internet banking (seed StandingOrders). Each keeps its schedule (periodicity, start, end rule);
// its last and next run are worked out from it and today's date, and an order with no run left has
// been executed. A scheduled payment carries an SMS notification that can be switched on or off;
// deleting one or cancelling a standing order is confirmed through SigningApi.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class ScheduledApi {

    /** The app's DELETE_SCHEDULE_PAYMENT and DELETE_SCHEDULED_PAYMENT_BT24 transaction ids. */
    private static final int DELETE_SCHEDULED = 1000071;
    private static final int CANCEL_STANDING_ORDER = 1000087;
    // The schedule's end rules (the app's ScheduleInput.ScheduleType ids).
    private static final int AFTER_NUMBER = 2;
    private static final int ON_DATE = 3;

    private final BankApi api;

    ScheduledApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::list, "api/custom/scheduled/GetScheduledTransactions");
        api.privateRoute(this::details, "api/custom/scheduled/GetScheduledDetails");
        api.privateRoute(this::notification, "api/custom/scheduled/ManagerNotificationScheduled");
        api.privateRoute(this::delete, "api/custom/scheduled/DeleteScheduledTransaction");
        api.privateRoute(this::standingOrders, "api/custom/scheduled/GetContractStandingOrders");
        api.privateRoute(this::cancelStandingOrder, "api/custom/scheduled/CancelStandingOrder");
    }

    // ---- schedules ----

    /** The bank's refusal of a schedule the app sends with a transaction, or null. */
    static JsonObject refusal(JsonObject schedule) {
        LocalDate start = date(str(schedule, "PermanentScheduleStartDate"));
        boolean recurring = schedule.has("IsRecurring") && schedule.get("IsRecurring").getAsBoolean();
        int type = number(schedule, "ScheduleType");
        if (start == null || start.isBefore(LocalDate.now())) {
            return error("BTSC:220", "Choose a start date from today on.");
        }
        if (recurring && str(periodicity(schedule), "Code") == null) {
            return error("BTSC:221", "Choose how often the payment runs.");
        }
        if (recurring && type == AFTER_NUMBER && number(schedule, "NumberOfTimes") < 1) {
            return error("BTSC:222", "Enter how many times the payment runs.");
        }
        LocalDate end = date(str(schedule, "PermanentScheduleEndDate"));
        if (recurring && type == ON_DATE && (end == null || !end.isAfter(start))) {
            return error("BTSC:223", "Choose an end date after the start date.");
        }
        return null;
    }

    /** The schedule's last run before today and its next run from today on (null where there is none). */
    static LocalDate[] runs(JsonObject schedule) {
        LocalDate today = LocalDate.now();
        LocalDate start = date(str(schedule, "PermanentScheduleStartDate"));
        String code = schedule.has("IsRecurring") && schedule.get("IsRecurring").getAsBoolean() ? str(periodicity(schedule), "Code") : null;
        int type = number(schedule, "ScheduleType");
        int times = code == null ? 1 : type == AFTER_NUMBER ? number(schedule, "NumberOfTimes") : Integer.MAX_VALUE;
        LocalDate end = code != null && type == ON_DATE ? date(str(schedule, "PermanentScheduleEndDate")) : null;
        LocalDate last = null;
        for (int i = 0; i < times && start != null; i++) {
            LocalDate run = code == null ? start : step(start, code, i);
            if (end != null && run.isAfter(end)) {
                break;
            }
            if (!run.isBefore(today)) {
                return new LocalDate[]{last, run};
            }
            last = run;
        }
        return new LocalDate[]{last, null};
    }

    private static LocalDate step(LocalDate start, String code, int i) {
        switch (code) {
            case "D": return start.plusDays(i);
            case "W": return start.plusWeeks(i);
            case "R": return start.plusMonths(3L * i);
            case "Y": return start.plusYears(i);
            default: return start.plusMonths(i);
        }
    }

    private static JsonObject periodicity(JsonObject schedule) {
        return schedule.has("Periodicity") && schedule.get("Periodicity").isJsonObject() ? schedule.getAsJsonObject("Periodicity") : null;
    }

    private static LocalDate date(String text) {
        return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
    }

    private static String serverDate(LocalDate date) {
        return date == null ? null : date + "T00:00:00";
    }

    private static int number(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }

    // ---- scheduled payments ----

    /**
     * Keeps a transaction the app scheduled (an operation TransfersApi.recorded kept, with its
     * Schedule) among the customer's scheduled payments, under the next id.
     */
    static void keep(JsonObject customer, JsonObject operation) {
        JsonArray orders = array(customer, "ScheduledPayments");
        int id = 0;
        for (JsonElement e : orders) {
            id = Math.max(id, e.getAsJsonObject().get("ScheduledID").getAsInt());
        }
        JsonObject source = Bank.account(customer, str(operation, "Account"));
        JsonObject destination = SigningApi.ownAccount(customer, null, str(operation, "DestAccount"));
        orders.add(obj("ScheduledID", id + 1, "OperationID", str(operation, "Id"), "TransactionID", operation.get("TransactionId"),
                "Contract", source.get("Contract"), "SourceAccount", str(source, "Number"),
                "BeneficiaryName", destination != null ? str(customer, "Name") : BankApi.text(operation, "Beneficiary", ""),
                "BeneficiaryIBAN", destination != null ? str(destination, "Iban") : str(operation, "DestAccount"),
                "Amount", Bank.amount(operation, "Amount").abs().setScale(2).toPlainString(), "Currency", str(operation, "Currency"),
                "Description", str(operation, "Description"), "Schedule", operation.get("Schedule"),
                "Notification", operation.has("NotificationScheduledActive") && operation.get("NotificationScheduledActive").getAsBoolean()));
        customer.add("ScheduledPayments", orders);
    }

    /** The contract's scheduled payments not deleted; by ScheduledID or OperationID when given. */
    private static JsonObject order(StubBankServer.Call call, Integer scheduledId, String operationId) {
        for (JsonObject o : Bank.ofContract(customerOf(call), "ScheduledPayments", contractOf(call))) {
            if (!o.has("Deleted") && (scheduledId == null || o.get("ScheduledID").getAsInt() == scheduledId)
                    && (operationId == null || operationId.equals(str(o, "OperationID")))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject unknown() {
        return error("BTSC:224", "The scheduled payment was not found.");
    }

    /** POST GetScheduledTransactions: the contract's scheduled payments, with their last and next run. */
    private JsonObject list(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonArray items = new JsonArray();
        for (JsonObject o : Bank.ofContract(customer, "ScheduledPayments", contractOf(call))) {
            if (o.has("Deleted")) {
                continue;
            }
            JsonObject schedule = o.getAsJsonObject("Schedule");
            LocalDate[] runs = runs(schedule);
            JsonObject source = Bank.account(customer, str(o, "SourceAccount"));
            JsonObject periodicity = periodicity(schedule);
            items.add(obj("ScheduledID", o.get("ScheduledID"), "OperationID", str(o, "OperationID"), "TransactionID", o.get("TransactionID"),
                    "OperationType", operationType(o.get("TransactionID").getAsInt()),
                    "SourceAccountName", str(source, "Name"), "SourceAccountIBAN", str(source, "Iban"),
                    "BeneficiaryName", str(o, "BeneficiaryName"), "BeneficiaryIBAN", str(o, "BeneficiaryIBAN"), "Alias", str(o, "Description"),
                    "Amount", new BigDecimal(str(o, "Amount")), "Currency", str(o, "Currency"),
                    "LastRun", serverDate(runs[0]), "NextRun", serverDate(runs[1]),
                    "Status", runs[1] != null ? 1 : 2, "StatusName", runs[1] != null ? "Active" : "Executed",
                    "Periodicity", periodicityNumber(periodicity), "PeriodicityName", periodicity == null ? "Once" : str(periodicity, "Description"),
                    "NotificationStatus", o.get("Notification"), "NotificationSchedulerID", o.get("Notification").getAsBoolean() ? o.get("ScheduledID") : 0));
        }
        return ok(obj("Items", items, "TotalCount", items.size(), "Success", true, "Message", ""));
    }

    /** The transaction's name in the bank's transaction configurations. */
    private String operationType(int transactionId) {
        for (JsonElement e : array(api.bank.catalog, "TransactionConfigurations")) {
            if (e.getAsJsonObject().get("ContactTransactionID").getAsInt() == transactionId) {
                return str(e.getAsJsonObject(), "TransactionName");
            }
        }
        return "Payment";
    }

    /** The periodicity's place in the bank's list of periodicities (0 for a payment that runs once). */
    private int periodicityNumber(JsonObject periodicity) {
        JsonArray all = array(api.bank.catalog, "TransferPeriodicities");
        for (int i = 0; periodicity != null && i < all.size(); i++) {
            if (str(all.get(i).getAsJsonObject(), "EntityId").equals(str(periodicity, "Code"))) {
                return i + 1;
            }
        }
        return 0;
    }

    /** POST GetScheduledDetails {ScheduledID}: the beneficiary, description, start and end rule. */
    private JsonObject details(StubBankServer.Call call, JsonObject request) {
        JsonObject o = order(call, number(request, "ScheduledID"), null);
        if (o == null) {
            return unknown();
        }
        JsonObject schedule = o.getAsJsonObject("Schedule");
        int type = number(schedule, "ScheduleType");
        boolean recurring = periodicity(schedule) != null;
        String until = !recurring ? "Runs once" : type == AFTER_NUMBER ? "After " + number(schedule, "NumberOfTimes") + " payments"
                : type == ON_DATE ? "On a date" : "Until cancelled";
        return ok(obj("BeneficiaryName", str(o, "BeneficiaryName"), "BeneficiaryIBAN", str(o, "BeneficiaryIBAN"),
                "Description", str(o, "Description"), "StartDate", serverDate(date(str(schedule, "PermanentScheduleStartDate"))),
                "UntilDate", recurring && type == ON_DATE ? serverDate(date(str(schedule, "PermanentScheduleEndDate"))) : null, "Until", until));
    }

    /**
     * POST ManagerNotificationScheduled {OperationID, NotificationEnabled, TransactionID}: the SMS
     * the customer gets before each run, on or off; refused for a payment with no run left.
     */
    private JsonObject notification(StubBankServer.Call call, JsonObject request) {
        JsonObject o = order(call, null, str(request, "OperationID"));
        if (o == null || number(request, "TransactionID") != o.get("TransactionID").getAsInt()) {
            return unknown();
        }
        if (runs(o.getAsJsonObject("Schedule"))[1] == null) {
            return error("BTSC:225", "This scheduled payment has no run left to notify you of.");
        }
        boolean on = request.has("NotificationEnabled") && request.get("NotificationEnabled").getAsBoolean();
        o.addProperty("Notification", on);
        String message = on ? "You will get an SMS at " + str(customerOf(call), "MobilePhone") + " before each run of " + str(o, "Description") + "."
                : "You will no longer get an SMS before the runs of " + str(o, "Description") + ".";
        return ok(obj("TransactionID", str(o, "OperationID"), "Message", message, "Completed", true, "Requeued", false, "Success", true,
                "TransactionDate", BankApi.dateTime(new Date()), "Items", new JsonArray()));
    }

    /** POST DeleteScheduledTransaction {ScheduledID}, signed: no run is made after it; refused once executed. */
    private JsonObject delete(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, DELETE_SCHEDULED);
        if (refusal != null) {
            return refusal;
        }
        JsonObject o = order(call, number(request, "ScheduledID"), null);
        if (o == null) {
            return unknown();
        }
        if (runs(o.getAsJsonObject("Schedule"))[1] == null) {
            return error("BTSC:226", "This scheduled payment was already executed.");
        }
        o.addProperty("Deleted", BankApi.dateTime(new Date()));
        return done("The scheduled payment " + str(o, "Description") + " of " + str(o, "Amount") + " " + str(o, "Currency") + " is deleted.");
    }

    private static JsonObject done(String message) {
        return ok(obj("TransactionId", "", "TransactionDate", BankApi.dateTime(new Date()), "Items", new JsonArray(),
                "Message", message, "Completed", true, "Requeued", false, "Success", true));
    }

    // ---- standing orders ----

    /** GET GetContractStandingOrders: the contract's standing orders not cancelled, with their last and next date. */
    private JsonObject standingOrders(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonObject o : Bank.ofContract(customerOf(call), "StandingOrders", contractOf(call))) {
            if (!o.has("Cancelled")) {
                LocalDate[] runs = runs(o.getAsJsonObject("Schedule"));
                JsonObject item = o.deepCopy();
                item.remove("Schedule");
                item.remove("Contract");
                item.addProperty("Amount", new BigDecimal(str(o, "Amount")));
                item.addProperty("LastDate", serverDate(runs[0]));
                item.addProperty("NextDate", serverDate(runs[1]));
                items.add(item);
            }
        }
        return ok(obj("Items", items));
    }

    /**
     * POST CancelStandingOrder {OrderId, FromAccount, ToAccount, Amount, Currency, ...}, signed:
     * the order, as the customer saw it, makes no more payments; refused once it has ended.
     */
    private JsonObject cancelStandingOrder(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CANCEL_STANDING_ORDER);
        if (refusal != null) {
            return refusal;
        }
        JsonObject order = null;
        for (JsonObject o : Bank.ofContract(customerOf(call), "StandingOrders", contractOf(call))) {
            if (!o.has("Cancelled") && str(o, "OrderId").equals(str(request, "OrderId"))) {
                order = o;
            }
        }
        if (order == null) {
            return error("BTSC:227", "The standing order was not found.");
        }
        if (!str(order, "FromAccount").equals(str(request, "FromAccount")) || !str(order, "ToAccount").equals(str(request, "ToAccount"))
                || Bank.amount(order, "Amount").compareTo(Bank.amount(request, "Amount")) != 0 || !str(order, "Currency").equals(str(request, "Currency"))) {
            return error("BTSC:228", "The standing order has changed: open the list again.");
        }
        if (runs(order.getAsJsonObject("Schedule"))[1] == null) {
            return error("BTSC:229", "This standing order has ended already.");
        }
        order.addProperty("Cancelled", BankApi.dateTime(new Date()));
        return done("Your standing order to " + str(order, "BeneficiaryName") + " of " + str(order, "Amount") + " " + str(order, "Currency") + " is cancelled.");
    }
}
