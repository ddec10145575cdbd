/*
 * Posts userId, phone and code to changePhone as a form-encoded request and hands the
 * BaseRequestModel reply to an ApiCallback.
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

public class ApiChangePhone {

    private ApiStore mApiStore;

    /**
     * Runs once, from SingletonHolder, so all callers share the proxy created from
     * CocaApiRequest's Retrofit.
     */
    private ApiChangePhone() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiChangePhone getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiChangePhone INSTANCE = new ApiChangePhone();
    }


    private interface ApiStore {
        @FormUrlEncoded
        @POST("changePhone")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("phone") String phone, @Field("code") String code);
    }

    /**
     * The parameters map in order to the userId, phone and code fields. The call is queued, and
     * change returns before any callback runs.
     */
    public void change(String userId, String phone, String code, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, phone, code);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
