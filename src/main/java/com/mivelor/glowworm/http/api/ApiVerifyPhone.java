/*
 * Checks a phone number against a code by posting both as form fields to checkPhone, then queues
 * the request and passes the BaseRequestModel reply to the caller's callback when it completes.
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

public class ApiVerifyPhone {
    private ApiStore mApiStore;

    private ApiVerifyPhone() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiVerifyPhone getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiVerifyPhone INSTANCE = new ApiVerifyPhone();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("checkPhone")
        Call<BaseRequestModel> send(@Field("phone") String phone, @Field("code") String code);
    }

    /**
     * Nothing is validated locally, so whether phone and code match is known only from the reply
     * delivered to the callback.
     */
    public void verify(String phone, String code, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(phone, code);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
