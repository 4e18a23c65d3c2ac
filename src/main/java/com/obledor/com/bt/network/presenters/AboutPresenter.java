/*
 * Fetches version details from a server whose base URL the caller passes in, and hands the outcome
 * to the view. getVersion builds a new OkHttp client and Retrofit instance on every call, creates
 * the MobileApiInterface proxy and enqueues the about request with the presenter itself as
 * callback. Retrofit later calls onResponse or onFailure, which pass the body or an error code to
 * the view state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.AboutResponse;
import com.obledor.com.bt.network.views.AboutView;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AboutPresenter extends BasePresenter<AboutView> implements Callback<AboutResponse> {

    public void getVersion(String url) {
        // Only the read timeout is raised, to one minute; the other OkHttp timeouts keep their
        // defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MobileApiInterface api = retrofit.create(MobileApiInterface.class);
        Call<AboutResponse> about = api.getAboutVersion();
        about.enqueue(this);
    }

    @Override
    public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
        if (response.isSuccessful()) {
            AboutResponse body = response.body();
            getViewState().onGetSuccess(body);
        } else {
            getViewState().onGetFailed(response.code());
        }
    }

    @Override
    public void onFailure(Call<AboutResponse> call, Throwable t) {
        // Any failure is reported as -1, which cannot clash with an HTTP status code.
        getViewState().onGetFailed(-1);
    }
}
