/*
 * Binds VerifyActivity's views with Butter Knife. Four views are clickable: back, btnNext,
 * llPositive and llReverse. Each gets a debounced listener that calls the same
 * target.onViewClicked, which must branch on the clicked view's id. The other eleven fields are
 * only looked up and cast: title and right-hand header views, the ivOne/ivTwo images, the
 * llOne/llTwo, llResult and llContent containers, and the tvUserName and tvIdCard texts. unbind()
 * nulls all fifteen fields, removes the four listeners and clears target.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class VerifyActivity_ViewBinding<T extends VerifyActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here, apart from the target field, because unbind() clears
   * the target fields first and still needs the views to detach their listeners.
   */
  private View viewBack;

  private View viewBtnNext;

  private View viewLlPositive;

  private View viewLlReverse;

  @UiThread
  public VerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup or cast throw at once, so the
    // layout has to contain every id bound here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    // Debounced, so only one click is handled until the pending one has run on the main thread;
    // this holds across all four listeners, not per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.ivOne, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'ivTwo'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.llOne, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    // btnNext is cast to Button, so the layout must use a Button or a subclass of it for this id.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPositive and llReverse are LinearLayouts that take clicks themselves, so a tap anywhere
    // inside them reaches onViewClicked unless a child handles it first.
    view = Utils.findRequiredView(source, R.id.llPositive, "field 'llPositive' and method 'onViewClicked'");
    target.llPositive = Utils.castView(view, R.id.llPositive, "field 'llPositive'", LinearLayout.class);
    viewLlPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReverse, "field 'llReverse' and method 'onViewClicked'");
    target.llReverse = Utils.castView(view, R.id.llReverse, "field 'llReverse'", LinearLayout.class);
    viewLlReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields have no click handler; the activity fills and shows them itself.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): this.target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvRight = null;
    target.right = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.llOne = null;
    target.llTwo = null;
    target.btnNext = null;
    target.llPositive = null;
    target.llReverse = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvIdCard = null;
    target.llResult = null;
    target.llContent = null;

    // Detaching follows the declaration order of the view fields, not the order they were bound
    // in; any order works because each listener is independent.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlPositive.setOnClickListener(null);
    viewLlPositive = null;
    viewLlReverse.setOnClickListener(null);
    viewLlReverse = null;

    this.target = null;
  }
}
