// Stub bank server: the secure messages between a customer and the bank. The customer's Messages
// (seed) hold each message with its Folder (inbox, outbox, deleted), type, subject, body, date
// (Date, or DaysAgo and Time) and read flag. Reading a received message marks it read (the
// dashboard's unread count follows), a message written or a reply goes to the outbox, a deleted one
// moves to the deleted folder. A message's PDF is made from the elements the app sends, and e-mailed
// as an attachment to the address given.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class MessagesApi {

    private static final DateTimeFormatter SERVER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final BankApi api;

    MessagesApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::types, "private/messaging/messageTypes");
        api.privateRoute((call, in) -> list(call, in, "inbox"), "private/messaging/messagesInbox");
        api.privateRoute((call, in) -> list(call, in, "outbox"), "private/messaging/messagesOutbox");
        api.privateRoute((call, in) -> list(call, in, "deleted"), "private/messaging/messagesDeleted");
        api.privateRoute(this::detail, "private/messaging/messageDetail");
        api.privateRoute(this::send, "private/messaging/messageSend", "api/custom/utils/messaging/MessageSend");
        api.privateRoute(this::delete, "private/messaging/messageDelete");
        api.privateRoute(this::pdf, "api/custom/utils/GeneratePDF");
        api.privateRoute(this::email, "api/custom/utils/SendEmailWithPDFAttachment");
    }

    /** POST private/messaging/messageTypes: Result.ItemsMessagesTypes[] {Id, Description}. */
    private JsonObject types(StubBankServer.Call call, JsonObject request) {
        return ok(obj("ItemsMessagesTypes", array(api.bank.catalog, "MessageTypes").deepCopy()));
    }

    /**
     * POST private/messaging/messages{Inbox,Outbox,Deleted} {RequestStartDate, RequestEndDate,
     * MessageType, CurrentPage (from 1), NumberOfPages (page size)}: the folder's messages in the
     * range and of the type, newest first, one page of them, and TotalResults.
     */
    private JsonObject list(StubBankServer.Call call, JsonObject request, String folder) {
        LocalDateTime from = bound(str(request, "RequestStartDate"));
        LocalDateTime to = bound(str(request, "RequestEndDate"));
        Integer type = number(request, "MessageType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(customerOf(call), "Messages")) {
            JsonObject m = e.getAsJsonObject();
            LocalDateTime date = date(m);
            if (folder.equals(str(m, "Folder")) && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
                    && (type == null || type == 0 || type == m.get("Type").getAsInt())) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparing(MessagesApi::date).reversed());
        Integer page = number(request, "CurrentPage");
        Integer size = number(request, "NumberOfPages");
        int first = page == null || size == null || size <= 0 ? 0 : Math.max(page - 1, 0) * size;
        int last = size == null || size <= 0 ? found.size() : Math.min(found.size(), first + size);
        JsonArray items = new JsonArray();
        for (int i = first; i < last; i++) {
            items.add(item(found.get(i), found.size()));
        }
        return ok(obj("Items", items, "TotalResults", found.size()));
    }

    /** POST private/messaging/messageDetail {MessageId}: the message; a received one is read from now on. */
    private JsonObject detail(StubBankServer.Call call, JsonObject request) {
        JsonObject m = find(customerOf(call), str(request, "MessageId"));
        if (m == null) {
            return unknown();
        }
        if ("inbox".equals(str(m, "Folder"))) {
            m.addProperty("Read", true);
        }
        return ok(item(m, 1));
    }

    /**
     * POST private/messaging/messageSend {Subject, Message, MessageType, RelatedMessageId}: the
     * message goes to the bank and shows in the outbox.
     */
    private JsonObject send(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        String subject = BankApi.text(request, "Subject", "").trim();
        String body = BankApi.text(request, "Message", "").trim();
        Integer type = number(request, "MessageType");
        String related = str(request, "RelatedMessageId");
        if (subject.isEmpty() || body.isEmpty()) {
            return error("MSG_EMPTY", "Write the message's subject and text.");
        }
        if (type == null || description(type) == null) {
            return error("MSG_TYPE", "Choose the message's type.");
        }
        if (related != null && !related.isEmpty() && find(customer, related) == null) {
            return unknown();
        }
        JsonArray messages = array(customer, "Messages");
        int id = 1;
        for (JsonElement e : messages) {
            id = Math.max(id, e.getAsJsonObject().get("Id").getAsInt() + 1);
        }
        messages.add(obj("Id", id, "Folder", "outbox", "Type", type, "Subject", subject, "Body", body,
                "Date", LocalDateTime.now().withNano(0).format(SERVER), "Read", true, "RelatedMessageId", related));
        customer.add("Messages", messages);
        return ok(obj("Succeded", true));
    }

    /** POST private/messaging/messageDelete {MessageId}: a received or sent message moves to the deleted ones. */
    private JsonObject delete(StubBankServer.Call call, JsonObject request) {
        JsonObject m = find(customerOf(call), str(request, "MessageId"));
        if (m == null) {
            return unknown();
        }
        if ("deleted".equals(str(m, "Folder"))) {
            return error("MSG_DELETED", "This message is deleted already.");
        }
        m.addProperty("Folder", "deleted");
        m.addProperty("Read", true);
        return ok(obj("Succeded", true));
    }

    /** POST api/custom/utils/GeneratePDF {Elements[{Text, Value}], Title, SubjectName}: Result.Item, the PDF in Base64. */
    private JsonObject pdf(StubBankServer.Call call, JsonObject request) {
        if (array(request, "Elements").size() == 0) {
            return error("PDF_EMPTY", "There is nothing to put in the document.");
        }
        return ok(obj("Success", true, "Item", Base64.getEncoder().encodeToString(SigningApi.pdf(lines(call, request)))));
    }

    /** POST api/custom/utils/SendEmailWithPDFAttachment {Emailto, Elements, ...}: the PDF mailed to the address. */
    private JsonObject email(StubBankServer.Call call, JsonObject request) {
        String to = BankApi.text(request, "Emailto", "").trim();
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            return error("EMAIL_INVALID", "The e-mail address is not valid.");
        }
        if (array(request, "Elements").size() == 0) {
            return error("PDF_EMPTY", "There is nothing to put in the document.");
        }
        System.out.println("[stub bank] e-mail to " + to + ": " + String.join(" / ", lines(call, request)));
        return ok(obj("Success", true, "Message", "The message was sent to " + to + "."));
    }

    private static List<String> lines(StubBankServer.Call call, JsonObject request) {
        List<String> lines = new ArrayList<>();
        lines.add(BankApi.text(request, "Title", "Message") + " - " + BankApi.text(request, "SubjectName", str(customerOf(call), "Name")));
        for (JsonElement e : array(request, "Elements")) {
            JsonObject element = e.getAsJsonObject();
            lines.add(BankApi.text(element, "Text", "") + ": " + BankApi.text(element, "Value", "").replaceAll("<[^>]*>", " "));
        }
        return lines;
    }

    private JsonObject item(JsonObject m, int total) {
        return obj("MessageID", String.valueOf(m.get("Id").getAsInt()), "MessageTypeID", m.get("Type").getAsInt(),
                "Subject", str(m, "Subject"), "Message", str(m, "Body"), "CreationDate", date(m).format(SERVER),
                "IsRead", m.get("Read").getAsBoolean(), "TotalCount", total);
    }

    private String description(int type) {
        for (JsonElement e : array(api.bank.catalog, "MessageTypes")) {
            if (e.getAsJsonObject().get("Id").getAsInt() == type) {
                return str(e.getAsJsonObject(), "Description");
            }
        }
        return null;
    }

    private static JsonObject find(JsonObject customer, String id) {
        for (JsonElement e : array(customer, "Messages")) {
            if (String.valueOf(e.getAsJsonObject().get("Id").getAsInt()).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject unknown() {
        return error("MSG_UNKNOWN", "This message is no longer available.");
    }

    /** The message's date: Date, or DaysAgo days before today at Time. */
    private static LocalDateTime date(JsonObject m) {
        if (m.has("DaysAgo")) {
            return LocalDate.now().minusDays(m.get("DaysAgo").getAsInt()).atTime(LocalTime.parse(str(m, "Time")));
        }
        return LocalDateTime.parse(str(m, "Date"));
    }

    /** A range bound as the app sends it (yyyy-MM-ddTHH:mm:ss.SSS), or null when none is given. */
    private static LocalDateTime bound(String value) {
        return value == null || value.isEmpty() ? null : LocalDateTime.parse(value);
    }

    private static Integer number(JsonObject request, String name) {
        String v = str(request, name);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v);
    }
}
