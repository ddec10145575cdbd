/*
 * Generated binding that connects MainActivity's three tab views to tabOne, tabTwo and tabThree
 * through debouncing click listeners. It keeps the views so that unbind can detach their
 * listeners.
 */
package com.mivelor.glowworm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131558599;

  private View view2131558600;

  private View view2131558601;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, and the quoted method name goes into its
    // error message.
    view = finder.findRequiredView(source, R.id.tab_one, "method 'tabOne'");
    view2131558599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabOne();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_two, "method 'tabTwo'");
    view2131558600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_three, "method 'tabThree'");
    view2131558601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabThree();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558599.setOnClickListener(null);
    view2131558599 = null;
    view2131558600.setOnClickListener(null);
    view2131558600 = null;
    view2131558601.setOnClickListener(null);
    view2131558601 = null;

    this.target = null;
  }
}
