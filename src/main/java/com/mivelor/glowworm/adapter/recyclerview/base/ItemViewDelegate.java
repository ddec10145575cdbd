/*
 * Contract for one row type in a multi-type list: it supplies a layout, claims items and fills a
 * holder.
 */
package com.mivelor.glowworm.adapter.recyclerview.base;

/**
 * 多种View的adapter
 * <p>实现方法
 */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
