/*
 * A selectable list row that inflates item_pattern into itself and shows a name and a description.
 * All Checkable calls are passed on to an inner RadioButton. Checking it on reports this view and
 * its stored position to the OnSelectListener before the radio button changes. So
 * setOnSelectListener must be called before any setChecked(true).
 */
package com.mivelor.glowworm.widget;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mivelor.glowworm.R;

public class ChoiceView extends FrameLayout implements Checkable {

    private TextView mTvName;
    private TextView mTvDesc;
    private ImageView mIvIco;
    private RadioButton mRadioButton;
    /**
     * Index given to setText and passed back to the listener when the row is checked.
     */
    private int position;

    OnSelectListener mOnSelectListener = null;
    public interface OnSelectListener {
        void click(View view, int position);
    }

    public ChoiceView(Context context) {
        super(context);
        inflate(context, R.layout.item_pattern, this);
        mTvName = findViewById(R.id.tv_item_pattern_name);
        mTvDesc = findViewById(R.id.tv_item_pattern_desc);
        mIvIco = findViewById(R.id.iv_item_pattern_ico);

        mRadioButton = findViewById(R.id.checkedView);
    }

    /**
     * Sets only the name and description texts; the icon view is never filled here.
     */
    public void setText(String left, String center, int position) {
        this.mTvName.setText(left);
        this.mTvDesc.setText(center);
        this.position = position;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only checking on notifies the listener; unchecking updates the radio button silently.
        if(checked){
            mOnSelectListener.click(this,position);
        }
        mRadioButton.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mRadioButton.isChecked();
    }

    @Override
    public void toggle() {
        mRadioButton.toggle();
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.mOnSelectListener = listener;
    }

}
