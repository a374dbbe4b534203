/*
 * Binds the branch-choice screen's keyword field, reminder text, list and cancel text into the
 * activity, and sends cancel clicks to onViewClicked. There is no back button, so cancel is the
 * only clickable view bound here. unbind clears the fields once and throws if called again.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class ChoiceBrancheActivity_ViewBinding<T extends ChoiceBrancheActivity> implements Unbinder {
  protected T target;

  private View viewTv_cancel;

  @UiThread
  public ChoiceBrancheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'etKeyWord'", EditText.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The layout id is tv_cancel and the field tvCancel; a missing view throws with the field name
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTv_cancel = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeyWord = null;
    target.tvRemind = null;
    target.listView = null;
    target.tvCancel = null;

    // Only one listener to remove, through the handle kept for that purpose.
    viewTv_cancel.setOnClickListener(null);
    viewTv_cancel = null;

    this.target = null;
  }
}
