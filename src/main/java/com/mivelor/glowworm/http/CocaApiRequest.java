/*
 * Builds the one shared Retrofit instance used by the Api* singletons. It has an OkHttp client
 * with OkHttpInterceptor and a 15-second connect timeout, a base URL taken from the
 * glowworm.api.url system property when that is set, and the cocaApiConvertFactory converter.
 */
package com.mivelor.glowworm.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class CocaApiRequest {

    private static CocaApiRequest instance;
    private Retrofit retrofit;

    private CocaApiRequest() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OkHttpInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("glowworm.api.url", "http://203.0.113.10/firefly/"))
                .addConverterFactory(cocaApiConvertFactory.create())
                .client(client)
                .build();
    }

    public static CocaApiRequest getInstance() {
        if(instance == null){
            instance = new CocaApiRequest();
        }
        return instance;
    }

    /**
     * Each call returns a new proxy for the given annotated interface, and all proxies are backed
     * by the same client.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

}
