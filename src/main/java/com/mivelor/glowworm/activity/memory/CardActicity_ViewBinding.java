/*
 * Wires CardActicity's card and back methods to button2 and iv_title_back, each through a
 * DebouncingOnClickListener, and keeps both views so unbind can remove the listeners. No fields
 * are assigned, so unbind only clears the listeners and the target, and it throws if called a
 * second time.
 */
package com.mivelor.glowworm.activity.memory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class CardActicity_ViewBinding<T extends CardActicity> implements Unbinder {
  protected T target;

  private View view2131558555;

  private View view2131558544;

  public CardActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if button2 is not in the layout.
    view = finder.findRequiredView(source, R.id.button2, "method 'card'");
    view2131558555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131558544 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131558555.setOnClickListener(null);
    view2131558555 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;

    this.target = null;
  }
}
