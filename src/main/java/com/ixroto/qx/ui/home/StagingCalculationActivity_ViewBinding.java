/*
 * Binds the staging-calculation screen's title bar, two entry fields for money and interest, two
 * clickable selectors for type and number, three result texts and a question button. Clicks on
 * back and both selectors go to the activity's onViewClicked; the question and right buttons get
 * no listener here. Lookups throw at construction on a missing id or wrong class, and unbind
 * clears the twelve fields and three listeners, once only.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class StagingCalculationActivity_ViewBinding<T extends StagingCalculationActivity> implements Unbinder {
  protected T target;

  /**
   * Handles for the three clickable views, used only by unbind.
   */
  private View viewback;

  private View viewtvStagesType;

  private View viewtvStagesNumber;

  @UiThread
  public StagingCalculationActivity_ViewBinding(final T target, View source) {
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
    // tvStagesType and tvStagesNumber are TextViews with listeners rather than inputs;
    // onViewClicked receives them, so it must tell them from back by the passed view.
    view = Utils.findRequiredView(source, R.id.tvStagesType, "field 'tvStagesType' and method 'onViewClicked'");
    target.tvStagesType = Utils.castView(view, R.id.tvStagesType, "field 'tvStagesType'", TextView.class);
    viewtvStagesType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount and the interest are EditTexts typed by the user, with no listener attached here.
    target.edStagesMoney = Utils.findRequiredViewAsType(source, R.id.edStagesMoney, "field 'edStagesMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvStagesNumber, "field 'tvStagesNumber' and method 'onViewClicked'");
    target.tvStagesNumber = Utils.castView(view, R.id.tvStagesNumber, "field 'tvStagesNumber'", TextView.class);
    viewtvStagesNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInterest = Utils.findRequiredViewAsType(source, R.id.edInterest, "field 'edInterest'", EditText.class);
    // The three result TextViews are only looked up; what they show is set by the activity.
    target.tvEachMoney = Utils.findRequiredViewAsType(source, R.id.tvEachMoney, "field 'tvEachMoney'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.tvRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.tvRepaymentMoney, "field 'tvRepaymentMoney'", TextView.class);
    // question is an ImageButton that is found but given no click listener in this binding.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.right = null;
    target.tvRight = null;
    target.tvStagesType = null;
    target.edStagesMoney = null;
    target.tvStagesNumber = null;
    target.edInterest = null;
    target.tvEachMoney = null;
    target.tvCharge = null;
    target.tvRepaymentMoney = null;
    target.question = null;

    viewback.setOnClickListener(null);
    viewback = null;
    viewtvStagesType.setOnClickListener(null);
    viewtvStagesType = null;
    viewtvStagesNumber.setOnClickListener(null);
    viewtvStagesNumber = null;

    this.target = null;
  }
}
