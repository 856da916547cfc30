/*
 * Builds one Retrofit instance on the OkHttp builder from HttpClientFactory, using the base URL
 * from NetworkSettings, the JSON converter and the call adapter, and hands out service
 * implementations from it. getInstance keeps a single lazily made ApiClient, and createService,
 * get and create all return retrofit.create for the given interface.
 */
package app.network;

import app.json.JsonConverterFactory;

import adapter.CallAdapterFactory;

import okhttp3.OkHttpClient;

import settings.NetworkSettings;

import retrofit2.Retrofit;

public class ApiClient {

    public static ApiClient instance;
    public final Retrofit.Builder retrofitBuilder;
    public final Retrofit retrofit;
    public static OkHttpClient.Builder sharedBuilder;

    /**
     * Each new ApiClient builds a fresh OkHttpClient from the shared builder, so changes made to
     * that builder later reach only clients built afterwards.
     */
    public ApiClient() {
        // Use shared OkHttpClient
        if (sharedBuilder == null) {
            sharedBuilder = HttpClientFactory.createClientBuilder();
        }

        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(NetworkSettings.getBaseUrl())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactory.create())
                .client(sharedBuilder.build());

        retrofit = retrofitBuilder.build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T get(Class<T> service) {
        return createService(service);
    }

    public <T> T create(Class<T> service) {
        return createService(service);
    }
}
