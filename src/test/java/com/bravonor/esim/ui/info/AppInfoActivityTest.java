/*
 * Tests the About screen. open builds AppInfoActivity and waits until the version check against
 * TestSession's backend has written its result; each test then checks what that result leads to. A
 * newer backend version makes the check item start UpdateService with an AppVersion extra. A
 * raised installed versionCode gives the latest-version message and no service. The website, phone
 * and agreement items each start an activity, and the agreement page is opened to check its title,
 * the page its WebView loaded and that page's text.
 */
package com.bravonor.esim.ui.info;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.modle.bean.AppVersion;
import com.bravonor.esim.service.UpdateService;
import com.bravonor.esim.ui.web.WebClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.click;
import static com.bravonor.esim.TestSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About: version name, the version check against the backend stand-in, website, phone and user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {
    /**
     * Held so the tests can read started services and change the installed package info through
     * its shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final TestSession s = new TestSession();
    private AppInfoActivity info;


    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private void open() throws InterruptedException {
        info = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        // The result text starts empty and is filled by the version check, so non-empty text marks
        // the check as done.
        await(() -> text(R.id.tv_result).length() > 0);
    }

    @Test
    public void newerVersionIsDownloadedByTheUpdateService() throws Exception {
        open();
        // The version label is expected to join a fixed prefix and the app's version name.
        assertEquals("版本号 1.0.1-zmi", text(R.id.version_name));
        assertEquals(info.getString(R.string.msg_new_version), text(R.id.tv_result));
        click(info, R.id.item_check_version);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        AppVersion version = service.getParcelableExtra("app_version");
        // The download URL is expected to be built on the esim.base_url system property.
        assertEquals(System.getProperty("esim.base_url") + "download/gotellstore.apk", version.getUrl());
    }

    @Test
    public void latestVersionStartsNoDownload() throws Exception {
        // The installed versionCode is changed before the screen opens, so the check compares
        // against 3 and reports msg_latest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 3;
        open();
        assertEquals(info.getString(R.string.msg_latest), text(R.id.tv_result));
        click(info, R.id.item_check_version);
        // With no newer version, tapping the item starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void websitePhoneAndUserAgreement() throws Exception {
        open();
        click(info, R.id.item_website);
        Intent web = nextStarted();
        // Action and data are joined into one string, so one assertion covers both.
        assertEquals(Intent.ACTION_VIEW + " http://www.esim-portal.example", web.getAction() + " " + web.getData());
        click(info, R.id.item_service);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL + " tel:000-00000000", dial.getAction() + " " + dial.getData());
        click(info, R.id.item_user_protocol);
        Intent agreement = nextStarted();
        assertEquals(WebClient.class.getName(), agreement.getComponent().getClassName());
        WebClient page = Robolectric.buildActivity(WebClient.class, agreement).setup().get();
        assertEquals("用户服务协议", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("file:///android_asset/protocol.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open("protocol.html")) {
            // The delimiter \A matches only at the start of input, so next returns the whole file
            // as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("用户服务协议"));
        }
    }
}
