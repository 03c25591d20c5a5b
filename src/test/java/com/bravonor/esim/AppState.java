package com.bravonor.esim;

import com.bravonor.esim.modle.cache.CacheManager;
import com.bravonor.esim.modle.db.DbCore;
import com.bravonor.esim.modle.db.DbUtil;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * A device starts the app's process once; each Robolectric test starts a new Application in the same JVM. This clears
 * the process-wide singletons the app sets up, as a new process would have them. Call it first in each test.
 */
public final class AppState {
    private AppState() {
    }

    public static void newProcess() {
        clear(Picasso.class, "singleton");
        clear(DbCore.class, "daoMaster");
        clear(DbCore.class, "daoSession");
        clear(DbUtil.class, "userHelper");
        clear(DbUtil.class, "profilesHelper");
        clear(CacheManager.class, "instance");
    }

    private static void clear(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
