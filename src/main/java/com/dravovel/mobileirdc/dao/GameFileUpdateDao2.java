/*
 * Records a show_time string per game in game_file_update through Room, implementing
 * GameFileUpdateDao. Rows carry their own _id: inserts pass it through nullif so that an id of 0
 * is written as NULL, while updates find the row by _id and not by game_id. A bean read back with
 * getGameFileUpdateByGameId therefore keeps the _id that updateGameFileUpdateData needs. Deletes
 * act on one game_id or on the whole table, each in a transaction with its shared statement
 * released in finally. game_id and show_time are nullable and are bound or read as NULL when
 * absent.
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

import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData;

import java.util.Collections;
import java.util.List;

public final class GameFileUpdateDao2 implements GameFileUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameFileUpdateData> __insertionAdapterOfGameFileUpdateData;

  private final EntityDeletionOrUpdateAdapter<GameFileUpdateData> __updateAdapterOfGameFileUpdateData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGameFileUpdateData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameFileUpdateDao2(RoomDatabase __db) {
    this.__db = __db;
    // gameId is a boxed Integer, so a null is bound as SQL NULL rather than unboxed. An id of 0
    // becomes NULL through nullif before OR REPLACE applies.
    this.__insertionAdapterOfGameFileUpdateData = new EntityInsertionAdapter<GameFileUpdateData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `game_file_update` (`_id`,`game_id`,`show_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameFileUpdateData value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGameId());
        }
        if (value.getShowTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowTime());
        }
      }
    };
    // The update key is _id at the fourth position. For example, a bean with id 12 rewrites only
    // the row whose _id is 12, including its game_id, whatever game it held before.
    this.__updateAdapterOfGameFileUpdateData = new EntityDeletionOrUpdateAdapter<GameFileUpdateData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `game_file_update` SET `_id` = ?,`game_id` = ?,`show_time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameFileUpdateData value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGameId());
        }
        if (value.getShowTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowTime());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteGameFileUpdateData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row that carries this game_id, not just one.
        final String _query = "DELETE  FROM GAME_FILE_UPDATE where game_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM GAME_FILE_UPDATE";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertGameFileUpdateData(final GameFileUpdateData gameFileUpdateData) {
    // Returns the row id reported by the insert; the transaction commits only if the adapter
    // returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGameFileUpdateData.insertAndReturnId(gameFileUpdateData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameFileUpdateData(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameFileUpdateData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGameFileUpdateData.release(_stmt);
    }
  }

  @Override
  public void updateGameFileUpdateData(final GameFileUpdateData currently) {
    // handle runs the UPDATE once; a bean whose _id matches no row changes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameFileUpdateData.handle(currently);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Takes no arguments and empties game_file_update inside one transaction.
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
  public GameFileUpdateData getGameFileUpdateByGameId(final int gameId) {
    // If more than one row has this game_id, only the first one the cursor returns is mapped; with
    // none, the result is null.
    final String _sql = "SELECT * FROM GAME_FILE_UPDATE  WHERE game_id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "show_time");
      final GameFileUpdateData _result;
      if(_cursor.moveToFirst()) {
        // _id is read as a long to match the bindLong used on writes. game_id is checked for NULL
        // so that it maps to a null Integer rather than a number.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final String _tmpShowTime;
        if (_cursor.isNull(_cursorIndexOfShowTime)) {
          _tmpShowTime = null;
        } else {
          _tmpShowTime = _cursor.getString(_cursorIndexOfShowTime);
        }
        _result = new GameFileUpdateData(_tmpId,_tmpGameId,_tmpShowTime);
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
