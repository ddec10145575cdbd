package com.mivelor.glowworm.http;

import com.mivelor.glowworm.http.response.BaseRequestModel;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class cocaApiCallbackTest {

    private final StringBuilder got = new StringBuilder();
    private final cocaApiCallback<BaseRequestModel> callback = new cocaApiCallback<>(new ApiCallback<BaseRequestModel>() {
        @Override
        public void onSuccess(BaseRequestModel response) {
            got.append("success ").append(response.msg).append(';');
        }

        @Override
        public void onError(String code, String msg) {
            got.append("error ").append(code).append(' ').append(msg).append(';');
        }

        @Override
        public void onFailure() {
            got.append("failure;");
        }
    });

    private static BaseRequestModel answer(String code, String msg) {
        BaseRequestModel m = new BaseRequestModel();
        m.code = code;
        m.msg = msg;
        return m;
    }

    @Test
    public void successErrorAndFailure() {
        callback.onResponse(null, Response.success(answer("0000", "登录成功")));
        callback.onResponse(null, Response.success(answer("0003", "密码错误")));
        callback.onResponse(null, Response.<BaseRequestModel>error(500, ResponseBody.create(MediaType.parse("text/plain"), "down")));
        callback.onFailure(null, new IOException("no answer"));
        assertEquals("success 登录成功;error 0003 密码错误;failure;failure;", got.toString());
    }
}
