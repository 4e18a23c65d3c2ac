// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): the
// services the app's start and sign-in use, up to the private area's dashboard. Each one answers
// from the request and from the bank's state; the field names are the ones the app's request and
// response classes carry. A path the app may reach in two spellings (the core path, and the
// replacement the app's configuration maps it to) is served under both.
//
// Each further area of the bank (payments, cards, ...) serves its routes from a file of its own: a
// class whose constructor takes this BankApi and calls route()/privateRoute() (and aggregate() for a
// service the select-profile answer can carry); the end of this constructor starts each one.
package stubbank;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class BankApi {

    // Access code types (the app's CredentialType ids).
    private static final int PASSWORD = 1;
    private static final int FINGERPRINT = 4;
    private static final int SMS = 21;
    private static final int CUSTOM_TOKEN = 37;

    private static final String WRONG_CREDENTIALS = "BTSC:2";
    static final String NO_SESSION = "COR:0002";

    final StubBankServer server;
    final Bank bank;
    private final Map<String, Function<StubBankServer.Call, JsonObject>> routes = new HashMap<>();
    /** Services the select-profile answer can carry, by the names the app's query uses. */
    private final Map<String, Function<Aggregated, JsonObject>> aggregated = new LinkedHashMap<>();
    /** Further kinds of sign-in credential an area checks, by access code type. */
    private final Map<Integer, CredentialCheck> credentialChecks = new HashMap<>();
    private final byte[] serverSecretKey;
    private final byte[] serverPublicKey;
    /** Confirms transactions: what each execution asks of SigningApi.refusal. */
    SigningApi signing;

    /** Whether a credential's value (in clear) signs the customer in from that device. */
    interface CredentialCheck {
        boolean accepts(JsonObject customer, String value, String deviceId);

        /** Whether the customer's credentials list it for that device, as a group of its own. */
        default boolean offered(JsonObject customer, String deviceId) {
            return false;
        }
    }

    private static final class Aggregated {
        StubBankServer.Call call;
        JsonObject input;
    }

    BankApi(StubBankServer server) {
        this.server = server;
        this.bank = server.bank;
        String secret = server.settings.getProperty("server.boxSecretKey", "");
        serverSecretKey = secret.isEmpty() ? null : Base64.getDecoder().decode(secret);
        serverPublicKey = serverSecretKey == null ? null : WireCrypto.publicKeyOf(serverSecretKey);

        // start
        route(this::appLaunch, "public/custom/GetAppLaunch");
        route(this::releaseNotes, "public/latestUpdateNotes", "public/custom/latestUpdateNotes");
        route(this::contentGroup, "public/contentByGroup", "public/custom/contentByGroup");
        route(this::resources, "public/custom/GetResources");
        // sign-in
        route(this::aliasCredentials, "public/GetAliasAvailableCredentials", "public/custom/GetAliasAvailableCredentials");
        route(this::login, "public/login", "public/custom/v3/login");
        route(this::registerDevice, "private/custom/security/RegisterDevice");
        route(this::selectProfile, "public/selectProfile", "public/custom/selectProfile");
        route(this::logout, "private/customer/logout", "private/custom/customer/logout");
        // private area (each also answers inside the select-profile aggregation)
        route(c -> privately(c, this::products), "private/customer/getCustomerProducts", "private/custom/customer/getCustomerProducts");
        route(c -> privately(c, this::messageCount), "private/messaging/messageNewCount", "private/custom/messaging/messageNewCount");
        route(c -> privately(c, this::currencies), "private/customer/currencies", "private/custom/customer/currencies");
        route(c -> privately(c, this::customerDetails), "api/custom/customer/CustomerDetails");
        route(c -> privately(c, this::ownerContacts), "api/custom/customer/GetOwnerCustomerContacts");
        route(c -> privately(c, this::consents), "api/custom/pds2/consents");
        route(c -> privately(c, this::cardListTypes), "api/custom/card/GetLunchTicketsAndStickersTypes");
        route(c -> privately(c, this::termsList), "api/custom/utils/GetTermsAndConditions");
        route(c -> privately(c, this::dateRanges), "api/custom/utils/GetDateRanges");
        route(c -> privately(c, this::transactionConfigurations), "private/allTransactionConfiguration", "private/custom/allTransactionConfiguration");
        route(c -> privately(c, this::integratedPosition), "private/customer/overallIntegratedPosition", "api/custom/customer/overallIntegratedPosition");

        aggregated.put("Currencies", a -> currencies(a.call, a.input));
        aggregated.put("CustomerDetails", a -> customerDetails(a.call, a.input));
        aggregated.put("Psd2Consents", a -> consents(a.call, a.input));
        aggregated.put("OwnerCustomerContacts", a -> ownerContacts(a.call, a.input));
        aggregated.put("MessageNewCount", a -> messageCount(a.call, a.input));
        aggregated.put("Products", a -> products(a.call, a.input));
        aggregated.put("TransactionsConfigurations", a -> transactionConfigurations(a.call, a.input));
        aggregated.put("TermsAndConditions", a -> termsList(a.call, a.input));
        aggregated.put("LunchTicketSandsTickersTypes", a -> cardListTypes(a.call, a.input));
        aggregated.put("DataRanges", a -> dateRanges(a.call, a.input));
        aggregated.put("ContentsByGroup", a -> contentGroup(a.call, a.input));

        // areas
        new PagesApi(this);
        new AccountEnablingApi(this);
        new LoginApi(this);
        new RatesSimulatorsApi(this);
        new BranchesApi(this);
        signing = new SigningApi(this);
        new TransfersApi(this);
        new PublicDeviceApi(this);
        new AccountTransactionsApi(this);
        new ProfileApi(this);
        new CardsApi(this);
        new HistoryApi(this);
        new CardlessApi(this);
        new CardRequestApi(this);
        new CardLimitsApi(this);
        new ProductsApi(this);
        new PaymentsApi(this);
        new UtilityApi(this);
        new ExchangeApi(this);
        new OtherBankTransactionsApi(this);
        new ScheduledApi(this);
        new LoansApi(this);
        new WithdrawApi(this);
        new PendingApi(this);
        new LoanRequestApi(this);
        new TopUpApi(this);
        new DepositsApi(this);
        new InvestmentFundsApi(this);
        new RoundUpApi(this);
        new OpenBankingApi(this);
        new InsightsApi(this);
        new AddMoneyApi(this);
        new SavingsAccountsApi(this);
        new LoanStatusApi(this);
        new AggregationApi(this);
        new GhiseulApi(this);
        new CredentialsApi(this);
        new SmartBillVignetteApi(this);
        new PersonalDataApi(this);
        new WizardProductsApi(this);
        new WidgetsApi(this);
        new SecurityApi(this);
        new FavouritesApi(this);
        new WizardApi(this);
        new CustomizeApi(this);
        new MessagesApi(this);
        new WesternUnionChequesApi(this);
        new CipApi(this);
    }

    void route(Function<StubBankServer.Call, JsonObject> handler, String... paths) {
        for (String path : paths) {
            routes.put(path.toLowerCase(Locale.ROOT), handler);
        }
    }

    /** The handler a path is served by, or null (for an area that serves one more case of a path). */
    Function<StubBankServer.Call, JsonObject> routeOf(String path) {
        return routes.get(path.toLowerCase(Locale.ROOT));
    }

    /** A route of the private area: refused without a signed-in session. */
    void privateRoute(BiFunction<StubBankServer.Call, JsonObject, JsonObject> service, String... paths) {
        route(c -> privately(c, service), paths);
    }

    /** A service the select-profile answer can carry, under the name the app's query uses. */
    void aggregate(String name, BiFunction<StubBankServer.Call, JsonObject, JsonObject> service) {
        aggregated.put(name, a -> service.apply(a.call, a.input));
    }

    /** A further kind of sign-in credential, checked by the area that serves it. */
    void credential(int accessCodeType, CredentialCheck check) {
        credentialChecks.put(accessCodeType, check);
    }

    /** The answer to one request, or null for a path this server does not serve. */
    JsonObject answer(StubBankServer.Call call) {
        Function<StubBankServer.Call, JsonObject> handler = routes.get(call.path.toLowerCase(Locale.ROOT));
        return handler == null ? null : handler.apply(call);
    }

    // ---- envelope ----

    private static JsonObject envelope(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.add("Messages", new JsonArray());
        o.add("MetaInfo", new JsonObject());
        o.addProperty("RefreshAccounts", false);
        return o;
    }

    static JsonObject ok(JsonElement result) {
        JsonObject o = envelope("Ok");
        o.add("Result", result);
        return o;
    }

    static JsonObject error(String code, String message) {
        JsonObject o = envelope("Error");
        o.add("Error", obj("Code", code, "Description", message, "Message", message, "Type", "BUSINESS", "VisibleToHuman", true));
        return o;
    }

    /** A JSON object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v == null) {
                continue;
            }
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonObject extended(String id, String value) {
        return obj("ID", id, "DefaultName", id, "DataType", "String", "Value", value);
    }

    JsonObject privately(StubBankServer.Call call, BiFunction<StubBankServer.Call, JsonObject, JsonObject> service) {
        if (call.session == null || call.session.customer == null) {
            return error(NO_SESSION, "Your session has ended. Please sign in again.");
        }
        return service.apply(call, call.body);
    }

    static JsonObject customerOf(StubBankServer.Call call) {
        return call.session == null ? null : call.session.customer;
    }

    /** The profile chosen with select profile, else the customer's first. */
    static JsonObject profileOf(StubBankServer.Call call) {
        StubBankServer.Session s = call.session;
        return s.profile != null ? s.profile : Bank.profile(s.customer, null);
    }

    static int contractOf(StubBankServer.Call call) {
        return profileOf(call).get("ContractNumber").getAsInt();
    }

    static String dateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(date);
    }

    static String text(JsonObject o, String name, String fallback) {
        String v = str(o, name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    // ---- start ----

    /**
     * POST public/custom/GetAppLaunch: {"requests":{name:{params}}} -> Result.responses, one
     * {"ok","obj"} per requested name: the server time, the terms of the requested types, the
     * navigation mappings when the app's version is older, configuration flags and metadata.
     */
    private JsonObject appLaunch(StubBankServer.Call call) {
        JsonObject requests = call.body.has("requests") && call.body.get("requests").isJsonObject()
                ? call.body.getAsJsonObject("requests") : new JsonObject();
        JsonObject responses = new JsonObject();
        for (Map.Entry<String, JsonElement> request : requests.entrySet()) {
            JsonObject params = request.getValue().isJsonObject() ? request.getValue().getAsJsonObject() : new JsonObject();
            JsonObject items = params.has("Items") && params.get("Items").isJsonObject() ? params.getAsJsonObject("Items") : new JsonObject();
            JsonObject result;
            switch (request.getKey()) {
                case "CurrentServerTime": {
                    // With fraction and offset, so the app reads the same instant in any time zone.
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", Locale.ROOT);
                    f.setTimeZone(TimeZone.getTimeZone("UTC"));
                    JsonArray now = new JsonArray();
                    now.add(f.format(new Date()));
                    result = obj("Items", now);
                    break;
                }
                case "TermsAndConditionsVersioned": {
                    List<String> types = new ArrayList<>();
                    for (JsonElement t : array(items, "Types")) {
                        types.add(t.getAsString());
                    }
                    JsonArray list = new JsonArray();
                    for (JsonElement e : array(bank.catalog, "Terms")) {
                        JsonObject t = e.getAsJsonObject();
                        if (types.isEmpty() || types.contains(str(t, "Type"))) {
                            JsonArray details = new JsonArray();
                            for (JsonElement link : array(t, "Links")) {
                                details.add(obj("TermsID", t.get("Id").getAsInt(), "Link", server.url() + link.getAsString()));
                            }
                            list.add(obj("Id", t.get("Id").getAsInt(), "Type", str(t, "Type"), "Version", str(t, "Version"), "TermsDetails", details));
                        }
                    }
                    result = obj("Items", list);
                    break;
                }
                case "TalviraMappings": {
                    JsonObject mappings = bank.catalog.getAsJsonObject("TalviraMappings");
                    int have = items.has("Version") ? items.get("Version").getAsInt() : 0;
                    int latest = mappings.get("Version").getAsInt();
                    JsonArray list = new JsonArray();
                    if (have < latest) {
                        for (JsonElement e : array(mappings, "Items")) {
                            JsonObject item = e.getAsJsonObject().deepCopy();
                            item.addProperty("Version", latest);
                            list.add(item);
                        }
                    }
                    result = obj("Items", list);
                    break;
                }
                case "ConfigurationsSettings":
                    result = obj("TERMS_CONDITIONS_REQUIRED", bank.catalog.get("TermsConditionsRequired").getAsBoolean());
                    break;
                case "Metadata":
                    result = obj("CORE_VERSION", str(bank.catalog, "CoreVersion"), "AppDomain.FriendlyName", str(bank.catalog, "FriendlyName"));
                    break;
                default:
                    responses.add(request.getKey(), obj("ok", false, "obj", error("APP:404", "Unknown launch value " + request.getKey())));
                    continue;
            }
            responses.add(request.getKey(), obj("ok", true, "obj", ok(result)));
        }
        return ok(obj("responses", responses));
    }

    /**
     * POST public/latestUpdateNotes: the latest version of the app (the seed's AppVersions) with
     * its release notes and download page; the update is mandatory for an app (ITSAPP-VER) older
     * than the oldest version the bank still supports.
     */
    private JsonObject releaseNotes(StubBankServer.Call call) {
        JsonObject versions = bank.catalog.getAsJsonObject("AppVersions");
        String installed = call.header("ITSAPP-VER") != null ? call.header("ITSAPP-VER").split("-")[0] : "0";
        JsonArray notes = new JsonArray();
        for (JsonElement n : array(bank.catalog, "ReleaseNotes")) {
            notes.add(n.getAsJsonObject().deepCopy());
        }
        return ok(obj("Number", str(versions, "Latest"), "Mandatory", older(installed, str(versions, "OldestSupported")),
                "AndroidDownloadLink", server.url() + str(versions, "DownloadPage"), "ReleaseNotes", notes));
    }

    /** Whether a dotted version number (1.3.20) comes before another. */
    private static boolean older(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** POST public/contentByGroup {Channel, ContentModule, ContentKey}: the contents of that group. */
    private JsonObject contentGroup(StubBankServer.Call call) {
        return contentGroup(call, call.body);
    }

    private JsonObject contentGroup(StubBankServer.Call call, JsonObject request) {
        JsonObject in = request.has("obj") && request.get("obj").isJsonObject() ? request.getAsJsonObject("obj") : request;
        String channel = text(in, "Channel", "ANDROIDPHONE");
        String module = str(in, "ContentModule");
        String key = str(in, "ContentKey");
        String language = call.header("ITSAPP-LANG");
        JsonArray content = new JsonArray();
        for (JsonElement e : array(bank.catalog, "Contents")) {
            JsonObject c = e.getAsJsonObject();
            if (channel.equalsIgnoreCase(str(c, "Channel")) && (module == null || module.equals(str(c, "Module")))
                    && (key == null || key.isEmpty() || key.equals(str(c, "ContentId")))) {
                String value = text(c, "Text", str(c, "Description"));
                content.add(obj("ContentId", str(c, "ContentId"), "Title", str(c, "Title"), "Description", str(c, "Description"),
                        "ValueAsText", value, "ValueAsHtml", "<p>" + value + "</p>",
                        "Link", "", "ContentImage", contentImage(c),
                        "ExtendedProperties", arr(List.of(extended("Language", language == null ? "" : language)))));
            }
        }
        return ok(obj("Content", content));
    }

    /** The content's picture, at addresses on this server (PagesApi serves them). */
    private JsonObject contentImage(JsonObject content) {
        String url = server.url() + "public/content/images/" + str(content, "ContentId") + ".png";
        return obj("Name", str(content, "ContentId"), "AlternativeText", str(content, "Title"),
                "Url", obj("Large", url, "Landscape", url, "Small", url));
    }

    /** POST public/custom/GetResources {Items:[{Module, Name}]}: each item with its Value. */
    private JsonObject resources(StubBankServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(call.body, "Items")) {
            JsonObject wanted = e.getAsJsonObject();
            String value = "";
            for (JsonElement r : array(bank.catalog, "Resources")) {
                JsonObject res = r.getAsJsonObject();
                if (str(res, "Module").equals(str(wanted, "Module")) && str(res, "Name").equals(str(wanted, "Name"))) {
                    value = str(res, "Value");
                }
            }
            out.add(obj("Module", str(wanted, "Module"), "Name", str(wanted, "Name"), "Value", value));
        }
        return ok(obj("Items", out));
    }

    // ---- sign-in ----

    /**
     * POST public/GetAliasAvailableCredentials {AliasValue, DeviceInfo{DeviceId}}: the credentials
     * the user can sign in with. Everyone gets the password (level 1, primary); a device the
     * customer registered also gets the mobile PIN token (37); a customer whose SecondFactor is
     * SMS also gets the SMS code (level 2, primary). An unknown alias gets the same answer as a
     * known one, so the answer does not tell which users exist.
     */
    private JsonObject aliasCredentials(StubBankServer.Call call) {
        call.session();
        JsonObject customer = bank.customer(str(call.body, "AliasValue"));
        String deviceId = deviceIdOf(call.body);
        JsonArray credentials = new JsonArray();
        credentials.add(obj("AccessCodeTypeId", PASSWORD, "AccessCodeTypeDescription", "Password", "IsPrimary", 1, "Level", 1));
        if (customer != null && bank.deviceKey(customer, deviceId) != null) {
            credentials.add(obj("AccessCodeTypeId", CUSTOM_TOKEN, "AccessCodeTypeDescription", "Mobile PIN", "IsPrimary", 0, "Level", 1));
        }
        if (customer != null && "SMS".equals(str(customer, "SecondFactor"))) {
            credentials.add(obj("AccessCodeTypeId", SMS, "AccessCodeTypeDescription", "SMS code", "IsPrimary", 1, "Level", 2));
        }
        JsonArray groups = new JsonArray();
        groups.add(obj("Credentials", credentials));
        for (Map.Entry<Integer, CredentialCheck> other : credentialChecks.entrySet()) {
            if (customer != null && other.getValue().offered(customer, deviceId)) {
                groups.add(obj("Credentials", arr(List.of(obj("AccessCodeTypeId", other.getKey(), "IsPrimary", 1, "Level", 1)))));
            }
        }
        return ok(obj("GroupCredentials", groups, "ExtendedProperties", new JsonArray()));
    }

    /**
     * POST public/login {Username, DeviceInfo, AuthCredentials[{Password, AccessCodeTypeId}]}.
     * Each Password is the field encryption salted with the device kind and the user name. A
     * password credential (1) must match the customer's password; a token credential (37, or 4
     * from fingerprint) must open with the key the device registered and carry this device, this
     * session, the "login" context and a current time step. On success the session is signed in
     * (under a new id) and the answer carries the customer, profiles and menus; otherwise the
     * error BTSC:2, shown to the user as it comes. Signed in with the password, a customer with an
     * SMS second factor or a pending first-login password change still owes it (LoginApi).
     */
    private JsonObject login(StubBankServer.Call call) {
        StubBankServer.Session session = call.session();
        String userName = str(call.body, "Username");
        JsonObject customer = bank.customer(userName);
        String deviceId = deviceIdOf(call.body);
        JsonArray credentials = array(call.body, "AuthCredentials");
        boolean accepted = customer != null && credentials.size() > 0;
        boolean password = false;
        for (JsonElement e : credentials) {
            if (!accepted) {
                break;
            }
            JsonObject credential = e.getAsJsonObject();
            int type = credential.has("AccessCodeTypeId") && !credential.get("AccessCodeTypeId").isJsonNull()
                    ? credential.get("AccessCodeTypeId").getAsInt() : -1;
            String plain = decryptLoginField(str(credential, "Password"), userName);
            if (type == PASSWORD) {
                accepted = plain != null && plain.equals(str(customer, "Password"));
                password = true;
            } else if (type == CUSTOM_TOKEN || type == FINGERPRINT) {
                accepted = plain != null && tokenValid(plain, customer, deviceId, session);
            } else if (credentialChecks.containsKey(type)) {
                accepted = plain != null && credentialChecks.get(type).accepts(customer, plain, deviceId);
            } else {
                accepted = false;
            }
        }
        if (!accepted) {
            return error(WRONG_CREDENTIALS, "The user name or the password is not correct.");
        }
        call.renameSession();
        session.customer = customer;
        session.deviceId = deviceId;
        session.profile = null;
        session.token = UUID.randomUUID().toString();
        session.factorOwed = password && (customer.get("NeedsActivation").getAsBoolean() || "SMS".equals(str(customer, "SecondFactor")));

        JsonArray menus = new JsonArray();
        for (JsonElement m : array(bank.catalog, "Menus")) {
            JsonObject menu = m.getAsJsonObject().deepCopy();
            menu.add("SubMenus", new JsonArray());
            menus.add(menu);
        }
        JsonObject result = obj(
                "AccessCodeTypes", accessCodeTypes(customer, deviceId),
                "CustomerId", str(customer, "CustomerNumber"),
                "Name", str(customer, "Name"),
                "Token", session.token,
                "NeedsActivation", customer.get("NeedsActivation").getAsBoolean(),
                "UserType", userType(customer),
                "UserProfiles", userProfiles(customer),
                "Menus", menus,
                "ExtendedProperties", new JsonArray());
        return ok(result);
    }

    private static String deviceIdOf(JsonObject body) {
        JsonElement info = body.get("DeviceInfo");
        return info != null && info.isJsonObject() ? str(info.getAsJsonObject(), "DeviceId") : null;
    }

    /** The login password field in clear, trying both device kinds the app may salt with. */
    private String decryptLoginField(String field, String userName) {
        String keyText = server.settings.getProperty("getObledorText", "");
        String plain = WireCrypto.decryptField(keyText, "ANDROIDPHONE" + userName, field);
        return plain != null ? plain : WireCrypto.decryptField(keyText, "ANDROIDTABLET" + userName, field);
    }

    /** A device token of the sign-in context. */
    private boolean tokenValid(String token, JsonObject customer, String deviceId, StubBankServer.Session session) {
        JsonObject info = tokenInfo(token, customer, deviceId, session);
        return info != null && "login".equals(str(info, "context"));
    }

    /**
     * A device token: Base64(nonce || box) from the device's key to the server's, "info;otp;step;counter".
     * Its info (device, sessionId, context, trxId, ...) with the one-time code object under "otp",
     * when it opens with the key this device registered, carries this device and session and a
     * current time step; else null.
     */
    JsonObject tokenInfo(String token, JsonObject customer, String deviceId, StubBankServer.Session session) {
        byte[] deviceKey = bank.deviceKey(customer, deviceId);
        if (deviceKey == null || serverSecretKey == null || token == null) {
            return null;
        }
        byte[] opened;
        try {
            opened = WireCrypto.openWithNonce(Base64.getDecoder().decode(token.trim()), deviceKey, serverSecretKey);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
        if (opened == null) {
            return null;
        }
        String[] fields = new String(opened, StandardCharsets.UTF_8).split(";", -1);
        if (fields.length != 4) {
            return null;
        }
        try {
            JsonObject info = StubBankServer.parse(new String(Base64.getDecoder().decode(fields[0]), StandardCharsets.UTF_8));
            JsonObject device = info.has("device") && info.get("device").isJsonObject() ? info.getAsJsonObject("device") : new JsonObject();
            if (!deviceId.equals(str(device, "id"))) {
                return null;
            }
            String tokenSession = str(info, "sessionId");
            if (tokenSession != null && !tokenSession.isEmpty() && !tokenSession.equals(session.id)) {
                return null;
            }
            long step = Long.parseLong(fields[2]);
            long window = Long.parseLong(server.settings.getProperty("server.tokenWindowSteps", "360"));
            if (Math.abs(step - System.currentTimeMillis() / 10_000L) > window || !fields[3].matches("\\d+")) {
                return null;
            }
            info.add("otp", StubBankServer.parse(new String(Base64.getDecoder().decode(fields[1]), StandardCharsets.UTF_8)));
            return info;
        } catch (RuntimeException malformed) {
            return null;
        }
    }

    private JsonArray accessCodeTypes(JsonObject customer, String deviceId) {
        JsonArray types = new JsonArray();
        types.add(obj("AccessCodeTypeId", PASSWORD, "AccessCodeStatusId", 1));
        if (bank.deviceKey(customer, deviceId) != null) {
            types.add(obj("AccessCodeTypeId", CUSTOM_TOKEN, "AccessCodeStatusId", 1));
        }
        return types;
    }

    private static JsonObject userType(JsonObject customer) {
        return obj("IsCorporate", customer.get("IsCorporate").getAsBoolean(), "AliasType", customer.get("AliasType").getAsInt());
    }

    private static JsonArray userProfiles(JsonObject customer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(customer, "Profiles")) {
            JsonObject p = e.getAsJsonObject();
            out.add(obj("CorporationId", p.get("ProfileTypeId").getAsInt() == 2 ? p.get("ContractNumber").getAsInt() : null,
                    "ProfileTypeId", p.get("ProfileTypeId").getAsInt(),
                    "ProfileValue", str(p, "CustomerId"),
                    "UserRelationStatusId", 1, "UserRelationStatus", "Active",
                    "UserRelationTypeId", p.get("ProfileTypeId").getAsInt() == 2 ? 2 : 1,
                    "UserRelationType", p.get("ProfileTypeId").getAsInt() == 2 ? "Representative" : "Holder",
                    "ContractNumber", p.get("ContractNumber").getAsInt(),
                    "SegmentId", p.get("SegmentId").getAsInt(),
                    "CustomerId", str(p, "CustomerId"),
                    "CustomerDataId", str(p, "CustomerDataId"),
                    "Name", str(p, "Name"),
                    "Image", WizardProductsApi.picture(customer, p),
                    "ContractStatusId", 1,
                    "ContractCreationDate", text(customer, "ClientSince", "").replace(' ', 'T'),
                    // The bank's "never" is the zero date, as the app reads it.
                    "LastAccessDate", text(p, "LastAccessDate", "0001-01-01T00:00:00"),
                    "LastAccessChannelId", p.has("LastAccessDate") ? 2 : null,
                    "LastAccessChannelDescription", p.has("LastAccessDate") ? "Mobile" : null));
        }
        return out;
    }

    /**
     * POST private/custom/security/RegisterDevice {AccessCodetypeId, SecurityKey, DeviceId,
     * ExtendedProperty}: registers the device's public key for PIN sign-in. SecurityKey is the
     * field encryption salted with the session id, of Base64(crypto_box_seal(device public key,
     * server key)). The accepted terms in ExtendedProperty are kept with the customer. Refused
     * while the sign-in still owes its second factor.
     */
    private JsonObject registerDevice(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        if (customer == null) {
            return error(NO_SESSION, "Your session has ended. Please sign in again.");
        }
        if (call.session.factorOwed) {
            return error("BTSC:11", "Confirm your sign-in with the code we sent you by SMS first.");
        }
        String deviceId = str(call.body, "DeviceId");
        String sealedBase64 = WireCrypto.decryptField(server.settings.getProperty("getObledorText", ""), call.session.id, str(call.body, "SecurityKey"));
        byte[] devicePublicKey = null;
        if (sealedBase64 != null && serverSecretKey != null && deviceId != null && !deviceId.isEmpty()) {
            try {
                devicePublicKey = WireCrypto.sealOpen(Base64.getDecoder().decode(sealedBase64.trim()), serverPublicKey, serverSecretKey);
            } catch (IllegalArgumentException notBase64) {
                devicePublicKey = null;
            }
        }
        if (devicePublicKey == null || devicePublicKey.length != 32) {
            return error("BTSC:10", "The device could not be registered. Please try again.");
        }
        bank.registerDevice(customer, deviceId, devicePublicKey);
        String extendedProperty = str(call.body, "ExtendedProperty");
        if (extendedProperty != null) {
            for (JsonElement p : array(StubBankServer.parse(extendedProperty), "ExtendedProperties")) {
                if ("AcceptedTermsConditions".equals(str(p.getAsJsonObject(), "ID"))) {
                    customer.add("AcceptedTerms", StubBankServer.parse(text(p.getAsJsonObject(), "Value", "{}")));
                }
            }
        }
        return ok(obj("Success", true));
    }

    /** POST private/customer/logout: ends the session. */
    private JsonObject logout(StubBankServer.Call call) {
        if (call.session == null || call.session.customer == null) {
            return error(NO_SESSION, "Your session has ended. Please sign in again.");
        }
        call.endSession();
        return ok(obj("ExtendedProperties", new JsonArray()));
    }

    /**
     * POST public/selectProfile {ContractNumber, ExtendedProperties}: chooses the contract the
     * session works under. An extended property holding {"requests":{service:{input}}} is answered
     * in the first extended property of the result as {"responses":{service:{"ok","obj"}}}, each
     * obj the full answer of that service.
     */
    private JsonObject selectProfile(StubBankServer.Call call) {
        JsonObject customer = customerOf(call);
        if (customer == null) {
            return error(NO_SESSION, "Your session has ended. Please sign in again.");
        }
        Integer contract = call.body.has("ContractNumber") && !call.body.get("ContractNumber").isJsonNull()
                ? call.body.get("ContractNumber").getAsInt() : null;
        JsonObject profile = contract == null ? null : Bank.profile(customer, contract);
        if (profile == null) {
            return error("BTSC:5", "This contract is not available to you.");
        }
        String previousAccess = str(profile, "LastAccessDate");
        call.session.profile = profile;
        profile.addProperty("LastAccessDate", dateTime(new Date()));

        JsonArray extendedProperties = new JsonArray();
        for (JsonElement e : array(call.body, "ExtendedProperties")) {
            String value = str(e.getAsJsonObject(), "ExtendedPropertyValue");
            JsonObject query = value == null ? null : StubBankServer.parse(value);
            if (query != null && query.has("requests") && query.get("requests").isJsonObject()) {
                JsonObject responses = new JsonObject();
                for (Map.Entry<String, JsonElement> request : query.getAsJsonObject("requests").entrySet()) {
                    Function<Aggregated, JsonObject> service = aggregated.get(request.getKey());
                    JsonObject answer;
                    if (service == null) {
                        answer = error("APP:404", "Unknown service " + request.getKey());
                    } else {
                        Aggregated a = new Aggregated();
                        a.call = call;
                        a.input = request.getValue().isJsonObject() ? request.getValue().getAsJsonObject() : new JsonObject();
                        answer = service.apply(a);
                    }
                    responses.add(request.getKey(), obj("ok", "Ok".equals(str(answer, "Status")), "obj", answer));
                }
                extendedProperties.add(obj("ExtendedPropertyId", 0, "ExtendedPropertyDescription", "ServiceAggregation",
                        "ExtendedPropertyValue", new Gson().toJson(obj("responses", responses))));
            }
        }

        int contractNumber = profile.get("ContractNumber").getAsInt();
        // Every product of the contract, each allowed the transactions the profile may use.
        JsonArray filters = new JsonArray();
        for (JsonElement id : array(profile, "ConfigIds")) {
            filters.add(obj("OperationId", id.getAsInt()));
        }
        JsonArray loginAccounts = new JsonArray();
        JsonObject defaultAccount = null;
        for (JsonObject account : Bank.ofContract(customer, "Accounts", contractNumber)) {
            loginAccounts.add(loginAccount(str(account, "Number"), filters));
            if (defaultAccount == null || (account.get("Default").getAsBoolean() && !defaultAccount.get("Default").getAsBoolean())) {
                defaultAccount = account;
            }
        }
        for (JsonObject card : Bank.ofContract(customer, "Cards", contractNumber)) {
            loginAccounts.add(loginAccount(str(card, "Id"), filters));
        }
        for (JsonObject loan : Bank.ofContract(customer, "Loans", contractNumber)) {
            loginAccounts.add(loginAccount(str(loan, "Number"), filters));
        }
        boolean company = profile.get("ProfileTypeId").getAsInt() == 2;
        JsonObject result = obj(
                "AccessCodeTypes", accessCodeTypes(customer, call.session.deviceId),
                "Accounts", obj("AllowNewAccounts", true, "Account", loginAccounts),
                "ConfigIds", array(profile, "ConfigIds").deepCopy(),
                "OperationsIds", array(profile, "OperationsIds").deepCopy(),
                "CorporateName", company ? str(profile, "Name") : null,
                "CustomerId", str(profile, "CustomerId"),
                "DefaultAccount", defaultAccount == null ? null : str(defaultAccount, "Number"),
                "DefaultAccountCurrency", defaultAccount == null ? null : str(defaultAccount, "Currency"),
                "InteractionId", call.session.id,
                "LastSignonData", previousAccess,
                "Name", str(profile, "Name"),
                "NeedApproval", false,
                "NeedsActivation", false,
                "Token", call.session.token,
                "TotalMessages", Bank.messagesIn(customer, "inbox"),
                "UnreadMessages", Bank.unreadMessages(customer),
                "User", str(customer, "UserName"),
                "UserType", userType(customer),
                "WasMigrated", false,
                "HasSecurityQuestions", true,
                "ProfileType", company ? "Corporate" : "Retail",
                "UserProfiles", userProfiles(customer),
                "ProductSubscriptions", new JsonArray(),
                "ExtendedProperties", extendedProperties);
        return ok(result);
    }

    private static JsonObject loginAccount(String number, JsonArray filters) {
        return obj("AccountNumber", number, "Included", true, "AccountFilters", obj("LoginAccountFilter", filters.deepCopy()));
    }

    // ---- private area ----

    /**
     * Products of the session's contract: accounts (18 current, 1 savings, 17 deposit), cards
     * (2 credit, 3 debit) and loans (12), filtered by ProductsTypes when the request names any.
     * Each carries the extended properties the app reads for its kind: an account its IBAN (a
     * deposit also its dates and whether it may be liquidated); a card its status, network, card
     * product and the IBAN and currency of its account; a loan its IBAN, next instalment (the next
     * payment day from today) and its maturity. A product's DisplayNumber is its Number, which the
     * app hands on to preselect it; a card keeps its Id apart.
     */
    JsonObject products(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        int contract = contractOf(call);
        List<Integer> types = new ArrayList<>();
        for (JsonElement t : array(request, "ProductsTypes")) {
            types.add(t.getAsInt());
        }
        String branch = str(customer, "BranchId");
        JsonArray list = new JsonArray();
        for (JsonObject a : Bank.ofContract(customer, "Accounts", contract)) {
            int type = a.get("Type").getAsInt();
            list.add(product(str(a, "Name"), str(a, "Number"), str(a, "Number"), Bank.amount(a, "Balance"), Bank.available(a),
                    str(a, "Currency"), type, a.get("Order").getAsInt(), a.get("Default").getAsBoolean(), null, branch,
                    properties("IBAN", str(a, "Iban"), "BTAccountProductID", str(a, "ProductCode"), "TIME_DEPOSIT_OPEN_DATE", dayMonthYear(str(a, "Opened")),
                            "TIME_DEPOSIT_MATURITY_DATE", dayMonthYear(str(a, "Maturity")),
                            "LIQUIDABLE_DEPOSIT", a.has("Liquidable") ? str(a, "Liquidable") : null)));
        }
        for (JsonObject c : Bank.ofContract(customer, "Cards", contract)) {
            BigDecimal available = Bank.cardAvailable(customer, c);
            BigDecimal balance = c.has("Limit") ? Bank.amount(c, "Used").negate() : available;
            JsonObject account = Bank.account(customer, str(c, "Account"));
            String accountIban = account != null ? str(account, "Iban") : str(c, "AccountIban");
            String currency = Bank.cardCurrency(customer, c);
            JsonObject card = product(str(c, "Name"), str(c, "Number"), str(c, "Number"), balance, available,
                    currency, c.get("Type").getAsInt(), c.get("Order").getAsInt(), false,
                    str(c, "Account"), branch,
                    properties("BTCardStatus", String.valueOf(c.get("Status").getAsInt()), "PlasticNumber", str(c, "Number"),
                            "CARD_NETWORK", str(c, "Network"), "ExpiryDate", str(c, "Expiry"),
                            "CARD_PRODUCT_NAME", str(c, "ProductName"), "CARD_PRODUCT_ID", str(c, "ProductId"),
                            "PRODUCT_TYPE", str(c, "ProductType"), "StarPoints", str(c, "StarPoints"),
                            "AssociatedAccountIBAN", accountIban, "AssociatedAccountCurrency", currency, "IBAN", accountIban));
            // A card's number is its (masked) card number, as the card screens pass and match it; its Id stays the card's.
            card.addProperty("Id", str(c, "Id"));
            list.add(card);
        }
        for (JsonObject l : Bank.ofContract(customer, "Loans", contract)) {
            BigDecimal outstanding = Bank.amount(l, "Outstanding");
            list.add(product(str(l, "Name"), str(l, "Number"), str(l, "Number"), outstanding.negate(), outstanding,
                    str(l, "Currency"), 12, l.get("Order").getAsInt(), false, null, branch,
                    properties("IBAN", str(l, "Iban"), "Principal", str(l, "Principal"), "LOAN_NEXT_PAYMENT_VALUE", str(l, "Instalment"),
                            "LOAN_NEXT_PAYMENT_DATE", l.has("PaymentDay") ? nextPaymentDate(l.get("PaymentDay").getAsInt()) : null,
                            "LOAN_MATURITY_DATE", dayMonthYear(str(l, "Maturity")))));
        }
        JsonArray filtered = new JsonArray();
        for (JsonElement p : list) {
            WizardProductsApi.choices(customer, p.getAsJsonObject());
            if (types.isEmpty() || types.contains(p.getAsJsonObject().get("Type").getAsInt())) {
                filtered.add(p);
            }
        }
        return ok(obj("ListCustomerProducts", filtered, "ExtendedProperties", new JsonArray()));
    }

    /** Extended properties from name/value pairs; those without a value are left out. */
    private static List<JsonObject> properties(String... pairs) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                out.add(extended(pairs[i], pairs[i + 1]));
            }
        }
        return out;
    }

    /** A seed date (yyyy-MM-dd) as the app's product dates read (dd-MM-yyyy). */
    private static String dayMonthYear(String isoDate) {
        return isoDate == null ? null : LocalDate.parse(isoDate).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** The next date, from today on, that falls on the given day of the month. */
    private static String nextPaymentDate(int day) {
        LocalDate today = LocalDate.now();
        LocalDate next = today.withDayOfMonth(Math.min(day, today.lengthOfMonth()));
        if (next.isBefore(today)) {
            LocalDate month = today.plusMonths(1);
            next = month.withDayOfMonth(Math.min(day, month.lengthOfMonth()));
        }
        return next.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static JsonObject product(String name, String number, String display, BigDecimal balance, BigDecimal available,
                                      String currency, int type, int order, boolean isDefault, String related, String branch,
                                      List<JsonObject> properties) {
        List<JsonObject> all = new ArrayList<>(properties);
        all.add(extended("DASHBOARD_CUSTOMIZE_STATUS", "true"));
        return obj("Name", name, "Id", number, "Number", number, "DisplayNumber", display, "ExternalNumber", display,
                "Balance", balance.toPlainString(), "AvaibleBalance", available.toPlainString(), "Currency", currency,
                "Type", type, "ProductOrder", order, "IsDefault", isDefault, "IsVisible", true, "RelatedAccount", related,
                "Order", order, "BranchId", branch, "Status", 0, "ExtendedProperties", arr(all));
    }

    /** Unread messages in the customer's inbox. */
    private JsonObject messageCount(StubBankServer.Call call, JsonObject request) {
        return ok(obj("Count", Bank.unreadMessages(customerOf(call)), "ExtendedProperties", new JsonArray()));
    }

    /** The bank's currencies, or only the one the request's Currency names. */
    private JsonObject currencies(StubBankServer.Call call, JsonObject request) {
        String wanted = str(request, "Currency");
        JsonArray list = new JsonArray();
        for (JsonElement e : array(bank.catalog, "Currencies")) {
            if (wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(str(e.getAsJsonObject(), "Id"))) {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        return ok(obj("Currencies", list, "ExtendedProperties", new JsonArray()));
    }

    /** The customer behind the session's contract (type 4, corporate, for a company profile): identity, contacts and the dashboard options. */
    private JsonObject customerDetails(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject profile = profileOf(call);
        int contract = profile.get("ContractNumber").getAsInt();
        JsonArray contacts = new JsonArray();
        contacts.add(obj("CoreCustomerContactType", 0, "IsMain", true, "Value", str(customer, "Email")));
        contacts.add(obj("CoreCustomerContactType", 1, "IsMain", true, "Value", str(customer, "MobilePhone")));
        JsonArray visibility = new JsonArray();
        JsonArray order = new JsonArray();
        String defaultNumber = null;
        String defaultName = null;
        for (JsonObject a : Bank.ofContract(customer, "Accounts", contract)) {
            visibility.add(obj("Number", str(a, "Number"), "IsVisible", true));
            order.add(str(a, "Number"));
            if (a.get("Default").getAsBoolean()) {
                defaultNumber = str(a, "Number");
                defaultName = str(a, "Name");
            }
        }
        JsonArray favourites = new JsonArray();
        for (JsonElement e : array(customer, "Favourites")) {
            favourites.add(favourite(e.getAsJsonObject()));
        }
        JsonObject customData = obj("Options", obj("Visibility", visibility, "AccountsOrder", order, "SelectedFavorits", favourites,
                        "SelectedBeneficiaries", new JsonArray()),
                "DefaultAccountNumber", defaultNumber, "DefaultAccountShortName", defaultName, "CustomerId", str(profile, "CustomerId"),
                "ID", contract);
        JsonArray properties = arr(List.of(
                extended("ClientSince", str(customer, "ClientSince")),
                extended("ResidenceCountry", str(customer, "ResidenceCountry")),
                extended("Address", str(customer, "Address")),
                extended("CUSTOMER_CITY", str(customer, "City")),
                extended("MobilePhone", str(customer, "MobilePhone")),
                extended("CUSTOMIZE_DASHBOARD_FIRST_NAME", str(customer, "FirstName")),
                extended("CUSTOMER_CLASSIFICATION", str(customer, "Segment")),
                extended("MINOR", String.valueOf(SavingsAccountsApi.minor(customer)))));
        JsonObject person = obj("Number", str(profile, "CustomerId"), "ShortName", profile.get("ProfileTypeId").getAsInt() == 2 ? str(profile, "Name") : str(customer, "ShortName"),
                "Name", str(profile, "Name"), "BranchId", str(customer, "BranchId"), "CustomerType", profile.get("ProfileTypeId").getAsInt() == 2 ? 4 : 0,
                "ResidenceCountry", str(customer, "ResidenceCountry"), "SegmentCode", str(customer, "Segment"),
                "CustomerContacts", contacts, "CustomerDocuments", new JsonArray(), "ExtendedProperties", properties, "CustomData", customData);
        JsonArray customers = new JsonArray();
        customers.add(person);
        JsonArray items = new JsonArray();
        items.add(obj("Customers", customers, "Count", 1));
        return ok(obj("Success", true, "Message", "", "Items", items));
    }

    /** A favourite as the app reads it; its Type is the id of the transaction it repeats. */
    static JsonObject favourite(JsonObject f) {
        JsonArray items = new JsonArray();
        items.add(obj("LabelId", 1, "Value", str(f, "DestinAccount")));
        return obj("ID", str(f, "Id"), "FavoritId", str(f, "Id"), "Name", str(f, "Name"), "Destin", str(f, "DestinAccount"),
                "Order", f.get("Order").getAsInt(), "IsVisible", true, "IsOwnAccount", f.has("OwnAccount") && f.get("OwnAccount").getAsBoolean(),
                "IsNumberAccount", true, "Items", items, "Currency", str(f, "Currency"), "Amount", Bank.amount(f, "Amount"),
                "IsPreferential", false, "Status", true, "Type", f.get("TransactionId").getAsInt(), "OperationId", str(f, "OperationId"),
                "OperationType", f.get("OperationType").getAsInt(), "Channel", 2);
    }

    /** The customer's own e-mail addresses and mobile phones. */
    private JsonObject ownerContacts(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonArray phones = new JsonArray();
        phones.add(obj("IsMain", true, "CoreCustomerContactType", 1, "Value", str(customer, "MobilePhone")));
        JsonArray emails = new JsonArray();
        emails.add(obj("IsMain", true, "CoreCustomerContactType", 0, "Value", str(customer, "Email")));
        return ok(obj("MobilePhone", phones, "Emails", emails));
    }

    /** Consents given to other banks (open banking): the customer's, none in the seed. */
    private JsonObject consents(StubBankServer.Call call, JsonObject request) {
        String now = dateTime(new Date());
        JsonArray list = new JsonArray();
        for (JsonElement e : array(customerOf(call), "Psd2Consents")) {
            list.add(obj("consent", e.getAsJsonObject().deepCopy()));
        }
        return ok(obj("header", obj("status", "OK", "executionStart", now, "executionEnd", now), "result", list));
    }

    /** Card types listed as meal-ticket or sticker cards; the aggregated input names the table. */
    private JsonObject cardListTypes(StubBankServer.Call call, JsonObject request) {
        String table = request != null && request.has("obj") && request.get("obj").isJsonPrimitive() ? request.get("obj").getAsString() : null;
        JsonArray list = new JsonArray();
        for (JsonElement e : array(bank.catalog, "CardListTypes")) {
            if (table == null || table.equals(str(e.getAsJsonObject(), "TableName"))) {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        return ok(list);
    }

    private JsonObject termsList(StubBankServer.Call call, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(bank.catalog, "Terms")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray links = array(t, "Links");
            list.add(obj("Url", links.size() > 0 ? server.url() + links.get(0).getAsString() : "", "SecondaryUrl", links.size() > 1 ? server.url() + links.get(1).getAsString() : "",
                    "Description", str(t, "Description"), "TransactionCode", t.get("TransactionCode").getAsInt()));
        }
        return ok(obj("ResultSet", list, "Success", true));
    }

    /** The date ranges history screens may ask for, counted back from today. */
    private JsonObject dateRanges(StubBankServer.Call call, JsonObject request) {
        long day = 86_400_000L;
        Date now = new Date();
        JsonArray items = new JsonArray();
        for (JsonElement e : array(bank.catalog, "DateRanges")) {
            JsonObject r = e.getAsJsonObject();
            items.add(obj("TransactionID", r.get("TransactionID").getAsInt(), "TransactionName", str(r, "TransactionName"),
                    "MinimumDate", dateTime(new Date(now.getTime() - r.get("HistoryDays").getAsLong() * day)),
                    "MaximumDate", dateTime(now),
                    "DefaultDateFrom", dateTime(new Date(now.getTime() - r.get("DefaultDays").getAsLong() * day)),
                    "DefaultDateTo", dateTime(now)));
        }
        return ok(obj("Items", items));
    }

    /**
     * The transactions' configuration, enabled for the ids the session's contract may use (the
     * account-enabling rules stay with this server: AccountEnablingApi).
     */
    private JsonObject transactionConfigurations(StubBankServer.Call call, JsonObject request) {
        List<Integer> allowed = new ArrayList<>();
        for (JsonElement id : array(profileOf(call), "ConfigIds")) {
            allowed.add(id.getAsInt());
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : array(bank.catalog, "TransactionConfigurations")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("AccountEnabling");
            boolean enabled = item.get("IsEnable").getAsBoolean() && allowed.contains(item.get("ContactTransactionID").getAsInt());
            item.addProperty("IsEnable", enabled);
            item.addProperty("IsEnableMobile", enabled && item.get("IsEnableMobile").getAsBoolean());
            items.add(item);
        }
        return ok(obj("Items", items, "ExtendedProperties", new JsonArray()));
    }

    /**
     * The overall position of the session's contract, in the position's product types (1 current
     * accounts, 3 savings and deposits, 12 credit cards, 6 loans): one value per product, what the
     * customer owns positive, what is owed not; per currency the assets and liabilities; and the
     * GLOBAL group, every product once more in the bank's currency at the mid rate.
     */
    private JsonObject integratedPosition(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        int contract = contractOf(call);
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject a : Bank.ofContract(customer, "Accounts", contract)) {
            products.add(obj("Type", a.get("Type").getAsInt() == 18 ? 1 : 3, "Description", str(a, "Name"), "AccountNumber", str(a, "Iban"),
                    "Currency", str(a, "Currency"), "Value", Bank.amount(a, "Balance")));
        }
        for (JsonObject c : Bank.ofContract(customer, "Cards", contract)) {
            if (c.has("Limit")) {
                products.add(obj("Type", 12, "Description", str(c, "Name"), "AccountNumber", str(c, "Number"),
                        "Currency", Bank.cardCurrency(customer, c), "Value", Bank.amount(c, "Used").negate()));
            }
        }
        for (JsonObject l : Bank.ofContract(customer, "Loans", contract)) {
            products.add(obj("Type", 6, "Description", str(l, "Name"), "AccountNumber", str(l, "Number"),
                    "Currency", str(l, "Currency"), "Value", Bank.amount(l, "Outstanding").negate()));
        }
        Map<String, BigDecimal[]> groups = new LinkedHashMap<>();
        groups.put("GLOBAL", new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        JsonArray valueList = new JsonArray();
        for (JsonObject p : products) {
            BigDecimal amount = p.get("Value").getAsBigDecimal();
            valueList.add(position(groups, p, str(p, "Currency"), amount));
            valueList.add(position(groups, p, "GLOBAL", amount.multiply(midRate(str(p, "Currency"))).setScale(2, java.math.RoundingMode.HALF_UP)));
        }
        JsonArray groupList = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> g : groups.entrySet()) {
            groupList.add(obj("Currency", g.getKey(), "TotalAssets", g.getValue()[0], "TotalLiabilities", g.getValue()[1]));
        }
        return ok(obj("FirstHolderName", str(profileOf(call), "Name"), "DefaultCurrency", str(bank.catalog, "DefaultCurrency"),
                "Values", valueList, "Groups", groupList, "ExtendedProperties", new JsonArray()));
    }

    /** A product's value in a group (its currency, or GLOBAL), added to the group's assets or liabilities. */
    private static JsonObject position(Map<String, BigDecimal[]> groups, JsonObject product, String group, BigDecimal value) {
        BigDecimal[] totals = groups.computeIfAbsent(group, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        int side = value.signum() >= 0 ? 0 : 1;
        totals[side] = totals[side].add(value.abs());
        JsonObject v = product.deepCopy();
        v.addProperty("Currency", group);
        v.addProperty("Value", value.abs());
        v.addProperty("IsPositive", value.signum() >= 0);
        return v;
    }

    /** The bank's mid rate of a currency in its own (the seed's ExchangeRates; 1 for its own). */
    private BigDecimal midRate(String currency) {
        for (JsonElement e : array(bank.catalog, "ExchangeRates")) {
            if (str(e.getAsJsonObject(), "Currency").equals(currency)) {
                return Bank.amount(e.getAsJsonObject(), "Mid");
            }
        }
        return BigDecimal.ONE;
    }
}
