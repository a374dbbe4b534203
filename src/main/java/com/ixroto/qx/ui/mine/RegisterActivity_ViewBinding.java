/*
 * Binds RegisterActivity's close icon, phone and password inputs, and its three tappable texts
 * tvCode, btnNext and tvIssue. Each tappable text also gets a debounced listener that calls
 * onViewClicked(View). The debounce flag is shared among ButterKnife's debouncing listeners, so a
 * tap on tvCode quickly followed by one on btnNext can drop the second. unbind releases the six
 * fields, then the three listeners, then the target.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The stored views are the only way unbind reaches the listeners, because the target's fields
   * are nulled first.
   */
  private View viewbtnNext;

  private View viewtvCode;

  private View viewtvIssue;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // Throws IllegalStateException if tvCode is missing from source; castView then checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewtvCode = view;
    // The handler gets the clicked view p0, which is how the shared onViewClicked tells tvCode
    // from btnNext and tvIssue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    viewbtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIssue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tvIssue, "field 'tvIssue'", TextView.class);
    viewtvIssue = view;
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
    // A second unbind stops here rather than calling setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvCode = null;
    target.btnNext = null;
    target.tvIssue = null;

    // btnNext is detached first although it was bound second; each listener is removed from its
    // own view, so the order has no effect.
    viewbtnNext.setOnClickListener(null);
    viewbtnNext = null;
    viewtvCode.setOnClickListener(null);
    viewtvCode = null;
    viewtvIssue.setOnClickListener(null);
    viewtvIssue = null;

    this.target = null;
  }
}
