/*
 * Checks, under Robolectric, that the single receiver the manifest declares for MiPush's
 * receive-message action records registration and alias results and message fields, and opens the
 * main screen for a click on notification 1. Each test starts from a new process state and idles
 * the main looper, so broadcasts queued during start reach the receiver first. The send helper
 * limits a broadcast to this app and idles the looper, so assertions run after onReceive. The
 * receiver's private fields are read by reflection, so renaming them breaks these tests.
 */
package com.bravonor.esim.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.bravonor.esim.AppState;
import com.bravonor.esim.ui.main.MainActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: the manifest's receiver gets the registration and alias results, messages, and notification clicks. */
@RunWith(RobolectricTestRunner.class)
public class MiPushReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        AppState.newProcess();
        app = RuntimeEnvironment.getApplication();
        // Idling here delivers what start-up queued, such as the registration result the first
        // test reads from mRegId.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MiPushReceiver receiver() {
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(
                new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName()));
        // Exactly one receiver must match the action; a second manifest entry for it would fail
        // every test that calls this helper.
        assertEquals(1, receivers.size());
        return (MiPushReceiver) receivers.get(0);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the receiver's own class, not its superclasses, so each
        // name must be declared in MiPushReceiver itself.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationAtStartAndAliasAtSignInReachTheReceiver() throws Exception {
        // GotellStoreApp registered at start: the result came back as a broadcast
        String regId = (String) field(receiver(), "mRegId");
        assertNotNull(regId);
        // The alias result arrives as a broadcast, so it is seen only after the looper idles.
        MiPushClient.setAlias(app, "42", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", field(receiver(), "mAlias"));
        // a failed command keeps what was recorded before
        MiPushClient.setAlias(app, "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", field(receiver(), "mAlias"));
    }

    @Test
    public void messagesAreRecorded() throws Exception {
        send(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_CONTENT, "hello").putExtra(PushMessageReceiver.EXTRA_TOPIC, "news"));
        assertEquals("hello", field(receiver(), "mMessage"));
        assertEquals("news", field(receiver(), "mTopic"));
        // A different action writing the same mMessage field shows both actions are handled and
        // the later one overwrites.
        send(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED)
                .putExtra(PushMessageReceiver.EXTRA_CONTENT, "arrived").putExtra(PushMessageReceiver.EXTRA_USER_ACCOUNT, "u1"));
        assertEquals("arrived", field(receiver(), "mMessage"));
        assertEquals("u1", field(receiver(), "mUserAccount"));
    }

    @Test
    public void clickOnNotificationOneOpensMain() {
        // Clearing first means any start seen below comes from these sends alone.
        shadowOf(app).clearNextStartedActivities();
        send(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_NOTIFIED, true).putExtra(PushMessageReceiver.EXTRA_NOTIFY_ID, 2));
        // Notification 2 starts nothing; only id 1 opens MainActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
        send(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_NOTIFIED, true).putExtra(PushMessageReceiver.EXTRA_NOTIFY_ID, 1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is needed because the start comes from a receiver, not an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
