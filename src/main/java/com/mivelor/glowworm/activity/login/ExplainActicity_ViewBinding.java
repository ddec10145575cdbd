/*
 * Binds only the title back button to ExplainActicity.back through a debouncing click listener,
 * and injects no fields. unbind detaches that listener and throws if the binding was already
 * cleared.
 */
package com.mivelor.glowworm.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class ExplainActicity_ViewBinding<T extends ExplainActicity> implements Unbinder {
  protected T target;

  private View backView;

  public ExplainActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching the
    // released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((ExplainActicity_ViewBinding) this).target = null;

    backView.setOnClickListener(null);
    backView = null;

  }
}
