/*
 * Binds TradeRecordActivity's views with Butter Knife. The constructor looks up each view in
 * source by id, casts it to the type of the matching target field and stores it there. It gives
 * back and tvScreen debounced click listeners that both call target.onViewClicked, so that method
 * has to tell the two apart by the view it receives. unbind() reverses this: it clears every
 * field, detaches both listeners and drops target, so a second call throws.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.ixroto.qx.R;

public class TradeRecordActivity_ViewBinding<T extends TradeRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the listener from this exact view after the target field has been
   * cleared.
   */
  private View viewback;

  private View viewtvScreen;

  @UiThread
  public TradeRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description text only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewback = view;
    // Butter Knife's debouncing listener drops a click that arrives while another debounced click
    // is still pending on the main thread, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tvNone, "field 'tvNone'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", StickyListHeadersListView.class);
    // The field is refreshLayout, but the layout id it is found by is sm_refresh.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvScreen, "field 'tvScreen' and method 'onViewClicked'");
    // tvScreen is a CheckBox, so a tap toggles its checked state before the listener runs, and
    // onViewClicked sees the new state.
    target.tvScreen = Utils.castView(view, R.id.tvScreen, "field 'tvScreen'", CheckBox.class);
    viewtvScreen = view;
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
    // Only the first unbind() finds a target; after that target is null and any further call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.tvNone = null;
    target.frame = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tvScreen = null;

    // Removing the listener drops the anonymous class, which holds the target activity, from a
    // view that may outlive this binding.
    viewback.setOnClickListener(null);
    viewback = null;
    viewtvScreen.setOnClickListener(null);
    viewtvScreen = null;

    this.target = null;
  }
}
