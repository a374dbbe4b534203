/*
 * Binds the four profile TextViews of PersonInfoActivity. tvId and tvNick are display-only, while
 * taps on tvSex and tvPhone go through debounced listeners to onViewClicked(View). The two
 * clickable views are stored separately so unbind can detach their listeners after nulling the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  private View viewtvSex;

  private View viewtvPhone;

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so each one is saved into its own field before the next
    // lookup overwrites it.
    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    viewtvSex = view;
    // Captures target, so the view keeps the activity reachable until unbind removes this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    viewtvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a repeated unbind before the stored views, already null by then, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId = null;
    target.tvNick = null;
    target.tvSex = null;
    target.tvPhone = null;

    // Listeners go after the fields are nulled but before the stored views are dropped, since
    // these fields are the only path to them.
    viewtvSex.setOnClickListener(null);
    viewtvSex = null;
    viewtvPhone.setOnClickListener(null);
    viewtvPhone = null;

    this.target = null;
  }
}
