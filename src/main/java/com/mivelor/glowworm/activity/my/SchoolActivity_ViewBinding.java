/*
 * Binds SchoolActivity's title TextView and its list RecyclerView, and sends title back taps to
 * back(). unbind() clears both fields, removes the listener and forgets the target. A second
 * unbind() throws because target is already null.
 */
package com.mivelor.glowworm.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mivelor.glowworm.R;

public class SchoolActivity_ViewBinding<T extends SchoolActivity> implements Unbinder {
  protected T target;

  private View view2131558544;

  public SchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The list field is named mRvCity and bound to R.id.rv_city, the same id and name that
    // CityActivity's binding uses.
    target.mRvCity = finder.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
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

    target.mTvTitle = null;
    target.mRvCity = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    view2131558544.setOnClickListener(null);
    view2131558544 = null;

    this.target = null;
  }
}
