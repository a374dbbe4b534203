/*
 * Implements ActivityComponent by building its providers and per-activity member injectors once,
 * in initialize, from the ActivityModule handed to its Builder. The activity provider feeds three
 * presenter providers (Presenter, HomePresenter and MinePresenter), and each stored injector is
 * bound to one of them. Each inject call then delegates to the matching cached injector. Callers
 * must go through builder(), set both the ActivityModule and the ApplicationComponent, and call
 * build before any inject or getActivity call, because construction is the only place these fields
 * are filled.
 */
package com.ixroto.qx.di.component;

import android.app.Activity;

import com.ixroto.qx.di.module.ActivityModule;
import com.ixroto.qx.di.module.ActivityModule_ProvideActivityFactory;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.http.v1.Presenter_Factory;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.ui.auth.CardResultActivity;
import com.ixroto.qx.ui.auth.CardResultActivity_MembersInjector;
import com.ixroto.qx.ui.auth.IDCardResultActivity;
import com.ixroto.qx.ui.auth.IDCardResultActivity_MembersInjector;
import com.ixroto.qx.ui.auth.VerifyResultActivity;
import com.ixroto.qx.ui.auth.VerifyResultActivity_MembersInjector;
import com.ixroto.qx.ui.dev.RepayActivity;
import com.ixroto.qx.ui.dev.RepayActivity_MembersInjector;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.ui.home.AddCardActivity;
import com.ixroto.qx.ui.home.AddCardActivity_MembersInjector;
import com.ixroto.qx.ui.home.CalculatorActivity;
import com.ixroto.qx.ui.home.CalculatorActivity_MembersInjector;
import com.ixroto.qx.ui.home.CardPackageActivity;
import com.ixroto.qx.ui.home.CardPackageActivity_MembersInjector;
import com.ixroto.qx.ui.home.ChoiceBankActivity;
import com.ixroto.qx.ui.home.ChoiceBankActivity_MembersInjector;
import com.ixroto.qx.ui.home.ChoiceBrancheActivity;
import com.ixroto.qx.ui.home.ChoiceBrancheActivity_MembersInjector;
import com.ixroto.qx.ui.home.ComfirInfoActivity;
import com.ixroto.qx.ui.home.ComfirInfoActivity_MembersInjector;
import com.ixroto.qx.ui.home.OpenStoneActivity;
import com.ixroto.qx.ui.home.OpenStoneActivity_MembersInjector;
import com.ixroto.qx.ui.home.SelectBankActivity;
import com.ixroto.qx.ui.home.SelectBankActivity_MembersInjector;
import com.ixroto.qx.ui.home.StagingCalculationActivity;
import com.ixroto.qx.ui.home.StagingCalculationActivity_MembersInjector;
import com.ixroto.qx.ui.home.TradeDetailActivity;
import com.ixroto.qx.ui.home.TradeDetailActivity_MembersInjector;
import com.ixroto.qx.ui.home.TradeListActivity;
import com.ixroto.qx.ui.home.TradeListActivity_MembersInjector;
import com.ixroto.qx.ui.home.TradeRecordActivity;
import com.ixroto.qx.ui.home.TradeRecordActivity_MembersInjector;
import com.ixroto.qx.ui.home.VerifyActivity;
import com.ixroto.qx.ui.home.VerifyActivity_MembersInjector;
import com.ixroto.qx.ui.home.WithDrawActivity;
import com.ixroto.qx.ui.home.WithDrawActivity_MembersInjector;
import com.ixroto.qx.ui.home.WithDrawStatusActivity;
import com.ixroto.qx.ui.home.WithDrawStatusActivity_MembersInjector;
import com.ixroto.qx.ui.home.presenter.HomePresenter;
import com.ixroto.qx.ui.home.presenter.HomePresenter_Factory;
import com.ixroto.qx.ui.mine.GenderActivity;
import com.ixroto.qx.ui.mine.GenderActivity_MembersInjector;
import com.ixroto.qx.ui.mine.IgnoreActivity;
import com.ixroto.qx.ui.mine.IgnoreActivity_MembersInjector;
import com.ixroto.qx.ui.mine.InviteActivity;
import com.ixroto.qx.ui.mine.InviteActivity_MembersInjector;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.ui.mine.LoginActivity_MembersInjector;
import com.ixroto.qx.ui.mine.LoginPasswordActivity;
import com.ixroto.qx.ui.mine.LoginPasswordActivity_MembersInjector;
import com.ixroto.qx.ui.mine.ModifyNicknameActivity;
import com.ixroto.qx.ui.mine.ModifyNicknameActivity_MembersInjector;
import com.ixroto.qx.ui.mine.ModifyPasswordActivity;
import com.ixroto.qx.ui.mine.ModifyPasswordActivity_MembersInjector;
import com.ixroto.qx.ui.mine.OpinionActivity;
import com.ixroto.qx.ui.mine.OpinionActivity_MembersInjector;
import com.ixroto.qx.ui.mine.PersonInfoActivity;
import com.ixroto.qx.ui.mine.PersonInfoActivity_MembersInjector;
import com.ixroto.qx.ui.mine.RegisterActivity;
import com.ixroto.qx.ui.mine.RegisterActivity_MembersInjector;
import com.ixroto.qx.ui.mine.ResetPwdActivity;
import com.ixroto.qx.ui.mine.ResetPwdActivity_MembersInjector;
import com.ixroto.qx.ui.mine.SetModifyPasswordActivity;
import com.ixroto.qx.ui.mine.SetModifyPasswordActivity_MembersInjector;
import com.ixroto.qx.ui.mine.SetPasswordActivity;
import com.ixroto.qx.ui.mine.SetPasswordActivity_MembersInjector;
import com.ixroto.qx.ui.mine.SettingIgnorePwdActivity;
import com.ixroto.qx.ui.mine.SettingIgnorePwdActivity_MembersInjector;
import com.ixroto.qx.ui.mine.presenter.MinePresenter;
import com.ixroto.qx.ui.mine.presenter.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Suppresses unchecked-conversion warnings for the whole class, including those from the generic
 * noOp() injector calls.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies HomePresenter to the injectors of WithDrawActivity, ComfirInfoActivity,
   * CalculatorActivity and StagingCalculationActivity. It must be set in initialize before those
   * injectors are built.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Supplies MinePresenter only to the InviteActivity and OpinionActivity injectors.
   */
  private Provider<MinePresenter> minePresenterProvider;

  /**
   * Wraps ActivityModule's activity binding. It is the one input shared by all three presenter
   * providers and by getActivity, so each of them sees the activity from the module given to the
   * Builder.
   */
  private Provider<Activity> ProvideActivityProvider;

  /**
   * Generic Presenter source used by every stored injector that is not served by the home or mine
   * presenter provider.
   */
  private Provider<Presenter> presenterProvider;

  /**
   * One MembersInjector per activity type that has injected fields. Each is created once in
   * initialize and reused on every inject call for that type.
   */
  private MembersInjector<AddCardActivity> addCardActivityMembersInjector;

  private MembersInjector<CalculatorActivity> calculatorActivityMembersInjector;

  private MembersInjector<CardPackageActivity> cardPackageActivityMembersInjector;

  private MembersInjector<CardResultActivity> cardResultActivityMembersInjector;

  private MembersInjector<ChoiceBankActivity> choiceBankActivityMembersInjector;

  private MembersInjector<ChoiceBrancheActivity> choiceBrancheActivityMembersInjector;

  private MembersInjector<ComfirInfoActivity> comfirInfoActivityMembersInjector;

  private MembersInjector<GenderActivity> genderActivityMembersInjector;

  private MembersInjector<IDCardResultActivity> iDCardResultActivityMembersInjector;

  private MembersInjector<IgnoreActivity> ignoreActivityMembersInjector;

  private MembersInjector<InviteActivity> inviteActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LoginPasswordActivity> loginPasswordActivityMembersInjector;

  private MembersInjector<ModifyNicknameActivity> modifyNicknameActivityMembersInjector;

  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  private MembersInjector<OpenStoneActivity> openStoneActivityMembersInjector;

  private MembersInjector<OpinionActivity> opinionActivityMembersInjector;

  private MembersInjector<PersonInfoActivity> personInfoActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<RepayActivity> repayActivityMembersInjector;

  private MembersInjector<ResetPwdActivity> resetPwdActivityMembersInjector;

  private MembersInjector<SelectBankActivity> selectBankActivityMembersInjector;

  private MembersInjector<SetModifyPasswordActivity> setModifyPasswordActivityMembersInjector;

  private MembersInjector<SetPasswordActivity> setPasswordActivityMembersInjector;

  private MembersInjector<SettingIgnorePwdActivity> settingIgnorePwdActivityMembersInjector;

  private MembersInjector<StagingCalculationActivity> stagingCalculationActivityMembersInjector;

  private MembersInjector<TradeDetailActivity> tradeDetailActivityMembersInjector;

  private MembersInjector<TradeListActivity> tradeListActivityMembersInjector;

  private MembersInjector<TradeRecordActivity> tradeRecordActivityMembersInjector;

  private MembersInjector<VerifyActivity> verifyActivityMembersInjector;

  private MembersInjector<VerifyResultActivity> verifyResultActivityMembersInjector;

  private MembersInjector<WithDrawActivity> withDrawActivityMembersInjector;

  private MembersInjector<WithDrawStatusActivity> withDrawStatusActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs. The
   * assert runs only when the VM has assertions enabled; all wiring then happens in initialize.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: create a Builder, set activityModule and applicationComponent on it, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the providers and injectors in dependency order: the activity provider first, then each
   * presenter provider, then the injectors that take it. Each field is read at the moment it is
   * passed to create. Moving an injector's creation above the provider it uses would therefore
   * hand it a null provider.
   */
  private void initialize(final Builder builder) {

    // Reads the module from the builder; because build rejects a missing module and the setter
    // rejects null, the factory always receives one.
    this.ProvideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The Presenter's only inputs from this graph are a no-op members injector, so no fields are
    // set on it after construction, and the activity provider. The factory result is stored as is,
    // with no caching wrapper, so how many Presenter instances exist depends on Presenter_Factory.
    this.presenterProvider =
        Presenter_Factory.create(MembersInjectors.<Presenter>noOp(), ProvideActivityProvider);

    // The login screen takes the generic Presenter provider, as do most of the injectors below.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(presenterProvider);

    this.openStoneActivityMembersInjector =
        OpenStoneActivity_MembersInjector.create(presenterProvider);

    this.personInfoActivityMembersInjector =
        PersonInfoActivity_MembersInjector.create(presenterProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(presenterProvider);

    this.setPasswordActivityMembersInjector =
        SetPasswordActivity_MembersInjector.create(presenterProvider);

    this.verifyResultActivityMembersInjector =
        VerifyResultActivity_MembersInjector.create(presenterProvider);

    // Created here, just before its first user, the WithDrawActivity injector. ComfirInfo,
    // Calculator and StagingCalculation, built further down, rely on this field already being set.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), ProvideActivityProvider);

    // WithDrawActivity gets the HomePresenter provider instead of the generic Presenter one.
    this.withDrawActivityMembersInjector =
        WithDrawActivity_MembersInjector.create(homePresenterProvider);

    this.tradeRecordActivityMembersInjector =
        TradeRecordActivity_MembersInjector.create(presenterProvider);

    this.withDrawStatusActivityMembersInjector =
        WithDrawStatusActivity_MembersInjector.create(presenterProvider);

    this.tradeDetailActivityMembersInjector =
        TradeDetailActivity_MembersInjector.create(presenterProvider);

    this.cardPackageActivityMembersInjector =
        CardPackageActivity_MembersInjector.create(presenterProvider);

    this.addCardActivityMembersInjector =
        AddCardActivity_MembersInjector.create(presenterProvider);

    this.verifyActivityMembersInjector = VerifyActivity_MembersInjector.create(presenterProvider);

    this.selectBankActivityMembersInjector =
        SelectBankActivity_MembersInjector.create(presenterProvider);

    this.iDCardResultActivityMembersInjector =
        IDCardResultActivity_MembersInjector.create(presenterProvider);

    this.repayActivityMembersInjector = RepayActivity_MembersInjector.create(presenterProvider);

    // ComfirInfoActivity also takes the HomePresenter provider.
    this.comfirInfoActivityMembersInjector =
        ComfirInfoActivity_MembersInjector.create(homePresenterProvider);

    this.ignoreActivityMembersInjector = IgnoreActivity_MembersInjector.create(presenterProvider);

    this.settingIgnorePwdActivityMembersInjector =
        SettingIgnorePwdActivity_MembersInjector.create(presenterProvider);

    this.tradeListActivityMembersInjector =
        TradeListActivity_MembersInjector.create(presenterProvider);

    this.cardResultActivityMembersInjector =
        CardResultActivity_MembersInjector.create(presenterProvider);

    this.loginPasswordActivityMembersInjector =
        LoginPasswordActivity_MembersInjector.create(presenterProvider);

    this.modifyPasswordActivityMembersInjector =
        ModifyPasswordActivity_MembersInjector.create(presenterProvider);

    this.setModifyPasswordActivityMembersInjector =
        SetModifyPasswordActivity_MembersInjector.create(presenterProvider);

    this.modifyNicknameActivityMembersInjector =
        ModifyNicknameActivity_MembersInjector.create(presenterProvider);

    this.genderActivityMembersInjector = GenderActivity_MembersInjector.create(presenterProvider);

    this.choiceBrancheActivityMembersInjector =
        ChoiceBrancheActivity_MembersInjector.create(presenterProvider);

    // Must be assigned before the InviteActivity and OpinionActivity injectors below, which are
    // its only users.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), ProvideActivityProvider);

    this.inviteActivityMembersInjector = InviteActivity_MembersInjector.create(minePresenterProvider);

    this.resetPwdActivityMembersInjector = ResetPwdActivity_MembersInjector.create(presenterProvider);

    this.opinionActivityMembersInjector = OpinionActivity_MembersInjector.create(minePresenterProvider);

    this.choiceBankActivityMembersInjector =
        ChoiceBankActivity_MembersInjector.create(presenterProvider);

    // The calculator and staging-calculation screens share the HomePresenter provider.
    this.calculatorActivityMembersInjector =
        CalculatorActivity_MembersInjector.create(homePresenterProvider);

    this.stagingCalculationActivityMembersInjector =
        StagingCalculationActivity_MembersInjector.create(homePresenterProvider);
  }

  /**
   * Asks the activity factory through get() on each call and returns whatever ActivityModule
   * provides.
   */
  @Override
  public Activity getActivity() {
    return ProvideActivityProvider.get();
  }

  /**
   * Each inject override delegates to the injector cached for that type. initialize runs inside
   * the constructor, so no injector field is null by the time inject can be called.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(OpenStoneActivity openStoneActivity) {
    openStoneActivityMembersInjector.injectMembers(openStoneActivity);
  }

  @Override
  public void inject(PersonInfoActivity personInfoActivity) {
    personInfoActivityMembersInjector.injectMembers(personInfoActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(SetPasswordActivity setPasswordActivity) {
    setPasswordActivityMembersInjector.injectMembers(setPasswordActivity);
  }

  @Override
  public void inject(VerifyResultActivity verifyResultActivity) {
    verifyResultActivityMembersInjector.injectMembers(verifyResultActivity);
  }

  @Override
  public void inject(WithDrawActivity withDrawActivity) {
    withDrawActivityMembersInjector.injectMembers(withDrawActivity);
  }

  @Override
  public void inject(TradeRecordActivity tradeRecordActivity) {
    tradeRecordActivityMembersInjector.injectMembers(tradeRecordActivity);
  }

  @Override
  public void inject(WithDrawStatusActivity withDrawStatusActivity) {
    withDrawStatusActivityMembersInjector.injectMembers(withDrawStatusActivity);
  }

  @Override
  public void inject(TradeDetailActivity tradeDetailActivity) {
    tradeDetailActivityMembersInjector.injectMembers(tradeDetailActivity);
  }

  @Override
  public void inject(CardPackageActivity cardPackageActivity) {
    cardPackageActivityMembersInjector.injectMembers(cardPackageActivity);
  }

  @Override
  public void inject(AddCardActivity addCardActivity) {
    addCardActivityMembersInjector.injectMembers(addCardActivity);
  }

  @Override
  public void inject(VerifyActivity verifyActivity) {
    verifyActivityMembersInjector.injectMembers(verifyActivity);
  }

  @Override
  public void inject(SelectBankActivity selectBankActivity) {
    selectBankActivityMembersInjector.injectMembers(selectBankActivity);
  }

  @Override
  public void inject(IDCardResultActivity idCardResultActivity) {
    iDCardResultActivityMembersInjector.injectMembers(idCardResultActivity);
  }

  @Override
  public void inject(RepayActivity repayActivity) {
    repayActivityMembersInjector.injectMembers(repayActivity);
  }

  /**
   * No injector field exists for this type; the no-op injector leaves every field of the activity
   * as it was.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    MembersInjectors.<HomeActivity>noOp().injectMembers(homeActivity);
  }

  @Override
  public void inject(ComfirInfoActivity comfirInfoActivity) {
    comfirInfoActivityMembersInjector.injectMembers(comfirInfoActivity);
  }

  @Override
  public void inject(IgnoreActivity ignoreActivity) {
    ignoreActivityMembersInjector.injectMembers(ignoreActivity);
  }

  @Override
  public void inject(SettingIgnorePwdActivity settingIgnorePwdActivity) {
    settingIgnorePwdActivityMembersInjector.injectMembers(settingIgnorePwdActivity);
  }

  @Override
  public void inject(TradeListActivity tradeListActivity) {
    tradeListActivityMembersInjector.injectMembers(tradeListActivity);
  }

  @Override
  public void inject(CardResultActivity cardResultActivity) {
    cardResultActivityMembersInjector.injectMembers(cardResultActivity);
  }

  @Override
  public void inject(LoginPasswordActivity loginPasswordActivity) {
    loginPasswordActivityMembersInjector.injectMembers(loginPasswordActivity);
  }

  @Override
  public void inject(ModifyPasswordActivity modifyPasswordActivity) {
    modifyPasswordActivityMembersInjector.injectMembers(modifyPasswordActivity);
  }

  @Override
  public void inject(SetModifyPasswordActivity setModifyPasswordActivity) {
    setModifyPasswordActivityMembersInjector.injectMembers(setModifyPasswordActivity);
  }

  @Override
  public void inject(ModifyNicknameActivity modifyNicknameActivity) {
    modifyNicknameActivityMembersInjector.injectMembers(modifyNicknameActivity);
  }

  @Override
  public void inject(GenderActivity genderActivity) {
    genderActivityMembersInjector.injectMembers(genderActivity);
  }

  @Override
  public void inject(ChoiceBrancheActivity choiceBrancheActivity) {
    choiceBrancheActivityMembersInjector.injectMembers(choiceBrancheActivity);
  }

  /**
   * Uses the same no-op path, so WebViewActivity receives nothing from this component.
   */
  @Override
  public void inject(WebViewActivity webViewActivity) {
    MembersInjectors.<WebViewActivity>noOp().injectMembers(webViewActivity);
  }

  @Override
  public void inject(InviteActivity inviteActivity) {
    inviteActivityMembersInjector.injectMembers(inviteActivity);
  }

  @Override
  public void inject(ResetPwdActivity resetPwdActivity) {
    resetPwdActivityMembersInjector.injectMembers(resetPwdActivity);
  }

  @Override
  public void inject(OpinionActivity opinionActivity) {
    opinionActivityMembersInjector.injectMembers(opinionActivity);
  }

  @Override
  public void inject(ChoiceBankActivity choiceBankActivity) {
    choiceBankActivityMembersInjector.injectMembers(choiceBankActivity);
  }

  @Override
  public void inject(CalculatorActivity calculatorActivity) {
    calculatorActivityMembersInjector.injectMembers(calculatorActivity);
  }

  @Override
  public void inject(StagingCalculationActivity stagingCalculationActivity) {
    stagingCalculationActivityMembersInjector.injectMembers(stagingCalculationActivity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and build rejects any input
   * never set, so a component is constructed only when both are present.
   */
  public static final class Builder {
    /**
     * Source of the activity provider; initialize reads it once.
     */
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Reachable only through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * For example, builder().activityModule(module).build() with no application component throws
     * IllegalStateException with "com.ixroto.qx.di.component.ApplicationComponent must be set".
     * The module is checked first, so when both are missing the message names
     * com.ixroto.qx.di.module.ActivityModule.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than in build. A second call replaces the first module. Returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null check and chaining as activityModule; a second call replaces the earlier
     * component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
