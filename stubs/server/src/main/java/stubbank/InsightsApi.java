// Stub bank server: personal insights (the insights widget's server side). The insights are
// computed from the customer's state: the last 30 days of the seed's Transactions on the accounts
// of the session's contract, in the currency of its default account (what was spent, where most of
// it went, what came in). The customer's Insights keeps what the customer did with them: the ones
// read (a story opened), the ratings and the feedback given, and the insight alerts switch. The
// insights switch is the customer's TalviraOptIn; with it off the bank serves no insights. The
// second switch (alerts) is offered to company profiles only (InsightsOptEnabled). This area serves
// the settings (GetUserSettings and the select-profile TalviraUserSettings) from that kept state.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.BankApi.profileOf;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class InsightsApi {

    private static final int DAYS = 30;

    InsightsApi(BankApi api) {
        api.privateRoute(this::settings, "api/custom/talvira/GetUserSettings");
        api.aggregate("TalviraUserSettings", this::settings);
        api.privateRoute(this::updateSettings, "api/custom/talvira/UpdateUserSettings_v2");
        api.privateRoute((call, in) -> insights(call, "getInsights"), "api/custom/talvira/GetInsights");
        api.privateRoute((call, in) -> insights(call, "getInboxInsights"), "api/custom/talvira/GetInboxInsights");
        api.privateRoute(this::details, "api/custom/talvira/GetInsightsDetails");
        api.privateRoute(this::rate, "api/custom/talvira/UpdateInsightRating");
        api.privateRoute(this::feedback, "api/custom/talvira/UpdateInsightFeedback");
        api.privateRoute(this::rating, "api/custom/talvira/GetInsightRating");
        api.privateRoute(this::events, "api/custom/talvira/SendEvents");
    }

    /** The customer's kept insights state, made on first use. */
    private static JsonObject state(JsonObject customer) {
        if (!customer.has("Insights")) {
            customer.add("Insights", obj("AlertsOptIn", false, "Read", new JsonArray(), "Ratings", new JsonObject(), "Feedback", new JsonObject()));
        }
        JsonObject state = customer.getAsJsonObject("Insights");
        for (String list : new String[]{"Ratings", "Feedback"}) {
            if (!state.has(list)) {
                state.add(list, new JsonObject());
            }
        }
        if (!state.has("Read")) {
            state.add("Read", new JsonArray());
        }
        return state;
    }

    private static boolean company(StubBankServer.Call call) {
        return profileOf(call).get("ProfileTypeId").getAsInt() == 2;
    }

    private JsonObject settings(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        boolean optIn = customer.get("TalviraOptIn").getAsBoolean();
        boolean alerts = state(customer).get("AlertsOptIn").getAsBoolean();
        return ok(obj("settings", obj("optIn", optIn, "InsigntsOptIn", alerts, "InsightsOptEnabled", company(call))));
    }

    /** The two switches: insights (NeoRadarVisibility) and insight alerts (InsightsVisibility). */
    private JsonObject updateSettings(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        boolean insights = request.has("NeoRadarVisibility") && request.get("NeoRadarVisibility").getAsBoolean();
        boolean alerts = request.has("InsightsVisibility") && request.get("InsightsVisibility").getAsBoolean();
        if (alerts && !company(call)) {
            return error("INSIGHT_ALERTS", "Insight alerts are offered to company profiles only.");
        }
        if (alerts && !insights) {
            return error("INSIGHT_ALERTS", "Turn on insights to get insight alerts.");
        }
        customer.addProperty("TalviraOptIn", insights);
        state(customer).addProperty("AlertsOptIn", alerts);
        JsonObject answer = ok(obj("ok", true, "protocolVersion", "2.5", "statusMessage", "ok", "status", "200"));
        // The settings the app keeps from the select profile answer are stale now.
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    private JsonObject insights(StubBankServer.Call call, String requestType) {
        JsonObject customer = customerOf(call);
        if (!customer.get("TalviraOptIn").getAsBoolean()) {
            return error("INSIGHTS_OFF", "Insights are turned off. Turn them on in the insights settings.");
        }
        JsonArray list = new JsonArray();
        int unread = 0;
        for (JsonObject insight : computed(call)) {
            list.add(insight);
            if ("unread".equals(str(insight, "status"))) {
                unread++;
            }
        }
        return ok(obj("insights", list, "unreadMessages", unread, "numberOfUnreadInsights", unread, "ok", true,
                "protocolVersion", "2.5", "statusMessage", "ok", "status", "200", "requestType", requestType));
    }

    /** One insight's story; opening it marks the insight read. */
    private JsonObject details(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject insight = find(call, str(request, "insightId"));
        if (insight == null) {
            return error("INSIGHT_UNKNOWN", "This insight is no longer available.");
        }
        JsonArray read = state(customer).getAsJsonArray("Read");
        String id = str(insight, "id");
        if (!read.contains(new JsonPrimitive(id))) {
            read.add(id);
        }
        insight.addProperty("status", "read");
        JsonElement rating = state(customer).getAsJsonObject("Ratings").get(id);
        insight.add("rating", rating);
        return ok(obj("insight", insight, "ok", true, "protocolVersion", "2.5", "statusMessage", "ok", "status", "200",
                "requestType", "getInsightDetails"));
    }

    private JsonObject rate(StubBankServer.Call call, JsonObject request) {
        JsonObject insight = find(call, str(request, "InsightId"));
        if (insight == null) {
            return error("INSIGHT_UNKNOWN", "This insight is no longer available.");
        }
        int rating = request.has("Rating") ? request.get("Rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) {
            return error("INSIGHT_RATING", "Rate the insight from 1 to 5.");
        }
        state(customerOf(call)).getAsJsonObject("Ratings").addProperty(str(insight, "id"), rating);
        return ok(obj("ok", true, "id", str(insight, "id"), "rating", rating));
    }

    private JsonObject feedback(StubBankServer.Call call, JsonObject request) {
        JsonObject insight = find(call, str(request, "InsightId"));
        if (insight == null) {
            return error("INSIGHT_UNKNOWN", "This insight is no longer available.");
        }
        String text = str(request, "Feedback");
        if (text == null || text.trim().isEmpty()) {
            return error("INSIGHT_FEEDBACK", "Write your feedback first.");
        }
        state(customerOf(call)).getAsJsonObject("Feedback").addProperty(str(insight, "id"), text.trim());
        return ok(obj("ok", true, "id", str(insight, "id"), "feedback", text.trim()));
    }

    private JsonObject rating(StubBankServer.Call call, JsonObject request) {
        JsonObject insight = find(call, str(request, "id"));
        if (insight == null) {
            return error("INSIGHT_UNKNOWN", "This insight is no longer available.");
        }
        JsonObject state = state(customerOf(call));
        String id = str(insight, "id");
        return ok(obj("ok", true, "id", id, "rating", state.getAsJsonObject("Ratings").get(id),
                "feedback", state.getAsJsonObject("Feedback").get(id), "requestType", "getInsightRating"));
    }

    /** The widget's usage events: a "view" of an insight's story marks it read. */
    private JsonObject events(StubBankServer.Call call, JsonObject request) {
        JsonArray read = state(customerOf(call)).getAsJsonArray("Read");
        int taken = 0;
        for (JsonElement e : array(request, "eventsInfoList")) {
            JsonObject event = e.getAsJsonObject();
            JsonObject params = event.has("params_") && event.get("params_").isJsonObject() ? event.getAsJsonObject("params_") : null;
            JsonObject insight = params == null ? null : find(call, str(params, "insightId"));
            if (insight != null && "view".equals(str(event, "type")) && !read.contains(insight.get("id"))) {
                read.add(insight.get("id"));
            }
            taken++;
        }
        return ok(obj("ok", true, "eventsReceived", taken));
    }

    private JsonObject find(StubBankServer.Call call, String id) {
        for (JsonObject insight : computed(call)) {
            if (id != null && (id.equals(str(insight, "id")) || id.equals(str(insight, "insightId")))) {
                return insight;
            }
        }
        return null;
    }

    /**
     * The insights of the session's contract: its spending, where most of it went and its income
     * over the last 30 days, each with its story lines (the transactions behind it).
     */
    private static List<JsonObject> computed(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        int contract = contractOf(call);
        List<JsonObject> accounts = Bank.ofContract(customer, "Accounts", contract);
        JsonObject main = accounts.isEmpty() ? null : accounts.get(0);
        for (JsonObject a : accounts) {
            if (a.has("Default") && a.get("Default").getAsBoolean()) {
                main = a;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        if (main == null) {
            return out;
        }
        String currency = str(main, "Currency");
        BigDecimal spent = BigDecimal.ZERO;
        BigDecimal received = BigDecimal.ZERO;
        int payments = 0;
        Map<String, BigDecimal> payees = new LinkedHashMap<>();
        JsonArray spentLines = new JsonArray();
        JsonArray receivedLines = new JsonArray();
        for (JsonElement e : array(customer, "Transactions")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject account = Bank.account(customer, str(t, "Product"));
            if (account == null || account.get("Contract").getAsInt() != contract || !currency.equals(str(account, "Currency"))
                    || t.get("DaysAgo").getAsInt() > DAYS) {
                continue;
            }
            BigDecimal amount = Bank.amount(t, "Amount");
            String line = str(t, "Description") + " (" + str(t, "Counterparty") + "): " + money(amount.abs(), currency);
            if (amount.signum() < 0) {
                spent = spent.add(amount.negate());
                payments++;
                payees.merge(str(t, "Counterparty"), amount.negate(), BigDecimal::add);
                spentLines.add(line);
            } else {
                received = received.add(amount);
                receivedLines.add(line);
            }
        }
        JsonObject state = state(customer);
        if (payments > 0) {
            out.add(insight(state, "spending-30d", "MonthlySpending", 90, "Spending in the last 30 days",
                    "You spent " + money(spent, currency) + " in " + payments + " payments.", spentLines));
            Map.Entry<String, BigDecimal> top = null;
            for (Map.Entry<String, BigDecimal> p : payees.entrySet()) {
                if (top == null || p.getValue().compareTo(top.getValue()) > 0) {
                    top = p;
                }
            }
            JsonArray topLines = new JsonArray();
            for (JsonElement l : spentLines) {
                if (l.getAsString().contains("(" + top.getKey() + ")")) {
                    topLines.add(l);
                }
            }
            out.add(insight(state, "top-payee-30d", "TopPayee", 70, "Where your money went",
                    "Most of it went to " + top.getKey() + ": " + money(top.getValue(), currency) + ".", topLines));
        }
        if (received.signum() > 0) {
            out.add(insight(state, "income-30d", "MoneyIn", 50, "Money in",
                    "You received " + money(received, currency) + " in the last 30 days.", receivedLines));
        }
        return out;
    }

    private static JsonObject insight(JsonObject state, String id, String kind, int score, String title, String teaser, JsonArray lines) {
        String today = LocalDate.now().atTime(LocalTime.MIDNIGHT).toString();
        JsonArray teaserBlocks = new JsonArray();
        teaserBlocks.add(obj("blockId", "date", "type", "date-box", "date", today));
        teaserBlocks.add(obj("blockId", "title", "type", "txt", "text", title));
        teaserBlocks.add(obj("blockId", "teaser-text", "type", "txt", "text", teaser));
        JsonArray storyBlocks = new JsonArray();
        storyBlocks.add(obj("blockId", "title", "type", "txt", "text", title));
        storyBlocks.add(obj("blockId", "text", "type", "txt", "text", teaser));
        for (JsonElement l : lines) {
            storyBlocks.add(obj("blockId", "line", "type", "txt", "text", l.getAsString()));
        }
        boolean read = state.getAsJsonArray("Read").contains(new JsonPrimitive(id));
        return obj("id", id, "insightId", kind, "useCaseId", kind + "_UC1", "generatedDate", today, "score", score,
                "insightType", "STORY", "status", read ? "read" : "unread", "type", "Know More", "highlighted", !read,
                "teaserTemplate", "text", "teaserBlocks", teaserBlocks, "storyBlocks", storyBlocks);
    }

    private static String money(BigDecimal amount, String currency) {
        return String.format(Locale.ROOT, "%,.2f %s", amount, currency);
    }
}
