package com.bravonor.esim.modle.db

import android.content.Context
import com.bravonor.esim.modle.bean.DaoMaster
import org.greenrobot.greendao.database.Database

/**
 * Opens the app database; an older schema is dropped and created anew.
 */
class MyOpenHelper(context: Context?, name: String?) : DaoMaster.OpenHelper(context, name) {

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        DaoMaster.dropAllTables(db, true)
        onCreate(db)
    }
}
