/*
 * Connects HomeFragment's annotated view fields and click handlers to a view hierarchy, and later
 * releases them. The constructor looks up each field's view by id and type through the Finder. It
 * then attaches click listeners to three views that call start, day and word, keeping those views
 * in fields. unbind is meant to run once after binding: it nulls every bound field on the
 * fragment, detaches the three listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.mivelor.glowworm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Kept so unbind can clear the same fragment's fields; it becomes null after unbinding, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These three fields hold the views wired to start(), day() and word(), in that order, only so
   * unbind can remove their listeners.
   */
  private View view2131558714;

  private View view2131558716;

  private View view2131558706;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when no view has that id or the view has another type, and the
    // quoted text names the field in that failure.
    target.ivHomePic = finder.findRequiredViewAsType(source, R.id.iv_home_pic, "field 'ivHomePic'", ImageView.class);
    target.tvHomeName = finder.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvHomeAge = finder.findRequiredViewAsType(source, R.id.tv_home_age, "field 'tvHomeAge'", TextView.class);
    target.tvHomeCount = finder.findRequiredViewAsType(source, R.id.tv_home_count, "field 'tvHomeCount'", TextView.class);
    target.tvHomeDef = finder.findRequiredViewAsType(source, R.id.tv_home_def, "field 'tvHomeDef'", TextView.class);
    target.tvHomeDay = finder.findRequiredViewAsType(source, R.id.tv_home_day, "field 'tvHomeDay'", TextView.class);
    target.tvHomeStatistics = finder.findRequiredViewAsType(source, R.id.tv_home_statistics, "field 'tvHomeStatistics'", TextView.class);
    target.llHomeWord = finder.findRequiredViewAsType(source, R.id.ll_home_word, "field 'llHomeWord'", LinearLayout.class);
    target.pbHome = finder.findRequiredViewAsType(source, R.id.pb_home, "field 'pbHome'", ProgressBar.class);
    target.tvHomeAllCount = finder.findRequiredViewAsType(source, R.id.tv_home_all_count, "field 'tvHomeAllCount'", TextView.class);
    target.tvHomeNewCount = finder.findRequiredViewAsType(source, R.id.tv_home_new_count, "field 'tvHomeNewCount'", TextView.class);
    target.tvHomeLearnCount = finder.findRequiredViewAsType(source, R.id.tv_home_learn_count, "field 'tvHomeLearnCount'", TextView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.home_progress, "field 'mProgress'", ProgressBar.class);
    target.mRlHomeDef = finder.findRequiredViewAsType(source, R.id.rl_home_def, "field 'mRlHomeDef'", RelativeLayout.class);
    target.mTvDayEn = finder.findRequiredViewAsType(source, R.id.tv_day_en, "field 'mTvDayEn'", TextView.class);
    target.mTvDayCh = finder.findRequiredViewAsType(source, R.id.tv_day_ch, "field 'mTvDayCh'", TextView.class);
    target.mTvDayName = finder.findRequiredViewAsType(source, R.id.tv_day_name, "field 'mTvDayName'", TextView.class);
    target.mIvStart = finder.findRequiredViewAsType(source, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_home_start, "method 'start'");
    view2131558714 = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself, so a
    // rapid double tap calls start() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = finder.findRequiredView(source, R.id.cv_home_day, "method 'day'");
    view2131558716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.day();
      }
    });
    view = finder.findRequiredView(source, R.id.cv_home_word, "method 'word'");
    view2131558706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.word();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so this check turns a second unbind into an
    // exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHomePic = null;
    target.tvHomeName = null;
    target.tvHomeAge = null;
    target.tvHomeCount = null;
    target.tvHomeDef = null;
    target.tvHomeDay = null;
    target.tvHomeStatistics = null;
    target.llHomeWord = null;
    target.pbHome = null;
    target.tvHomeAllCount = null;
    target.tvHomeNewCount = null;
    target.tvHomeLearnCount = null;
    target.mProgress = null;
    target.mRlHomeDef = null;
    target.mTvDayEn = null;
    target.mTvDayCh = null;
    target.mTvDayName = null;
    target.mIvStart = null;

    // Each listener is removed as well as its view reference dropped, so the views can no longer
    // call back into the fragment after unbinding.
    view2131558714.setOnClickListener(null);
    view2131558714 = null;
    view2131558716.setOnClickListener(null);
    view2131558716 = null;
    view2131558706.setOnClickListener(null);
    view2131558706 = null;

    this.target = null;
  }
}
