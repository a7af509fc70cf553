/*
 * Stores and reads DUser objects in the `user` SQLite table through a RoomDatabase. The DAO
 * inserts, deletes by id, updates by id, clears the current flag on every row, and builds DUser
 * objects from query rows. Each write runs in its own transaction. Insert and update share
 * __bindDUser, which fills parameters 1 to 11 in the column order of both statements. Every read
 * turns rows into objects through __entityCursorConverter_DUser: queryList does it for each row,
 * and the single-row queries go through __queryOne, which returns the first matching row or null.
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

import com.prilavia.excellentfootprotection.data.db.bean.DUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every statement runs against; its transactions wrap each write below.
  private final RoomDatabase __db;

  // Runs INSERT OR ABORT, so a constraint conflict (for example an existing key) makes the insert
  // throw instead of replacing the row.
  private final EntityInsertionAdapter<DUser> __insertionAdapterOfDUser;

  // Deletes by id only; the other fields of the passed DUser play no part in matching.
  private final EntityDeletionOrUpdateAdapter<DUser> __deletionAdapterOfDUser;

  // Rewrites all eleven columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<DUser> __updateAdapterOfDUser;

  // A single statement reused by every cancelCurrentStatus call; it is acquired and released
  // around each use.
  private final SharedSQLiteStatement __preparedStmtOfCancelCurrentStatus;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDUser = new EntityInsertionAdapter<DUser>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the parameter indexes that __bindDUser fills, 1 for id
        // through 11 for icon.
        return "INSERT OR ABORT INTO `user` (`id`,`phone`,`outsideNum`,`isCurrent`,`token`,`nickname`,`gender`,`userHeight`,`bodyWeight`,`birthday`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DUser value) {
        __bindDUser(stmt, value);
      }
    };
    this.__deletionAdapterOfDUser = new EntityDeletionOrUpdateAdapter<DUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDUser = new EntityDeletionOrUpdateAdapter<DUser>(__db) {
      @Override
      public String createQuery() {
        // Twelve parameters: 1 to 11 come from the shared binder, and 12 is the WHERE id. The id
        // is set to its own value, so the key never changes.
        return "UPDATE OR ABORT `user` SET `id` = ?,`phone` = ?,`outsideNum` = ?,`isCurrent` = ?,`token` = ?,`nickname` = ?,`gender` = ?,`userHeight` = ?,`bodyWeight` = ?,`birthday` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DUser value) {
        __bindDUser(stmt, value);
        // Index 12 is the WHERE clause. Without it the statement would run with an unbound key and
        // match no row.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfCancelCurrentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears the flag on every row and not only on the
        // flagged one.
        final String _query = "update user set isCurrent = 0  ";
        return _query;
      }
    };
  }

  // Binds the fields in the insert column order. Nullable values become SQL NULL rather than a
  // zero or an empty string.
  private static void __bindDUser(SupportSQLiteStatement stmt, DUser value) {
    stmt.bindLong(1, value.getId());
    __bindString(stmt, 2, value.getPhone());
    __bindString(stmt, 3, value.getOutsideNum());
    // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null becomes NULL.
    // This is why the current-user query compares against 1.
    final Integer _tmp = value.getIsCurrent() == null ? null : (value.getIsCurrent() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
    __bindString(stmt, 5, value.getToken());
    __bindString(stmt, 6, value.getNickname());
    // Gender is bound without a null check, unlike the nullable height and weight below.
    stmt.bindLong(7, value.getGender());
    if (value.getUserHeight() == null) {
      stmt.bindNull(8);
    } else {
      // Height and weight are bound as doubles, and the converter reads them back as floats.
      stmt.bindDouble(8, value.getUserHeight());
    }
    if (value.getBodyWeight() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindDouble(9, value.getBodyWeight());
    }
    __bindString(stmt, 10, value.getBirthday());
    __bindString(stmt, 11, value.getIcon());
  }

  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void add(final DUser t) {
    // Room's guard before blocking database work; it runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDUser.insert(t);
      // Only marked successful after the insert returns. If the insert throws, endTransaction in
      // the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DUser t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so deleting an id that isn't stored does nothing
      // and raises no error.
      __deletionAdapterOfDUser.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DUser t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, an update whose id matches no row changes nothing and reports nothing; the
      // caller must insert new users instead.
      __updateAdapterOfDUser.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cancelCurrentStatus() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the finally block
    // after endTransaction. It is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelCurrentStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancelCurrentStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DUser>> queryList() {
    final String _sql = "select * from user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Builds a LiveData that re-runs the callable whenever the `user` table is invalidated by a
    // write. The false argument means the query itself is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<DUser>>() {
      @Override
      public List<DUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<DUser> _result = new ArrayList<DUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DUser(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is finalized, because the LiveData
        // may run the callable many times.
        _statement.release();
      }
    });
  }

  @Override
  public DUser queryById(final String id) {
    final String _sql = "select * from user where  id = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // __queryOne releases the statement, so it must not be reused after this call.
    return __queryOne(_statement);
  }

  @Override
  public DUser queryUserByPhone(final String phone) {
    // Only phone and outsideNum are selected, so a returned DUser has id, token and the other
    // fields left at their defaults. It shows that the phone exists, not what is stored for it.
    final String _sql = "select phone,outsideNum from user where  phone = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return __queryOne(_statement);
  }

  @Override
  public DUser queryCurrentUser() {
    // Matches rows whose flag was bound as 1. If several rows are flagged, the first row SQLite
    // yields wins.
    final String _sql = "select * from user where  isCurrent = 1  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryOne(_statement);
  }

  // Runs a prepared single-row query: the first row becomes a DUser, and no rows gives null. The
  // cursor is closed and the statement released in the finally block even when conversion throws.
  private DUser __queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DUser _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_DUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Reads the columns that the query returned; the others keep their defaults. */
  private static DUser __entityCursorConverter_DUser(Cursor cursor) {
    final DUser _entity = new DUser();
    // CursorUtil.getColumnIndex gives -1 for a column absent from the result; each setter below is
    // guarded on that.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfOutsideNum = CursorUtil.getColumnIndex(cursor, "outsideNum");
    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndex(cursor, "isCurrent");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndex(cursor, "token");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(cursor, "nickname");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndex(cursor, "gender");
    final int _cursorIndexOfUserHeight = CursorUtil.getColumnIndex(cursor, "userHeight");
    final int _cursorIndexOfBodyWeight = CursorUtil.getColumnIndex(cursor, "bodyWeight");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(cursor, "birthday");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
    if (_cursorIndexOfId != -1 && !cursor.isNull(_cursorIndexOfId)) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfPhone != -1 && !cursor.isNull(_cursorIndexOfPhone)) {
      _entity.setPhone(cursor.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfOutsideNum != -1 && !cursor.isNull(_cursorIndexOfOutsideNum)) {
      _entity.setOutsideNum(cursor.getString(_cursorIndexOfOutsideNum));
    }
    if (_cursorIndexOfIsCurrent != -1 && !cursor.isNull(_cursorIndexOfIsCurrent)) {
      // Any nonzero integer reads as true, so a stored 1 restores true and 0 restores false.
      _entity.setIsCurrent(cursor.getInt(_cursorIndexOfIsCurrent) != 0);
    }
    if (_cursorIndexOfToken != -1 && !cursor.isNull(_cursorIndexOfToken)) {
      _entity.setToken(cursor.getString(_cursorIndexOfToken));
    }
    if (_cursorIndexOfNickname != -1 && !cursor.isNull(_cursorIndexOfNickname)) {
      _entity.setNickname(cursor.getString(_cursorIndexOfNickname));
    }
    // Gender alone skips the isNull check, so a NULL stored value is still read through getInt.
    if (_cursorIndexOfGender != -1) {
      _entity.setGender(cursor.getInt(_cursorIndexOfGender));
    }
    if (_cursorIndexOfUserHeight != -1 && !cursor.isNull(_cursorIndexOfUserHeight)) {
      _entity.setUserHeight(cursor.getFloat(_cursorIndexOfUserHeight));
    }
    if (_cursorIndexOfBodyWeight != -1 && !cursor.isNull(_cursorIndexOfBodyWeight)) {
      _entity.setBodyWeight(cursor.getFloat(_cursorIndexOfBodyWeight));
    }
    if (_cursorIndexOfBirthday != -1 && !cursor.isNull(_cursorIndexOfBirthday)) {
      _entity.setBirthday(cursor.getString(_cursorIndexOfBirthday));
    }
    if (_cursorIndexOfIcon != -1 && !cursor.isNull(_cursorIndexOfIcon)) {
      _entity.setIcon(cursor.getString(_cursorIndexOfIcon));
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters; booleans are converted inline above.
    return Collections.emptyList();
  }
}
