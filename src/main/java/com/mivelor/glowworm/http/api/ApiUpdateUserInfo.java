/*
 * Updates a user's profile by posting nickname, birthday, school, city and sex, together with the
 * userId, as form fields to updateUserInfo, then passes the BaseRequestModel reply to the caller's
 * callback once the queued request completes.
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

public class ApiUpdateUserInfo {
    private ApiStore mApiStore;

    private ApiUpdateUserInfo() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiUpdateUserInfo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiUpdateUserInfo INSTANCE = new ApiUpdateUserInfo();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("updateUserInfo")
        Call<BaseRequestModel> send(@Field("userId") String userId, @Field("nickName") String nickName, @Field("birthday") String birthday, @Field("school") String school, @Field("city") String city, @Field("sex") String sex);
    }

    /**
     * The six strings are forwarded unchecked and in declaration order, so two swapped same-typed
     * arguments still compile but reach the server under the wrong field names.
     */
    public void updateUserInfo(String userId, String nickName, String birthday, String school, String city, String sex, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(userId, nickName, birthday, school, city, sex);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
