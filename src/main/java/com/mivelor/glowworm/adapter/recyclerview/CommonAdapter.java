/*
 * Turns the multi-type adapter into a single-layout one by registering exactly one delegate that
 * accepts every item. That delegate inflates the layout id passed in and forwards binding to the
 * subclass's convert. Because it is the only delegate, every item gets view type 0.
 */
package com.mivelor.glowworm.adapter.recyclerview;

import android.content.Context;

import com.mivelor.glowworm.adapter.recyclerview.base.ItemViewDelegate;
import com.mivelor.glowworm.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 单一布局的adapter，子类只需实现convert
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every item makes this the only delegate ever chosen; any delegate
                // added later would never match.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // The explicit CommonAdapter.this is needed because the anonymous delegate has its
                // own convert with the same signature.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
