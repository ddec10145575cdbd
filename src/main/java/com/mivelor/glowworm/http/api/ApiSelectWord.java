/*
 * Posts userId and wordBookId to selectWord and passes the BaseRequestModel reply to the caller's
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

public class ApiSelectWord {


    private ApiStore mApiStore;

    private ApiSelectWord() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiSelectWord getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM builds INSTANCE once, on first access through getInstance, so the Retrofit proxy is
     * created only when first needed.
     */
    private static class SingletonHolder {
        private static final ApiSelectWord INSTANCE = new ApiSelectWord();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("selectWord")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("wordBookId") String wordBookId);
    }

    /**
     * Both ids go out as form strings; the call is queued, and selectWord returns immediately.
     */
    public void selectWord(String userId, String wordBookId, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, wordBookId);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
