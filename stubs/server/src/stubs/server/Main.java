/*
 * Starts the stand-ins a run of the app needs, on this machine only: the store's backend, the SM-DP+ and the
 * router with its eUICC. Each order the backend takes prepares that EID's profile at the SM-DP+.
 * Ports and EID from system properties: stubs.backend_port (18203), stubs.smdp_port (18082), stubs.router_port (18080),
 * euicc.eid (Euicc.DEFAULT_EID); uploads go to stubs.data_dir (a temporary folder). Activation codes name the SM-DP+ as
 * stubs.smdp_host (test.smdp.localhost:<SM-DP+ port>; LPAInterface sends a host holding "test" to lpa.dp_base_url).
 * From the command line the same settings may be given as arguments: [backendPort smdpPort routerPort [dataDir [EID]]].
 */
package stubs.server;

import stubs.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;

public class Main {
    public final BackendServer backend;
    public final SmdpServer smdp;
    public final RouterServer router;

    private Main(BackendServer backend, SmdpServer smdp, RouterServer router) {
        this.backend = backend;
        this.smdp = smdp;
        this.router = router;
    }

    public static Main startAll() throws Exception {
        String dir = System.getProperty("stubs.data_dir");
        File data = dir != null ? new File(dir) : Files.createTempDirectory("stubs").toFile();
        BackendServer backend = new BackendServer(Integer.getInteger("stubs.backend_port", 18203), data);
        SmdpServer smdp = new SmdpServer(Integer.getInteger("stubs.smdp_port", 18082));
        RouterServer router = new RouterServer(Integer.getInteger("stubs.router_port", 18080), new Euicc());
        backend.setProfileOrderListener((eid, iccid, matchingId) -> smdp.addProfile(eid, iccid));
        backend.setSmdpHost(System.getProperty("stubs.smdp_host", "test.smdp.localhost:" + smdp.getPort()));
        backend.start();
        smdp.start();
        router.start();
        return new Main(backend, smdp, router);
    }

    public void stopAll() {
        backend.stop();
        smdp.stop();
        router.stop();
    }

    public static void main(String[] args) throws Exception {
        String[] names = {"stubs.backend_port", "stubs.smdp_port", "stubs.router_port", "stubs.data_dir", "euicc.eid"};
        for (int i = 0; i < args.length && i < names.length; i++) {
            System.setProperty(names[i], args[i]);
        }
        Main m = startAll();
        System.out.println("backend  http://127.0.0.1:" + m.backend.getPort() + "/");
        System.out.println("SM-DP+   http://127.0.0.1:" + m.smdp.getPort() + "/dp-service/");
        System.out.println("router   http://127.0.0.1:" + m.router.getPort() + "/  (eUICC EID " + m.router.getEuicc().getEid() + ")");
    }
}
