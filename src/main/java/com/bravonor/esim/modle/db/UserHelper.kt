/*
 * Binds the generic database helper to User rows keyed by Long.
 */
package com.bravonor.esim.modle.db

import com.bravonor.esim.modle.bean.User
import org.greenrobot.greendao.AbstractDao

class UserHelper(dao: AbstractDao<User, Long>) : BaseDbHelper<User, Long>(dao)
