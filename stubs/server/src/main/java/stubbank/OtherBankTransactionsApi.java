// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// transactions of an account the customer linked at another bank (open banking), kept minimal for a
// transaction's details: the seed's OtherBankTransactions of the account (DaysAgo: days before
// today), newest first, within the asked booking dates, credit or debit, text and amount bounds,
// each with the account's balance after it, counted back from the account's balance.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class OtherBankTransactionsApi {

    OtherBankTransactionsApi(BankApi api) {
        api.privateRoute(this::transactions, "api/custom/pds2/accounttransactions");
    }

    /**
     * POST {skill, filter{accountId, creditDebitIndicator credit/debit, amountLte, amountGte,
     * bookingDateFrom, bookingDateTo, info}}: Result{header, result: transactions{transactionId,
     * accountId, info, data{amount, currency, balance, creditDebitIndicator, status,
     * bookingDateTime, debtorAccount, creditorAccount}}}.
     */
    private JsonObject transactions(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject filter = request.has("filter") ? request.getAsJsonObject("filter") : new JsonObject();
        JsonObject account = null;
        for (JsonElement b : array(customer, "OtherBankAccounts")) {
            for (JsonElement a : array(b.getAsJsonObject(), "Accounts")) {
                if (str(a.getAsJsonObject(), "Id").equals(str(filter, "accountId")) && str(b.getAsJsonObject(), "Skill").equals(str(request, "skill"))) {
                    account = a.getAsJsonObject();
                }
            }
        }
        if (account == null) {
            return error("BTOB:1", "This account is not among the accounts you linked at other banks.");
        }
        LocalDateTime from = dateOf(str(filter, "bookingDateFrom"));
        LocalDateTime to = dateOf(str(filter, "bookingDateTo"));
        if (from != null && to != null && from.isAfter(to)) {
            return error("BTOB:2", "The start date must not be after the end date.");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array(customer, "OtherBankTransactions")) {
            if (str(e.getAsJsonObject(), "Account").equals(str(account, "Id"))) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("Booked", LocalDate.now().minusDays(t.get("DaysAgo").getAsInt()).atTime(LocalTime.parse(str(t, "Time"))).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "Booked")).reversed());
        String type = str(filter, "creditDebitIndicator");
        String text = str(filter, "info");
        BigDecimal balance = amount(account, "Balance");
        JsonArray result = new JsonArray();
        for (JsonObject t : rows) {
            BigDecimal value = amount(t, "Amount");
            String indicator = value.signum() < 0 ? "debit" : "credit";
            LocalDateTime booked = LocalDateTime.parse(str(t, "Booked"));
            boolean wanted = (type == null || type.equals(indicator)) && (from == null || !booked.isBefore(from)) && (to == null || !booked.isAfter(to))
                    && (text == null || str(t, "Info").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)))
                    && (!filter.has("amountGte") || value.abs().compareTo(filter.get("amountGte").getAsBigDecimal()) >= 0)
                    && (!filter.has("amountLte") || value.abs().compareTo(filter.get("amountLte").getAsBigDecimal()) <= 0);
            if (wanted) {
                boolean credit = value.signum() >= 0;
                result.add(obj("transactionId", str(account, "Id") + "-" + str(t, "Booked"), "accountId", str(account, "Id"), "info", str(t, "Info"),
                        "data", obj("amount", value.abs().toPlainString(), "currency", str(account, "Currency"), "balance", balance.toPlainString(),
                                "creditDebitIndicator", indicator, "status", "booked", "bookingDateTime", str(t, "Booked"),
                                "debtorAccount", credit ? str(t, "Counterparty") : str(account, "Iban"),
                                "creditorAccount", credit ? str(account, "Iban") : str(t, "Counterparty"))));
            }
            balance = balance.subtract(value);
        }
        String now = LocalDateTime.now().withNano(0).toString();
        return ok(obj("header", obj("status", "ok", "executionStart", now, "executionEnd", now), "result", result));
    }

    private static LocalDateTime dateOf(String text) {
        return text == null || text.length() < 19 ? null : LocalDateTime.parse(text.substring(0, 19));
    }
}
