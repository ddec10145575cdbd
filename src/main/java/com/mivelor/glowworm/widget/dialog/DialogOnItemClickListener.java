/*
 * Callback that reports the clicked dialog button and its position.
 */
package com.mivelor.glowworm.widget.dialog;

import android.widget.Button;

public interface DialogOnItemClickListener {
    void onItemClick(Button button, int position);
}
