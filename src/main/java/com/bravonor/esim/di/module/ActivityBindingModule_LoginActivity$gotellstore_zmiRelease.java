/*
 * Lets dagger.android inject LoginActivity, with a per-activity subcomponent whose builder is put
 * into the activity-class-keyed map of injector factories.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_LoginActivity$gotellstore_zmiRelease.LoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_LoginActivity$gotellstore_zmiRelease() {}

  /**
   * The injector picks this entry by the activity's runtime class. A LoginActivity with no entry
   * here would have no factory to inject it.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> { }
  }
}
