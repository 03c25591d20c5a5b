/*
 * Lets dagger.android inject AppInfoActivity. The nested subcomponent performs the injection, and
 * its builder is bound into the multibound map of injector factories, keyed by activity class.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.info.AppInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_AboutActivity$gotellstore_zmiRelease.AppInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_AboutActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_AboutActivity$gotellstore_zmiRelease() {}

  /**
   * A second AppInfoActivity key in another module feeding the same map fails the build. At
   * runtime the injector finds this builder by the activity's class.
   */
  @Binds
  @IntoMap
  @ActivityKey(AppInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AppInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AppInfoActivitySubcomponent extends AndroidInjector<AppInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppInfoActivity> { }
  }
}
