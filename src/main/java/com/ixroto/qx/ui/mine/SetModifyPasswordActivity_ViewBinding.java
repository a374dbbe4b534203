/*
 * Binds SetModifyPasswordActivity's two password inputs etPwd1 and etPwd2, its submit button and
 * its title bar, and forwards clicks on btnSubmit and back to onViewClicked(View). Only those two
 * views get listeners; tvTitle, tvRight, right and titleBar are plain lookups. unbind nulls all
 * eight fields, removes both listeners through the stored views and then releases the target;
 * calling it again throws IllegalStateException.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class SetModifyPasswordActivity_ViewBinding<T extends SetModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View viewbtnSubmit;

  private View viewback;

  @UiThread
  public SetModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds the untyped view between findRequiredView and castView, so the same instance gets both
    // the field and the listener.
    View view;
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.etPwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewbtnSubmit = view;
    // Debounced: a repeat click before the main thread resets the flag is ignored, so one quick
    // double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Lookups run in this order, so a missing id here fails only after the listeners above are
    // already attached.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind while target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPwd1 = null;
    target.etPwd2 = null;
    target.btnSubmit = null;
    target.back = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.right = null;
    target.titleBar = null;

    // Clears the listeners so the views no longer hold the anonymous classes that captured target.
    viewbtnSubmit.setOnClickListener(null);
    viewbtnSubmit = null;
    viewback.setOnClickListener(null);
    viewback = null;

    this.target = null;
  }
}
