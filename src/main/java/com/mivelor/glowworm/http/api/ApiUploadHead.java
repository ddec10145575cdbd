/*
 * Uploads a user's head data by posting userId and a data string as form fields to uploadHead,
 * then queues the request and reports the BaseRequestModel reply through the caller's callback.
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

public class ApiUploadHead {
    private ApiStore mApiStore;

    private ApiUploadHead() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiUploadHead getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiUploadHead INSTANCE = new ApiUploadHead();
    }

    /**
     * Because the body is form-encoded, data travels as a URL-encoded string field, so whatever
     * the caller passes must already be text rather than a multipart file part.
     */
    private interface ApiStore {
        @FormUrlEncoded
        @POST("uploadHead")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("data") String data);
    }

    public void upload(String userId, String data, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, data);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
