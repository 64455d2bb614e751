package com.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

/**
 * Common base of the app's DAOs. The DAO implementations provide the abstract members; the
 * helpers below build raw queries against T's table, which is named after T's simple class name.
 * Values always go in as bind arguments. Column names come only from the callers' own constants,
 * and params arrays hold column/value pairs: [column1, value1, column2, value2, ...].
 */
abstract class BaseDao<T> {

    /**
     * The entity's table name. The runtime class is the DAO implementation, so the type argument
     * is read from the class that extends BaseDao directly.
     */
    private val tableName: String by lazy {
        var clazz: Class<*> = javaClass
        while (clazz.superclass != BaseDao::class.java) {
            clazz = clazz.superclass
        }
        ((clazz.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>).simpleName
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(vararg obj: T): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: List<T>): List<Long>

    @Delete
    abstract fun delete(obj: T)

    @Update
    abstract fun update(vararg obj: T): Int

    // @JvmSuppressWildcards keeps the Java signature at Continuation<? super List<T>>, which the
    // Java DAO implementations override.
    @RawQuery
    protected abstract suspend fun doFindAll(query: SupportSQLiteQuery): List<@JvmSuppressWildcards T>

    @RawQuery
    protected abstract suspend fun doFind(query: SupportSQLiteQuery): T?

    @RawQuery
    protected abstract suspend fun doFindCount(query: SupportSQLiteQuery): Int?

    @RawQuery
    protected abstract suspend fun doDeleteAll(query: SupportSQLiteQuery): Int?

    @RawQuery
    protected abstract suspend fun doDeleteByParams(query: SupportSQLiteQuery): Int?

    @RawQuery
    protected abstract suspend fun doQueryByLimit(query: SupportSQLiteQuery): List<@JvmSuppressWildcards T>

    @RawQuery
    protected abstract suspend fun doQueryByOrder(query: SupportSQLiteQuery): List<@JvmSuppressWildcards T>

    /** The row whose `id` column equals [id], or null. */
    suspend fun find(id: String): T? {
        val query = SimpleSQLiteQuery("SELECT * FROM `$tableName` WHERE `id` = ?", arrayOf<Any?>(id))
        return doFind(query)
    }

    suspend fun findAll(): List<T>? {
        val query = SimpleSQLiteQuery("SELECT * FROM `$tableName`")
        return doFindAll(query)
    }

    /** Deletes the rows whose [column] equals [value]. */
    suspend fun deleteByParams(column: String, value: String): Int? {
        val query = SimpleSQLiteQuery(
            "DELETE FROM `$tableName` WHERE `$column` = ?",
            arrayOf<Any?>(value)
        )
        return doDeleteByParams(query)
    }

    suspend fun getAllCount(): Int {
        val query = SimpleSQLiteQuery("SELECT COUNT(*) FROM `$tableName`")
        return doFindCount(query) ?: 0
    }

    /** Counts the rows matching every column/value pair exactly. */
    suspend fun getCount(params: Array<String>): Int {
        val query = SimpleSQLiteQuery(
            "SELECT COUNT(*) FROM `$tableName`${whereEquals(params)}",
            values(params)
        )
        return doFindCount(query) ?: 0
    }

    suspend fun getCount(column: String, value: String): Int {
        return getCount(arrayOf(column, value))
    }

    /** Search count: rows where any given column contains its value. */
    suspend fun getCount2(params: Array<String>): Int {
        val query = SimpleSQLiteQuery(
            "SELECT COUNT(*) FROM `$tableName`${whereLike(params)}",
            likeValues(params)
        )
        return doFindCount(query) ?: 0
    }

    /** A page of the rows matching every column/value pair exactly. */
    suspend fun doQueryByLimit(params: Array<String>, limit: Int, offset: Int): List<T>? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM `$tableName`${whereEquals(params)} LIMIT ? OFFSET ?",
            arrayOf(*values(params), limit, offset)
        )
        return doQueryByLimit(query)
    }

    /** Search page: rows where any given column contains its value. */
    suspend fun doQueryByLimit2(params: Array<String>, limit: Int, offset: Int): List<T>? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM `$tableName`${whereLike(params)} LIMIT ? OFFSET ?",
            arrayOf(*likeValues(params), limit, offset)
        )
        return doQueryByLimit(query)
    }

    /** A page of rows with only the given [columns] filled. */
    suspend fun doQueryByLimitOne(columns: Array<String>, limit: Int, offset: Int): List<T>? {
        val query = SimpleSQLiteQuery(
            "SELECT ${columns.joinToString(",") { "`$it`" }} FROM `$tableName` LIMIT ? OFFSET ?",
            arrayOf<Any?>(limit, offset)
        )
        return doQueryByLimit(query)
    }

    suspend fun doQueryByAllLimit(limit: Int, offset: Int): List<T>? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM `$tableName` LIMIT ? OFFSET ?",
            arrayOf<Any?>(limit, offset)
        )
        return doQueryByLimit(query)
    }

    /** Rows matching every column/value pair exactly, in random order. */
    suspend fun doQueryByRandomLimit(params: Array<String>, limit: Int, offset: Int): List<T>? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM `$tableName`${whereEquals(params)} ORDER BY RANDOM() LIMIT ? OFFSET ?",
            arrayOf(*values(params), limit, offset)
        )
        return doQueryByLimit(query)
    }

    /** A page of all rows, newest first by the given columns (descending). */
    suspend fun doQueryByOrder(orders: Array<String>, limit: Int, offset: Int): List<T> {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM `$tableName` ORDER BY ${orders.joinToString(",") { "`$it` DESC" }} LIMIT ? OFFSET ?",
            arrayOf<Any?>(limit, offset)
        )
        return doQueryByOrder(query)
    }

    // " WHERE `a` = ? AND `b` = ?" for the pairs [a, va, b, vb].
    private fun whereEquals(params: Array<String>): String =
        params.toList().chunked(2).joinToString(" AND ", " WHERE ") { "`${it[0]}` = ?" }

    // " WHERE `a` LIKE ? OR `b` LIKE ?" for the pairs [a, va, b, vb].
    private fun whereLike(params: Array<String>): String =
        params.toList().chunked(2).joinToString(" OR ", " WHERE ") { "`${it[0]}` LIKE ?" }

    private fun values(params: Array<String>): Array<Any?> =
        params.toList().chunked(2).map { it[1] }.toTypedArray<Any?>()

    private fun likeValues(params: Array<String>): Array<Any?> =
        params.toList().chunked(2).map { "%${it[1]}%" }.toTypedArray<Any?>()
}
