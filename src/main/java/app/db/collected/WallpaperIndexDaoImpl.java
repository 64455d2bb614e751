/*
 * Stores and reads WallpaperIndexInfo rows made of an integer id, a list column kept as text, and
 * a version string. Three adapters built in the constructor bind entity fields to the insert,
 * delete and update SQL, converting the list through one converter that the read path shares; each
 * write runs inside a transaction on the shared RoomDatabase. Raw queries from BaseDao run through
 * CoroutinesRoom with a cancellation signal, and cursorToInfo maps each row back, decoding the
 * list text into the model. Counts and delete results come from the first column of the first row,
 * and are null when there is no row or the value is SQL NULL.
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

import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo;
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperIndexConverter;
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperIndexDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for WallpaperIndexInfo, keyed by id. The list column is stored as JSON text through
 * WallpaperIndexConverter. Inserts and raw-query reads are suspending and go through
 * CoroutinesRoom, while delete and update block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperIndexDaoImpl extends WallpaperIndexDao {
  // The database every adapter and query in this class uses; the adapters are bound to it when
  // they are built.
  public final RoomDatabase __db;

  // INSERT OR REPLACE means an existing id is overwritten, not rejected.
  public final EntityInsertionAdapter __insertionAdapterOfWallpaperIndexInfo;

  // A single instance serves both bind methods and cursorToInfo, so writes and reads go through
  // the same conversion.
  private final WallpaperIndexConverter __wallpaperIndexConverter = new WallpaperIndexConverter();

  // Matches rows by the integer id only.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfWallpaperIndexInfo;

  // Rewrites id, list and version of the row matching the entity's id.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfWallpaperIndexInfo;

  // Builds all three adapters before any DAO method can run; the converter field above is already
  // initialised by then, and the bind code uses it.
  public WallpaperIndexDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperIndexInfo = new EntityInsertionAdapter<WallpaperIndexInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 follow this column order, which bind must match.
        return "INSERT OR REPLACE INTO `WallpaperIndexInfo` (`id`,`list`,`version`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperIndexInfo value) {
        // The integer id is bound as a long with no null branch.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        if (value.getList() == null) {
          _tmp = null;
        } else {
          // The list is converted to text before binding; a null list skips the converter
          // entirely.
          _tmp = __wallpaperIndexConverter.modelToJson(value.getList());
        }
        // Both a null list and a converter result of null end up as SQL NULL in column 2.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
      }
    };
    this.__deletionAdapterOfWallpaperIndexInfo = new EntityDeletionOrUpdateAdapter<WallpaperIndexInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WallpaperIndexInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperIndexInfo value) {
        // Only the id is bound; the list and version of the passed entity are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWallpaperIndexInfo = new EntityDeletionOrUpdateAdapter<WallpaperIndexInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 set the new values and placeholder 4 picks the row; OR ABORT aborts
        // the statement on a constraint conflict.
        return "UPDATE OR ABORT `WallpaperIndexInfo` SET `id` = ?,`list` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperIndexInfo value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        if (value.getList() == null) {
          _tmp = null;
        } else {
          _tmp = __wallpaperIndexConverter.modelToJson(value.getList());
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        // The WHERE id repeats getId; an entity with id 5 binds 5 at 1 and 4, so row 5 is updated
        // in place.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final WallpaperIndexInfo wallpaperIndexInfo, Continuation continuation) {
    // True asks CoroutinesRoom for a transaction; the Callable's returned id resumes the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        // When the insert throws, the success mark is never set, so endTransaction in finally
        // rolls it back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfWallpaperIndexInfo.insertAndReturnId(wallpaperIndexInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final WallpaperIndexInfo[] infos, Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() {
        __db.beginTransaction();
        try {
          // One id per array element, in order; the batch commits or rolls back as a whole.
          long[] _result = __insertionAdapterOfWallpaperIndexInfo.insertAndReturnIdsArray(infos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Raw List to match the erased JVM signature of BaseDao's insert(List<T>).
  @Override
  public Object insert(final List wallpaperIndexInfos, Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfWallpaperIndexInfo.insertAndReturnIdsList(wallpaperIndexInfos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(WallpaperIndexInfo wallpaperIndexInfo) {
    // Throws when called inside a suspending Room transaction, before the blocking transaction
    // below starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error.
      __deletionAdapterOfWallpaperIndexInfo.handle(wallpaperIndexInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(WallpaperIndexInfo... wallpaperIndexInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sum of rows changed; two entities where only one id exists give 1, and an empty vararg
      // gives 0.
      _total += __updateAdapterOfWallpaperIndexInfo.handleMultiple(wallpaperIndexInfoList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object doFindAll(final SupportSQLiteQuery queryObject, Continuation continuation) {
    // Lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperIndexInfo>>() {
      @Override
      public List<WallpaperIndexInfo> call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // Sized from the row count; an empty result is an empty list.
          final List<WallpaperIndexInfo> _result = new ArrayList<WallpaperIndexInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperIndexInfo _item;
            _item = cursorToInfo(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object doFind(final SupportSQLiteQuery queryObject, Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WallpaperIndexInfo>() {
      @Override
      public WallpaperIndexInfo call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // Extra rows are ignored; no row yields null.
          if(_cursor.moveToFirst()) {
            return cursorToInfo(_cursor);
          } else {
            return null;
          }
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object doFindCount(final SupportSQLiteQuery queryObject, Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          Integer _result;
          // Column 0 of the first row holds the COUNT(*) value; no row or NULL gives null, which
          // BaseDao maps to 0.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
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

  @Override
  public Object doDeleteAll(final SupportSQLiteQuery queryObject, Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          Integer _result;
          // Same read as doFindCount; with no returned row the result is null.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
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

  @Override
  public Object doDeleteByParams(final SupportSQLiteQuery queryObject, Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          Integer _result;
          // Same first-row read; null when the statement returns no row.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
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

  @Override
  public Object doQueryByLimit(final SupportSQLiteQuery queryObject, Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperIndexInfo>>() {
      @Override
      public List<WallpaperIndexInfo> call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // Same mapping as doFindAll, with paging set by the query's LIMIT and OFFSET.
          final List<WallpaperIndexInfo> _result = new ArrayList<WallpaperIndexInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperIndexInfo _item;
            _item = cursorToInfo(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object doQueryByOrder(final SupportSQLiteQuery queryObject, Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperIndexInfo>>() {
      @Override
      public List<WallpaperIndexInfo> call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // The loop keeps the cursor order, which the query's ORDER BY determines.
          final List<WallpaperIndexInfo> _result = new ArrayList<WallpaperIndexInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperIndexInfo _item;
            _item = cursorToInfo(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list converter is held as the field above, so this returns an empty list.
    return Collections.emptyList();
  }

  // Columns missing from a raw query's result are skipped and keep their default value.
  public final WallpaperIndexInfo cursorToInfo(Cursor cursor) {
    // A column missing from the result gives index -1, which the checks below skip.
    final int _columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _columnIndexOfList = CursorUtil.getColumnIndex(cursor, "list");
    final int _columnIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
    final WallpaperIndexInfo _entity = new WallpaperIndexInfo();
    if (_columnIndexOfId != -1) {
      // The id is read with getInt, matching the bindLong in the adapters.
      _entity.setId(cursor.getInt(_columnIndexOfId));
    }
    if (_columnIndexOfList != -1) {
      final String _tmp;
      if (cursor.isNull(_columnIndexOfList)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_columnIndexOfList);
      }
      // SQL NULL becomes a null list without calling the converter; any other text is decoded by
      // the same converter that encoded it.
      _entity.setList(_tmp == null ? null : __wallpaperIndexConverter.jsonToModel(_tmp));
    }
    if (_columnIndexOfVersion != -1) {
      _entity.setVersion(cursor.isNull(_columnIndexOfVersion) ? null : cursor.getString(_columnIndexOfVersion));
    }
    return _entity;
  }
}
