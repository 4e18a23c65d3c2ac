// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// dashboard's own services. The information balloons of a customer (the seed's Balloons), which the
// select-profile answer carries in its extended property 123 until the customer dismisses them, and
// an account's IBAN certificate as a PDF.
package stubbank;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static stubbank.Bank.array;
import static stubbank.Bank.str;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;

final class ProfileApi {

    private static final int BALLOONS = 123;

    private final BankApi api;

    ProfileApi(BankApi api) {
        this.api = api;
        api.server.content(this::selectProfile, "public/selectProfile", "public/custom/selectProfile");
        api.privateRoute(this::dismissBalloon, "api/custom/popupAlerts/DismissPopupAlert");
        api.privateRoute(this::ibanPdf, "api/custom/account/ShareIbanPDF");
    }

    /** BankApi's select-profile answer, with the balloons the customer has not dismissed. */
    private StubBankServer.Content selectProfile(StubBankServer.Call call) {
        JsonObject answer = api.answer(call);
        JsonArray balloons = new JsonArray();
        for (JsonElement e : array(customerOf(call), "Balloons")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("Dismissed").getAsBoolean()) {
                balloons.add(obj("Id", b.get("Id").getAsInt(), "Anchor", str(b, "Anchor"), "Title", str(b, "Title"),
                        "Message", str(b, "Message"), "BtnText", str(b, "Button"), "IsDismissed", false));
            }
        }
        if (answer != null && answer.has("Result") && balloons.size() > 0) {
            answer.getAsJsonObject("Result").getAsJsonArray("ExtendedProperties").add(obj("ExtendedPropertyId", BALLOONS,
                    "ExtendedPropertyDescription", "BalloonViews", "ExtendedPropertyValue", new Gson().toJson(balloons)));
        }
        return StubBankServer.json(answer);
    }

    /** POST DismissPopupAlert {Id}: the customer has read that balloon; it is not shown again. */
    private JsonObject dismissBalloon(StubBankServer.Call call, JsonObject request) {
        for (JsonElement e : array(customerOf(call), "Balloons")) {
            JsonObject b = e.getAsJsonObject();
            if (request.has("Id") && b.get("Id").getAsInt() == request.get("Id").getAsInt()) {
                b.addProperty("Dismissed", true);
                return ok(obj("Id", b.get("Id").getAsInt()));
            }
        }
        return error("BTPA:1", "This message is no longer available.");
    }

    /**
     * POST ShareIbanPDF {AccountNumber}: the IBAN certificate of an account of the session's
     * contract, named by its number or its IBAN: Result.File (the PDF in base64) and FileName.
     */
    private JsonObject ibanPdf(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        String wanted = str(request, "AccountNumber");
        for (JsonObject a : Bank.ofContract(customer, "Accounts", BankApi.contractOf(call))) {
            if (str(a, "Number").equals(wanted) || str(a, "Iban").equalsIgnoreCase(String.valueOf(wanted))) {
                byte[] pdf = pdf("IBAN certificate", "Account holder: " + str(BankApi.profileOf(call), "Name"),
                        "Account: " + str(a, "Name") + " (" + str(a, "Currency") + ")", "IBAN: " + str(a, "Iban"),
                        "Bank: " + str(api.bank.catalog, "FriendlyName"));
                return ok(obj("File", Base64.getEncoder().encodeToString(pdf), "FileName", "IBAN_" + str(a, "Iban") + ".pdf"));
            }
        }
        return error("BTAC:4", "This account is not one of yours.");
    }

    /** A one-page PDF with a title and lines of text (Helvetica). */
    static byte[] pdf(String title, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + escape(title) + ") Tj /F1 11 Tf");
        for (String line : lines) {
            text.append(" 0 -22 Td (").append(escape(line)).append(") Tj");
        }
        text.append(" ET");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
