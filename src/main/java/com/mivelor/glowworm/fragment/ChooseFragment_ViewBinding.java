/*
 * Fills ChooseFragment's two bound view fields by id when constructed and sets them back to null
 * in unbind. Each lookup is required and typed, so a missing or mistyped view fails at bind time.
 * unbind works once; a second call throws, because target has been cleared.
 */
package com.mivelor.glowworm.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;
import com.mivelor.glowworm.widget.SpringScrollView;

public class ChooseFragment_ViewBinding<T extends ChooseFragment> implements Unbinder {
  protected T target;

  public ChooseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLlChoose = finder.findRequiredViewAsType(source, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
    target.mSsvChoose = finder.findRequiredViewAsType(source, R.id.ssv_choose, "field 'mSsvChoose'", SpringScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlChoose = null;
    target.mSsvChoose = null;

    this.target = null;
  }
}
