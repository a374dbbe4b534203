/*
 * Binds SetPasswordActivity's close icon, two password inputs and submit button, and hooks
 * btnSubmit to onViewClicked with no arguments, so the handler serves submit alone and never
 * learns which view was clicked. unbind nulls the four fields, removes the single listener and
 * releases the target.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  private View viewbtnSubmit;

  @UiThread
  public SetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.etLogin1 = Utils.findRequiredViewAsType(source, R.id.etLogin1, "field 'etLogin1'", EditText.class);
    target.etLogin2 = Utils.findRequiredViewAsType(source, R.id.etLogin2, "field 'etLogin2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewbtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, before viewbtnSubmit, already null by then, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.etLogin1 = null;
    target.etLogin2 = null;
    target.btnSubmit = null;

    // Removing the listener here ends the view's hold on the captured target.
    viewbtnSubmit.setOnClickListener(null);
    viewbtnSubmit = null;

    this.target = null;
  }
}
