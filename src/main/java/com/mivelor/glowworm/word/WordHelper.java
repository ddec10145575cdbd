/*
 * Process-wide singleton that runs one word study session over a WordModel.DataBean. init loads
 * the bean and starts at its learn sum. nextWord walks and reorders the word list, and the counter
 * methods adjust the bean's tallies. saveData writes the bean to a per-user file on a pool thread.
 * resetData clears the session; after that only the null-checked getters may be called until init
 * runs again.
 */
package com.mivelor.glowworm.word;

import android.content.Context;

import com.mivelor.glowworm.constant.ConstantValue;
import com.mivelor.glowworm.http.response.WordModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.AppLog;
import com.mivelor.glowworm.utils.MyPoolThreadManager;
import com.mivelor.glowworm.utils.OutputUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordHelper {

    private static WordHelper instance = null;
    private WordModel.DataBean mBean;
    private static List<WordModel.DataBean.WordsBean> words;
    private static int position = -1;
    private static Context mContext;

    /**
     * Double-checked creation; the context is stored only when the instance is first made, and
     * contexts passed later are ignored.
     */
    public static WordHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (WordHelper.class) {
                if (null == instance) {
                    mContext = context;
                    instance = new WordHelper();
                }
            }
        }
        return instance;
    }

    private WordHelper() {
    }

    /**
     * Starting at learnSum resumes a saved session at the first word not yet learned.
     */
    public void init(WordModel.DataBean mBean) {
        this.mBean = mBean;
        position = mBean.getLearnSum();
        words = mBean.getWords();
    }


    /**
     * Returns the next word to show, or null once finished or before init. A WORD_KNOW word is
     * written back and the index advances; any other state moves it to the end, so the same index
     * yields the following word. E.g. [a,b,c] at 0, a not WORD_KNOW: the list becomes [b,c,a] and
     * b is returned.
     */
    public WordModel.DataBean.WordsBean nextWord(WordModel.DataBean.WordsBean data) {
        WordModel.DataBean.WordsBean bean = null;
        if (mBean != null) {
            // An empty list ends at once, since -1 >= -1. With 3 words and position 2, the call
            // marks the bean complete, sets learn sum to 3, saves and returns null.
            if (position >= words.size() - 1) {
                mBean.setComplete(true);
                mBean.setLearnSum(words.size());
                saveData();
            } else {
                // The first call, or a null argument, restarts at index 0 without saving.
                if (data == null || position == -1) {
                    position = 0;
                    bean = words.get(0);
                } else {
                    if (data.getWordState() == ConstantValue.WORD_KNOW) {
                        // Writing the word back keeps its updated state, and learn sum follows the
                        // index.
                        words.set(position, data);
                        position++;
                        mBean.setLearnSum(position);
                    } else {
                        // 移除它 把它放道最后去
                        words.remove(position);
                        words.add(words.size(), data);
                    }
                    saveData();
                    // This branch needs position < size - 1, so even after the increment the index
                    // is still in range.
                    bean = words.get(position);
                }
            }
        }
        return bean;
    }

    private void saveData() {
        // Writes on a pool thread to userId + "words.out". mBean is taken when the task is
        // queued, so a resetData before it runs does not write null over it.
        final WordModel.DataBean bean = mBean;
        MyPoolThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                OutputUtil<WordModel.DataBean> dataBeanOutputUtil = new OutputUtil<>();
                // A false result is not logged.
                boolean b = dataBeanOutputUtil.writeObjectIntoLocal(mContext, AccountPref.getUserId(mContext) + "words.out", bean);
                if (b) {
                    AppLog.e("保存成功");
                }
            }
        });
    }

    /**
     * Unlike the counter methods, which change memory only, this saves at once.
     */
    public void saveCard() {
        mBean.setCard(true);
        saveData();
    }

    /**
     * This and the other counter methods need init first; the decrements have no lower bound.
     */
    public void addKonwWord() {
        mBean.setKnowCont(mBean.getKnowCont() + 1);
    }
    
    public void addNotWord() {
        mBean.setNotKnowCont(mBean.getNotKnowCont() + 1);
    }

    public void addOneWord() {
        mBean.setOneKnowCont(mBean.getOneKnowCont() + 1);
    }
    
    public void subKonwWord() {
        mBean.setKnowCont(mBean.getKnowCont() - 1);
    }
    
    public void subNotKonwWord() {
        mBean.setNotKnowCont(mBean.getNotKnowCont() - 1);
    }
    
    public void subOneWord() {
        mBean.setOneKnowCont(mBean.getOneKnowCont() - 1);
    }
    

    public int getOneKnowCount() {
        return mBean.getOneKnowCont();
    }

    public int getNotKnowCount() {
        return mBean.getNotKnowCont();
    }

    public int getKnowCount() {
        return mBean.getKnowCont();
    }

    /**
     * Example: 20 words with 5 known, 3 known once and 2 not known leaves 10. A negative result is
     * returned as 0.
     */
    public int getKnowAppearCount() {
        int count = mBean.getWords().size() - mBean.getKnowCont() - mBean.getOneKnowCont() - mBean.getNotKnowCont();
        AppLog.e("计算剩余单词:" + count);
        return count < 0 ? 0 : count;
    }

    /**
     * Keeps instance and mContext; a save already queued still writes the bean it captured.
     */
    public void resetData() {
        mBean = null;
        words = null;
        position = -1;
    }

    public WordModel.DataBean.WordsBean getCurrentWord() {
        // Null before init and after resetData; the -1 test comes first, so words is not read
        // after a reset.
        if (position != -1 && position < words.size()) {
            return words.get(position);
        } else {
            return null;
        }
    }


    public int getLearnSum() {
        return mBean != null ? mBean.getLearnSum() : 0;
    }

    /**
     * Builds a JSON array with one object per word, holding word_id, know_count and state, all as
     * strings. Forever-absence is tested first, so a word that is also stubborn gets "1". Needs
     * init, since words is read directly.
     */
    public String getCard() {
        List<Map<String, String>> list = new ArrayList<>();
        for (WordModel.DataBean.WordsBean word : words) {
            Map<String, String> map = new HashMap<>();
            map.put("word_id", word.getWord_id() + "");
            map.put("know_count", word.getKnowCont() + "");
            if (word.isForeverAbsence()) {
                map.put("state", "1");
            } else if (word.isStubbornWord()) {
                map.put("state", "2");
            } else {
                map.put("state", "0");
            }
            list.add(map);
        }
        return new Gson().toJson(list);
    }

    /**
     * Null-safe, so it can be called before init or after resetData.
     */
    public boolean isComplete() {
        return mBean != null && mBean.isComplete();
    }
    
    public boolean isCard() {
        return mBean != null && mBean.isCard();
    }

}
