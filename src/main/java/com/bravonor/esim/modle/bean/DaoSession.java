/*
 * Builds one session over a database that owns a UserDao and a ProfilesDao. The constructor clones
 * each DAO's config from the passed map, gives the copy an identity scope of the requested type,
 * wraps it in a DAO and registers it under its entity class; clear() empties both scopes.
 */
package com.bravonor.esim.modle.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig profilesDaoConfig;

    private final UserDao userDao;
    private final ProfilesDao profilesDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map, which must hold an entry for each DAO class.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        profilesDaoConfig = daoConfigMap.get(ProfilesDao.class).clone();
        profilesDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        profilesDao = new ProfilesDao(profilesDaoConfig, this);

        // Lets session-wide calls pick the right DAO from an entity's class.
        registerDao(User.class, userDao);
        registerDao(Profiles.class, profilesDao);
    }
    
    public void clear() {
        userDaoConfig.clearIdentityScope();
        profilesDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ProfilesDao getProfilesDao() {
        return profilesDao;
    }

}
