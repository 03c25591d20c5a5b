/*
 * Lazily builds one shared greenDAO master and session over an encrypted database whose name comes
 * from init. Call init before the first getDaoMaster call, or the open helper receives a null
 * name.
 */
package com.bravonor.esim.modle.db

import com.bravonor.esim.base.GotellStoreApp
import com.bravonor.esim.modle.bean.DaoMaster
import com.bravonor.esim.modle.bean.DaoSession
import org.greenrobot.greendao.query.QueryBuilder

/**
 * 配置数据库
 */
object DbCore {

    private val DEFAULT_DB_NAME = "gotellstore-db"
    private var DB_NAME: String? = null
    private var daoMaster: DaoMaster? = null
    private var daoSession: DaoSession? = null

    @JvmOverloads
    fun init(dbName: String = DEFAULT_DB_NAME) {
        DB_NAME = dbName
    }

    fun getDaoMaster(): DaoMaster {
        if (daoMaster == null) {
            val helper = MyOpenHelper(GotellStoreApp.instance, DB_NAME)
            // This master is created only once, so a later init with another name does not change
            // the open database.
            daoMaster = DaoMaster(helper.getEncryptedReadableDb("DB_PASSWORD_PLACEHOLDER"))
        }
        return daoMaster as DaoMaster
    }

    fun getDaoSession(): DaoSession? {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster()
            }
            // The session is created once and returned to every later caller.
            daoSession = daoMaster!!.newSession()
        }
        return daoSession
    }

    fun enableQueryBuilderLog() {
        QueryBuilder.LOG_SQL = true
        QueryBuilder.LOG_VALUES = true
    }
}
