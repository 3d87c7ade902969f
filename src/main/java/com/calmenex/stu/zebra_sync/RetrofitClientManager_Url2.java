package com.calmenex.stu.zebra_sync;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same setup as RetrofitClientManager_Url1, but with a different host; endpoints from getApi()
 * resolve against this base URL.
 */
public class RetrofitClientManager_Url2 {

    private final Retrofit retrofit;
    private static RetrofitClientManager_Url2 mInstance;
    public static final String BASE_URL_ACCOUNT = System.getProperty("stu.url2", "https://app.backend.example/");

    //Used to avoid instantiation from outside of the class
    private RetrofitClientManager_Url2() {

        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder builder = new Retrofit.Builder();
        // Must end in "/" or build() throws.
        builder.baseUrl(BASE_URL_ACCOUNT);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit = builder.build();

    }

    //Synchronized is used to make java thread safe for multithreading
    public static synchronized RetrofitClientManager_Url2 getInstance() {

        if (mInstance == null) {
            mInstance = new RetrofitClientManager_Url2();
        }
        return mInstance;
    }

    //This method use retrofit methods to create client using EndpointManager enterface
    public EndpointManager getApi() {
        return retrofit.create(EndpointManager.class);
    }

}
