/*
 * Binds IgnoreActivity's views with Butter Knife. btnSubmit, back and tvCode get debounced
 * listeners that call target.onViewClicked. tvPhone and etCode are EditTexts for input, and the
 * header views are only cast. unbind() clears all eight fields, removes the three listeners and
 * drops target, after which a second call throws.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class IgnoreActivity_ViewBinding<T extends IgnoreActivity> implements Unbinder {
  protected T target;

  /**
   * The saved views are declared in a different order from the one they are bound in; unbind()
   * detaches them in this declared order.
   */
  private View viewtvCode;

  private View viewbtnSubmit;

  private View viewback;

  @UiThread
  public IgnoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Despite its tv prefix, tvPhone is cast to EditText, so the layout must use an editable view
    // for this id.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // btnSubmit is a TextView, not a Button, so the layout may use any TextView for it.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewbtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    // tvCode is clickable and is looked up after the header views; its place in the constructor
    // has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewtvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is only found and cast; it gets no listener.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.etCode = null;
    target.btnSubmit = null;
    target.tvTitle = null;
    target.back = null;
    target.right = null;
    target.tvCode = null;
    target.tvRight = null;

    // Removing the listeners drops each anonymous class, which holds the activity, from its view.
    viewtvCode.setOnClickListener(null);
    viewtvCode = null;
    viewbtnSubmit.setOnClickListener(null);
    viewbtnSubmit = null;
    viewback.setOnClickListener(null);
    viewback = null;

    // Clearing target last makes this binding unusable from here on.
    this.target = null;
  }
}
