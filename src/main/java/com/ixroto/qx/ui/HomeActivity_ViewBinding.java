/*
 * Fills HomeActivity's bound view fields from a source view and clears them again. The constructor
 * looks up each field by resource id through Utils.findRequiredViewAsType, passing the expected
 * class and a field description used when the lookup fails. unbind sets every field back to null
 * and then drops its own target reference.
 */
package com.ixroto.qx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, after which it is null.
   */
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // All thirteen lookups are required, so the layout must contain each id with a view of a
    // compatible type.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.ivMenuHome = Utils.findRequiredViewAsType(source, R.id.iv_menu_home, "field 'ivMenuHome'", ImageView.class);
    target.tvMenuHome = Utils.findRequiredViewAsType(source, R.id.tv_menu_home, "field 'tvMenuHome'", TextView.class);
    target.llMenuHome = Utils.findRequiredViewAsType(source, R.id.ll_menu_home, "field 'llMenuHome'", LinearLayout.class);
    target.ivMenuMe = Utils.findRequiredViewAsType(source, R.id.iv_menu_me, "field 'ivMenuMe'", ImageView.class);
    target.tvMenuMe = Utils.findRequiredViewAsType(source, R.id.tv_menu_me, "field 'tvMenuMe'", TextView.class);
    target.llMenuMe = Utils.findRequiredViewAsType(source, R.id.ll_menu_me, "field 'llMenuMe'", LinearLayout.class);
    target.ivMenuTalk = Utils.findRequiredViewAsType(source, R.id.iv_menu_talk, "field 'ivMenuTalk'", ImageView.class);
    target.tvMenuTalk = Utils.findRequiredViewAsType(source, R.id.tv_menu_talk, "field 'tvMenuTalk'", TextView.class);
    target.llMenuFriend = Utils.findRequiredViewAsType(source, R.id.ll_menu_friend, "field 'llMenuFriend'", LinearLayout.class);
    target.ivMenuFriend = Utils.findRequiredViewAsType(source, R.id.iv_menu_friend, "field 'ivMenuFriend'", ImageView.class);
    target.tvMenuFriend = Utils.findRequiredViewAsType(source, R.id.tv_menu_friend, "field 'tvMenuFriend'", TextView.class);
    target.llMenuK = Utils.findRequiredViewAsType(source, R.id.ll_menu_k, "field 'llMenuK'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;
    target.ivMenuHome = null;
    target.tvMenuHome = null;
    target.llMenuHome = null;
    target.ivMenuMe = null;
    target.tvMenuMe = null;
    target.llMenuMe = null;
    target.ivMenuTalk = null;
    target.tvMenuTalk = null;
    target.llMenuFriend = null;
    target.ivMenuFriend = null;
    target.tvMenuFriend = null;
    target.llMenuK = null;

    // Clearing target after the fields makes any later unbind fail and releases the activity.
    this.target = null;
  }
}
