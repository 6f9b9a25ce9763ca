/*
 * Provides data access for the beginner_guide_game table, mapping each row's id and game_id to a
 * BeginnerGuideGameData. Both insert overloads are suspending calls that run through
 * CoroutinesRoom.execute inside a database transaction. The reads and the delete run blocking on
 * the caller's thread. The insertion adapter and delete statement are built once in the
 * constructor and shared by every later call.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BeginnerGuideGameDaoImpl implements BeginnerGuideGameDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<BeginnerGuideGameData> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public BeginnerGuideGameDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<BeginnerGuideGameData>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, BeginnerGuideGameData value) {
                // Bind positions 1 and 2 follow the column order written in createQuery.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getGameId());
            }

            @Override
            public String createQuery() {
                // nullif passes NULL instead of 0, so an id of 0 is treated as unset and left for
                // the table to fill. Any other id is stored as given, and OR REPLACE replaces a
                // row it conflicts with.
                return "INSERT OR REPLACE INTO `beginner_guide_game` (`id`,`game_id`) VALUES (nullif(?, 0),?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from beginner_guide_game";
            }
        };
    }

    @Override
    public Object insert(final BeginnerGuideGameData gameData, final Continuation<? super Unit> continuation) {
        // Passing true marks the work as transactional for Room's coroutine execution, and the
        // result is delivered through the caller's continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BeginnerGuideGameDaoImpl.this.database.beginTransaction();
                try {
                    insertionAdapter.insert(gameData);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this line is skipped and the finally block rolls the transaction back.
                    BeginnerGuideGameDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    BeginnerGuideGameDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<BeginnerGuideGameData> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BeginnerGuideGameDaoImpl.this.database.beginTransaction();
                try {
                    // All elements go in under one transaction, so a failure on any of them rolls
                    // back the whole list.
                    insertionAdapter.insert(list);
                    BeginnerGuideGameDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    BeginnerGuideGameDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<BeginnerGuideGameData> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM beginner_guide_game", 0);
        // This blocking read is rejected if it is called inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are located by name once, before the loop; a missing column throws instead
            // of reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int gameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "game_id");
            // The list is presized to the row count, so an empty table yields an empty list rather
            // than null.
            List<BeginnerGuideGameData> list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                list.add(new BeginnerGuideGameData(cursor.getLong(idIndex), cursor.getInt(gameIdIndex)));
            }
            return list;
        }
        finally {
            // Closing the cursor and releasing the pooled query happen on both normal return and
            // exception.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<BeginnerGuideGameData> getByGameId(int gameId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM beginner_guide_game  WHERE game_id= ?", 1);
        // The gameId fills the single placeholder, so getByGameId(3) returns every row whose
        // game_id is 3, or an empty list if none match.
        query.bindLong(1, gameId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int gameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "game_id");
            List<BeginnerGuideGameData> list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                list.add(new BeginnerGuideGameData(cursor.getLong(idIndex), cursor.getInt(gameIdIndex)));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and handed back in the finally block, even if the
        // delete fails.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // With no WHERE clause, this removes every row in the table.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Returns an immutable empty list of classes.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
