/*
 * Builds an item touch helper from a DefaultItemTouchHelpCallback made from the given listener. It
 * offers drag and swipe switches, and both forward to that same callback object.
 */
package com.mivelor.glowworm.widget.dragRecyclerView;

public class DefaultItemTouchHelper extends YolandaItemTouchHelper {
    private DefaultItemTouchHelpCallback itemTouchHelpCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        // The cast holds because this constructor itself passed a DefaultItemTouchHelpCallback to
        // super, and getCallback returns it.
        itemTouchHelpCallback = (DefaultItemTouchHelpCallback) getCallback();
    }

    public void setDragEnable(boolean dragEnable) {
        itemTouchHelpCallback.setDragEnable(dragEnable);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        itemTouchHelpCallback.setSwipeEnable(swipeEnable);
    }
}
