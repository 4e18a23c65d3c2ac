// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// services of the public area's device jobs. The services' version (About page), the status of a
// BT24 activation link (the seed's Bt24Activations) with the one-time password it signs in with,
// an account's IBAN certificate as a PDF made from the account's data, and the home-screen
// widget's: the device key a customer registers for it, sign-in with that key (a signature of the
// device's data), and the customer's product widgets (the seed's Widgets) with their balances.
package stubbank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class PublicDeviceApi {

    /** Access code type of the password a BT24 activation link gives (the app's old-password type). */
    private static final int ACTIVATION_PASSWORD = 38;
    /** Access code type of a device's own sign-in key (the app's DEVICE_AUTHENTICATION). */
    private static final int DEVICE_AUTHENTICATION = 7;

    private final BankApi api;
    private final SecureRandom random = new SecureRandom();
    /** Activation tokens already used: a link activates once. */
    private final Set<String> usedActivations = new HashSet<>();
    /** user name (lower case) -> the one-time password its activation link gave, until used. */
    private final Map<String, String> activationPasswords = new HashMap<>();
    /** "user name (lower case)/device id" -> the public key the device registered for its own sign-in. */
    private final Map<String, PublicKey> deviceKeys = new HashMap<>();

    PublicDeviceApi(BankApi api) {
        this.api = api;
        api.route(this::version, "public/custom/Version");
        api.route(this::activationStatus, "public/custom/getBT24ActivationStatus");
        api.credential(ACTIVATION_PASSWORD, (customer, value, deviceId) -> value.equals(
                activationPasswords.remove(str(customer, "UserName").toLowerCase(Locale.ROOT))));
        api.privateRoute(this::ibanCertificate, "api/custom/account/ShareIbanPDF");
        api.privateRoute(this::registerDeviceKey, "private/security/manageAccessCode");
        api.credential(DEVICE_AUTHENTICATION, new BankApi.CredentialCheck() {
            @Override
            public boolean accepts(JsonObject customer, String value, String deviceId) {
                return signedByDevice(customer, deviceId, value);
            }

            @Override
            public boolean offered(JsonObject customer, String deviceId) {
                return deviceKeys.containsKey(deviceKey(customer, deviceId));
            }
        });
        api.privateRoute(this::widgets, "public/widgets/getWidgets", "api/custom/widget/getWidgets");
    }

    /** GET public/custom/Version: the services' name and version, as text. */
    private JsonObject version(StubBankServer.Call call) {
        return ok(new JsonPrimitive(str(api.bank.catalog, "FriendlyName") + " " + str(api.bank.catalog, "CoreVersion")));
    }

    /**
     * GET public/custom/getBT24ActivationStatus?payload=token: a link not yet used gives its
     * customer's user name and a one-time password to sign in with (type 38); a used or unknown
     * one cannot proceed, with the bank's reason.
     */
    private synchronized JsonObject activationStatus(StubBankServer.Call call) {
        String token = str(call.body, "payload");
        JsonObject activation = null;
        for (JsonElement e : array(api.bank.catalog, "Bt24Activations")) {
            if (str(e.getAsJsonObject(), "Token").equals(token)) {
                activation = e.getAsJsonObject();
            }
        }
        if (activation == null || usedActivations.contains(token)) {
            return ok(obj("canProceed", false, "tokenStatus", activation == null ? "Unknown" : "Used",
                    "cantProceedMessaage", activation == null ? "This activation link is not valid. Ask the bank for a new one."
                            : "This activation link has already been used. Sign in with your user ID and password."));
        }
        usedActivations.add(token);
        String user = str(activation, "UserName");
        byte[] secret = new byte[9];
        random.nextBytes(secret);
        String password = Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
        activationPasswords.put(user.toLowerCase(Locale.ROOT), password);
        return ok(obj("canProceed", true, "tokenStatus", "Valid", "isWaitingActivation", true, "isMigrated", false,
                "loginId", user, "password", password));
    }

    /**
     * POST api/custom/account/ShareIbanPDF {AccountNumber} (the account's number or IBAN, under
     * the signed-in contract): Result{File (Base64 PDF), FileName}; an account the contract does
     * not hold is refused.
     */
    private JsonObject ibanCertificate(StubBankServer.Call call, JsonObject request) {
        String wanted = str(request, "AccountNumber");
        JsonObject customer = BankApi.customerOf(call);
        for (JsonObject account : Bank.ofContract(customer, "Accounts", BankApi.contractOf(call))) {
            if (wanted != null && (wanted.equals(str(account, "Number")) || wanted.equals(str(account, "Iban")))) {
                String holder = str(BankApi.profileOf(call), "Name");
                byte[] pdf = pdf(List.of("IBAN certificate", str(api.bank.catalog, "FriendlyName"),
                        "Account holder: " + holder, "Account: " + str(account, "Name") + " (" + str(account, "Currency") + ")",
                        "IBAN: " + str(account, "Iban"), "Issued on " + new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new Date())));
                return ok(obj("File", Base64.getEncoder().encodeToString(pdf), "FileName", "IBAN_" + str(account, "Iban") + ".pdf"));
            }
        }
        return error("ACC:404", "The account was not found.");
    }

    /**
     * POST private/security/manageAccessCode {DeviceId, SecurityKey, CredentialType 7}: registers
     * the device's public key (SecurityKey: the field encryption, salted with the session id, of
     * Base64 X.509) for the customer's sign-in from that device; another type or an unreadable key
     * is refused.
     */
    private synchronized JsonObject registerDeviceKey(StubBankServer.Call call, JsonObject request) {
        String deviceId = str(request, "DeviceId");
        String key = WireCrypto.decryptField(api.server.settings.getProperty("getObledorText", ""), call.session.id, str(request, "SecurityKey"));
        PublicKey publicKey = null;
        try {
            publicKey = key == null ? null : KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key.trim())));
        } catch (GeneralSecurityException | IllegalArgumentException unreadable) {
            publicKey = null;
        }
        if (publicKey == null || deviceId == null || !request.has("CredentialType") || request.get("CredentialType").getAsInt() != DEVICE_AUTHENTICATION) {
            return error("BTSC:11", "The device key could not be registered. Please try again.");
        }
        deviceKeys.put(deviceKey(BankApi.customerOf(call), deviceId), publicKey);
        return ok(obj("IsSuccess", true, "Result", "Registered"));
    }

    private static String deviceKey(JsonObject customer, String deviceId) {
        return str(customer, "UserName").toLowerCase(Locale.ROOT) + "/" + deviceId;
    }

    /** Whether the value is the device's SHA256withRSA signature (Base64) of its type, user name and device id. */
    private synchronized boolean signedByDevice(JsonObject customer, String deviceId, String value) {
        PublicKey key = deviceKeys.get(deviceKey(customer, deviceId));
        if (key == null || deviceId == null) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update((DEVICE_AUTHENTICATION + str(customer, "UserName") + deviceId).getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(value.trim()));
        } catch (GeneralSecurityException | IllegalArgumentException notSigned) {
            return false;
        }
    }

    /**
     * POST public/widgets/getWidgets (ITSAPP-USER: the user name): the contract's product widgets
     * in their order, each with its account's available balance (and, for a target, the share
     * reached).
     */
    private JsonObject widgets(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = BankApi.customerOf(call);
        List<JsonObject> widgets = new ArrayList<>();
        for (JsonElement e : array(customer, "Widgets")) {
            JsonObject widget = e.getAsJsonObject();
            JsonObject account = Bank.account(customer, str(widget, "Account"));
            if (account != null && account.get("Contract").getAsInt() == BankApi.contractOf(call)) {
                BigDecimal balance = Bank.available(account);
                BigDecimal target = widget.has("Target") ? Bank.amount(widget, "Target") : null;
                widgets.add(obj("Id", widget.get("Id").getAsInt(), "Name", str(widget, "Name"), "Type", target == null ? 1 : 2,
                        "Order", widget.get("Order").getAsInt(), "IsVisibleInSystemWidget", widget.get("SystemWidget").getAsBoolean(),
                        "IsVisibleInPreLogin", widget.get("PreLogin").getAsBoolean(),
                        "WidgetAccount", obj("AccountName", str(account, "Name"), "AccountNumber", str(account, "Number"),
                                "IsPercentage", target != null, "ValueForPercentage", target, "Balance", balance,
                                "Percentage", target == null ? null : balance.multiply(BigDecimal.valueOf(100)).divide(target, 2, RoundingMode.HALF_UP),
                                "Currency", str(account, "Currency"))));
            }
        }
        widgets.sort(Comparator.comparingInt(w -> w.get("Order").getAsInt()));
        return ok(obj("Widgets", BankApi.arr(widgets)));
    }

    /** A one-page PDF (1.4) showing the lines in Helvetica, top to bottom. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 760 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        String content = text.append(" ET").toString();
        List<String> objects = new ArrayList<>(List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
