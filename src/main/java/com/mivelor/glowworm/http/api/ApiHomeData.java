/*
 * Posts userId to headPageInfo and delivers the parsed HomeModel, or an error, through an
 * ApiCallback.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.HomeModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiHomeData {

    private ApiStore mApiStore;

    private ApiHomeData() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiHomeData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiHomeData INSTANCE = new ApiHomeData();
    }

    /**
     * The path has no leading slash, so Retrofit resolves it against CocaApiRequest's base URL,
     * keeping that URL's last path segment.
     */
    private interface ApiStore {
        @FormUrlEncoded
        @POST("headPageInfo")
        Call<HomeModel> send(@Field("userId") String userId);
    }

    /**
     * uId is sent as the userId field, and the request runs asynchronously.
     */
    public void getData(String uId, ApiCallback<HomeModel> callback) {
        Call<HomeModel> mCall = mApiStore.send(uId);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
