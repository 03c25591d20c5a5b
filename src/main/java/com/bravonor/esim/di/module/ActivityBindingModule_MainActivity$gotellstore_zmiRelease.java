/*
 * Lets dagger.android inject MainActivity, with a per-activity subcomponent whose builder is put
 * into the activity-class-keyed map of injector factories.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_MainActivity$gotellstore_zmiRelease.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_MainActivity$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * A fresh subcomponent is built for each injection request, so nothing it creates for one
   * MainActivity instance is shared with another.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> { }
  }
}
