package com.obledor.android.core.model.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.response.login.ResponseLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceGsonTest {

    private final Gson gson = NetworkService.gsonConstructor();

    @Test
    public void loginAnswerReachesWhatThePresenterReads() {
        String json = "{\"Status\":\"Ok\",\"Result\":{"
                + "\"AccessCodeTypes\":[{\"AccessCodeTypeId\":1,\"AccessCodeStatusId\":1}],"
                + "\"CustomerId\":\"C100\",\"Name\":\"Ana Pop\",\"Token\":\"tok-1\",\"NeedsActivation\":false,"
                + "\"UserType\":{\"IsCorporate\":true,\"AliasType\":2},"
                + "\"UserProfiles\":[{\"CorporationId\":7,\"ProfileTypeId\":1,\"Name\":\"Ana Pop\","
                + "\"ExtendedPropertiesSetId\":\"0f8fad5b-d9cb-469f-a165-70867728950e\",\"LastAccessChannelId\":2},"
                + "{\"CorporationId\":8,\"ProfileTypeId\":2,\"Name\":\"Pop SRL\"}],"
                + "\"Menus\":[{\"Url\":\"accounts\",\"Description\":\"Accounts\",\"SubMenus\":[]}],"
                + "\"ExtendedProperties\":[]}}";

        ResponseLogin response = gson.fromJson(json, ResponseLogin.class);

        assertEquals("Ok", response.getStatus());
        ResponseLogin.ResponseLoginResult result = response.getResult();
        assertEquals("tok-1", result.getToken());
        assertFalse(result.getNeedsActivation());
        assertTrue(result.getUserType().getCorporate());
        assertEquals(Integer.valueOf(2), result.getUserType().getAliasType());
        assertEquals(2, result.getUserProfiles().size());
        assertEquals("Pop SRL", result.getUserProfiles().get(1).getName());
        assertEquals("0f8fad5b-d9cb-469f-a165-70867728950e", result.getUserProfiles().get(0).getExtendedPropertiesSetId().toString());
        assertEquals(Integer.valueOf(1), result.getAccessCodeTypes().get(0).getAccessCodeTypeId());
        assertEquals("accounts", result.getMenus().get(0).getUrl());
    }

    @Test
    public void errorAnswerCarriesTheServersError() {
        ResponseLogin response = gson.fromJson("{\"Status\":\"Error\",\"Error\":{\"Code\":\"BTSC:2\","
                + "\"Message\":\"The user name or the password is not correct.\",\"Type\":\"BUSINESS\",\"VisibleToHuman\":true}}",
                ResponseLogin.class);

        assertEquals("Error", response.getStatus());
        assertNull(response.getResult());
        assertEquals("BTSC:2", response.getError().getCode());
        assertEquals("The user name or the password is not correct.", response.getError().getMessage());
        assertTrue(response.getError().isVisibleToHuman());
    }

    @Test
    public void loginRequestCarriesTheKeysTheServerReads() {
        // Built as LoginModel.login builds it.
        RequestLogin request = new RequestLogin(Collections.emptyList(),
                new DeviceInfo("dev-1", "Pixel", 1, "push-1"), "user1", "10.0.0.2", "44.43", "26.10",
                Collections.singletonList(new AuthCredential("enc-pass", null, false, CredentialType.PASSWORD.getTypeId())));

        JsonObject body = JsonParser.parseString(gson.toJson(request)).getAsJsonObject();

        assertEquals("user1", body.get("Username").getAsString());
        assertEquals("10.0.0.2", body.get("Ip").getAsString());
        assertEquals("44.43", body.get("Latitude").getAsString());
        assertEquals("26.10", body.get("Longitude").getAsString());
        assertEquals(0, body.get("ExtendedProperties").getAsJsonArray().size());
        JsonObject device = body.getAsJsonObject("DeviceInfo");
        assertEquals("dev-1", device.get("DeviceId").getAsString());
        assertEquals("Pixel", device.get("DeviceName").getAsString());
        assertEquals(1, device.get("DeviceTypeId").getAsInt());
        assertEquals("push-1", device.get("PushToken").getAsString());
        JsonObject credential = body.getAsJsonArray("AuthCredentials").get(0).getAsJsonObject();
        assertEquals("enc-pass", credential.get("Password").getAsString());
        assertEquals(1, credential.get("AccessCodeTypeId").getAsInt());
        assertFalse(credential.get("IsEncrypted").getAsBoolean());
    }
}
