/*
 * Posts userId, sign and data as form fields to the sendWords path and passes the BaseRequestModel
 * result to the caller's ApiCallback.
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

public class ApiCard {

    private ApiStore mApiStore;

    private ApiCard() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiCard getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder class: the service proxy is created on the first getInstance call and reused for all
     * later ones.
     */
    private static class SingletonHolder {
        private static final ApiCard INSTANCE = new ApiCard();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("sendWords")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("sign") String sign, @Field("data") String data);
    }

    /**
     * All three values are sent as plain form strings; Retrofit omits a field whose value is null.
     */
    public void setCard(String userId, String sign, String data, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, sign, data);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
