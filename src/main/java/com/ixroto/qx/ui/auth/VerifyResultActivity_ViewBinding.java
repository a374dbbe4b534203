/*
 * Binds a VerifyResultActivity-type target's result screen views and its two click handlers. The
 * back button and the next button both call the target's onViewClicked with the clicked view, so
 * that method must tell them apart by id. unbind clears the fields, removes both listeners and may
 * run only once.
 */
package com.ixroto.qx.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;
import com.ixroto.qx.widget.RotaterView;

public class VerifyResultActivity_ViewBinding<T extends VerifyResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's listener after the target's field is cleared.
   */
  private View viewBack;

  /**
   * Holds the next button for the same reason, so its listener can be removed in unbind.
   */
  private View viewResultNext;

  @UiThread
  public VerifyResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because the same view both gets cast into the field and
    // receives a listener; it throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    // The debouncing listener drops a further click that arrives before an earlier one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rotating result indicator must be the app's RotaterView in the layout, or binding
    // throws.
    target.resultRotater = Utils.findRequiredViewAsType(source, R.id.result_rotater, "field 'resultRotater'", RotaterView.class);
    target.resultStatus = Utils.findRequiredViewAsType(source, R.id.result_status, "field 'resultStatus'", ImageView.class);
    target.resultTextResult = Utils.findRequiredViewAsType(source, R.id.result_text_result, "field 'resultTextResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_next, "field 'resultNext' and method 'onViewClicked'");
    target.resultNext = Utils.castView(view, R.id.result_next, "field 'resultNext'", Button.class);
    viewResultNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivBest = Utils.findRequiredViewAsType(source, R.id.iv_best, "field 'ivBest'", ImageView.class);
    target.ivEnv = Utils.findRequiredViewAsType(source, R.id.iv_env, "field 'ivEnv'", ImageView.class);
    target.llResultImage = Utils.findRequiredViewAsType(source, R.id.ll_result_image, "field 'llResultImage'", LinearLayout.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rlResult, "field 'rlResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null after a first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.resultRotater = null;
    target.resultStatus = null;
    target.resultTextResult = null;
    target.resultNext = null;
    target.right = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBest = null;
    target.ivEnv = null;
    target.llResultImage = null;
    target.rlResult = null;

    // Removing the listeners drops the click handlers, which hold the target, from views that can
    // outlive this binding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewResultNext.setOnClickListener(null);
    viewResultNext = null;

    // Forgotten last, so the checks on a later unbind see the binding as released.
    this.target = null;
  }
}
