/*
 * Binds the confirmation screen's title bar, the texts for money, phone, amount and the two banks,
 * a code entry field, two SimpleDraweeView images and the clickable image, submit and code views.
 * Clicks on back, image, submit and tvCode all go to the activity's onViewClicked with the clicked
 * view as argument. Each lookup throws at construction if the id is missing or the view has the
 * wrong class, so the layout must contain all sixteen. unbind nulls the sixteen fields, then
 * detaches the four listeners through private handles, and may be called only once.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixroto.qx.R;

public class ComfirInfoActivity_ViewBinding<T extends ComfirInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Handles for the four clickable views, needed because unbind nulls the activity's fields before
   * it removes listeners.
   */
  private View viewback;

  private View viewimage;

  private View viewbtnSubmit;

  private View viewtvCode;

  @UiThread
  public ComfirInfoActivity_ViewBinding(final T target, View source) {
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvWithBank = Utils.findRequiredViewAsType(source, R.id.tvWithBank, "field 'tvWithBank'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDrawBank = Utils.findRequiredViewAsType(source, R.id.tvDrawBank, "field 'tvDrawBank'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The image view is clickable; drawImage and withImage below are bound for display only and
    // get no listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewimage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewbtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If a lookup here throws, construction stops with the earlier fields already set and their
    // listeners already attached.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewtvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SimpleDraweeView is checked like the rest, so a plain ImageView at this id would throw.
    target.drawImage = Utils.findRequiredViewAsType(source, R.id.drawImage, "field 'drawImage'", SimpleDraweeView.class);
    target.withImage = Utils.findRequiredViewAsType(source, R.id.withImage, "field 'withImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when target is already null, which happens only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.right = null;
    target.titleBar = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.tvWithBank = null;
    target.tvAmount = null;
    target.tvDrawBank = null;
    target.etCode = null;
    target.image = null;
    target.btnSubmit = null;
    target.tvCode = null;
    target.drawImage = null;
    target.withImage = null;

    // Each removal is independent, so the order back, image, submit, code has no effect.
    viewback.setOnClickListener(null);
    viewback = null;
    viewimage.setOnClickListener(null);
    viewimage = null;
    viewbtnSubmit.setOnClickListener(null);
    viewbtnSubmit = null;
    viewtvCode.setOnClickListener(null);
    viewtvCode = null;

    this.target = null;
  }
}
