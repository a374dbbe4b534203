/*
 * Binds the trade-detail screen's title bar, image, bank, status, amounts, parties, time, order id
 * and failure-reason views into the activity, and routes clicks on back and on tvDoubt to
 * onViewClicked. The tvDoubt view is looked up only for its listener and is stored in no activity
 * field. Lookups throw on a missing id or wrong class; unbind clears the sixteen fields and two
 * listeners, once only.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class TradeDetailActivity_ViewBinding<T extends TradeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Needed by unbind to detach listeners; for tvDoubt this handle is the only reference this class
   * holds.
   */
  private View viewback;

  private View viewtvDoubt;

  @UiThread
  public TradeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.imgDetail, "field 'imgDetail'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvMoneyTo = Utils.findRequiredViewAsType(source, R.id.tvMoneyTo, "field 'tvMoneyTo'", TextView.class);
    target.tvMoneyFrom = Utils.findRequiredViewAsType(source, R.id.tvMoneyFrom, "field 'tvMoneyFrom'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    // The layout id lin_failReason maps to the field linFailReason; the description carries the
    // field name for the error message.
    target.linFailReason = Utils.findRequiredViewAsType(source, R.id.lin_failReason, "field 'linFailReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    // The description names only the method, since no field receives this view; no cast follows,
    // so any View class is accepted.
    view = Utils.findRequiredView(source, R.id.tvDoubt, "method 'onViewClicked'");
    viewtvDoubt = view;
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
    // Guards against a repeated unbind; target is null only after the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.right = null;
    target.tvRight = null;
    target.titleBar = null;
    target.imgDetail = null;
    target.tvBank = null;
    target.tvStatus = null;
    target.tvMoneyTo = null;
    target.tvMoneyFrom = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvTime = null;
    target.tvOrderId = null;
    target.linFailReason = null;
    target.tvReason = null;

    viewback.setOnClickListener(null);
    viewback = null;
    // Removing this listener matters here: otherwise the view keeps a listener that reaches the
    // activity after unbind.
    viewtvDoubt.setOnClickListener(null);
    viewtvDoubt = null;

    this.target = null;
  }
}
