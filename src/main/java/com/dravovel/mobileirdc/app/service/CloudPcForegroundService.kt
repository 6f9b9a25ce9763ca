/*
 * Runs as a foreground service that shows a queue-status notification and keeps polling a
 * websocket manager for queue and device status while the user waits. onStartCommand reads the
 * cached queue start time, schedules one queue request after three seconds and registers a forever
 * observer on the app's queue LiveData. Each queue event triggers a float-view refresh and
 * switches between three polling Timers, only one of which runs at a time. Handler messages run on
 * the thread that created the service, and Timer tasks run on their own threads. Both the observer
 * and the tasks update queryQueueCount, and onDestroy cancels the timers, pending messages and
 * observer.
 */
package com.dravovel.mobileirdc.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class CloudPcForegroundService : Service() {

    /**
     * Queue start value read from cache in onStartCommand; getQueueTime treats it as seconds.
     */
    private var startTime = 0L
    /**
     * The pattern uses a full-width colon, so the text reads like "01：30".
     */
    private val defaultFormat = SimpleDateFormat("mm：ss", Locale.getDefault())
    /**
     * Dispatches the WHAT_ codes from the companion object. The callback returns false, so the
     * Handler's own handleMessage also runs after each case.
     */
    private val mHandler: Handler = Handler { msg ->
        when (msg.what) {
            WHAT_UPDATE_NOTIFICATION -> {
                updateNotification()
            }
            WHAT_UPDATE_QUEUE -> {
                MobileirdcWebSocketManage.getInstance().requestQueueInfo()
            }
            WHAT_UPDATE_QUEUE_DEVICE -> {
                MobileirdcWebSocketManage.getInstance().requestDeviceStatus()
            }
            WHAT_UPDATE_FLOAT_VIEW_INFO -> {
                if (FloatViewUtils.isShowing()) {
                    FloatViewUtils.updateQueueInfo(this)
                }
                // Besides the float view, the queue info on GameDetailActivity is refreshed, but
                // only while it is the top activity.
                val activity = ActivityUtils.getTopActivity()
                if (activity is GameDetailActivity) {
                    activity.refreshQueueInfo()
                }
            }
        }
        false
    }
    /**
     * These three timers exclude each other: each start method stops the other two before creating
     * its own.
     */
    private var ontrialTimer: Timer? = null
    private var requestDevTimerFast: Timer? = null
    private var requestDevTimerSlow: Timer? = null
    /**
     * Counts queue events and polling ticks that saw no one in the queue. It picks fast or slow
     * polling and, through modulo 3, how often queue info is requested.
     */
    var queryQueueCount = 0

    private val onTrialCBLiveData = Observer { event: QueueInfoEvent? ->
        event?.let { onTrialCBEvent(it) }
    }

    override fun onCreate() {
        super.onCreate()
        // Promotes the service to the foreground at creation with the initial "queuing"
        // notification.
        startForeground(NOTIFICATION_ID, createForegroundNotification())
    }

    override fun onDestroy() {
        LogUtils.i("CloudPcForegroundService onDestroy")
        // Cleared first so that any code checking the flag sees the service as gone during the
        // teardown below.
        serviceIsLive = false
        stopForeground(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
        stopOntrialTimer()
        stopRequestDevTimerSlow()
        stopRequestDevTimerFast()
        // Removes all pending messages, including the self-rescheduling WHAT_UPDATE_NOTIFICATION,
        // so the one-second refresh loop cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null)
        (applicationContext as App).appViewModel.queueInfoLiveData.removeObserver(onTrialCBLiveData)
        (applicationContext as App).appViewModel.queueInfoLiveData.call()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Uses the cached QueueInfoEvent's startTime when one exists under "queue_info", otherwise
        // the current time in milliseconds.
        startTime = CacheDiskStaticUtils.getParcelable<QueueInfoEvent>(
            "queue_info",
            CacheKeys.getQueueInfoCreator(),
            null
        )?.startTime ?: System.currentTimeMillis()
        serviceIsLive = true
        val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        // The delayed queue request is skipped when no current config exists or its
        // gamePlatformType is 9999.
        if (null != currentConnectConfig && currentConnectConfig.gamePlatformType != 9999) {
            mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_QUEUE, 3000)
        }
        (applicationContext as App).appViewModel.queueInfoLiveData.observeForever(onTrialCBLiveData)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * 创建前台通知
     * @return Notification
     */
    private fun createForegroundNotification(): Notification {
        // 创建NotificationChannel对象及设置参数
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel group and channel are created here because on API 26+ a notification cannot
            // be posted to a channel that does not exist.
            val notificationMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val notificationChannel =
                NotificationChannel(CHANNEL_ID, "排队信息", NotificationManager.IMPORTANCE_MIN)

            notificationMgr.createNotificationChannelGroup(
                NotificationChannelGroup(
                    GROUP_ID,
                    "排队信息"
                )
            )
            notificationChannel.group = GROUP_ID
            notificationChannel.enableVibration(false)
            notificationChannel.vibrationPattern = longArrayOf(0)
            notificationMgr.createNotificationChannel(notificationChannel)
        }
        // The first notification's tap sends a broadcast to NotificationClickReceiver, while later
        // ones from updateNotification open the launcher activity.
        val intent = Intent(this, NotificationClickReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
            .setVibrate(longArrayOf(0))
            .setContentText("当前正在排队")
            .setContentIntent(pendingIntent)
            .build()
    }

    private fun getQueueTime():String{
        // Negative start values are clamped to 0 before the conversion to milliseconds.
        val startTime = if(this.startTime < 0 )  0L else this.startTime
        // Treats the value as seconds, so 90 becomes 90000 ms, which formats as "01：30" in a
        // whole-hour time zone.
        val startMillis = startTime * 1000
        return TimeUtils.millis2String(startMillis, defaultFormat)
    }

    private fun onTrialCBEvent(onTrialEvent: QueueInfoEvent) {
        //判断队列是否有排队人数
        val queueCount = onTrialEvent.queueCount
        // The float-view refresh is posted for every event, whatever the queue count.
        val message = Message()
        message.what = WHAT_UPDATE_FLOAT_VIEW_INFO
        mHandler.sendMessage(message)
        // If someone is queued, the counter resets and polling switches to the 10 s queue-info
        // timer. If no one is queued, each event bumps the counter, and the first nine use the 5 s
        // fast timer. A start call is a no-op while its timer already runs.
        if (queueCount > 0) {
            queryQueueCount = 0
            startOntrialTimer()
        } else {
            queryQueueCount++
            // 前10次使用快速轮询，之后改为慢速轮询
            if (queryQueueCount < 10) {
                startRequestDevTimerFast()
            } else {
                startRequestDevTimerSlow()
            }
        }

    }

    private fun getQueueNumber(): Int {
        // A non-numeric cached value makes toInt throw NumberFormatException.
        return CacheDoubleStaticUtils.getString("queue_count", "0").toInt()
    }

    private fun updateNotification() {
        val queueNumber = getQueueNumber()
        // The channel is recreated on every refresh with the same ID, with a name and importance
        // chosen from the current queue number.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    GROUP_ID,
                    "排队信息"
                )
            )

            //创建 Channel
            val channel: NotificationChannel =
                if (queueNumber == 0){
                    NotificationChannel(CHANNEL_ID, "排队完成", NotificationManager.IMPORTANCE_HIGH)
                }else{
                    NotificationChannel(CHANNEL_ID, "正在排队", NotificationManager.IMPORTANCE_MIN)
                }

            channel.enableVibration(false)
            channel.vibrationPattern = longArrayOf(0)
            channel.group = GROUP_ID
            notificationManager.createNotificationChannel(channel)
        }
        val openHome = packageManager.getLaunchIntentForPackage(packageName)
        val homePendingIntent =
            PendingIntent.getActivity(this, 1, openHome, PendingIntent.FLAG_UPDATE_CURRENT)
        var notification: Notification? = null
        // While people are ahead in the queue, this posts the waiting text and schedules itself
        // again in one second, forming a refresh loop.
        if (queueNumber > 0) {
            notification =
                NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOnlyAlertOnce(true)
                    .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setVibrate(longArrayOf(0))
                    .setContentText("前方队列人数: ${queueNumber}人  当前等待时间: " + getQueueTime())
                    .setContentIntent(homePendingIntent)
                    .build()
            mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_NOTIFICATION, 1000)

        } else if (queueNumber == 0) {
            notification =
                NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("已完成排队,点击进入远程连接")
                    .setContentIntent(homePendingIntent)
                    .build()
            mHandler.removeMessages(WHAT_UPDATE_NOTIFICATION)
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if(null != notification){
            manager.notify(NOTIFICATION_ID, notification)
        }

    }

    /**
     * Runs every 5 s. Say the first no-queue event left the counter at 1: ticks then see 1, 2, 3
     * and so on, requesting queue info at 3, 6 and 9 and device status on every tick below 10.
     */
    private fun getRequestDevTaskFast(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                if (queryQueueCount % 3 == 0) {
                    MobileirdcWebSocketManage.getInstance().requestQueueInfo()
                }
                if (queryQueueCount < 10) {
                    MobileirdcWebSocketManage.getInstance().requestDeviceStatus()
                } else {
                    // Once the counter reaches 10, this starts the slow timer, which cancels this
                    // fast timer from inside its own task.
                    startRequestDevTimerSlow()
                }
                queryQueueCount++
            }
        }
    }

    /**
     * Runs every 10 s, requesting device status on each tick and queue info on every third.
     */
    private fun getRequestDevTaskSlow(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                if (queryQueueCount % 3 == 0) {
                    MobileirdcWebSocketManage.getInstance().requestQueueInfo()
                }
                MobileirdcWebSocketManage.getInstance().requestDeviceStatus()
                queryQueueCount++
            }
        }
    }

    /**
     * Runs every 10 s while people are queued. Each response arrives as a new event that decides
     * whether to keep this timer.
     */
    private fun getOntrialTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                //等待排队试玩结果
                MobileirdcWebSocketManage.getInstance().requestQueueInfo()
            }
        }
    }

    private fun startOntrialTimer() {
        // The null check keeps repeated events from stacking duplicate timers. A delay of 0 makes
        // the first request immediate.
        if (null == ontrialTimer) {
            stopRequestDevTimerFast()
            stopRequestDevTimerSlow()
            ontrialTimer = Timer()
            ontrialTimer?.schedule(getOntrialTask(), 0, 10000)
        }
    }

    private fun stopOntrialTimer() {
        // Timer.cancel stops future runs, and clearing the field lets the matching start method
        // create a new timer later.
        if (null != ontrialTimer) {
            ontrialTimer?.cancel()
            ontrialTimer = null
        }
    }

    private fun startRequestDevTimerFast() {
        if (null == requestDevTimerFast) {
            stopOntrialTimer()
            stopRequestDevTimerSlow()
            requestDevTimerFast = Timer()
            requestDevTimerFast?.schedule(getRequestDevTaskFast(), 0, 5000)
        }
    }

    private fun stopRequestDevTimerFast() {
        if (null != requestDevTimerFast) {
            requestDevTimerFast?.cancel()
            requestDevTimerFast = null
        }
    }

    private fun startRequestDevTimerSlow() {
        if (null == requestDevTimerSlow) {
            stopOntrialTimer()
            stopRequestDevTimerFast()
            requestDevTimerSlow = Timer()
            requestDevTimerSlow?.schedule(getRequestDevTaskSlow(), 0, 10000)
        }
    }

    private fun stopRequestDevTimerSlow() {
        if (null != requestDevTimerSlow) {
            requestDevTimerSlow?.cancel()
            requestDevTimerSlow = null
        }
    }

    /**
     * When the user removes the app's task, the websocket connection is closed before the default
     * handling.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        MobileirdcWebSocketManage.getInstance().close()
        super.onTaskRemoved(rootIntent)
    }

    companion object {
        /**
         * Set true in onStartCommand and false in onDestroy. It is public, so other code can check
         * whether the service is running.
         */
        var serviceIsLive = false
        private const val WHAT_UPDATE_NOTIFICATION = 0
        private const val WHAT_UPDATE_QUEUE = 1
        private const val WHAT_UPDATE_QUEUE_DEVICE = 2
        private const val WHAT_UPDATE_FLOAT_VIEW_INFO = 3
        private const val CHANNEL_ID = "channel_001"
        private const val GROUP_ID = "group_001"
        private const val NOTIFICATION_ID = 1000

    }
}
