/*
 * Posts a userId form field to toSelectWord and passes the reply, parsed only as a
 * BaseRequestModel, to the caller's callback after the queued request completes.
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

public class ApiWords {
    private ApiStore mApiStore;

    private ApiWords() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiWords getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiWords INSTANCE = new ApiWords();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("toSelectWord")
        Call<BaseRequestModel> send(@Field("userId") String userId);
    }

    /**
     * enqueue returns at once and the result reaches the callback later through the
     * cocaApiCallback wrapper, so callers must not expect the reply when getWords returns.
     */
    public void getWords(String userId, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
