/*
 * Keeps one helper per table, each wrapping a DAO from DbCore's shared session. Repeated calls
 * return the same helper instance.
 */
package com.bravonor.esim.modle.db

import com.bravonor.esim.modle.bean.ProfilesDao
import com.bravonor.esim.modle.bean.UserDao

object DbUtil {
    private var userHelper: UserHelper? = null
    private var profilesHelper: ProfilesHelper? = null

    private fun getUserDao(): UserDao {
        val daoSession = DbCore.getDaoSession()
        return daoSession!!.getUserDao()
    }

    private fun getProfilesDao(): ProfilesDao {
        val daoSession = DbCore.getDaoSession()
        return daoSession!!.getProfilesDao()
    }


    fun getUserHelper(): UserHelper {
        if (userHelper == null) {
            // The first call opens the database through DbCore if it is not already open.
            userHelper = UserHelper(getUserDao())
        }
        return userHelper as UserHelper
    }

    fun getProfilesHelper(): ProfilesHelper {
        if (profilesHelper == null) {
            profilesHelper = ProfilesHelper(getProfilesDao())
        }
        return profilesHelper as ProfilesHelper
    }
}
