// Stub bank server: a card's limits (each card's own, in the customer's CardLimits by card id: a
// standard value, at most the card's maximum, and a temporary value for a period) and its SMS
// alert service (the card's SmsAlert, as the card lists carry it: on or off, the phone it texts,
// the plastic's number). Both changes are confirmed through SigningApi.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class CardLimitsApi {

    /** The transaction ids of a limit change and of the SMS alert (the app's CHANGE_CARD_LIMIT_TRANSACTION, CARD_SMS_ALERT_TRANSACTION). */
    private static final int CHANGE_LIMIT = 1000005;
    private static final int SMS_ALERT = 1000021;
    /** The SMS alert's service status: on, off. */
    private static final int ALERT_ON = 1;
    private static final int ALERT_OFF = 2;
    /** A temporary limit lasts at most this many days from today. */
    private static final int MAX_DAYS = 90;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final BankApi api;

    CardLimitsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::limits, "api/custom/card/GetCardLimits");
        api.privateRoute(this::changeLimit, "api/custom/card/ChangeCardLimit");
        api.privateRoute(this::smsAlert, "api/custom/card/CardSmsAlert");
    }

    /** The customer's card with this id under the session's contract, or null. */
    private static JsonObject card(StubBankServer.Call call, String id) {
        for (JsonObject card : Bank.ofContract(customerOf(call), "Cards", contractOf(call))) {
            if (str(card, "Id").equals(id)) {
                return card;
            }
        }
        return null;
    }

    private static JsonObject unknownCard() {
        return error("BTSC:60", "This card is not known.");
    }

    /**
     * POST GetCardLimits {CardNumber (the card's id), PlasticNumber}: each limit of the card with
     * the value in force today (a temporary one within its period), its currency (the card's) and
     * the card's maximum for it.
     */
    private JsonObject limits(StubBankServer.Call call, JsonObject request) {
        JsonObject card = card(call, str(request, "CardNumber"));
        String plastic = str(request, "PlasticNumber");
        if (card == null || plastic != null && !plastic.equals(str(card, "Number"))) {
            return unknownCard();
        }
        String currency = Bank.cardCurrency(customerOf(call), card);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject limit : limitsOf(call, card)) {
            JsonObject temporary = temporaryToday(limit);
            items.add(obj("ID", items.size() + 1, "LimitID", limit.get("LimitId").getAsInt(), "Description", str(limit, "Description"),
                    "LimitValue", temporary != null ? Bank.amount(temporary, "Value") : Bank.amount(limit, "Value"),
                    "LimitCurrency", currency, "MaximumDailyValue", Bank.amount(limit, "Maximum"), "LimitType", 1,
                    "IsTemporary", temporary != null,
                    "DateFrom", temporary == null ? null : str(temporary, "From") + "T00:00:00",
                    "DateTo", temporary == null ? null : str(temporary, "To") + "T23:59:59"));
        }
        return ok(obj("Success", true, "Message", "", "Items", BankApi.arr(items)));
    }

    private static List<JsonObject> limitsOf(StubBankServer.Call call, JsonObject card) {
        JsonObject all = customerOf(call).getAsJsonObject("CardLimits");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(all, str(card, "Id"))) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The limit's temporary value when today falls in its period, else null. */
    private static JsonObject temporaryToday(JsonObject limit) {
        JsonObject temporary = limit.has("Temporary") ? limit.getAsJsonObject("Temporary") : null;
        LocalDate today = LocalDate.now();
        return temporary == null || today.isBefore(LocalDate.parse(str(temporary, "From")))
                || today.isAfter(LocalDate.parse(str(temporary, "To"))) ? null : temporary;
    }

    /**
     * POST ChangeCardLimit {CardNumber, CardLimit{LimitID, LimitValue, DateFrom, DateTo,
     * IsTemporary}}, signed: an active card's limit takes the new value, for the period when
     * temporary (from today, at most 90 days). Refused above the card's maximum for that limit,
     * below zero, or for a period the wrong way round or out of range.
     */
    private JsonObject changeLimit(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CHANGE_LIMIT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject card = card(call, str(request, "CardNumber"));
        JsonObject wanted = request.has("CardLimit") && request.get("CardLimit").isJsonObject() ? request.getAsJsonObject("CardLimit") : new JsonObject();
        if (card == null) {
            return unknownCard();
        }
        if (card.get("Status").getAsInt() != 0) {
            return error("BTSC:61", "The limits of a blocked card cannot be changed.");
        }
        JsonObject limit = null;
        for (JsonObject l : limitsOf(call, card)) {
            if (wanted.has("LimitID") && l.get("LimitId").getAsInt() == wanted.get("LimitID").getAsInt()) {
                limit = l;
            }
        }
        if (limit == null) {
            return error("BTSC:62", "This card has no such limit.");
        }
        String currency = Bank.cardCurrency(customerOf(call), card);
        BigDecimal value = Bank.amount(wanted, "LimitValue").setScale(2, RoundingMode.HALF_UP);
        BigDecimal maximum = Bank.amount(limit, "Maximum");
        if (value.signum() < 0) {
            return error("BTSC:63", "Enter a limit of zero or more.");
        }
        if (value.compareTo(maximum) > 0) {
            return error("BTSC:64", "The " + str(limit, "Description").toLowerCase() + " limit of this card can be at most "
                    + maximum.toPlainString() + " " + currency + ".");
        }
        String message = "Your " + str(limit, "Description").toLowerCase() + " limit is now " + value.toPlainString() + " " + currency;
        if (wanted.has("IsTemporary") && wanted.get("IsTemporary").getAsBoolean()) {
            LocalDate from = date(str(wanted, "DateFrom"));
            LocalDate to = date(str(wanted, "DateTo"));
            LocalDate today = LocalDate.now();
            if (from == null || to == null || to.isBefore(from)) {
                return error("BTSC:65", "The period of the new limit ends before it starts.");
            }
            if (from.isBefore(today) || to.isAfter(today.plusDays(MAX_DAYS))) {
                return error("BTSC:66", "A temporary limit runs from today for at most " + MAX_DAYS + " days.");
            }
            limit.add("Temporary", obj("Value", value.toPlainString(), "From", from.toString(), "To", to.toString()));
            message += ", from " + from.format(SHOWN) + " to " + to.format(SHOWN) + ".";
        } else {
            limit.addProperty("Value", value.toPlainString());
            limit.remove("Temporary");
            message += ".";
        }
        return done(message);
    }

    /** A date the app sends (yyyy-MM-dd'T'HH:mm:ss+hhmm) as the day it names, or null. */
    private static LocalDate date(String text) {
        try {
            return text == null ? null : OffsetDateTime.parse(text, ISO).toLocalDate();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JsonObject done(String message) {
        return ok(obj("TransactionId", "TRX-" + System.nanoTime(), "TransactionDate", BankApi.dateTime(new Date()),
                "Items", new JsonArray(), "Message", message, "Completed", true, "Requeued", false, "Success", true));
    }

    /**
     * POST CardSmsAlert {Status, PhoneNumber, PlasticNumber, CardNumber}, signed: turns the card's
     * SMS alert on (to a mobile phone 07xxxxxxxx) or off. Refused for another plastic, or when the
     * service is already in the state asked for.
     */
    private JsonObject smsAlert(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, SMS_ALERT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject card = card(call, str(request, "CardNumber"));
        JsonObject alert = card == null || !card.has("SmsAlert") ? null : card.getAsJsonObject("SmsAlert");
        if (alert == null || !str(alert, "PlasticNumber").equals(str(request, "PlasticNumber"))) {
            return unknownCard();
        }
        int status = request.has("Status") ? request.get("Status").getAsInt() : 0;
        if (status != ALERT_ON && status != ALERT_OFF) {
            return error("BTSC:67", "Choose whether to turn the SMS alert on or off.");
        }
        if (status == alert.get("SmsServiceStatusFlag").getAsInt()) {
            return error("BTSC:68", "The SMS alert of this card is already " + (status == ALERT_ON ? "on." : "off."));
        }
        String phone = BankApi.text(request, "PhoneNumber", "").trim();
        if (status == ALERT_ON) {
            if (!phone.matches("07[0-9]{8}")) {
                return error("BTSC:69", "The phone number is not valid.");
            }
            alert.addProperty("PhoneNumber", phone);
        }
        alert.addProperty("SmsServiceStatusFlag", status);
        return done(status == ALERT_ON ? "SMS alerts for " + str(card, "Name") + " will be sent to " + phone + "."
                : "SMS alerts for " + str(card, "Name") + " are turned off.");
    }
}
