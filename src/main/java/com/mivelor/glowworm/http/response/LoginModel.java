/*
 * Login response: the common envelope plus a data object that carries only the user id.
 * RegisterModel reuses this same shape.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;

/**
 * data : {"userId":"..."}
 */
public class LoginModel extends BaseRequestModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
