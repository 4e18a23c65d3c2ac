/*
 * Keeps the last chosen user profile and sends the profile selection request, updating the session
 * once it succeeds. The static getLastProfile and saveLastProfile hold one profile as encrypted
 * Gson JSON under a single key in the default SharedPreferences, and LoginModel uses them too.
 * selectProfile empties the network cache, remembers the chosen profile in a field and runs the
 * request with this model as its callback, so onTaskSuccess can save that profile as the last one.
 */
package com.obledor.android.core.features.models.login;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.core.LegacyUpdatesModel;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.request.login.RequestSelectProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.security.FetchSecretTask;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SelectProfileModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseSelectProfile> {

    private UserProfile selectedProfile;
    private SelectProfileListener listener;

    public SelectProfileModel(SelectProfileListener listener) {
        this.listener = listener;
    }

    /**
     * Decrypts the stored text and parses it as a UserProfile; the key must match the one
     * saveLastProfile writes.
     */
    public static UserProfile getLastProfile() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoreApplicationClass.getInstance().getContext());
        return new Gson().fromJson(FetchSecretTask.decryptBody(prefs.getString("PREF_LAST_PROFILE", "")), UserProfile.class);
    }

    /**
     * Gson turns a null profile into the text null before encryption; apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public static void saveLastProfile(UserProfile profile) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoreApplicationClass.getInstance().getContext());
        String myJson = FetchSecretTask.encryptBody(new Gson().toJson(profile));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PREF_LAST_PROFILE", myJson);
        editor.apply();
    }

    public void selectProfile(boolean useCache, HashMap<String, String> customExtraHeaders, SelectProfileInput input) {
        // The cache is emptied before the request is built, even if the request then fails.
        NetworkService.cleanCache();
        // Kept so onTaskSuccess saves this profile; a second call before the reply replaces it.
        selectedProfile = input.getUserProfile();
        Call<ResponseSelectProfile> call;

        RequestSelectProfile req = new RequestSelectProfile(input.getUserProfile().getContractNumber(), input.getSelectProfileExtendedProperties());

        call = NetworkService.create(mergeMaps(customExtraHeaders, input.getCustomExtraHeaders()),
                useCache).selectProfile(req);

        executeTask(input.getComponentTag(), call, this, ResponseSelectProfile.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj err) {
        listener.onSelectProfileFailed(errorMessage, err);
    }

    @Override
    public void onTaskSuccess(Call<ResponseSelectProfile> call, Response<ResponseSelectProfile> response) {
        // The listener is told last, once the session and the last profile are updated. The result
        // must be non-null.
        if (response.body().getResult().getAccounts() != null) {
            SessionInformation.getSingleton().setLoginAccounts(response.body().getResult().getAccounts());
        }
        // The profile picture is reset in both the session and the custom login store.
        SessionInformation.getSingleton().setProfilePicture(null);
        CustomLogin.setPicture(null);
        saveLastProfile(selectedProfile);
        new LegacyUpdatesModel().runUpgrade();
        listener.onSelectProfileSuccess(response);
    }

    public interface SelectProfileListener {
        void onSelectProfileFailed(String errorMessage, ErrorObj err);

        void onSelectProfileSuccess(Response<ResponseSelectProfile> response);
    }


}
