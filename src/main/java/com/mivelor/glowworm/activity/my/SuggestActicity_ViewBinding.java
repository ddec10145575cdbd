/*
 * Binds SuggestActicity's description EditText and connects the title back view to back() and the
 * submit button to submit(). Both clicks are debounced, so a quick double tap on submit calls it
 * once. unbind() clears the field and both listeners, and throws if the bindings were already
 * cleared.
 */
package com.mivelor.glowworm.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class SuggestActicity_ViewBinding<T extends SuggestActicity> implements Unbinder {
  protected T target;

  private View view2131558544;

  private View view2131558747;

  public SuggestActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The EditText is bound before the click listeners, so it is ready for submit() to read its
    // text.
    target.etSuggestDesc = finder.findRequiredViewAsType(source, R.id.et_suggest_desc, "field 'etSuggestDesc'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The submit button must exist in the layout, or binding throws here.
    view = finder.findRequiredView(source, R.id.btn_suggest_submit, "method 'submit'");
    view2131558747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSuggestDesc = null;

    // Both listeners capture target, so both are removed before the target is forgotten.
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558747.setOnClickListener(null);
    view2131558747 = null;

    this.target = null;
  }
}
