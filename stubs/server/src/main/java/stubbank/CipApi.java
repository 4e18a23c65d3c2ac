// Stub bank server: inquiries of the central payment incidents register (CIP). The customer's
// CipRequests (DaysAgo: days before now the request was made; Status 1 in progress, 2 finished;
// Type: the request type's entity id) are the history, by the dates, type and status chosen; a new
// inquiry, confirmed through SigningApi, costs the seed's CipOnline.FeePerItem for each identifier
// or instrument asked about, taken from the chosen account, and joins the history in progress. A
// finished request's report is a small PDF made from the request, downloaded or e-mailed.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class CipApi {

    /** The new-inquiry transaction id (the app's CIP_ONLINE_NEW_REQUEST). */
    private static final int NEW_REQUEST = 2002438;
    private static final int FINISHED = 2;

    private final BankApi api;

    CipApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::table, "private/custom/GetGenericItemsByTableName");
        api.privateRoute(this::history, "api/custom/ciponline/history");
        api.privateRoute(this::fee, "api/custom/ciponline/fee");
        api.privateRoute(this::create, "api/custom/ciponline/request");
        api.privateRoute(this::proof, "api/custom/ciponline/history/proof");
        api.privateRoute(this::email, "api/custom/ciponline/history/email");
    }

    private JsonObject rules() {
        return api.bank.catalog.getAsJsonObject("CipOnline");
    }

    /** A CIP table's items and "All" (Id 0), by name: the history's filter sends the position of its choice in this list. */
    private List<JsonObject> items(String table) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array(rules().getAsJsonObject("Tables"), table)) {
            items.add(e.getAsJsonObject());
        }
        if (!items.isEmpty()) {
            items.add(obj("Id", "0", "Name", "All"));
            items.sort(Comparator.comparing(i -> str(i, "Name")));
        }
        return items;
    }

    /** POST {TableName}: the items of one of the bank's CIP tables (request states, request types). */
    private JsonObject table(StubBankServer.Call call, JsonObject request) {
        List<JsonObject> items = items(str(request, "TableName"));
        if (items.isEmpty()) {
            return error("CIP:0001", "There is no table named " + str(request, "TableName") + ".");
        }
        JsonArray out = new JsonArray();
        for (JsonObject i : items) {
            out.add(obj("TableName", str(request, "TableName"), "EntityId", str(i, "Id"), "Value", str(i, "Id"),
                    "Display", str(i, "Name"), "Description", str(i, "Name"), "Language", "en"));
        }
        return ok(obj("Count", out.size(), "GenericItems", out));
    }

    private static LocalDateTime made(JsonObject r) {
        return LocalDate.now().minusDays(r.get("DaysAgo").getAsInt()).atTime(10, 30);
    }

    private static LocalDate day(JsonObject request, String name, LocalDate fallback) {
        String d = BankApi.text(request, name, "");
        return d.length() < 10 ? fallback : LocalDate.parse(d.substring(0, 10));
    }

    /** The Id of the table's item at the request's position (0 when absent), "0" for all; null when there is none there. */
    private String chosen(JsonObject request, String name, String table) {
        List<JsonObject> items = items(table);
        int at = request.has(name) ? request.get(name).getAsInt() : 0;
        return at >= 0 && at < items.size() ? str(items.get(at), "Id") : null;
    }

    /**
     * POST {RequestsDateFrom, RequestsDateTo, ReqType, ReqStatus, PageSize, PageNumber, ...}: the requests of that type
     * and status made in that period, newest first, a page at a time.
     */
    private JsonObject history(StubBankServer.Call call, JsonObject request) {
        LocalDate from = day(request, "RequestsDateFrom", LocalDate.MIN);
        LocalDate to = day(request, "RequestsDateTo", LocalDate.MAX);
        String type = chosen(request, "ReqType", "CIPRequestTypes");
        String status = chosen(request, "ReqStatus", "CIPRequestStates");
        if (type == null || status == null) {
            return error("CIP:0002", "Choose the request type and status from the bank's lists.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(customerOf(call), "CipRequests")) {
            JsonObject r = e.getAsJsonObject();
            LocalDate d = made(r).toLocalDate();
            if (!d.isBefore(from) && !d.isAfter(to) && (type.equals("0") || type.equals(str(r, "Type")))
                    && (status.equals("0") || status.equals(str(r, "Status")))) {
                found.add(0, r);
            }
        }
        int size = Math.max(1, request.has("PageSize") ? request.get("PageSize").getAsInt() : 10);
        int page = Math.max(1, request.has("PageNumber") ? request.get("PageNumber").getAsInt() : 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject r = found.get(i);
            String date = made(r).toString() + ":00";
            rows.add(obj("id", r.get("Id").getAsInt(), "questionType", r.get("Type").getAsInt(), "reqNr", r.get("Id").getAsInt(),
                    "reqDate", date, "insDate", date, "statusType", r.get("Status").getAsInt(), "rowNumber", i + 1));
        }
        return ok(obj("responseList", rows, "rows", found.size(), "pageNr", page, "nrPages", Math.max(1, (found.size() + size - 1) / size)));
    }

    /** The fee for so many identifiers, or the bank's refusal when the account can't pay it. */
    private JsonObject refusal(JsonObject account, BigDecimal fee) {
        String currency = str(rules(), "Currency");
        if (account == null) {
            return error("CIP:0015", "The fee can be paid only from one of your current accounts.");
        }
        if (!currency.equals(str(account, "Currency"))) {
            return error("CIP:0015", "The fee is in " + currency + ": choose an account in " + currency + ".");
        }
        if (Bank.available(account).compareTo(fee) < 0) {
            return error("CIP:0015", str(account, "Name") + " does not have the " + fee.toPlainString() + " " + currency + " the inquiry costs.");
        }
        return null;
    }

    private BigDecimal fee(int count) {
        return amount(rules(), "FeePerItem").multiply(BigDecimal.valueOf(count));
    }

    /** POST {CIF, ReqCount, AccountNumber}: the inquiry's fee. */
    private JsonObject fee(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        int count = request.get("ReqCount").getAsInt();
        if (count < 1) {
            return error("CIP:0016", "Enter at least one identifier or instrument to inquire about.");
        }
        BigDecimal fee = fee(count);
        JsonObject refusal = refusal(Bank.account(customer, str(request, "AccountNumber")), fee);
        if (refusal != null) {
            return refusal;
        }
        return ok(obj("comision", fee.toPlainString(), "currency", str(rules(), "Currency"), "name", str(customer, "Name"),
                "cif", str(customer, "CustomerNumber"), "tipComision", "CIP"));
    }

    private static int count(JsonObject request, String list, String... names) {
        JsonObject items = request.getAsJsonObject(list);
        int n = 0;
        for (String name : names) {
            n += items == null ? 0 : array(items, name).size();
        }
        return n;
    }

    /** POST the inquiry, confirmed: the fee taken from the account and the request in progress. */
    private JsonObject create(StubBankServer.Call call, JsonObject request) {
        JsonObject refused = api.signing.refusal(call, NEW_REQUEST);
        if (refused != null) {
            return refused;
        }
        JsonObject customer = customerOf(call);
        boolean cuiCnp = "CuiCnp".equals(str(request, "InquiryType"));
        int count = cuiCnp ? count(request, "CuiCnpItems", "CUIResidentItems", "CUINoResidentItems", "CNPResidentItems", "CNPNoResidentItems")
                : count(request, "DebInstItems", "CECItems", "BOItems", "CMBItems");
        if (count < 1) {
            return error("CIP:0016", "Enter at least one identifier or instrument to inquire about.");
        }
        BigDecimal fee = fee(count);
        JsonObject account = Bank.account(customer, str(request, "AccountNumber"));
        JsonObject refusal = refusal(account, fee);
        if (refusal != null) {
            return refusal;
        }
        account.addProperty("Balance", amount(account, "Balance").subtract(fee).toPlainString());
        JsonArray requests = array(customer, "CipRequests");
        int id = 3101;
        for (JsonElement e : requests) {
            id = Math.max(id, e.getAsJsonObject().get("Id").getAsInt() + 1);
        }
        int type = cuiCnp ? request.getAsJsonObject("CuiCnpItems").get("RequestType").getAsInt() : 4;
        requests.add(obj("Id", id, "Type", type, "Status", 1, "DaysAgo", 0, "Account", str(account, "Number"),
                "Fee", fee.toPlainString(), "From", str(request, "PeriodFrom"), "To", str(request, "PeriodTo")));
        customer.add("CipRequests", requests);
        String date = LocalDate.now().plusDays(1).atTime(9, 0) + ":00";
        String message = "Your inquiry no. " + id + " was registered; the report is ready on " + LocalDate.now().plusDays(1) + ".";
        JsonObject answer = ok(obj("Comission", fee.toPlainString(), "ComissionCurrency", str(rules(), "Currency"), "ProcessingDate", date,
                "ExecutionDetails", obj("Success", true, "Completed", true, "Requeued", false, "TransactionID", String.valueOf(id), "Message", message)));
        answer.getAsJsonArray("Messages").add(obj("Message", message, "VisibleToHuman", true));
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /** The customer's request with this id, finished; else the bank's refusal as {null, error}. */
    private static JsonObject[] finished(StubBankServer.Call call, String id) {
        for (JsonElement e : array(customerOf(call), "CipRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "Id").equals(id)) {
                return r.get("Status").getAsInt() == FINISHED ? new JsonObject[]{r, null}
                        : new JsonObject[]{null, error("CIP:0021", "The report of request " + id + " is not ready yet.")};
            }
        }
        return new JsonObject[]{null, error("CIP:0020", "There is no request " + id + " among yours.")};
    }

    /** POST {TransactionId}: the finished request's report as a PDF. */
    private JsonObject proof(StubBankServer.Call call, JsonObject request) {
        JsonObject[] r = finished(call, str(request, "TransactionId"));
        if (r[0] == null) {
            return r[1];
        }
        List<String> lines = List.of("CIP report for request " + str(r[0], "Id"), "Customer: " + str(customerOf(call), "Name"),
                "Requested on " + made(r[0]).toLocalDate(), "Result: " + str(r[0], "Result"));
        return ok(obj("file", Base64.getEncoder().encodeToString(SigningApi.pdf(lines)), "fileName", "CIP_" + str(r[0], "Id") + ".pdf",
                "id", str(r[0], "Id"), "idCerere", str(r[0], "Id"), "insDate", made(r[0]) + ":00", "modifDate", BankApi.dateTime(new Date())));
    }

    /** POST {TransactionId, Email}: the finished request's report sent to that address. */
    private JsonObject email(StubBankServer.Call call, JsonObject request) {
        JsonObject[] r = finished(call, str(request, "TransactionId"));
        if (r[0] == null) {
            return r[1];
        }
        String message = "The report of request " + str(r[0], "Id") + " was sent to " + str(request, "Email") + ".";
        JsonObject answer = ok(obj("Success", true, "Completed", true, "Message", message));
        answer.getAsJsonArray("Messages").add(obj("Message", message, "VisibleToHuman", true));
        return answer;
    }
}
