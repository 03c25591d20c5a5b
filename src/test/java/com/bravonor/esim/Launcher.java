package com.bravonor.esim;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravonor.esim.ui.splash.SplashActivity;
import com.bravonor.esim.zmi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would (the manifest's Application, then the launcher activity), follows
 * the activities it opens and prints what each screen shows. Steps given in -Dstart.steps, separated
 * by ';'; -Dstart.stubs=true starts the stand-ins in this process first: click:ID_OR_TEXT, type:ID=TEXT, wait:MS, back,
 * push:KEY=VALUE,..., wxpay:-2|-1, restart. Run it as README says; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final Deque<Intent> requests = new ArrayDeque<>();
    private Dialog shownDialog;
    private int dialogsPrinted, toastsPrinted;
    private stubs.server.Main standIns;

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.stubs")) {
            standIns = stubs.server.Main.startAll();
            System.out.println("== stand-ins started: backend, SM-DP+, router (README)");
        }
        Application app = RuntimeEnvironment.getApplication();
        // The person using the app allows what the splash screen asks for.
        shadowOf(app).grantPermissions(SplashActivity.permissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        System.out.println("== Application: " + app.getClass().getName());
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        settle(Long.getLong("start.wait", 2500L));
        show();
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== step " + step);
            run(step);
            // a second back comes as quickly as a person presses it twice
            settle(step.equals("back") ? 500L : Long.getLong("start.wait", 2500L));
            show();
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void run(String step) {
        String verb = step.substring(0, step.indexOf(':') < 0 ? step.length() : step.indexOf(':'));
        String arg = step.indexOf(':') < 0 ? "" : step.substring(step.indexOf(':') + 1);
        switch (verb) {
            case "click":
                View v = find(arg);
                if (v == null && chooseInSpinner(current().getWindow().getDecorView(), arg)) break;
                if (v == null) throw new AssertionError("nothing to click: " + arg);
                if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof Spinner)) {
                    // a row of a list: the list takes the tap
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else v.performClick();
                break;
            case "type":
                View e = find(arg.substring(0, arg.indexOf('=')));
                String text = arg.substring(arg.indexOf('=') + 1);
                // {sms:PHONE}: the code the backend stand-in sent to that phone, as a person reads it off the phone
                if (standIns != null && text.startsWith("{sms:")) text = standIns.backend.smsCode(text.substring(5, text.length() - 1));
                ((TextView) e).setText(text);
                break;
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "push":
                // a push message as the MiPush service would deliver it: extras KEY=VALUE separated by ','
                Intent push = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(current().getPackageName());
                for (String kv : arg.split(",")) {
                    String k = kv.substring(0, kv.indexOf('=')), val = kv.substring(kv.indexOf('=') + 1);
                    if (k.equals("action")) push.setAction(val);
                    else if (k.equals("notify_id")) push.putExtra(k, Integer.parseInt(val));
                    else if (k.equals("notified")) push.putExtra(k, Boolean.parseBoolean(val));
                    else push.putExtra(k, val);
                }
                current().sendBroadcast(push);
                break;
            case "back":
                // the key goes to the window in front, down then up, as the system sends it
                View front = (shownDialog != null && shownDialog.isShowing() ? shownDialog.getWindow() : current().getWindow()).getDecorView();
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wxpay":
                // the WeChat app's answer to a payment, sent as its SDK sends it: cancelled (-2) or failed (-1), never paid
                PayResp resp = new PayResp();
                resp.errCode = Integer.parseInt(arg);
                if (resp.errCode != -2 && resp.errCode != -1) throw new AssertionError("the WeChat app here answers -2 or -1 only");
                MMessageActV2.Args answer = new MMessageActV2.Args();
                answer.targetPkgName = current().getPackageName();
                answer.targetClassName = WXPayEntryActivity.class.getName();
                answer.bundle = new Bundle();
                resp.toBundle(answer.bundle);
                answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
                MMessageActV2.send(current(), answer);
                break;
            case "restart":
                // every screen closed, then the app started again from its launcher activity, its data kept
                while (!stack.isEmpty()) {
                    stack.peek().get().finish();
                    stack.pop().pause().stop().destroy();
                }
                requestCodes.clear();
                requests.clear();
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
                break;
            default:
                throw new AssertionError("unknown step " + step);
        }
    }

    /** A view of the showing dialog or the current screen, by id name or by its text. */
    private View find(String key) {
        View[] roots = shownDialog != null && shownDialog.isShowing()
                ? new View[]{shownDialog.getWindow().getDecorView(), current().getWindow().getDecorView()}
                : new View[]{current().getWindow().getDecorView()};
        for (View root : roots) {
            int id = current().getResources().getIdentifier(key, "id", current().getPackageName());
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v != null) return v;
        }
        return null;
    }

    /** A spinner's item chosen by its text, as a tap on the spinner and then on the item does. */
    private static boolean chooseInSpinner(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof Spinner) {
            Spinner spinner = (Spinner) v;
            for (int i = 0; i < spinner.getCount(); i++) {
                if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (chooseInSpinner(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // a tab's or a list row's text: click the clickable parent
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) c = (View) c.getParent();
            return c != null && (c.isClickable() || c.getParent() instanceof AdapterView) ? c : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Lets the app's background requests finish and its main thread run, following new screens. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            announce();
            follow();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        } while (System.currentTimeMillis() < end);
    }

    private void follow() {
        ShadowActivity top = shadowOf(current());
        ShadowActivity.IntentForResult forResult = top.getNextStartedActivityForResult();
        // every start is recorded once for the app; one for a result also once for the activity
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> existing = null;
                for (ActivityController<? extends Activity> c : stack) if (c.get().getClass() == cls && !c.get().isFinishing()) existing = c;
                // a running singleTask activity (or a singleTop one in front) gets the intent in onNewIntent
                int launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                        .getActivityInfo(next.getComponent(), 0).launchMode;
                if (existing != null && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && existing == stack.peek())) {
                    while (stack.peek() != existing) stack.pop().pause().stop().destroy();
                    existing.newIntent(next).resume();
                    System.out.println("== new intent to the running " + cls.getName() + " " + next.toUri(0));
                } else {
                    if (!current().isFinishing()) stack.peek().pause();
                    requestCodes.push(forResult != null ? forResult.requestCode : -1);
                    requests.push(forResult != null ? forResult.intent : next);
                    stack.push(Robolectric.buildActivity(cls, next).setup());
                    System.out.println("== opened " + cls.getName());
                }
            } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
                System.out.println("== not an activity of this program: " + next);
            }
        } else if (next != null) {
            System.out.println("== sent to another app: " + next.toUri(0));
        }
        // a service the app starts runs as the system would run it
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null && service.getComponent() != null) {
            try {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
                System.out.println("== started service " + service.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("== not a service of this program: " + service);
            }
        }
        // finished screens leave the stack; a result goes back to the one that asked for it
        while (stack.size() > 1 && current().isFinishing()) {
            ShadowActivity done = shadowOf(current());
            stack.pop().pause().stop().destroy();
            int requestCode = requestCodes.isEmpty() ? -1 : requestCodes.pop();
            Intent request = requests.isEmpty() ? null : requests.pop();
            if (requestCode >= 0) {
                // the result is matched to the request by the intent that started the finished screen
                shadowOf(current()).receiveResult(request, done.getResultCode(), done.getResultIntent());
            }
            while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!requestCodes.isEmpty()) requestCodes.pop();
                if (!requests.isEmpty()) requests.pop();
            }
            if (!current().isFinishing()) stack.peek().resume();
        }
        Dialog d = ShadowDialog.getLatestDialog();
        Context owner = d == null ? null : d.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        // a dialog of a finished screen goes with that screen's window
        shownDialog = d != null && d.isShowing() && !(owner instanceof Activity && ((Activity) owner).isFinishing()) ? d : null;
    }

    /** Prints each dialog, tip and toast as it shows, before a tip that closes itself is gone. */
    private void announce() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsPrinted < dialogs.size(); dialogsPrinted++) {
            System.out.println("== dialog");
            print(dialogs.get(dialogsPrinted).getWindow().getDecorView(), "  ");
        }
        if (toastsPrinted < ShadowToast.shownToastCount()) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        toastsPrinted = ShadowToast.shownToastCount();
    }

    private void show() {
        if (current().isFinishing()) {
            System.out.println("== the app closed");
            return;
        }
        System.out.println("== screen " + current().getClass().getSimpleName());
        print(current().getWindow().getDecorView(), "  ");
        if (shownDialog != null) System.out.println("== dialog still showing");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            if (text.length() > 0 || v instanceof EditText) {
                System.out.println(indent + (name.isEmpty() ? "" : "[" + name + "] ") + text
                        + (v instanceof EditText ? "  (input" + (hint != null ? ": " + hint : "") + ")" : ""));
            }
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            System.out.println(indent + "(image: " + v.getContentDescription() + ")");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
