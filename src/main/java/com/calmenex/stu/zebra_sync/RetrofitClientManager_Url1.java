/*
 * Lazily builds one Retrofit client for the first backend URL, using lenient Gson for conversion,
 * and creates EndpointManager services from it. The synchronized getInstance keeps two threads
 * from building two clients.
 */
package com.calmenex.stu.zebra_sync;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientManager_Url1 {

    private final Retrofit retrofit;
    private static RetrofitClientManager_Url1 mInstance;
    /**
     * Read from the stu.url1 system property when the class is initialised, with the default used
     * when the property is absent. Retrofit requires the URL to end with a slash.
     */
    public static final String BASE_URL_ACCOUNT = System.getProperty("stu.url1", "https://api.backend.example/");

    private RetrofitClientManager_Url1() {

        // Lenient parsing accepts slightly malformed JSON instead of failing the conversion.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL_ACCOUNT);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit = builder.build();

    }

    public static synchronized RetrofitClientManager_Url1 getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClientManager_Url1();
        }
        return mInstance;
    }

    public EndpointManager getApi() {
        // Creates a new service proxy on each call; callers can keep the returned instance.
        return retrofit.create(EndpointManager.class);
    }
}
