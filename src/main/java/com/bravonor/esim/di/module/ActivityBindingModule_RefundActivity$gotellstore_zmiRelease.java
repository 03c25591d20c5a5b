/*
 * Lets dagger.android inject RefundActivity, with a per-activity subcomponent whose builder is put
 * into the activity-class-keyed map of injector factories.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.biz.refund.RefundActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_RefundActivity$gotellstore_zmiRelease.RefundActivitySubcomponent.class)
public abstract class ActivityBindingModule_RefundActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_RefundActivity$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(RefundActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RefundActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RefundActivitySubcomponent extends AndroidInjector<RefundActivity> {
    /**
     * The builder must receive the RefundActivity instance through create before build. That is
     * how the activity itself becomes available inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RefundActivity> { }
  }
}
