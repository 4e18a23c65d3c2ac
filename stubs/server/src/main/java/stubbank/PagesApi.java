// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): what the
// native stand-in values of stubs/settings.properties name besides the bank's services. Plain HTML
// pages the app opens in a browser (the seed's Pages, and the terms from the seed's Terms), the
// news feed (RSS, from the seed's News) with a page for each news item, a picture for each of the
// seed's Contents, and the crash reports the app sends, kept in memory.
package stubbank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class PagesApi {

    private static final String ARTICLES = "news/articles/";
    private static final String IMAGES = "public/content/images/";

    /** The crash reports received ({Context, DataBlob} as sent, with the time received). */
    final List<JsonObject> crashReports = new ArrayList<>();
    private final BankApi api;

    PagesApi(BankApi api) {
        this.api = api;
        for (JsonElement e : array(api.bank.catalog, "Pages")) {
            JsonObject page = e.getAsJsonObject();
            api.server.content(c -> page(str(page, "Title"), "<p>" + escape(str(page, "Text")) + "</p>"), str(page, "Path"));
        }
        api.server.content(this::terms, "pages/terms");
        // Each terms document at its link (a path on this server).
        for (JsonElement e : array(api.bank.catalog, "Terms")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement link : array(t, "Links")) {
                api.server.content(c -> page(str(t, "Description"), "<p>Version " + escape(str(t, "Version")) + "</p>"), link.getAsString());
            }
        }
        api.server.content(this::newsFeed, "news/blog/generare/feed_newsroom.php");
        api.server.content(this::newsItem, ARTICLES);
        api.server.content(this::contentImage, IMAGES);
        api.route(this::crashReport, "reports/crash");
    }

    static StubBankServer.Content page(String title, String body) {
        return StubBankServer.Content.text("text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                + escape(title) + "</title></head>\n<body><h1>" + escape(title) + "</h1>\n" + body + "\n</body></html>\n");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** GET pages/terms: the bank's terms, each with its version. */
    private StubBankServer.Content terms(StubBankServer.Call call) {
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonElement e : array(api.bank.catalog, "Terms")) {
            JsonObject t = e.getAsJsonObject();
            list.append("<li>").append(escape(str(t, "Description"))).append(", version ").append(escape(str(t, "Version"))).append("</li>");
        }
        return page("Terms and conditions", list.append("</ul>").toString());
    }

    /** The seed's news item of that id, or null. */
    private JsonObject news(String id) {
        for (JsonElement e : array(api.bank.catalog, "News")) {
            if (str(e.getAsJsonObject(), "Id").equalsIgnoreCase(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Date published(JsonObject news) {
        return new Date(System.currentTimeMillis() - news.get("DaysAgo").getAsLong() * 86_400_000L);
    }

    /** GET news/blog/generare/feed_newsroom.php: the news as an RSS 2.0 feed, each item dated DaysAgo before now. */
    private StubBankServer.Content newsFeed(StubBankServer.Call call) {
        SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        rfc822.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append("<title>").append(escape(str(api.bank.catalog, "FriendlyName"))).append(" news</title>")
                .append("<link>").append(api.server.url()).append("news/</link><language>en</language>\n");
        for (JsonElement e : array(api.bank.catalog, "News")) {
            JsonObject n = e.getAsJsonObject();
            String link = api.server.url() + ARTICLES + str(n, "Id");
            rss.append("<item><title>").append(escape(str(n, "Title"))).append("</title><description>")
                    .append(escape(str(n, "Description"))).append("</description><link>").append(link)
                    .append("</link><guid>").append(link).append("</guid><pubDate>")
                    .append(rfc822.format(published(n))).append("</pubDate></item>\n");
        }
        return StubBankServer.Content.text("application/rss+xml", rss.append("</channel></rss>\n").toString());
    }

    /** GET news/articles/{Id}: the news item's page; an unknown one is not found. */
    private StubBankServer.Content newsItem(StubBankServer.Call call) {
        JsonObject n = news(call.path.substring(ARTICLES.length()));
        return n == null ? null : page(str(n, "Title"), "<p>" + escape(str(n, "Description")) + "</p>\n<p>"
                + new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(published(n)) + "</p>");
    }

    /** GET public/content/images/{ContentId}.png: a plain square in a colour of its own; an unknown content is not found. */
    private StubBankServer.Content contentImage(StubBankServer.Call call) {
        String id = call.path.substring(IMAGES.length()).replaceFirst("(?i)\\.png$", "");
        for (JsonElement e : array(api.bank.catalog, "Contents")) {
            if (id.equals(str(e.getAsJsonObject(), "ContentId"))) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
                g.fillRect(0, 0, 96, 96);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", png);
                } catch (IOException x) {
                    throw new UncheckedIOException(x);
                }
                return new StubBankServer.Content("image/png", png.toByteArray());
            }
        }
        return null;
    }

    /**
     * POST reports/crash {Context{Platform, DeviceId, AppVersion, ...}, DataBlob (Base64 zip of the
     * logs)}: kept; {"Success":"true"}. A report without its context is refused: "false".
     */
    private JsonObject crashReport(StubBankServer.Call call) {
        if (!"POST".equals(call.method) || !call.body.has("Context") || !call.body.get("Context").isJsonObject()) {
            return BankApi.obj("Success", "false");
        }
        JsonObject report = call.body.deepCopy();
        report.addProperty("Received", BankApi.dateTime(new Date()));
        crashReports.add(report);
        System.out.println("[stub] crash report kept from device " + str(report.getAsJsonObject("Context"), "DeviceId"));
        return BankApi.obj("Success", "true");
    }
}
