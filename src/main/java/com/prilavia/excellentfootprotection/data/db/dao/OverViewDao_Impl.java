/*
 * Carries out the OverViewDao operations on the overView table of a RoomDatabase. The constructor
 * builds one insert adapter, one delete adapter, one update adapter and a shared delete statement,
 * and each call reuses them. add, delete, update and deleteTodayOverview each run inside a
 * transaction that commits only if the statement finishes without throwing.
 * queryCurrentDateOverview returns LiveData that reruns its query whenever Room reports a change
 * to the OverView table, while isExistTodayOverview queries once on the calling thread. The
 * footHurtAdjustPoint list is stored as JSON text and converted in both directions through
 * Converters.
 */
package com.prilavia.excellentfootprotection.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilavia.excellentfootprotection.data.db.bean.DOverView;
import com.prilavia.excellentfootprotection.data.db.converters.Converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OverViewDao_Impl implements OverViewDao {
  // Every statement runs against this database, and the methods use its transactions and
  // invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor; each add call reuses it to compile the INSERT and bind the
  // entity's fields.
  private final EntityInsertionAdapter<DOverView> __insertionAdapterOfDOverView;

  private final EntityDeletionOrUpdateAdapter<DOverView> __deletionAdapterOfDOverView;

  private final EntityDeletionOrUpdateAdapter<DOverView> __updateAdapterOfDOverView;

  // Holds a cached compiled copy of the delete-today statement. acquire and release must be paired
  // so the copy can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTodayOverview;

  public OverViewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDOverView = new EntityInsertionAdapter<DOverView>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so SQLite assigns a fresh rowid. An entity with _id
        // 0 gets a new id, while one with _id 5 is stored as 5 and, because of OR ABORT, fails if
        // row 5 already exists.
        return "INSERT OR ABORT INTO `overView` (`_id`,`dateTimeStr`,`online`,`countryRank`,`totalWeekSportTime`,`leftFootScope`,`rightFootScope`,`footScopeLevel`,`footHurtAdjustPoint`,`footHurtAdjustContent`,`leftFootAlertContent`,`rightFootAlertContent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DOverView value) {
        // _id is a primitive int, so it is bound without a null check. The placeholder numbers
        // follow the column order of the INSERT above.
        stmt.bindLong(1, value._id);
        if (value.dateTimeStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateTimeStr);
        }
        if (value.online == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.online);
        }
        if (value.countryRank == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.countryRank);
        }
        if (value.totalWeekSportTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.totalWeekSportTime);
        }
        if (value.leftFootScope == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.leftFootScope);
        }
        if (value.rightFootScope == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.rightFootScope);
        }
        if (value.footScopeLevel == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.footScopeLevel);
        }
        // The alert list is stored as Gson JSON text in column 9 and is read back through
        // stringToDailyAlert.
        final String _tmp = Converters.dailyAlertToString(value.footHurtAdjustPoint);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.footHurtAdjustContent == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.footHurtAdjustContent);
        }
        if (value.leftFootAlertContent == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.leftFootAlertContent);
        }
        if (value.rightFootAlertContent == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.rightFootAlertContent);
        }
      }
    };
    this.__deletionAdapterOfDOverView = new EntityDeletionOrUpdateAdapter<DOverView>(__db) {
      @Override
      public String createQuery() {
        // Only the _id of the passed entity matters here. Its other fields are ignored, and an _id
        // with no matching row deletes nothing.
        return "DELETE FROM `overView` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DOverView value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfDOverView = new EntityDeletionOrUpdateAdapter<DOverView>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the entity, including _id, for the row whose current _id
        // matches.
        return "UPDATE OR ABORT `overView` SET `_id` = ?,`dateTimeStr` = ?,`online` = ?,`countryRank` = ?,`totalWeekSportTime` = ?,`leftFootScope` = ?,`rightFootScope` = ?,`footScopeLevel` = ?,`footHurtAdjustPoint` = ?,`footHurtAdjustContent` = ?,`leftFootAlertContent` = ?,`rightFootAlertContent` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DOverView value) {
        stmt.bindLong(1, value._id);
        if (value.dateTimeStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateTimeStr);
        }
        if (value.online == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.online);
        }
        if (value.countryRank == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.countryRank);
        }
        if (value.totalWeekSportTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.totalWeekSportTime);
        }
        if (value.leftFootScope == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.leftFootScope);
        }
        if (value.rightFootScope == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.rightFootScope);
        }
        if (value.footScopeLevel == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.footScopeLevel);
        }
        final String _tmp = Converters.dailyAlertToString(value.footHurtAdjustPoint);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.footHurtAdjustContent == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.footHurtAdjustContent);
        }
        if (value.leftFootAlertContent == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.leftFootAlertContent);
        }
        if (value.rightFootAlertContent == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.rightFootAlertContent);
        }
        // Placeholder 13 feeds the WHERE clause, so the same _id is bound both as the new value
        // and as the key of the row to change.
        stmt.bindLong(13, value._id);
      }
    };
    // SharedSQLiteStatement keeps one compiled statement and hands it out again after release,
    // creating a new one only while the cached one is in use.
    this.__preparedStmtOfDeleteTodayOverview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // date('now') is SQLite's current UTC date as YYYY-MM-DD text. Only rows whose dateTimeStr
        // holds exactly that text are removed, so a row stored with a local date or in another
        // format is not matched.
        final String _query = "delete  from OverView where dateTimeStr = date('now')";
        return _query;
      }
    };
  }

  @Override
  public void add(final DOverView t) {
    // Rejects a call made while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDOverView.insert(t);
      // Marking success before endTransaction makes it commit. If insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DOverView t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's _id and runs the DELETE.
      __deletionAdapterOfDOverView.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DOverView t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE. If no row has that _id, nothing changes and no error is raised.
      __updateAdapterOfDOverView.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTodayOverview() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so the cached copy is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodayOverview.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodayOverview.release(_stmt);
    }
  }

  @Override
  public LiveData<DOverView> queryCurrentDateOverview() {
    final String _sql = "select * from OverView where dateTimeStr = date('now')";
    // The query has no bind arguments. The pooled query object is kept for the lifetime of the
    // LiveData rather than released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the OverView table. The callable runs on Room's query executor when the LiveData
    // becomes active and again after each change to that table. Passing false for inTransaction
    // means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OverView"}, false, new Callable<DOverView>() {
      @Override
      public DOverView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, and a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStr");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfCountryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "countryRank");
          final int _cursorIndexOfTotalWeekSportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeekSportTime");
          final int _cursorIndexOfLeftFootScope = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFootScope");
          final int _cursorIndexOfRightFootScope = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFootScope");
          final int _cursorIndexOfFootScopeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "footScopeLevel");
          final int _cursorIndexOfFootHurtAdjustPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "footHurtAdjustPoint");
          final int _cursorIndexOfFootHurtAdjustContent = CursorUtil.getColumnIndexOrThrow(_cursor, "footHurtAdjustContent");
          final int _cursorIndexOfLeftFootAlertContent = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFootAlertContent");
          final int _cursorIndexOfRightFootAlertContent = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFootAlertContent");
          final DOverView _result;
          // Only the first matching row is mapped. If several rows share today's date, the rest
          // are ignored.
          if(_cursor.moveToFirst()) {
            _result = new DOverView();
            _result._id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfDateTimeStr)) {
              _result.dateTimeStr = null;
            } else {
              _result.dateTimeStr = _cursor.getString(_cursorIndexOfDateTimeStr);
            }
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _result.online = null;
            } else {
              _result.online = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_cursor.isNull(_cursorIndexOfCountryRank)) {
              _result.countryRank = null;
            } else {
              _result.countryRank = _cursor.getInt(_cursorIndexOfCountryRank);
            }
            if (_cursor.isNull(_cursorIndexOfTotalWeekSportTime)) {
              _result.totalWeekSportTime = null;
            } else {
              _result.totalWeekSportTime = _cursor.getInt(_cursorIndexOfTotalWeekSportTime);
            }
            if (_cursor.isNull(_cursorIndexOfLeftFootScope)) {
              _result.leftFootScope = null;
            } else {
              _result.leftFootScope = _cursor.getInt(_cursorIndexOfLeftFootScope);
            }
            if (_cursor.isNull(_cursorIndexOfRightFootScope)) {
              _result.rightFootScope = null;
            } else {
              _result.rightFootScope = _cursor.getInt(_cursorIndexOfRightFootScope);
            }
            if (_cursor.isNull(_cursorIndexOfFootScopeLevel)) {
              _result.footScopeLevel = null;
            } else {
              _result.footScopeLevel = _cursor.getInt(_cursorIndexOfFootScopeLevel);
            }
            // A NULL column passes null on to stringToDailyAlert, which gives a null list.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFootHurtAdjustPoint)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFootHurtAdjustPoint);
            }
            _result.footHurtAdjustPoint = Converters.stringToDailyAlert(_tmp);
            if (_cursor.isNull(_cursorIndexOfFootHurtAdjustContent)) {
              _result.footHurtAdjustContent = null;
            } else {
              _result.footHurtAdjustContent = _cursor.getString(_cursorIndexOfFootHurtAdjustContent);
            }
            if (_cursor.isNull(_cursorIndexOfLeftFootAlertContent)) {
              _result.leftFootAlertContent = null;
            } else {
              _result.leftFootAlertContent = _cursor.getString(_cursorIndexOfLeftFootAlertContent);
            }
            if (_cursor.isNull(_cursorIndexOfRightFootAlertContent)) {
              _result.rightFootAlertContent = null;
            } else {
              _result.rightFootAlertContent = _cursor.getString(_cursorIndexOfRightFootAlertContent);
            }
          } else {
            // When no row matches today's date, the LiveData emits null rather than an empty
            // object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only when the callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Boolean isExistTodayOverview() {
    final String _sql = "select exists (select * from OverView where  dateTimeStr = date('now'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread. Room rejects this on the main thread unless the
    // database was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        final Integer _tmp_1 = _tmp;
        // EXISTS yields 1 or 0, so a row for today maps 1 to true and no such row maps 0 to false.
        // The result stays null only for a NULL value or an empty cursor.
        _result = _tmp_1 == null ? null : _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool here because, unlike the LiveData query, nothing
      // uses it after this call.
      _statement.release();
    }
  }

  // Lists no converter classes for Room to supply to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
