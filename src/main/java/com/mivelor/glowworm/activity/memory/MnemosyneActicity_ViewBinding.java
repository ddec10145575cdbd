/*
 * Binds the memory screen's views into fields of a MnemosyneActicity and routes clicks on six
 * views to its handler methods, using ButterKnife's Finder to look each view up by resource id
 * within the given source. The constructor must run after the layout exists so every required id
 * resolves; a missing id or a view of the wrong type throws at lookup, with the quoted field
 * description in the message. The six clickable views are kept in private fields so that unbind
 * can detach their listeners, and unbind clears the target's fields and may be called only once.
 */
package com.mivelor.glowworm.activity.memory;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class MnemosyneActicity_ViewBinding<T extends MnemosyneActicity> implements Unbinder {
    /**
     * The bound object; set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * This and the other private View fields exist only so unbind can remove each view's click
     * listener; they are not read anywhere else.
     */
    private View btnNextView;

    private View tvTopHintView;

    private View tvKnowView;

    private View tvIncognizantView;

    private View ivTitleBackView;

    private View ivVoiceView;

    /**
     * When a view is both a field and a click target, it is found once with findRequiredView and
     * then type-checked by castView, so one lookup serves both the field and the listener.
     */
    public MnemosyneActicity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mRvMemory = finder.findRequiredViewAsType(source, R.id.rv_memory, "field 'mRvMemory'", RecyclerView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mLlKnow = finder.findRequiredViewAsType(source, R.id.ll_know, "field 'mLlKnow'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'clickNext'");
        target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'", AppCompatButton.class);
        btnNextView = view;
        // ButterKnife's debouncing listener forwards the click to doClick and suppresses rapid
        // repeated clicks, so a quick double tap on the button calls clickNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        target.mCtlTitle = finder.findRequiredViewAsType(source, R.id.ctl_title, "field 'mCtlTitle'", CollapsingToolbarLayout.class);
        target.mTvPronounce = finder.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'mTvPronounce'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_top_hint, "field 'mTvTopHint' and method 'hint'");
        target.mTvTopHint = finder.castView(view, R.id.tv_top_hint, "field 'mTvTopHint'", TextView.class);
        tvTopHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hint();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_know, "field 'mTvKnow' and method 'know'");
        target.mTvKnow = finder.castView(view, R.id.tv_know, "field 'mTvKnow'", TextView.class);
        tvKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.know();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_incognizant, "field 'mTvIncognizant' and method 'incognizant'");
        target.mTvIncognizant = finder.castView(view, R.id.tv_incognizant, "field 'mTvIncognizant'", TextView.class);
        tvIncognizantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.incognizant();
            }
        });
        target.mTvOne = finder.findRequiredViewAsType(source, R.id.tv_mnemosyne_one, "field 'mTvOne'", TextView.class);
        target.mTvTwo = finder.findRequiredViewAsType(source, R.id.tv_mnemosyne_two, "field 'mTvTwo'", TextView.class);
        target.mTvThree = finder.findRequiredViewAsType(source, R.id.tv_mnemosyne_three, "field 'mTvThree'", TextView.class);
        target.mTvFour = finder.findRequiredViewAsType(source, R.id.tv_mnemosyne_four, "field 'mTvFour'", TextView.class);
        // The back and voice views are bound only for their clicks; the activity keeps no field
        // for them, so there is no castView step.
        view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_voice, "method 'voice'");
        ivVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voice();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so that the null check and all the clearing below act on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields drops its references to the layout; any activity code
        // that touches these fields after unbind sees null.
        target.mRvMemory = null;
        target.toolbar = null;
        target.mAppBarLayout = null;
        target.mLlKnow = null;
        target.mBtnNext = null;
        target.mCtlTitle = null;
        target.mTvPronounce = null;
        target.mTvTopHint = null;
        target.mTvKnow = null;
        target.mTvIncognizant = null;
        target.mTvOne = null;
        target.mTvTwo = null;
        target.mTvThree = null;
        target.mTvFour = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener holds the target and would keep it reachable through the view.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvTopHintView.setOnClickListener(null);
        tvTopHintView = null;
        tvKnowView.setOnClickListener(null);
        tvKnowView = null;
        tvIncognizantView.setOnClickListener(null);
        tvIncognizantView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;

        // Marks the binding as spent; any further unbind call throws IllegalStateException.
        this.target = null;
    }
}
