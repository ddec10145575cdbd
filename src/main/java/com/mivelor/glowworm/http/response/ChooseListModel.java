/*
 * Response model for the word-book picker: books grouped under a type name, inside the common
 * envelope. Every class in the tree is Serializable, so a whole parsed answer can be written with
 * Java serialization. Each group also carries a fold flag that can be toggled in place.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Word book groups: data is a list of {"typeName", "wordBooks":[{"bookId","bookName","isChecked"}]}.
 * unfold is local fold state, not sent by the server.
 */
public class ChooseListModel extends BaseRequestModel implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String typeName;
        private List<WordBooksBean> wordBooks;
        /**
         * The server does not send this value, so it starts false and only setUnfold changes it.
         */
        private boolean unfold;

        public String getTypeName() {
            return typeName;
        }

        public List<WordBooksBean> getWordBooks() {
            return wordBooks;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }

        public static class WordBooksBean implements Serializable {
            /**
             * bookId identifies a book; bookName is its display text.
             */
            private String bookId;
            private String bookName;
            /**
             * "1" for the user's chosen book.
             */
            private String isChecked;

            public String getBookId() {
                return bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getIsChecked() {
                return isChecked;
            }
        }
    }
}
