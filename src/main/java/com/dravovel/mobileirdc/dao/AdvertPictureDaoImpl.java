/*
 * Stores advert picture rows in the advert_data table and reads them back as AdvertPictureBean
 * objects, using the Room database passed to the constructor. Inserts go through a prepared INSERT
 * OR REPLACE that binds the eight bean fields in column order. Deletion and lookup both act only
 * on rows whose idData is 0. Each write runs in its own transaction that is marked successful only
 * after its statement finishes, so an exception rolls the write back.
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

import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
public final class AdvertPictureDaoImpl implements AdvertDao {
  // Database that every statement here runs on; its transaction calls wrap both writes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdvertPictureBean> __insertionAdapterOfAdvertPictureBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AdvertPictureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one bean to the insert's eight placeholders in column order. Text fields are checked
    // for null and bound as NULL, because bindString does not accept null; the int fields are
    // bound directly.
    this.__insertionAdapterOfAdvertPictureBean = new EntityInsertionAdapter<AdvertPictureBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a key or unique constraint is removed and replaced by
        // the new one instead of making the insert fail.
        return "INSERT OR REPLACE INTO `advert_data` (`id`,`create_time`,`name`,`position`,`linkUrl`,`picUrl`,`status`,`idData`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertPictureBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreate_time() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreate_time());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getPosition());
        if (value.getLinkUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLinkUrl());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicUrl());
        }
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getIdData());
      }
    };
    // Compiled once and reused by delete(); it removes only rows whose idData is 0 and leaves all
    // others in place.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from advert_data where idData = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdvertPictureBean advert) {
    // Refuses to run inside a suspending transaction, which Room checks before any blocking call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertPictureBean.insert(advert);
      // Without this mark, endTransaction in the finally block rolls the insert back, which is
      // what happens when the insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled delete statement; release in the finally block hands it back even
    // if the delete fails.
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
  public AdvertPictureBean getAdvertPictureBean() {
    final String _sql = "select * from advert_data where idData = 0";
    // Borrows a pooled query object with no bind arguments; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column by name once before reading; a missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdData = CursorUtil.getColumnIndexOrThrow(_cursor, "idData");
      final AdvertPictureBean _result;
      // Only the first matching row is read, so with several idData 0 rows the rest are ignored;
      // with none the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpLinkUrl;
        if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
          _tmpLinkUrl = null;
        } else {
          _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
        }
        final String _tmpPicUrl;
        if (_cursor.isNull(_cursorIndexOfPicUrl)) {
          _tmpPicUrl = null;
        } else {
          _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // The constructor takes seven values and no idData, so idData is read afterwards and set
        // through its setter.
        _result = new AdvertPictureBean(_tmpId,_tmpCreate_time,_tmpName,_tmpPosition,_tmpLinkUrl,_tmpPicUrl,_tmpStatus);
        final int _tmpIdData;
        _tmpIdData = _cursor.getInt(_cursorIndexOfIdData);
        _result.setIdData(_tmpIdData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
