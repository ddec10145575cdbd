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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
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

        public void setDays(String days) {
            this.days = days;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDailyWords() {
            return dailyWords;
        }

        public void setDailyWords(String dailyWords) {
            this.dailyWords = dailyWords;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getMemoryModel() {
            return memoryModel;
        }

        public void setMemoryModel(String memoryModel) {
            this.memoryModel = memoryModel;
        }

        public String getMemorySort() {
            return memorySort;
        }

        public void setMemorySort(String memorySort) {
            this.memorySort = memorySort;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }
    }
}
