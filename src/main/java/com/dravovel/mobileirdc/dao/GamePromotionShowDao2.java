/*
 * Reads and writes rows of the game_promotion_show table through Room; each row holds an id, a
 * nullable game id and a show time. The constructor builds an insert adapter, an update adapter
 * and two reusable delete statements, all tied to one RoomDatabase. Each public method uses one of
 * these or a one-off pooled query. Every write runs in its own transaction that commits only when
 * setTransactionSuccessful is reached, so a thrown exception leaves the table unchanged. The read
 * returns at most one row, or null when no row has the given game id.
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

import com.dravovel.mobileirdc.data.model.bean.db.GamePromotionShowData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class GamePromotionShowDao2 implements GamePromotionShowDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GamePromotionShowData> __insertionAdapterOfGamePromotionShowData;

  private final EntityDeletionOrUpdateAdapter<GamePromotionShowData> __updateAdapterOfGamePromotionShowData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGamePromotionShowData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GamePromotionShowDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGamePromotionShowData = new EntityInsertionAdapter<GamePromotionShowData>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 passes through nullif and is stored as NULL, so the database assigns the key.
        // Any other id that clashes with a stored row replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `game_promotion_show` (`_id`,`game_id`,`show_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamePromotionShowData value) {
        stmt.bindLong(1, value.getId());
        // A null game id is written as SQL NULL; the read maps it back to a null Integer.
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGameId());
        }
        stmt.bindLong(3, value.getShowTime());
      }
    };
    this.__updateAdapterOfGamePromotionShowData = new EntityDeletionOrUpdateAdapter<GamePromotionShowData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash abort the statement; an _id that matches no stored row
        // changes nothing.
        return "UPDATE OR ABORT `game_promotion_show` SET `_id` = ?,`game_id` = ?,`show_time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamePromotionShowData value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGameId());
        }
        stmt.bindLong(3, value.getShowTime());
        // The id is bound twice, once as the new _id value and once in the WHERE clause, so the
        // row keeps its own key.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteGamePromotionShowData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so GAME_PROMOTION_SHOW is the same table the adapters
        // write to.
        final String _query = "DELETE  FROM GAME_PROMOTION_SHOW where game_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM GAME_PROMOTION_SHOW";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps directly to a long, Integer or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertGamePromotionShowData(final GamePromotionShowData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row; with an id of 0 this is the newly
      // assigned key.
      long _result = __insertionAdapterOfGamePromotionShowData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGamePromotionShowData(final int gameId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. It is released in the finally block after
    // the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGamePromotionShowData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGamePromotionShowData.release(_stmt);
    }
  }

  @Override
  public GamePromotionShowData getGamePromotionShowByGameId(final int gameId) {
    final String _sql = "SELECT * FROM GAME_PROMOTION_SHOW  WHERE game_id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory; null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "show_time");
      GamePromotionShowData _result = null;
      // Only the first matching row is mapped; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        }
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result = new GamePromotionShowData(_tmpId,_tmpGameId,_tmpShowTime);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateGamePromotionShowData(final GamePromotionShowData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds data through the update adapter and runs the UPDATE keyed on data's id.
      __updateAdapterOfGamePromotionShowData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row in one statement with no WHERE clause.
  @Override
  public void delete() {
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
}
