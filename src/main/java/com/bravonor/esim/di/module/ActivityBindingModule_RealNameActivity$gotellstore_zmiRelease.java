/*
 * Lets dagger.android inject RealNameActivity. A per-activity subcomponent does the work, and its
 * builder is bound into the map of injector factories keyed by activity class.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.biz.realname.RealNameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease.RealNameActivitySubcomponent.class)
public abstract class ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_RealNameActivity$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(RealNameActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RealNameActivitySubcomponent.Builder builder);

  /**
   * It lists no modules, so anything RealNameActivity injects must be bound in the parent
   * component. Otherwise the graph fails to compile.
   */
  @Subcomponent
  public interface RealNameActivitySubcomponent extends AndroidInjector<RealNameActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RealNameActivity> { }
  }
}
