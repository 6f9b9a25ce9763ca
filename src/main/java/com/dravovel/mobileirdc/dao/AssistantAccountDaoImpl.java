/*
 * Persists account records in the assistant_account table and reads them back as
 * AssistantAccountData objects. Insert, update and both deletes each run one precompiled statement
 * inside their own transaction. The by-id lookup and the three list queries open a cursor, copy
 * each row column by column into a new object, then close the cursor and release the pooled query
 * in a finally block. Insert and update bind the same eight columns in the same order; update
 * binds the id once more for its WHERE clause.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
public final class AssistantAccountDaoImpl implements AssistantAccountDao {
  // Database that every statement here runs on; writes use its beginTransaction,
  // setTransactionSuccessful and endTransaction calls.
  private final RoomDatabase __db;

  // Prepared insert used by insertAssistantAccount; its bind order must match the column list in
  // createQuery.
  private final EntityInsertionAdapter<AssistantAccountData> __insertionAdapterOfAssistantAccountData;

  // Prepared update used by updateAssistantAccount; it matches the existing row by the object's
  // id.
  private final EntityDeletionOrUpdateAdapter<AssistantAccountData> __updateAdapterOfAssistantAccountData;

  // Shared delete for one row by id, with a single placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAssistantAccount;

  // Shared delete that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AssistantAccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantAccountData = new EntityInsertionAdapter<AssistantAccountData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 lets SQLite choose
        // the key when _id is the integer primary key. A nonzero id is stored as given, and OR
        // REPLACE then replaces any row that conflicts with it.
        return "INSERT OR REPLACE INTO `assistant_account` (`_id`,`game_icon`,`game_id`,`game_name`,`game_account`,`game_password`,`mode_path`,`use_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAccountData value) {
        // The id goes in as a long; combined with nullif, a value of 0 means no id has been
        // assigned yet.
        stmt.bindLong(1, value.getId());
        if (value.getGameIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameIcon());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
        if (value.getGameName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameName());
        }
        if (value.getGameAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGameAccount());
        }
        if (value.getGamePassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGamePassword());
        }
        if (value.getModePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModePath());
        }
        stmt.bindLong(8, value.getUseTime());
      }
    };
    this.__updateAdapterOfAssistantAccountData = new EntityDeletionOrUpdateAdapter<AssistantAccountData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, instead of
        // replacing or skipping rows.
        return "UPDATE OR ABORT `assistant_account` SET `_id` = ?,`game_icon` = ?,`game_id` = ?,`game_name` = ?,`game_account` = ?,`game_password` = ?,`mode_path` = ?,`use_time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAccountData value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameIcon());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
        if (value.getGameName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameName());
        }
        if (value.getGameAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGameAccount());
        }
        if (value.getGamePassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGamePassword());
        }
        if (value.getModePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModePath());
        }
        stmt.bindLong(8, value.getUseTime());
        // The ninth argument is the same id as the first, so the row is found by its current key
        // and _id is rewritten with that same value. An object whose id matches no row updates
        // nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAssistantAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // ASSISTANT_ACCOUNT names the same table as `assistant_account`, since SQLite table names
        // are case-insensitive.
        final String _query = "DELETE  FROM ASSISTANT_ACCOUNT where _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every account row is removed.
        final String _query = "DELETE  FROM ASSISTANT_ACCOUNT";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the inserted row. For example, an object with id 0 in a
  // table whose largest key is 4 would usually come back as 5, which the caller can keep for later
  // updates or deletes.
  @Override
  public long insertAssistantAccount(final AssistantAccountData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the bound insert and returns the row id of the new row.
      final long _result = __insertionAdapterOfAssistantAccountData.insertAndReturnId(data);
      // The transaction is marked successful before the value is returned; if the insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAssistantAccount(final AssistantAccountData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE; the count of changed rows it returns is
      // dropped here.
      __updateAdapterOfAssistantAccountData.handle(data);
      // Reached only if the update did not throw, so an aborted update leaves the table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAssistantAccount(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use, so
    // the id bound below belongs to this call only.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssistantAccount.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; an id with no matching row deletes nothing
    // and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      __preparedStmtOfDeleteAssistantAccount.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release sequence as the single-row delete, but with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public AssistantAccountData getAssistantAccountById(final long id) {
    final String _sql = "SELECT * FROM ASSISTANT_ACCOUNT  where _id=?";
    // Pooled query object with room for exactly one bind argument, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor that the finally block
    // closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, because SELECT * does not fix the column order
      // in code; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "game_account");
      final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_password");
      final int _cursorIndexOfModePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_path");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      final AssistantAccountData _result;
      // At most one row is read; if the id has no row, the method returns null instead of an empty
      // object.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // _id and use_time are read as longs to match the long fields of the data object; every
        // text column is null-checked first.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGameIcon;
        if (_cursor.isNull(_cursorIndexOfGameIcon)) {
          _tmpGameIcon = null;
        } else {
          _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
        }
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpGameAccount;
        if (_cursor.isNull(_cursorIndexOfGameAccount)) {
          _tmpGameAccount = null;
        } else {
          _tmpGameAccount = _cursor.getString(_cursorIndexOfGameAccount);
        }
        final String _tmpGamePassword;
        if (_cursor.isNull(_cursorIndexOfGamePassword)) {
          _tmpGamePassword = null;
        } else {
          _tmpGamePassword = _cursor.getString(_cursorIndexOfGamePassword);
        }
        final String _tmpModePath;
        if (_cursor.isNull(_cursorIndexOfModePath)) {
          _tmpModePath = null;
        } else {
          _tmpModePath = _cursor.getString(_cursorIndexOfModePath);
        }
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        // Constructor arguments follow the same column order used for binding in insert and
        // update.
        _result = new AssistantAccountData(_tmpId,_tmpGameIcon,_tmpGameId,_tmpGameName,_tmpGameAccount,_tmpGamePassword,_tmpModePath,_tmpUseTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssistantAccountData> getAssistantAccountByGameId(final String gameId) {
    // The argument is matched against the game_id column and bound as text. A null gameId binds NULL,
    // and = NULL is never true, so the list is then empty.
    final String _sql = "SELECT * FROM ASSISTANT_ACCOUNT  WHERE game_id= ? ORDER BY use_time DESC";
    // Pooled query with one bind slot for the game id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "game_account");
      final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_password");
      final int _cursorIndexOfModePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_path");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      // The list is sized from the row count up front, so it never grows while rows are added.
      final List<AssistantAccountData> _result = new ArrayList<AssistantAccountData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and an empty
      // result gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final AssistantAccountData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGameIcon;
        if (_cursor.isNull(_cursorIndexOfGameIcon)) {
          _tmpGameIcon = null;
        } else {
          _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
        }
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpGameAccount;
        if (_cursor.isNull(_cursorIndexOfGameAccount)) {
          _tmpGameAccount = null;
        } else {
          _tmpGameAccount = _cursor.getString(_cursorIndexOfGameAccount);
        }
        final String _tmpGamePassword;
        if (_cursor.isNull(_cursorIndexOfGamePassword)) {
          _tmpGamePassword = null;
        } else {
          _tmpGamePassword = _cursor.getString(_cursorIndexOfGamePassword);
        }
        final String _tmpModePath;
        if (_cursor.isNull(_cursorIndexOfModePath)) {
          _tmpModePath = null;
        } else {
          _tmpModePath = _cursor.getString(_cursorIndexOfModePath);
        }
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        // One new object per row, built from the values read just above in column order.
        _item = new AssistantAccountData(_tmpId,_tmpGameIcon,_tmpGameId,_tmpGameName,_tmpGameAccount,_tmpGamePassword,_tmpModePath,_tmpUseTime);
        _result.add(_item);
      }
      // Rows come back newest use_time first, for example use_time 300 before 100 for the same
      // game.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssistantAccountData> getAllAssistantAccount() {
    // Sorts by use_time descending over the whole table, with no filter.
    final String _sql = " SELECT * FROM ASSISTANT_ACCOUNT ORDER BY use_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "game_account");
      final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_password");
      final int _cursorIndexOfModePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_path");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      // Sized by the cursor count; an empty table yields an empty list.
      final List<AssistantAccountData> _result = new ArrayList<AssistantAccountData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssistantAccountData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGameIcon;
        if (_cursor.isNull(_cursorIndexOfGameIcon)) {
          _tmpGameIcon = null;
        } else {
          _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
        }
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpGameAccount;
        if (_cursor.isNull(_cursorIndexOfGameAccount)) {
          _tmpGameAccount = null;
        } else {
          _tmpGameAccount = _cursor.getString(_cursorIndexOfGameAccount);
        }
        final String _tmpGamePassword;
        if (_cursor.isNull(_cursorIndexOfGamePassword)) {
          _tmpGamePassword = null;
        } else {
          _tmpGamePassword = _cursor.getString(_cursorIndexOfGamePassword);
        }
        final String _tmpModePath;
        if (_cursor.isNull(_cursorIndexOfModePath)) {
          _tmpModePath = null;
        } else {
          _tmpModePath = _cursor.getString(_cursorIndexOfModePath);
        }
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        // Same row mapping as the by-game query, applied to every row in the table.
        _item = new AssistantAccountData(_tmpId,_tmpGameIcon,_tmpGameId,_tmpGameName,_tmpGameAccount,_tmpGamePassword,_tmpModePath,_tmpUseTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssistantAccountData> getAllAssistantAccountOrderByUserTime() {
    // Runs the same SQL as getAllAssistantAccount, so both methods return the same rows in the
    // same order.
    final String _sql = " SELECT * FROM ASSISTANT_ACCOUNT ORDER BY use_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "game_account");
      final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_password");
      final int _cursorIndexOfModePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_path");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "use_time");
      // Presized to the row count so adding rows never resizes the list.
      final List<AssistantAccountData> _result = new ArrayList<AssistantAccountData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssistantAccountData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGameIcon;
        if (_cursor.isNull(_cursorIndexOfGameIcon)) {
          _tmpGameIcon = null;
        } else {
          _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
        }
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpGameAccount;
        if (_cursor.isNull(_cursorIndexOfGameAccount)) {
          _tmpGameAccount = null;
        } else {
          _tmpGameAccount = _cursor.getString(_cursorIndexOfGameAccount);
        }
        final String _tmpGamePassword;
        if (_cursor.isNull(_cursorIndexOfGamePassword)) {
          _tmpGamePassword = null;
        } else {
          _tmpGamePassword = _cursor.getString(_cursorIndexOfGamePassword);
        }
        final String _tmpModePath;
        if (_cursor.isNull(_cursorIndexOfModePath)) {
          _tmpModePath = null;
        } else {
          _tmpModePath = _cursor.getString(_cursorIndexOfModePath);
        }
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        _item = new AssistantAccountData(_tmpId,_tmpGameIcon,_tmpGameId,_tmpGameName,_tmpGameAccount,_tmpGamePassword,_tmpModePath,_tmpUseTime);
        _result.add(_item);
      }
      // Returned list is ordered by use_time from highest to lowest; rows with equal use_time have
      // no fixed order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
