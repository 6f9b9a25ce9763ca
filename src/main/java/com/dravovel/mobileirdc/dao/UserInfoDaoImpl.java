/*
 * Stores and reads one user_info row through Room. The constructor prepares an insert adapter and
 * a shared delete statement on the given database. insert binds each property of a UserInfoData to
 * one of 35 positional parameters inside a transaction, and delete removes the rows whose
 * userInfoDataId is 0 inside its own transaction. getUserInfoData and getUserInfoDataByNull run
 * the same select for userInfoDataId = 0, resolve each column index by name and copy the first row
 * into a new UserInfoData, or return null when nothing matches. getUserInfo and getUserInfoSync
 * both delegate to getUserInfoDataByNull, and every method blocks the calling thread until the
 * database work is done.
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

import com.dravovel.mobileirdc.data.model.bean.UserInfoData;

import java.util.Collections;
import java.util.List;

/**
 * Implements UserInfoDao against a single RoomDatabase. All of its state is fixed in the
 * constructor, so one instance serves repeated calls. The only object lent out and taken back per
 * call is the delete statement, which delete acquires and releases itself.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
    /**
     * Database that every method works on: its transaction calls bracket insert and delete, and
     * the read methods query it through DBUtil.
     */
    private final RoomDatabase __db;

    /**
     * Pairs the insert SQL with the binder that copies a UserInfoData into it. The adapter
     * compiles the statement against __db when first needed and reuses it on later inserts.
     */
    private final EntityInsertionAdapter<UserInfoData> __insertionAdapterOfUserInfoData;

    /**
     * Delete statement shared across calls. Every acquire must be matched by a release, or the
     * shared statement stays marked as in use; delete does this in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Only builds the two statement holders. No SQL is compiled or run here, because both holders
     * call createQuery when a statement is first acquired.
     */
    public UserInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose createQuery supplies the SQL and whose bind fills the parameters
        // for one entity per execution.
        this.__insertionAdapterOfUserInfoData = new EntityInsertionAdapter<UserInfoData>(__db) {
            @Override
            public String createQuery() {
                // The order of this column list fixes the parameter numbers used in bind: the Nth
                // listed column takes parameter N. Adding or moving a column therefore means
                // renumbering every later bind call and the count of question marks. OR REPLACE
                // makes SQLite delete a row that clashes on a primary key or unique column before
                // inserting, so writing a user whose key already exists overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `user_info` (`server_time`,`create_time`,`growth_value`,`head_img`,`ip_address`,`login_time`,`my_coin`,`nick_name`,`phone`,`register_ip`,`used_coin`,`used_sec`,`userId`,`vipLevel`,`newUserCdKeyState`,`noReadMsgCount`,`imAccId`,`imToken`,`cyCount`,`firstPayTime`,`vipIndate`,`name`,`idCard`,`idCardClient`,`freeTime`,`userType`,`freeInDate`,`platform`,`channel`,`age`,`birthday`,`vipResidueTime`,`vipTime`,`card`,`userInfoDataId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserInfoData value) {
                // Each nullable String property binds SQL NULL when absent, because bindString
                // does not accept null. For example, a user with no server time stores NULL in
                // server_time, and the read methods turn that NULL back into null through their
                // isNull checks.
                if (value.getServerTime() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getServerTime());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreateTime());
                }
                // Numeric properties go straight to bindLong with no null branch. A growth value
                // of 120 is stored as the integer 120 in column 3, growth_value, and read back
                // with getInt as 120.
                stmt.bindLong(3, value.getGrowthValue());
                if (value.getHeadImg() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getHeadImg());
                }
                if (value.getIpAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIpAddress());
                }
                if (value.getLoginTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLoginTime());
                }
                stmt.bindLong(7, value.getMyCoin());
                if (value.getNickName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNickName());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhone());
                }
                if (value.getRegisterIp() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRegisterIp());
                }
                stmt.bindLong(11, value.getUsedCoin());
                stmt.bindLong(12, value.getUsedSec());
                // userId is a String column, unlike userInfoDataId, which is bound last as a
                // number. The two are separate columns and neither is derived from the other here.
                if (value.getUserId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUserId());
                }
                stmt.bindLong(14, value.getVipLevel());
                stmt.bindLong(15, value.getNewUserCdKeyState());
                stmt.bindLong(16, value.getNoReadMsgCount());
                if (value.getImAccId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getImAccId());
                }
                if (value.getImToken() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getImToken());
                }
                stmt.bindLong(19, value.getCyCount());
                if (value.getFirstPayTime() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFirstPayTime());
                }
                if (value.getVipIndate() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getVipIndate());
                }
                if (value.getName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getName());
                }
                if (value.getIdCard() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getIdCard());
                }
                if (value.getIdCardClient() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getIdCardClient());
                }
                // freeTime is bound with bindLong and later read with getLong, so it keeps its
                // full 64-bit range. The other numeric columns are read back with getInt.
                stmt.bindLong(25, value.getFreeTime());
                stmt.bindLong(26, value.getUserType());
                if (value.getFreeInDate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getFreeInDate());
                }
                if (value.getPlatform() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getPlatform());
                }
                if (value.getChannel() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getChannel());
                }
                stmt.bindLong(30, value.getAge());
                if (value.getBirthday() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getBirthday());
                }
                stmt.bindLong(32, value.getVipResidueTime());
                stmt.bindLong(33, value.getVipTime());
                if (value.getCard() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getCard());
                }
                // userInfoDataId fills the last parameter, 35, which matches the final column in
                // the insert list. The read methods select only id 0, so a user written with any
                // other id is stored but never returned by them.
                stmt.bindLong(35, value.getUserInfoDataId());
            }
        };
        // Shared delete holder. Its SQL has no parameters, so an acquired statement can run
        // without any binding.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Targets the same fixed id that the reads select. After a delete, the read
                // methods return null until a row with id 0 is inserted again, and rows with other
                // ids are left untouched.
                final String _query = "delete from user_info where userInfoDataId = 0";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections. Any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Writes one user in its own transaction. The statement runs against the database only after
     * the guard check below passes.
     */
    @Override
    public void insert(final UserInfoData users) {
        // Checks that no suspending transaction is open for this database before doing blocking
        // work on the current thread.
        __db.assertNotSuspendingTransaction();
        // Opens the transaction first, so the insert and its commit form one unit. If the insert
        // fails, nothing is written.
        __db.beginTransaction();
        try {
            // The adapter acquires its compiled statement, runs bind with this object, executes
            // the insert and then releases the statement.
            __insertionAdapterOfUserInfoData.insert(users);
            // Marks the transaction as successful. Without this call, endTransaction would roll
            // the insert back even though no exception occurred.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, so the transaction never stays open. In that case
            // the exception still reaches the caller and the row is not stored.
            __db.endTransaction();
        }
    }

    /**
     * Clears the row with id 0 in its own transaction. Like insert, it blocks the caller until the
     * statement has run.
     */
    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and returned only after the transaction ends. If
        // another caller already holds the shared statement, acquire builds a separate one rather
        // than handing out the same object.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The transaction wraps a single statement, so the delete either fully commits or is
        // rolled back.
        __db.beginTransaction();
        try {
            // Returns the number of deleted rows, which is ignored here. When no row has id 0,
            // nothing is removed and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction before the statement is released, keeping the release outside
            // the transaction on both the success and the failure path.
            __db.endTransaction();
            // Returned in finally, so the shared statement becomes free again even when the delete
            // throws.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Runs synchronously and returns the first row whose userInfoDataId is 0, or null when there
     * is none. Each call builds a new object, so changes to it stay local until they are passed to
     * insert.
     */
    @Override
    public UserInfoData getUserInfoData() {
        // The id is written into the SQL as a literal, so this query always reads the same single
        // slot and takes no arguments.
        final String _sql = "select * from user_info where userInfoDataId = 0";
        // Pooled query object declared with zero bind arguments. It must go back to the pool
        // through release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same guard as in the write methods: reading here would block the thread, so this call
        // must not be made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The third argument asks for no in-memory copy of the cursor, and the fourth passes no
        // cancellation signal, so the query runs to completion on this thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved by name before any row is read. A missing column
            // throws here, so a schema mismatch fails before a partly filled object can be built.
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "server_time");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfGrowthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_value");
            final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "head_img");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
            final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "login_time");
            final int _cursorIndexOfMyCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "my_coin");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfRegisterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "register_ip");
            final int _cursorIndexOfUsedCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "used_coin");
            final int _cursorIndexOfUsedSec = CursorUtil.getColumnIndexOrThrow(_cursor, "used_sec");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
            final int _cursorIndexOfNewUserCdKeyState = CursorUtil.getColumnIndexOrThrow(_cursor, "newUserCdKeyState");
            final int _cursorIndexOfNoReadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noReadMsgCount");
            final int _cursorIndexOfIimAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "imAccId");
            final int _cursorIndexOfImToken = CursorUtil.getColumnIndexOrThrow(_cursor, "imToken");
            final int _cursorIndexOfCyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cyCount");
            final int _cursorIndexOfFirstPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPayTime");
            final int _cursorIndexOfVipIndate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipIndate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            final int _cursorIndexOfIdCardClient = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardClient");
            final int _cursorIndexOfFreeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTime");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfFreeInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "freeInDate");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfVipResidueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipResidueTime");
            final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
            final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
            // The id column is looked up like the others, but its value is applied only after
            // construction, through the setter.
            final int _cursorIndexOfUserInfoDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoDataId");
            // Declared final and assigned exactly once, on either the found branch or the
            // not-found branch.
            final UserInfoData _result;
            // Reads only the first row. If several rows had id 0, the rest would be ignored, and
            // an empty result goes to the null branch.
            if (_cursor.moveToFirst()) {
                final String _tmpServerTime;
                // String columns are null-checked before reading, so a SQL NULL becomes a Java
                // null rather than being read as text.
                if (_cursor.isNull(_cursorIndexOfServerTime)) {
                    _tmpServerTime = null;
                } else {
                    _tmpServerTime = _cursor.getString(_cursorIndexOfServerTime);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final int _tmpGrowthValue;
                // Int columns are read without a null check, because the constructor takes
                // primitives for them.
                _tmpGrowthValue = _cursor.getInt(_cursorIndexOfGrowthValue);
                final String _tmpHeadImg;
                if (_cursor.isNull(_cursorIndexOfHeadImg)) {
                    _tmpHeadImg = null;
                } else {
                    _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                    _tmpIpAddress = null;
                } else {
                    _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final String _tmpLoginTime;
                if (_cursor.isNull(_cursorIndexOfLoginTime)) {
                    _tmpLoginTime = null;
                } else {
                    _tmpLoginTime = _cursor.getString(_cursorIndexOfLoginTime);
                }
                final int _tmpMyCoin;
                _tmpMyCoin = _cursor.getInt(_cursorIndexOfMyCoin);
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpRegisterIp;
                if (_cursor.isNull(_cursorIndexOfRegisterIp)) {
                    _tmpRegisterIp = null;
                } else {
                    _tmpRegisterIp = _cursor.getString(_cursorIndexOfRegisterIp);
                }
                final int _tmpUsedCoin;
                _tmpUsedCoin = _cursor.getInt(_cursorIndexOfUsedCoin);
                final int _tmpUsedSec;
                _tmpUsedSec = _cursor.getInt(_cursorIndexOfUsedSec);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final int _tmpVipLevel;
                _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
                final int _tmpNewUserCdKeyState;
                _tmpNewUserCdKeyState = _cursor.getInt(_cursorIndexOfNewUserCdKeyState);
                final int _tmpNoReadMsgCount;
                _tmpNoReadMsgCount = _cursor.getInt(_cursorIndexOfNoReadMsgCount);
                final String _tmpIimAccId;
                if (_cursor.isNull(_cursorIndexOfIimAccId)) {
                    _tmpIimAccId = null;
                } else {
                    _tmpIimAccId = _cursor.getString(_cursorIndexOfIimAccId);
                }
                final String _tmpImToken;
                if (_cursor.isNull(_cursorIndexOfImToken)) {
                    _tmpImToken = null;
                } else {
                    _tmpImToken = _cursor.getString(_cursorIndexOfImToken);
                }
                final int _tmpCyCount;
                _tmpCyCount = _cursor.getInt(_cursorIndexOfCyCount);
                final String _tmpFirstPayTime;
                if (_cursor.isNull(_cursorIndexOfFirstPayTime)) {
                    _tmpFirstPayTime = null;
                } else {
                    _tmpFirstPayTime = _cursor.getString(_cursorIndexOfFirstPayTime);
                }
                final String _tmpVipIndate;
                if (_cursor.isNull(_cursorIndexOfVipIndate)) {
                    _tmpVipIndate = null;
                } else {
                    _tmpVipIndate = _cursor.getString(_cursorIndexOfVipIndate);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpIdCard;
                if (_cursor.isNull(_cursorIndexOfIdCard)) {
                    _tmpIdCard = null;
                } else {
                    _tmpIdCard = _cursor.getString(_cursorIndexOfIdCard);
                }
                final String _tmpIdCardClient;
                if (_cursor.isNull(_cursorIndexOfIdCardClient)) {
                    _tmpIdCardClient = null;
                } else {
                    _tmpIdCardClient = _cursor.getString(_cursorIndexOfIdCardClient);
                }
                final long _tmpFreeTime;
                // freeTime is the only numeric column read with getLong, which mirrors its
                // bindLong in the adapter, so a value above the int range comes back intact.
                _tmpFreeTime = _cursor.getLong(_cursorIndexOfFreeTime);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final String _tmpFreeInDate;
                if (_cursor.isNull(_cursorIndexOfFreeInDate)) {
                    _tmpFreeInDate = null;
                } else {
                    _tmpFreeInDate = _cursor.getString(_cursorIndexOfFreeInDate);
                }
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                final String _tmpBirthday;
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmpBirthday = null;
                } else {
                    _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                }
                final int _tmpVipResidueTime;
                _tmpVipResidueTime = _cursor.getInt(_cursorIndexOfVipResidueTime);
                final int _tmpVipTime;
                _tmpVipTime = _cursor.getInt(_cursorIndexOfVipTime);
                final String _tmpCard;
                if (_cursor.isNull(_cursorIndexOfCard)) {
                    _tmpCard = null;
                } else {
                    _tmpCard = _cursor.getString(_cursorIndexOfCard);
                }
                // Arguments follow the constructor's parameter order, which matches the column
                // order of the insert with userInfoDataId left out. Swapping two arguments of the
                // same type would still compile but would put values into the wrong properties.
                _result = new UserInfoData(_tmpServerTime,_tmpCreateTime,_tmpGrowthValue,_tmpHeadImg,_tmpIpAddress,_tmpLoginTime,_tmpMyCoin,_tmpNickName,_tmpPhone,_tmpRegisterIp,_tmpUsedCoin,_tmpUsedSec,_tmpUserId,_tmpVipLevel,_tmpNewUserCdKeyState,_tmpNoReadMsgCount,_tmpIimAccId,_tmpImToken,_tmpCyCount,_tmpFirstPayTime,_tmpVipIndate,_tmpName,_tmpIdCard,_tmpIdCardClient,_tmpFreeTime,_tmpUserType,_tmpFreeInDate,_tmpPlatform,_tmpChannel,_tmpAge,_tmpBirthday,_tmpVipResidueTime,_tmpVipTime,_tmpCard);
                // The id is not a constructor parameter, so it is set afterwards. With this
                // query's filter, the value set is the 0 that was matched.
                _result.setUserInfoDataId(_cursor.getInt(_cursorIndexOfUserInfoDataId));
            } else {
                // No row with id 0 exists, for example right after delete or before the first
                // insert, so callers must handle null.
                _result = null;
            }
            // The return sits inside try, so the finally block still closes the cursor and
            // releases the query before the caller receives the result.
            return _result;
        } finally {
            // Closing the cursor first frees its rows. Both steps sit in finally, so they also run
            // when a column lookup throws.
            _cursor.close();
            // Returns the pooled query object. Skipping this would keep it out of the pool for
            // later queries.
            _statement.release();
        }
    }

    /**
     * Uses the same SQL and the same row mapping as getUserInfoData, so both return equal data for
     * the same database state. A change to the columns has to be made in both methods to keep them
     * in step.
     */
    @Override
    public UserInfoData getUserInfoDataByNull() {
        // Same fixed-id select as getUserInfoData. Despite the method's name, nothing in this
        // query tests for NULL.
        final String _sql = "select * from user_info where userInfoDataId = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Same blocking query with no cursor copy and no cancellation signal as in
        // getUserInfoData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "server_time");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfGrowthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_value");
            final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "head_img");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
            final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "login_time");
            final int _cursorIndexOfMyCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "my_coin");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfRegisterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "register_ip");
            final int _cursorIndexOfUsedCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "used_coin");
            final int _cursorIndexOfUsedSec = CursorUtil.getColumnIndexOrThrow(_cursor, "used_sec");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
            final int _cursorIndexOfNewUserCdKeyState = CursorUtil.getColumnIndexOrThrow(_cursor, "newUserCdKeyState");
            final int _cursorIndexOfNoReadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noReadMsgCount");
            final int _cursorIndexOfIimAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "imAccId");
            final int _cursorIndexOfImToken = CursorUtil.getColumnIndexOrThrow(_cursor, "imToken");
            final int _cursorIndexOfCyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cyCount");
            final int _cursorIndexOfFirstPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPayTime");
            final int _cursorIndexOfVipIndate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipIndate");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            final int _cursorIndexOfIdCardClient = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardClient");
            final int _cursorIndexOfFreeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTime");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfFreeInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "freeInDate");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfVipResidueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipResidueTime");
            final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
            final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
            final int _cursorIndexOfUserInfoDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoDataId");
            final UserInfoData _result;
            // As in getUserInfoData, only the first matching row is read, and an empty result
            // leads to null.
            if (_cursor.moveToFirst()) {
                final String _tmpServerTime;
                if (_cursor.isNull(_cursorIndexOfServerTime)) {
                    _tmpServerTime = null;
                } else {
                    _tmpServerTime = _cursor.getString(_cursorIndexOfServerTime);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final int _tmpGrowthValue;
                _tmpGrowthValue = _cursor.getInt(_cursorIndexOfGrowthValue);
                final String _tmpHeadImg;
                if (_cursor.isNull(_cursorIndexOfHeadImg)) {
                    _tmpHeadImg = null;
                } else {
                    _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
                }
                final String _tmpIpAddress;
                if (_cursor.isNull(_cursorIndexOfIpAddress)) {
                    _tmpIpAddress = null;
                } else {
                    _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
                }
                final String _tmpLoginTime;
                if (_cursor.isNull(_cursorIndexOfLoginTime)) {
                    _tmpLoginTime = null;
                } else {
                    _tmpLoginTime = _cursor.getString(_cursorIndexOfLoginTime);
                }
                final int _tmpMyCoin;
                _tmpMyCoin = _cursor.getInt(_cursorIndexOfMyCoin);
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpRegisterIp;
                if (_cursor.isNull(_cursorIndexOfRegisterIp)) {
                    _tmpRegisterIp = null;
                } else {
                    _tmpRegisterIp = _cursor.getString(_cursorIndexOfRegisterIp);
                }
                final int _tmpUsedCoin;
                _tmpUsedCoin = _cursor.getInt(_cursorIndexOfUsedCoin);
                final int _tmpUsedSec;
                _tmpUsedSec = _cursor.getInt(_cursorIndexOfUsedSec);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final int _tmpVipLevel;
                _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
                final int _tmpNewUserCdKeyState;
                _tmpNewUserCdKeyState = _cursor.getInt(_cursorIndexOfNewUserCdKeyState);
                final int _tmpNoReadMsgCount;
                _tmpNoReadMsgCount = _cursor.getInt(_cursorIndexOfNoReadMsgCount);
                final String _tmpIimAccId;
                if (_cursor.isNull(_cursorIndexOfIimAccId)) {
                    _tmpIimAccId = null;
                } else {
                    _tmpIimAccId = _cursor.getString(_cursorIndexOfIimAccId);
                }
                final String _tmpImToken;
                if (_cursor.isNull(_cursorIndexOfImToken)) {
                    _tmpImToken = null;
                } else {
                    _tmpImToken = _cursor.getString(_cursorIndexOfImToken);
                }
                final int _tmpCyCount;
                _tmpCyCount = _cursor.getInt(_cursorIndexOfCyCount);
                final String _tmpFirstPayTime;
                if (_cursor.isNull(_cursorIndexOfFirstPayTime)) {
                    _tmpFirstPayTime = null;
                } else {
                    _tmpFirstPayTime = _cursor.getString(_cursorIndexOfFirstPayTime);
                }
                final String _tmpVipIndate;
                if (_cursor.isNull(_cursorIndexOfVipIndate)) {
                    _tmpVipIndate = null;
                } else {
                    _tmpVipIndate = _cursor.getString(_cursorIndexOfVipIndate);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpIdCard;
                if (_cursor.isNull(_cursorIndexOfIdCard)) {
                    _tmpIdCard = null;
                } else {
                    _tmpIdCard = _cursor.getString(_cursorIndexOfIdCard);
                }
                final String _tmpIdCardClient;
                if (_cursor.isNull(_cursorIndexOfIdCardClient)) {
                    _tmpIdCardClient = null;
                } else {
                    _tmpIdCardClient = _cursor.getString(_cursorIndexOfIdCardClient);
                }
                final long _tmpFreeTime;
                // freeTime again uses getLong to match its 64-bit binding, while the neighbouring
                // numeric columns use getInt.
                _tmpFreeTime = _cursor.getLong(_cursorIndexOfFreeTime);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final String _tmpFreeInDate;
                if (_cursor.isNull(_cursorIndexOfFreeInDate)) {
                    _tmpFreeInDate = null;
                } else {
                    _tmpFreeInDate = _cursor.getString(_cursorIndexOfFreeInDate);
                }
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                }
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                final String _tmpBirthday;
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmpBirthday = null;
                } else {
                    _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                }
                final int _tmpVipResidueTime;
                _tmpVipResidueTime = _cursor.getInt(_cursorIndexOfVipResidueTime);
                final int _tmpVipTime;
                _tmpVipTime = _cursor.getInt(_cursorIndexOfVipTime);
                final String _tmpCard;
                if (_cursor.isNull(_cursorIndexOfCard)) {
                    _tmpCard = null;
                } else {
                    _tmpCard = _cursor.getString(_cursorIndexOfCard);
                }
                // Argument order must match the UserInfoData constructor exactly, just as in
                // getUserInfoData.
                _result = new UserInfoData(_tmpServerTime,_tmpCreateTime,_tmpGrowthValue,_tmpHeadImg,_tmpIpAddress,_tmpLoginTime,_tmpMyCoin,_tmpNickName,_tmpPhone,_tmpRegisterIp,_tmpUsedCoin,_tmpUsedSec,_tmpUserId,_tmpVipLevel,_tmpNewUserCdKeyState,_tmpNoReadMsgCount,_tmpIimAccId,_tmpImToken,_tmpCyCount,_tmpFirstPayTime,_tmpVipIndate,_tmpName,_tmpIdCard,_tmpIdCardClient,_tmpFreeTime,_tmpUserType,_tmpFreeInDate,_tmpPlatform,_tmpChannel,_tmpAge,_tmpBirthday,_tmpVipResidueTime,_tmpVipTime,_tmpCard);
                // The id is set after construction, and under this filter its value is 0.
                _result.setUserInfoDataId(_cursor.getInt(_cursorIndexOfUserInfoDataId));
            } else {
                // Null signals that no user with id 0 is stored.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Delegates to getUserInfoDataByNull, so it blocks the calling thread for the query. A null
     * result means no row with id 0 is stored.
     */
    @Override
    public UserInfoData getUserInfo() {
        return getUserInfoDataByNull();
    }

    /**
     * Also delegates to getUserInfoDataByNull. It differs from getUserInfo only in name: both run
     * the same query on the caller's thread and return the same result.
     */
    @Override
    public UserInfoData getUserInfoSync() {
        return getUserInfoDataByNull();
    }
}
