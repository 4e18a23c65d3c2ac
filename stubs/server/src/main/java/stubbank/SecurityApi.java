// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the security
// pages of the profile. The customer's failed logins (the seed's FailedLogins, and each refused
// sign-in LoginApi adds), their details e-mailed or as a PDF; the devices registered to the user (the
// seed's Devices, and each device the app registers for PIN sign-in), one of them deactivated.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class SecurityApi {

    private static final String LOGIN_FAILED = "LoginFailed";
    private static final String PDF = "api/custom/utils/GenerateBTPDF";
    private static final String EMAIL = "api/custom/utils/SendBTEmailWithPDF";
    private static final String REGISTER = "private/custom/security/RegisterDevice";

    private final BankApi api;
    /** The name each device gave at its last sign-in, by device id. */
    private final Map<String, String> deviceNames = new HashMap<>();

    SecurityApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::failedLogins, "api/custom/LoginFailed/GetLoginsFailed");
        Function<StubBankServer.Call, JsonObject> pdf = api.routeOf(PDF);
        api.privateRoute((c, r) -> LOGIN_FAILED.equals(str(r, "type")) ? loginPdf(r) : pdf.apply(c), PDF);
        Function<StubBankServer.Call, JsonObject> email = api.routeOf(EMAIL);
        api.privateRoute((c, r) -> LOGIN_FAILED.equals(str(r, "type")) ? loginEmail(r) : email.apply(c), EMAIL);
        api.privateRoute(this::devices, "api/custom/utils/GetUserAliasAllDevice");
        api.privateRoute(this::deactivate, "api/custom/utils/DeviceAccessCodeStatus");
        Function<StubBankServer.Call, JsonObject> login = api.routeOf("public/login");
        api.route(c -> {
            JsonElement device = c.body.get("DeviceInfo");
            if (device != null && device.isJsonObject()) {
                deviceNames.put(str(device.getAsJsonObject(), "DeviceId"), str(device.getAsJsonObject(), "DeviceName"));
            }
            return login.apply(c);
        }, "public/login", "public/custom/v3/login");
        Function<StubBankServer.Call, JsonObject> register = api.routeOf(REGISTER);
        api.route(c -> registered(c, register.apply(c)), REGISTER);
    }

    /**
     * POST {DateFrom, DateTo, PageIndex, PageSize, Platform}: the customer's failed logins in those
     * days (on that platform, when one is asked for), newest first, one page of them; with the
     * platforms the filter offers.
     */
    private JsonObject failedLogins(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        LocalDateTime from = day(str(request, "DateFrom"), LocalDate.MIN.atStartOfDay());
        LocalDateTime to = day(str(request, "DateTo"), LocalDateTime.MAX);
        String platform = str(request, "Platform");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(customer, "FailedLogins")) {
            JsonObject login = row(customer, e.getAsJsonObject());
            LocalDateTime when = LocalDateTime.parse(str(login, "DateHour"));
            if (!when.isBefore(from) && !when.isAfter(to) && (platform == null || platform.isEmpty() || platform.equals(str(login, "Platform")))) {
                found.add(login);
            }
        }
        found.sort(Comparator.comparing((JsonObject l) -> str(l, "DateHour")).reversed());
        int size = request.has("PageSize") ? Math.max(1, request.get("PageSize").getAsInt()) : 30;
        int first = (request.has("PageIndex") ? Math.max(0, request.get("PageIndex").getAsInt()) : 0) * size;
        JsonArray page = new JsonArray();
        for (int i = first; i < Math.min(found.size(), first + size); i++) {
            found.get(i).addProperty("TotalRows", found.size());
            page.add(found.get(i));
        }
        JsonObject platforms = new JsonObject();
        for (JsonElement p : array(api.bank.catalog, "LoginPlatforms")) {
            platforms.addProperty(str(p.getAsJsonObject(), "Key"), str(p.getAsJsonObject(), "Name"));
        }
        return ok(obj("Count", found.size(), "HasMorePages", first + size < found.size(), "LoginsList", page, "PlatformFilter", platforms));
    }

    /** A failed login as the app reads it: a seed entry's DaysAgo and Time become its DateHour. */
    private static JsonObject row(JsonObject customer, JsonObject login) {
        JsonObject row = login.deepCopy();
        if (!row.has("DateHour")) {
            row.addProperty("DateHour", LocalDate.now().minusDays(row.get("DaysAgo").getAsInt()).atTime(LocalTime.parse(str(row, "Time")))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        }
        row.remove("DaysAgo");
        row.remove("Time");
        row.addProperty("ID", str(row, "Id"));
        row.remove("Id");
        row.addProperty("LoginID", str(customer, "UserName"));
        row.addProperty("UserCIF", str(customer, "CustomerNumber"));
        return row;
    }

    /** A date of the request (yyyy-MM-ddTHH:mm:ss...) as a time, or the fallback when there is none. */
    private static LocalDateTime day(String text, LocalDateTime fallback) {
        return text == null || text.length() < 19 ? fallback : LocalDateTime.parse(text.substring(0, 19));
    }

    /** POST {type LoginFailed, JSONRequest}: the failed login's details as a PDF (Base64). */
    private JsonObject loginPdf(JsonObject request) {
        return ok(new JsonPrimitive(Base64.getEncoder().encodeToString(SigningApi.pdf(details(request)))));
    }

    /** POST {type LoginFailed, JSONRequest, ToEmail}: the details sent to that address (refused unless it is one). */
    private JsonObject loginEmail(JsonObject request) {
        String to = BankApi.text(request, "ToEmail", "").trim();
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error("BTSC:31", "Enter a valid e-mail address.");
        }
        return ok(obj("Items", new JsonArray(), "Message", "The details of the failed login were sent to " + to + "."));
    }

    /** The lines of a failed login's details, from the login the app sends back. */
    private static List<String> details(JsonObject request) {
        JsonObject l = StubBankServer.parse(BankApi.text(request, "JSONRequest", "{}"));
        return List.of("Failed login", "Date: " + str(l, "DateHour"), "User: " + str(l, "LoginID") + " (CIF " + str(l, "UserCIF") + ")",
                "Platform: " + str(l, "Platform"), "Device: " + str(l, "DeviceModule") + " " + str(l, "DeviceID"),
                "Browser: " + str(l, "Browser"), "IP address: " + str(l, "IpAddress"),
                "Authentication: " + str(l, "AuthenticationType"), "Cause: " + str(l, "CauseOfFailure"));
    }

    /** POST (empty): the devices registered to the user, active and inactive. */
    private JsonObject devices(StubBankServer.Call call, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(customerOf(call), "Devices")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.remove("DeviceId");
            list.add(d);
        }
        return ok(list);
    }

    /**
     * POST {AccessCodeID, Status false}: deactivates that device of the user; a device the app
     * registered can no longer sign in with its PIN. The device of this session is refused, as is
     * a device that is not the user's or no longer active.
     */
    private JsonObject deactivate(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject device = null;
        for (JsonElement e : array(customer, "Devices")) {
            if (e.getAsJsonObject().get("AccessCodeId").getAsString().equals(str(request, "AccessCodeID"))) {
                device = e.getAsJsonObject();
            }
        }
        if (device == null || !"1".equals(str(device, "StatusId"))) {
            return error("BTSC:32", "This device is not among your active devices.");
        }
        if (request.has("Status") && request.get("Status").getAsBoolean()) {
            return error("BTSC:33", "This device is already active.");
        }
        if (device.has("DeviceId") && str(device, "DeviceId").equals(call.session.deviceId)) {
            return error("BTSC:34", "You cannot remove the device you are signed in with.");
        }
        if (device.has("DeviceId")) {
            api.bank.registerDevice(customer, str(device, "DeviceId"), null);
        }
        device.addProperty("StatusId", "0");
        device.addProperty("StatusDescription", "Inactive");
        return ok(obj("Items", new JsonArray(), "Message", "The device " + str(device, "DeviceModel") + " was removed."));
    }

    /** BankApi's device registration; a device it registers joins the user's devices (again active, if it was there). */
    private JsonObject registered(StubBankServer.Call call, JsonObject answer) {
        JsonObject customer = customerOf(call);
        if (customer == null || !"Ok".equals(str(answer, "Status"))) {
            return answer;
        }
        String deviceId = str(call.body, "DeviceId");
        if (!customer.has("Devices")) {
            customer.add("Devices", new JsonArray());
        }
        JsonArray devices = customer.getAsJsonArray("Devices");
        for (JsonElement e : devices) {
            if (deviceId.equals(str(e.getAsJsonObject(), "DeviceId"))) {
                e.getAsJsonObject().addProperty("StatusId", "1");
                e.getAsJsonObject().addProperty("StatusDescription", "Active");
                return answer;
            }
        }
        String name = deviceNames.get(deviceId);
        String agent = call.header("User-Agent");
        int n = devices.size() + 1;
        while (devices.toString().contains("\"AC-" + str(customer, "CustomerNumber") + "-" + n + "\"")) {
            n++;
        }
        devices.add(obj("AccessCodeId", "AC-" + str(customer, "CustomerNumber") + "-" + n, "DeviceId", deviceId,
                "DeviceModel", name == null || name.isEmpty() ? "Unnamed device" : name,
                "DeviceOS", agent != null && agent.contains("ANDROID") ? "1" : "0", "DeviceApplication", call.header("ITSAPP-DEVICE"),
                "CreationDate", BankApi.dateTime(new Date()), "StatusId", "1", "StatusDescription", "Active"));
        return answer;
    }
}
