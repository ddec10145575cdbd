/*
 * Posts the userId form field to getWords and hands the parsed WordModel, or an error, to the
 * caller's ApiCallback.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.WordModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiGetWordes {

    private ApiStore mApiStore;

    private ApiGetWordes() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiGetWordes getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Lazy holder: building the service waits until getInstance is first called.
     */
    private static class SingletonHolder {
        private static final ApiGetWordes INSTANCE = new ApiGetWordes();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("getWords")
        Call<WordModel> send(@Field("userId") String userId);
    }

    /**
     * Non-blocking: the call is queued on OkHttp, and this method returns before the reply is
     * parsed.
     */
    public void getWordes(String userId, ApiCallback<WordModel> callback) {
        Call<WordModel> mCall = mApiStore.send(userId);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
