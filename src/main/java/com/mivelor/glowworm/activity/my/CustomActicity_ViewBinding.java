/*
 * Binds a CustomActicity's rvCustom list and connects two clicks: iv_left calls back() and
 * tv_right calls onClick(). Both listeners are debounced, so quick repeat taps are dropped.
 * unbind() reverses each binding and throws if the bindings were already cleared.
 */
package com.mivelor.glowworm.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class CustomActicity_ViewBinding<T extends CustomActicity> implements Unbinder {
  protected T target;

  private View view2131558740;

  private View view2131558741;

  public CustomActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvCustom = finder.findRequiredViewAsType(source, R.id.rv_custom, "field 'rvCustom'", RecyclerView.class);
    // The left icon is the back control here, not iv_title_back as in the other screens' bindings.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'back'");
    view2131558740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The no-argument onClick() is called, so the target cannot tell which view was tapped.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131558741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCustom = null;

    // Both listeners capture target, so each is removed before its view field is nulled.
    view2131558740.setOnClickListener(null);
    view2131558740 = null;
    view2131558741.setOnClickListener(null);
    view2131558741 = null;

    this.target = null;
  }
}
