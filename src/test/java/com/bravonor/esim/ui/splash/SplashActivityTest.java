/*
 * Checks how the app starts. Robolectric creates the Application named in the manifest, and
 * SplashActivity, once its permissions are granted, waits about two seconds. It then opens
 * LoginActivity, or MainActivity when a user id is stored. setUp calls AppState.newProcess so that
 * each test starts with reset process state. startSplash advances the main looper in two steps, so
 * it can show that nothing starts before the delay and that the splash finishes after it.
 */
package com.bravonor.esim.ui.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bravonor.esim.AppState;
import com.bravonor.esim.base.GotellStoreApp;
import com.bravonor.esim.ui.login.LoginActivity;
import com.bravonor.esim.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the manifest's Application, then the splash screen opens login or main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppState.newProcess();
    }

    private Intent startSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions SplashActivity lists are granted before setup, so the activity starts
        // with them already held.
        shadowOf(app).grantPermissions(SplashActivity.permissions);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1900 ms is short of the delay, so no activity may have started yet; the next 200 ms
        // (2100 ms in all) passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull("the splash waits two seconds", shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void newInstallOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GotellStoreApp);
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashHoldsTheEntryUntilItIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(SplashActivity.permissions);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // While paused for the whole 2100 ms the splash starts nothing; only after resume does
        // another 2100 ms bring LoginActivity.
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(app).peekNextStartedActivity());
        splash.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedUserOpensMain() {
        // commit() writes the id synchronously before the splash starts; a value under
        // PREF_KEY_CURRENT_USER_ID in "gotell_prefs" is what turns the target into MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("gotell_prefs", Context.MODE_PRIVATE)
                .edit().putLong("PREF_KEY_CURRENT_USER_ID", 42L).commit();
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
