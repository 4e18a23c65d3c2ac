/*
 * Builds Retrofit clients whose OkHttp layer takes its timeouts, certificate pinning and SSL
 * socket factory from the current session settings, and adds device and app headers to every
 * request through an interceptor. callServiceAvailableStatus sets a flag on this instance that
 * makes the interceptor rewrite each response into a JSON envelope (statusCode, bodyString and, on
 * 200, Result) with the HTTP code forced to 200. The flag is only ever set to true, so every later
 * request made through clients from the same instance is rewritten as well.
 */
package com.obledor.com.bt.network.custom;

import android.os.Build;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.SSLSocketUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.AppLaunchRequest;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomRetrofitClient {

    /**
     * Code that both enables the copying of "Result" and is the code every rewritten response is
     * given.
     */
    public static final int HTTP_200_OK = 200;

    /**
     * Read by the inner interceptor, which is why HttpInterceptor is a non-static inner class.
     */
    private boolean changeToStatusResponse;

    /**
     * Wraps the original status and raw body into a new 200 response. A 500 with body "err"
     * becomes 200 with {"statusCode":500,"bodyString":"err"}. Any exception, such as a non-JSON
     * 200 body or a body with no "Result" object, leaves the original response returned unchanged.
     */
    private Response buildStatusResponse(Response response) {
        Response newResponse = response;

        try {
            BufferedSource source = response.body().source();
            // Asks for up to Long.MAX_VALUE bytes so the whole body is buffered before it is read.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Reads from a clone, so the original buffer keeps its bytes.
            final String responseBodyString = buffer.clone().readString(StandardCharsets.UTF_8);
            JSONObject jsonResponse = new JSONObject();
            jsonResponse.put("statusCode", response.code());
            jsonResponse.put("bodyString", responseBodyString);
            // "Result" is copied only for a non-empty 200 body. Error responses carry just the
            // code and the raw text.
            if (!TextUtils.isEmpty(responseBodyString) && response.code() == HTTP_200_OK) {
                JSONObject result = new JSONObject(responseBodyString);
                jsonResponse.put("Result", result.getJSONObject("Result"));
            }
            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), jsonResponse.toString());
            // Forcing 200 makes Retrofit treat the envelope as a successful body, so the callback
            // receives it parsed instead of an error response.
            newResponse = response.newBuilder().code(HTTP_200_OK).body(responseBody).build();
        } catch (Exception ex) {
        }
        return newResponse;
    }

    private OkHttpClient okHttpClientProvider() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS);

        // Pinning applies only when it is enabled and the endpoint is https. The custom socket
        // factory may then be added on top.
        if (SessionInformation.getSingleton().isUserCertificatePinning() &&
                SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            builder.certificatePinner(SSLSocketUtils.buildCertificatePinner(CoreApplicationClass.getInstance().getContext()));

            if (SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                SSLSocketUtils.SSLSocketInfo sslSocketInfo;
                sslSocketInfo = SSLSocketUtils.getSSLSocket(CoreApplicationClass.getInstance().getContext());
                builder.sslSocketFactory(sslSocketInfo.socketFactory, sslSocketInfo.trustManager);
            }
        } else if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            if (SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                SSLSocketUtils.SSLSocketInfo sslSocketInfo;
                sslSocketInfo = SSLSocketUtils.getSSLSocket(CoreApplicationClass.getInstance().getContext());
                if (sslSocketInfo != null)
                    builder.sslSocketFactory(sslSocketInfo.socketFactory, sslSocketInfo.trustManager);
            }
        }
        // Added as an application interceptor, so it sees every request and response from this
        // client.
        return builder.addInterceptor(new HttpInterceptor()).build();
    }

    /**
     * Each call builds a new Retrofit and OkHttp client, so changed session endpoint or timeouts
     * take effect on the next call.
     */
    public Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(SessionInformation.getSingleton().getProjectEndpoint())
                .client(okHttpClientProvider())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The flag is set before the call is enqueued, so the interceptor already sees it when the
     * response arrives.
     */
    public void callServiceAvailableStatus(Callback<AppLaunchStatusResponse> callback, AppLaunchRequest request) {
        changeToStatusResponse = true;

        getRetrofit()
                .create(MobileApiInterface.class)
                .checkServiceAvailable(request)
                .enqueue(callback);
    }

    public class HttpInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request original = chain.request();

            // header() replaces any existing value with the same name. The User-Agent comes out
            // like "AppName /1.2 (type; ANDROID 33)". The method and body of the original request
            // are kept.
            Request.Builder requestBuilder = original.newBuilder()
                    .header("ITSAPP-DEVICE", DeviceIdentificationUtils.getDeviceType())
                    .header("ITSAPP-DEVICEID", ConfigData.getDeviceId())
                    .header("ITSAPP-SO", String.valueOf(Build.VERSION.SDK_INT))
                    .header("ITSAPP-VER", StringUtils.getAppVersion())
                    .header("ITSAPP-LANG", NetworkService.getHeaderLanguage())
                    .header("User-Agent", String.format("%s /%s (%s; %s %s)", CoreApplicationClass.getInstance().getAppName(),
                            StringUtils.getAppVersion(), DeviceIdentificationUtils.getDeviceType(), "ANDROID", Build.VERSION.SDK_INT))
                    .method(original.method(), original.body());

            // Request customization: add request headers
            Request request = requestBuilder.build();
            Response response = chain.proceed(request);

            // Every response passes through here, so once the flag is set, all calls from this
            // instance get the envelope.
            if (changeToStatusResponse) {
                return buildStatusResponse(response);
            } else
                return response;
        }
    }
}
