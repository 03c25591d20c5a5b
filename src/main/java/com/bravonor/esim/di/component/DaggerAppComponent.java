/*
 * Builds the app's object graph from one Application: cached providers create a single
 * OkHttpClient, RetrofitHelper, AppPreferencesHelper and AppDataManager per component, and
 * per-class injectors hand the data manager and new presenters to activities and fragments.
 * inject(GotellStoreApp) fills the application with dispatching injectors, each backed by a map
 * from a concrete class to a provider of a fresh subcomponent builder. When a screen is injected,
 * the dispatcher seeds a builder with the instance, builds a one-shot subcomponent and calls its
 * inject. Every subcomponent is an inner class reading the outer providers, so all screens share
 * one AppDataManager.
 */
package com.bravonor.esim.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.base.BaseActivity_MembersInjector;
import com.bravonor.esim.base.BaseFragment;
import com.bravonor.esim.base.BaseFragment_MembersInjector;
import com.bravonor.esim.base.GotellStoreApp;
import com.bravonor.esim.base.GotellStoreApp_MembersInjector;
import com.bravonor.esim.di.module.ActivityBindingModule_AboutActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_BaseActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_FaqActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_LoginActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_MainActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_RefundActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_SplashActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_WebClient$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.AppModule;
import com.bravonor.esim.di.module.AppModule_ProvideDataManager$gotellstore_zmiReleaseFactory;
import com.bravonor.esim.di.module.AppModule_ProvideHttpClient$gotellstore_zmiReleaseFactory;
import com.bravonor.esim.di.module.AppModule_ProvideHttpHelper$gotellstore_zmiReleaseFactory;
import com.bravonor.esim.di.module.AppModule_ProvidePreferencesHelper$gotellstore_zmiReleaseFactory;
import com.bravonor.esim.di.module.FragmentBindingModule_BaseFragment$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.FragmentBindingModule_StoreFragment$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.FragmentBindingModule_SupportFragment$gotellstore_zmiRelease;
import com.bravonor.esim.di.module.FragmentBindingModule_UsageFragment$gotellstore_zmiRelease;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.http.RetrofitHelper;
import com.bravonor.esim.modle.prefs.AppPreferencesHelper;
import com.bravonor.esim.ui.biz.manage.CardManageActivity;
import com.bravonor.esim.ui.biz.manage.CardManageActivity_MembersInjector;
import com.bravonor.esim.ui.biz.manage.CardManagePresenter;
import com.bravonor.esim.ui.biz.manage.CardManageView;
import com.bravonor.esim.ui.biz.realname.RealNameActivity;
import com.bravonor.esim.ui.biz.realname.RealNameActivity_MembersInjector;
import com.bravonor.esim.ui.biz.realname.RealNamePresenter;
import com.bravonor.esim.ui.biz.realname.RealNameView;
import com.bravonor.esim.ui.biz.refund.RefundActivity;
import com.bravonor.esim.ui.biz.refund.RefundActivity_MembersInjector;
import com.bravonor.esim.ui.biz.refund.RefundPresenter;
import com.bravonor.esim.ui.biz.refund.RefundView;
import com.bravonor.esim.ui.biz.verify.VerifyActivity;
import com.bravonor.esim.ui.biz.verify.VerifyActivity_MembersInjector;
import com.bravonor.esim.ui.biz.verify.VerifyPresenter;
import com.bravonor.esim.ui.biz.verify.VerifyView;
import com.bravonor.esim.ui.feed.FAQActivity;
import com.bravonor.esim.ui.feed.FeedPresenter;
import com.bravonor.esim.ui.feed.FeedbackActivity;
import com.bravonor.esim.ui.feed.FeedbackActivity_MembersInjector;
import com.bravonor.esim.ui.feed.FeedbackView;
import com.bravonor.esim.ui.info.AppInfoActivity;
import com.bravonor.esim.ui.info.AppInfoActivity_MembersInjector;
import com.bravonor.esim.ui.info.AppInfoPresenter;
import com.bravonor.esim.ui.info.AppInfoView;
import com.bravonor.esim.ui.login.LoginActivity;
import com.bravonor.esim.ui.login.LoginActivity_MembersInjector;
import com.bravonor.esim.ui.login.LoginPresenter;
import com.bravonor.esim.ui.login.LoginView;
import com.bravonor.esim.ui.main.MainActivity;
import com.bravonor.esim.ui.main.MainActivity_MembersInjector;
import com.bravonor.esim.ui.main.MainPresenter;
import com.bravonor.esim.ui.main.MainView;
import com.bravonor.esim.ui.splash.SplashActivity;
import com.bravonor.esim.ui.splash.SplashActivity_MembersInjector;
import com.bravonor.esim.ui.splash.SplashPresenter;
import com.bravonor.esim.ui.splash.SplashView;
import com.bravonor.esim.ui.store.CardDetailActivity;
import com.bravonor.esim.ui.store.CardDetailActivity_MembersInjector;
import com.bravonor.esim.ui.store.CardDetailPresenter;
import com.bravonor.esim.ui.store.CardDetailView;
import com.bravonor.esim.ui.store.StoreFragment;
import com.bravonor.esim.ui.store.StoreFragment_MembersInjector;
import com.bravonor.esim.ui.store.StorePresenter;
import com.bravonor.esim.ui.store.StoreView;
import com.bravonor.esim.ui.support.SupportFragment;
import com.bravonor.esim.ui.support.SupportFragment_MembersInjector;
import com.bravonor.esim.ui.support.SupportPresenter;
import com.bravonor.esim.ui.support.SupportView;
import com.bravonor.esim.ui.usage.UsageFragment;
import com.bravonor.esim.ui.usage.UsageFragment_MembersInjector;
import com.bravonor.esim.ui.usage.UsagePresenter;
import com.bravonor.esim.ui.usage.UsageView;
import com.bravonor.esim.ui.web.WebClient;
import com.bravonor.esim.zmi.wxapi.WXPayEntryActivity;
import com.bravonor.esim.zmi.wxapi.WXPayEntryActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Instances exist only through builder(), and the private constructor runs initialize before the
 * object is returned, so no provider field is null by the time inject or any subcomponent uses it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the single Application passed to Builder.application on every get(); it feeds both the
   * http-client factory and the preferences factory in initialize.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped by DoubleCheck, so the first get() builds the client from the application and later
   * calls return that same client; the RetrofitHelper provider reads it.
   */
  private Provider<OkHttpClient> provideHttpClient$gotellstore_zmiReleaseProvider;

  /**
   * Cached once per component and built from the http-client provider, so the first request for
   * the helper also creates the client if it does not exist yet.
   */
  private Provider<RetrofitHelper> provideHttpHelper$gotellstore_zmiReleaseProvider;

  /**
   * Cached once per component and built from the application provider alone, independent of the
   * network chain above it.
   */
  private Provider<AppPreferencesHelper> providePreferencesHelper$gotellstore_zmiReleaseProvider;

  /**
   * The one dependency that every activity and fragment injector below reads. Because it is
   * cached, each screen injected through this component receives the same AppDataManager, built on
   * first use from the cached helper and the cached preferences.
   */
  private Provider<AppDataManager> provideDataManager$gotellstore_zmiReleaseProvider;

  /**
   * Each builder provider returns a new, unseeded builder on every get(); the activity map hands
   * these to the dispatcher, which seeds one with the concrete instance and builds a subcomponent
   * used for that single injection.
   */
  private Provider<ActivityBindingModule_BaseActivity$gotellstore_zmiRelease.BaseActivitySubcomponent.Builder>
      baseActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_SplashActivity$gotellstore_zmiRelease.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_MainActivity$gotellstore_zmiRelease.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_LoginActivity$gotellstore_zmiRelease.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease.FeedbackActivitySubcomponent.Builder>
      feedbackActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_FaqActivity$gotellstore_zmiRelease.FAQActivitySubcomponent.Builder>
      fAQActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease.VerifyActivitySubcomponent.Builder>
      verifyActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease.RealNameActivitySubcomponent.Builder>
      realNameActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease.CardManageActivitySubcomponent.Builder>
      cardManageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_RefundActivity$gotellstore_zmiRelease.RefundActivitySubcomponent.Builder>
      refundActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease.WXPayEntryActivitySubcomponent.Builder>
      wXPayEntryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_WebClient$gotellstore_zmiRelease.WebClientSubcomponent.Builder>
      webClientSubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_AboutActivity$gotellstore_zmiRelease.AppInfoActivitySubcomponent.Builder>
      appInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease.CardDetailActivitySubcomponent.Builder>
      cardDetailActivitySubcomponentBuilderProvider;

  /**
   * The four fragment builder providers are placed only in the support-fragment map, never in the
   * android.app.Fragment map, which stays empty.
   */
  private Provider<FragmentBindingModule_BaseFragment$gotellstore_zmiRelease.BaseFragmentSubcomponent.Builder>
      baseFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_StoreFragment$gotellstore_zmiRelease.StoreFragmentSubcomponent.Builder>
      storeFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_SupportFragment$gotellstore_zmiRelease.SupportFragmentSubcomponent.Builder>
      supportFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_UsageFragment$gotellstore_zmiRelease.UsageFragmentSubcomponent.Builder>
      usageFragmentSubcomponentBuilderProvider;

  /**
   * Runs initialize so the provider fields are set in dependency order before this object can be
   * used by anyone.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: the returned builder must receive an Application before build(),
   * otherwise build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fills the application's injector fields; each call builds new dispatchers and new maps, so
   * calling it again assigns fresh dispatcher objects while the cached singletons stay the same.
   */
  @Override
  public void inject(GotellStoreApp app) {
    injectGotellStoreApp(app);
  }

  /**
   * Keys are concrete activity classes, fourteen of them, matching the size passed to
   * newMapBuilder. An activity class missing from this map has no injector here, so adding a
   * screen needs both a builder provider field in initialize and an entry here. The raw Provider
   * casts let each specifically typed builder provider be stored under the general
   * AndroidInjector.Factory provider type the map declares.
   */
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(14)
        .put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider)
        .put(FAQActivity.class, (Provider) fAQActivitySubcomponentBuilderProvider)
        .put(VerifyActivity.class, (Provider) verifyActivitySubcomponentBuilderProvider)
        .put(RealNameActivity.class, (Provider) realNameActivitySubcomponentBuilderProvider)
        .put(CardManageActivity.class, (Provider) cardManageActivitySubcomponentBuilderProvider)
        .put(RefundActivity.class, (Provider) refundActivitySubcomponentBuilderProvider)
        .put(WXPayEntryActivity.class, (Provider) wXPayEntryActivitySubcomponentBuilderProvider)
        .put(WebClient.class, (Provider) webClientSubcomponentBuilderProvider)
        .put(AppInfoActivity.class, (Provider) appInfoActivitySubcomponentBuilderProvider)
        .put(CardDetailActivity.class, (Provider) cardDetailActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new dispatcher over a freshly built map on every call; injectGotellStoreApp calls it
   * twice, so the two activity injector fields it fills hold separate dispatchers with equal
   * contents.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No receivers are bound: the map is empty, so this dispatcher holds no factory for any
   * BroadcastReceiver class.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Covers framework android.app.Fragment only and binds nothing; the project's fragments are
   * support-library fragments and are handled by the support-fragment dispatcher instead.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * No service is bound, so the map is empty and the dispatcher has no factory for any Service
   * class.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Empty like the receiver and service maps; no ContentProvider class has a factory in this
   * component.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Four support-library fragment classes keyed by exact class, mirroring the activity map;
   * BaseFragment, StoreFragment, SupportFragment and UsageFragment each have their own key and
   * builder provider, and the raw casts serve the same purpose as in the activity map.
   */
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfSupportFragmentFactoryOf() {
    return MapBuilder
        .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
            newMapBuilder(4)
        .put(BaseFragment.class, (Provider) baseFragmentSubcomponentBuilderProvider)
        .put(StoreFragment.class, (Provider) storeFragmentSubcomponentBuilderProvider)
        .put(SupportFragment.class, (Provider) supportFragmentSubcomponentBuilderProvider)
        .put(UsageFragment.class, (Provider) usageFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Backs the support-fragment injector set on GotellStoreApp; each call rebuilds the four-entry
   * map and wraps it in a new dispatcher.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfSupportFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfSupportFragmentFactoryOf());
  }

  /**
   * Order matters here: each factory create call captures the provider object currently held in a
   * field, so a field must be assigned before any factory that takes it. Builder providers come
   * first because they depend on nothing, then application, then http client, helper, preferences
   * and finally the data manager.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // An anonymous provider that builds a new builder per get(); the builder classes are inner
    // classes, so the subcomponents they build can reach this component's cached data-manager
    // provider.
    this.baseActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_BaseActivity$gotellstore_zmiRelease.BaseActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_BaseActivity$gotellstore_zmiRelease.BaseActivitySubcomponent.Builder
              get() {
            return new BaseActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_SplashActivity$gotellstore_zmiRelease.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SplashActivity$gotellstore_zmiRelease.SplashActivitySubcomponent.Builder
              get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_MainActivity$gotellstore_zmiRelease.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_MainActivity$gotellstore_zmiRelease.MainActivitySubcomponent.Builder
              get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_LoginActivity$gotellstore_zmiRelease.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_LoginActivity$gotellstore_zmiRelease.LoginActivitySubcomponent.Builder
              get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.feedbackActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease.FeedbackActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease.FeedbackActivitySubcomponent.Builder
              get() {
            return new FeedbackActivitySubcomponentBuilder();
          }
        };
    this.fAQActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_FaqActivity$gotellstore_zmiRelease.FAQActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_FaqActivity$gotellstore_zmiRelease.FAQActivitySubcomponent.Builder
              get() {
            return new FAQActivitySubcomponentBuilder();
          }
        };
    this.verifyActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease.VerifyActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease.VerifyActivitySubcomponent.Builder
              get() {
            return new VerifyActivitySubcomponentBuilder();
          }
        };
    this.realNameActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease.RealNameActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease.RealNameActivitySubcomponent.Builder
              get() {
            return new RealNameActivitySubcomponentBuilder();
          }
        };
    this.cardManageActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease.CardManageActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease.CardManageActivitySubcomponent.Builder
              get() {
            return new CardManageActivitySubcomponentBuilder();
          }
        };
    this.refundActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_RefundActivity$gotellstore_zmiRelease.RefundActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_RefundActivity$gotellstore_zmiRelease.RefundActivitySubcomponent.Builder
              get() {
            return new RefundActivitySubcomponentBuilder();
          }
        };
    this.wXPayEntryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease.WXPayEntryActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease.WXPayEntryActivitySubcomponent.Builder
              get() {
            return new WXPayEntryActivitySubcomponentBuilder();
          }
        };
    this.webClientSubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_WebClient$gotellstore_zmiRelease.WebClientSubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_WebClient$gotellstore_zmiRelease.WebClientSubcomponent.Builder
              get() {
            return new WebClientSubcomponentBuilder();
          }
        };
    this.appInfoActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_AboutActivity$gotellstore_zmiRelease.AppInfoActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_AboutActivity$gotellstore_zmiRelease.AppInfoActivitySubcomponent.Builder
              get() {
            return new AppInfoActivitySubcomponentBuilder();
          }
        };
    this.cardDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease.CardDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease.CardDetailActivitySubcomponent.Builder
              get() {
            return new CardDetailActivitySubcomponentBuilder();
          }
        };
    // The fragment builder providers follow the same pattern as the activity ones and are read
    // only by getMapOfClassOfAndProviderOfSupportFragmentFactoryOf.
    this.baseFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_BaseFragment$gotellstore_zmiRelease.BaseFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_BaseFragment$gotellstore_zmiRelease.BaseFragmentSubcomponent.Builder
              get() {
            return new BaseFragmentSubcomponentBuilder();
          }
        };
    this.storeFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_StoreFragment$gotellstore_zmiRelease.StoreFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_StoreFragment$gotellstore_zmiRelease.StoreFragmentSubcomponent.Builder
              get() {
            return new StoreFragmentSubcomponentBuilder();
          }
        };
    this.supportFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_SupportFragment$gotellstore_zmiRelease.SupportFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_SupportFragment$gotellstore_zmiRelease.SupportFragmentSubcomponent.Builder
              get() {
            return new SupportFragmentSubcomponentBuilder();
          }
        };
    this.usageFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_UsageFragment$gotellstore_zmiRelease.UsageFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_UsageFragment$gotellstore_zmiRelease.UsageFragmentSubcomponent.Builder
              get() {
            return new UsageFragmentSubcomponentBuilder();
          }
        };
    // Wraps the Application that Builder.build already checked for null, so every get() returns
    // that same object; it must be set before the two factories below that take it.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck makes creation lazy and once per component: the module method runs on the first
    // get() only, and later calls, including concurrent first calls, receive that one client.
    this.provideHttpClient$gotellstore_zmiReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpClient$gotellstore_zmiReleaseFactory.create(
                builder.appModule, (Provider) applicationProvider));
    // Must follow the client assignment, because the helper factory keeps the client provider it
    // is given; assigned earlier, it would keep a null field value instead.
    this.provideHttpHelper$gotellstore_zmiReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelper$gotellstore_zmiReleaseFactory.create(
                builder.appModule, provideHttpClient$gotellstore_zmiReleaseProvider));
    // Depends only on the application provider, so its position only has to be after
    // applicationProvider and before the data manager.
    this.providePreferencesHelper$gotellstore_zmiReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelper$gotellstore_zmiReleaseFactory.create(
                builder.appModule, (Provider) applicationProvider));
    // Last step, combining the cached helper and the cached preferences. Since both inputs are
    // cached too, the first get() builds one AppDataManager from one helper and one preferences
    // object, and every later get() returns it.
    this.provideDataManager$gotellstore_zmiReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManager$gotellstore_zmiReleaseFactory.create(
                builder.appModule,
                provideHttpHelper$gotellstore_zmiReleaseProvider,
                providePreferencesHelper$gotellstore_zmiReleaseProvider));
  }

  /**
   * Order of steps: the five dagger.android base injector fields, then the injected flag, then
   * GotellStoreApp's two own fields. The activity dispatcher is built twice, once for the base
   * field and once for GotellStoreApp's own activity field.
   */
  private GotellStoreApp injectGotellStoreApp(GotellStoreApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs after all five base injectors are assigned; it records on the application that
    // injection has happened.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Only this dispatcher knows the support-library fragments; the framework Fragment dispatcher
    // assigned above has an empty map.
    GotellStoreApp_MembersInjector.injectFragmentSupportInjector(
        instance, getDispatchingAndroidInjectorOfSupportFragment());
    GotellStoreApp_MembersInjector.injectActivityAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Collects the construction inputs; build() validates them and passes itself to the component
   * constructor, which reads appModule and application directly in initialize.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // A missing module is replaced by a default AppModule instead of being treated as an error.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The Application has no default; without it the message reads the canonical class name
      // followed by must be set, that is android.app.Application must be set.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder behind the BaseActivity map entry: the dispatcher calls seedInstance with the activity
   * and then build, and build refuses to run when no instance was seeded.
   */
  private final class BaseActivitySubcomponentBuilder
      extends ActivityBindingModule_BaseActivity$gotellstore_zmiRelease.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public ActivityBindingModule_BaseActivity$gotellstore_zmiRelease.BaseActivitySubcomponent build() {
      // Guards against build() called on a builder that was never seeded, for example one taken
      // straight from the provider.
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Holds no fields; all of its dependencies come from the enclosing component's cached providers.
   */
  private final class BaseActivitySubcomponentImpl
      implements
          ActivityBindingModule_BaseActivity$gotellstore_zmiRelease.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BaseActivity arg0) {
      injectBaseActivity(arg0);
    }

    /**
     * Sets only the base data-manager field. Dispatch is by exact class, so a SplashActivity is
     * looked up under SplashActivity.class and this path never runs for it; subclasses with their
     * own entries repeat this step themselves.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: seed with the SplashActivity, then build, or build throws
   * IllegalStateException.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBindingModule_SplashActivity$gotellstore_zmiRelease.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBindingModule_SplashActivity$gotellstore_zmiRelease.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements
          ActivityBindingModule_SplashActivity$gotellstore_zmiRelease.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Returns a new presenter on each call, so each SplashActivity injection gets its own
     * presenter while the data manager inside it is the shared cached one.
     */
    private SplashPresenter<SplashView> getSplashPresenterOfSplashView() {
      return new SplashPresenter<SplashView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Base field first, then the presenter; both end up referring to the same AppDataManager
     * instance because its provider is cached.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenterOfSplashView());
      return instance;
    }
  }

  /**
   * Seeded with the MainActivity by the dispatcher before build; an unseeded build throws
   * IllegalStateException naming MainActivity.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBindingModule_MainActivity$gotellstore_zmiRelease.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBindingModule_MainActivity$gotellstore_zmiRelease.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements
          ActivityBindingModule_MainActivity$gotellstore_zmiRelease.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * A new MainPresenter per injection, built around the component-wide AppDataManager.
     */
    private MainPresenter<MainView> getMainPresenterOfMainView() {
      return new MainPresenter<MainView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Sets the inherited data-manager field and then the presenter; both read the same cached data
     * manager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      MainActivity_MembersInjector.injectMPresenter(instance, getMainPresenterOfMainView());
      return instance;
    }
  }

  /**
   * Builder behind the LoginActivity.class key; seedInstance rejects null with
   * NullPointerException.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivityBindingModule_LoginActivity$gotellstore_zmiRelease.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityBindingModule_LoginActivity$gotellstore_zmiRelease.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LoginActivitySubcomponentImpl
      implements
          ActivityBindingModule_LoginActivity$gotellstore_zmiRelease.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * Creates a fresh LoginPresenter each time; only the AppDataManager passed in is shared across
     * screens.
     */
    private LoginPresenter<LoginView> getLoginPresenterOfLoginView() {
      return new LoginPresenter<LoginView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Mirrors the other presenter screens: base field, then the screen's own presenter field.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenterOfLoginView());
      return instance;
    }
  }

  /**
   * Builder behind the FeedbackActivity.class key, built once per injection.
   */
  private final class FeedbackActivitySubcomponentBuilder
      extends ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity seedInstance;

    @Override
    public ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease.FeedbackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FeedbackActivitySubcomponentImpl
      implements
          ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease.FeedbackActivitySubcomponent {
    private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FeedbackActivity arg0) {
      injectFeedbackActivity(arg0);
    }

    /**
     * The presenter type here is FeedPresenter, parameterised with FeedbackView, not a class named
     * after the activity; it is new per injection.
     */
    private FeedPresenter<FeedbackView> getFeedPresenterOfFeedbackView() {
      return new FeedPresenter<FeedbackView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Base data-manager field first, then the FeedPresenter.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      FeedbackActivity_MembersInjector.injectMPresenter(instance, getFeedPresenterOfFeedbackView());
      return instance;
    }
  }

  /**
   * Registered under FAQActivity.class, while its subcomponent types sit under the FaqActivity
   * binding module.
   */
  private final class FAQActivitySubcomponentBuilder
      extends ActivityBindingModule_FaqActivity$gotellstore_zmiRelease.FAQActivitySubcomponent.Builder {
    private FAQActivity seedInstance;

    @Override
    public ActivityBindingModule_FaqActivity$gotellstore_zmiRelease.FAQActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FAQActivity.class.getCanonicalName() + " must be set");
      }
      return new FAQActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FAQActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FAQActivitySubcomponentImpl
      implements
          ActivityBindingModule_FaqActivity$gotellstore_zmiRelease.FAQActivitySubcomponent {
    private FAQActivitySubcomponentImpl(FAQActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FAQActivity arg0) {
      injectFAQActivity(arg0);
    }

    /**
     * Only the base field is set: FAQActivity receives no presenter from this component.
     */
    private FAQActivity injectFAQActivity(FAQActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Builder behind the VerifyActivity.class key; same seed-then-build contract.
   */
  private final class VerifyActivitySubcomponentBuilder
      extends ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease.VerifyActivitySubcomponent.Builder {
    private VerifyActivity seedInstance;

    @Override
    public ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease.VerifyActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VerifyActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class VerifyActivitySubcomponentImpl
      implements
          ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease.VerifyActivitySubcomponent {
    private VerifyActivitySubcomponentImpl(VerifyActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VerifyActivity arg0) {
      injectVerifyActivity(arg0);
    }

    /**
     * New VerifyPresenter per injection, sharing the cached data manager.
     */
    private VerifyPresenter<VerifyView> getVerifyPresenterOfVerifyView() {
      return new VerifyPresenter<VerifyView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Base data-manager field, then the presenter built just above.
     */
    private VerifyActivity injectVerifyActivity(VerifyActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      VerifyActivity_MembersInjector.injectMPresenter(instance, getVerifyPresenterOfVerifyView());
      return instance;
    }
  }

  /**
   * Builder behind the RealNameActivity.class key.
   */
  private final class RealNameActivitySubcomponentBuilder
      extends ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease.RealNameActivitySubcomponent.Builder {
    private RealNameActivity seedInstance;

    @Override
    public ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease.RealNameActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RealNameActivity.class.getCanonicalName() + " must be set");
      }
      return new RealNameActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RealNameActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class RealNameActivitySubcomponentImpl
      implements
          ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease.RealNameActivitySubcomponent {
    private RealNameActivitySubcomponentImpl(RealNameActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RealNameActivity arg0) {
      injectRealNameActivity(arg0);
    }

    /**
     * A fresh RealNamePresenter per injection over the shared AppDataManager.
     */
    private RealNamePresenter<RealNameView> getRealNamePresenterOfRealNameView() {
      return new RealNamePresenter<RealNameView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Same two-step order as the other presenter screens.
     */
    private RealNameActivity injectRealNameActivity(RealNameActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      RealNameActivity_MembersInjector.injectMPresenter(
          instance, getRealNamePresenterOfRealNameView());
      return instance;
    }
  }

  /**
   * Builder behind the CardManageActivity.class key.
   */
  private final class CardManageActivitySubcomponentBuilder
      extends ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease.CardManageActivitySubcomponent.Builder {
    private CardManageActivity seedInstance;

    @Override
    public ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease.CardManageActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CardManageActivity.class.getCanonicalName() + " must be set");
      }
      return new CardManageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CardManageActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class CardManageActivitySubcomponentImpl
      implements
          ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease.CardManageActivitySubcomponent {
    private CardManageActivitySubcomponentImpl(CardManageActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CardManageActivity arg0) {
      injectCardManageActivity(arg0);
    }

    /**
     * New CardManagePresenter per injection; the AppDataManager inside it is the component-wide
     * instance.
     */
    private CardManagePresenter<CardManageView> getCardManagePresenterOfCardManageView() {
      return new CardManagePresenter<CardManageView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Sets the inherited field, then the CardManageActivity presenter.
     */
    private CardManageActivity injectCardManageActivity(CardManageActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      CardManageActivity_MembersInjector.injectMPresenter(
          instance, getCardManagePresenterOfCardManageView());
      return instance;
    }
  }

  /**
   * Builder behind the RefundActivity.class key.
   */
  private final class RefundActivitySubcomponentBuilder
      extends ActivityBindingModule_RefundActivity$gotellstore_zmiRelease.RefundActivitySubcomponent.Builder {
    private RefundActivity seedInstance;

    @Override
    public ActivityBindingModule_RefundActivity$gotellstore_zmiRelease.RefundActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RefundActivity.class.getCanonicalName() + " must be set");
      }
      return new RefundActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RefundActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class RefundActivitySubcomponentImpl
      implements
          ActivityBindingModule_RefundActivity$gotellstore_zmiRelease.RefundActivitySubcomponent {
    private RefundActivitySubcomponentImpl(RefundActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RefundActivity arg0) {
      injectRefundActivity(arg0);
    }

    /**
     * A new RefundPresenter for each injection, built over the cached data manager.
     */
    private RefundPresenter<RefundView> getRefundPresenterOfRefundView() {
      return new RefundPresenter<RefundView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Base field, then presenter, matching the other activity injectors.
     */
    private RefundActivity injectRefundActivity(RefundActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      RefundActivity_MembersInjector.injectMPresenter(instance, getRefundPresenterOfRefundView());
      return instance;
    }
  }

  /**
   * Builder behind the WXPayEntryActivity.class key; it follows the same seed-then-build contract
   * as the rest.
   */
  private final class WXPayEntryActivitySubcomponentBuilder
      extends ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease.WXPayEntryActivitySubcomponent.Builder {
    private WXPayEntryActivity seedInstance;

    @Override
    public ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease.WXPayEntryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WXPayEntryActivity.class.getCanonicalName() + " must be set");
      }
      return new WXPayEntryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WXPayEntryActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class WXPayEntryActivitySubcomponentImpl
      implements
          ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease.WXPayEntryActivitySubcomponent {
    private WXPayEntryActivitySubcomponentImpl(WXPayEntryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WXPayEntryActivity arg0) {
      injectWXPayEntryActivity(arg0);
    }

    /**
     * Builds a CardDetailPresenter with a CardDetailView type argument for this activity, new on
     * each call like the other presenter getters.
     */
    private CardDetailPresenter<CardDetailView> getCardDetailPresenterOfCardDetailView() {
      return new CardDetailPresenter<CardDetailView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Base field first, then the presenter produced by the getter above.
     */
    private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      WXPayEntryActivity_MembersInjector.injectMPresenter(
          instance, getCardDetailPresenterOfCardDetailView());
      return instance;
    }
  }

  /**
   * Builder behind the WebClient.class key, which the activity map lists alongside the activities.
   */
  private final class WebClientSubcomponentBuilder
      extends ActivityBindingModule_WebClient$gotellstore_zmiRelease.WebClientSubcomponent.Builder {
    private WebClient seedInstance;

    @Override
    public ActivityBindingModule_WebClient$gotellstore_zmiRelease.WebClientSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebClient.class.getCanonicalName() + " must be set");
      }
      return new WebClientSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebClient arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class WebClientSubcomponentImpl
      implements
          ActivityBindingModule_WebClient$gotellstore_zmiRelease.WebClientSubcomponent {
    private WebClientSubcomponentImpl(WebClientSubcomponentBuilder builder) {}

    @Override
    public void inject(WebClient arg0) {
      injectWebClient(arg0);
    }

    /**
     * Like FAQActivity, only the base data-manager field is set; no presenter is injected.
     */
    private WebClient injectWebClient(WebClient instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Its subcomponent types come from the AboutActivity binding module, yet the map keys it by
   * AppInfoActivity.class, so it serves AppInfoActivity.
   */
  private final class AppInfoActivitySubcomponentBuilder
      extends ActivityBindingModule_AboutActivity$gotellstore_zmiRelease.AppInfoActivitySubcomponent.Builder {
    private AppInfoActivity seedInstance;

    @Override
    public ActivityBindingModule_AboutActivity$gotellstore_zmiRelease.AppInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new AppInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppInfoActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AppInfoActivitySubcomponentImpl
      implements
          ActivityBindingModule_AboutActivity$gotellstore_zmiRelease.AppInfoActivitySubcomponent {
    private AppInfoActivitySubcomponentImpl(AppInfoActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AppInfoActivity arg0) {
      injectAppInfoActivity(arg0);
    }

    /**
     * A fresh AppInfoPresenter per injection over the shared data manager.
     */
    private AppInfoPresenter<AppInfoView> getAppInfoPresenterOfAppInfoView() {
      return new AppInfoPresenter<AppInfoView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Base field, then the AppInfoActivity presenter.
     */
    private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      AppInfoActivity_MembersInjector.injectMPresenter(
          instance, getAppInfoPresenterOfAppInfoView());
      return instance;
    }
  }

  /**
   * Builder behind the CardDetailActivity.class key.
   */
  private final class CardDetailActivitySubcomponentBuilder
      extends ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease.CardDetailActivitySubcomponent.Builder {
    private CardDetailActivity seedInstance;

    @Override
    public ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease.CardDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CardDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CardDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CardDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class CardDetailActivitySubcomponentImpl
      implements
          ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease.CardDetailActivitySubcomponent {
    private CardDetailActivitySubcomponentImpl(CardDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CardDetailActivity arg0) {
      injectCardDetailActivity(arg0);
    }

    /**
     * Same presenter type as in the WXPayEntryActivity subcomponent, but a separate instance
     * created for each injection.
     */
    private CardDetailPresenter<CardDetailView> getCardDetailPresenterOfCardDetailView() {
      return new CardDetailPresenter<CardDetailView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Inherited field first, then the CardDetailActivity presenter.
     */
    private CardDetailActivity injectCardDetailActivity(CardDetailActivity instance) {
      BaseActivity_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      CardDetailActivity_MembersInjector.injectMPresenter(
          instance, getCardDetailPresenterOfCardDetailView());
      return instance;
    }
  }

  /**
   * Builder behind the BaseFragment.class key in the support-fragment map; an unseeded build
   * throws IllegalStateException.
   */
  private final class BaseFragmentSubcomponentBuilder
      extends FragmentBindingModule_BaseFragment$gotellstore_zmiRelease.BaseFragmentSubcomponent.Builder {
    private BaseFragment seedInstance;

    @Override
    public FragmentBindingModule_BaseFragment$gotellstore_zmiRelease.BaseFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BaseFragmentSubcomponentImpl
      implements
          FragmentBindingModule_BaseFragment$gotellstore_zmiRelease.BaseFragmentSubcomponent {
    private BaseFragmentSubcomponentImpl(BaseFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BaseFragment arg0) {
      injectBaseFragment(arg0);
    }

    /**
     * Uses BaseFragment's own injector, not BaseActivity's; fragments and activities have separate
     * data-manager fields, filled from the same cached provider.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Builder behind the StoreFragment.class key, one per fragment injection.
   */
  private final class StoreFragmentSubcomponentBuilder
      extends FragmentBindingModule_StoreFragment$gotellstore_zmiRelease.StoreFragmentSubcomponent.Builder {
    private StoreFragment seedInstance;

    @Override
    public FragmentBindingModule_StoreFragment$gotellstore_zmiRelease.StoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StoreFragment.class.getCanonicalName() + " must be set");
      }
      return new StoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoreFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class StoreFragmentSubcomponentImpl
      implements
          FragmentBindingModule_StoreFragment$gotellstore_zmiRelease.StoreFragmentSubcomponent {
    private StoreFragmentSubcomponentImpl(StoreFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(StoreFragment arg0) {
      injectStoreFragment(arg0);
    }

    /**
     * New StorePresenter per injection, over the shared AppDataManager.
     */
    private StorePresenter<StoreView> getStorePresenterOfStoreView() {
      return new StorePresenter<StoreView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Base fragment field first, then the StoreFragment presenter.
     */
    private StoreFragment injectStoreFragment(StoreFragment instance) {
      BaseFragment_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      StoreFragment_MembersInjector.injectMPresenter(instance, getStorePresenterOfStoreView());
      return instance;
    }
  }

  /**
   * Builder behind the SupportFragment.class key.
   */
  private final class SupportFragmentSubcomponentBuilder
      extends FragmentBindingModule_SupportFragment$gotellstore_zmiRelease.SupportFragmentSubcomponent.Builder {
    private SupportFragment seedInstance;

    @Override
    public FragmentBindingModule_SupportFragment$gotellstore_zmiRelease.SupportFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SupportFragment.class.getCanonicalName() + " must be set");
      }
      return new SupportFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SupportFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SupportFragmentSubcomponentImpl
      implements
          FragmentBindingModule_SupportFragment$gotellstore_zmiRelease.SupportFragmentSubcomponent {
    private SupportFragmentSubcomponentImpl(SupportFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SupportFragment arg0) {
      injectSupportFragment(arg0);
    }

    /**
     * A fresh SupportPresenter per injection with the cached data manager.
     */
    private SupportPresenter<SupportView> getSupportPresenterOfSupportView() {
      return new SupportPresenter<SupportView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Three assignments in order: base field, presenter, then SupportFragment's own data-manager
     * field; both data-manager fields receive the same cached object because the provider is
     * DoubleCheck-wrapped.
     */
    private SupportFragment injectSupportFragment(SupportFragment instance) {
      BaseFragment_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      SupportFragment_MembersInjector.injectMPresenter(instance, getSupportPresenterOfSupportView());
      SupportFragment_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Builder behind the UsageFragment.class key.
   */
  private final class UsageFragmentSubcomponentBuilder
      extends FragmentBindingModule_UsageFragment$gotellstore_zmiRelease.UsageFragmentSubcomponent.Builder {
    private UsageFragment seedInstance;

    @Override
    public FragmentBindingModule_UsageFragment$gotellstore_zmiRelease.UsageFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UsageFragment.class.getCanonicalName() + " must be set");
      }
      return new UsageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UsageFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class UsageFragmentSubcomponentImpl
      implements
          FragmentBindingModule_UsageFragment$gotellstore_zmiRelease.UsageFragmentSubcomponent {
    private UsageFragmentSubcomponentImpl(UsageFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(UsageFragment arg0) {
      injectUsageFragment(arg0);
    }

    /**
     * New UsagePresenter for each injection, sharing the component-wide AppDataManager.
     */
    private UsagePresenter<UsageView> getUsagePresenterOfUsageView() {
      return new UsagePresenter<UsageView>(provideDataManager$gotellstore_zmiReleaseProvider.get());
    }

    /**
     * Same three-step order as SupportFragment: base field, presenter, then UsageFragment's own
     * data-manager field, all reading the one cached data manager.
     */
    private UsageFragment injectUsageFragment(UsageFragment instance) {
      BaseFragment_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      UsageFragment_MembersInjector.injectMPresenter(instance, getUsagePresenterOfUsageView());
      UsageFragment_MembersInjector.injectMDataManager(
          instance, provideDataManager$gotellstore_zmiReleaseProvider.get());
      return instance;
    }
  }
}
