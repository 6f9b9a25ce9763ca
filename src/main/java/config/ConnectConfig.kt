package config

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.db.KaoPuCloudExtra
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.timmy.mylibrary.IceServer
import com.timmy.mylibrary.IceServerConfig

/**
 * The connection being started, as the current connect config stores it. While it is queued and
 * connected, AppDatabase.dispatchQueueDao() keeps it: DisPatchCenterManage reads the queue's part and
 * stores the device it is handed, ServerRoomManage reads and stores the session's part.
 */
class ConnectConfig() {
    /** Whether this connection takes up a game that was already running (a reconnect). */
    fun isContinueGame(): Boolean =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.isReconnect ?: false

    /** 1: a cloud game, 2: a cloud PC */
    private var irdcType = 0
    private var dispatchData: DispatchData? = null
    private var serverId = 0
    private var ping = 0f
    private var avatarId = 0
    private var inQueue = false
    private var queueTime = 0L
    private var dequeueTime = 0L
    private var configId = 0
    private var irdcWSAddress = ""
    private var irdcWSAddressBackup = ""
    private var webrtcAddress = ""
    private var webrtcAddressBackup = ""
    private var iceServer: IceServerConfig? = null
    private var platform = PlatformType.UN_KNOW

    /** The room server (host:port) the session connects */
    val address: String get() = irdcWSAddress
    val platformType: PlatformType get() = platform
    var hostname = ""
    var clusterId = 0
    var cloudExtra: KaoPuCloudExtra? = null
    var signalAddress = ""
    var roomId = ""
    var iceConfig: IceServer? = null
    var useBefore = false
    var serverSession = ""
    var tencentGameSession = ""

    /** The queue for [config]: a cloud PC's room is known before the queue, a game's comes with its device */
    constructor(config: CurrentConnectConfig) : this() {
        irdcType = if (config.isCloudGame) 1 else 2
        dispatchData = config.dispatchData
        serverId = config.serverId
        avatarId = config.cloudGameId
        configId = config.configId
        hostname = config.hostname
        irdcWSAddress = config.serverLinkIP
        irdcWSAddressBackup = config.serverBakLinkIP
        webrtcAddress = config.webRTCAddress
        webrtcAddressBackup = config.webRTCBakAddress
        platform = if (config.isCloudGame) PlatformType.BUKA_CLOUD_GAME else PlatformType.BUKA_CLOUD_PC
    }

    fun getIrdcType() = irdcType
    fun getDispatchData() = dispatchData
    fun getServerId() = serverId
    fun getPing() = ping
    fun getAvatarId() = avatarId
    fun isInQueue() = inQueue
    fun setInQueue(inQueue: Boolean) { this.inQueue = inQueue }
    fun setQueueTime(time: Long) { queueTime = time }
    fun setDequeueTime(time: Long) { dequeueTime = time }
    fun setHostName(hostName: String) { hostname = hostName }
    fun setPlatformType(type: PlatformType) { platform = type }
    fun getConfigId() = configId
    fun setConfigId(id: Int) { configId = id }
    fun getIrdcWSAddressBackup() = irdcWSAddressBackup
    fun setIrdcWSAddress(address: String) { irdcWSAddress = address }
    fun setIrdcWSAddressBackup(address: String) { irdcWSAddressBackup = address }
    fun getWebrtcAddress() = webrtcAddress
    fun setWebrtcAddress(address: String) { webrtcAddress = address }
    fun getWebrtcAddressBackup() = webrtcAddressBackup
    fun setWebrtcAddressBackup(address: String) { webrtcAddressBackup = address }
    fun getIceServer() = iceServer
    fun setIceServer(iceServer: IceServerConfig) { this.iceServer = iceServer }
}
