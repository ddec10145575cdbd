/*
 * Saves a user's study settings by posting userId, memoryModel and memorySort as form fields to
 * studySetting, then queues the request and reports the BaseRequestModel result through the
 * caller's callback.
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

public class ApiSetPattern {
    private ApiStore mApiStore;

    private ApiSetPattern() {
        // The endpoint proxy is created once here and reused by every save, since this constructor
        // runs only inside the holder's initializer.
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiSetPattern getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiSetPattern INSTANCE = new ApiSetPattern();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("studySetting")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("memoryModel") String memoryModel, @Field("memorySort") String memorySort);
    }

    /**
     * Arguments map to form fields by position, so swapping memoryModel and memorySort would send
     * each value under the other's name.
     */
    public void save(String userId, String memoryModel, String memorySort, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, memoryModel, memorySort);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
