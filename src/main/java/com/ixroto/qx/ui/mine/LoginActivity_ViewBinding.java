/*
 * Binds LoginActivity's phone and password inputs, its buttons and its icons, and routes clicks on
 * three views to the single onViewClicked(View) handler, which tells them apart by the view it
 * receives. Each listener extends ButterKnife's DebouncingOnClickListener, which drops a click
 * that follows another before the main thread resets its flag, so a fast double tap on login does
 * not fire twice. The three clickable views are kept in private fields because unbind must detach
 * their listeners.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The only place tvRegister is kept, since the activity has no field for it; without it unbind
   * could not remove its listener.
   */
  private View viewtvRegister;

  private View viewbtnLogin;

  private View viewtvIgnore;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener. The cast fails with IllegalStateException if
    // btnLogin is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    viewbtnLogin = view;
    // The anonymous listener captures the final target parameter, not this.target. It keeps
    // pointing at the activity after unbind clears the field, until the listener itself is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIgnore, "field 'tvIgnore' and method 'onViewClicked'");
    target.tvIgnore = Utils.castView(view, R.id.tvIgnore, "field 'tvIgnore'", TextView.class);
    viewtvIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_Del, "field 'imgDel'", ImageView.class);
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    viewtvRegister = view;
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
    // A second unbind is refused because the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvIgnore = null;
    target.ivClose = null;
    target.imgDel = null;
    target.togglePwd = null;

    // Listeners are cleared before the references are dropped, because the anonymous classes hold
    // the activity and would keep it reachable from the view tree.
    viewtvRegister.setOnClickListener(null);
    viewtvRegister = null;
    viewbtnLogin.setOnClickListener(null);
    viewbtnLogin = null;
    viewtvIgnore.setOnClickListener(null);
    viewtvIgnore = null;

    this.target = null;
  }
}
