/*
 * Builds Retrofit API proxies on OkHttp clients set up from SessionInformation, with timeouts, an
 * optional shared 10 MiB disk cache, certificate pinning and a network interceptor that stamps
 * requests with headers. Headers live in two static maps: the global headers, which the
 * interceptor reads live, and extraHeaders, which each interceptor captures by reference when it
 * is built. For that reason addDefaultHeaders must run before buildHeaderInterceptor in every
 * builder. The interceptor also remaps paths through CommunicationCenter, forces a 180-second
 * cache policy, appends the request body to the response's request URL and records the session
 * cookie in ConfigData. Cookies for clients with the shared CookieJar are kept as Gson JSON in
 * ConfigData, and expired ones are pruned when cookies are loaded.
 */
package com.obledor.android.core.model.network;

import android.os.Build;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.SSLSocketUtils;
import com.obledor.android.core.utils.StringUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService<T> {

    public static String headersChanged = "getHeadersChanged";
    public static String headersObject = "headersObject";
    public static String headersInterface = "headersInterface";

    /**
     * Shared by every client built here. It is created on the first request that asks for caching,
     * under cacheDir/httpCache, with a limit of 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public static Cache cache;
    private static final String TAG = NetworkService.class.getSimpleName();
    /**
     * When true, builders attach the cache even if useCaching is false. Only create(headers,
     * useCaching, useCookie) resets it, so the other builders leave it set.
     */
    private static boolean forceCache = false;

    /**
     * Global headers added to every request of every client. The interceptor reads this map under
     * the class lock, so later addHeader or removeHeader calls affect clients that were already
     * built.
     */
    private static HashMap<String, String> headers = new HashMap<>();

    /**
     * Per-call headers. addDefaultHeaders swaps in a fresh map, so each interceptor keeps the map
     * that was current when it was built.
     */
    private static HashMap<String, String> extraHeaders = new HashMap<>();

    /**
     * Builds an ApiService on the project endpoint with no CookieJar, so cookies are neither
     * replayed nor persisted. The interceptor still passes Set-Cookie values to storeSessionId.
     */
    public static ApiService createWithoutCookie(HashMap<String, String> headers, final boolean useCaching) {

        // Must come before buildHeaderInterceptor, because that method captures whichever
        // extraHeaders map this call leaves in place.
        addDefaultHeaders(headers);

        final OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();

        // Timeouts are read from the session at build time, in milliseconds, so later changes only
        // affect clients built afterwards.
        httpClient.readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS);

        if (useCaching || forceCache) {

            // Created once and then reused, so every caching client reads and writes the same
            // httpCache directory.
            if (cache == null) {
                cache = new Cache(new File(CoreApplicationClass.getInstance().getContext().getCacheDir(), "httpCache"), 10 * 1024 * 1024);
            }

            httpClient.cache(cache);
        }

        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                addExtraHeader(key, headers.get(key));
            }
        }

        // Registered as a network interceptor, so it sees the request that actually goes on the
        // wire. The Cache-Control header it rewrites on the response is what the cache then
        // stores.
        httpClient.addNetworkInterceptor(buildHeaderInterceptor(true));

        if (SessionInformation.getSingleton().isUserCertificatePinning() && SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            httpClient.certificatePinner(SSLSocketUtils.buildCertificatePinner(CoreApplicationClass.getInstance().getContext()));
            if (SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                SSLSocketUtils.SSLSocketInfo pinningSSLSocketInfo = SSLSocketUtils.getSSLSocket(CoreApplicationClass.getInstance().getContext());
                //Add self signed certificate
                httpClient.sslSocketFactory(pinningSSLSocketInfo.socketFactory, pinningSSLSocketInfo.trustManager);
            }
        } else {
            if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://") && SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                //Add self signed certificate
                SSLSocketUtils.SSLSocketInfo pinningSSLSocketInfo = SSLSocketUtils.getUnsafeSocket();
                if (pinningSSLSocketInfo != null) {
                    httpClient.sslSocketFactory(pinningSSLSocketInfo.socketFactory, pinningSSLSocketInfo.trustManager);
                }
            }
        }

        OkHttpClient httpClientData = httpClient
                .build();

        // The converter uses gsonConstructor, so JSON field names are mapped to snake_case for
        // every service built here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SessionInformation.getSingleton().getProjectEndpoint())
                .client(httpClientData)
                .addConverterFactory(GsonConverterFactory.create(NetworkService.gsonConstructor()))
                .build();

        return retrofit.create(ApiService.class);
    }

    /**
     * Delegates with useCookie set to true, so the shared cookieJar is attached.
     */
    public static ApiService create(HashMap<String, String> headers, final boolean useCaching) {
        return create(headers, useCaching, true);
    }

    /**
     * Same build as createWithoutCookie, except that it clears forceCache after using it and
     * attaches cookieJar only when useCookie is true.
     */
    public static ApiService create(HashMap<String, String> headers, final boolean useCaching, boolean useCookie) {

        addDefaultHeaders(headers);

        final OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS);

        if (useCaching || forceCache) {

            if (cache == null) {
                cache = new Cache(new File(CoreApplicationClass.getInstance().getContext().getCacheDir(), "httpCache"), 10 * 1024 * 1024);
            }

            httpClient.cache(cache);
            // Clears the flag so that one enableForceCache call affects this client. Any create
            // call with the flag on takes this branch and clears it.
            disableForceCache();

        }

        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                addExtraHeader(key, headers.get(key));
            }
        }

        httpClient.addNetworkInterceptor(buildHeaderInterceptor(true));

        if (SessionInformation.getSingleton().isUserCertificatePinning() && SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            httpClient.certificatePinner(SSLSocketUtils.buildCertificatePinner(CoreApplicationClass.getInstance().getContext()));

            if (SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                //Add self signed certificate
                SSLSocketUtils.SSLSocketInfo pinningSSLSocketInfo = SSLSocketUtils.getSSLSocket(CoreApplicationClass.getInstance().getContext());
                httpClient.sslSocketFactory(pinningSSLSocketInfo.socketFactory, pinningSSLSocketInfo.trustManager);
            }
        } else {
            if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://") && SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                //Add self signed certificate
                SSLSocketUtils.SSLSocketInfo pinningSSLSocketInfo = SSLSocketUtils.getUnsafeSocket();
                if (pinningSSLSocketInfo != null) {
                    httpClient.sslSocketFactory(pinningSSLSocketInfo.socketFactory, pinningSSLSocketInfo.trustManager);
                }
            }
        }

        // With the jar attached, cookies are merged into ConfigData on each response and replayed
        // on requests they match.
        if (useCookie) {
            httpClient.cookieJar(cookieJar);
        }

        OkHttpClient httpClientData = httpClient
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SessionInformation.getSingleton().getProjectEndpoint())
                .client(httpClientData)
                .addConverterFactory(GsonConverterFactory.create(NetworkService.gsonConstructor()))
                .build();

        return retrofit.create(ApiService.class);
    }

    /**
     * Builds any Retrofit interface clazz on the project endpoint, always with cookieJar attached.
     * Only the pinner is configured here; the bypass flag is not consulted.
     */
    public static <T> T createCustomService(HashMap<String, String> headers, final boolean useCaching,
                                            final Class<T> clazz) {

        addDefaultHeaders(headers);

        final OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS);

        if (useCaching || forceCache) {

            if (cache == null) {
                cache = new Cache(new File(CoreApplicationClass.getInstance().getContext().getCacheDir(), "httpCache"), 10 * 1024 * 1024);
            }

            httpClient.cache(cache);
        }

        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                addExtraHeader(key, headers.get(key));
            }
        }

        httpClient.addNetworkInterceptor(buildHeaderInterceptor(true));

        if (SessionInformation.getSingleton().isUserCertificatePinning() && SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            httpClient.certificatePinner(SSLSocketUtils.buildCertificatePinner(CoreApplicationClass.getInstance().getContext()));
        }

        OkHttpClient httpClientData = httpClient
                .cookieJar(cookieJar).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SessionInformation.getSingleton().getProjectEndpoint())
                .client(httpClientData)
                .addConverterFactory(GsonConverterFactory.create(NetworkService.gsonConstructor()))
                .build();

        return retrofit.create(clazz);
    }

    /**
     * Like the three-argument overload, plus the bypass branch, and baseURL replaces the session
     * endpoint when it is non-null. Pinning still depends on the session endpoint's scheme. The
     * interceptor remaps paths only for URLs under the session endpoint.
     */
    public static <T> T createCustomService(HashMap<String, String> headers, final boolean useCaching,
                                            final Class<T> clazz, final String baseURL) {

                addDefaultHeaders(headers);

        final OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS);

        if (useCaching || forceCache) {

            if (cache == null) {
                cache = new Cache(new File(CoreApplicationClass.getInstance().getContext().getCacheDir(), "httpCache"), 10 * 1024 * 1024);
            }

            httpClient.cache(cache);
        }

        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                addExtraHeader(key, headers.get(key));
            }
        }

        httpClient.addNetworkInterceptor(buildHeaderInterceptor(true));

        if (SessionInformation.getSingleton().isUserCertificatePinning() && SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            httpClient.certificatePinner(SSLSocketUtils.buildCertificatePinner(CoreApplicationClass.getInstance().getContext()));

            if (SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                //Add self signed certificate
                SSLSocketUtils.SSLSocketInfo pinningSSLSocketInfo = SSLSocketUtils.getSSLSocket(CoreApplicationClass.getInstance().getContext());
                httpClient.sslSocketFactory(pinningSSLSocketInfo.socketFactory, pinningSSLSocketInfo.trustManager);
            }
        } else {
            if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://") && SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                //Add self signed certificate
                SSLSocketUtils.SSLSocketInfo pinningSSLSocketInfo = SSLSocketUtils.getUnsafeSocket();
                if (pinningSSLSocketInfo != null) {
                    httpClient.sslSocketFactory(pinningSSLSocketInfo.socketFactory, pinningSSLSocketInfo.trustManager);
                }
            }
        }

        OkHttpClient httpClientData = httpClient
                .cookieJar(cookieJar).build();

        // A null baseURL falls back to the session endpoint.
        String base_endpoint = baseURL==null?SessionInformation.getSingleton().getProjectEndpoint():baseURL;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_endpoint)
                .client(httpClientData)
                .addConverterFactory(GsonConverterFactory.create(NetworkService.gsonConstructor()))
                .build();

        return retrofit.create(clazz);
    }

    /**
     * Builds any Retrofit interface clazz on the project endpoint with no cookie jar, configuring
     * pinning but not the bypass branch.
     */
    public static <T> T createCustomServiceWithoutCookie(HashMap<String, String> headers, final boolean useCaching, final Class<T> clazz) {

        addDefaultHeaders(headers);

        final OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();

        httpClient.readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS);

        if (useCaching || forceCache) {

            if (cache == null) {
                cache = new Cache(new File(CoreApplicationClass.getInstance().getContext().getCacheDir(), "httpCache"), 10 * 1024 * 1024);
            }

            httpClient.cache(cache);
        }

        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                addExtraHeader(key, headers.get(key));
            }
        }

        httpClient.addNetworkInterceptor(buildHeaderInterceptor(true));

        if (SessionInformation.getSingleton().isUserCertificatePinning() && SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            httpClient.certificatePinner(SSLSocketUtils.buildCertificatePinner(CoreApplicationClass.getInstance().getContext()));
        }

        OkHttpClient httpClientData = httpClient
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SessionInformation.getSingleton().getProjectEndpoint())
                .client(httpClientData)
                .addConverterFactory(GsonConverterFactory.create(NetworkService.gsonConstructor()))
                .build();

        return retrofit.create(clazz);
    }

    /**
     * Refreshes the global headers with device type, device id, SDK level, app version, language
     * and a User-Agent, then resets extraHeaders from the caller's map. addHeader skips empty
     * values, so a missing value keeps any earlier one. For example, app "App", version "2.1",
     * type "phone" and SDK 30 give the User-Agent "App /2.1 (phone; ANDROID 30)".
     */
    private static void addDefaultHeaders(HashMap<String, String> headers) {
        addHeader("ITSAPP-DEVICE", DeviceIdentificationUtils.getDeviceType());
        addHeader("ITSAPP-DEVICEID", ConfigData.getDeviceId());
        addHeader("ITSAPP-SO", String.valueOf(Build.VERSION.SDK_INT));
        addHeader("ITSAPP-VER", StringUtils.getAppVersion());
        addHeader("ITSAPP-LANG", getHeaderLanguage());
        addHeader("User-Agent", String.format("%s /%s (%s; %s %s)",
                CoreApplicationClass.getInstance().getAppName(),
                StringUtils.getAppVersion(),
                DeviceIdentificationUtils.getDeviceType(),
                "ANDROID",
                Integer.valueOf(Build.VERSION.SDK_INT))
        );
        // A null map gives a fresh empty map, which drops earlier extras. A non-empty map gives a
        // fresh copy of its entries, minus empty values. An empty non-null map keeps the previous
        // extras.
        if (headers == null) {
            extraHeaders = new HashMap<>();
        } else if (!headers.isEmpty()) {
            extraHeaders = new HashMap<>();
            for (String key : headers.keySet()) {
                addExtraHeader(key, headers.get(key));
            }
        }
    }

    /**
     * Function that lets you build your own headers
     */
    private static Interceptor buildHeaderInterceptor(final boolean useCaching) {
        // Captures the current map reference. A later reassignment by another build leaves this
        // client's extras alone. addExtraHeader or removeExtraHeader calls made before that
        // reassignment still reach this client, since they change the same map.
        final HashMap<String, String> serviceExtraHeaders = extraHeaders;
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request.Builder builder = chain.request().newBuilder();

                Headers.Builder hBuilder = new Headers.Builder();

                // Drops any caller-set User-Agent so that the one from the global headers is sent.
                // addHeader appends rather than replaces, so other names already on the request
                // can appear twice.
                builder.removeHeader("User-Agent");

                try {
                    // Uses the same monitor as the static synchronized add and remove methods, so
                    // iteration does not overlap their changes.
                    synchronized (NetworkService.class) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            String key = header.getKey();
                            builder.addHeader(key, headers.get(key));
                        }

                        for (Map.Entry<String, String> headerExtra : serviceExtraHeaders.entrySet()) {
                            String key = headerExtra.getKey();
                            builder.addHeader(key, serviceExtraHeaders.get(key));
                        }
                    }

                } catch (Exception e) {
                    // On failure the error is logged, and the request continues with whatever
                    // headers were already added.
                    LogUtils.e(TAG, "Error on service: " + builder.build().url().toString(), e);
                }

                Request newRequest = builder.build();

                String[] url_split = (newRequest.url().toString()).split(SessionInformation.getSingleton().getProjectEndpoint() + "/");

                if (url_split.length == 2) {
                    // A null parse throws, which fails the call. The new URL is the parsed
                    // endpoint's string followed directly by the mapped path, with no separator
                    // added.
                    HttpUrl ip_url = HttpUrl.parse(SessionInformation.getSingleton().getProjectEndpoint());
                    if (ip_url == null) {
                        throw new IllegalArgumentException("Illegal URL: " + SessionInformation.getSingleton().getProjectEndpoint());
                    }

                    String old_endoint = url_split[1];
                    String new_endpoint = CommunicationCenter.getNewServiceEndpoint(old_endoint);
                    newRequest = newRequest.newBuilder().url(ip_url + new_endpoint).build();
                }

                String body = "";

                // Writes the body into an okio Buffer to read it as UTF-8. The text is used only
                // to extend the URL below. With no body, it stays "".
                if(newRequest.body() != null) {
                    Buffer content = new Buffer();
                    newRequest.body().writeTo(content);
                    body = content.readUtf8();
                }

                Response response = chain.proceed(newRequest).newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, max-age=180")
                        .build();

                // for validation is necessary to keep a unique url id so is needed to add the body to avoid the mix between data
                String url = response.request().url().toString() + body;

                // Only the response's request is changed, not the request that was sent. A request
                // with no body keeps its URL, because "" is appended.
                response = response.newBuilder().request(response.request().newBuilder().url(url).build()).build();

                List<String> cookies = response.headers().values("Set-Cookie");

                // Runs for every client, including those without a cookie jar, so the session id
                // is recorded either way.
                storeSessionId(cookies);

                return response;
            }
        };
    }

    /**
     * For "ITS_MTS_SESSION_ID=abc; Path=/", the part before ";" splits with limit 2 into name and
     * "abc". The limit keeps '=' inside the value, so "ID=a=b" gives "a=b". A cookie with no '='
     * stores "". If several cookies match, the last one wins.
     */
    private static void storeSessionId(List<String> cookies) {
        for (String cookie : cookies) {
            if (cookie.contains("ITS_MTS_SESSION_ID")) {
                String[] nameAndValue = cookie.split(";")[0].split("=", 2);
                String value = nameAndValue.length > 1 ? nameAndValue[1] : "";
                ConfigData.setInteractionId(value);
            }
        }
    }

    /**
     * Null or empty values are ignored, so any earlier value for the key is kept. The lock is the
     * class monitor, shared with the interceptor.
     */
    public static synchronized void addHeader(String key, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                if (headers.containsKey(key)) {
                    headers.remove(key);
                }
                headers.put(key, value);
            }
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    /**
     * Removing an absent key does nothing. Existing clients stop sending the header on their next
     * request.
     */
    public static synchronized void removeHeader(String key) {
        try {
            headers.remove(key);
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    /**
     * Changes the current extraHeaders map, so clients whose interceptor captured this map see the
     * change on their next request. Empty values are ignored.
     */
    public static synchronized void addExtraHeader(String key, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                extraHeaders.put(key, value);
            }
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    public static synchronized void removeExtraHeader(String key) {
        try {
            extraHeaders.remove(key);
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    /**
     * Evicts all entries from the shared cache. It does nothing if no caching client has been
     * built yet.
     */
    public static void cleanCache() {
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
        }
    }

    /**
     * With the stored value set to null, Gson parses nothing and returns null. loadCookies then
     * returns an empty list, and saveCookies writes only the incoming cookies.
     */
    public static void cleanCookies(){
        ConfigData.setCookiesList(null);
    }

    /**
     * Removes entries whose cached URL equals url exactly. Removing through the iterator evicts
     * that entry from the cache.
     */
    public static void cleanResponseFromCache(String url) {
        if (cache != null) {
            try {
                Iterator<String> urls = cache.urls();
                while (urls.hasNext()) {
                    if (urls.next().equals(url)) {
                        urls.remove();
                    }
                }
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
        }
    }

    /**
     * Shared by every cookie-enabled client. Saving merges into ConfigData, and loading returns
     * unexpired stored cookies that match the URL's host, path and scheme by Cookie.matches.
     * Stored cookies are replaced by name only, so same-named cookies from different hosts
     * overwrite each other.
     */
    private static CookieJar cookieJar = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            saveCookies(cookies);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            for (Cookie cookie : loadCookies()) {
                if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    };

    /**
     * Drops stored cookies that share a name with an incoming one, appends the incoming ones and
     * writes the JSON. For example, stored [A=1, B=2] plus incoming [B=3] gives [A=1, B=3]. A copy
     * is iterated so that removing from the original list is safe. Expired cookies are saved too
     * and pruned on the next load.
     */
    private static void saveCookies(List<Cookie> cookies) {

            String value;

            List<Cookie> cookiesStored = readStoredCookies();

            Gson gson = new Gson();

            if (cookiesStored != null && cookiesStored.size() > 0) {

                for (Cookie cookieToRemove : new ArrayList<>(cookiesStored)) {
                    for (Cookie cookieNew : cookies) {
                        if (cookieToRemove.name() != null && cookieToRemove.name().equals(cookieNew.name())) {
                            cookiesStored.remove(cookieToRemove);
                        }
                    }
                }

                cookiesStored.addAll(cookies);

                value = gson.toJson(cookiesStored);
            } else {
                value = gson.toJson(cookies);
            }

            ConfigData.setCookiesList(value);

    }

    /**
     * Parses the ConfigData JSON into an ArrayList of Cookie using a TypeToken and plain Gson, so
     * field names are kept as they are. It returns null when nothing is stored. On a parse error
     * it logs and returns an empty list.
     */
    private static List<Cookie> readStoredCookies() {

            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Cookie>>() {
            }.getType();
            List<Cookie> response = new ArrayList<>();

            try {
                response = gson.fromJson(ConfigData.getCookiesList(), listType);
            } catch (Exception e) {
                LogUtils.e(TAG, "Error parse cookie from ConfigData", e);
            }

            return response;
    }

    /**
     * Drops cookies whose expiresAt, in epoch milliseconds, is earlier than now. It writes the
     * pruned list back only when something was removed. A null stored list yields an empty list.
     */
    private static List<Cookie> loadCookies() {

        List<Cookie> cookiesToReturn = readStoredCookies();
        Gson gson = new Gson();

        if (cookiesToReturn != null) {
            boolean localCookiesChanged = false;
            for (Cookie cookie : new ArrayList<>(cookiesToReturn)) {
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    cookiesToReturn.remove(cookie);
                    localCookiesChanged = true;
                }
            }
            if (localCookiesChanged) {
                ConfigData.setCookiesList(gson.toJson(cookiesToReturn));
            }

            return cookiesToReturn;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Language "es" and country "ES" give "es-ES".
     */
    public static String getHeaderLanguage() {
        return SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage()
                + "-"
                + SessionInformation.getSingleton().getLanguageRegionDefinition().getCountry();
    }

    /**
     * Makes the next builders attach the cache even when useCaching is false, until a create call
     * clears the flag.
     */
    public static void enableForceCache() {
        forceCache = true;
    }

    public static void disableForceCache() {
        forceCache = false;
    }

    public static String getHeadersChanged() {
        return headersChanged;
    }

    public static String getHeadersObject() {
        return headersObject;
    }

    public static String getHeadersInterface() {
        return headersInterface;
    }

    /**
     * Maps Java camelCase fields to snake_case JSON names, so userName becomes user_name. Dates
     * use the given pattern, with milliseconds and a time zone offset.
     */
    public static Gson gsonConstructor() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        return gsonBuilder.create();
    }

}
