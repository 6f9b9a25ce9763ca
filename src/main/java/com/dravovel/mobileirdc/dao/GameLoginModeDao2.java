/*
 * Keeps a login mode and a login mode type per game in game_login_mode through Room, implementing
 * GameLoginModeDao. Game ids are strings here, so every game_id bind goes through a null check and
 * a null id is bound as SQL NULL. Inserts are upserts that pass the _id through nullif. Two shared
 * deletes remove one game's rows or the whole table, and the lookup returns the first match or
 * null. Each write runs in its own transaction and releases its shared statement in finally.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData;

import java.util.Collections;
import java.util.List;

public final class GameLoginModeDao2 implements GameLoginModeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameLoginModeData> __insertionAdapterOfGameLoginModeData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGameLoginMode;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameLoginModeDao2(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is written as NULL through nullif. The three string columns each go through
    // bindNull when absent, because bindString does not accept null.
    this.__insertionAdapterOfGameLoginModeData = new EntityInsertionAdapter<GameLoginModeData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `game_login_mode` (`_id`,`game_id`,`login_mode`,`login_mode_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameLoginModeData value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        if (value.getLoginMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoginMode());
        }
        if (value.getLoginModeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginModeType());
        }
      }
    };
    this.__preparedStmtOfDeleteGameLoginMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose game_id equals the bound string; game_id here is text, not an
        // integer.
        final String _query = "DELETE  FROM GAME_LOGIN_MODE where game_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM GAME_LOGIN_MODE";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertGameLoginMode(final GameLoginModeData gameLoginModeData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGameLoginModeData.insertAndReturnId(gameLoginModeData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameLoginMode(final String gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameLoginMode.acquire();
    int _argIndex = 1;
    // A null gameId is bound as NULL. Since game_id = NULL is never true in SQL, that call deletes
    // nothing.
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGameLoginMode.release(_stmt);
    }
  }

  @Override
  public void delete() {
    // Takes no arguments and empties game_login_mode in one transaction.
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
  public GameLoginModeData getGameLoginModeDataByGameId(final String gameId) {
    final String _sql = "SELECT * FROM GAME_LOGIN_MODE  WHERE game_id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the delete, a null gameId matches no row, so the lookup returns null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once. Only the first matching row is read, with each
      // nullable string checked before getString.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfLoginMode = CursorUtil.getColumnIndexOrThrow(_cursor, "login_mode");
      final int _cursorIndexOfLoginModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_mode_type");
      final GameLoginModeData _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final String _tmpLoginMode;
        if (_cursor.isNull(_cursorIndexOfLoginMode)) {
          _tmpLoginMode = null;
        } else {
          _tmpLoginMode = _cursor.getString(_cursorIndexOfLoginMode);
        }
        final String _tmpLoginModeType;
        if (_cursor.isNull(_cursorIndexOfLoginModeType)) {
          _tmpLoginModeType = null;
        } else {
          _tmpLoginModeType = _cursor.getString(_cursorIndexOfLoginModeType);
        }
        _result = new GameLoginModeData(_tmpId,_tmpGameId,_tmpLoginMode,_tmpLoginModeType);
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
