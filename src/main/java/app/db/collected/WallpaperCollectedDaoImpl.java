/*
 * Stores and reads collected-wallpaper rows in one SQLite table through the androidx Room helpers.
 * The constructor builds three statement adapters on the same database handle: insert-or-replace,
 * delete by img_id, and update by img_id. Each adapter binds an entity's seven string fields as
 * parameters. The insert methods and the query-driven methods run inside CoroutinesRoom.execute
 * and return their value through the caller's Continuation. Delete and update block the calling
 * thread inside an explicit transaction. Every read path turns rows into entities with
 * cursorToInfo, so the column-name mapping lives in one place.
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

import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo;
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperCollectedDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperCollectedDaoImpl extends WallpaperCollectedDao {
  // Shared by all three adapters and every method. Each write runs between beginTransaction and
  // endTransaction on this handle. If an exception skips setTransactionSuccessful, the change is
  // rolled back.
  public final RoomDatabase __db;

  // Uses SQLite's REPLACE conflict rule. An inserted row that collides with an existing key or
  // unique constraint deletes the old row instead of failing.
  public final EntityInsertionAdapter __insertionAdapterOfWallpaperCollectedInfo;

  // Matches rows on img_id alone, so the other fields of the entity passed in have no effect on
  // which rows go.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfWallpaperCollectedInfo;

  // Finds the row by img_id and rewrites all seven columns. The ABORT rule makes a constraint
  // violation fail the statement instead of replacing anything.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfWallpaperCollectedInfo;

  public WallpaperCollectedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperCollectedInfo = new EntityInsertionAdapter<WallpaperCollectedInfo>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order id, category, img_id, createTime, url, alt, avg_color must match
        // the 1–7 indexes used in bind below.
        return "INSERT OR REPLACE INTO `WallpaperCollectedInfo` (`id`,`category`,`img_id`,`createTime`,`url`,`alt`,`avg_color`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperCollectedInfo value) {
        // Every field is nullable, so each one goes through bindNull when absent. The Android
        // SQLite statement rejects a null passed to bindString.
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
    this.__deletionAdapterOfWallpaperCollectedInfo = new EntityDeletionOrUpdateAdapter<WallpaperCollectedInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WallpaperCollectedInfo` WHERE `img_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperCollectedInfo value) {
        // If img_id is null, the WHERE clause compares against NULL, which never matches in SQL,
        // so nothing is deleted.
        if (value.getImg_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImg_id());
        }
      }
    };
    this.__updateAdapterOfWallpaperCollectedInfo = new EntityDeletionOrUpdateAdapter<WallpaperCollectedInfo>(__db) {
      @Override
      public String createQuery() {
        // Parameter 8 is the WHERE key. img_id is bound twice, as value 3 and key 8, so the row is
        // located by the entity's own img_id and that column is written back unchanged.
        return "UPDATE OR ABORT `WallpaperCollectedInfo` SET `id` = ?,`category` = ?,`img_id` = ?,`createTime` = ?,`url` = ?,`alt` = ?,`avg_color` = ? WHERE `img_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperCollectedInfo value) {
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
        // A null key matches no row here either, so such an entity counts 0 in update's total.
        if (value.getImg_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImg_id());
        }
      }
    };
  }

  @Override
  public Object insert(final WallpaperCollectedInfo wallpaperCollectedInfo, Continuation continuation) {
    // The true flag runs the callable in Room's transaction context. The return type is Object
    // because a suspending call hands back either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Yields the SQLite rowid of the written row. Under REPLACE this is the new row's id,
          // even if an older row was removed.
          long _result = __insertionAdapterOfWallpaperCollectedInfo.insertAndReturnId(wallpaperCollectedInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final WallpaperCollectedInfo[] infos, Continuation continuation) {
    // All rows go in under one transaction, so an exception partway rolls back every insert from
    // this call.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() {
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the array, for example three infos give a long[3]
          // with one id per element.
          long[] _result = __insertionAdapterOfWallpaperCollectedInfo.insertAndReturnIdsArray(infos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List collectedInfos, Continuation continuation) {
    // Same as the array overload, but the ids come back as a List<Long> in the list's order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfWallpaperCollectedInfo.insertAndReturnIdsList(collectedInfos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(WallpaperCollectedInfo wallpaperCollectedInfo) {
    // Guards this blocking method against being called while a suspending Room transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is dropped, so a caller cannot tell whether a
      // matching row existed.
      __deletionAdapterOfWallpaperCollectedInfo.handle(wallpaperCollectedInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(WallpaperCollectedInfo... wallpaperCollectedInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows changed per entity. For example, three entities of which
      // two have an img_id already in the table give 2. An empty varargs call gives 0.
      _total += __updateAdapterOfWallpaperCollectedInfo.handleMultiple(wallpaperCollectedInfoList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object doFindAll(final SupportSQLiteQuery queryObject, Continuation continuation) {
    // The caller's SupportSQLiteQuery supplies the whole SQL statement. The false flag runs the
    // read outside any transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperCollectedInfo>>() {
      @Override
      public List<WallpaperCollectedInfo> call() {
        // The columns present depend entirely on the supplied query, which is why mapping goes
        // through cursorToInfo and not fixed indexes.
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // getCount pre-sizes the list. A query with no rows returns an empty list, not null.
          final List<WallpaperCollectedInfo> _result = new ArrayList<WallpaperCollectedInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperCollectedInfo _item;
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WallpaperCollectedInfo>() {
      @Override
      public WallpaperCollectedInfo call() {
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          // Only the first row is mapped and any further rows are ignored. No rows gives null.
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
          // Reads column 0 of the first row as an int. For example, a counting query whose single
          // row holds 4 gives 4. No row, or a NULL in that column, gives null.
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
        // Runs the supplied statement through the same read path as the finders. The result is
        // whatever integer its first row's first column holds, or null.
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          Integer _result;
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
        // Same single-integer read as doDeleteAll. The parameters are whatever the supplied query
        // already has bound.
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          Integer _result;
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperCollectedInfo>>() {
      @Override
      public List<WallpaperCollectedInfo> call() {
        // The row limit comes entirely from the supplied query. This method only maps every row it
        // gets back.
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          final List<WallpaperCollectedInfo> _result = new ArrayList<WallpaperCollectedInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperCollectedInfo _item;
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperCollectedInfo>>() {
      @Override
      public List<WallpaperCollectedInfo> call() {
        // Sorting is decided by the supplied query's ORDER BY. Rows are added in cursor order, so
        // the list keeps that order.
        final Cursor _cursor = DBUtil.query(__db,queryObject,false, null);
        try {
          final List<WallpaperCollectedInfo> _result = new ArrayList<WallpaperCollectedInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperCollectedInfo _item;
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

  // No type converters are registered, because every column is read and written as a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns missing from a raw query's result are skipped and keep their default value.
  public final WallpaperCollectedInfo cursorToInfo(Cursor cursor) {
    // getColumnIndex returns -1 when a name is absent from the result, which is the value tested
    // below.
    final int _columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _columnIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _columnIndexOfImgId = CursorUtil.getColumnIndex(cursor, "img_id");
    final int _columnIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
    final int _columnIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _columnIndexOfAlt = CursorUtil.getColumnIndex(cursor, "alt");
    final int _columnIndexOfAvgColor = CursorUtil.getColumnIndex(cursor, "avg_color");
    // Fields start with whatever the no-argument constructor assigns, and only columns found below
    // overwrite them.
    final WallpaperCollectedInfo _entity = new WallpaperCollectedInfo();
    if (_columnIndexOfId != -1) {
      // A NULL cell becomes a null field, because isNull is checked before getString.
      _entity.setId(cursor.isNull(_columnIndexOfId) ? null : cursor.getString(_columnIndexOfId));
    }
    if (_columnIndexOfCategory != -1) {
      _entity.setCategory(cursor.isNull(_columnIndexOfCategory) ? null : cursor.getString(_columnIndexOfCategory));
    }
    if (_columnIndexOfImgId != -1) {
      // img_id is the key used by delete and update. An entity read without this column cannot be
      // matched by them unless img_id is set afterwards.
      _entity.setImg_id(cursor.isNull(_columnIndexOfImgId) ? null : cursor.getString(_columnIndexOfImgId));
    }
    if (_columnIndexOfCreateTime != -1) {
      _entity.setCreateTime(cursor.isNull(_columnIndexOfCreateTime) ? null : cursor.getString(_columnIndexOfCreateTime));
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
    return _entity;
  }
}
