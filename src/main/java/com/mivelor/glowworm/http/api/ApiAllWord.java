/*
 * Sends the user id as form field userId in a POST to the toSelectWord path. The parsed
 * ChooseListModel, or an error, is delivered through the caller's ApiCallback.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.ChooseListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiAllWord {

    private ApiStore mApiStore;

    private ApiAllWord() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiAllWord getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE once, when getInstance first loads this holder, so the Retrofit
     * service is built lazily.
     */
    private static class SingletonHolder {
        private static final ApiAllWord INSTANCE = new ApiAllWord();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("toSelectWord")
        Call<ChooseListModel> send(@Field("userId") String userId);
    }

    public void getAllWord(String userId, ApiCallback<ChooseListModel> callback) {
        Call<ChooseListModel> mCall = mApiStore.send(userId);
        // enqueue returns at once; the cocaApiCallback wrapper is handed the result later and
        // passes it on to callback.
        mCall.enqueue(new cocaApiCallback<>(callback));
    }
}
