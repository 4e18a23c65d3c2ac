/*
 * Fetches an XML newsfeed asynchronously and turns the result into one listener call. getNewsfeed
 * builds a Retrofit client for the application's newsfeed base URL and enqueues the request with
 * this object as its callback. Retrofit then calls either onResponse or onFailure, and each of
 * them notifies the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.NewsfeedResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class NewsfeedModel implements Callback<NewsfeedResponse> {

    /**
     * Called from both callbacks without a null check, so it must be non-null before a request
     * completes.
     */
    private NewsfeedListener listener;

    public NewsfeedModel(NewsfeedListener listener)
    {
        this.listener = listener;
    }

    public interface NewsfeedListener{
        void onGetNewsSuccess(NewsfeedResponse newsfeedResponse);
        void onGetNewsFailed();
    }

    public void getNewsfeed(){

        // A new client is built on every call, and the one-minute read timeout gives a slow feed
        // time to finish.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MobileApplicationClass.getInstance().getNewsfeedBaseUrl())
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        MobileApiInterface service = retrofit.create(MobileApiInterface.class);

        Call<NewsfeedResponse> call = service.getNewsfeed();
        // Returns at once, and the result arrives later through onResponse or onFailure.
        call.enqueue(this);

    }

    @Override
    public void onResponse(Call<NewsfeedResponse> call, Response<NewsfeedResponse> response) {
        // Only 2xx statuses count as success, so a 404 or 500 takes the else branch.
        if(response.isSuccessful()){
            NewsfeedResponse newsfeedResponse = response.body();
            listener.onGetNewsSuccess(newsfeedResponse);;
        }else {
            System.out.println(response.errorBody());
            listener.onGetNewsFailed();
        }
    }

    @Override
    public void onFailure(Call<NewsfeedResponse> call, Throwable t) {
        // Runs for network errors and for failures while building or converting the request, but
        // not for HTTP error statuses.
        t.printStackTrace();
        listener.onGetNewsFailed();
    }


}
