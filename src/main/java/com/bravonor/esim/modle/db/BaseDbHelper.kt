package com.bravonor.esim.modle.db

import org.greenrobot.greendao.AbstractDao

/**
 * Table access shared by the per-entity helpers: insert-or-replace, reads by key and clearing.
 */
open class BaseDbHelper<T, K>(private val dao: AbstractDao<T, K>) {

    fun saveOrUpdate(vararg items: T) {
        dao.insertOrReplaceInTx(*items)
    }

    fun queryAll(): List<T> = dao.loadAll()

    fun query(key: K): T? = dao.load(key)

    fun deleteAll() {
        dao.deleteAll()
    }
}
