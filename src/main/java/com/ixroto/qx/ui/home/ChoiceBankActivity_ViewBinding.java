/*
 * Binds the bank-choice screen's back button, title, right-side views, a RecyclerView and an
 * empty-state text, and sends clicks on back and on the title to the activity's onViewClicked.
 * Lookups throw on a missing id or wrong class, and unbind clears the fields, detaches both
 * listeners and may run only once.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class ChoiceBankActivity_ViewBinding<T extends ChoiceBankActivity> implements Unbinder {
  protected T target;

  private View viewBack;
  private View viewTvTitle;

  @UiThread
  public ChoiceBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is clickable on this screen while the right image button is not;
    // onViewClicked has to tell back and title apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    // The activity field is mRecyclerview while the layout id is recyclerview; the error message
    // would report the field name.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tvNone, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.right = null;
    target.mRecyclerview = null;
    target.tvNone = null;

    // Listeners are removed through the private handles because the matching activity fields were
    // nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;

    this.target = null;
  }
}
