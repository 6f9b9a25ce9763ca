package com.dravovel.mobileirdc.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData;

import java.util.Collections;
import java.util.List;

/** Room implementation of GameFeedbackDao (game_feedback), in the form of the other DAO impls. */
public final class GameFeedbackDao_Impl implements GameFeedbackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameFeedbackData> __insertionAdapterOfGameFeedbackData;

  public GameFeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameFeedbackData = new EntityInsertionAdapter<GameFeedbackData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `game_feedback` (`_id`,`game_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameFeedbackData value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final GameFeedbackData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGameFeedbackData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
