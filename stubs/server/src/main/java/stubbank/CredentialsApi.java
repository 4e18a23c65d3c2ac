// Stub bank server: the customer's own contact phones and sign-in credentials. The phones the bank
// holds (the customer's MobilePhone, then the OtherPhones) and the change of one of them; the
// change of the internet banking password (the customer's Password, which sign-in checks); the
// check of the mobile PIN the app makes before it re-locks its device key under a new PIN (the PIN
// itself never leaves the device: its token must open with the key the device registered).
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class CredentialsApi {

    /** The transaction ids of a contact change and of the password change (CHANGE_CONTACT_TRANSACTION, CHANGE_ACCESS_CODE). */
    private static final int CHANGE_CONTACT = 1000019;
    private static final int CHANGE_PASSWORD = 2064;
    /** Access code types: the internet banking password, the mobile PIN token. */
    private static final int PASSWORD = 1;
    private static final int PIN = 37;
    private static final int MOBILE = 1;

    private final BankApi api;

    CredentialsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::contactInfo, "api/MyBt/Security/GetContactInfo");
        api.privateRoute(this::changeContact, "api/MyBt/Security/ChangeContact");
        api.privateRoute(this::changePassword, "private/customer/changeAccessCode", "private/custom/customer/changeAccessCode");
        api.route(this::validatePin, "public/security/validateCustomToken");
    }

    /** The customer's phones: the mobile phone first (id PH-customer-1), then the OtherPhones, each {Id, TypeId, Type, Phone}. */
    private static List<JsonObject> phones(JsonObject customer) {
        List<JsonObject> phones = new ArrayList<>();
        phones.add(obj("Id", "PH-" + str(customer, "CustomerNumber") + "-1", "TypeId", MOBILE, "Type", "Mobile", "Phone", str(customer, "MobilePhone")));
        for (JsonElement e : array(customer, "OtherPhones")) {
            phones.add(e.getAsJsonObject());
        }
        return phones;
    }

    private static boolean self(StubBankServer.Call call, String alias) {
        return alias != null && str(customerOf(call), "UserName").equalsIgnoreCase(alias.trim());
    }

    /** POST GetContactInfo {UserName}: the customer's phones and e-mail address, with whether each kind holds a valid one. */
    private JsonObject contactInfo(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        if (!self(call, str(request, "UserName"))) {
            return error("BTSC:70", "The contact details of another user are not available.");
        }
        JsonArray phones = new JsonArray();
        for (JsonObject p : phones(customer)) {
            phones.add(obj("PhoneValueId", str(p, "Id"), "PhoneTypeId", p.get("TypeId").getAsInt(), "PhoneTypeDescription", str(p, "Type"),
                    "PhoneStatusId", 1, "PhoneStatusDescription", "Valid", "PhoneInternationalCode", "+40", "Phone", str(p, "Phone")));
        }
        JsonArray emails = new JsonArray();
        emails.add(obj("EmailValueId", "EM-" + str(customer, "CustomerNumber") + "-1", "EmailTypeId", 1, "EmailTypeDescription", "Personal",
                "EmailStatusId", 1, "EmailStatusDescription", "Valid", "Email", str(customer, "Email")));
        JsonArray items = new JsonArray();
        items.add(obj("UserPhoneList", phones, "UserEmailList", emails,
                "HasValidPhone", str(customer, "MobilePhone").matches("07\\d{8}"), "HasValidEmail", str(customer, "Email").contains("@")));
        return ok(obj("Success", true, "Message", "", "Items", items));
    }

    /**
     * POST ChangeContact {ContactId, PhoneTypeId, UserAlias, NewPhone}, signed: the phone with that
     * id and type gets the new number (sent without its leading 0, as the app sends a mobile
     * number: 7xxxxxxxx); a mobile number is 07 and 8 digits, another phone 0 and 9 digits.
     */
    private JsonObject changeContact(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CHANGE_CONTACT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        if (!self(call, str(request, "UserAlias"))) {
            return error("BTSC:70", "The contact details of another user are not available.");
        }
        int type = request.has("PhoneTypeId") ? request.get("PhoneTypeId").getAsInt() : -1;
        JsonObject phone = null;
        for (JsonObject p : phones(customer)) {
            if (str(p, "Id").equals(str(request, "ContactId")) && p.get("TypeId").getAsInt() == type) {
                phone = p;
            }
        }
        if (phone == null) {
            return error("BTSC:71", "This phone number is not among your contacts.");
        }
        String number = BankApi.text(request, "NewPhone", "").replaceAll("[\\s.-]", "");
        if (number.matches("[1-9]\\d{8}")) {
            number = "0" + number;
        }
        if (!number.matches(type == MOBILE ? "07\\d{8}" : "0\\d{9}")) {
            return error("BTSC:72", type == MOBILE ? "The phone number is not valid: a mobile number is 07 and 8 digits."
                    : "The phone number is not valid: it has 10 digits and starts with 0.");
        }
        if (number.equals(str(phone, "Phone"))) {
            return error("BTSC:73", "This is already your " + str(phone, "Type").toLowerCase() + " phone number.");
        }
        if (type == MOBILE) {
            customer.addProperty("MobilePhone", number);
        } else {
            phone.addProperty("Phone", number);
        }
        return ok(obj("TransactionId", "TRX-" + System.nanoTime(), "TransactionDate", BankApi.dateTime(new Date()),
                "Items", new JsonArray(), "Message", "Your " + str(phone, "Type").toLowerCase() + " phone number is now " + number + ".",
                "Completed", true, "Requeued", false, "Success", true));
    }

    /**
     * POST changeAccessCode {Username, OldAccessCode, NewAccessCode, AccessCodeId 1}, signed: with
     * the current password, the new one (8 to 32 characters with a sign, not the current one)
     * replaces it; the next password sign-in takes only the new one.
     */
    private JsonObject changePassword(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, CHANGE_PASSWORD);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        if (!self(call, str(request, "Username"))) {
            return error("BTSC:70", "The credentials of another user cannot be changed.");
        }
        if (!request.has("AccessCodeId") || request.get("AccessCodeId").getAsInt() != PASSWORD) {
            return error("BTSC:74", "Only the internet banking password can be changed here.");
        }
        if (!str(customer, "Password").equals(str(request, "OldAccessCode"))) {
            return error("BTSC:14", "The current password is not correct.");
        }
        String next = str(request, "NewAccessCode");
        if (next == null || !next.matches("(?=.*[^A-Za-z0-9]).{8,32}") || next.equals(str(customer, "Password"))) {
            return error("BTSC:13", "Choose a new password of 8 to 32 characters, with at least one sign, other than the old one.");
        }
        customer.addProperty("Password", next);
        return ok(obj("ExtendedProperties", new JsonArray()));
    }

    /**
     * POST public/security/validateCustomToken {AccessCodeTypeId 37, Alias, AccessCode}: whether the
     * token (field-encrypted with the session id) opens with the key this device registered and is
     * a sign-in token of this session: Result.Result true or false.
     */
    private JsonObject validatePin(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        if (customer == null) {
            return error(BankApi.NO_SESSION, "Your session has ended. Please sign in again.");
        }
        if (!self(call, str(call.body, "Alias"))) {
            return error("BTSC:70", "The credentials of another user cannot be checked.");
        }
        boolean valid = false;
        if (call.body.has("AccessCodeTypeId") && call.body.get("AccessCodeTypeId").getAsInt() == PIN) {
            String token = WireCrypto.decryptField(api.server.settings.getProperty("getObledorText", ""), call.session.id, str(call.body, "AccessCode"));
            JsonObject info = api.tokenInfo(token, customer, call.session.deviceId, call.session);
            valid = info != null && "login".equals(str(info, "context"));
        }
        return ok(obj("Result", valid));
    }
}
