/*
 * ScrollView that shifts its first child with translationY when the user drags past the top or
 * bottom edge, then animates it back on release. Its state is the last touch Y and whether an edge
 * drag is active. Both are reset on every down event, in the intercept pass too, so the first move
 * measures from the real start point.
 */
package com.mivelor.glowworm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可回弹的ScrollView：滚到顶或底后继续拖动，内容跟随手指移动一半距离，松手后弹回原位
 */
public class SpringScrollView extends ScrollView {
    private static final float DAMPING = 0.5f;
    private static final int BACK_DURATION = 300;

    private float mLastY;
    private boolean mDragging;

    public SpringScrollView(Context context) {
        super(context);
    }

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拖动常从子View上开始，ScrollView拦截后收不到DOWN，这里先记下起点
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mDragging = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a child there is nothing to shift, so plain ScrollView behavior applies.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // The offset grows by half the finger movement: a 40 px drag down at the top moves
                // the child 20 px.
                float offset = child.getTranslationY() + dy * DAMPING;
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // 已到边界且继续向外拖，或正处于回弹偏移中：移动内容而不滚动
                if ((atTop && offset > 0) || (atBottom && offset < 0)) {
                    // Stops a running spring-back so the finger takes over from the current
                    // position.
                    child.animate().cancel();
                    child.setTranslationY(offset);
                    mDragging = true;
                    // Consuming the move keeps the ScrollView from scrolling while the content is
                    // shifted.
                    return true;
                } else if (mDragging) {
                    // Dragging back past the rest position snaps the child to 0, so normal
                    // scrolling continues from an unshifted view.
                    child.setTranslationY(0);
                    mDragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child.getTranslationY() != 0) {
                    // Springs back over 300 ms from wherever the child was left.
                    child.animate().translationY(0).setDuration(BACK_DURATION).start();
                }
                mDragging = false;
                break;
            default:
                break;
        }
        // Down, up and ordinary moves still reach ScrollView, so it scrolls and flings as usual.
        return super.onTouchEvent(ev);
    }
}
