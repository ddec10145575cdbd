/*
 * Response model for the user profile: the common envelope plus one data object with study
 * settings and personal details. There are only getters, so the object holds exactly what was
 * parsed.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;

/**
 * data : {"days","score","dailyWords","voice","memoryModel","memorySort",
 * "nickName","sex","birthday","city","school"}, all strings.
 */
public class UserModel extends BaseRequestModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * All eleven fields are strings, numbers included, so callers must convert values such as
         * days, score or dailyWords themselves. A key missing from the answer leaves its field
         * null.
         */
        private String days;
        private String score;
        private String dailyWords;
        private String voice;
        private String memoryModel;
        private String memorySort;
        private String nickName;
        private String sex;
        private String birthday;
        private String city;
        private String school;

        public String getDays() {
            return days;
        }

        public String getScore() {
            return score;
        }

        public String getDailyWords() {
            return dailyWords;
        }

        public String getVoice() {
            return voice;
        }

        public String getMemoryModel() {
            return memoryModel;
        }

        public String getMemorySort() {
            return memorySort;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getSchool() {
            return school;
        }
    }
}
