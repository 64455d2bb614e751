/*
 * Opens the app's SQLite database through Room at schema version 3, with four tables:
 * WallpaperInfo, WallpaperIndexInfo, WallpaperCollectedInfo and WallpaperDownloadInfo.
 * createOpenHelper supplies callbacks that create, drop and check these tables.
 * createInvalidationTracker lists the same four names for change tracking, and the getters build
 * each DAO once and share it. The CREATE statements, the expected columns in onValidateSchema and
 * the identity hash must change together, or validation fails when the database opens.
 */
package com.ralmevia.diverse.goodwallpaper.utils.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.collected.WallpaperCollectedDaoImpl;
import app.db.collected.WallpaperDaoImpl;
import app.db.collected.WallpaperDownloadDaoImpl;
import app.db.collected.WallpaperIndexDaoImpl;

import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperCollectedDao;
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperDao;
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperDownloadDao;
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperIndexDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
  // Each DAO is built on demand by its getter. Because the field is volatile, a DAO published
  // under the lock is visible to threads that read it without locking.
  private volatile WallpaperDao _wallpaperDao;

  private volatile WallpaperIndexDao _wallpaperIndexDao;

  private volatile WallpaperCollectedDao _wallpaperCollectedDao;

  private volatile WallpaperDownloadDao _wallpaperDownloadDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 passed to the Delegate is the schema version. When a stored database has another
    // version and no migration covers it, Room calls dropAllTables and then createAllTables only
    // if the configuration allows a destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is the only key of WallpaperInfo and may not be null. coin is its one other NOT NULL
        // column, matching the not-null flag that onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperInfo` (`id` TEXT NOT NULL, `category` TEXT, `img_id` TEXT, `url` TEXT, `alt` TEXT, `avg_color` TEXT, `coin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table alone has an INTEGER key. list and version are nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperIndexInfo` (`id` INTEGER NOT NULL, `list` TEXT, `version` TEXT, PRIMARY KEY(`id`))");
        // Here img_id, not id, is the key, so a second row with the same img_id conflicts with the
        // first. id may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperCollectedInfo` (`id` TEXT, `category` TEXT, `img_id` TEXT NOT NULL, `createTime` TEXT, `url` TEXT, `alt` TEXT, `avg_color` TEXT, PRIMARY KEY(`img_id`))");
        // It has the same columns and key as WallpaperCollectedInfo, but the rows live in a
        // separate table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperDownloadInfo` (`id` TEXT, `category` TEXT, `img_id` TEXT NOT NULL, `createTime` TEXT, `url` TEXT, `alt` TEXT, `avg_color` TEXT, PRIMARY KEY(`img_id`))");
        // Room keeps a single row, with id 42, that holds the schema's identity hash. On open it
        // compares that row with the hashes passed to the helper below, so the literal here and
        // both arguments must stay equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e58b7a8663321d6bbf8eceb65c4ce07d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped. room_master_table stays, and the INSERT OR
        // REPLACE in createAllTables rewrites its row when the tables are made again.
        db.execSQL("DROP TABLE IF EXISTS `WallpaperInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WallpaperIndexInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WallpaperCollectedInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WallpaperDownloadInfo`");
        // The field is read into a local once, so the loop works on one list. It may be null when
        // no callbacks were supplied, which is why it is checked first.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Listeners learn through onDestructiveMigration that the stored rows were lost.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored and change tracking is started on it before any
        // RoomDatabase callback runs, so callbacks see a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any Room full-text-search sync triggers before migrations run. No FTS table is
        // declared here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each expected Column gives the name, the type, the not-null flag and the primary-key
        // position (1 for the key, 0 otherwise). TableInfo.read loads the same facts from the
        // file, and equals compares the two sets.
        final HashMap<String, TableInfo.Column> _columnsWallpaperInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsWallpaperInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperInfo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperInfo.put("img_id", new TableInfo.Column("img_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperInfo.put("alt", new TableInfo.Column("alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperInfo.put("avg_color", new TableInfo.Column("avg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperInfo.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperInfo = new TableInfo("WallpaperInfo", _columnsWallpaperInfo, _foreignKeysWallpaperInfo, _indicesWallpaperInfo);
        final TableInfo _existingWallpaperInfo = TableInfo.read(db, "WallpaperInfo");
        // The tables are checked one after another, and the first mismatch returns at once, so the
        // message names only that table. Room then refuses to open the database.
        if (!_infoWallpaperInfo.equals(_existingWallpaperInfo)) {
          // The message pairs the table with its entity class and prints the expected and found
          // layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "WallpaperInfo(com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo).\n"
                  + " Expected:\n" + _infoWallpaperInfo + "\n"
                  + " Found:\n" + _existingWallpaperInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsWallpaperIndexInfo = new HashMap<String, TableInfo.Column>(3);
        // This id is INTEGER, unlike the TEXT ids of the other three tables.
        _columnsWallpaperIndexInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperIndexInfo.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperIndexInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperIndexInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperIndexInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperIndexInfo = new TableInfo("WallpaperIndexInfo", _columnsWallpaperIndexInfo, _foreignKeysWallpaperIndexInfo, _indicesWallpaperIndexInfo);
        final TableInfo _existingWallpaperIndexInfo = TableInfo.read(db, "WallpaperIndexInfo");
        if (!_infoWallpaperIndexInfo.equals(_existingWallpaperIndexInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperIndexInfo(com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo).\n"
                  + " Expected:\n" + _infoWallpaperIndexInfo + "\n"
                  + " Found:\n" + _existingWallpaperIndexInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsWallpaperCollectedInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsWallpaperCollectedInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperCollectedInfo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 is on img_id here, matching PRIMARY KEY(`img_id`) in createAllTables. id
        // is nullable and is not part of the key.
        _columnsWallpaperCollectedInfo.put("img_id", new TableInfo.Column("img_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperCollectedInfo.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperCollectedInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperCollectedInfo.put("alt", new TableInfo.Column("alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperCollectedInfo.put("avg_color", new TableInfo.Column("avg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperCollectedInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperCollectedInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperCollectedInfo = new TableInfo("WallpaperCollectedInfo", _columnsWallpaperCollectedInfo, _foreignKeysWallpaperCollectedInfo, _indicesWallpaperCollectedInfo);
        final TableInfo _existingWallpaperCollectedInfo = TableInfo.read(db, "WallpaperCollectedInfo");
        if (!_infoWallpaperCollectedInfo.equals(_existingWallpaperCollectedInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperCollectedInfo(com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo).\n"
                  + " Expected:\n" + _infoWallpaperCollectedInfo + "\n"
                  + " Found:\n" + _existingWallpaperCollectedInfo);
        }
        // The expected columns are the same as for WallpaperCollectedInfo, but they are checked
        // against this table's own layout.
        final HashMap<String, TableInfo.Column> _columnsWallpaperDownloadInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsWallpaperDownloadInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperDownloadInfo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperDownloadInfo.put("img_id", new TableInfo.Column("img_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperDownloadInfo.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperDownloadInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperDownloadInfo.put("alt", new TableInfo.Column("alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperDownloadInfo.put("avg_color", new TableInfo.Column("avg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperDownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperDownloadInfo = new TableInfo("WallpaperDownloadInfo", _columnsWallpaperDownloadInfo, _foreignKeysWallpaperDownloadInfo, _indicesWallpaperDownloadInfo);
        final TableInfo _existingWallpaperDownloadInfo = TableInfo.read(db, "WallpaperDownloadInfo");
        if (!_infoWallpaperDownloadInfo.equals(_existingWallpaperDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperDownloadInfo(com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo).\n"
                  + " Expected:\n" + _infoWallpaperDownloadInfo + "\n"
                  + " Found:\n" + _existingWallpaperDownloadInfo);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e58b7a8663321d6bbf8eceb65c4ce07d", "e58b7a8663321d6bbf8eceb65c4ce07d");
    // The helper is built by the configuration's factory from the database name and the callback
    // above. The file itself is opened later, when a database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Writes to the four
    // named tables notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WallpaperInfo","WallpaperIndexInfo","WallpaperCollectedInfo","WallpaperDownloadInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WallpaperInfo`");
      _db.execSQL("DELETE FROM `WallpaperIndexInfo`");
      _db.execSQL("DELETE FROM `WallpaperCollectedInfo`");
      _db.execSQL("DELETE FROM `WallpaperDownloadInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even when a delete fails. A full WAL checkpoint
      // writes the changes into the main file, and VACUUM then shrinks it. VACUUM is skipped while
      // an outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperIndexDao.class, WallpaperIndexDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperCollectedDao.class, WallpaperCollectedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperDownloadDao.class, WallpaperDownloadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WallpaperDao getWallpaper() {
    // Double-checked creation: the unlocked read returns a DAO that is already built, and the
    // second check under the lock stops two threads from each building one.
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDaoImpl(this);
        }
        return _wallpaperDao;
      }
    }
  }

  @Override
  public WallpaperIndexDao getWallpaperIndex() {
    // It follows the same lazy, locked pattern as getWallpaper, with its own field.
    if (_wallpaperIndexDao != null) {
      return _wallpaperIndexDao;
    } else {
      synchronized(this) {
        if(_wallpaperIndexDao == null) {
          _wallpaperIndexDao = new WallpaperIndexDaoImpl(this);
        }
        return _wallpaperIndexDao;
      }
    }
  }

  @Override
  public WallpaperCollectedDao getWallpaperCollected() {
    // It follows the same lazy, locked pattern as getWallpaper, with its own field.
    if (_wallpaperCollectedDao != null) {
      return _wallpaperCollectedDao;
    } else {
      synchronized(this) {
        if(_wallpaperCollectedDao == null) {
          _wallpaperCollectedDao = new WallpaperCollectedDaoImpl(this);
        }
        return _wallpaperCollectedDao;
      }
    }
  }

  @Override
  public WallpaperDownloadDao getWallpaperDownload() {
    // It follows the same lazy, locked pattern as getWallpaper, with its own field.
    if (_wallpaperDownloadDao != null) {
      return _wallpaperDownloadDao;
    } else {
      synchronized(this) {
        if(_wallpaperDownloadDao == null) {
          _wallpaperDownloadDao = new WallpaperDownloadDaoImpl(this);
        }
        return _wallpaperDownloadDao;
      }
    }
  }
}
