/*
 * Implements the app's Room database: it declares the SQLite schema for fourteen tables, opens the
 * database file through a SupportSQLiteOpenHelper, and hands out one lazily built DAO object per
 * DAO interface. When the file is opened, RoomOpenHelper drives the delegate below:
 * createAllTables on a fresh file, dropAllTables on a destructive migration, onValidateSchema to
 * compare the stored table shapes with the expected ones, and onOpen to attach the database and
 * start change tracking. The invalidation tracker watches the same fourteen table names so
 * observing queries learn about writes, and clearAllTables empties those tables in one
 * transaction. Every DAO accessor uses this instance's monitor for the first construction of its
 * DAO.
 */
package com.dravovel.mobileirdc.app.base;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravovel.mobileirdc.dao.AdvertDao;
import com.dravovel.mobileirdc.dao.AdvertPictureDaoImpl;
import com.dravovel.mobileirdc.dao.AssistantAccountDao;
import com.dravovel.mobileirdc.dao.AssistantAccountDaoImpl;
import com.dravovel.mobileirdc.dao.BeginnerGuideGameDao;
import com.dravovel.mobileirdc.dao.BeginnerGuideGameDaoImpl;
import com.dravovel.mobileirdc.dao.CurrentConnectConfigDao;
import com.dravovel.mobileirdc.dao.CurrentConnectConfigDao_Impl;
import com.dravovel.mobileirdc.dao.CurrentlyKeyboardModeDao;
import com.dravovel.mobileirdc.dao.CurrentlyKeyboardModeDao2;
import com.dravovel.mobileirdc.dao.GameFileUpdateDao;
import com.dravovel.mobileirdc.dao.GameFileUpdateDao2;
import com.dravovel.mobileirdc.dao.GameLoginModeDao;
import com.dravovel.mobileirdc.dao.GameLoginModeDao2;
import com.dravovel.mobileirdc.dao.GamePromotionShowDao;
import com.dravovel.mobileirdc.dao.GamePromotionShowDao2;
import com.dravovel.mobileirdc.dao.MobileGameSpeedDataDao;
import com.dravovel.mobileirdc.dao.MobileGameSpeedDao;
import com.dravovel.mobileirdc.dao.UserInfoDao;
import com.dravovel.mobileirdc.dao.UserInfoDaoImpl;
import com.dravovel.mobileirdc.data.dao.BookingStatusDao;
import com.dravovel.mobileirdc.data.dao.BookingStatusDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suppresses the unchecked and deprecation warnings raised by the Room support APIs this class
 * calls, such as the mCallbacks list inherited from RoomDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, one per accessor below. Each starts null and is built on first request
  // under the instance lock. It is volatile so that a thread taking the unlocked fast path still
  // sees a fully constructed object.
  private volatile UserInfoDao userInfoDao;

  // Holds an AdvertPictureDaoImpl, built by advertDao(); the implementation name does not follow
  // the interface name.
  private volatile AdvertDao advertDao;

  // Holds a BookingStatusDaoImpl, built by bookingStatusDao().
  private volatile BookingStatusDao bookingStatusDao;

  // Holds a CurrentConnectConfigDao_Impl, built by currentConnectConfigDao().
  private volatile CurrentConnectConfigDao currentConnectConfigDao;

  // Holds a MobileGameSpeedDao, built by mobileGameSpeedDataDao(). Here the interface and
  // implementation names are the reverse of what the pattern elsewhere suggests.
  private volatile MobileGameSpeedDataDao mobileGameSpeedDataDao;

  // Holds a BeginnerGuideGameDaoImpl, built by beginnerGuideGameDao().
  private volatile BeginnerGuideGameDao beginnerGuideGameDao;

  // Holds an AssistantAccountDaoImpl, built by assistantAccountDao().
  private volatile AssistantAccountDao assistantAccountDao;

  // Holds a GameLoginModeDao2, built by gameLoginModeDao(); the same "2" suffix marks the
  // implementations of the next three interfaces.
  private volatile GameLoginModeDao gameLoginModeDao;

  // Holds a CurrentlyKeyboardModeDao2, built by currentlyKeyboardModeDao().
  private volatile CurrentlyKeyboardModeDao currentlyKeyboardModeDao;

  // Holds a GamePromotionShowDao2, built by gamePromotionShowDao().
  private volatile GamePromotionShowDao gamePromotionShowDao;

  // Holds a GameFileUpdateDao2, built by gameFileUpdateDao().
  private volatile GameFileUpdateDao gameFileUpdateDao;

  // Builds the helper that owns the database file. The RoomOpenHelper callback carries all schema
  // logic. The factory taken from the configuration decides the concrete SQLite helper, so a
  // different factory can be plugged in on the builder without touching the schema code here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 73 is the schema version handed to RoomOpenHelper, which compares it with the version stored
    // in the file to choose between creating, migrating or simply opening. The two strings passed
    // after the delegate are the identity hash and legacy hash it checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(73) {
      // Runs when RoomOpenHelper finds a file without this schema, and again right after
      // dropAllTables during a destructive migration. IF NOT EXISTS keeps a repeated call from
      // failing on tables that are already present.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Keyed by userInfoDataId. All 35 columns are NOT NULL, so binding a null to any of them
        // makes the insert fail with a constraint error rather than storing an empty value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`server_time` TEXT NOT NULL, `create_time` TEXT NOT NULL, `growth_value` INTEGER NOT NULL, `head_img` TEXT NOT NULL, `ip_address` TEXT NOT NULL, `login_time` TEXT NOT NULL, `my_coin` INTEGER NOT NULL, `nick_name` TEXT NOT NULL, `phone` TEXT NOT NULL, `register_ip` TEXT NOT NULL, `used_coin` INTEGER NOT NULL, `used_sec` INTEGER NOT NULL, `userId` TEXT NOT NULL, `vipLevel` INTEGER NOT NULL, `newUserCdKeyState` INTEGER NOT NULL, `noReadMsgCount` INTEGER NOT NULL, `imAccId` TEXT NOT NULL, `imToken` TEXT NOT NULL, `cyCount` INTEGER NOT NULL, `firstPayTime` TEXT NOT NULL, `vipIndate` TEXT NOT NULL, `name` TEXT NOT NULL, `idCard` TEXT NOT NULL, `idCardClient` TEXT NOT NULL, `freeTime` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `freeInDate` TEXT NOT NULL, `platform` TEXT NOT NULL, `channel` TEXT NOT NULL, `age` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `vipResidueTime` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `card` TEXT NOT NULL, `userInfoDataId` INTEGER NOT NULL, PRIMARY KEY(`userInfoDataId`))");
        // Keyed by id as supplied in the row, with no autoincrement, so a second insert with an id
        // that is already stored conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_data` (`id` INTEGER NOT NULL, `created_time` TEXT NOT NULL, `product_name` TEXT NOT NULL, `coin_count` INTEGER NOT NULL, `give_count` INTEGER NOT NULL, `product_type` INTEGER NOT NULL, `product_price` REAL NOT NULL, `product_status` INTEGER NOT NULL, `product_sort` INTEGER NOT NULL, `describe` TEXT NOT NULL, `discount` REAL NOT NULL, `goldCoin` INTEGER NOT NULL, `originalPrice` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `payMethod` TEXT NOT NULL, `productId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is id, not configId. Only name, dispatchAddress and
        // dispatchAddressBackUp may hold NULL, matching the false notNull flags used for them in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `current_connect_config` (`configId` INTEGER NOT NULL, `configName` TEXT NOT NULL, `configVipCost` INTEGER NOT NULL, `configNormalCost` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `serverName` TEXT NOT NULL, `serverLinkIP` TEXT NOT NULL, `serverBakLinkIP` TEXT NOT NULL, `webRTCAddress` TEXT NOT NULL, `webRTCBakAddress` TEXT NOT NULL, `isCloudGame` INTEGER NOT NULL, `cloudGameId` INTEGER NOT NULL, `isReconnect` INTEGER NOT NULL, `hostname` TEXT NOT NULL, `isTencentGame` INTEGER NOT NULL, `tencentGameId` TEXT NOT NULL, `tencentGameLocalSession` TEXT NOT NULL, `tencentGameServerSession` TEXT NOT NULL, `gamePlatformType` INTEGER NOT NULL, `cloudPhoneGamePackageName` TEXT NOT NULL, `phoneGameConfigType` INTEGER NOT NULL, `coturn` TEXT NOT NULL, `id` INTEGER NOT NULL, `business` INTEGER NOT NULL, `disPatchType` INTEGER NOT NULL, `currentConnectNeedQueue` INTEGER NOT NULL, `name` TEXT, `dispatchAddress` TEXT, `dispatchAddressBackUp` TEXT, PRIMARY KEY(`id`))");
        // The key is idData while id is an ordinary NOT NULL column, so two rows may carry the
        // same id as long as their idData differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `advert_data` (`id` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `linkUrl` TEXT NOT NULL, `picUrl` TEXT NOT NULL, `status` INTEGER NOT NULL, `idData` INTEGER NOT NULL, PRIMARY KEY(`idData`))");
        // AUTOINCREMENT makes SQLite hand out ids above the largest ever used. For example, after
        // rows 1 to 3 are inserted and row 3 is deleted, the next insert gets 4, not 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS `booking_status_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `game_name` TEXT NOT NULL, `status` INTEGER NOT NULL, `actual_num` INTEGER NOT NULL, `virtual_num` INTEGER NOT NULL, `on_line_time` TEXT NOT NULL)");
        // Keyed by speedGameId, so the table holds at most one speed entry per game id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_game_speed_data` (`speedGameId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `speedGamePackageName` TEXT NOT NULL, `speedGameServerName` TEXT NOT NULL, `speedGameServerAlias` TEXT NOT NULL, `speedGameServerId` INTEGER NOT NULL, `speedGameServerType` INTEGER NOT NULL, PRIMARY KEY(`speedGameId`))");
        // Only an autoincrement id and game_id; nothing in the schema stops the same game_id from
        // appearing in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `beginner_guide_game` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL)");
        // Every descriptive column here is nullable TEXT, including game_id, which is INTEGER in
        // most other tables. Only use_time is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_account` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_icon` TEXT, `game_id` TEXT, `game_name` TEXT, `game_account` TEXT, `game_password` TEXT, `mode_path` TEXT, `use_time` INTEGER NOT NULL)");
        // All three data columns are nullable TEXT, so rows may be stored with none of them set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_login_mode` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` TEXT, `login_mode` TEXT, `login_mode_type` TEXT)");
        // game_id is the primary key, which limits the table to one keyboard mode and type per
        // game.
        db.execSQL("CREATE TABLE IF NOT EXISTS `currently_keyboard_mode` (`game_id` INTEGER NOT NULL, `keyboard_mode` INTEGER NOT NULL, `keyboard_type` INTEGER NOT NULL, PRIMARY KEY(`game_id`))");
        // game_id may be NULL here while show_time is a required INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_promotion_show` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `show_time` INTEGER NOT NULL)");
        // Same column names as game_promotion_show, but show_time is TEXT. Code that copies values
        // between the two tables must convert that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_file_update` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER, `show_time` TEXT NOT NULL)");
        // Only an autoincrement _id and a nullable TEXT game_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_feedback` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` TEXT)");
        // Keyed by game_id, so each game has a single stored download URL and path.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_info` (`game_id` INTEGER NOT NULL, `download_url` TEXT NOT NULL, `download_path` TEXT NOT NULL, PRIMARY KEY(`game_id`))");
        // Room's bookkeeping table; its single row holds the identity hash that RoomOpenHelper
        // compares on every open with the hash given to its constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE writes row 42 whether or not it already exists, so rebuilding after a
        // destructive migration overwrites the old hash instead of failing on the duplicate key.
        // The literal must equal the identity hash passed at the end of the delegate, or the next
        // open fails its integrity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfa515e8b5b9653a7022869736981dca')");
      }

      // Called by RoomOpenHelper when a version change has no migration path and destructive
      // migration is allowed. It removes every app table but keeps room_master_table, and
      // createAllTables then rebuilds the schema and rewrites the hash.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drop order is free because no table declares a foreign key, so no drop can be blocked by
        // a reference from another table.
        db.execSQL("DROP TABLE IF EXISTS `user_info`");
        db.execSQL("DROP TABLE IF EXISTS `product_data`");
        db.execSQL("DROP TABLE IF EXISTS `current_connect_config`");
        db.execSQL("DROP TABLE IF EXISTS `advert_data`");
        db.execSQL("DROP TABLE IF EXISTS `booking_status_data`");
        db.execSQL("DROP TABLE IF EXISTS `mobile_game_speed_data`");
        db.execSQL("DROP TABLE IF EXISTS `beginner_guide_game`");
        db.execSQL("DROP TABLE IF EXISTS `assistant_account`");
        db.execSQL("DROP TABLE IF EXISTS `game_login_mode`");
        db.execSQL("DROP TABLE IF EXISTS `currently_keyboard_mode`");
        db.execSQL("DROP TABLE IF EXISTS `game_promotion_show`");
        db.execSQL("DROP TABLE IF EXISTS `game_file_update`");
        db.execSQL("DROP TABLE IF EXISTS `game_feedback`");
        db.execSQL("DROP TABLE IF EXISTS `download_info`");
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder. It can be
        // null when none were registered, hence the check before the loop; the same guard appears
        // in onCreate and onOpen.
        if (mCallbacks != null) {
          // The indexed loop with a cached size runs the callbacks in registration order. They run
          // only after every table is gone, so onDestructiveMigration sees the database with its
          // old data already removed.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so user callbacks can seed rows into the empty
      // tables.
      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores the open handle in the RoomDatabase base so later queries and transactions use
        // it. It is set before the tracker is initialised because the tracker works on this same
        // database.
        mDatabase = db;
        // Prepares the invalidation tracker's change log on this connection. Doing it before the
        // user onOpen callbacks means writes made in those callbacks are already recorded for
        // observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any Migration object touches the file.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes any triggers named with Room's FTS content-sync prefix, so migration statements
        // do not fire stale triggers while tables are being altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because the schema declares no FTS tables, so there are no sync triggers to
      // re-create after a migration.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Called by RoomOpenHelper to confirm that the live tables match the entity definitions. The
      // checks run table by table and return at the first mismatch, and a false result makes Room
      // refuse the open with the message built here.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Expected shape of user_info, with the map sized for its 35 columns. In each Column the
        // boolean is the NOT NULL flag and the integer is the column's position in the primary
        // key, where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(35);
        _columnsUserInfo.put("server_time", new TableInfo.Column("server_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("growth_value", new TableInfo.Column("growth_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("head_img", new TableInfo.Column("head_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("ip_address", new TableInfo.Column("ip_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("login_time", new TableInfo.Column("login_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("my_coin", new TableInfo.Column("my_coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("register_ip", new TableInfo.Column("register_ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("used_coin", new TableInfo.Column("used_coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("used_sec", new TableInfo.Column("used_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("newUserCdKeyState", new TableInfo.Column("newUserCdKeyState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("noReadMsgCount", new TableInfo.Column("noReadMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("imAccId", new TableInfo.Column("imAccId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("imToken", new TableInfo.Column("imToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("cyCount", new TableInfo.Column("cyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("firstPayTime", new TableInfo.Column("firstPayTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("vipIndate", new TableInfo.Column("vipIndate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("idCard", new TableInfo.Column("idCard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("idCardClient", new TableInfo.Column("idCardClient", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("freeTime", new TableInfo.Column("freeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("freeInDate", new TableInfo.Column("freeInDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("vipResidueTime", new TableInfo.Column("vipResidueTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("vipTime", new TableInfo.Column("vipTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("card", new TableInfo.Column("card", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes userInfoDataId the only primary-key column, matching PRIMARY
        // KEY(`userInfoDataId`) in createAllTables.
        _columnsUserInfo.put("userInfoDataId", new TableInfo.Column("userInfoDataId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so empty sets are expected. An index added to
        // the live table outside this schema would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        // Combines the expected columns, foreign keys and indices into the description compared
        // against the file.
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // TableInfo.read queries the live file for this table's columns, foreign keys and indices.
        // A missing table reads back with no columns and therefore fails the comparison below.
        final TableInfo _existingUserInfo = TableInfo.read(db, "user_info");
        // TableInfo equality compares column names, type affinity, nullability and key position,
        // plus foreign keys and indices. For example, an existing my_coin column declared TEXT
        // instead of INTEGER is a mismatch.
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table and its entity and prints both the expected and the found
          // shape, so the differing column can be read straight from the failure.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.dravovel.mobileirdc.data.model.bean.UserInfoData).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Expected shape of product_data with 16 columns; id at key position 1 is the only
        // primary-key column.
        final HashMap<String, TableInfo.Column> _columnsProductData = new HashMap<String, TableInfo.Column>(16);
        _columnsProductData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("created_time", new TableInfo.Column("created_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("coin_count", new TableInfo.Column("coin_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("give_count", new TableInfo.Column("give_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("product_type", new TableInfo.Column("product_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // product_price and discount expect REAL affinity, so a live column declared INTEGER fails
        // validation even though SQLite would still store decimal values in it.
        _columnsProductData.put("product_price", new TableInfo.Column("product_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("product_status", new TableInfo.Column("product_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("product_sort", new TableInfo.Column("product_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("describe", new TableInfo.Column("describe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("goldCoin", new TableInfo.Column("goldCoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("originalPrice", new TableInfo.Column("originalPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("payMethod", new TableInfo.Column("payMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductData.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductData = new TableInfo("product_data", _columnsProductData, _foreignKeysProductData, _indicesProductData);
        final TableInfo _existingProductData = TableInfo.read(db, "product_data");
        if (!_infoProductData.equals(_existingProductData)) {
          return new RoomOpenHelper.ValidationResult(false, "product_data(com.dravovel.mobileirdc.data.model.bean.ProductData).\n"
                  + " Expected:\n" + _infoProductData + "\n"
                  + " Found:\n" + _existingProductData);
        }
        // Expected shape of current_connect_config, sized for its 29 columns.
        final HashMap<String, TableInfo.Column> _columnsCurrentConnectConfig = new HashMap<String, TableInfo.Column>(29);
        _columnsCurrentConnectConfig.put("configId", new TableInfo.Column("configId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("configName", new TableInfo.Column("configName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("configVipCost", new TableInfo.Column("configVipCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("configNormalCost", new TableInfo.Column("configNormalCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("serverName", new TableInfo.Column("serverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("serverLinkIP", new TableInfo.Column("serverLinkIP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("serverBakLinkIP", new TableInfo.Column("serverBakLinkIP", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("webRTCAddress", new TableInfo.Column("webRTCAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("webRTCBakAddress", new TableInfo.Column("webRTCBakAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("isCloudGame", new TableInfo.Column("isCloudGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("cloudGameId", new TableInfo.Column("cloudGameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("isReconnect", new TableInfo.Column("isReconnect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("hostname", new TableInfo.Column("hostname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("isTencentGame", new TableInfo.Column("isTencentGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("tencentGameId", new TableInfo.Column("tencentGameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("tencentGameLocalSession", new TableInfo.Column("tencentGameLocalSession", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("tencentGameServerSession", new TableInfo.Column("tencentGameServerSession", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("gamePlatformType", new TableInfo.Column("gamePlatformType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("cloudPhoneGamePackageName", new TableInfo.Column("cloudPhoneGamePackageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("phoneGameConfigType", new TableInfo.Column("phoneGameConfigType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("coturn", new TableInfo.Column("coturn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id, not configId, carries key position 1, matching PRIMARY KEY(`id`) in the CREATE
        // statement.
        _columnsCurrentConnectConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("business", new TableInfo.Column("business", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("disPatchType", new TableInfo.Column("disPatchType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("currentConnectNeedQueue", new TableInfo.Column("currentConnectNeedQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false for the last three columns lets the stored table hold NULL there. Changing
        // one to true without a migration that rebuilds the table makes validation fail on
        // upgrade.
        _columnsCurrentConnectConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("dispatchAddress", new TableInfo.Column("dispatchAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfig.put("dispatchAddressBackUp", new TableInfo.Column("dispatchAddressBackUp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentConnectConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentConnectConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentConnectConfig = new TableInfo("current_connect_config", _columnsCurrentConnectConfig, _foreignKeysCurrentConnectConfig, _indicesCurrentConnectConfig);
        final TableInfo _existingCurrentConnectConfig = TableInfo.read(db, "current_connect_config");
        if (!_infoCurrentConnectConfig.equals(_existingCurrentConnectConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "current_connect_config(com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig).\n"
                  + " Expected:\n" + _infoCurrentConnectConfig + "\n"
                  + " Found:\n" + _existingCurrentConnectConfig);
        }
        // Expected shape of advert_data with 8 columns.
        final HashMap<String, TableInfo.Column> _columnsAdvertData = new HashMap<String, TableInfo.Column>(8);
        // Key position 0 keeps id out of the primary key; idData below is the key.
        _columnsAdvertData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertData.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertData.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertData.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertData.put("picUrl", new TableInfo.Column("picUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertData.put("idData", new TableInfo.Column("idData", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertData = new TableInfo("advert_data", _columnsAdvertData, _foreignKeysAdvertData, _indicesAdvertData);
        final TableInfo _existingAdvertData = TableInfo.read(db, "advert_data");
        if (!_infoAdvertData.equals(_existingAdvertData)) {
          return new RoomOpenHelper.ValidationResult(false, "advert_data(com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean).\n"
                  + " Expected:\n" + _infoAdvertData + "\n"
                  + " Found:\n" + _existingAdvertData);
        }
        // Expected shape of booking_status_data. AUTOINCREMENT is not among the compared
        // properties, so only id's type, nullability and key position are checked.
        final HashMap<String, TableInfo.Column> _columnsBookingStatusData = new HashMap<String, TableInfo.Column>(7);
        _columnsBookingStatusData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingStatusData.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingStatusData.put("game_name", new TableInfo.Column("game_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingStatusData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingStatusData.put("actual_num", new TableInfo.Column("actual_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingStatusData.put("virtual_num", new TableInfo.Column("virtual_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingStatusData.put("on_line_time", new TableInfo.Column("on_line_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingStatusData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingStatusData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingStatusData = new TableInfo("booking_status_data", _columnsBookingStatusData, _foreignKeysBookingStatusData, _indicesBookingStatusData);
        final TableInfo _existingBookingStatusData = TableInfo.read(db, "booking_status_data");
        if (!_infoBookingStatusData.equals(_existingBookingStatusData)) {
          return new RoomOpenHelper.ValidationResult(false, "booking_status_data(com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean).\n"
                  + " Expected:\n" + _infoBookingStatusData + "\n"
                  + " Found:\n" + _existingBookingStatusData);
        }
        // Expected shape of mobile_game_speed_data; speedGameId alone forms the primary key.
        final HashMap<String, TableInfo.Column> _columnsMobileGameSpeedData = new HashMap<String, TableInfo.Column>(7);
        _columnsMobileGameSpeedData.put("speedGameId", new TableInfo.Column("speedGameId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileGameSpeedData.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileGameSpeedData.put("speedGamePackageName", new TableInfo.Column("speedGamePackageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileGameSpeedData.put("speedGameServerName", new TableInfo.Column("speedGameServerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileGameSpeedData.put("speedGameServerAlias", new TableInfo.Column("speedGameServerAlias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileGameSpeedData.put("speedGameServerId", new TableInfo.Column("speedGameServerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileGameSpeedData.put("speedGameServerType", new TableInfo.Column("speedGameServerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileGameSpeedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileGameSpeedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileGameSpeedData = new TableInfo("mobile_game_speed_data", _columnsMobileGameSpeedData, _foreignKeysMobileGameSpeedData, _indicesMobileGameSpeedData);
        final TableInfo _existingMobileGameSpeedData = TableInfo.read(db, "mobile_game_speed_data");
        if (!_infoMobileGameSpeedData.equals(_existingMobileGameSpeedData)) {
          return new RoomOpenHelper.ValidationResult(false, "mobile_game_speed_data(com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData).\n"
                  + " Expected:\n" + _infoMobileGameSpeedData + "\n"
                  + " Found:\n" + _existingMobileGameSpeedData);
        }
        // Expected shape of beginner_guide_game: an INTEGER key id plus a required game_id.
        final HashMap<String, TableInfo.Column> _columnsBeginnerGuideGame = new HashMap<String, TableInfo.Column>(2);
        _columnsBeginnerGuideGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeginnerGuideGame.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeginnerGuideGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeginnerGuideGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeginnerGuideGame = new TableInfo("beginner_guide_game", _columnsBeginnerGuideGame, _foreignKeysBeginnerGuideGame, _indicesBeginnerGuideGame);
        final TableInfo _existingBeginnerGuideGame = TableInfo.read(db, "beginner_guide_game");
        if (!_infoBeginnerGuideGame.equals(_existingBeginnerGuideGame)) {
          return new RoomOpenHelper.ValidationResult(false, "beginner_guide_game(com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData).\n"
                  + " Expected:\n" + _infoBeginnerGuideGame + "\n"
                  + " Found:\n" + _existingBeginnerGuideGame);
        }
        // Expected shape of assistant_account; six of its eight columns are nullable TEXT, and _id
        // and use_time are required.
        final HashMap<String, TableInfo.Column> _columnsAssistantAccount = new HashMap<String, TableInfo.Column>(8);
        _columnsAssistantAccount.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAccount.put("game_icon", new TableInfo.Column("game_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAccount.put("game_id", new TableInfo.Column("game_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAccount.put("game_name", new TableInfo.Column("game_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAccount.put("game_account", new TableInfo.Column("game_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAccount.put("game_password", new TableInfo.Column("game_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAccount.put("mode_path", new TableInfo.Column("mode_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAccount.put("use_time", new TableInfo.Column("use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantAccount = new TableInfo("assistant_account", _columnsAssistantAccount, _foreignKeysAssistantAccount, _indicesAssistantAccount);
        final TableInfo _existingAssistantAccount = TableInfo.read(db, "assistant_account");
        if (!_infoAssistantAccount.equals(_existingAssistantAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_account(com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData).\n"
                  + " Expected:\n" + _infoAssistantAccount + "\n"
                  + " Found:\n" + _existingAssistantAccount);
        }
        // Expected shape of game_login_mode; apart from _id, all its columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsGameLoginMode = new HashMap<String, TableInfo.Column>(4);
        _columnsGameLoginMode.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameLoginMode.put("game_id", new TableInfo.Column("game_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameLoginMode.put("login_mode", new TableInfo.Column("login_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameLoginMode.put("login_mode_type", new TableInfo.Column("login_mode_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameLoginMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameLoginMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameLoginMode = new TableInfo("game_login_mode", _columnsGameLoginMode, _foreignKeysGameLoginMode, _indicesGameLoginMode);
        final TableInfo _existingGameLoginMode = TableInfo.read(db, "game_login_mode");
        if (!_infoGameLoginMode.equals(_existingGameLoginMode)) {
          return new RoomOpenHelper.ValidationResult(false, "game_login_mode(com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData).\n"
                  + " Expected:\n" + _infoGameLoginMode + "\n"
                  + " Found:\n" + _existingGameLoginMode);
        }
        // Expected shape of currently_keyboard_mode, with game_id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsCurrentlyKeyboardMode = new HashMap<String, TableInfo.Column>(3);
        _columnsCurrentlyKeyboardMode.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentlyKeyboardMode.put("keyboard_mode", new TableInfo.Column("keyboard_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentlyKeyboardMode.put("keyboard_type", new TableInfo.Column("keyboard_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentlyKeyboardMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentlyKeyboardMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentlyKeyboardMode = new TableInfo("currently_keyboard_mode", _columnsCurrentlyKeyboardMode, _foreignKeysCurrentlyKeyboardMode, _indicesCurrentlyKeyboardMode);
        final TableInfo _existingCurrentlyKeyboardMode = TableInfo.read(db, "currently_keyboard_mode");
        if (!_infoCurrentlyKeyboardMode.equals(_existingCurrentlyKeyboardMode)) {
          return new RoomOpenHelper.ValidationResult(false, "currently_keyboard_mode(com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData).\n"
                  + " Expected:\n" + _infoCurrentlyKeyboardMode + "\n"
                  + " Found:\n" + _existingCurrentlyKeyboardMode);
        }
        // Expected shape of game_promotion_show; game_id is nullable, unlike the key tables above.
        final HashMap<String, TableInfo.Column> _columnsGamePromotionShow = new HashMap<String, TableInfo.Column>(3);
        _columnsGamePromotionShow.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePromotionShow.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER here, while game_file_update below expects TEXT for the same column name.
        _columnsGamePromotionShow.put("show_time", new TableInfo.Column("show_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamePromotionShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamePromotionShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamePromotionShow = new TableInfo("game_promotion_show", _columnsGamePromotionShow, _foreignKeysGamePromotionShow, _indicesGamePromotionShow);
        final TableInfo _existingGamePromotionShow = TableInfo.read(db, "game_promotion_show");
        if (!_infoGamePromotionShow.equals(_existingGamePromotionShow)) {
          return new RoomOpenHelper.ValidationResult(false, "game_promotion_show(com.dravovel.mobileirdc.data.model.bean.db.GamePromotionShowData).\n"
                  + " Expected:\n" + _infoGamePromotionShow + "\n"
                  + " Found:\n" + _existingGamePromotionShow);
        }
        // Expected shape of game_file_update, mirroring game_promotion_show except for show_time's
        // type.
        final HashMap<String, TableInfo.Column> _columnsGameFileUpdate = new HashMap<String, TableInfo.Column>(3);
        _columnsGameFileUpdate.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameFileUpdate.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameFileUpdate.put("show_time", new TableInfo.Column("show_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameFileUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameFileUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameFileUpdate = new TableInfo("game_file_update", _columnsGameFileUpdate, _foreignKeysGameFileUpdate, _indicesGameFileUpdate);
        final TableInfo _existingGameFileUpdate = TableInfo.read(db, "game_file_update");
        if (!_infoGameFileUpdate.equals(_existingGameFileUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "game_file_update(com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData).\n"
                  + " Expected:\n" + _infoGameFileUpdate + "\n"
                  + " Found:\n" + _existingGameFileUpdate);
        }
        // Reached only when every table compared above matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dfa515e8b5b9653a7022869736981dca", "655b96a48b09b3e9ad809f4191f2dd73");
    // Builds the open-helper configuration from the builder's context and file name, with the
    // RoomOpenHelper above as callback. Every create, upgrade and open event of the file therefore
    // flows through the delegate. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one configured on the builder, so the concrete helper class depends on
    // that choice, not on this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The file is not opened yet; opening happens on the first getWritableDatabase or
    // getReadableDatabase call.
    return _helper;
  }

  // Lists the tables whose writes can trigger re-runs of observing queries.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Stays empty because there are no FTS tables whose content tables would need aliasing.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so there is no view-to-table mapping to supply.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly; a table left out here could not be
    // observed, and queries reading it would not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","product_data","current_connect_config","advert_data","booking_status_data","mobile_game_speed_data","beginner_guide_game","assistant_account","game_login_mode","currently_keyboard_mode","game_promotion_show","game_file_update","game_feedback","download_info");
  }

  // Empties all fourteen app tables while leaving the schema and room_master_table in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, since the deletes plus VACUUM can block for a long time.
    super.assertNotMainThread();
    // Opens the file if needed; the same writable handle is used after the transaction for the
    // checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETEs share one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters untouched. If booking_status_data last handed out
      // id 57, the next insert after clearing still gets 58, not 1.
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `product_data`");
      _db.execSQL("DELETE FROM `current_connect_config`");
      _db.execSQL("DELETE FROM `advert_data`");
      _db.execSQL("DELETE FROM `booking_status_data`");
      _db.execSQL("DELETE FROM `mobile_game_speed_data`");
      _db.execSQL("DELETE FROM `beginner_guide_game`");
      _db.execSQL("DELETE FROM `assistant_account`");
      _db.execSQL("DELETE FROM `game_login_mode`");
      _db.execSQL("DELETE FROM `currently_keyboard_mode`");
      _db.execSQL("DELETE FROM `game_promotion_show`");
      _db.execSQL("DELETE FROM `game_file_update`");
      _db.execSQL("DELETE FROM `game_feedback`");
      _db.execSQL("DELETE FROM `download_info`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed whether the deletes succeeded or threw; commit or
      // rollback happens here.
      super.endTransaction();
      // In write-ahead-log mode a FULL checkpoint copies logged pages into the main file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open. Otherwise it rebuilds the file to release the space freed by
      // the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares as required.
  // RoomDatabase reads this map when it initialises, to match required converters against the
  // converter instances supplied on the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the interfaces the accessors return, not the implementation classes, because
    // lookups are made by interface.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserInfoDaoImpl and BeginnerGuideGameDaoImpl supply their lists through emptyClassList
    // instead of getRequiredConverters. Either way, the returned list is what Room checks for that
    // DAO.
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.emptyClassList());
    _typeConvertersMap.put(AdvertDao.class, AdvertPictureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookingStatusDao.class, BookingStatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CurrentConnectConfigDao.class, CurrentConnectConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MobileGameSpeedDataDao.class, MobileGameSpeedDao.getRequiredConverters());
    _typeConvertersMap.put(BeginnerGuideGameDao.class, BeginnerGuideGameDaoImpl.emptyClassList());
    _typeConvertersMap.put(AssistantAccountDao.class, AssistantAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameLoginModeDao.class, GameLoginModeDao2.getRequiredConverters());
    _typeConvertersMap.put(CurrentlyKeyboardModeDao.class, CurrentlyKeyboardModeDao2.getRequiredConverters());
    _typeConvertersMap.put(GamePromotionShowDao.class, GamePromotionShowDao2.getRequiredConverters());
    _typeConvertersMap.put(GameFileUpdateDao.class, GameFileUpdateDao2.getRequiredConverters());
    // Fully qualified names are used for the feedback and download DAOs because their types are
    // not imported at the top.
    _typeConvertersMap.put(com.dravovel.mobileirdc.dao.GameFeedbackDao.class, com.dravovel.mobileirdc.dao.GameFeedbackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.dravovel.mobileirdc.dao.DownloadDao.class, com.dravovel.mobileirdc.dao.DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read serves every call once the field is set. The
  // second null check inside the lock stops two threads that both saw null from building two
  // instances.
  @Override
  public UserInfoDao userInfoDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          // The DAO receives this database, so its statements run through this instance's open
          // helper and transactions.
          userInfoDao = new UserInfoDaoImpl(this);
        }
        // Returned inside the lock, so the caller gets the instance this thread just stored or the
        // one a faster thread stored first.
        return userInfoDao;
      }
    }
  }

  // Same lazy pattern as userInfoDao(), serving the AdvertDao interface with an
  // AdvertPictureDaoImpl.
  @Override
  public AdvertDao advertDao() {
    if (advertDao != null) {
      return advertDao;
    } else {
      synchronized(this) {
        if(advertDao == null) {
          advertDao = new AdvertPictureDaoImpl(this);
        }
        return advertDao;
      }
    }
  }

  // Same lazy pattern, building BookingStatusDaoImpl once per database instance.
  @Override
  public BookingStatusDao bookingStatusDao() {
    if (bookingStatusDao != null) {
      return bookingStatusDao;
    } else {
      synchronized(this) {
        if(bookingStatusDao == null) {
          bookingStatusDao = new BookingStatusDaoImpl(this);
        }
        return bookingStatusDao;
      }
    }
  }

  // Same lazy pattern for CurrentConnectConfigDao_Impl.
  @Override
  public CurrentConnectConfigDao currentConnectConfigDao() {
    if (currentConnectConfigDao != null) {
      return currentConnectConfigDao;
    } else {
      synchronized(this) {
        if(currentConnectConfigDao == null) {
          currentConnectConfigDao = new CurrentConnectConfigDao_Impl(this);
        }
        return currentConnectConfigDao;
      }
    }
  }

  // Same lazy pattern; note that the implementation built here is the class named
  // MobileGameSpeedDao.
  @Override
  public MobileGameSpeedDataDao mobileGameSpeedDataDao() {
    if (mobileGameSpeedDataDao != null) {
      return mobileGameSpeedDataDao;
    } else {
      synchronized(this) {
        if(mobileGameSpeedDataDao == null) {
          mobileGameSpeedDataDao = new MobileGameSpeedDao(this);
        }
        return mobileGameSpeedDataDao;
      }
    }
  }

  // Same lazy pattern for BeginnerGuideGameDaoImpl.
  @Override
  public BeginnerGuideGameDao beginnerGuideGameDao() {
    if (beginnerGuideGameDao != null) {
      return beginnerGuideGameDao;
    } else {
      synchronized(this) {
        if(beginnerGuideGameDao == null) {
          beginnerGuideGameDao = new BeginnerGuideGameDaoImpl(this);
        }
        return beginnerGuideGameDao;
      }
    }
  }

  // Same lazy pattern for AssistantAccountDaoImpl.
  @Override
  public AssistantAccountDao assistantAccountDao() {
    if (assistantAccountDao != null) {
      return assistantAccountDao;
    } else {
      synchronized(this) {
        if(assistantAccountDao == null) {
          assistantAccountDao = new AssistantAccountDaoImpl(this);
        }
        return assistantAccountDao;
      }
    }
  }

  // Same lazy pattern, returning the GameLoginModeDao2 implementation.
  @Override
  public GameLoginModeDao gameLoginModeDao() {
    if (gameLoginModeDao != null) {
      return gameLoginModeDao;
    } else {
      synchronized(this) {
        if(gameLoginModeDao == null) {
          gameLoginModeDao = new GameLoginModeDao2(this);
        }
        return gameLoginModeDao;
      }
    }
  }

  // Same lazy pattern, returning the CurrentlyKeyboardModeDao2 implementation.
  @Override
  public CurrentlyKeyboardModeDao currentlyKeyboardModeDao() {
    if (currentlyKeyboardModeDao != null) {
      return currentlyKeyboardModeDao;
    } else {
      synchronized(this) {
        if(currentlyKeyboardModeDao == null) {
          currentlyKeyboardModeDao = new CurrentlyKeyboardModeDao2(this);
        }
        return currentlyKeyboardModeDao;
      }
    }
  }

  // Same lazy pattern, returning the GamePromotionShowDao2 implementation.
  @Override
  public GamePromotionShowDao gamePromotionShowDao() {
    if (gamePromotionShowDao != null) {
      return gamePromotionShowDao;
    } else {
      synchronized(this) {
        if(gamePromotionShowDao == null) {
          gamePromotionShowDao = new GamePromotionShowDao2(this);
        }
        return gamePromotionShowDao;
      }
    }
  }

  // Same lazy pattern, returning the GameFileUpdateDao2 implementation.
  @Override
  public GameFileUpdateDao gameFileUpdateDao() {
    if (gameFileUpdateDao != null) {
      return gameFileUpdateDao;
    } else {
      synchronized(this) {
        if(gameFileUpdateDao == null) {
          gameFileUpdateDao = new GameFileUpdateDao2(this);
        }
        return gameFileUpdateDao;
      }
    }
  }

  // feedback and downloads: game_feedback (FeedbackListDialog) and download_info (AppDownloadManage)
  private volatile com.dravovel.mobileirdc.dao.GameFeedbackDao _gameFeedbackDao;

  // Underscore-prefixed unlike the fields at the top, but volatile and filled lazily in the same
  // way, here by downloadDao().
  private volatile com.dravovel.mobileirdc.dao.DownloadDao _downloadDao;

  // Builds GameFeedbackDao_Impl on first request under the same instance monitor as every other
  // accessor, so a first call here briefly blocks a concurrent first call for any other DAO.
  @Override
  public com.dravovel.mobileirdc.dao.GameFeedbackDao gameFeedbackDao() {
    if (_gameFeedbackDao != null) {
      return _gameFeedbackDao;
    } else {
      synchronized(this) {
        if(_gameFeedbackDao == null) {
          _gameFeedbackDao = new com.dravovel.mobileirdc.dao.GameFeedbackDao_Impl(this);
        }
        return _gameFeedbackDao;
      }
    }
  }

  // Builds DownloadDao_Impl lazily with the same double-checked pattern; later calls return the
  // cached instance without locking.
  @Override
  public com.dravovel.mobileirdc.dao.DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new com.dravovel.mobileirdc.dao.DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
