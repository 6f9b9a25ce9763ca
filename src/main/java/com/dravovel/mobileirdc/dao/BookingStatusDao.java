/*
 * Stores booking status rows for games in the booking_status_data table through a Room database,
 * implementing CurrentConnectConfigDao2. The constructor builds one insertion adapter and three
 * shared statements. Each write method acquires the statement it needs, runs it inside its own
 * transaction, and releases it in finally, so later calls reuse the compiled SQL. The two reads
 * fill a pooled RoomSQLiteQuery, map cursor columns by name into GameBookingStatusBean objects,
 * and always close the cursor and release the query. Every method first calls
 * assertNotSuspendingTransaction, so callers must use these methods from blocking code.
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

import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookingStatusDao implements CurrentConnectConfigDao2 {
  /**
   * Database whose transactions bracket every write here and whose query path serves both reads.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameBookingStatusBean> __insertionAdapterOfGameBookingStatusBean;

  /**
   * Sets status and virtual_num on every row that matches a game_id; it is bound fresh on each
   * updateStatus call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Removes only the rows of one game; __preparedStmtOfDelete_1 below empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public BookingStatusDao(RoomDatabase __db) {
    this.__db = __db;
    // The upsert passes the id through nullif(?, 0), so an id of 0 is written as NULL and the row
    // gets no explicit key. Any other id, say 5, goes in as given, and OR REPLACE swaps out the
    // existing row if it conflicts with a uniqueness constraint.
    this.__insertionAdapterOfGameBookingStatusBean = new EntityInsertionAdapter<GameBookingStatusBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `booking_status_data` (`id`,`game_id`,`game_name`,`status`,`actual_num`,`virtual_num`,`on_line_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameBookingStatusBean value) {
        // Bind positions follow the column list in the INSERT. The two string fields go through
        // bindNull when they are absent, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGame_id());
        if (value.getGame_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGame_name());
        }
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getActual_num());
        stmt.bindLong(6, value.getVirtual_num());
        if (value.getOn_line_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOn_line_time());
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE booking_status_data SET status = ?  , virtual_num = ? WHERE game_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from booking_status_data where game_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from booking_status_data";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GameBookingStatusBean bookingStatus) {
    // The single upsert runs in its own transaction; if the adapter throws before
    // setTransactionSuccessful, endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameBookingStatusBean.insert(bookingStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<GameBookingStatusBean> bookingStatusBean) {
    // All beans are written in one transaction, so a failure on any item rolls back the whole
    // batch. An empty list commits without changing any rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameBookingStatusBean.insert(bookingStatusBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final int gameId, final int isVirtualmachineOverflow,
      final int isGameOnline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Binds follow the SQL placeholders rather than the parameter order: the third argument
    // becomes status, the second becomes virtual_num, and gameId selects rows. For example,
    // updateStatus(7, 1, 0) sets status 0 and virtual_num 1 on every row whose game_id is 7.
    _stmt.bindLong(_argIndex, isGameOnline);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isVirtualmachineOverflow);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, gameId);
    // The statement is bound before the transaction opens. The release in finally hands it back
    // for reuse even if execution throws.
    __db.beginTransaction();
    try {
      // If no row has this game_id, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void delete(final int gameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gameId);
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
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments; it clears every booking row in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public GameBookingStatusBean getByGameId(final int gameId) {
    // The statement is bound to a single argument. Only the first matching row is mapped: if
    // several rows share the game_id, the rest are ignored, and if none match, the method returns
    // null.
    final String _sql = "select * from booking_status_data where game_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once by name before any row is read, so a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActualNum = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_num");
      final int _cursorIndexOfVirtualNum = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_num");
      final int _cursorIndexOfOnLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "on_line_time");
      final GameBookingStatusBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGame_id;
        _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        final String _tmpGame_name;
        // Text columns are checked for NULL so they map to null fields; the int columns are read
        // directly with getInt.
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGame_name = null;
        } else {
          _tmpGame_name = _cursor.getString(_cursorIndexOfGameName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpActual_num;
        _tmpActual_num = _cursor.getInt(_cursorIndexOfActualNum);
        final int _tmpVirtual_num;
        _tmpVirtual_num = _cursor.getInt(_cursorIndexOfVirtualNum);
        final String _tmpOn_line_time;
        if (_cursor.isNull(_cursorIndexOfOnLineTime)) {
          _tmpOn_line_time = null;
        } else {
          _tmpOn_line_time = _cursor.getString(_cursorIndexOfOnLineTime);
        }
        _result = new GameBookingStatusBean(_tmpId,_tmpGame_id,_tmpGame_name,_tmpStatus,_tmpActual_num,_tmpVirtual_num,_tmpOn_line_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameBookingStatusBean> getAll() {
    final String _sql = "select * from booking_status_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActualNum = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_num");
      final int _cursorIndexOfVirtualNum = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_num");
      final int _cursorIndexOfOnLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "on_line_time");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<GameBookingStatusBean> _result = new ArrayList<GameBookingStatusBean>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once. The order is whatever
      // SQLite returns, because the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final GameBookingStatusBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGame_id;
        _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        final String _tmpGame_name;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGame_name = null;
        } else {
          _tmpGame_name = _cursor.getString(_cursorIndexOfGameName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpActual_num;
        _tmpActual_num = _cursor.getInt(_cursorIndexOfActualNum);
        final int _tmpVirtual_num;
        _tmpVirtual_num = _cursor.getInt(_cursorIndexOfVirtualNum);
        final String _tmpOn_line_time;
        if (_cursor.isNull(_cursorIndexOfOnLineTime)) {
          _tmpOn_line_time = null;
        } else {
          _tmpOn_line_time = _cursor.getString(_cursorIndexOfOnLineTime);
        }
        _item = new GameBookingStatusBean(_tmpId,_tmpGame_id,_tmpGame_name,_tmpStatus,_tmpActual_num,_tmpVirtual_num,_tmpOn_line_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
