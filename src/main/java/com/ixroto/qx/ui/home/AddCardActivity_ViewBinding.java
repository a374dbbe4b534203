/*
 * Looks up every view the add-card screen's layout must contain, stores each in a field of the
 * activity, and sends clicks on ten of them to the activity's single onViewClicked method, which
 * unbind later undoes. The constructor takes the activity and the root view to search, and its
 * lookups fail fast: a missing id or a view of the wrong class throws at once, with the field name
 * in the message. The ten clickable views are also kept in private fields here, because unbind
 * clears the activity's fields before it removes their listeners. unbind may run only once per
 * binding.
 */
package com.ixroto.qx.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixroto.qx.R;

public class AddCardActivity_ViewBinding<T extends AddCardActivity> implements Unbinder {
  /**
   * The activity being filled in; set in the constructor and nulled as the last step of unbind,
   * which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Private handles on the ten clickable views, one per listener set below, so unbind can still
   * remove each listener after the matching activity field is cleared.
   */
  private View viewTvSelect;
  private View viewIvSelect;
  private View viewTvSelectBank;
  private View viewIvSelectBank;
  private View viewEtSearch;
  private View viewImg_Search;
  private View viewTvCode;
  private View viewTvExample;
  private View viewBtnSubmit;
  private View viewBack;

  @UiThread
  public AddCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity's field, kept
    // in a private handle, then given a listener.
    View view;
    target.rootview = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootview'", LinearLayout.class);
    // The description names both the field and the method, so if the layout lacks this id the
    // thrown exception says which binding failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    // Every listener here passes the clicked view to onViewClicked, so one method serves the back
    // button, the selectors, search, code, submit and example views, and the passed view is its
    // only way to tell them apart. The debouncing base class drops a click that arrives before the
    // re-enable posted after an earlier click has run, so a fast double tap does not fire twice.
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
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class in the layout is accepted for this id.
    target.vis_Province = Utils.findRequiredView(source, R.id.vis_Province, "field 'vis_Province'");
    view = Utils.findRequiredView(source, R.id.tvSelectBank, "field 'tvSelectBank' and method 'onViewClicked'");
    target.tvSelectBank = Utils.castView(view, R.id.tvSelectBank, "field 'tvSelectBank'", TextView.class);
    viewTvSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectBank, "field 'ivSelectBank' and method 'onViewClicked'");
    target.ivSelectBank = Utils.castView(view, R.id.ivSelectBank, "field 'ivSelectBank'", ImageView.class);
    viewIvSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_Provinces = Utils.findRequiredViewAsType(source, R.id.lin_Provinces, "field 'lin_Provinces'", LinearLayout.class);
    // vis_Branch is also bound untyped, like vis_Province.
    target.vis_Branch = Utils.findRequiredView(source, R.id.vis_Branch, "field 'vis_Branch'");
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    // Cast to TextView rather than EditText, so an EditText in the layout also passes, since
    // EditText extends TextView.
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is img_Search while the activity field is imgSearch; the description carries
    // the field name, which is what the error message reports.
    view = Utils.findRequiredView(source, R.id.img_Search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_Search, "field 'imgSearch'", ImageView.class);
    viewImg_Search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_OpeningBranch = Utils.findRequiredViewAsType(source, R.id.lin_OpeningBranch, "field 'lin_OpeningBranch'", LinearLayout.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.etBankNo, "field 'etBankNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // tvCVN is required to be an EditText despite its prefix; the lookup checks the real class, so
    // the layout must supply an EditText at this id.
    target.tvCVN = Utils.findRequiredViewAsType(source, R.id.tvCVN, "field 'tvCVN'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCredit = Utils.findRequiredViewAsType(source, R.id.llCredit, "field 'llCredit'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExample, "field 'tvExample' and method 'onViewClicked'");
    target.tvExample = Utils.castView(view, R.id.tvExample, "field 'tvExample'", TextView.class);
    viewTvExample = view;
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
    // Copied to a local so the null check and the writes below use one reference; a null here
    // means unbind already ran, and the call throws instead of touching released views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first, so after this block the activity holds no reference
    // to any bound view.
    target.rootview = null;
    target.back = null;
    target.tvTitle = null;
    target.right = null;
    target.tvRight = null;
    target.titleBar = null;
    target.tvUserName = null;
    target.tvIdCard = null;
    target.tvSelect = null;
    target.ivSelect = null;
    target.vis_Province = null;
    target.tvSelectBank = null;
    target.ivSelectBank = null;
    target.lin_Provinces = null;
    target.vis_Branch = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.lin_OpeningBranch = null;
    target.etBankNo = null;
    target.tvCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCVN = null;
    target.etTime = null;
    target.btnSubmit = null;
    target.llCredit = null;
    target.tvPrompt = null;
    target.tvExample = null;

    // Listeners are removed through the private handles, since the activity fields for these views
    // are already null; without this each view would keep a listener that reaches the activity.
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewTvSelectBank.setOnClickListener(null);
    viewTvSelectBank = null;
    viewIvSelectBank.setOnClickListener(null);
    viewIvSelectBank = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewImg_Search.setOnClickListener(null);
    viewImg_Search = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvExample.setOnClickListener(null);
    viewTvExample = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last, which makes any later unbind throw at the check above.
    this.target = null;
  }
}
