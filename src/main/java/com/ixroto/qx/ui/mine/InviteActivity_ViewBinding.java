/*
 * Looks up the eleven views InviteActivity uses, stores them in its fields, and clears them again
 * on unbind. The constructor must run after the activity's layout is inflated under source. Every
 * lookup is required: ButterKnife's Utils throws IllegalStateException naming the field when an id
 * is missing or the view has another type. No listeners are attached, so unbind only nulls fields.
 * The binding keeps target until unbind, and a second unbind fails.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixroto.qx.R;
import com.scrollablelayout.ScrollableLayout;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  @UiThread
  public InviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used only in the error message when the view is missing or
    // mistyped, so it should name the field being assigned.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.mRewardGold = Utils.findRequiredViewAsType(source, R.id.btn_rewardGold, "field 'mRewardGold'", ImageView.class);
    target.myPublicity = Utils.findRequiredViewAsType(source, R.id.my_publicity, "field 'myPublicity'", ImageView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRepay = Utils.findRequiredViewAsType(source, R.id.tvRepay, "field 'tvRepay'", TextView.class);
    target.tvRepayd = Utils.findRequiredViewAsType(source, R.id.tvRepayd, "field 'tvRepayd'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The layout id is scrollview while the field is mScrollView; the id, not the field name,
    // decides which view is found.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollableLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first so that a repeated unbind fails loudly instead of writing into a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mRewardGold = null;
    target.myPublicity = null;
    target.tvPerson = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvRepay = null;
    target.tvRepayd = null;
    target.tabLayout = null;
    target.mScrollView = null;
    target.viewpager = null;

    // Cleared last; the check above relies on it to detect a second call.
    this.target = null;
  }
}
