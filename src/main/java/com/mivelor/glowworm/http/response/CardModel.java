/*
 * Response model for check-in dates: the shared envelope from BaseRequestModel plus a list of
 * entries, each holding only a date string.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Check-in dates: data is a list of {"signDate":"2019-03-05"}.
 */
public class CardModel extends BaseRequestModel implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String signDate;

        public String getSignDate() {
            return signDate;
        }
    }
}
