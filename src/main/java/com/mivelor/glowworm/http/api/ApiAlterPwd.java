/*
 * Posts phone, password and code as form fields to resetPassword and reports the RegisterModel
 * result through an ApiCallback.
 */
package com.mivelor.glowworm.http.api;

import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.cocaApiCallback;
import com.mivelor.glowworm.http.response.RegisterModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ApiAlterPwd {

    private ApiStore mApiStore;

    private ApiAlterPwd() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiAlterPwd getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiAlterPwd INSTANCE = new ApiAlterPwd();
    }

    private interface ApiStore {
        @FormUrlEncoded
        @POST("resetPassword")
        Call<RegisterModel> send(@Field("phone") String phone, @Field("password") String pwd, @Field("code") String code);
    }

    public void alterPwd(String phone, String pwd, String code, ApiCallback<RegisterModel> callback) {
        Call<RegisterModel> mCall = mApiStore.send(phone, pwd, code);
        // The request runs asynchronously; alterPwd returns before the reply arrives.
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
