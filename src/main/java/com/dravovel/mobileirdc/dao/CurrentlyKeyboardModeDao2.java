/*
 * Keeps a keyboard mode and a keyboard type per game in currently_keyboard_mode through Room,
 * implementing CurrentlyKeyboardModeDao. Inserts are upserts that bind all three int columns, and
 * updates find their row by the bean's own game_id. Two shared DELETE statements remove one game's
 * row or every row. Each write runs in its own transaction, acquiring its shared statement before
 * use and releasing it in finally; the lookup maps the first row for a game_id or returns null.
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

import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData;

import java.util.Collections;
import java.util.List;

public final class CurrentlyKeyboardModeDao2 implements CurrentlyKeyboardModeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrentlyKeyboardModeData> __insertionAdapterOfCurrentlyKeyboardModeData;

  private final EntityDeletionOrUpdateAdapter<CurrentlyKeyboardModeData> __updateAdapterOfCurrentlyKeyboardModeData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKeyBoardByGameId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CurrentlyKeyboardModeDao2(RoomDatabase __db) {
    this.__db = __db;
    // Unlike the other tables, game_id is bound as given with no nullif, so a value of 0 is stored
    // as 0. OR REPLACE swaps in the new values when the insert would break a uniqueness
    // constraint.
    this.__insertionAdapterOfCurrentlyKeyboardModeData = new EntityInsertionAdapter<CurrentlyKeyboardModeData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currently_keyboard_mode` (`game_id`,`keyboard_mode`,`keyboard_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentlyKeyboardModeData value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getKeyboardMode());
        stmt.bindLong(3, value.getKeyboardType());
      }
    };
    // game_id is bound twice, once as the new value and once in WHERE, so an update never moves a
    // row to another game. OR ABORT stops the statement if it hits a constraint conflict.
    this.__updateAdapterOfCurrentlyKeyboardModeData = new EntityDeletionOrUpdateAdapter<CurrentlyKeyboardModeData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `currently_keyboard_mode` SET `game_id` = ?,`keyboard_mode` = ?,`keyboard_type` = ? WHERE `game_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentlyKeyboardModeData value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getKeyboardMode());
        stmt.bindLong(3, value.getKeyboardType());
        stmt.bindLong(4, value.getGameId());
      }
    };
    this.__preparedStmtOfDeleteKeyBoardByGameId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is written in upper case; SQLite matches identifiers without regard to
        // case, so this targets currently_keyboard_mode.
        final String _query = "DELETE  FROM CURRENTLY_KEYBOARD_MODE WHERE game_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM CURRENTLY_KEYBOARD_MODE";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertCurrentlyKeyboardMode(final CurrentlyKeyboardModeData currentlyKeyboardModeData) {
    // Returns the row id that the insert reports. The transaction commits only if the adapter call
    // returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCurrentlyKeyboardModeData.insertAndReturnId(currentlyKeyboardModeData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCurrentlyKeyboardMode(final CurrentlyKeyboardModeData currently) {
    // handle runs the UPDATE once for this bean; if no row has its game_id, nothing changes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCurrentlyKeyboardModeData.handle(currently);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKeyBoardByGameId(final int gameId) {
    // The game id is bound before the transaction opens, and the statement is released in finally
    // whether or not the delete succeeds.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeyBoardByGameId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteKeyBoardByGameId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    // Empties the table in one transaction; it takes no arguments.
    __db.assertNotSuspendingTransaction();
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
  public CurrentlyKeyboardModeData getCurrentlyKeyboardModeByGameId(final int gameId) {
    // Columns are read in constructor order: game id, mode, type. For example, gameId 3 with a
    // stored row (3, 1, 2) returns a bean built from 3, 1 and 2; with no matching row the result
    // is null.
    final String _sql = "SELECT * FROM CURRENTLY_KEYBOARD_MODE WHERE game_id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfKeyboardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboard_mode");
      final int _cursorIndexOfKeyboardType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboard_type");
      final CurrentlyKeyboardModeData _result;
      if(_cursor.moveToFirst()) {
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final int _tmpKeyboardMode;
        _tmpKeyboardMode = _cursor.getInt(_cursorIndexOfKeyboardMode);
        final int _tmpKeyboardType;
        _tmpKeyboardType = _cursor.getInt(_cursorIndexOfKeyboardType);
        _result = new CurrentlyKeyboardModeData(_tmpGameId,_tmpKeyboardMode,_tmpKeyboardType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
