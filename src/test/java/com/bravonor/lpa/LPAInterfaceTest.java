/*
 * Drives LPAInterface.INSTANCE end to end. Each test starts a fresh eUICC with the default EID, a
 * router server holding it and an SM-DP+ server, on the ports named by lpa.zmi_base_url and
 * lpa.dp_base_url. tearDown stops both servers. Every LPAInterface call answers through a
 * listener: Got records the code and value, and code() polls until a code arrives. The stored
 * "lpa-state" goes to 1 after a download and 2 after an install. It returns to 0 when networkUp
 * fires the registered network callbacks and the results reach the SM-DP+. Tests also cover the
 * BLE path, APN settings and error codes.
 */
package com.bravonor.lpa;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bravonor.esim.AppState;
import com.bravonor.lpa.ble.Transmitter;
import com.bravonor.lpa.uicc.UiccException;
import com.bravonor.lpa.utils.SPUtils;
import com.nationz.sim.sdk.NationzSim;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;

import stubs.server.Euicc;
import stubs.server.RouterServer;
import stubs.server.SmdpServer;

import static com.bravonor.esim.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LPA through LPAInterface: download from the SM-DP+ stand-in, install, list and switch on the card behind the
 * router stand-in (and on the BLE SIM stand-in), APN settings, the pending results upload, and the error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class LPAInterfaceTest {
    private static final String EID = Euicc.DEFAULT_EID;
    private static final String AC = "1$test.dp-host.example$MATCH-1";

    /**
     * INSTANCE is one object shared by all tests in the JVM; setUp resets process state through
     * AppState.newProcess.
     */
    private final LPAInterface lpa = LPAInterface.INSTANCE;
    private Application app;
    private Euicc card;
    private RouterServer router;
    private SmdpServer smdp;

    @Before
    public void setUp() throws Exception {
        AppState.newProcess();
        app = RuntimeEnvironment.getApplication();
        card = new Euicc(EID);
        // Each server listens on the port taken from the same URL the LPA uses, so its requests
        // reach these servers.
        router = new RouterServer(port("lpa.zmi_base_url"), card);
        router.start();
        smdp = new SmdpServer(port("lpa.dp_base_url"));
        smdp.start();
    }

    /** The stand-ins listen where the LPA is pointed (surefire: 18080 and 18082). */
    private static int port(String setting) {
        // URI.getPort returns -1 when the URL names no port.
        return URI.create(System.getProperty(setting)).getPort();
    }

    @After
    public void tearDown() {
        // The null checks cover a setUp that failed before a server was created.
        if (router != null) router.stop();
        if (smdp != null) smdp.stop();
    }

    /** What a listener was given: the code, and the ICCID / profile list / message. */
    private static class Got implements LPAInterface.OnDownloadProfileListener, LPAInterface.OnLoadProfileListener,
            LPAInterface.OnGetLoadedProfilesListener, LPAInterface.OnChangeProfileListener,
            LPAInterface.OnCheckResultListener, LPAInterface.OnChangeApnListener {
        /**
         * An Integer, so null means "no answer yet"; code() waits on that.
         */
        Integer code;
        String value;

        private void set(int c, String v) {
            code = c;
            value = v;
        }

        @Override public void onDownloadProfile(int c, String msg, String iccid) { set(c, iccid); }
        @Override public void onLoadProfile(int c, String msg) { set(c, msg); }
        @Override public void onGetLoadedProfiles(int c, String msg, String profiles) { set(c, profiles); }
        @Override public void onChangeProfile(int c, String msg) { set(c, msg); }
        /**
         * onCheckResult carries no code, so connected is recorded as 1 and not connected as 0;
         * onProgress records nothing, so progress never ends a wait.
         */
        @Override public void onCheckResult(boolean connected) { set(connected ? 1 : 0, null); }
        @Override public void onChangeApn(int c, String msg) { set(c, msg); }
        @Override public void onProgress(long progress, long total) { }
    }

    private static int code(Got got) throws InterruptedException {
        await(() -> got.code != null);
        return got.code;
    }

    private int download(String eid, String ac) throws InterruptedException {
        Got got = new Got();
        lpa.downloadProfile(eid, ac, got);
        return code(got);
    }

    private Got load(LoadType type) throws InterruptedException {
        Got got = new Got();
        lpa.loadProfile(EID, got, type);
        code(got);
        return got;
    }

    private Got list(String eid, LoadType type) throws InterruptedException {
        Got got = new Got();
        lpa.getLoadedProfiles(eid, got, type);
        code(got);
        return got;
    }

    private int change(String iccid, LoadType type) throws InterruptedException {
        Got got = new Got();
        lpa.changeProfile(EID, iccid, got, type);
        return code(got);
    }

    private int lpaState() {
        return (Integer) SPUtils.get(app, "lpa-state", 0);
    }

    @Test
    public void downloadInstallListSwitchAndUploadOverRouter() throws Exception {
        String first = "89860012345678901230", second = "89860012345678901248";
        // Two profiles are queued for the EID, and the first download returns the first one.
        smdp.addProfile(EID, first);
        smdp.addProfile(EID, second);
        Got got = new Got();
        lpa.downloadProfile(EID, AC, got);
        assertEquals(1001, code(got));
        assertEquals(first, got.value);
        assertEquals(1, lpaState());

        // Loading returns 1002 and leaves the first profile enabled on the card.
        assertEquals(1002, code(load(LoadType.ZMI)));
        assertEquals(Boolean.TRUE, card.getProfiles().get(first));
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        networkUp(cm);
        // Once the network is up, the SM-DP+ has the first profile marked installed and synced,
        // and no network callback is left registered.
        assertTrue(smdp.getProfile(first).installed);
        assertTrue(smdp.getProfile(first).synced);
        assertTrue(cm.getNetworkCallbacks().isEmpty());

        // the second card, bought before the first was installed, comes next
        Got next = new Got();
        lpa.downloadProfile(EID, AC, next);
        assertEquals(1001, code(next));
        assertEquals(second, next.value);
        assertEquals(1002, code(load(LoadType.ZMI)));
        Got listed = list(EID, LoadType.ZMI);
        assertEquals(0, (int) listed.code);
        // The list is JSON: the first profile is now disabled (0) and the second enabled (1), so
        // installing the second switched the first off.
        assertEquals("[{\"state\":0,\"iccid\":\"" + first + "\"},{\"state\":1,\"iccid\":\"" + second + "\"}]", listed.value);
        networkUp(cm);
        assertTrue(smdp.getProfile(second).synced);

        // Switching to the first returns 0 and disables the second; an ICCID the card doesn't hold
        // returns 3002 and leaves the first enabled.
        assertEquals(0, change(first, LoadType.ZMI));
        assertEquals(Boolean.FALSE, card.getProfiles().get(second));
        assertEquals("a card it doesn't hold", 3002, change("89860000000000009999", LoadType.ZMI));
        assertEquals(Boolean.TRUE, card.getProfiles().get(first));
    }

    /** The network comes up: the install result and the prepare-down result go to the SM-DP+. */
    private void networkUp(ShadowConnectivityManager cm) throws InterruptedException {
        // The LPA registers its network callback only after an install, when "lpa-state" is 2.
        await(() -> !cm.getNetworkCallbacks().isEmpty());
        assertEquals(2, lpaState());
        // The list is copied because callbacks unregister while it is being walked; after the
        // upload none are left.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(cm.getNetworkCallbacks())) {
            callback.onAvailable(null);
        }
        await(() -> lpaState() == 0);
    }

    @Test
    public void apnSettingsAndRouterReachability() throws Exception {
        Got checked = new Got();
        // The reachability check answers 1 while the router runs and 0 once it is stopped.
        lpa.checkZmiConnection(checked);
        assertEquals(1, code(checked));

        Got custom = new Got();
        // A custom APN writes auto_apn "0", NW_mode "5" and the APN name to the router; the
        // automatic APN writes auto_apn "1" and NW_mode "1".
        lpa.zmiUseCustomApn("globaldata", custom);
        assertEquals(0, code(custom));
        assertEquals("0", router.getSettings().get("auto_apn"));
        assertEquals("5", router.getSettings().get("NW_mode"));
        assertEquals("globaldata", router.getSettings().get("apn"));

        Got auto = new Got();
        lpa.zmiUseAutoApn(auto);
        assertEquals(0, code(auto));
        assertEquals("1", router.getSettings().get("auto_apn"));
        assertEquals("1", router.getSettings().get("NW_mode"));

        router.stop();
        Got down = new Got();
        lpa.checkZmiConnection(down);
        assertEquals(0, code(down));
        // With the router stopped, listing and the APN change both answer 2002.
        assertEquals(2002, (int) list(EID, LoadType.ZMI).code);
        Got apnDown = new Got();
        lpa.zmiUseAutoApn(apnDown);
        assertEquals(2002, code(apnDown));
    }

    @Test
    public void installListAndSwitchOverBle() throws Exception {
        // The same download, then install, list and switch over LoadType.BLE, through the card
        // held in NationzSim's static sCard.
        String iccid = "89860312345678901231";
        smdp.addProfile(EID, iccid);
        assertEquals(1001, download(EID, AC));

        assertEquals(1002, code(load(LoadType.BLE)));
        String listed = list(EID, LoadType.BLE).value;
        assertTrue(listed, listed.contains("{\"state\":1,\"iccid\":\"" + iccid + "\"}"));

        assertEquals(0, change(iccid, LoadType.BLE));
        assertEquals("a card it doesn't hold", 3002, change("89860000000000009999", LoadType.BLE));
    }

    @Test
    public void bleLinkLostAfterTheInstallIsRetriedTwiceThenGivenUp() throws Exception {
        smdp.addProfile(EID, "89860312345678901231");
        assertEquals(1001, download(EID, AC));
        // A one-element array, so the anonymous subclass below can increment a count held by this
        // method.
        int[] selects = {0};
        // once a profile is installed, the BLE SIM drops the link after answering each SELECT
        Field card = NationzSim.class.getDeclaredField("sCard");
        // The static sCard is swapped by reflection, and the original card is put back in finally.
        card.setAccessible(true);
        Object before = card.get(null);
        card.set(null, new Euicc(EID) {
            @Override
            public synchronized String transmit(String apdu) {
                String reply = super.transmit(apdu);
                // The link is dropped only once the card holds a profile, so commands sent before
                // the install are unaffected.
                if (apdu.toUpperCase().startsWith("00A4") && !getProfiles().isEmpty()) {
                    selects[0]++;
                    new Transmitter(app).close();
                }
                return reply;
            }
        });
        try {
            Got got = new Got();
            lpa.loadProfile(EID, got, LoadType.BLE);
            // The wait ends only on CODE_BLE_DISCONNECTED; three SELECTs mean the first attempt
            // plus two retries.
            await(() -> got.code != null && got.code == UiccException.CODE_BLE_DISCONNECTED);
            assertEquals("a select per attempt", 3, selects[0]);
        } finally {
            card.set(null, before);
        }
    }

    @Test
    public void errorCodes() throws Exception {
        // The error cases run in order: a malformed activation code, a load with nothing
        // downloaded, and a download with no profile queued for the EID.
        assertEquals("bad activation code", 3003, download(EID, "not-an-activation-code"));
        assertEquals("nothing downloaded", 3101, code(load(LoadType.ZMI)));
        assertEquals("unknown EID at the SM-DP+", 2101, download(EID, AC));
        // The failed download leaves "lpa-state" at 0.
        assertEquals(0, lpaState());
        // Listing with an EID other than the card's returns 3001.
        assertEquals("EID mismatch on the card", 3001, (int) list("89049032123451234512345678909999", LoadType.ZMI).code);
    }
}
