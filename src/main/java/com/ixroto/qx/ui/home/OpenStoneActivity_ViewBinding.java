/*
 * Binds four RelativeLayout rows and an open button into the activity, all five clickable, and
 * routes every click to the activity's onViewClicked with the tapped view. Each lookup throws if
 * the layout lacks the id or holds another class. unbind clears the five fields, then removes the
 * five listeners through the handles kept here, and may run only once.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class OpenStoneActivity_ViewBinding<T extends OpenStoneActivity> implements Unbinder {
  protected T target;

  /**
   * One handle per clickable view, kept because unbind nulls the activity fields before it removes
   * listeners.
   */
  private View view_rlOne;

  private View view_rlTwo;

  private View view_rlThree;

  private View view_rlFour;

  private View view_btnOpen;

  @UiThread
  public OpenStoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All four rows follow one pattern: find, cast to RelativeLayout, keep a handle and attach a
    // debounced listener; onViewClicked must use the passed view to know which row was tapped.
    view = Utils.findRequiredView(source, R.id.rlOne, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rlOne, "field 'rlOne'", RelativeLayout.class);
    view_rlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTwo, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rlTwo, "field 'rlTwo'", RelativeLayout.class);
    view_rlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlThree, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    view_rlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFour, "field 'rlFour' and method 'onViewClicked'");
    target.rlFour = Utils.castView(view, R.id.rlFour, "field 'rlFour'", RelativeLayout.class);
    view_rlFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on the button that comes before the re-enable posted after a row tap has run is
    // dropped, because the debounce flag is shared by all such listeners.
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", Button.class);
    view_btnOpen = view;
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
    // A second call throws here, since the last line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.rlFour = null;
    target.btnOpen = null;

    view_rlOne.setOnClickListener(null);
    view_rlOne = null;
    view_rlTwo.setOnClickListener(null);
    view_rlTwo = null;
    view_rlThree.setOnClickListener(null);
    view_rlThree = null;
    view_rlFour.setOnClickListener(null);
    view_rlFour = null;
    view_btnOpen.setOnClickListener(null);
    view_btnOpen = null;

    this.target = null;
  }
}
