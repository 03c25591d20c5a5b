/*
 * Lets dagger.android inject BaseActivity through a per-activity subcomponent whose builder is
 * bound into the map of injector factories keyed by activity class.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.base.BaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BaseActivity$gotellstore_zmiRelease.BaseActivitySubcomponent.class)
public abstract class ActivityBindingModule_BaseActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_BaseActivity$gotellstore_zmiRelease() {}

  /**
   * The lookup goes by the activity's exact runtime class, so this entry serves BaseActivity
   * instances only; a subclass needs its own key.
   */
  @Binds
  @IntoMap
  @ActivityKey(BaseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BaseActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> { }
  }
}
