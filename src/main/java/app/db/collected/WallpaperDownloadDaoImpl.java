/*
 * Implements the WallpaperDownloadInfo DAO on top of a RoomDatabase. Writes go through three
 * adapters built once in the constructor: one inserts with replace-on-conflict, one deletes by
 * img_id and one updates by img_id. The suspend-style methods return Object and take a
 * Continuation, and they hand their work to CoroutinesRoom.execute. The insert overloads open
 * their own transaction, while the query methods run a caller-supplied SupportSQLiteQuery and turn
 * the cursor into entities through readDownloadInfo. delete and update run synchronously on the
 * calling thread inside a transaction.
 */
package app.db.collected;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo;
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperDownloadDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class WallpaperDownloadDaoImpl extends WallpaperDownloadDao {
    /**
     * Shared by every adapter and method; all transactions, queries and coroutine dispatch go
     * through this one database instance.
     */
    public final RoomDatabase roomDatabase;

    /**
     * Used by all three insert overloads; its SQL is set to INSERT OR REPLACE, so a row that
     * conflicts on a key is replaced rather than causing a failure.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes match rows only by img_id, so every other field of the passed entity is ignored.
     */
    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Rewrites every column of the row whose img_id equals the entity's img_id.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Inserts a whole list in one transaction, so either every row is written or none is; the ids
     * come back in the same order as the input list.
     */
    @Override
    public Object insert(final List infos, Continuation continuation) {
        // Passing true asks CoroutinesRoom to run the Callable as a transactional write rather
        // than as a plain read.
        return CoroutinesRoom.execute(roomDatabase, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // begin, then setTransactionSuccessful, then endTransaction in finally; if the
                // adapter throws, the success flag is never set and endTransaction rolls
                // everything back.
                roomDatabase.beginTransaction();
                try {
                    // Each element gets the SQLite rowid of its inserted row, so a two-element
                    // list yields two ids.
                    List<Long> _result = insertionAdapter.insertAndReturnIdsList(infos);
                    roomDatabase.setTransactionSuccessful();
                    return _result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The adapters only describe SQL and bindings here; they must be built before any DAO method
     * runs, since every method reads them from final fields.
     */
    public WallpaperDownloadDaoImpl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<WallpaperDownloadInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // Seven placeholders in this column order; bind fills positions 1 to 7 in exactly
                // this sequence, so adding a column means changing both places together.
                return "INSERT OR REPLACE INTO `WallpaperDownloadInfo` (`id`,`category`,`img_id`,`createTime`,`url`,`alt`,`avg_color`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WallpaperDownloadInfo value) {
                // Each property is nullable and is bound either as text or as SQL NULL, so a null
                // field is stored as NULL instead of failing the bind.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategory());
                }
                if (value.getImg_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImg_id());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateTime());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrl());
                }
                if (value.getAlt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAlt());
                }
                if (value.getAvg_color() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAvg_color());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WallpaperDownloadInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // img_id serves as the matching key for both delete and update.
                return "DELETE FROM `WallpaperDownloadInfo` WHERE `img_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WallpaperDownloadInfo value) {
                // A null img_id binds NULL, and in SQL `img_id = NULL` is never true, so such an
                // entity deletes no row.
                if (value.getImg_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImg_id());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WallpaperDownloadInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation aborts the statement and the exception
                // propagates to update, where the transaction is then rolled back.
                return "UPDATE OR ABORT `WallpaperDownloadInfo` SET `id` = ?,`category` = ?,`img_id` = ?,`createTime` = ?,`url` = ?,`alt` = ?,`avg_color` = ? WHERE `img_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WallpaperDownloadInfo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategory());
                }
                if (value.getImg_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImg_id());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreateTime());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrl());
                }
                if (value.getAlt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAlt());
                }
                if (value.getAvg_color() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAvg_color());
                }
                // img_id is bound twice: position 3 sets the column and position 8 selects the
                // row, and both come from the same value. The key therefore stays unchanged, and
                // img_id cannot be changed through this method.
                if (value.getImg_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImg_id());
                }
            }
        };
    }

    /**
     * No type converters are registered, because every column is read and written as a plain
     * string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Builds an entity from the current cursor row; columns absent from the cursor are left unset.
    public final WallpaperDownloadInfo readDownloadInfo(Cursor cursor) {
        // CursorUtil returns -1 for a name the cursor lacks, which lets callers pass queries that
        // select only some of the columns.
        final int _columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _columnIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
        final int _columnIndexOfImgId = CursorUtil.getColumnIndex(cursor, "img_id");
        final int _columnIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
        final int _columnIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
        final int _columnIndexOfAlt = CursorUtil.getColumnIndex(cursor, "alt");
        final int _columnIndexOfAvgColor = CursorUtil.getColumnIndex(cursor, "avg_color");
        final WallpaperDownloadInfo _item = new WallpaperDownloadInfo();
        if (_columnIndexOfId != -1) {
            // The NULL check comes before getString so that a stored NULL always becomes a Java
            // null rather than depending on how the cursor converts it.
            if (cursor.isNull(_columnIndexOfId)) {
                _item.setId(null);
            } else {
                _item.setId(cursor.getString(_columnIndexOfId));
            }
        }
        if (_columnIndexOfCategory != -1) {
            if (cursor.isNull(_columnIndexOfCategory)) {
                _item.setCategory(null);
            } else {
                _item.setCategory(cursor.getString(_columnIndexOfCategory));
            }
        }
        if (_columnIndexOfImgId != -1) {
            if (cursor.isNull(_columnIndexOfImgId)) {
                _item.setImg_id(null);
            } else {
                _item.setImg_id(cursor.getString(_columnIndexOfImgId));
            }
        }
        if (_columnIndexOfCreateTime != -1) {
            if (cursor.isNull(_columnIndexOfCreateTime)) {
                _item.setCreateTime(null);
            } else {
                _item.setCreateTime(cursor.getString(_columnIndexOfCreateTime));
            }
        }
        if (_columnIndexOfUrl != -1) {
            if (cursor.isNull(_columnIndexOfUrl)) {
                _item.setUrl(null);
            } else {
                _item.setUrl(cursor.getString(_columnIndexOfUrl));
            }
        }
        if (_columnIndexOfAlt != -1) {
            if (cursor.isNull(_columnIndexOfAlt)) {
                _item.setAlt(null);
            } else {
                _item.setAlt(cursor.getString(_columnIndexOfAlt));
            }
        }
        if (_columnIndexOfAvgColor != -1) {
            if (cursor.isNull(_columnIndexOfAvgColor)) {
                _item.setAvg_color(null);
            } else {
                _item.setAvg_color(cursor.getString(_columnIndexOfAvgColor));
            }
        }
        return _item;
    }

    /**
     * Array variant of insert: one transaction for the whole array, and one rowid per element in
     * input order.
     */
    @Override
    public Object insert(final WallpaperDownloadInfo[] infos,
            Continuation<? super long[]> continuation) {
        return CoroutinesRoom.execute(roomDatabase, true, new Callable<long[]>() {
            @Override
            public long[] call() throws Exception {
                roomDatabase.beginTransaction();
                try {
                    long[] _result = insertionAdapter.insertAndReturnIdsArray(infos);
                    roomDatabase.setTransactionSuccessful();
                    return _result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Single-entity insert; the primitive rowid is boxed to Long for the continuation.
     */
    @Override
    public Object insert(final WallpaperDownloadInfo info,
            Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(roomDatabase, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                roomDatabase.beginTransaction();
                try {
                    long _result = insertionAdapter.insertAndReturnId(info);
                    roomDatabase.setTransactionSuccessful();
                    return _result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking delete; it runs on the caller's thread, so it must not be called on the main thread
     * unless the database allows that.
     */
    @Override
    public void delete(final WallpaperDownloadInfo info) {
        // Room throws here if this blocking call runs inside a coroutine-based transaction on this
        // database, which would otherwise conflict with that transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            deletionAdapter.handle(info);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public int update(final WallpaperDownloadInfo... params) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the UPDATE once per entity and adds up the affected rows. For
            // example, three entities of which two match existing img_ids return 2, and an empty
            // array returns 0.
            _total += updateAdapter.handleMultiple(params);
            roomDatabase.setTransactionSuccessful();
            return _total;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Runs any caller-built query and maps every row to an entity; the result is empty when no
     * rows match.
     */
    @Override
    public Object doFindAll(final SupportSQLiteQuery sqLiteQuery,
            Continuation<? super List<WallpaperDownloadInfo>> continuation) {
        // The signal is passed to execute so that cancelling the coroutine can also cancel the
        // running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened, which fits a single read statement.
        return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<WallpaperDownloadInfo>>() {
            @Override
            public List<WallpaperDownloadInfo> call() throws Exception {
                // The last two arguments ask for no copy of the cursor and no cancellation signal
                // at the query level.
                final Cursor _cursor = DBUtil.query(roomDatabase, sqLiteQuery, false, null);
                try {
                    // getCount sizes the list up front so it does not have to grow while rows are
                    // added.
                    List<WallpaperDownloadInfo> _result = new ArrayList<WallpaperDownloadInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        _result.add(readDownloadInfo(_cursor));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws, so its resources do not
                    // stay open.
                    _cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Returns only the first row of the query's result, or null when the query yields no rows; any
     * further rows are ignored.
     */
    @Override
    public Object doFind(final SupportSQLiteQuery sqLiteQuery,
            Continuation<? super WallpaperDownloadInfo> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<WallpaperDownloadInfo>() {
            @Override
            public WallpaperDownloadInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(roomDatabase, sqLiteQuery, false, null);
                try {
                    final WallpaperDownloadInfo _result;
                    if(_cursor.moveToFirst()) {
                        _result = readDownloadInfo(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Reads column 0 of the first row as an Integer. For a query like SELECT COUNT(*) this gives
     * the count, but it returns null when there is no row or when that cell is NULL.
     */
    @Override
    public Object doFindCount(final SupportSQLiteQuery sqLiteQuery,
            Continuation<? super Integer> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(roomDatabase, sqLiteQuery, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The isNull check keeps a NULL aggregate, such as MAX over an empty
                        // table, as null instead of turning it into 0 through getInt.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Same row mapping as doFindAll; any ordering comes entirely from the ORDER BY in the supplied
     * query.
     */
    @Override
    public Object doQueryByOrder(final SupportSQLiteQuery sqLiteQuery,
            Continuation<? super List<WallpaperDownloadInfo>> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<WallpaperDownloadInfo>>() {
            @Override
            public List<WallpaperDownloadInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(roomDatabase, sqLiteQuery, false, null);
                try {
                    List<WallpaperDownloadInfo> _result = new ArrayList<WallpaperDownloadInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        _result.add(readDownloadInfo(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Same row mapping as doFindAll; the number of rows is capped only by a LIMIT inside the
     * supplied query.
     */
    @Override
    public Object doQueryByLimit(final SupportSQLiteQuery sqLiteQuery,
            Continuation<? super List<WallpaperDownloadInfo>> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<WallpaperDownloadInfo>>() {
            @Override
            public List<WallpaperDownloadInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(roomDatabase, sqLiteQuery, false, null);
                try {
                    List<WallpaperDownloadInfo> _result = new ArrayList<WallpaperDownloadInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        _result.add(readDownloadInfo(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Runs the supplied query through a read cursor and returns column 0 of its first row, or null
     * if the cursor has no rows; no transaction is opened.
     */
    @Override
    public Object doDeleteByParams(final SupportSQLiteQuery sqLiteQuery,
            Continuation<? super Integer> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(roomDatabase, sqLiteQuery, false, null);
                try {
                    final Integer _result;
                    // If the statement produces no result rows, moveToFirst is false and the
                    // caller receives null rather than a number.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Identical cursor handling to doDeleteByParams: the result is column 0 of the first returned
     * row, or null when nothing is returned.
     */
    @Override
    public Object doDeleteAll(final SupportSQLiteQuery sqLiteQuery,
            Continuation<? super Integer> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(roomDatabase, sqLiteQuery, false, null);
                try {
                    final Integer _result;
                    // The first row's first column is read as an Integer, with NULL kept as null,
                    // so a caller that unboxes it must check for null first.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }
}
