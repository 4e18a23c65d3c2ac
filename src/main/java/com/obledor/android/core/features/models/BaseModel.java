package com.obledor.android.core.features.models;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CoreConstants;
import com.obledor.android.core.features.models.logger.LoggerModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEncrypted;
import com.obledor.android.core.model.network.response.core.ResponseRegisterKeys;
import com.obledor.android.core.model.network.response.generic.ResponseEncrypted;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model that all subclass models must support and implement
 *
 * @param <T> - The object model of the response
 */
public class BaseModel<T> extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = BaseModel.class.getSimpleName();
    private static GoogleApiClient mGoogleApiClient;
    private static ArrayList<Integer> pendingTaskIds;
    public static HashMap<String, Object> pendingTasks;
    //Location
    private boolean locationConnected = false;
    private Integer currentTaskId;

    /**
     * Instances of this interface are struct classes that should be used to handle the response data from the server
     * and how to handle the success and the failure of the services
     *
     * @param <T> - The object model of the response
     */
    public interface BaseModelInterface<T> {
        /**
         * This is called if the service was successful.
         * It should deal with the instance of the response in order to populate it to the view
         *
         * @param call     - The instance of the T objects
         * @param response - The response of the service
         */
        void onTaskSuccess(Call<T> call, Response<T> response);

        /**
         * This is called if the service responses wit an erro.
         * It should deal with the error message and what to do if this situation occurs.
         *
         * @param errorMessage   - Error message
         * @param apiErrorObject - The object model of the error
         */
        void onTaskFailed(String errorMessage, ErrorObj apiErrorObject);
    }

    /**
     * This is to be called whenever services must be executed. It handles the request and the response and manages it by
     * calling {@link this#onFailure and {@link this#onResponse}}
     *
     * @param taskId              - Current task id
     * @param originalCall        - The call request data
     * @param baseTaskInterface   - The call interface
     * @param generalResponseType - The object model false the response
     */
    public void executeTask(int taskId, Call<T> originalCall, BaseModelInterface<T> baseTaskInterface, Class generalResponseType) {

        LoggerModel.logDaily("SERVICES|REQUEST|" + originalCall.request().url().toString(), LoggerPresenter.LoggerType.INFO);
        if (!generalResponseType.getSimpleName().equals("ResponsePreLoginWidgets")) {
            currentTaskId = addTaskToPendingHash(taskId, originalCall);
        }
        final Integer requestPendingId = currentTaskId;

        if (SessionInformation.getSingleton().isConsumeOfflineData()) {
            String json = readOfflineMessage(originalCall.request().url().toString().replace(SessionInformation.getSingleton().getProjectEndpoint(), ""));
            if (json.isEmpty()) {
                LogUtils.e(TAG, "Offline data is empty");
                onFailure(originalCall, new Throwable("No Offline Data"), baseTaskInterface);
            } else {
                LogUtils.e(TAG, "Offline data received");
                Object result = new Gson().fromJson(json, generalResponseType);
                Response<T> response = Response.success((T) result);
                onResponse(originalCall, response, baseTaskInterface);
            }
        }else if (shouldEncryptRequest(originalCall.request().url().toString())) {
            HashMap<String, String> headers = new HashMap<>();

            if (originalCall.request().headers() != null) {
                for (String headerName : originalCall.request().headers().names()) {
                    headers.put(headerName, originalCall.request().headers().get(headerName));
                }
            }

            String bodyEncripted;
            String decryptedContent = "";

            if (originalCall.request().body() != null) {
                okio.Buffer buffer = new okio.Buffer();
                try {
                    originalCall.request().body().writeTo(buffer);
                } catch (IOException e) {
                    LogUtils.e(TAG, e.getMessage(), e);
                }
                decryptedContent = buffer.readUtf8();
            }

            //registerKeys
            if (generalResponseType == ResponseRegisterKeys.class) {

                bodyEncripted = NewKeyStoreHelper.getInstance()
                        .encryptWithPublicKey(SessionInformation.getSingleton().getRsaPublicKey(),
                                decryptedContent);

                String hmac = NewKeyStoreHelper.getInstance().encryptWithAESKey(KeyStoreType.HMACK, bodyEncripted);
                headers.put("ITSAPP-HMAC", hmac);
            } else {
                bodyEncripted = FetchSecretTask.encryptBody(decryptedContent);
            }

            RequestEncrypted requestEncrypted = new RequestEncrypted(bodyEncripted);

            originalCall.cancel();

            NetworkService.create(headers, false).a(originalCall.request().url().toString(), requestEncrypted).enqueue(new Callback<ResponseEncrypted>() {
                @Override
                public void onResponse(Call<ResponseEncrypted> call, Response<ResponseEncrypted> rawResponse) {

                    if (requestPendingId != null) {
                        String taskKey = buildPendingKey(taskId, requestPendingId);
                        removeTaskOfPendingHash(taskKey);
                    }

                    String decryptedBody = rawResponse != null && rawResponse.body() != null ?
                            FetchSecretTask.decryptBody(rawResponse.body().getData()) : null;

                    Object responseDecrypted = new Gson().fromJson(decryptedBody, generalResponseType);

                    Response<T> response = rawResponse.isSuccessful()
                            ? Response.success((T) responseDecrypted, rawResponse.headers())
                            : Response.<T>error(rawResponse.errorBody(), rawResponse.raw());

                    BaseModel.this.onResponse(originalCall, response, baseTaskInterface);
                }

                @Override
                public void onFailure(Call<ResponseEncrypted> call, Throwable t) {
                    if (requestPendingId != null) {
                        String taskKey = buildPendingKey(taskId, requestPendingId);
                        removeTaskOfPendingHash(taskKey);
                    }
                    BaseModel.this.onFailure(originalCall, t, baseTaskInterface);
                }
            });
        } else {
            originalCall.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (requestPendingId != null) {
                        String taskKey = buildPendingKey(taskId, requestPendingId);
                        removeTaskOfPendingHash(taskKey);
                    }
                    BaseModel.this.onResponse(call, response, baseTaskInterface);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    if (requestPendingId != null) {
                        String taskKey = buildPendingKey(taskId, requestPendingId);
                        removeTaskOfPendingHash(taskKey);
                    }

                    BaseModel.this.onFailure(call, t, baseTaskInterface);
                }
            });
        }
    }

    /**
     * Build the hash key with the data provided
     *
     * @param taskId           - current task ID
     * @param currentPendingId - current item ID
     * @return - The hash key built
     */
    private String buildPendingKey(Integer taskId, Integer currentPendingId) {
        String taskKey = String.valueOf(taskId);
        String currentPendingKey = String.valueOf(currentPendingId);

        // Pad with zeros so the pending id part always takes 10 characters
        if (currentPendingKey.length() < 10) {
            for (int i = 0; i < 10 - currentPendingKey.length(); i++) {
                taskKey = taskKey.concat("0");
            }

        }

        taskKey = taskKey.concat(currentPendingKey);

        return taskKey;
    }

    /**
     * This method contains the logic to random a number, store it in the array list, and
     * insert it in the pendingTasks hash with the call
     *
     * @param taskId       - The current task ID
     * @param originalCall - The current call
     * @return - The new current pending task Id
     */
    public Integer addTaskToPendingHash(Integer taskId, Object originalCall) {
        Integer currentPendingId;
        SecureRandom rnd = new SecureRandom();

        if (pendingTaskIds == null) {
            pendingTaskIds = new ArrayList<>();
        }

        do {
            currentPendingId = rnd.nextInt(Integer.MAX_VALUE);
        } while (pendingTaskIds.contains(currentPendingId));
        pendingTaskIds.add(currentPendingId);

        String taskKey = buildPendingKey(taskId, currentPendingId);

        if (pendingTasks == null) {
            pendingTasks = new HashMap<>();
        }
        pendingTasks.put(taskKey, originalCall);

        return currentPendingId;
    }

    /**
     * Remove a specific call of the hash
     *
     * @param taskKey - The key of the call to be removed
     */
    public void removeTaskOfPendingHash(String taskKey) {
        pendingTasks.remove(taskKey);
        if (currentTaskId != null)
            pendingTaskIds.remove(currentTaskId);
    }

    /**
     * Check whether any key of the pending hash belongs to the given task ID
     *
     * @param taskID - The taskId to be checked
     * @return - boolean if such task ID exists
     */
    private static boolean hasPendingTaskId(Integer taskID) {
        String taskIdString = String.valueOf(taskID);
        boolean hasPendingTaskId = false;

        for (String key : pendingTasks.keySet()) {
            String matchingTaskIDKey;

            if (key.length() > 10) {
                matchingTaskIDKey = key.substring(0, key.length() - 10);
            } else
                continue;

            if (matchingTaskIDKey.equals(taskIdString))
                hasPendingTaskId = true;
        }
        return hasPendingTaskId;
    }

    /**
     * Checks for existing pending tasks
     */
    public static synchronized boolean existPendingTasks(Integer taskID) {
        boolean existPendingTasks = false;
        if (pendingTasks != null && taskID != null) {
            existPendingTasks = hasPendingTaskId(taskID);
        }
        return existPendingTasks;
    }

    /**
     * Remove all tasks from the pending hash
     *
     * @param originalCall - The call of the task
     */
    public static void removeAllTaskToPendingHash(Object originalCall) {
        pendingTasks.values().removeAll(Collections.singleton(originalCall));
    }

    /**
     * Remove a task from the pending hash
     *
     * @param originalCall - The call of the task
     */
    public void removeTaskToPendingHash(Object originalCall) {
        pendingTasks.values().remove(originalCall);
    }

    /**
     * Helper method to combine two hash maps
     *
     * @param generalDefinitionSettings - First hash map
     * @param cardsSettings             - Second hash map
     * @return - The resulting hash map
     */
    protected HashMap<String, String> mergeMaps(HashMap<String, String> generalDefinitionSettings, HashMap<String, String> cardsSettings) {
        if (generalDefinitionSettings == null && cardsSettings != null) {
            return cardsSettings;
        } else if (generalDefinitionSettings != null && cardsSettings == null) {
            return generalDefinitionSettings;
        } else if (generalDefinitionSettings == null) {
            return null;
        } else {
            HashMap<String, String> finalHash = new HashMap<>(generalDefinitionSettings);
            finalHash.putAll(cardsSettings);
            return finalHash;
        }
    }

    /**
     * This is called to build the location object
     *
     * @return - the location data
     */
    public Location getLocation() {
        Location lastLocation = null;

        if (locationConnected) {

            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                return null;
            }

            lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (lastLocation != null) {
                double lat = lastLocation.getLatitude();
                double lng = lastLocation.getLongitude();
                LogUtils.e(TAG, "latitude: " + lat + " longitude: " + lng);
            }
        }

        return lastLocation;
    }

    /**
     * Use google location APIs
     */
    public void initGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(CoreApplicationClass.getInstance().getApplicationContext(), this, this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        locationConnected = true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        locationConnected = false;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        locationConnected = false;
    }

    /**
     * Called due to unsuccessful Retrofit call.
     *
     * @param call                - The call request data
     * @param t                   - Unsuccessful call
     * @param baseTaskInterface   - The call interface
     */
    public void onFailure(Call<T> call, Throwable t, BaseModelInterface<T> baseTaskInterface) {
        LogUtils.e(TAG, "onFailure : " + call.request().url() + " \n Throwable: " + t.toString());

        try {
            LoggerModel.logDaily("SERVICES|RESPONSE ERROR|" + call.request().url().toString() + "|ERROR|" + Log.getStackTraceString(t).trim(), LoggerPresenter.LoggerType.ERROR);

            if (t instanceof ConnectException) {
                LoggerModel.logDaily("SERVICES|RESPONSE ERROR|" + call.request().url().toString() + "|ERROR|" + android.util.Log.getStackTraceString(t).trim(), LoggerPresenter.LoggerType.CRASH);
                LoggerModel.logCrash("SERVICES|RESPONSE ERROR|" + call.request().url().toString() + "|ERROR|" + android.util.Log.getStackTraceString(t).trim(), LoggerPresenter.LoggerType.CRASH);
            }

            baseTaskInterface.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null);

        } catch (NullPointerException npE) {
            LogUtils.e(TAG, npE.getMessage());
        }
    }

    /**
     * Called due to successful Retrofit call.
     *
     * @param call                - The call request data
     * @param response            - Successful call
     * @param baseTaskInterface   - The call interface
     */
    public void onResponse(Call<T> call, Response<T> response, BaseModelInterface<T> baseTaskInterface) {
        Response<T> okHttpResponse = response;
        okHttpResponse.raw().cacheResponse();
        String json = new Gson().toJson(okHttpResponse.body());
        if (okHttpResponse.body() == null) {
            ErrorObj errorObj = null;
            if (okHttpResponse.raw() != null) {
                errorObj = new ErrorObj(String.valueOf(okHttpResponse.raw().code()), null, null, null, false);
                if (okHttpResponse.headers() != null) {
                    HashMap<String, List<String>> headerMap = new HashMap<>(okHttpResponse.headers().toMultimap());
                    errorObj.setHeaders(headerMap);
                }
            }
            LoggerModel.logDaily("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:No Response Body", LoggerPresenter.LoggerType.INFO);
            if (baseTaskInterface != null) {
                baseTaskInterface.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), errorObj);
            }
        } else if (okHttpResponse.body() instanceof ResponseObject) {
            ResponseObject respObj = (ResponseObject) okHttpResponse.body();
            if (okHttpResponse.headers() != null) {
                HashMap<String, List<String>> headerMap = new HashMap<>(okHttpResponse.headers().toMultimap());
                respObj.setHeaders(headerMap);
            }

            if (respObj.getStatus() != null) {
                if (respObj.getStatus().equals("Ok")) {
                    JsonParser parser = new JsonParser();
                    JsonObject mainJSONObject = parser.parse(json).getAsJsonObject();
                    Set<Map.Entry<String, JsonElement>> entrySet = mainJSONObject.entrySet();
                    boolean entryHasResult = false;
                    boolean entryHasResultNull = false;
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        if (entry.getKey().equals("Result")) {
                            entryHasResult = true;
                            entryHasResultNull = entry.getValue() == null;
                        }
                    }

                    if (!entryHasResult || entryHasResultNull) {
                        if (respObj.getRefreshAccounts()) {
                            LogUtils.d("getRefreshAccounts()", respObj.getRefreshAccounts().toString());
                            NetworkService.cleanCache();
                            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(CoreConstants.REFRESH_ACCOUNTS_BROADCAST));
                        }
                        try {
                            ErrorObj errorObj = new ErrorObj("8", null, null, null, false);
                            if (okHttpResponse.headers() != null) {
                                HashMap<String, List<String>> headerMap = new HashMap<>(okHttpResponse.headers().toMultimap());
                                errorObj.setHeaders(headerMap);
                            }
                            LoggerModel.logDaily("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:No Result", LoggerPresenter.LoggerType.INFO);
                            baseTaskInterface.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), errorObj);
                        } catch (NullPointerException npE) {
                            LogUtils.e(TAG, npE.getMessage());
                        }
                    } else {
                        if (respObj.getRefreshAccounts()) {
                            LogUtils.d("getRefreshAccounts()", respObj.getRefreshAccounts().toString());
                            NetworkService.cleanCache();
                            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(CoreConstants.REFRESH_ACCOUNTS_BROADCAST));
                        }
                        LogUtils.e(TAG, json);
                        try {
                            baseTaskInterface.onTaskSuccess(call, okHttpResponse);
                            LoggerModel.logDaily("SERVICES|RESPONSE SUCCESS|" + call.request().url().toString(), LoggerPresenter.LoggerType.INFO);

                            String urlPart = call.request().url().toString().replace(SessionInformation.getSingleton().getProjectEndpoint(), "");
                            if (SessionInformation.getSingleton().isConsumeOfflineData()) {
                                writeForOffline(urlPart, json);
                            }
                        } catch (NullPointerException npE) {
                            LogUtils.e(TAG, npE.getMessage());
                            LoggerModel.logDaily("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:" + npE.getMessage(), LoggerPresenter.LoggerType.INFO);
                            baseTaskInterface.onTaskFailed(okHttpResponse.raw().message(), null);
                        }
                    }
                } else {
                    if (respObj.getError() != null) {
                        if (respObj.getError().getCode().equals("COR:0002") || respObj.getError().getCode().equals("APP:128")) {
                            LoggerModel.logDaily("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:No Session", LoggerPresenter.LoggerType.INFO);
                            LogUtils.v(TAG, "showErrorMessageServiceNoSession || " + CoreConstants.SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION);
                            try {
                                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(CoreConstants.SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION));
                                return;
                            } catch (Exception e) {
                                LogUtils.e(TAG, e.getMessage());
                            }
                        }
                        if (okHttpResponse.headers() != null) {
                            HashMap<String, List<String>> headerMap = new HashMap<>(okHttpResponse.headers().toMultimap());
                            respObj.getError().setHeaders(headerMap);
                        }
                        try {
                            if (!respObj.getError().isVisibleToHuman()) {
                                LogUtils.e(TAG, json);
                                baseTaskInterface.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), respObj.getError());
                            } else {
                                LogUtils.e(TAG, json);
                                baseTaskInterface.onTaskFailed(respObj.getError().getMessage(), respObj.getError());
                            }
                        } catch (NullPointerException npE) {
                            LogUtils.e(TAG, npE.getMessage());
                        }
                        if (respObj.getError().getMessage() != null) {
                            LoggerModel.logDaily("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:" + respObj.getError().getMessage(), LoggerPresenter.LoggerType.INFO);
                        }
                    } else {
                        try {
                            baseTaskInterface.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null);
                        } catch (NullPointerException npE) {
                            LogUtils.e(TAG, npE.getMessage());
                        }
                    }
                }
            } else {
                ErrorObj errorObj = new ErrorObj("8", null, null, null, false);
                if (okHttpResponse.headers() != null) {
                    HashMap<String, List<String>> headerMap = new HashMap<>(okHttpResponse.headers().toMultimap());
                    errorObj.setHeaders(headerMap);
                }
                LoggerModel.logDaily("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:No Result", LoggerPresenter.LoggerType.INFO);
                baseTaskInterface.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), errorObj);
            }
        } else {
            baseTaskInterface.onTaskSuccess(call, okHttpResponse);
            LoggerModel.logDaily("SERVICES|RESPONSE SUCCESS|" + call.request().url().toString(), LoggerPresenter.LoggerType.INFO);
        }

    }

    /**
     * Check if such end point must be encrypted
     *
     * @param url - Current endpoint
     * @return - true if encryption is enabled and the endpoint is not in the exception list
     */
    private static boolean shouldEncryptRequest(String url) {
        boolean shouldEncrypt = false;
        if (ConfigData.isEncryptBodyEnabled()) {
            shouldEncrypt = true;

            if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getAvoidEncryptionUrls() != null) {
                for (String avoidEncryptionUrl : SessionInformation.getSingleton().getAvoidEncryptionUrls()) {
                    String fullEndpoint = SessionInformation.getSingleton().getProjectEndpoint() + avoidEncryptionUrl;

                    if (fullEndpoint.equals(url)) {
                        shouldEncrypt = false;
                        break;
                    }
                }
            }
        }

        return shouldEncrypt;
    }

    /**
     * Read from the assets folder the desired data for offline use
     * @param url - The url of the request
     * @return - The data already in String format
     */
    private String readOfflineAsset(String url) {
        String ret = "";
        BufferedReader reader = null;
        try {
            InputStream inputStream = CoreApplicationClass.getInstance().getContext().getAssets().open("offline/" + url + "/message.json");
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                ret += line;
            }
        } catch (IOException ignored) {
            LogUtils.d("BaseTask", "getContentFromAssets not found: offline/" + url + "/message.json");
        } finally {
            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (IOException ignored) {
            }
        }

        return ret;
    }

    /**
     * Read from the specified folder located in the sd card the data
     * This method tries to read the message.json file located in the folder with the endpoint name
     * @param endpoint - The path of the folder to read the file from
     * @return - The String containing the content of the file
     */
    private String readOfflineFromSdcard(String endpoint) {
        String ret = "";
        try {
            File file = new File("/sdcard/" + SessionInformation.getSingleton().getAppName() + "/offline/" + endpoint + "/message.json");
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append(" ");
            }
            br.close();
            ret = sb.toString();
            fis.close();
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        return ret;
    }

    /**
     * Read data for offline files
     * This method tries to read from the sd card, if not data is found the assets folder is checked
     * @param endpoint - The endpoint to be searched
     * @return - The content of the offline file
     */
    private String readOfflineMessage(String endpoint) {
        String message = "";

        message = readOfflineFromSdcard(endpoint);
        if (message == null || message.isEmpty()) {
            message = readOfflineAsset(endpoint);
        }

        return message != null ? message : "";
    }

    /**
     * Writes a message to offline storage
     * The folder "/sdcard/" + SessionInformation.getSingleton().getAppName() + "/offline/" + endpoint will be created to store a message.json file
     * @param endpoint - Folder where message.json will be created
     * @param message - The contents of the offline file
     * @return - Information of the success of the operation
     */
    public Boolean writeForOffline(String endpoint, String message) {
        try {
            String filePathVariable = "/sdcard/" + SessionInformation.getSingleton().getAppName() + "/offline/" +
                    endpoint;
            File folder = new File(filePathVariable);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File mainFile = new File(filePathVariable + "/message.json");
            if (!mainFile.exists()) {
                mainFile.createNewFile();
                BufferedWriter bWriter = new BufferedWriter(new FileWriter(
                        mainFile, true));
                bWriter.append(message);
                bWriter.close();
            }
        } catch (IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            return false;
        }
        return true;
    }
}
