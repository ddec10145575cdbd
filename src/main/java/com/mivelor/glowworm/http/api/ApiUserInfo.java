/*
 * Loads one user's profile by posting the given id as the userId form field to userInfo, then
 * delivers the response, parsed as a UserModel, to the caller's callback asynchronously.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.UserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiUserInfo {
    private ApiStore mApiStore;

    private ApiUserInfo() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiUserInfo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiUserInfo INSTANCE = new ApiUserInfo();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("userInfo")
        Call<UserModel> send(@Field("userId") String uId);
    }

    public void userInfo(String uId, ApiCallback<UserModel> callback) {
        Call<UserModel> mCall = mApiStore.send(uId);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
