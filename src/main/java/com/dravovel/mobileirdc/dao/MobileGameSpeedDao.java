/*
 * Stores game speed entries in the mobile_game_speed_data table through Room and tracks the
 * current one through the state column: state 1 is what getCurrentSpeedGame looks for, and 0 is
 * the reset value. The constructor prepares an insert adapter and four shared statements over one
 * RoomDatabase. Writes acquire a statement, run it in a transaction and release it; reads use
 * pooled one-off queries that return one mapped row or null. Making game 7 current takes
 * resetSpeedGame, which sets every state to 0, then setCurrentSpeedGameState(7, 1), after which
 * getCurrentSpeedGame returns that row. Nothing here enforces that order, so skipping the reset
 * can leave several rows at state 1.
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

import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class MobileGameSpeedDao implements MobileGameSpeedDataDao {
  private final RoomDatabase __db;

  // Writes whole entries with INSERT OR REPLACE; only insert uses it.
  private final EntityInsertionAdapter<MobileGameSpeedData> __insertionAdapterOfMobileGameSpeedData;

  // Sets state for one speedGameId: placeholder 1 takes the state and placeholder 2 the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Sets state to 0 on every row.
  private final SharedSQLiteStatement __preparedStmtOfResetState;

  // Deletes the rows with one speedGameId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes every row.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MobileGameSpeedDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobileGameSpeedData = new EntityInsertionAdapter<MobileGameSpeedData>(__db) {
      @Override
      public String createQuery() {
        // speedGameId is bound as given, with no nullif, so an id of 0 is stored as 0. A clash on
        // a key or unique column replaces the stored row, including its state.
        return "INSERT OR REPLACE INTO `mobile_game_speed_data` (`speedGameId`,`state`,`speedGamePackageName`,`speedGameServerName`,`speedGameServerAlias`,`speedGameServerId`,`speedGameServerType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileGameSpeedData value) {
        stmt.bindLong(1, value.getSpeedGameId());
        stmt.bindLong(2, value.getState());
        // The three string columns take NULL when the getter returns null; the int columns are
        // always bound as numbers.
        if (value.getSpeedGamePackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeedGamePackageName());
        }
        if (value.getSpeedGameServerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpeedGameServerName());
        }
        if (value.getSpeedGameServerAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpeedGameServerAlias());
        }
        stmt.bindLong(6, value.getSpeedGameServerId());
        stmt.bindLong(7, value.getSpeedGameServerType());
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mobile_game_speed_data SET state = ? WHERE speedGameId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mobile_game_speed_data SET state = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mobile_game_speed_data where speedGameId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mobile_game_speed_data";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int resetSpeedGame() {
    // Rejects calls made from inside a suspending Room transaction before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetState.acquire();
    __db.beginTransaction();
    try {
      // Every row matches the WHERE-less UPDATE, so the count equals the table size. For example,
      // 3 stored entries give 3 even if all were already 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; release then returns the
      // shared statement for reuse.
      __db.endTransaction();
      __preparedStmtOfResetState.release(_stmt);
    }
  }

  @Override
  public MobileGameSpeedData getCurrentSpeedGame() {
    // The query has no ORDER BY, so when several rows have state 1, any one of them may come back.
    final String _sql = "select * from mobile_game_speed_data WHERE state = 1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory; null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpeedGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSpeedGamePackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGamePackageName");
      final int _cursorIndexOfSpeedGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerName");
      final int _cursorIndexOfSpeedGameServerAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerAlias");
      final int _cursorIndexOfSpeedGameServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerId");
      final int _cursorIndexOfSpeedGameServerType = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerType");
      MobileGameSpeedData _result = null;
      // Only the first row is mapped; an empty result returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpSpeedGameId;
        _tmpSpeedGameId = _cursor.getInt(_cursorIndexOfSpeedGameId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpSpeedGamePackageName;
        // A NULL string column comes back as null, not as an empty string.
        if (_cursor.isNull(_cursorIndexOfSpeedGamePackageName)) {
          _tmpSpeedGamePackageName = null;
        } else {
          _tmpSpeedGamePackageName = _cursor.getString(_cursorIndexOfSpeedGamePackageName);
        }
        final String _tmpSpeedGameServerName;
        if (_cursor.isNull(_cursorIndexOfSpeedGameServerName)) {
          _tmpSpeedGameServerName = null;
        } else {
          _tmpSpeedGameServerName = _cursor.getString(_cursorIndexOfSpeedGameServerName);
        }
        final String _tmpSpeedGameServerAlias;
        if (_cursor.isNull(_cursorIndexOfSpeedGameServerAlias)) {
          _tmpSpeedGameServerAlias = null;
        } else {
          _tmpSpeedGameServerAlias = _cursor.getString(_cursorIndexOfSpeedGameServerAlias);
        }
        final int _tmpSpeedGameServerId;
        _tmpSpeedGameServerId = _cursor.getInt(_cursorIndexOfSpeedGameServerId);
        final int _tmpSpeedGameServerType;
        _tmpSpeedGameServerType = _cursor.getInt(_cursorIndexOfSpeedGameServerType);
        _result = new MobileGameSpeedData(_tmpSpeedGameId,_tmpState,_tmpSpeedGamePackageName,_tmpSpeedGameServerName,_tmpSpeedGameServerAlias,_tmpSpeedGameServerId,_tmpSpeedGameServerType);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int setCurrentSpeedGameState(final int gameId, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    int _argIndex = 1;
    // Binding follows the SQL order: state fills the SET placeholder and gameId the WHERE
    // placeholder. For (7, 1) this runs SET state = 1 WHERE speedGameId = 7 and returns 1 if that
    // entry exists, or 0 if not.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gameId);
    __db.beginTransaction();
    try {
      // Other rows keep their state here; calling resetSpeedGame first keeps only this entry at
      // state 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public MobileGameSpeedData getMobileGameSpeedData(final int id) {
    // Uses the same column mapping as getCurrentSpeedGame but filters by speedGameId instead of
    // state; returns null when the id is absent.
    final String _sql = "select * from mobile_game_speed_data WHERE speedGameId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpeedGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSpeedGamePackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGamePackageName");
      final int _cursorIndexOfSpeedGameServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerName");
      final int _cursorIndexOfSpeedGameServerAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerAlias");
      final int _cursorIndexOfSpeedGameServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerId");
      final int _cursorIndexOfSpeedGameServerType = CursorUtil.getColumnIndexOrThrow(_cursor, "speedGameServerType");
      MobileGameSpeedData _result = null;
      if(_cursor.moveToFirst()) {
        final int _tmpSpeedGameId;
        _tmpSpeedGameId = _cursor.getInt(_cursorIndexOfSpeedGameId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpSpeedGamePackageName;
        if (_cursor.isNull(_cursorIndexOfSpeedGamePackageName)) {
          _tmpSpeedGamePackageName = null;
        } else {
          _tmpSpeedGamePackageName = _cursor.getString(_cursorIndexOfSpeedGamePackageName);
        }
        final String _tmpSpeedGameServerName;
        if (_cursor.isNull(_cursorIndexOfSpeedGameServerName)) {
          _tmpSpeedGameServerName = null;
        } else {
          _tmpSpeedGameServerName = _cursor.getString(_cursorIndexOfSpeedGameServerName);
        }
        final String _tmpSpeedGameServerAlias;
        if (_cursor.isNull(_cursorIndexOfSpeedGameServerAlias)) {
          _tmpSpeedGameServerAlias = null;
        } else {
          _tmpSpeedGameServerAlias = _cursor.getString(_cursorIndexOfSpeedGameServerAlias);
        }
        final int _tmpSpeedGameServerId;
        _tmpSpeedGameServerId = _cursor.getInt(_cursorIndexOfSpeedGameServerId);
        final int _tmpSpeedGameServerType;
        _tmpSpeedGameServerType = _cursor.getInt(_cursorIndexOfSpeedGameServerType);
        _result = new MobileGameSpeedData(_tmpSpeedGameId,_tmpState,_tmpSpeedGamePackageName,_tmpSpeedGameServerName,_tmpSpeedGameServerAlias,_tmpSpeedGameServerId,_tmpSpeedGameServerType);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the entries with that speedGameId; a missing id is not an error and changes nothing.
  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void insert(final MobileGameSpeedData advert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entry through its bind method and executes the statement once; no
      // row id is returned.
      __insertionAdapterOfMobileGameSpeedData.insert(advert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the table, after which the reset and state setters affect no rows until new entries are
  // inserted.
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
