/*
 * Stores and reads one connection-configuration row in the `current_connect_config` table through
 * Room. The constructor prepares three reusable statements: an insert-or-replace, an update keyed
 * by `id`, and a delete of the row whose `id` is 0. The public methods run these statements inside
 * their own transactions on the shared database. Writes flatten a CurrentConnectConfig, including
 * its nested DispatchData, into 29 positional parameters, and the read reverses that mapping
 * column by column. The read and the delete both target only `id = 0`, so a row inserted with any
 * other id is neither returned by getCurrentConnectConfig nor removed by delete; insert and update
 * block the calling thread, while delete suspends through CoroutinesRoom.
 */
package com.dravovel.mobileirdc.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.mobileirdc.data.model.bean.DispatchData;
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CurrentConnectConfigDao against the single RoomDatabase passed to the constructor, so
 * every statement and transaction below runs on that one database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentConnectConfigDao_Impl implements CurrentConnectConfigDao {
  // Database that owns connections and transactions; each public method opens and closes its own
  // transaction on it rather than relying on the caller to do so.
  private final RoomDatabase __db;

  // Compiles its INSERT OR REPLACE statement once and reuses it, so an insert that conflicts on a
  // key replaces the stored row instead of failing.
  private final EntityInsertionAdapter<CurrentConnectConfig> __insertionAdapterOfCurrentConnectConfig;

  // Runs UPDATE OR ABORT matched on `id`, so a constraint violation aborts that statement and the
  // surrounding transaction is not marked successful.
  private final EntityDeletionOrUpdateAdapter<CurrentConnectConfig> __updateAdapterOfCurrentConnectConfig;

  // Shared delete statement; callers must acquire it before use and release it afterwards so that
  // concurrent calls do not reuse one compiled statement at the same time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the adapters and the shared statement here; no SQL touches the database until one
  // of the public methods is called.
  public CurrentConnectConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentConnectConfig = new EntityInsertionAdapter<CurrentConnectConfig>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes every parameter index used in bind below, so adding,
        // removing or reordering a column means renumbering bind and updating the matching read in
        // getCurrentConnectConfig.
        return "INSERT OR REPLACE INTO `current_connect_config` (`configId`,`configName`,`configVipCost`,`configNormalCost`,`serverId`,`serverName`,`serverLinkIP`,`serverBakLinkIP`,`webRTCAddress`,`webRTCBakAddress`,`isCloudGame`,`cloudGameId`,`isReconnect`,`hostname`,`isTencentGame`,`tencentGameId`,`tencentGameLocalSession`,`tencentGameServerSession`,`gamePlatformType`,`cloudPhoneGamePackageName`,`phoneGameConfigType`,`coturn`,`id`,`business`,`disPatchType`,`currentConnectNeedQueue`,`name`,`dispatchAddress`,`dispatchAddressBackUp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConnectConfig value) {
        // Parameter indexes are 1-based and follow the column list, for example `coturn` is the
        // 22nd column and is bound at index 22.
        stmt.bindLong(1, value.getConfigId());
        // Nullable strings are bound as SQL NULL explicitly, because Android's SQLite binding
        // rejects a null value passed to bindString.
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        stmt.bindLong(3, value.getConfigVipCost());
        stmt.bindLong(4, value.getConfigNormalCost());
        stmt.bindLong(5, value.getServerId());
        if (value.getServerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServerName());
        }
        if (value.getServerLinkIP() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerLinkIP());
        }
        if (value.getServerBakLinkIP() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServerBakLinkIP());
        }
        if (value.getWebRTCAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebRTCAddress());
        }
        if (value.getWebRTCBakAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWebRTCBakAddress());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The read turns any non-zero
        // value back into true.
        _tmp = value.isCloudGame() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getCloudGameId());
        final int _tmp_1;
        _tmp_1 = value.isReconnect() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getHostname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHostname());
        }
        final int _tmp_2;
        _tmp_2 = value.isTencentGame() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getTencentGameId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTencentGameId());
        }
        if (value.getTencentGameLocalSession() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTencentGameLocalSession());
        }
        if (value.getTencentGameServerSession() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTencentGameServerSession());
        }
        stmt.bindLong(19, value.getGamePlatformType());
        if (value.getCloudPhoneGamePackageName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCloudPhoneGamePackageName());
        }
        stmt.bindLong(21, value.getPhoneGameConfigType());
        if (value.getCoturn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCoturn());
        }
        stmt.bindLong(23, value.getId());
        stmt.bindLong(24, value.getBusiness());
        stmt.bindLong(25, value.getDisPatchType());
        stmt.bindLong(26, value.getCurrentConnectNeedQueue());
        // DispatchData has no table of its own. Its three fields fill the `name`,
        // `dispatchAddress` and `dispatchAddressBackUp` columns of this same row.
        final DispatchData _tmpDispatchData = value.getDispatchData();
        if (_tmpDispatchData != null) {
          if (_tmpDispatchData.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpDispatchData.getName());
          }
          if (_tmpDispatchData.getDispatchAddress() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDispatchData.getDispatchAddress());
          }
          if (_tmpDispatchData.getDispatchAddressBackUp() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpDispatchData.getDispatchAddressBackUp());
          }
        } else {
          // A missing DispatchData writes all three of its columns as NULL. On read, three NULLs
          // give back a null DispatchData, so a null survives the round trip. A DispatchData whose
          // three fields are all null is also read back as null rather than as an empty object.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    this.__updateAdapterOfCurrentConnectConfig = new EntityDeletionOrUpdateAdapter<CurrentConnectConfig>(__db) {
      @Override
      public String createQuery() {
        // The SET list assigns all 29 columns and then adds the WHERE placeholder, so bind must
        // fill 30 parameters, with the last one selecting the row.
        return "UPDATE OR ABORT `current_connect_config` SET `configId` = ?,`configName` = ?,`configVipCost` = ?,`configNormalCost` = ?,`serverId` = ?,`serverName` = ?,`serverLinkIP` = ?,`serverBakLinkIP` = ?,`webRTCAddress` = ?,`webRTCBakAddress` = ?,`isCloudGame` = ?,`cloudGameId` = ?,`isReconnect` = ?,`hostname` = ?,`isTencentGame` = ?,`tencentGameId` = ?,`tencentGameLocalSession` = ?,`tencentGameServerSession` = ?,`gamePlatformType` = ?,`cloudPhoneGamePackageName` = ?,`phoneGameConfigType` = ?,`coturn` = ?,`id` = ?,`business` = ?,`disPatchType` = ?,`currentConnectNeedQueue` = ?,`name` = ?,`dispatchAddress` = ?,`dispatchAddressBackUp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConnectConfig value) {
        // Indexes 1 to 29 are bound exactly as in the insert adapter, so both statements write a
        // given field to the same column.
        stmt.bindLong(1, value.getConfigId());
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        stmt.bindLong(3, value.getConfigVipCost());
        stmt.bindLong(4, value.getConfigNormalCost());
        stmt.bindLong(5, value.getServerId());
        if (value.getServerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServerName());
        }
        if (value.getServerLinkIP() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerLinkIP());
        }
        if (value.getServerBakLinkIP() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServerBakLinkIP());
        }
        if (value.getWebRTCAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebRTCAddress());
        }
        if (value.getWebRTCBakAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWebRTCBakAddress());
        }
        final int _tmp;
        _tmp = value.isCloudGame() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getCloudGameId());
        final int _tmp_1;
        _tmp_1 = value.isReconnect() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getHostname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHostname());
        }
        final int _tmp_2;
        _tmp_2 = value.isTencentGame() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getTencentGameId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTencentGameId());
        }
        if (value.getTencentGameLocalSession() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTencentGameLocalSession());
        }
        if (value.getTencentGameServerSession() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTencentGameServerSession());
        }
        stmt.bindLong(19, value.getGamePlatformType());
        if (value.getCloudPhoneGamePackageName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCloudPhoneGamePackageName());
        }
        stmt.bindLong(21, value.getPhoneGameConfigType());
        if (value.getCoturn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCoturn());
        }
        // The id is written into the `id` column here and reused as the WHERE key at index 30.
        // Both come from the same getter, so an update never moves a row to a different id.
        stmt.bindLong(23, value.getId());
        stmt.bindLong(24, value.getBusiness());
        stmt.bindLong(25, value.getDisPatchType());
        stmt.bindLong(26, value.getCurrentConnectNeedQueue());
        final DispatchData _tmpDispatchData = value.getDispatchData();
        if (_tmpDispatchData != null) {
          if (_tmpDispatchData.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpDispatchData.getName());
          }
          if (_tmpDispatchData.getDispatchAddress() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDispatchData.getDispatchAddress());
          }
          if (_tmpDispatchData.getDispatchAddressBackUp() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpDispatchData.getDispatchAddressBackUp());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The WHERE key: only the stored row whose `id` equals this value is changed. If no such
        // row exists, nothing is updated and no error is raised.
        stmt.bindLong(30, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the row with id 0, the same row that getCurrentConnectConfig reads. Rows
        // stored under other ids are left untouched.
        final String _query = "delete from current_connect_config where id = 0";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to an int, boolean or String, so no
  // type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CurrentConnectConfig currentConnectConfig) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction on the
    // same thread, instead of mixing the two transaction styles.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfCurrentConnectConfig.insert(currentConnectConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurrentConnectConfig currentConnectConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here. A config whose id
      // matches no stored row is therefore silently ignored rather than inserted.
      __updateAdapterOfCurrentConnectConfig.handle(currentConnectConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring the shared statement before opening the transaction, and releasing it only
        // after the transaction ends in finally, keeps the statement in use until the delete is
        // fully committed or rolled back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so calling delete when no row has id 0 completes
          // normally as a no-op.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public CurrentConnectConfig getCurrentConnectConfig() {
    // The query has no placeholders, so the statement is acquired with zero arguments and nothing
    // is bound before running it.
    final String _sql = "select * from current_connect_config where id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so the read cannot be interrupted once it
    // starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read. A column missing from
      // the table throws here instead of producing a wrong value later.
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfConfigVipCost = CursorUtil.getColumnIndexOrThrow(_cursor, "configVipCost");
      final int _cursorIndexOfConfigNormalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "configNormalCost");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfServerLinkIP = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLinkIP");
      final int _cursorIndexOfServerBakLinkIP = CursorUtil.getColumnIndexOrThrow(_cursor, "serverBakLinkIP");
      final int _cursorIndexOfWebRTCAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webRTCAddress");
      final int _cursorIndexOfWebRTCBakAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webRTCBakAddress");
      final int _cursorIndexOfIsCloudGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudGame");
      final int _cursorIndexOfCloudGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudGameId");
      final int _cursorIndexOfIsReconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isReconnect");
      final int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "hostname");
      final int _cursorIndexOfIsTencentGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isTencentGame");
      final int _cursorIndexOfTencentGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentGameId");
      final int _cursorIndexOfTencentGameLocalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentGameLocalSession");
      final int _cursorIndexOfTencentGameServerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentGameServerSession");
      final int _cursorIndexOfGamePlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePlatformType");
      final int _cursorIndexOfCloudPhoneGamePackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudPhoneGamePackageName");
      final int _cursorIndexOfPhoneGameConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneGameConfigType");
      final int _cursorIndexOfCoturn = CursorUtil.getColumnIndexOrThrow(_cursor, "coturn");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfDisPatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "disPatchType");
      final int _cursorIndexOfCurrentConnectNeedQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnectNeedQueue");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDispatchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchAddress");
      final int _cursorIndexOfDispatchAddressBackUp = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchAddressBackUp");
      final CurrentConnectConfig _result;
      // Only the first row is used. If no row has id 0, the method returns null instead of
      // throwing, so callers must handle a missing config.
      if (_cursor.moveToFirst()) {
        final int _tmpConfigId;
        _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        final String _tmpConfigName;
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _tmpConfigName = null;
        } else {
          _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        }
        final int _tmpConfigVipCost;
        _tmpConfigVipCost = _cursor.getInt(_cursorIndexOfConfigVipCost);
        final int _tmpConfigNormalCost;
        _tmpConfigNormalCost = _cursor.getInt(_cursorIndexOfConfigNormalCost);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        final String _tmpServerLinkIP;
        if (_cursor.isNull(_cursorIndexOfServerLinkIP)) {
          _tmpServerLinkIP = null;
        } else {
          _tmpServerLinkIP = _cursor.getString(_cursorIndexOfServerLinkIP);
        }
        final String _tmpServerBakLinkIP;
        if (_cursor.isNull(_cursorIndexOfServerBakLinkIP)) {
          _tmpServerBakLinkIP = null;
        } else {
          _tmpServerBakLinkIP = _cursor.getString(_cursorIndexOfServerBakLinkIP);
        }
        final String _tmpWebRTCAddress;
        if (_cursor.isNull(_cursorIndexOfWebRTCAddress)) {
          _tmpWebRTCAddress = null;
        } else {
          _tmpWebRTCAddress = _cursor.getString(_cursorIndexOfWebRTCAddress);
        }
        final String _tmpWebRTCBakAddress;
        if (_cursor.isNull(_cursorIndexOfWebRTCBakAddress)) {
          _tmpWebRTCBakAddress = null;
        } else {
          _tmpWebRTCBakAddress = _cursor.getString(_cursorIndexOfWebRTCBakAddress);
        }
        final boolean _tmpIsCloudGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCloudGame);
        // The stored integer becomes a boolean by comparing it with zero: 1 gives true, 0 gives
        // false, and any other non-zero value such as 2 also gives true.
        _tmpIsCloudGame = _tmp != 0;
        final int _tmpCloudGameId;
        _tmpCloudGameId = _cursor.getInt(_cursorIndexOfCloudGameId);
        final boolean _tmpIsReconnect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReconnect);
        _tmpIsReconnect = _tmp_1 != 0;
        final String _tmpHostname;
        if (_cursor.isNull(_cursorIndexOfHostname)) {
          _tmpHostname = null;
        } else {
          _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
        }
        final boolean _tmpIsTencentGame;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTencentGame);
        _tmpIsTencentGame = _tmp_2 != 0;
        final String _tmpTencentGameId;
        if (_cursor.isNull(_cursorIndexOfTencentGameId)) {
          _tmpTencentGameId = null;
        } else {
          _tmpTencentGameId = _cursor.getString(_cursorIndexOfTencentGameId);
        }
        final String _tmpTencentGameLocalSession;
        if (_cursor.isNull(_cursorIndexOfTencentGameLocalSession)) {
          _tmpTencentGameLocalSession = null;
        } else {
          _tmpTencentGameLocalSession = _cursor.getString(_cursorIndexOfTencentGameLocalSession);
        }
        final String _tmpTencentGameServerSession;
        if (_cursor.isNull(_cursorIndexOfTencentGameServerSession)) {
          _tmpTencentGameServerSession = null;
        } else {
          _tmpTencentGameServerSession = _cursor.getString(_cursorIndexOfTencentGameServerSession);
        }
        final int _tmpGamePlatformType;
        _tmpGamePlatformType = _cursor.getInt(_cursorIndexOfGamePlatformType);
        final String _tmpCloudPhoneGamePackageName;
        if (_cursor.isNull(_cursorIndexOfCloudPhoneGamePackageName)) {
          _tmpCloudPhoneGamePackageName = null;
        } else {
          _tmpCloudPhoneGamePackageName = _cursor.getString(_cursorIndexOfCloudPhoneGamePackageName);
        }
        final int _tmpPhoneGameConfigType;
        _tmpPhoneGameConfigType = _cursor.getInt(_cursorIndexOfPhoneGameConfigType);
        final String _tmpCoturn;
        if (_cursor.isNull(_cursorIndexOfCoturn)) {
          _tmpCoturn = null;
        } else {
          _tmpCoturn = _cursor.getString(_cursorIndexOfCoturn);
        }
        final DispatchData _tmpDispatchData;
        // DispatchData is rebuilt unless all three of its columns are NULL. If even one is set,
        // for example only `dispatchAddress`, an object is created and its other two fields are
        // left null.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDispatchAddress) && _cursor.isNull(_cursorIndexOfDispatchAddressBackUp))) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDispatchAddress;
          if (_cursor.isNull(_cursorIndexOfDispatchAddress)) {
            _tmpDispatchAddress = null;
          } else {
            _tmpDispatchAddress = _cursor.getString(_cursorIndexOfDispatchAddress);
          }
          final String _tmpDispatchAddressBackUp;
          if (_cursor.isNull(_cursorIndexOfDispatchAddressBackUp)) {
            _tmpDispatchAddressBackUp = null;
          } else {
            _tmpDispatchAddressBackUp = _cursor.getString(_cursorIndexOfDispatchAddressBackUp);
          }
          _tmpDispatchData = new DispatchData(_tmpName,_tmpDispatchAddress,_tmpDispatchAddressBackUp);
        }  else  {
          _tmpDispatchData = null;
        }
        // The constructor takes dispatchData before coturn, which differs from the column order,
        // so arguments here must follow the constructor signature rather than the table layout.
        _result = new CurrentConnectConfig(_tmpConfigId,_tmpConfigName,_tmpConfigVipCost,_tmpConfigNormalCost,_tmpServerId,_tmpServerName,_tmpServerLinkIP,_tmpServerBakLinkIP,_tmpWebRTCAddress,_tmpWebRTCBakAddress,_tmpIsCloudGame,_tmpCloudGameId,_tmpIsReconnect,_tmpHostname,_tmpIsTencentGame,_tmpTencentGameId,_tmpTencentGameLocalSession,_tmpTencentGameServerSession,_tmpGamePlatformType,_tmpCloudPhoneGamePackageName,_tmpPhoneGameConfigType,_tmpDispatchData,_tmpCoturn);
        // The columns `id`, `business`, `disPatchType` and `currentConnectNeedQueue` are not
        // constructor parameters, so they are filled in through setters after the object is built.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setBusiness(_cursor.getInt(_cursorIndexOfBusiness));
        _result.setDisPatchType(_cursor.getInt(_cursorIndexOfDisPatchType));
        _result.setCurrentConnectNeedQueue(_cursor.getInt(_cursorIndexOfCurrentConnectNeedQueue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query statement released in finally, so both are freed
      // even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }




}
