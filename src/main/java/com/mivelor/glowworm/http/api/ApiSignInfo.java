/*
 * Fetches sign-in information for one user by posting the userId form field to signInfo, then
 * passes the response, parsed as a CardModel, to the caller's callback asynchronously.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.CardModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiSignInfo {
    private ApiStore mApiStore;

    private ApiSignInfo() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiSignInfo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiSignInfo INSTANCE = new ApiSignInfo();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("signInfo")
        Call<CardModel> send(@Field("userId") String userId);
    }

    /**
     * Each call builds a new Call because a Retrofit Call can be enqueued only once, and since the
     * method returns void the result arrives later through the callback.
     */
    public void getSignInfo(String userId, ApiCallback<CardModel> callback) {
        Call<CardModel> mCall = mApiStore.send(userId);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
