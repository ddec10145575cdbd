/*
 * ItemTouchHelper callback that turns drag and swipe gestures into position-based calls on a
 * listener. Dragging starts on long press and swiping on a side swipe, each only after its setter
 * has enabled it. The allowed directions depend on the RecyclerView's layout manager. With no
 * listener, moves are refused and swipes are ignored.
 */
package com.mivelor.glowworm.widget.dragRecyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 拖拽排序和侧滑删除的回调，结果交给OnItemTouchCallbackListener
 */
public class DefaultItemTouchHelpCallback extends ItemTouchHelper.Callback {

    private OnItemTouchCallbackListener onItemTouchCallbackListener;
    /**
     * Both flags default to false, so an unconfigured callback reacts to no gesture.
     */
    private boolean isCanDrag = false;
    private boolean isCanSwipe = false;

    public DefaultItemTouchHelpCallback(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    /**
     * ItemTouchHelper reads this through isLongPressDragEnabled, so a change applies to the next
     * long press.
     */
    public void setDragEnable(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public void setSwipeEnable(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isCanDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isCanSwipe;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags = 0;
        int swipeFlags = 0;
        // GridLayoutManager is checked first because it extends LinearLayoutManager and would
        // otherwise fall into the list branch.
        if (layoutManager instanceof GridLayoutManager) {
            // 网格可向四个方向拖动，不侧滑
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else if (layoutManager instanceof LinearLayoutManager) {
            // 列表上下拖动，左右侧滑
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // With any other layout manager both flag sets stay 0, so items can be neither dragged nor
        // swiped.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        if (onItemTouchCallbackListener != null) {
            // The listener's answer tells ItemTouchHelper whether the item moved; true makes it go
            // on to call onMoved.
            return onItemTouchCallbackListener.onMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (onItemTouchCallbackListener != null) {
            // getAdapterPosition can return -1 (RecyclerView.NO_POSITION) while adapter updates
            // are pending, and that value is passed on as it is.
            onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    public interface OnItemTouchCallbackListener {
        /**
         * 侧滑删除了adapterPosition处的item
         */
        void onSwiped(int adapterPosition);

        /**
         * 把srcPosition处的item拖到targetPosition，返回true表示已换位
         */
        boolean onMove(int srcPosition, int targetPosition);
    }
}
