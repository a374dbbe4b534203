/*
 * Binds WithDrawActivity's views with Butter Knife. Six views get debounced click listeners that
 * all call target.onViewClicked: back, question, tvBank, imgBank, btnNext and tvAmount. The rest
 * are only looked up and cast, among them the Fresco bankIcon, the etMoney input and the bank,
 * limit and time texts. unbind() clears all fifteen fields, detaches the six listeners and then
 * drops target, after which a second call throws.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixroto.qx.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, kept so unbind() can still reach the view after the target's
   * fields are nulled.
   */
  private View viewback;

  private View viewquestion;

  private View viewtvBank;

  private View viewimgBank;

  private View viewbtnNext;

  private View viewtvAmount;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id or the view is not of the requested class, so
    // the layout and these casts must stay in step.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bankIcon is a Fresco SimpleDraweeView, so the activity can load the bank logo from a URI
    // into it.
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bankIcon, "field 'bankIcon'", SimpleDraweeView.class);
    // The id is question, but the target field is mQuestion; the field name in the error text
    // follows the field, not the id.
    view = Utils.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'onViewClicked'");
    target.mQuestion = Utils.castView(view, R.id.question, "field 'mQuestion'", ImageButton.class);
    viewquestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // tvBank and imgBank are both clickable, so onViewClicked receives either view and must handle
    // both ids.
    view = Utils.findRequiredView(source, R.id.tvBank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tvBank, "field 'tvBank'", TextView.class);
    viewtvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBank, "field 'imgBank' and method 'onViewClicked'");
    target.imgBank = Utils.castView(view, R.id.imgBank, "field 'imgBank'", ImageView.class);
    viewimgBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMoney has no listener here; the activity reads its text itself.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewbtnNext = view;
    // All six listeners share Butter Knife's debounce, so a tap on btnNext right after a tap on
    // tvAmount is dropped until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAmount is a TextView that is also clickable.
    view = Utils.findRequiredView(source, R.id.tvAmount, "field 'tvAmount' and method 'onViewClicked'");
    target.tvAmount = Utils.castView(view, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    viewtvAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    // The field names tvlimitMoney and tvsingleMoney keep their lower-case letter and match their
    // ids exactly.
    target.tvlimitMoney = Utils.findRequiredViewAsType(source, R.id.tvlimitMoney, "field 'tvlimitMoney'", TextView.class);
    target.tvsingleMoney = Utils.findRequiredViewAsType(source, R.id.tvsingleMoney, "field 'tvsingleMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() sets target to null, so any later call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bankIcon = null;
    target.mQuestion = null;
    target.right = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvBank = null;
    target.imgBank = null;
    target.etMoney = null;
    target.btnNext = null;
    target.tvAmount = null;
    target.tvBankName = null;
    target.tvlimitMoney = null;
    target.tvsingleMoney = null;
    target.tvTime = null;

    // Detaching the six listeners removes the last links from these views to the activity through
    // the anonymous classes.
    viewback.setOnClickListener(null);
    viewback = null;
    viewquestion.setOnClickListener(null);
    viewquestion = null;
    viewtvBank.setOnClickListener(null);
    viewtvBank = null;
    viewimgBank.setOnClickListener(null);
    viewimgBank = null;
    viewbtnNext.setOnClickListener(null);
    viewbtnNext = null;
    viewtvAmount.setOnClickListener(null);
    viewtvAmount = null;

    this.target = null;
  }
}
