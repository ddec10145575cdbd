/*
 * Response model for a word-study payload. It inherits code and msg and wraps one data object
 * holding daily word counts, totals, a memory mode, a memory-sort string and a list of word
 * entries. Each word entry nests Collins example pairs and English meanings grouped by word type,
 * and each of those groups has its own list of meaning strings. Besides the fields that mirror
 * payload keys, the data and word classes carry counters and flags that the sample payload lacks,
 * and callers change those through setters.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;
import java.util.List;

public class WordModel extends BaseRequestModel implements Serializable {


    /**
     * data : {"dailyNewWords":7,"dailyOldWords":8,"learnSum":9,"memoryModel":"0","memorySort":"1,1;2,1;3,1;4,1;5,0;6,0","outTime":"30","sum":32,"words":[{"am":"əbɒv","collins":[{"ex":"Dogs run jumping above fields of ripe wheat.","tran":"在……之上，在……上面"}],"en_meaning":[{"wordMeanings":[{"wordMeaning":"in or to a higher position or place than"}],"wordType":"preposition"}],"meaning":"在…之上；在…上面","ph_en":"əˈbʌv"}]}
     */
    private static final long serialVersionUID = 4331101313037163044L;

    /**
     * Null until setData is called or the object is filled some other way.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Silences every compiler warning for this class and all classes nested in it.
     */
    @SuppressWarnings("all")
    public static class DataBean implements Serializable {
        /**
         * dailyNewWords : 7
         * dailyOldWords : 8
         * learnSum : 9
         * memoryModel : 0
         * memorySort : 1,1;2,1;3,1;4,1;5,0;6,0
         * outTime : 30
         * sum : 32
         * words : [{"am":"əbɒv","collins":[{"ex":"Dogs run jumping above fields of ripe wheat.","tran":"在……之上，在……上面"}],"en_meaning":[{"wordMeanings":[{"wordMeaning":"in or to a higher position or place than"}],"wordType":"preposition"}],"meaning":"在…之上；在…上面","ph_en":"əˈbʌv"}]
         */
        private static final long serialVersionUID = 7008401751916861002L;

        /**
         * Stored as strings even though the sample shows plain numbers, so they must be parsed
         * before any arithmetic; outTime works the same way.
         */
        private String dailyNewWords;
        private String dailyOldWords;
        private int sum;
        private int learnSum;
        private String outTime;
        private String memoryModel;
        /**
         * Semicolon-separated "id,flag" pairs. WordUtils.getMemorySort turns this string into
         * CustomInfo entries, so "1,1;2,1;3,1;4,1;5,0;6,0" yields six entries with the last two
         * closed.
         */
        private String memorySort;
        /**
         * Only a getter is defined here, so the list cannot be replaced through this class's
         * methods and stays null unless it is filled another way.
         */
        private List<WordsBean> words;
        /**
         * These three counters have no key in the sample payload and start at 0 until a caller
         * sets them.
         */
        private int notKnowCont;
        private int knowCont;
        private int oneKnowCont;
        /**
         * The accessors are isCard/setCard and isComplete/setComplete, so JavaBeans-style tools
         * see the properties as card and complete rather than isCard and isComplete.
         */
        private boolean isCard;
        private boolean isComplete;

        public boolean isComplete() {
            return isComplete;
        }

        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public boolean isCard() {
            return isCard;
        }

        public void setCard(boolean card) {
            isCard = card;
        }

        public int getNotKnowCont() {
            return notKnowCont;
        }

        public void setNotKnowCont(int notKnowCont) {
            this.notKnowCont = notKnowCont;
        }

        public int getKnowCont() {
            return knowCont;
        }

        public void setKnowCont(int knowCont) {
            this.knowCont = knowCont;
        }

        public int getOneKnowCont() {
            return oneKnowCont;
        }

        public void setOneKnowCont(int oneKnowCont) {
            this.oneKnowCont = oneKnowCont;
        }

        public String getDailyNewWords() {
            return dailyNewWords;
        }

        public void setDailyNewWords(String dailyNewWords) {
            this.dailyNewWords = dailyNewWords;
        }

        public String getDailyOldWords() {
            return dailyOldWords;
        }

        public void setDailyOldWords(String dailyOldWords) {
            this.dailyOldWords = dailyOldWords;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getLearnSum() {
            return learnSum;
        }

        public void setLearnSum(int learnSum) {
            this.learnSum = learnSum;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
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

        public List<WordsBean> getWords() {
            return words;
        }

        /**
         * One vocabulary entry. The dictionary fields have only getters and cannot be changed
         * through this class, while knowCont, wordState, foreverAbsence and stubbornWord have
         * setters and can be updated by callers.
         */
        public static class WordsBean implements Serializable {
            /**
             * am : əbɒv
             * collins : [{"ex":"Dogs run jumping above fields of ripe wheat.","tran":"在……之上，在……上面"}]
             * en_meaning : [{"wordMeanings":[{"wordMeaning":"in or to a higher position or place than"}],"wordType":"preposition"}]
             * meaning : 在…之上；在…上面
             * ph_en : əˈbʌv
             */
            private static final long serialVersionUID = -7582740757339517636L;

            private String am;
            private String meaning;
            private String ph_en;
            private String word;
            /**
             * word is absent from the sample payload and may stay null, and word_id then stays 0.
             */
            private int word_id;
            private List<CollinsBean> collins;
            private List<EnMeaningBean> en_meaning;

            /**
             * A per-word counter, separate from the knowCont field on the enclosing DataBean.
             */
            private int knowCont;

            private int wordState;
            private boolean foreverAbsence;
            private boolean stubbornWord;

            /**
             * Returns only this class's serialVersionUID, not the ids of the enclosing or nested
             * classes.
             */
            public static long getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getAm() {
                return am;
            }

            public int getKnowCont() {
                return knowCont;
            }

            public void setKnowCont(int knowCont) {
                this.knowCont = knowCont;
            }

            public boolean isForeverAbsence() {
                return foreverAbsence;
            }

            public void setForeverAbsence(boolean foreverAbsence) {
                this.foreverAbsence = foreverAbsence;
            }

            public int getWordState() {
                return wordState;
            }

            public void setWordState(int wordState) {
                this.wordState = wordState;
            }

            public boolean isStubbornWord() {
                return stubbornWord;
            }

            public void setStubbornWord(boolean stubbornWord) {
                this.stubbornWord = stubbornWord;
            }

            /**
             * One example sentence (ex) paired with its translation (tran), readable through
             * getters only.
             */
            public static class CollinsBean implements Serializable{
                /**
                 * ex : Dogs run jumping above fields of ripe wheat.
                 * tran : 在……之上，在……上面
                 */
                private static final long serialVersionUID = -539915810682272636L;

                private String ex;
                private String tran;

                public String getEx() {
                    return ex;
                }

                public String getTran() {
                    return tran;
                }
            }

            /**
             * One part of speech with its list of English meanings; the list is null if the
             * payload leaves it out.
             */
            public static class EnMeaningBean implements Serializable{
                /**
                 * wordMeanings : [{"wordMeaning":"in or to a higher position or place than"}]
                 * wordType : preposition
                 */
                private static final long serialVersionUID = 4152296570013032405L;

                private List<WordMeaningsBean> wordMeanings;
                private String wordType;

                public String getWordType() {
                    return wordType;
                }

                public List<WordMeaningsBean> getWordMeanings() {
                    return wordMeanings;
                }

                public static class WordMeaningsBean implements Serializable {
                    /**
                     * wordMeaning : in or to a higher position or place than
                     */
                    private static final long serialVersionUID = -6057515872690615333L;
                    private String wordMeaning;

                    public String getWordMeaning() {
                        return wordMeaning;
                    }
                }
            }

            public String getMeaning() {
                return meaning;
            }

            public String getPh_en() {
                return ph_en;
            }

            public String getWord() {
                return word;
            }

            public int getWord_id() {
                return word_id;
            }

            public List<CollinsBean> getCollins() {
                return collins;
            }

            public List<EnMeaningBean> getEn_meaning() {
                return en_meaning;
            }

            /**
             * The collins and en_meaning lists print their elements through Object.toString,
             * because the nested classes do not override it, so the output shows class names and
             * hash codes rather than their text.
             */
            @Override
            public String toString() {
                return "WordsBean{" +
                        "meaning='" + meaning + '\'' +
                        ", ph_en='" + ph_en + '\'' +
                        ", word='" + word + '\'' +
                        ", am='" + am + '\'' +
                        ", word_id=" + word_id +
                        ", collins=" + collins +
                        ", en_meaning=" + en_meaning +
                        ", knowCont=" + knowCont +
                        ", wordState=" + wordState +
                        ", foreverAbsence=" + foreverAbsence +
                        ", stubbornWord=" + stubbornWord +
                        '}';
            }
        }
    }

}
