/*
 * Binds GenderActivity's views with Butter Knife. Four views are clickable and all call
 * target.onViewClicked through debounced listeners: tv_Back, tv_Complete, rel_Male and rel_Female.
 * The two check images imgMaleChoose and imgFemaleChoose are only looked up, for the activity to
 * show or hide. unbind() nulls all seven fields, removes the four listeners and clears target; a
 * second call throws.
 */
package com.ixroto.qx.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class GenderActivity_ViewBinding<T extends GenderActivity> implements Unbinder {
  protected T target;

  /**
   * These field names follow the layout ids with underscores (tv_Back), while the target fields
   * drop them (tvBack).
   */
  private View viewtv_Back;

  private View viewtv_Complete;

  private View viewrel_Male;

  private View viewrel_Female;

  @UiThread
  public GenderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id is tv_Back, but the field is tvBack; the text only names the field in the exception
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_Back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_Back, "field 'tvBack'", TextView.class);
    viewtv_Back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvComplete is a TextView used as a button, so onViewClicked must treat its id as the confirm
    // action.
    view = Utils.findRequiredView(source, R.id.tv_Complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_Complete, "field 'tvComplete'", TextView.class);
    viewtv_Complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgMaleChoose = Utils.findRequiredViewAsType(source, R.id.img_MaleChoose, "field 'imgMaleChoose'", ImageView.class);
    // The whole rel_Male row takes the click, not just the check image inside it.
    view = Utils.findRequiredView(source, R.id.rel_Male, "field 'relMale' and method 'onViewClicked'");
    target.relMale = Utils.castView(view, R.id.rel_Male, "field 'relMale'", RelativeLayout.class);
    viewrel_Male = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgFemaleChoose has no listener; the activity only changes how it looks.
    target.imgFemaleChoose = Utils.findRequiredViewAsType(source, R.id.img_FemaleChoose, "field 'imgFemaleChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_Female, "field 'relFemale' and method 'onViewClicked'");
    target.relFemale = Utils.castView(view, R.id.rel_Female, "field 'relFemale'", RelativeLayout.class);
    viewrel_Female = view;
    // Debounced like the others, so a fast tap on both gender rows handles only the first until it
    // has been processed.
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
    // Set to null at the end of the first unbind(), so this check makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvComplete = null;
    target.tvTitle = null;
    target.imgMaleChoose = null;
    target.relMale = null;
    target.imgFemaleChoose = null;
    target.relFemale = null;

    // Each listener is removed through its saved view, because target.relMale and the other fields
    // were nulled above.
    viewtv_Back.setOnClickListener(null);
    viewtv_Back = null;
    viewtv_Complete.setOnClickListener(null);
    viewtv_Complete = null;
    viewrel_Male.setOnClickListener(null);
    viewrel_Male = null;
    viewrel_Female.setOnClickListener(null);
    viewrel_Female = null;

    this.target = null;
  }
}
