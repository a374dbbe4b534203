/*
 * Binds SettingActivity's version label and logout button, and routes taps on six views to one
 * onViewClicked(View) that must branch on the view's id: btnLogout, tvPwd, tvEvaluate, tvHelp,
 * tvAbout and tvTitle. Only tvVersion and btnLogout become activity fields; the other clickable
 * views exist here only as private references kept for unbind. Every listener is a
 * DebouncingOnClickListener, so a second tap on any of them before the main thread resets the
 * shared flag is ignored. unbind nulls both fields, clears all six listeners and then the target,
 * and throws if called twice.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The six stored views mirror the six listeners; each must be set in the constructor, or unbind
   * would throw NullPointerException on it.
   */
  private View viewtvPwd;

  private View viewtvEvaluate;

  private View viewtvHelp;

  private View viewtvAbout;

  private View viewbtnLogout;

  private View viewtvTitle;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    // castView throws IllegalStateException if btnLogout is found but is not a Button.
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    viewbtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is assigned for tvPwd, so the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.tvPwd, "method 'onViewClicked'");
    viewtvPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEvaluate, "method 'onViewClicked'");
    viewtvEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onViewClicked'");
    viewtvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onViewClicked'");
    viewtvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle goes to the same handler as the settings rows, so onViewClicked receives its view
    // too and must handle or ignore that id.
    view = Utils.findRequiredView(source, R.id.tvTitle, "method 'onViewClicked'");
    viewtvTitle = view;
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
    // A second unbind fails here, since the stored views below would be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;
    target.btnLogout = null;

    // Listeners are removed in field order, not binding order; each uses its own stored view, so
    // the order has no effect.
    viewtvPwd.setOnClickListener(null);
    viewtvPwd = null;
    viewtvEvaluate.setOnClickListener(null);
    viewtvEvaluate = null;
    viewtvHelp.setOnClickListener(null);
    viewtvHelp = null;
    viewtvAbout.setOnClickListener(null);
    viewtvAbout = null;
    viewbtnLogout.setOnClickListener(null);
    viewbtnLogout = null;
    viewtvTitle.setOnClickListener(null);
    viewtvTitle = null;

    // Cleared last so a repeat call fails at the check above.
    this.target = null;
  }
}
