/*
 * Concrete Room database: it creates, validates and drops the two tables, builds the SQLite open
 * helper and lazily creates one DAO of each kind. Room drives it through RoomOpenHelper. On a
 * fresh file createAllTables runs; when Room asks for validation, onValidateSchema compares the
 * live schema with the expected one; onOpen stores the database and starts invalidation tracking.
 * clearAllTables empties both tables in one transaction and then compacts the file. The
 * invalidation tracker and the table definitions use the same table names, user and overView.
 */
package com.prilavia.excellentfootprotection.data.db;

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

import com.prilavia.excellentfootprotection.data.db.dao.OverViewDao;
import com.prilavia.excellentfootprotection.data.db.dao.OverViewDao_Impl;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so a DAO built under the lock in userDao is seen fully built by other threads; there
  // is one per database instance.
  private volatile UserDao _userDao;

  private volatile OverViewDao _overViewDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is schema version 1, matching @Database(version = 1) in AppDatabase; the first
    // string after the delegate is the same identity hash written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types follow the DUser fields: Long id is the INTEGER primary key, Boolean
        // isCurrent is INTEGER and the Float height and weight are REAL; only id and gender are
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `phone` TEXT, `outsideNum` TEXT, `isCurrent` INTEGER, `token` TEXT, `nickname` TEXT, `gender` INTEGER NOT NULL, `userHeight` REAL, `bodyWeight` REAL, `birthday` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
        // _id uses AUTOINCREMENT, so SQLite does not reuse ids of deleted rows;
        // footHurtAdjustPoint, a list in DOverView, is a TEXT column filled through Converters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `overView` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTimeStr` TEXT, `online` INTEGER, `countryRank` INTEGER, `totalWeekSportTime` INTEGER, `leftFootScope` INTEGER, `rightFootScope` INTEGER, `footScopeLevel` INTEGER, `footHurtAdjustPoint` TEXT, `footHurtAdjustContent` TEXT, `leftFootAlertContent` TEXT, `rightFootAlertContent` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into room_master_table; INSERT OR REPLACE keeps a single row
        // even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c1f2a1f0b7e4f3d9a5c8e2b1d4f6a70')");
      }

      // Used for destructive migration: drops both tables, then notifies each registered callback.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `overView`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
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
        // Keeps the opened database on the RoomDatabase and sets up invalidation tracking before
        // user callbacks run, so the callbacks see a ready database.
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
        // Drops any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file, and
      // fails with both printed when they differ; user is checked before overView, so a bad user
      // table is the one reported.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, SQL type, not-null flag, primary-key position (1 for the
        // key, 0 otherwise), default value and origin.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("outsideNum", new TableInfo.Column("outsideNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // gender is the only non-key not-null column, matching the primitive int in DUser.
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userHeight", new TableInfo.Column("userHeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("bodyWeight", new TableInfo.Column("bodyWeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so empty sets are compared.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table as it exists in the file; a missing or altered table makes the equals
        // check below fail.
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.prilavia.excellentfootprotection.data.db.bean.DUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsOverView = new HashMap<String, TableInfo.Column>(12);
        _columnsOverView.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("dateTimeStr", new TableInfo.Column("dateTimeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("online", new TableInfo.Column("online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("countryRank", new TableInfo.Column("countryRank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("totalWeekSportTime", new TableInfo.Column("totalWeekSportTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("leftFootScope", new TableInfo.Column("leftFootScope", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("rightFootScope", new TableInfo.Column("rightFootScope", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("footScopeLevel", new TableInfo.Column("footScopeLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("footHurtAdjustPoint", new TableInfo.Column("footHurtAdjustPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("footHurtAdjustContent", new TableInfo.Column("footHurtAdjustContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("leftFootAlertContent", new TableInfo.Column("leftFootAlertContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverView.put("rightFootAlertContent", new TableInfo.Column("rightFootAlertContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOverView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOverView = new TableInfo("overView", _columnsOverView, _foreignKeysOverView, _indicesOverView);
        final TableInfo _existingOverView = TableInfo.read(db, "overView");
        if (!_infoOverView.equals(_existingOverView)) {
          return new RoomOpenHelper.ValidationResult(false, "overView(com.prilavia.excellentfootprotection.data.db.bean.DOverView).\n"
                  + " Expected:\n" + _infoOverView + "\n"
                  + " Found:\n" + _existingOverView);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c1f2a1f0b7e4f3d9a5c8e2b1d4f6a70", "8d2e0b6a3c9f4e1d7b5a2c8e6f0d4b13");
    // The open-helper factory from the configuration builds the helper, named by config.name and
    // driven by the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracked tables are named as in the CREATE statements so queries on them can be invalidated
    // when a table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","overView");
  }

  // Deletes all rows in one transaction, so both tables are emptied together or not at all.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, even though AppDatabase allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `overView`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs even if a delete fails: it ends the transaction, forces a full WAL
      // checkpoint and vacuums only when no outer transaction remains open, since VACUUM cannot
      // run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each DAO reports the converters it needs so Room can check that every one is supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OverViewDao.class, OverViewDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations exist for this single-version schema, so both this method and
  // getAutoMigrations return empty collections.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The fast path reads the volatile field without locking; the second null check under the lock
  // keeps two racing callers from building two DAOs.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern as userDao, locking on this database instance.
  @Override
  public OverViewDao overViewDao() {
    if (_overViewDao != null) {
      return _overViewDao;
    } else {
      synchronized(this) {
        if(_overViewDao == null) {
          _overViewDao = new OverViewDao_Impl(this);
        }
        return _overViewDao;
      }
    }
  }
}
