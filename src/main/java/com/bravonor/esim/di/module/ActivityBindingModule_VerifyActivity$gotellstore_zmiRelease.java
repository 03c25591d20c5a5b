/*
 * Lets dagger.android inject VerifyActivity, with a per-activity subcomponent whose builder is put
 * into the activity-class-keyed map of injector factories.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.biz.verify.VerifyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease.VerifyActivitySubcomponent.class)
public abstract class ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_VerifyActivity$gotellstore_zmiRelease() {}

  /**
   * The binding adds one map entry under VerifyActivity.class. A second module using the same key
   * would make the build fail.
   */
  @Binds
  @IntoMap
  @ActivityKey(VerifyActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VerifyActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VerifyActivitySubcomponent extends AndroidInjector<VerifyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyActivity> { }
  }
}
