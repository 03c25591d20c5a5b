/*
 * Lets dagger.android inject SplashActivity, with a per-activity subcomponent whose builder is put
 * into the activity-class-keyed map of injector factories.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SplashActivity$gotellstore_zmiRelease.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_SplashActivity$gotellstore_zmiRelease() {}

  /**
   * The entry is keyed by SplashActivity.class. The injector finds this builder only when the
   * activity's runtime class equals that key exactly.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> { }
  }
}
