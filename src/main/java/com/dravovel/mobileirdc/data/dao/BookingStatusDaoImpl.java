/*
 * Reads and writes rows of the booking_status_data table as GameBookingStatusBean objects through
 * a RoomDatabase. The constructor prepares one insert adapter and three reusable statements; each
 * write method acquires its statement, binds arguments, runs it inside a database transaction and
 * releases it in a finally block. The two queries map every column by name into new beans, giving
 * the first matching row or null for a game id lookup, and a list of all rows otherwise. Every
 * method first asserts it is not inside a suspending transaction, so all of them are blocking
 * calls.
 */
package com.dravovel.mobileirdc.data.dao;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingStatusDaoImpl implements BookingStatusDao {
  // The database every statement and query runs against; the adapter and shared statements below
  // are bound to it and reused for the DAO's lifetime.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameBookingStatusBean> __insertionAdapterOfGameBookingStatusBean;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public BookingStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Turns a bean into one INSERT OR REPLACE row, so a row that conflicts with an existing key is
    // replaced instead of making the insert fail.
    this.__insertionAdapterOfGameBookingStatusBean = new EntityInsertionAdapter<GameBookingStatusBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id, while a bean
        // with id 5 overwrites the row with id 5.
        return "INSERT OR REPLACE INTO `booking_status_data` (`id`,`game_id`,`game_name`,`status`,`actual_num`,`virtual_num`,`on_line_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          GameBookingStatusBean value) {
        // Bind indexes 1 to 7 follow the column list in the query above, so reordering one without
        // the other writes values into the wrong columns; the two strings are bound as NULL when
        // absent because bindString does not accept null.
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
        // The parameter order is status, virtual_num, then game_id, as in updateStatus's signature.
        final String _query = "UPDATE booking_status_data SET status = ?  , virtual_num = ? WHERE game_id = ?";
        return _query;
      }
    };
    // Deletes every row for one game id; matching no rows is not an error.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from booking_status_data where game_id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it empties the whole table.
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from booking_status_data";
        return _query;
      }
    };
  }

  // Empty because every column maps directly to an int or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public GameBookingStatusBean findByGameId(final int games_id) {
    final String _sql = "select * from booking_status_data where game_id = ?";
    // Takes a pooled query object sized for one argument; it must be released in the finally block
    // so it returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, games_id);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a table missing any of them throws here instead of reading
      // the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfActualNum = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_num");
      final int _cursorIndexOfVirtualNum = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_num");
      final int _cursorIndexOfOnLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "on_line_time");
      final GameBookingStatusBean _result;
      // Only the first row is read: if several rows share the game id the rest are ignored, and no
      // match yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGame_id;
        _tmpGame_id = _cursor.getInt(_cursorIndexOfGameId);
        final String _tmpGame_name;
        // Nullable text columns stay null rather than becoming empty strings.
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
      // Both run even when mapping throws, so the cursor is not leaked and the query object goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameBookingStatusBean> getAllBookingStatus() {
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
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<GameBookingStatusBean> _result = new ArrayList<GameBookingStatusBean>(_cursor.getCount());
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

  @Override
  public void updateStatus(final int status, final int virtual_num, final int games_id) {
    // Only status and virtual_num change; actual_num, name and time keep their stored values, and
    // an unknown game id updates nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, virtual_num);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, games_id);
    // The change is committed only if setTransactionSuccessful is reached; an exception skips it,
    // so endTransaction rolls the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next call can reuse the shared statement.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void delete(final int game_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, game_id);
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
  public void insert(final GameBookingStatusBean bookingStatusBean) {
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
  public void insert(final List<GameBookingStatusBean> bookingStatusBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any bean rolls back those
      // already inserted in this call.
      __insertionAdapterOfGameBookingStatusBean.insert(bookingStatusBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows, after which getAllBookingStatus returns an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }
}
