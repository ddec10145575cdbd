/*
 * Abstract RecyclerView adapter that sends holder creation and binding to one of seven typed
 * create/bind pairs, chosen by view type constants 0–6. getItemViewType turns the subclass's
 * getItemViewID into one of these constants without looking at the position, so every item in one
 * adapter has the same type. onCreateViewHolder picks a factory by that type, and onBindViewHolder
 * works out the type again and casts the holder to the matching generic parameter. Subclasses
 * supply getItemViewID, the create and bind methods and the item count. The DetalisCallBack is
 * only stored here.
 */
package com.mivelor.glowworm.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView适配器
 */

public abstract class MoreHeaderRecyclerAdapter<PicHolder extends RecyclerView.ViewHolder, ChineseExplainHolder extends RecyclerView.ViewHolder, EnglishExplainHolder extends RecyclerView.ViewHolder, ChineseExampleHolder extends RecyclerView.ViewHolder, EnglishExampleHolder extends RecyclerView.ViewHolder, AnalyzeHolder extends RecyclerView.ViewHolder, NoteHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each constant equals the getItemViewID value that selects it, and it is also the
     * RecyclerView view type.
     */
    public static final int TYPE_PIC = 0;

    public static final int TYPE_CHINESE_EXPLAIN = 1;

    public static final int TYPE_ENGLISH_EXPLAIN = 2;

    public static final int TYPE_CHINESE_EXAMPLE = 3;

    public static final int TYPE_ENGLISH_EXAMPLE = 4;

    public static final int TYPE_ANALYZE = 5;

    public static final int TYPE_NOTE = 6;

    /**
     * Receives a position and one of the TYPE_ constants.
     */
    public interface DetalisCallBack {
        void getDetalisData(int position , int type);
    }


    public DetalisCallBack getDetalisCallBack() {
        return detalisCallBack;
    }

    public void setDetalisCallBack(DetalisCallBack detalisCallBack) {
        this.detalisCallBack = detalisCallBack;
    }

    /**
     * Public as well as reachable through its accessors; null until set.
     */
    public DetalisCallBack detalisCallBack;



    /**
     * Any viewType outside 0–6 gets a pic holder; the getItemViewType shown here only returns 0–6.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PIC:
                holder = onCreatePicViewHolder(parent, viewType);
                break;
            case TYPE_CHINESE_EXPLAIN:
                holder = onCreateChineseExplainViewHolder(parent, viewType);
                break;
            case TYPE_ENGLISH_EXPLAIN:
                holder = onCreateEnglishExplainViewHolder(parent, viewType);
                break;
            case TYPE_CHINESE_EXAMPLE:
                holder = onCreateChineseExampleViewHolder(parent, viewType);
                break;
            case TYPE_ENGLISH_EXAMPLE:
                holder = onCreateEnglishExampleViewHolder(parent, viewType);
                break;
            case TYPE_ANALYZE:
                holder = onCreateAnalyzeViewHolder(parent, viewType);
                break;
            case TYPE_NOTE:
                holder = onCreateNoteViewHolder(parent, viewType);
                break;

            default:
                holder = onCreatePicViewHolder(parent, viewType);
                break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is read again from the position, so the holder must have been created for that
        // same type, or the cast throws ClassCastException.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_PIC:
                onBindPicViewHolder((PicHolder) holder, position);
                break;
            case TYPE_CHINESE_EXPLAIN:
                onBindChineseExplainViewHolder((ChineseExplainHolder) holder, position);
                break;
            case TYPE_ENGLISH_EXPLAIN:
                onBindEnglishExplainViewHolder((EnglishExplainHolder) holder, position);
                break;
            case TYPE_CHINESE_EXAMPLE:
                onBindChineseExampleViewHolder((ChineseExampleHolder) holder, position);
                break;
            case TYPE_ENGLISH_EXAMPLE:
                onBindEnglishExampleViewHolder((EnglishExampleHolder) holder, position);
                break;
            case TYPE_ANALYZE:
                onBindAnalyzeViewHolder((AnalyzeHolder) holder, position);
                break;
            case TYPE_NOTE:
                onBindNoteViewHolder((NoteHolder) holder, position);
                break;


            // Unknown types leave the holder unbound.
            default:
                break;
        }
    }

    /**
     * getItemViewID 4 gives TYPE_ENGLISH_EXAMPLE at every position; IDs outside 1–6, including 0,
     * fall back to TYPE_PIC.
     */
    @Override
    public int getItemViewType(int position) {
        int ViewID = getItemViewID();
        int itemViewType = TYPE_PIC;
        switch (ViewID) {
            case 1:
                itemViewType = TYPE_CHINESE_EXPLAIN;
                break;
            case 2:
                itemViewType = TYPE_ENGLISH_EXPLAIN;
                break;
            case 3:
                itemViewType = TYPE_CHINESE_EXAMPLE;
                break;
            case 4:
                itemViewType = TYPE_ENGLISH_EXAMPLE;
                break;
            case 5:
                itemViewType = TYPE_ANALYZE;
                break;
            case 6:
                itemViewType = TYPE_NOTE;
                break;

            default:
                break;
        }
        return itemViewType;
    }

    /**
     * 获取ItemView对应的ID
     *
     * @return ItemView对应的ID
     */
    public abstract int getItemViewID();

    /**
     * ItemView的ViewHolder
     *
     * @param parent
     * @param viewType
     */
    public abstract PicHolder onCreatePicViewHolder(ViewGroup parent, int viewType);

    /**
     * Each factory must return its own holder type, because onBindViewHolder casts to that generic
     * parameter.
     */
    public abstract ChineseExplainHolder onCreateChineseExplainViewHolder(ViewGroup parent, int viewType);

    public abstract EnglishExplainHolder onCreateEnglishExplainViewHolder(ViewGroup parent, int viewType);

    public abstract ChineseExampleHolder onCreateChineseExampleViewHolder(ViewGroup parent, int viewType);

    public abstract EnglishExampleHolder onCreateEnglishExampleViewHolder(ViewGroup parent, int viewType);

    public abstract AnalyzeHolder onCreateAnalyzeViewHolder(ViewGroup parent, int viewType);

    public abstract NoteHolder onCreateNoteViewHolder(ViewGroup parent, int viewType);


    /**
     * ItemView的绑定
     *
     * @param holder
     * @param position
     */
    public abstract void onBindPicViewHolder(PicHolder holder, int position);

    /**
     * Each binder receives only holders created by the factory for the same type.
     */
    public abstract void onBindChineseExplainViewHolder(ChineseExplainHolder holder, int position);

    public abstract void onBindEnglishExplainViewHolder(EnglishExplainHolder holder, int position);

    public abstract void onBindChineseExampleViewHolder(ChineseExampleHolder holder, int position);

    public abstract void onBindEnglishExampleViewHolder(EnglishExampleHolder holder, int position);

    public abstract void onBindAnalyzeViewHolder(AnalyzeHolder holder, int position);

    public abstract void onBindNoteViewHolder(NoteHolder holder, int position);


}
