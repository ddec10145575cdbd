/*
 * Queries getVersion with a single type form field and passes the reply, parsed as a
 * VersionsModel, to the caller's callback once the queued request finishes.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.VersionsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiVersions {
    private ApiStore mApiStore;

    private ApiVersions() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    /**
     * The first call triggers holder initialization, so the proxy is built once, lazily, and
     * shared by every later caller across threads.
     */
    public static ApiVersions getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiVersions INSTANCE = new ApiVersions();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("getVersion")
        Call<VersionsModel> send(@Field("type") String type);
    }

    public void getVersions(String type, ApiCallback<VersionsModel> callback) {
        Call<VersionsModel> mCall = mApiStore.send(type);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
