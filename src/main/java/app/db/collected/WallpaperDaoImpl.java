/*
 * Stores and reads WallpaperInfo rows for the BaseDao helpers. Three statement adapters, built
 * once in the constructor, hold the insert, delete and update SQL and bind an entity's fields to
 * its placeholders; each write runs inside a transaction on the shared RoomDatabase. The raw-query
 * methods take SQL already built by BaseDao, run it with a cancellation signal through
 * CoroutinesRoom, and turn rows back into entities with cursorToInfo, so a query may select any
 * subset of columns. Count and delete results are read from the first column of the first row, and
 * come back as null when there is no row or that value is SQL NULL.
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

import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo;
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for WallpaperInfo, keyed by id. Inserts and raw-query reads are suspending and go
 * through CoroutinesRoom, while delete and update block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDaoImpl extends WallpaperDao {
  // The one database that all three adapters and every query in this class run against; the
  // adapters are bound to it at construction.
  public final RoomDatabase __db;

  // Caches the INSERT OR REPLACE statement, so inserting an entity whose id already exists
  // replaces that row instead of failing.
  public final EntityInsertionAdapter __insertionAdapterOfWallpaperInfo;

  // Matches rows by id alone, so only getId of the passed entity matters to it.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfWallpaperInfo;

  // Rewrites every column of the row whose id matches the entity's id.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfWallpaperInfo;

  // All fields are set here before any DAO method can run, and each method depends on the adapters
  // created in this constructor.
  public WallpaperDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperInfo = new EntityInsertionAdapter<WallpaperInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 7 used in bind, so adding or moving
        // a column means changing both the list and the bind calls.
        return "INSERT OR REPLACE INTO `WallpaperInfo` (`id`,`category`,`img_id`,`url`,`alt`,`avg_color`,`coin`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperInfo value) {
        // The id goes to placeholder 1 with no null branch, while the text columns 2 to 6 each
        // bind SQL NULL when their getter returns null.
        stmt.bindString(1, value.getId());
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
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getAlt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlt());
        }
        if (value.getAvg_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvg_color());
        }
        // Coin is bound as an integer with no null branch and is read back with getInt in
        // cursorToInfo.
        stmt.bindLong(7, value.getCoin());
      }
    };
    this.__deletionAdapterOfWallpaperInfo = new EntityDeletionOrUpdateAdapter<WallpaperInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WallpaperInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperInfo value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfWallpaperInfo = new EntityDeletionOrUpdateAdapter<WallpaperInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 carry the new values and placeholder 8 selects the row; with OR
        // ABORT a constraint conflict aborts this statement.
        return "UPDATE OR ABORT `WallpaperInfo` SET `id` = ?,`category` = ?,`img_id` = ?,`url` = ?,`alt` = ?,`avg_color` = ?,`coin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperInfo value) {
        stmt.bindString(1, value.getId());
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
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getAlt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlt());
        }
        if (value.getAvg_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvg_color());
        }
        stmt.bindLong(7, value.getCoin());
        // The WHERE id comes from the same getId as placeholder 1; an entity with id "w1" binds
        // "w1" at both 1 and 8, so row w1 is rewritten in place.
        stmt.bindString(8, value.getId());
      }
    };
  }

  @Override
  public Object insert(final WallpaperInfo wallpaperInfo, Continuation continuation) {
    // The true argument tells CoroutinesRoom the work needs a transaction; it runs the Callable
    // away from the caller and resumes the continuation with the returned id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted row.
          long _result = __insertionAdapterOfWallpaperInfo.insertAndReturnId(wallpaperInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final WallpaperInfo[] infos, Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() {
        __db.beginTransaction();
        try {
          // Returns one id per entity, in array order; all rows go in under one transaction, so a
          // failure on any of them rolls back the whole batch.
          long[] _result = __insertionAdapterOfWallpaperInfo.insertAndReturnIdsArray(infos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The parameter is a raw List to match the erased JVM signature of BaseDao's insert(List<T>).
  @Override
  public Object insert(final List wallpaperInfos, Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // Returns one id per list element, in list order, under a single transaction.
          List<Long> _result = __insertionAdapterOfWallpaperInfo.insertAndReturnIdsList(wallpaperInfos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(WallpaperInfo wallpaperInfo) {
    // Fails fast if called from inside a suspending Room transaction, where this blocking
    // transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this entity's id; an id with no matching row deletes nothing and
      // raises no error.
      __deletionAdapterOfWallpaperInfo.handle(wallpaperInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(WallpaperInfo... wallpaperInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the number of rows changed across all entities; for three entities
      // where one id has no row the result is 2, and an empty vararg returns 0.
      _total += __updateAdapterOfWallpaperInfo.handleMultiple(wallpaperInfoList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object doFindAll(final SupportSQLiteQuery queryObject, Continuation continuation) {
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperInfo>>() {
      @Override
      public List<WallpaperInfo> call() {
        // Runs the SQL with the bind arguments BaseDao stored in queryObject.
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // The capacity comes from the row count; an empty result gives an empty list, never
          // null.
          final List<WallpaperInfo> _result = new ArrayList<WallpaperInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperInfo _item;
            // Each row is mapped by cursorToInfo, which fills only the columns present in the
            // query.
            _item = cursorToInfo(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row throws.
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object doFind(final SupportSQLiteQuery queryObject, Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WallpaperInfo>() {
      @Override
      public WallpaperInfo call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // Only the first row is used and any further rows are ignored; with no rows the result
          // is null, which BaseDao.find returns unchanged.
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
          // For SELECT COUNT(*), column 0 of the single row is the count, so a table with 3 rows
          // gives 3; null appears only with no row or a NULL value, and BaseDao turns null into 0.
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
          // Reads the first row's first column the same way as doFindCount; a statement that
          // produces no rows yields null.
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
          // Same first-row, first-column read as doFindCount, so the result is null when the
          // statement returns no row.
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperInfo>>() {
      @Override
      public List<WallpaperInfo> call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // Mapping matches doFindAll; paging comes from the LIMIT and OFFSET bind arguments
          // BaseDao appended.
          final List<WallpaperInfo> _result = new ArrayList<WallpaperInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperInfo _item;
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperInfo>>() {
      @Override
      public List<WallpaperInfo> call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // Rows stay in the order set by the ORDER BY clause in the query; the loop keeps cursor
          // order.
          final List<WallpaperInfo> _result = new ArrayList<WallpaperInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperInfo _item;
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
    // No type converters are needed here, because every WallpaperInfo column binds directly as
    // text or integer.
    return Collections.emptyList();
  }

  // Columns missing from a raw query's result are skipped and keep their default value.
  public final WallpaperInfo cursorToInfo(Cursor cursor) {
    // CursorUtil.getColumnIndex yields -1 for a column absent from the result, which the checks
    // below test; a query selecting only `url` leaves every index except url's at -1.
    final int _columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _columnIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _columnIndexOfImgId = CursorUtil.getColumnIndex(cursor, "img_id");
    final int _columnIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _columnIndexOfAlt = CursorUtil.getColumnIndex(cursor, "alt");
    final int _columnIndexOfAvgColor = CursorUtil.getColumnIndex(cursor, "avg_color");
    final int _columnIndexOfCoin = CursorUtil.getColumnIndex(cursor, "coin");
    final WallpaperInfo _entity = new WallpaperInfo();
    if (_columnIndexOfId != -1) {
      _entity.setId(cursor.getString(_columnIndexOfId));
    }
    if (_columnIndexOfCategory != -1) {
      _entity.setCategory(cursor.isNull(_columnIndexOfCategory) ? null : cursor.getString(_columnIndexOfCategory));
    }
    if (_columnIndexOfImgId != -1) {
      _entity.setImg_id(cursor.isNull(_columnIndexOfImgId) ? null : cursor.getString(_columnIndexOfImgId));
    }
    if (_columnIndexOfUrl != -1) {
      _entity.setUrl(cursor.isNull(_columnIndexOfUrl) ? null : cursor.getString(_columnIndexOfUrl));
    }
    if (_columnIndexOfAlt != -1) {
      _entity.setAlt(cursor.isNull(_columnIndexOfAlt) ? null : cursor.getString(_columnIndexOfAlt));
    }
    if (_columnIndexOfAvgColor != -1) {
      _entity.setAvg_color(cursor.isNull(_columnIndexOfAvgColor) ? null : cursor.getString(_columnIndexOfAvgColor));
    }
    if (_columnIndexOfCoin != -1) {
      _entity.setCoin(cursor.getInt(_columnIndexOfCoin));
    }
    return _entity;
  }
}
