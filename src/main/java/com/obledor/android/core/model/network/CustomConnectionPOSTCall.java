/*
 * Sends a JSON string by HTTP POST on an AsyncTask background thread and hands the outcome to a
 * ResponseInterface on the main thread. doInBackground runs performRequest, and onPostExecute
 * passes its string to the listener. That string is the response body, a status code as text, or
 * an empty string. The connection, its streams and the response code all go through Dynatrace's
 * Callback methods instead of direct connection calls.
 */
package com.obledor.android.core.model.network;

import android.os.AsyncTask;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class CustomConnectionPOSTCall extends AsyncTask<Void, String, String> {

    private String urlString;
    private String requestBody;
    private ResponseInterface responseListener;

    public CustomConnectionPOSTCall(String urlString, String requestBody, ResponseInterface responseListener) {
        this.urlString = urlString;
        this.requestBody = requestBody;
        this.responseListener = responseListener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return performRequest();
    }

    @Override
    protected void onPostExecute(String strings) {
        super.onPostExecute(strings);
        responseListener.onResponse(strings);
    }

    /**
     * Posts the JSON body and returns the response body on HTTP 200, the status code otherwise,
     * or an empty string on failure.
     */
    private String performRequest() {
        // Stays empty if any step throws, so a bad URL, a refused connection or a read error all
        // reach the listener as "".
        String result = "";
        HttpURLConnection connection = null;

        try {
            URLConnection urlConnection = new URL(urlString).openConnection();
            Callback.openConnection(urlConnection);
            connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoInput(true);
            // setDoOutput must be on before the output stream is requested, so that the body can
            // be written.
            connection.setDoOutput(true);

            OutputStream outputStream = Callback.getOutputStream(connection);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            bufferedWriter.write(requestBody);
            bufferedWriter.flush();
            bufferedWriter.close();
            outputStream.close();

            // Reading the code sends the request and waits for the server's status.
            int httpResult = Callback.getResponseCode(connection);
            if (httpResult == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(Callback.getInputStream(connection)));

                StringBuilder builder = new StringBuilder();
                String line;
                // readLine drops line terminators, so a multi-line body comes back joined into one
                // line.
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                bufferedReader.close();
                result = builder.toString();
            } else {
                // Any status other than 200 becomes its decimal text, for example 404 gives "404",
                // and the error body is not read.
                result = String.valueOf(httpResult);
            }
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        } finally {
            // Null only when opening or casting the connection threw before assignment.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    public interface ResponseInterface {
        void onResponse(String response);
    }
}
