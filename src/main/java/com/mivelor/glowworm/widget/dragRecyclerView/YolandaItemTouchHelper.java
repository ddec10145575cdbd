/*
 * Support-library ItemTouchHelper that keeps the callback it was built with and returns it from
 * getCallback.
 */
package com.mivelor.glowworm.widget.dragRecyclerView;

import android.support.v7.widget.helper.ItemTouchHelper;

public class YolandaItemTouchHelper extends ItemTouchHelper {

    ItemTouchHelper.Callback mCallback;

    public YolandaItemTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }

}
