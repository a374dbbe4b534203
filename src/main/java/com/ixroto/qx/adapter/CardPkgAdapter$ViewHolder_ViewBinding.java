/*
 * Binds the row views of a card list item into a CardPkgAdapter.ViewHolder and later releases
 * them. The constructor looks up each view once in the inflated row and stores it in the holder's
 * fields. unbind clears those same fields and the target, so it can run only once per binding.
 */
package com.ixroto.qx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class CardPkgAdapter$ViewHolder_ViewBinding<T extends CardPkgAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CardPkgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids fails here rather than at
    // first use. The quoted text names the field in that failure message.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
    target.stateName = Utils.findRequiredViewAsType(source, R.id.tv_stateName, "field 'stateName'", TextView.class);
    target.lin_bg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'lin_bg'", RelativeLayout.class);
    // vs_card is fetched as a plain View because the holder declares it that way.
    target.vs_card = Utils.findRequiredView(source, R.id.vs_card, "field 'vs_card'");
    target.tv_Savings = Utils.findRequiredViewAsType(source, R.id.tv_Savings, "field 'tv_Savings'", TextView.class);
    target.tv_authentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tv_authentication'", TextView.class);
    target.lin_card = Utils.findRequiredViewAsType(source, R.id.lin_card, "field 'lin_card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDel = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.stateName = null;
    target.lin_bg = null;
    target.vs_card = null;
    target.tv_Savings = null;
    target.tv_authentication = null;
    target.lin_card = null;

    // Dropping the reference marks this binding as spent and stops it from holding on to the
    // holder.
    this.target = null;
  }
}
