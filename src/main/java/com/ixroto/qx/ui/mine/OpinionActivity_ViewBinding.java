/*
 * Binds OpinionActivity's title bar, the addContent input and the tvNumber label, and forwards
 * clicks on back and btnSubmit to onViewClicked(View). btnSubmit has no field in the activity, so
 * view_btnSubmit is its only reference. All lookups are required and throw IllegalStateException
 * when an id is missing from the inflated source. unbind clears fields, then listeners, then the
 * target, and throws if repeated.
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

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  protected T target;

  /**
   * The only handle on the submit view; unbind needs it to detach the listener.
   */
  private View view_btnSubmit;

  private View view_back;

  @UiThread
  public OpinionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back is fetched untyped first so the same view instance receives both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The description names only the method, since there is no field to assign for this id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view_btnSubmit = view;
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
    // Guards against a second unbind, when the stored views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.right = null;
    target.titleBar = null;
    target.addContent = null;
    target.tvNumber = null;

    // Each listener is removed through its own stored view, so the order of these pairs does not
    // matter.
    view_btnSubmit.setOnClickListener(null);
    view_btnSubmit = null;
    view_back.setOnClickListener(null);
    view_back = null;

    // Nulling target last means a second unbind hits the check above rather than a null view.
    this.target = null;
  }
}
