/*
 * Posts phone, password and n_password to updatePassword, form-encoded, and reports the
 * BaseRequestModel reply through an ApiCallback.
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

public class ApiChangePwd {

    private ApiStore mApiStore;

    private ApiChangePwd() {
        mApiStore = CocaApiRequest.getInstance().create(ApiStore.class);
    }

    public static ApiChangePwd getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private static class SingletonHolder {
        private static final ApiChangePwd INSTANCE = new ApiChangePwd();
    }

    /**
     * The second and third arguments go out under the field names password and n_password;
     * swapping them at a call site swaps what the server receives.
     */
    private interface ApiStore {
        @FormUrlEncoded
        @POST("updatePassword")
        Call<BaseRequestModel> send(@Field("phone") String phone, @Field("password") String pwd, @Field("n_password") String n_password);
    }

    /**
     * Queues the request and returns immediately; the outcome reaches callback through
     * cocaApiCallback.
     */
    public void change(String phone, String pwd, String n_password, ApiCallback<BaseRequestModel> callback) {
        Call<BaseRequestModel> mCall = mApiStore.send(phone, pwd, n_password);
        mCall.enqueue(new cocaApiCallback<>(callback));
    }

}
