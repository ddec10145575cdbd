/*
 * Submits a user's feedback text to saveAdvice as the form fields userId and content, queues the
 * POST, and reports the BaseRequestModel reply through the callback passed to suggest.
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

public class ApiSuggest {
    private ApiStore mApiStore;

    private ApiSuggest() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiSuggest getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiSuggest INSTANCE = new ApiSuggest();
    }

    /**
     * Form encoding sends content URL-encoded in the request body, so free text with spaces or
     * symbols needs no escaping by the caller.
     */
    private interface ApiStore {
        @FormUrlEncoded
        @POST("saveAdvice")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("content") String content);
    }

    public void suggest(String userId, String content, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, content);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
