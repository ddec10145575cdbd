/*
 * Posts userId and dailyWords to saveDailyWords and passes the BaseRequestModel reply to the given
 * ApiCallback.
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

public class ApiDailyWords {

    private ApiStore mApiStore;

    private ApiDailyWords() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiDailyWords getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes INSTANCE when this class is first referenced, which happens inside
     * getInstance.
     */
    private static class SingletonHolder {
        private static final ApiDailyWords INSTANCE = new ApiDailyWords();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("saveDailyWords")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("dailyWords") String dailyWords);
    }

    /**
     * dailyWords is passed through unchanged as a string, so a value of 20 is sent as the form
     * pair dailyWords=20.
     */
    public void setCount(String userId, String dailyWords, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, dailyWords);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }
}
