/*
 * Binds the home tab's views to the fields of a HomeFragment-type target and later releases them.
 * The constructor looks each view up by id under the inflated layout and stores it on the target.
 * unbind nulls those same fields and then forgets the target, so it may run only once per binding.
 */
package com.ixroto.qx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixroto.qx.R;
import com.ixroto.qx.widget.ScrollInterceptScrollView;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; its being null is what marks a
   * binding as already released.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    // The target is stored before the lookups, so unbind can reach it later to clear the same
    // fields.
    this.target = target;

    // Every lookup fails at once, naming the quoted field in its message, if the layout has no
    // view with that id or the view is of another class. A layout change therefore breaks binding
    // here rather than later, at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.lin_Parent, "field 'mParentView'", RelativeLayout.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banners, "field 'mMZBanner'", MZBannerView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeLayout.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rlAbout, "field 'rlAbout'", RelativeLayout.class);
    target.linMoney = Utils.findRequiredViewAsType(source, R.id.linMoney, "field 'linMoney'", LinearLayout.class);
    target.linCalculator = Utils.findRequiredViewAsType(source, R.id.linCalculator, "field 'linCalculator'", LinearLayout.class);
    target.linCard = Utils.findRequiredViewAsType(source, R.id.linCard, "field 'linCard'", LinearLayout.class);
    target.linAuthentd = Utils.findRequiredViewAsType(source, R.id.linAuthentd, "field 'linAuthentd'", LinearLayout.class);
    // The scroll view is bound as the app's ScrollInterceptScrollView, so the layout must declare
    // that class, not a plain ScrollView.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollInterceptScrollView.class);
    target.mLinMarquee = Utils.findRequiredViewAsType(source, R.id.linMarquee, "field 'mLinMarquee'", LinearLayout.class);
    target.rlStrategy = Utils.findRequiredViewAsType(source, R.id.rlStrategy, "field 'rlStrategy'", RelativeLayout.class);
    target.linOperation = Utils.findRequiredViewAsType(source, R.id.linOperation, "field 'linOperation'", LinearLayout.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.ivAbout, "field 'ivAbout'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", ImageView.class);
    target.relaVerify = Utils.findRequiredViewAsType(source, R.id.relaVerify, "field 'relaVerify'", RelativeLayout.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared, so the fragment keeps no views once its layout
    // is gone; a field added to the constructor needs its own line here.
    target.tvTitle = null;
    target.mParentView = null;
    target.mMZBanner = null;
    target.tvNew = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.marquee = null;
    target.tvAbout = null;
    target.rlAbout = null;
    target.linMoney = null;
    target.linCalculator = null;
    target.linCard = null;
    target.linAuthentd = null;
    target.mScrollview = null;
    target.mLinMarquee = null;
    target.rlStrategy = null;
    target.linOperation = null;
    target.ivAbout = null;
    target.ivNew = null;
    target.relaVerify = null;
    target.tvVerify = null;

    // Cleared last, so a throw while clearing fields would leave the binding still marked as live.
    this.target = null;
  }
}
