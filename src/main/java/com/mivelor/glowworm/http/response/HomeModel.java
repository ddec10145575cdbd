/*
 * Response model for the home-screen payload. It inherits the code and msg status fields and wraps
 * a single data object. That object's nested class holds the current book's id and progress, the
 * user's word counts, sign-in days, a name and a daily sentence in Chinese and English. Field
 * names match the payload keys one to one, so renaming a field stops them lining up.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;

public class HomeModel extends BaseRequestModel implements Serializable{

    /**
     * data : {"currentBookId":"63fec47a-c7c9-4cd0-b78d-e97e4b60b89d","currentBookMyWords":73,"currentBookPercent":25,"dailySentenceCN":"当然，这种全览高速公路的方法突出里程碑更为明显。","dailySentenceEN":"Of course, this mileage approach highlights milestones more clearly.","myWords":170,"name":"父母","signDays":5,"wordAge":"80%","words":3000}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with one getter and one setter per field and no logic, so every value is kept
     * exactly as received.
     */
    public static class DataBean implements Serializable {
        /**
         * currentBookId : 63fec47a-c7c9-4cd0-b78d-e97e4b60b89d
         * currentBookMyWords : 73
         * currentBookPercent : 25
         * dailySentenceCN : 当然，这种全览高速公路的方法突出里程碑更为明显。
         * dailySentenceEN : Of course, this mileage approach highlights milestones more clearly.
         * myWords : 170
         * name : 父母
         * signDays : 5
         * wordAge : 80%
         * words : 3000
         */

        private String currentBookId;
        /**
         * The int fields default to 0 when the payload omits them, so 0 can mean either a real
         * zero or a missing key.
         */
        private int currentBookMyWords;
        /**
         * Held as a bare int such as 25, with no percent sign, unlike wordAge.
         */
        private int currentBookPercent;
        private String dailySentenceCN;
        private String dailySentenceEN;
        private int myWords;
        private String name;
        private int signDays;
        /**
         * Kept as text that includes its percent sign, as in "80%", so it must be parsed before
         * any arithmetic.
         */
        private String wordAge;
        private int words;

        public String getCurrentBookId() {
            return currentBookId;
        }

        public void setCurrentBookId(String currentBookId) {
            this.currentBookId = currentBookId;
        }

        public int getCurrentBookMyWords() {
            return currentBookMyWords;
        }

        public void setCurrentBookMyWords(int currentBookMyWords) {
            this.currentBookMyWords = currentBookMyWords;
        }

        public int getCurrentBookPercent() {
            return currentBookPercent;
        }

        public void setCurrentBookPercent(int currentBookPercent) {
            this.currentBookPercent = currentBookPercent;
        }

        public String getDailySentenceCN() {
            return dailySentenceCN;
        }

        public void setDailySentenceCN(String dailySentenceCN) {
            this.dailySentenceCN = dailySentenceCN;
        }

        public String getDailySentenceEN() {
            return dailySentenceEN;
        }

        public void setDailySentenceEN(String dailySentenceEN) {
            this.dailySentenceEN = dailySentenceEN;
        }

        public int getMyWords() {
            return myWords;
        }

        public void setMyWords(int myWords) {
            this.myWords = myWords;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSignDays() {
            return signDays;
        }

        public void setSignDays(int signDays) {
            this.signDays = signDays;
        }

        public String getWordAge() {
            return wordAge;
        }

        public void setWordAge(String wordAge) {
            this.wordAge = wordAge;
        }

        public int getWords() {
            return words;
        }

        public void setWords(int words) {
            this.words = words;
        }
    }
}
