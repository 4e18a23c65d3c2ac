// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// services of the public area's device jobs. The services' version (About page), the status of a
// BT24 activation link (the seed's Bt24Activations) with the one-time password it signs in with,
// and an account's IBAN certificate as a PDF made from the account's data.
package stubbank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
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

    private final BankApi api;
    private final SecureRandom random = new SecureRandom();
    /** Activation tokens already used: a link activates once. */
    private final Set<String> usedActivations = new HashSet<>();
    /** user name (lower case) -> the one-time password its activation link gave, until used. */
    private final Map<String, String> activationPasswords = new HashMap<>();

    PublicDeviceApi(BankApi api) {
        this.api = api;
        api.route(this::version, "public/custom/Version");
        api.route(this::activationStatus, "public/custom/getBT24ActivationStatus");
        api.credential(ACTIVATION_PASSWORD, (customer, value, deviceId) -> value.equals(
                activationPasswords.remove(str(customer, "UserName").toLowerCase(Locale.ROOT))));
        api.privateRoute(this::ibanCertificate, "api/custom/account/ShareIbanPDF");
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
