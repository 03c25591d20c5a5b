/*
 * Declares one Dagger subcomponent per activity type, so the dispatching injector installed
 * through AppComponent can inject each screen. Every generated subcomponent is a child of
 * AppComponent, so the singletons from AppModule, such as AppDataManager, are shared across all
 * screens. No method here carries a scope, so nothing is kept for the life of a single activity.
 */
package com.bravonor.esim.di.module

import com.bravonor.esim.base.BaseActivity
import com.bravonor.esim.ui.biz.manage.CardManageActivity
import com.bravonor.esim.ui.biz.realname.RealNameActivity
import com.bravonor.esim.ui.biz.refund.RefundActivity
import com.bravonor.esim.ui.biz.verify.VerifyActivity
import com.bravonor.esim.ui.feed.FAQActivity
import com.bravonor.esim.ui.feed.FeedbackActivity
import com.bravonor.esim.ui.info.AppInfoActivity
import com.bravonor.esim.ui.login.LoginActivity
import com.bravonor.esim.ui.main.MainActivity
import com.bravonor.esim.ui.splash.SplashActivity
import com.bravonor.esim.ui.store.CardDetailActivity
import com.bravonor.esim.ui.web.WebClient
import com.bravonor.esim.zmi.wxapi.WXPayEntryActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * 为各个Activity生成注入器
 */
@Module
abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    internal abstract fun loginActivity(): LoginActivity

    @ContributesAndroidInjector
    internal abstract fun verifyActivity(): VerifyActivity

    @ContributesAndroidInjector
    internal abstract fun mainActivity(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun cardDetailActivity(): CardDetailActivity

    /**
     * Injectors are looked up by the exact runtime class, so this entry serves only objects whose
     * class is BaseActivity itself. A subclass is injected only through its own entry.
     */
    @ContributesAndroidInjector
    internal abstract fun baseActivity(): BaseActivity

    @ContributesAndroidInjector
    internal abstract fun aboutActivity(): AppInfoActivity

    @ContributesAndroidInjector
    internal abstract fun feedbackActivity(): FeedbackActivity

    @ContributesAndroidInjector
    internal abstract fun realNameActivity(): RealNameActivity

    @ContributesAndroidInjector
    internal abstract fun refundActivity(): RefundActivity

    @ContributesAndroidInjector
    internal abstract fun cardManageActivity(): CardManageActivity

    @ContributesAndroidInjector
    internal abstract fun splashActivity(): SplashActivity

    @ContributesAndroidInjector
    internal abstract fun webClient(): WebClient

    @ContributesAndroidInjector
    internal abstract fun faqActivity(): FAQActivity

    @ContributesAndroidInjector
    internal abstract fun wxPayEntryActivity(): WXPayEntryActivity


}
