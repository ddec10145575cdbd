/*
 * Sends a phone number to the sendCode endpoint as a form-encoded POST and passes the parsed
 * BaseRequestModel to the caller's callback once the queued request finishes.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.BaseRequestModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiSendCode {
    private ApiStore mApiStore;

    private ApiSendCode() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiSendCode getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the proxy is built
     * lazily, and the JVM's class-initialization locking keeps it to one instance.
     */
    private static class SingletonHolder {
        private static final ApiSendCode INSTANCE = new ApiSendCode();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("sendCode")
        Call<BaseRequestModel> send(@Field("phone") String phone);
    }

    public void get(String phone, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(phone);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
