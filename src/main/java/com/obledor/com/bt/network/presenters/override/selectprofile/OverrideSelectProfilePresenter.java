/*
 * Drives profile selection through SelectProfilePresenter and, on success, loads the returned data
 * into the app's singletons before telling the SelectProfileView passed to the constructor.
 * doSelectProfile builds the request with a service-aggregation query and a login-type property,
 * and keeps that query in a field; the success handler later feeds the response's first extended
 * property value to it. The success handler also stores operation ids, permission groups, balloon
 * mappings and cached transaction configuration, and any exception there turns the outcome into a
 * failure callback. doSelectProfile must therefore run before a success arrives.
 */
package com.obledor.com.bt.network.presenters.override.selectprofile;

import android.text.TextUtils;
import android.view.View;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.ServiceAggregationQuery;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.components.moxy.MoxyExtension;
import com.obledor.com.bt.objects.BalloonViewMapping;
import com.obledor.com.bt.utils.BaseInputUtils;
import com.obledor.com.bt.utils.LoginUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

import retrofit2.Response;

/**
 * The Presenter class uses the {@link SelectProfilePresenter} object to make the select profile request.
 */

public class OverrideSelectProfilePresenter extends MoxyExtension implements SelectProfileView {
    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;

    SelectProfileView selectProfileView;

    /**
     * Set by each doSelectProfile call and read on success; if it is still null then, the
     * NullPointerException is caught and reported as a failure.
     */
    private ServiceAggregationQuery serviceAggregationQuery;

    public OverrideSelectProfilePresenter(View viewWrapper, MvpDelegate<MoxyExtension> parentDelegate, SelectProfileView selectProfileView) {
        super(viewWrapper, parentDelegate);
        this.selectProfileView = selectProfileView;
    }

    public void doSelectProfile(SelectProfileInput requestObj) {
        // Turns off the separate transaction-configuration call; after success the configuration
        // is taken from the cache in setupAllTransactionsConfigurationOnCore.
        requestObj.setCallAllTransactionConfigurationService(false);
        // The aggregation list is set first and the login type is added after it, since
        // setSelectProfileExtendedProperties replaces the list.
        selectProfilePresenter.doSelectProfile(addExtendedPropertyLoginType(getServiceAgregationRequest(requestObj)));
    }

    private SelectProfileInput getServiceAgregationRequest(SelectProfileInput requestObj) {
        // Kept in the field so the success handler loads the responses into this same query
        // object.
        serviceAggregationQuery = ServiceAggregationQuery.newSelectProfileServiceAggregationQuery();

        // A one-element list whose only entry carries the query text of a select-profile
        // aggregation query.
        ArrayList<ExtendedProperty> extendedProperties = new ArrayList<ExtendedProperty>() {{
            add(new ExtendedProperty(0, "",
                    ServiceAggregationQuery.newSelectProfileServiceAggregationQuery().getQuery(), "", "", ""));
        }};

        // The select-profile request sends this list (the input's base list holds the other type).
        requestObj.setSelectProfileExtendedProperties(extendedProperties);
        return requestObj;
    }

    /**
     * An overload, not an override: it hands a raw Retrofit response to the core presenter for
     * handling.
     */
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
        selectProfilePresenter.onSelectProfileSuccess(response);
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile) {
        try {
            // Session info is cleared before new data is stored; if a later step throws, the clear
            // and any stores before it stay in effect.
            MobilePersistentData.getSingleton().clearSessionInfo();
            MobilePersistentData.getSingleton().setOperationsIdsArrayList(responseSelectProfile.getResult().getOperationsIds());
            MobilePersistentData.getSingleton().loadPermissionGroups(responseSelectProfile.getResult());

            // Takes the first extended property; an empty list throws IndexOutOfBoundsException
            // and ends in the failure callback.
            serviceAggregationQuery.loadResponses(responseSelectProfile.getResult().getExtendedProperties().get(0).getExtendedPropertyValue());

            loadBalloonMessages(responseSelectProfile);
            setupAllTransactionsConfigurationOnCore();

        } catch (Exception ex) {
            // Null code and null error object: the view must accept both as null here.
            onSelectProfileFailed(null, null);
            return;
        }
        // Reached only when the steps above did not throw, so the view receives either the failure
        // or the success callback.
        selectProfileView.onSelectProfileSuccess(responseSelectProfile);
    }

    private void loadBalloonMessages(ResponseSelectProfile responseSelectProfile) {
        // Any exception, such as malformed JSON, is swallowed and stops the scan, so balloon data
        // never makes profile selection fail.
        try {
            for (ExtendedProperty extendedProperty : responseSelectProfile.getResult().getExtendedProperties()) {
                // Extended property 123 carries the balloon view mappings as JSON
                if (extendedProperty.getExtendedPropertyId() != null && 123 == extendedProperty.getExtendedPropertyId()) {
                    String array = extendedProperty.getExtendedPropertyValue();

                    if (!TextUtils.isEmpty(array)) {
                        Gson gson = new Gson();
                        ArrayList<BalloonViewMapping> balloonViewList = gson.fromJson(array,
                                new TypeToken<ArrayList<BalloonViewMapping>>() {
                                }.getType());

                        // An empty or null list is not stored, so an earlier mapping list stays;
                        // with several matching properties, the last non-empty one wins.
                        if (!CollectionUtils.isEmpty(balloonViewList))
                            MobilePersistentData.getSingleton().setBalloonViewMappingList(balloonViewList);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void setupAllTransactionsConfigurationOnCore() {
        CacheStorage cacheStorage = MobilePersistentData.getSingleton().getCacheStorage();
        if (cacheStorage.contains(SupportedServiceForAggregation.TransactionsConfigurations.getServiceName())) {
            ResponseAllTransactionConfiguration allTransactionConfiguration = (ResponseAllTransactionConfiguration) cacheStorage.read(SupportedServiceForAggregation.TransactionsConfigurations.getServiceName());
            // A null entry is skipped; a null result, or items that are not an ArrayList at run
            // time, throw and send onSelectProfileSuccess to the failure callback.
            if (allTransactionConfiguration != null) {
                SessionInformation.getSingleton().setTransactionConfigurationItems((ArrayList) allTransactionConfiguration.getResult().getItems());
            }
        }
    }

    private SelectProfileInput addExtendedPropertyLoginType(SelectProfileInput input) {
        // Adds the login auth-type property built from whether login used a fingerprint.
        return BaseInputUtils.addExtendedProperty(input, LoginUtils.buildLoginAuthTypeExtProperties(MobilePersistentData.getSingleton().isLoginWithFingerprint()));
    }

    @Override
    public void onSelectProfileFailed(String codeError, ErrorObj errorObj) {
        // Also called with nulls by onSelectProfileSuccess when loading the response throws.
        selectProfileView.onSelectProfileFailed(codeError, errorObj);
    }

    @Override
    public void showLoading() {
        selectProfileView.showLoading();
    }

    @Override
    public void hideLoading() {
        selectProfileView.hideLoading();
    }
}
