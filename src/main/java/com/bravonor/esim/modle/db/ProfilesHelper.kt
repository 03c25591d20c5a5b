/*
 * Binds the generic database helper to Profiles rows keyed by String.
 */
package com.bravonor.esim.modle.db

import com.bravonor.esim.modle.bean.Profiles
import org.greenrobot.greendao.AbstractDao

class ProfilesHelper(dao: AbstractDao<Profiles, String>) : BaseDbHelper<Profiles, String>(dao)
