/*
 * Lazily builds one Retrofit client for the third backend URL, with lenient Gson conversion and an
 * extra call adapter factory, and creates EndpointManager services from it. Unlike the plain
 * Retrofit setup, endpoints here may return any type that the added f_2 factory supports, as well
 * as Call.
 */
package com.calmenex.stu.zebra_sync;

import be.f_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientManager_Url3 {
    private final Retrofit retrofit;
    private static RetrofitClientManager_Url3 mInstance;
    /**
     * Read from the stu.url3 system property when the class is initialised; Retrofit rejects a
     * base URL that does not end with a slash.
     */
    public static final String BASE_URL_ACCOUNT = System.getProperty("stu.url3", "https://api.backend.example/");

    private RetrofitClientManager_Url3() {

        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL_ACCOUNT);
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        f_2 callAdapterFactory = new f_2();

        // Retrofit checks added call adapter factories in order before its built-in Call support.
        builder.addCallAdapterFactory(callAdapterFactory);

        retrofit = builder.build();

    }

    public static synchronized RetrofitClientManager_Url3 getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClientManager_Url3();
        }
        return mInstance;
    }

    /**
     * Each call returns a fresh proxy built from the shared client.
     */
    public EndpointManager getApi() {
        return retrofit.create(EndpointManager.class);
    }
}
