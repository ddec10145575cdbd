/*
 * Response model for the update check: the common envelope plus one data object that describes the
 * latest release, its notes, whether the update is forced and where to download it.
 */
package com.mivelor.glowworm.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * data : {"code":"101","version":"1.0.1","content":"...","force":"0","url":"http://.../app.apk"}
 * data.code is the version code; the envelope's own code is the status.
 */
public class VersionsModel extends BaseRequestModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Mapped from the JSON key "code" under another field name because BaseRequestModel
         * already declares code. Gson rejects two fields with the same JSON name in one class
         * hierarchy.
         */
        @SerializedName("code")
        private String codeX;
        private String version;
        private String content;
        /**
         * "1" for a forced update.
         */
        private String force;
        private String url;

        public String getCodeX() {
            return codeX;
        }

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getForce() {
            return force;
        }

        public String getUrl() {
            return url;
        }
    }
}
