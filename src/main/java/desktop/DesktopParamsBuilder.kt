package desktop

/**
 * The parameters of a remote desktop session (its signalling uri, room, session) as the room
 * server hands them over; the hang-up screen passes them on as the game's state.
 */
class DesktopParamsBuilder {
    var requestId = 0L
    var uri = ""
    var roomId = ""
    var sessionId = ""
    var bukaCloudPc = false
    var autoStart = false
    var useBefore = false

    fun requestId(id: Long) = apply { requestId = id }
    fun uri(uri: String) = apply { this.uri = uri }
    fun roomId(roomId: String) = apply { this.roomId = roomId }
    fun sessionId(sessionId: String) = apply { this.sessionId = sessionId }
    fun bukaCloudPc(bukaCloudPc: Boolean) = apply { this.bukaCloudPc = bukaCloudPc }
    fun autoStart(autoStart: Boolean) = apply { this.autoStart = autoStart }
    fun useBefore(useBefore: Boolean) = apply { this.useBefore = useBefore }
}
