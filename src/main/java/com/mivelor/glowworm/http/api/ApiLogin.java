/*
 * Posts phone and password as form fields to login and passes the parsed LoginModel, or an error,
 * to the caller's ApiCallback.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.LoginModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiLogin {

    private ApiStore mApiStore;

    private ApiLogin() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiLogin getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Created lazily on the first getInstance call; the JVM runs this initializer once.
     */
    private static class SingletonHolder {
        private static final ApiLogin INSTANCE = new ApiLogin();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("login")
        Call<LoginModel> send(@Field("phone") String phone, @Field("password") String pwd);
    }

    /**
     * Queues the request and returns at once; callback is reached later through cocaApiCallback.
     */
    public void login(String phone, String pwd, ApiCallback<LoginModel> callback) {
        Call<LoginModel> mCall = mApiStore.send(phone, pwd);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
