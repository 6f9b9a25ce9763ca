/*
 * Defines the app's one Room database, stored in the file "cloudpc.db", and a process-wide holder
 * for it. init(context) builds it into the companion's lateinit instance, and every accessor then
 * returns that same object. Room generates the abstract DAO getters. The other DAO getters build
 * plain objects on each call, and some of those take this database. Each time the database opens,
 * a callback empties three tables, so connect config, product and advert rows never outlive a
 * launch. Queries may run on the main thread.
 */
package com.dravovel.mobileirdc.app.base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravovel.mobileirdc.dao.AdvertDao
import com.dravovel.mobileirdc.dao.AssistantAccountDao
import com.dravovel.mobileirdc.dao.BeginnerGuideGameDao
import com.dravovel.mobileirdc.dao.CurrentConnectConfigDao
import com.dravovel.mobileirdc.dao.CurrentlyKeyboardModeDao
import com.dravovel.mobileirdc.data.dao.BookingStatusDao
import com.dravovel.mobileirdc.dao.GameFileUpdateDao
import com.dravovel.mobileirdc.dao.GameLoginModeDao
import com.dravovel.mobileirdc.dao.GamePromotionShowDao
import com.dravovel.mobileirdc.dao.MobileGameSpeedDataDao
import com.dravovel.mobileirdc.dao.UserInfoDao
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.model.bean.db.GamePromotionShowData
import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData

/**
 * No migrations are added and the builder falls back to destructive migration, so changing an
 * entity needs a higher version, and any version change drops and recreates every table, losing
 * stored rows.
 */
@Database(
    entities = [UserInfoData::class, ProductData::class, CurrentConnectConfig::class,
        AdvertPictureBean::class, GameBookingStatusBean::class, MobileGameSpeedData::class,
        BeginnerGuideGameData::class, AssistantAccountData::class, GameLoginModeData::class,
        CurrentlyKeyboardModeData::class, GamePromotionShowData::class, GameFileUpdateData::class,
        com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData::class,
        com.dravovel.mobileirdc.data.model.bean.db.DownloadInfo::class
    ], version = 73,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userInfoDao(): UserInfoDao

    /**
     * This is the property form of userInfoDao(). It calls the abstract method on every read.
     */
    val userInfoDao: UserInfoDao get() = userInfoDao()
    abstract fun currentConnectConfigDao(): CurrentConnectConfigDao

    val currentConnectConfigDao: CurrentConnectConfigDao get() = currentConnectConfigDao()

    abstract fun advertDao(): AdvertDao
    abstract fun mobileGameSpeedDataDao(): MobileGameSpeedDataDao
    abstract fun beginnerGuideGameDao(): BeginnerGuideGameDao
    abstract fun gameLoginModeDao(): GameLoginModeDao
    abstract fun gamePromotionShowDao(): GamePromotionShowDao
    abstract fun gameFileUpdateDao(): GameFileUpdateDao
    abstract fun bookingStatusDao(): BookingStatusDao
    abstract fun assistantAccountDao(): AssistantAccountDao
    abstract fun currentlyKeyboardModeDao(): CurrentlyKeyboardModeDao

    companion object {
        /**
         * Reading this before init(context) has run throws UninitializedPropertyAccessException,
         * so initialise it at app start.
         */
        lateinit var instance: AppDatabase

        /**
         * The lateinit property instance already produces a JVM getter named getInstance(), so
         * this function takes the JVM name database() to avoid a signature clash. Kotlin callers
         * still write getInstance().
         */
        @JvmName("database")
        fun getInstance(): AppDatabase = instance

        /**
         * getDatabase() and instance() return the same object as getInstance(). Each one throws if
         * init has not run yet.
         */
        fun getDatabase(): AppDatabase = instance

        fun instance(): AppDatabase = instance

        /**
         * The builder uses the application context, so the database holds no reference to the
         * Activity or Service that passed the context in.
         */
        private fun buildDataBase(context: Context): AppDatabase = Room
            .databaseBuilder(context.applicationContext, AppDatabase::class.java, "cloudpc.db")
            .allowMainThreadQueries()//允许在主线程进行数据库操作
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                // Every open starts with empty connect config, product and advert tables
                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    // execSQL table names are not checked against the entities when the code
                    // compiles, so renaming one of these tables means editing the matching string
                    // here.
                    db.execSQL("delete from current_connect_config")
                    db.execSQL("delete from product_data")
                    db.execSQL("delete from advert_data")
                }
            })
            .build()

        /**
         * Each call builds a new database and replaces instance. References fetched before a
         * second call keep pointing to the old object.
         */
        fun init(context: Context) {
            instance = buildDataBase(context)
        }
    }

    fun clearRoomDataBase(){
        clearAllTables()
    }

    // stream: the cloud game being played (kept in the disk cache, not a table)
    fun spareadGameDao(): com.dravovel.mobileirdc.dao.SpareadGameDao = com.dravovel.mobileirdc.dao.SpareadGameDao()

    // feedback and downloads: games with feedback sent (FeedbackListDialog), downloaded files (AppDownloadManage)
    abstract fun gameFeedbackDao(): com.dravovel.mobileirdc.dao.GameFeedbackDao
    abstract fun downloadDao(): com.dravovel.mobileirdc.dao.DownloadDao
    // have fun panel: a connection's modifier settings (modifier_data_config)
    fun modifierDao(): com.dravovel.mobileirdc.data.dao.ModifierDao = com.dravovel.mobileirdc.data.dao.ModifierDao(this)

    // queue: the connection being queued and started, the cloud PC rooms last loaded
    fun dispatchQueueDao(): com.dravovel.mobileirdc.data.dao.DispatchQueueDao = com.dravovel.mobileirdc.data.dao.DispatchQueueDao(this)
    /**
     * Like modifierDao() and dispatchQueueDao(), this is not a Room-generated DAO. It builds a new
     * wrapper around this database on each call.
     */
    fun serverListDao(): com.dravovel.mobileirdc.data.dao.ServerListDao = com.dravovel.mobileirdc.data.dao.ServerListDao(this)
}
