/*
 * Wires ModifyPasswordActivity's title bar and password form to its fields, and sends taps on back
 * and btnSubmit to onViewClicked(View), which must branch on the view's id. right, tvTitle,
 * tvRight, titleBar and tvPwd are only looked up, with no listener. unbind nulls the seven fields,
 * detaches both listeners and forgets the target, in that order, and may be called only once.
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

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still reach the back view after target.back has been nulled.
   */
  private View viewback;

  private View viewbtnSubmit;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Fails with IllegalStateException if the view with id back is not an ImageButton in the
    // layout.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewback = view;
    // Debounced like every listener here: a click that follows another before the main thread
    // resets the shared debounce flag is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // tvPwd is bound as an EditText, so the layout must declare that id with an editable view or
    // the cast fails.
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewbtnSubmit = view;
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
    // A repeated unbind throws here, before any stored view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.right = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.tvPwd = null;
    target.btnSubmit = null;

    // Removing the listener breaks the link from the view to the anonymous class that captured
    // target.
    viewback.setOnClickListener(null);
    viewback = null;
    viewbtnSubmit.setOnClickListener(null);
    viewbtnSubmit = null;

    this.target = null;
  }
}
