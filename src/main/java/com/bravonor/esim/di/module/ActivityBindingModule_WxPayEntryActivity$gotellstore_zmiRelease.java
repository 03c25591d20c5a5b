/*
 * Lets dagger.android inject WXPayEntryActivity. A dedicated subcomponent does the injection, and
 * its builder is bound into the activity-class-keyed map of injector factories.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.zmi.wxapi.WXPayEntryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease.WXPayEntryActivitySubcomponent.class)
public abstract class ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_WxPayEntryActivity$gotellstore_zmiRelease() {}

  /**
   * The key is WXPayEntryActivity.class, and lookup matches the activity's exact runtime class. A
   * subclass would therefore not reach this builder.
   */
  @Binds
  @IntoMap
  @ActivityKey(WXPayEntryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WXPayEntryActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WXPayEntryActivitySubcomponent extends AndroidInjector<WXPayEntryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WXPayEntryActivity> { }
  }
}
