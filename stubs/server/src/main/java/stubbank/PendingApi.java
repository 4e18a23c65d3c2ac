// Stub bank server: the operations waiting for the customer's authorisation (those other users of
// a company's contract entered): the list, one operation's details to sign, its execution once
// signed (the money moves and the history shows it completed) and its refusal (the history shows
// it cancelled).
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubbank.Bank.str;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class PendingApi {

    /** The status id of an operation waiting for authorisation (the seed's OperationStatuses). */
    private static final int PENDING = 1;
    /** The progress status of an executed transaction (the app's TransactionsProgressStatus.SUCCESS). */
    private static final int SUCCESS = 5;

    private final BankApi api;

    PendingApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::pending, "private/operations/pendingOperations", "private/custom/operations/customPendingOperations");
        api.privateRoute(this::detail, "private/operations/getOperationAuthorizeDetail", "private/custom/operations/getOperationAuthorizeDetail");
        api.privateRoute(this::execute, "private/transaction/executeAuthorization");
        api.privateRoute(this::cancel, "private/operations/cancelOperation");
    }

    /** The operations on the session contract's accounts waiting for authorisation, newest first. */
    private List<JsonObject> waiting(StubBankServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject op : HistoryApi.operations(call)) {
            if (HistoryApi.statusOf(api.bank, op).get("StatusId").getAsInt() == PENDING) {
                found.add(op);
            }
        }
        return found;
    }

    /** The waiting operation the request names (OperationId), or null. */
    private JsonObject waiting(StubBankServer.Call call, JsonObject request) {
        for (JsonObject op : waiting(call)) {
            if (str(op, "Id").equals(str(request, "OperationId"))) {
                return op;
            }
        }
        return null;
    }

    private static JsonObject notWaiting() {
        return error("BTPO:1", "This operation is no longer waiting for your authorisation.");
    }

    /**
     * POST pendingOperations {PageNumber, PageSize}: one page of the operations waiting for
     * authorisation, each carrying how many there are in all (RecordCount).
     */
    private JsonObject pending(StubBankServer.Call call, JsonObject request) {
        int page = request.has("PageNumber") ? Math.max(1, request.get("PageNumber").getAsInt()) : 1;
        int size = request.has("PageSize") ? Math.max(1, request.get("PageSize").getAsInt()) : 30;
        List<JsonObject> found = waiting(call);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject op = HistoryApi.listed(api.bank, found.get(i));
            JsonArray count = new JsonArray();
            count.add(obj("ExtendedPropertyDescription", "RecordCount", "ExtendedPropertyValue", String.valueOf(found.size())));
            op.add("ExtendedPropertyList", count);
            list.add(op);
        }
        return ok(obj("OperationList", list, "ExtendedProperties", new JsonArray()));
    }

    /** POST getOperationAuthorizeDetail {OperationId}: the waiting operation's transaction and fields. */
    private JsonObject detail(StubBankServer.Call call, JsonObject request) {
        JsonObject op = waiting(call, request);
        if (op == null) {
            return notWaiting();
        }
        return ok(obj("OperationDetail", obj("TransactionId", op.get("TransactionId").getAsInt(),
                "ContactDetailValues", SigningApi.contactDetailValues(customerOf(call), op)), "ExtendedProperties", new JsonArray()));
    }

    /**
     * POST executeAuthorization {OperationId}, signed with the credential SigningApi asked for the
     * operation's transaction: the amount leaves the source account (refused beyond its available
     * balance) and reaches the destination when it is an account of this bank; the operation is
     * completed now.
     */
    private JsonObject execute(StubBankServer.Call call, JsonObject request) {
        JsonObject op = waiting(call, request);
        if (op == null) {
            return notWaiting();
        }
        JsonObject refusal = api.signing.refusal(call, op.get("TransactionId").getAsInt());
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject source = Bank.account(customer, str(op, "Account"));
        BigDecimal amount = Bank.amount(op, "Amount").abs();
        if (Bank.available(source).compareTo(amount) < 0) {
            return error("BTPO:2", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", Bank.amount(source, "Balance").subtract(amount).toPlainString());
        JsonObject destination = SigningApi.ownAccount(customer, null, str(op, "DestAccount"));
        if (destination != null) {
            destination.addProperty("Balance", Bank.amount(destination, "Balance").add(amount).toPlainString());
        }
        Date now = new Date();
        done(op, "Completed", now);
        JsonArray items = new JsonArray();
        items.add(obj("Description", "Amount", "Value", amount.toPlainString() + " " + str(op, "Currency")));
        items.add(obj("Description", "Executed on", "Value", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(now)));
        JsonObject answer = ok(obj("Message", "You authorised " + str(op, "Description") + ": " + amount.toPlainString() + " "
                + str(op, "Currency") + " from " + str(source, "Name") + ".", "Items", items, "ExtendedProperties", new JsonArray()));
        answer.addProperty("OperationId", str(op, "Id"));
        answer.add("Progress", obj("Status", SUCCESS));
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /** POST cancelOperation {OperationId}: the waiting operation is declined (cancelled), no money moves. */
    private JsonObject cancel(StubBankServer.Call call, JsonObject request) {
        JsonObject op = waiting(call, request);
        if (op == null) {
            return notWaiting();
        }
        done(op, "Cancelled", new Date());
        return ok(new JsonPrimitive(true));
    }

    /** The operation leaves the waiting list with this status, dated when it was decided. */
    private static void done(JsonObject op, String status, Date when) {
        op.addProperty("Entered", str(op, "Date"));
        op.addProperty("Date", BankApi.dateTime(when));
        op.addProperty("Status", status);
    }
}
