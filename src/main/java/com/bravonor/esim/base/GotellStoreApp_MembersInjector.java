/*
 * Fills a GotellStoreApp with its dispatching Android injectors from six providers. injectMembers
 * first passes five values to DaggerApplication_MembersInjector's static setters, then calls
 * injectSetInjected, and only after that sets the two fields this class declares. The activity
 * provider feeds two targets: the activity injector on the Dagger base application and this
 * class's activityAndroidInjector field. Each value comes from a fresh get() call at injection
 * time, not when the injector is built.
 */
package com.bravonor.esim.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GotellStoreApp_MembersInjector implements MembersInjector<GotellStoreApp> {
  /**
   * A single provider serves two injection targets, which is why its name joins both.
   */
  private final Provider<DispatchingAndroidInjector<Activity>>
      activityAndroidInjectorAndActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>>
      serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  /**
   * Holds support-library fragment injectors, a separate type from the android.app.Fragment ones
   * held in fragmentInjectorProvider.
   */
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      fragmentSupportInjectorProvider;

  /**
   * The parameters must be in the same order as in create and as the fields; they are only stored
   * here, and none is called until injectMembers.
   */
  public GotellStoreApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityAndroidInjectorAndActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>>
          broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          fragmentSupportInjectorProvider) {
    this.activityAndroidInjectorAndActivityInjectorProvider =
        activityAndroidInjectorAndActivityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.fragmentSupportInjectorProvider = fragmentSupportInjectorProvider;
  }

  public static MembersInjector<GotellStoreApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityAndroidInjectorAndActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>>
          broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider) {
    return new GotellStoreApp_MembersInjector(
        activityAndroidInjectorAndActivityInjectorProvider,
        broadcastReceiverInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        fragmentSupportInjectorProvider);
  }

  @Override
  public void injectMembers(GotellStoreApp instance) {
    // The five base-class setters each call get() on their own provider.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, activityAndroidInjectorAndActivityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjectorProvider.get());
    // Takes no injected value and runs after all five base-class setters and before this class's
    // own fields are set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    injectFragmentSupportInjector(instance, fragmentSupportInjectorProvider.get());
    // The activity provider's get() runs a second time here, so this field and the base-class
    // activity injector hold the same object only if that provider returns one instance.
    injectActivityAndroidInjector(
        instance, activityAndroidInjectorAndActivityInjectorProvider.get());
  }

  /**
   * Static and assigns the field directly, so other generated code can set it without an injector
   * instance.
   */
  public static void injectFragmentSupportInjector(GotellStoreApp instance,
      DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentSupportInjector) {
    instance.fragmentSupportInjector = fragmentSupportInjector;
  }

  /**
   * Receives the same provider's output as the base-class activity injector; injectMembers calls
   * it last.
   */
  public static void injectActivityAndroidInjector(GotellStoreApp instance,
      DispatchingAndroidInjector<Activity> activityAndroidInjector) {
    instance.activityAndroidInjector = activityAndroidInjector;
  }
}
