package com.bravonor.esim.service;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.bravonor.esim.AppState;
import com.bravonor.esim.modle.bean.AppVersion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubs.server.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update download: the request to DownloadManager, then on completion the install offer through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    /**
     * JUnit makes a new instance for each test, so this is read after the runner has set up that
     * test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Main stubs;

    @Before
    public void setUp() throws Exception {
        AppState.newProcess();
        stubs = Main.startAll();
    }

    @After
    public void tearDown() {
        stubs.stopAll();
    }

    @Test
    public void downloadedVersionIsOfferedForInstall() throws Exception {
        String url = System.getProperty("esim.base_url") + "download/gotellstore.apk";
        UpdateService.Companion.start(app, new AppVersion("3", 0L, "新版本", url));
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(DownloadManager.class));
        // Index 0 is the first recorded request; the completion broadcasts below use the same id
        // 0.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(url, request.getUri().toString());
        File apk = new File(request.getDestination().getPath());
        // The public Downloads directory is the location that the FileProvider URI checked below
        // maps under its download path.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "gotellstore.apk"), apk);
        // the system's part: it fetches the file to the destination and announces the completed download
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertTrue(apk.length() > 0);
        // Setting the status before the broadcast matters: the failure test differs only in this
        // status and expects no install.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A content URI from the provider's authority is expected, not a file path.
        assertEquals("content://com.bravonor.esim.zmi.provider/download/gotellstore.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // Masking checks that both flags are set while allowing others.
        assertEquals(flags, install.getFlags() & flags);
    }

    @Test
    public void failedDownloadIsNotOfferedForInstall() {
        UpdateService.Companion.start(app, new AppVersion("3", 0L, "新版本", System.getProperty("esim.base_url") + "download/gotellstore.apk"));
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(DownloadManager.class));
        // No file is fetched here; only the failed status is announced.
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the service started no activity at all after the failed download.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
