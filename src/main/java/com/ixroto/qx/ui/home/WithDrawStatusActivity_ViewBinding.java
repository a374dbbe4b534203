/*
 * Binds WithDrawStatusActivity's views with Butter Knife. Only back and btnNext are clickable;
 * both get debounced listeners that call target.onViewClicked, which must branch on the view's id.
 * The other nine fields are text and header views the activity fills, such as status, order id,
 * bank and amounts. unbind() nulls all eleven fields, removes both listeners and clears target, so
 * it may run only once.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class WithDrawStatusActivity_ViewBinding<T extends WithDrawStatusActivity> implements Unbinder {
  protected T target;

  private View viewback;

  private View viewbtnNext;

  @UiThread
  public WithDrawStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain both back and
    // btnNext.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine views have no listener; they are only found and cast so the activity can set
    // their content.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvDrawMoney = Utils.findRequiredViewAsType(source, R.id.tvDrawMoney, "field 'tvDrawMoney'", TextView.class);
    target.tvBankTo = Utils.findRequiredViewAsType(source, R.id.tvBankTo, "field 'tvBankTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewbtnNext = view;
    // btnNext shares the debounce with back, so rapid taps on either produce one onViewClicked
    // call until it has been handled.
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
    // A null target means unbind() already ran, and a second call fails loudly here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.right = null;
    target.tvStatus = null;
    target.tvOrderId = null;
    target.tvBank = null;
    target.tvMoney = null;
    target.tvDrawMoney = null;
    target.tvBankTo = null;
    target.btnNext = null;

    // Listeners are removed after the fields are cleared, through the copies kept in viewback and
    // viewbtnNext.
    viewback.setOnClickListener(null);
    viewback = null;
    viewbtnNext.setOnClickListener(null);
    viewbtnNext = null;

    this.target = null;
  }
}
