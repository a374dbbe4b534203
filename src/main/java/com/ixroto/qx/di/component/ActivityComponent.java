/*
 * Declares the per-activity injector: each instance is built with an ActivityModule and the
 * application component it depends on, and hands dependencies to the listed activities through
 * their own inject overloads. Callers build the component first, then call inject with the
 * activity before reading any injected field. getActivity exposes the Activity binding provided by
 * the module.
 */
package com.ixroto.qx.di.component;

import android.app.Activity;

import com.ixroto.qx.di.module.ActivityModule;
import com.ixroto.qx.di.scope.ActivityScope;
import com.ixroto.qx.ui.HomeActivity;
import com.ixroto.qx.ui.auth.CardResultActivity;
import com.ixroto.qx.ui.auth.IDCardResultActivity;
import com.ixroto.qx.ui.auth.VerifyResultActivity;
import com.ixroto.qx.ui.dev.RepayActivity;
import com.ixroto.qx.ui.dev.WebViewActivity;
import com.ixroto.qx.ui.home.AddCardActivity;
import com.ixroto.qx.ui.home.CalculatorActivity;
import com.ixroto.qx.ui.home.CardPackageActivity;
import com.ixroto.qx.ui.home.ChoiceBankActivity;
import com.ixroto.qx.ui.home.ChoiceBrancheActivity;
import com.ixroto.qx.ui.home.ComfirInfoActivity;
import com.ixroto.qx.ui.home.OpenStoneActivity;
import com.ixroto.qx.ui.home.SelectBankActivity;
import com.ixroto.qx.ui.home.StagingCalculationActivity;
import com.ixroto.qx.ui.home.TradeDetailActivity;
import com.ixroto.qx.ui.home.TradeListActivity;
import com.ixroto.qx.ui.home.TradeRecordActivity;
import com.ixroto.qx.ui.home.VerifyActivity;
import com.ixroto.qx.ui.home.WithDrawActivity;
import com.ixroto.qx.ui.home.WithDrawStatusActivity;
import com.ixroto.qx.ui.mine.GenderActivity;
import com.ixroto.qx.ui.mine.IgnoreActivity;
import com.ixroto.qx.ui.mine.InviteActivity;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.ui.mine.LoginPasswordActivity;
import com.ixroto.qx.ui.mine.ModifyNicknameActivity;
import com.ixroto.qx.ui.mine.ModifyPasswordActivity;
import com.ixroto.qx.ui.mine.OpinionActivity;
import com.ixroto.qx.ui.mine.PersonInfoActivity;
import com.ixroto.qx.ui.mine.RegisterActivity;
import com.ixroto.qx.ui.mine.ResetPwdActivity;
import com.ixroto.qx.ui.mine.SetModifyPasswordActivity;
import com.ixroto.qx.ui.mine.SetPasswordActivity;
import com.ixroto.qx.ui.mine.SettingIgnorePwdActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Each overload fills the injected fields of exactly its parameter type, and the overload is
     * chosen by static type. A new activity needs its own overload here, because passing a
     * subclass through a superclass overload injects only the superclass's members.
     */
    void inject(LoginActivity loginActivity);

    void inject(OpenStoneActivity openStoneActivity);

    void inject(PersonInfoActivity personInfoActivity);

    void inject(RegisterActivity registerActivity);

    void inject(SetPasswordActivity setPasswordActivity);

    void inject(VerifyResultActivity verifyResultActivity);

    void inject(WithDrawActivity withDrawActivity);

    /**
     * Provision method that returns the Activity bound by ActivityModule, so code holding this
     * component can reach the activity without an inject target.
     */
    Activity getActivity();

    void inject(TradeRecordActivity tradeRecordActivity);

    void inject(WithDrawStatusActivity withDrawStatusActivity);

    void inject(TradeDetailActivity tradeDetailActivity);

    void inject(CardPackageActivity cardPackageActivity);

    void inject(AddCardActivity addCardActivity);

    void inject(VerifyActivity verifyActivity);

    void inject(SelectBankActivity selectBankActivity);

    void inject(IDCardResultActivity idCardResultActivity);

    void inject(RepayActivity repayActivity);

    /**
     * In DaggerActivityComponent this overload and the WebViewActivity one inject nothing, so
     * calling them leaves the activity unchanged.
     */
    void inject(HomeActivity homeActivity);

    void inject(ComfirInfoActivity comfirInfoActivity);

    void inject(IgnoreActivity ignoreActivity);

    void inject(SettingIgnorePwdActivity settingIgnorePwdActivity);

    void inject(TradeListActivity tradeListActivity);

    void inject(CardResultActivity cardResultActivity);

    void inject(LoginPasswordActivity loginPasswordActivity);

    void inject(ModifyPasswordActivity modifyPasswordActivity);

    void inject(SetModifyPasswordActivity setModifyPasswordActivity);

    void inject(ModifyNicknameActivity modifyNicknameActivity);

    void inject(GenderActivity genderActivity);

    void inject(ChoiceBrancheActivity choiceBrancheActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(InviteActivity inviteActivity);

    void inject(ResetPwdActivity resetPwdActivity);

    void inject(OpinionActivity opinionActivity);

    void inject(ChoiceBankActivity choiceBankActivity);

    void inject(CalculatorActivity calculatorActivity);

    void inject(StagingCalculationActivity stagingCalculationActivity);
}
