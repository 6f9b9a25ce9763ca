/*
 * Wraps a single peer connection that receives remote audio and video and exchanges binary and
 * text messages over one unordered data channel, reporting events and statistics to an RtcEvents
 * listener. The constructor builds everything in a fixed order: configuration values, then codec
 * factories and the peer connection with ICE servers taken from the configured TURN entries, then
 * the data channel, then the offer constraints. createOffer starts a chain in which SdpHandler
 * sets the created offer as the local description and hands it to the listener once applied.
 * Remote candidates are queued on a single-thread executor until the remote description is applied
 * and then drained. close tears down the channel, connection, executor, factory and EGL context in
 * that order.
 */
package com.briteto.jyengine.rtc;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briteto.common.util.LogUtil;
import com.briteto.common.util.TimerUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.bs.httpEntity.TurnEntity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.quavozo.AudioTrack;
import org.quavozo.DataChannel;
import org.quavozo.DefaultVideoDecoderFactory;
import org.quavozo.DefaultVideoEncoderFactory;
import org.quavozo.EglBase;
import org.quavozo.IceCandidate;
import org.quavozo.Logging;
import org.quavozo.MediaConstraints;
import org.quavozo.MediaStream;
import org.quavozo.PeerConnection;
import org.quavozo.PeerConnectionFactory;
import org.quavozo.RTCStats;
import org.quavozo.RTCStatsCollectorCallback;
import org.quavozo.RTCStatsReport;
import org.quavozo.RtpReceiver;
import org.quavozo.RtpTransceiver;
import org.quavozo.SdpObserver;
import org.quavozo.SessionDescription;
import org.quavozo.SoftwareVideoDecoderFactory;
import org.quavozo.SoftwareVideoEncoderFactory;
import org.quavozo.VideoCodecInfo;
import org.quavozo.VideoDecoderFactory;
import org.quavozo.VideoEncoderFactory;
import org.quavozo.VideoTrack;

public class RtcClient {
    public static final String TAG = "RTCClient";
    public static final PeerConnection.IceServer FALLBACK_STUN_SERVER = PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302")
            .createIceServer();
    // Single thread on which queued remote candidates and SDP results are handled.
    public final ExecutorService executor;

    /**
     * Built in initPeerConnection and disposed and set to null in close after the peer connection.
     */
    public PeerConnectionFactory mFactory;
    public EglBase mEglBase;
    /**
     * The first video track of an accepted remote stream, kept so close can detach the remote
     * renderer from it.
     */
    public VideoTrack mVideoTrack;
    /**
     * Null after close; setRemoteDescription, addRemoteIceCandidate and getStats check for that,
     * while createOffer and SdpHandler use it directly and so require close not to have run.
     */
    public PeerConnection mPeerConnection;
    /**
     * Holds the first SDP delivered to onCreateSuccess; while non-null, later created descriptions
     * are ignored, and nothing in this class clears it.
     */
    public SessionDescription localSdp = null;

    /**
     * Listener for every outward event; each use checks for null, so removeCallback silences all
     * further callbacks without stopping the connection.
     */
    public RtcEvents m_events;
    public Application mApplication;
    public MediaConstraints audioConstraints;
    public MediaConstraints sdpMediaConstraints;
    /**
     * Remote candidates that arrive before the remote description is applied; drainCandidates sets
     * it to null, and from then on null means candidates are added straight to the peer
     * connection.
     */
    public LinkedList<IceCandidate> queuedRemoteCandidates;

    /**
     * One observer is passed to both create and set calls, so SdpHandler tells the phases apart by
     * the callback method and by whether a remote description exists.
     */
    public final SdpHandler sdpObserver = new SdpHandler();

    public DataChannel local_dc = null;

    /**
     * initPara must run first because initPeerConnection reads mApplication and mEglBase, and
     * initPeerConnection must precede initDataChannel, which creates the channel on
     * mPeerConnection.
     */
    public RtcClient(@NonNull RtcEvents events) {
        this.executor = Executors.newSingleThreadExecutor();
        this.queuedRemoteCandidates = new LinkedList<>();
        this.m_events = events;
        initPara();
        initPeerConnection();
        initDataChannel();
        createMediaConstraintsInternal();
    }

    /**
     * With ordered false and maxRetransmits 0, messages may arrive out of order and a lost one is
     * not resent; negotiated false with id -1 leaves the stream id to in-band negotiation.
     */
    public void initDataChannel() {
        DataChannel.Init init = new DataChannel.Init();
        init.ordered = false;
        init.negotiated = false;
        init.maxRetransmits = 0;
        init.maxRetransmitTimeMs = -1;
        init.id = -1;
        local_dc = mPeerConnection.createDataChannel("GeekPlayXop", init);
        // The observer reads local_dc for state and forwards received bytes to m_events.
        DataChannelObserver data_ob = new DataChannelObserver();
        local_dc.registerObserver(data_ob);
    }

    /**
     * Both values come from the JyConfig singleton, which must be filled in before a client is
     * constructed, or the factory initialization and codec setup below get nulls.
     */
    public void initPara() {
        mEglBase = JyConfig.getInstance().mEglBase;
        mApplication = JyConfig.getInstance().mApplication;
        LogUtil.d( "mApplication: " + mApplication);
    }

    public void initPeerConnection() {
        //Initialize PeerConnectionFactory globals.
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(mApplication)
                .createInitializationOptions();
        // Global initialization must precede the factory builder below.
        PeerConnectionFactory.initialize(initializationOptions);

        if(JyConfig.getInstance().RtcDebug){
            Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
        }else{
            Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE);
        }

        VideoDecoderFactory decoderFactory = null;
        VideoEncoderFactory encoderFactory = null;
        // Hardware acceleration selects default factories tied to the shared EGL context;
        // otherwise both encoder and decoder are software only.
        boolean kept_hw_dec = JyConfig.getInstance().isDecoderHwAcc();
        if (kept_hw_dec){
            encoderFactory = new DefaultVideoEncoderFactory(mEglBase.getEglBaseContext(), false, true);
            for (VideoCodecInfo per : encoderFactory.getSupportedCodecs()) {
                LogUtil.d("name = " + per.name);
            }
            // Legacy rendering and the two device model and manufacturer pairs listed get a
            // decoder factory with no EGL context; all other hardware cases share mEglBase's
            // context.
            if(JyConfig.getInstance().isRenderLegacy()){
                decoderFactory = new DefaultVideoDecoderFactory((EglBase.Context) null);
            }else{
                if ((("OPPO R7s".equalsIgnoreCase(JyConfig.model)) && ("OPPO".equalsIgnoreCase(JyConfig.manufacturer))) || (("m2 note".equalsIgnoreCase(JyConfig.model)) && ("Meizu".equalsIgnoreCase(JyConfig.manufacturer)))){
                    decoderFactory = new DefaultVideoDecoderFactory((EglBase.Context) null);
                }else{
                    decoderFactory = new DefaultVideoDecoderFactory(mEglBase.getEglBaseContext());
                }
            }
        } else {
            //软解设置
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }

        mFactory = PeerConnectionFactory.builder()
                .setVideoDecoderFactory(decoderFactory)
                .setVideoEncoderFactory(encoderFactory)
                .createPeerConnectionFactory();

        // One ICE server per configured TURN entry, in list order, each with its own URL, user and
        // password; with no entries the list stays empty.
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        for(int i= 0; i< JyConfig.getInstance().turns.size(); i++){
            TurnEntity entity = JyConfig.getInstance().turns.get(i);
            PeerConnection.IceServer ice_server =  PeerConnection.IceServer.builder(entity.getTurn_url())
                    .setUsername(entity.getTurn_user())
                    .setPassword(entity.getTurn_password())
                    .createIceServer();
            iceServers.add(ice_server);
        }

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        // TCP candidates are gathered as well as UDP, all media share one transport, RTCP must be
        // multiplexed on it, and gathering keeps running after the initial candidates.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;

        MediaConstraints pcConstraints = new MediaConstraints();

        mPeerConnection = mFactory.createPeerConnection(rtcConfig, new PeerConnectionObserver());
    }

    /**
     * Inner class so callbacks can reach m_events and store mVideoTrack; only ICE state changes,
     * new candidates, removed candidates and accepted video tracks reach the listener, the rest
     * are logged or left to the interface defaults.
     */
    public class PeerConnectionObserver implements PeerConnection.Observer{
        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
            /*
            * Called any time the PeerConnectionState changes.
            */
            PeerConnection.Observer.super.onConnectionChange(newState);

        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            /*
             * Triggered when the SignalingState changes.
             */
            LogUtil.d( "onSignalingChange: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            /*
             * Triggered when the IceConnectionState changes.
             */
            LogUtil.d( "onIceConnectionChange: " + iceConnectionState);
            if (m_events != null) {
                m_events.onIceConnectionChange(iceConnectionState);
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            /*
             * Called any time the IceConnectionReceivingChange changes.
             */
            LogUtil.d( "onIceConnectionReceivingChange: " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            /*
             * Triggered when the IceGatheringState changes.
             */
            LogUtil.d( "onIceGatheringChange: " + iceGatheringState);
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            /*
             * Triggered when a new ICE candidate has been found.
             */
            LogUtil.d( "onIceCandidate: " + iceCandidate);
            if (m_events != null) {
                m_events.onIceCandidate(iceCandidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            /*
             * Triggered when some ICE candidates have been removed.
             */
            if (m_events != null) {
                m_events.onIceCandidatesRemoved(iceCandidates);
            }
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            /*
             * Triggered when media is received on a new stream from remote peer.
             */
            LogUtil.d( "onAddStream: " + mediaStream);
            // Every remote audio track is enabled whatever the video outcome below.
            for (final AudioTrack track : mediaStream.audioTracks) {
                track.setEnabled(true);
            }
            // A video track is taken only when videoTracks is non-null and non-empty and there is
            // exactly one audio track. The first video track goes to the events.
            if (mediaStream.videoTracks == null || mediaStream.videoTracks.isEmpty() || mediaStream.audioTracks.size() != 1) {
            }else{
                // Stored in the outer field before the listener is told, so close can later remove
                // the renderer sink from this track.
                mVideoTrack = mediaStream.videoTracks.get(0);
                mVideoTrack.setEnabled(true);
                if (m_events != null) {
                    m_events.onAddStream(mVideoTrack);
                }
            }

            if (mediaStream.audioTracks.size() == 1) {
                LogUtil.d( "onAddStream: AudioTrack");
                mediaStream.audioTracks.get(0).setEnabled(true);
            }
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            /*
             * Triggered when a remote peer close a stream.
             */
            LogUtil.d( "onRemoveStream: " + mediaStream);
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            /*
             * Triggered when a remote peer opens a DataChannel.
             */
            LogUtil.d( "onDataChannel: " + dataChannel);
        }

        @Override
        public void onRenegotiationNeeded() {
            /*
             * Triggered when renegotiation is necessary. For example, an ICE restart.
             */
            LogUtil.d( "onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            /*
             * Triggered when a new track is signaled by the remote peer, as a result of setRemoteDescription.
             */
            LogUtil.d( "onAddTrack");
        }

        @Override
        public void onTrack(RtpTransceiver transceiver) {
            PeerConnection.Observer.super.onTrack(transceiver);
        }
    };

    public PeerConnection getPeerConnection() {
        return mPeerConnection;
    }

    /**
     * Does nothing once close has nulled the peer connection; success leads to
     * SdpHandler.onSetSuccess, which drains queued candidates.
     */
    public void setRemoteDescription(SessionDescription sessionDescription) {
        if (mPeerConnection != null) {
            mPeerConnection.setRemoteDescription(sdpObserver, sessionDescription);
        }
    }

    /**
     * Joins the items with the delimiter between them and optionally once more at the end; for
     * example a and b with a comma and delimiterAtEnd true give "a,b,". An empty iterable gives an
     * empty string with no delimiter at all.
     */
    public static String joinString(Iterable<? extends CharSequence> s, String delimiter, boolean delimiterAtEnd) {
        Iterator<? extends CharSequence> iter = s.iterator();
        if (!iter.hasNext()) {
            return "";
        } else {
            StringBuilder buffer = new StringBuilder(iter.next());

            while(iter.hasNext()) {
                buffer.append(delimiter).append(iter.next());
            }

            if (delimiterAtEnd) {
                buffer.append(delimiter);
            }

            return buffer.toString();
        }
    }

    /**
     * Returns the index of the first line starting with "m=audio " or "m=video ", as chosen, or -1
     * when none does; the trailing space keeps other media types from matching.
     */
    public static int findMediaDescriptionLine(boolean isAudio, String[] sdpLines) {
        String mediaDescription = isAudio ? "m=audio " : "m=video ";

        for(int i = 0; i < sdpLines.length; ++i) {
            if (sdpLines[i].startsWith(mediaDescription)) {
                return i;
            }
        }

        return -1;
    }

    @Nullable
    public static String movePayloadTypesToFront(List<String> preferredPayloadTypes, String mLine) {
        List<String> origLineParts = Arrays.asList(mLine.split(" "));
        if (origLineParts.size() <= 3) {
            LogUtil.e("Wrong SDP media description format: " + mLine);
            return null;
        } else {
            List<String> header = origLineParts.subList(0, 3);
            List<String> unpreferredPayloadTypes = new ArrayList(origLineParts.subList(3, origLineParts.size()));
            unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
            List<String> newLineParts = new ArrayList();
            newLineParts.addAll(header);
            newLineParts.addAll(preferredPayloadTypes);
            newLineParts.addAll(unpreferredPayloadTypes);
            return joinString(newLineParts, " ", false);
        }
    }

    /**
     * Reorders one m-line so the payload types whose rtpmap names the codec come first, and
     * returns the input unchanged when there is no matching m-line, no matching rtpmap or a
     * malformed m-line. The rebuilt text ends with a trailing CRLF.
     */
    public static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        String[] lines = sdpDescription.split("\r\n");
        int mLineIndex = findMediaDescriptionLine(isAudio, lines);
        if (mLineIndex == -1) {
            LogUtil.w("No mediaDescription line, so can't prefer " + codec);
            return sdpDescription;
        } else {
            List<String> codecPayloadTypes = new ArrayList();
            // The codec name goes into the pattern unescaped, so it is read as regex syntax; a
            // line such as "a=rtpmap:98 H264/90000" with codec H264 captures 98.
            Pattern codecPattern = Pattern.compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");
            String[] allLines = lines;
            int lineCount = lines.length;

            // Every rtpmap line in the whole description is scanned, not just those of the chosen
            // media section.
            for(int i = 0; i < lineCount; ++i) {
                String line = allLines[i];
                Matcher codecMatcher = codecPattern.matcher(line);
                if (codecMatcher.matches()) {
                    codecPayloadTypes.add(codecMatcher.group(1));
                }
            }

            if (codecPayloadTypes.isEmpty()) {
                LogUtil.w("No payload types with name " + codec);
                return sdpDescription;
            } else {
                String newMLine = movePayloadTypesToFront(codecPayloadTypes, lines[mLineIndex]);
                if (newMLine == null) {
                    return sdpDescription;
                } else {
                    LogUtil.w("Change media description from: " + lines[mLineIndex] + " to " + newMLine);
                    lines[mLineIndex] = newMLine;
                    return joinString(Arrays.asList(lines), "\r\n", true);
                }
            }
        }
    }

    /**
     * Drives the offer chain: a created description becomes the local description, and each
     * successful set is then handled on the executor.
     */
    public class SdpHandler implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
             /*
             * Called on success of Create{Offer,Answer}().
             */
            if (localSdp != null) {
                LogUtil.w("Multiple SDP create.");
                return;
            }

            localSdp = sessionDescription;
            // Applying the local description triggers onSetSuccess, which passes the stored SDP to
            // the listener.
            mPeerConnection.setLocalDescription(sdpObserver, sessionDescription);
        }

        @Override
        public void onSetSuccess() {
             /*
             * Called on success of Set{Local,Remote}Description().
             */
            if (executor.isShutdown()) return;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d( "[SdpObserver]onSetSuccess: ");
                    // No remote description yet means the success came from setLocalDescription,
                    // so the offer is ready to send; otherwise the remote answer has just been
                    // applied and the queued candidates can be added.
                    if (mPeerConnection.getRemoteDescription() == null) {
                        // We've just set our local SDP so time to send it.
                        LogUtil.d( "Local SDP set succesfully");
                        if (m_events != null) {
                            m_events.onLocalDescription(localSdp);
                        }
                    } else {
                        LogUtil.d( "Remote SDP set succesfully");
                        drainCandidates();
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(String s) {
            LogUtil.w( "[SdpObserver]onCreateFailure: ");
        }

        @Override
        public void onSetFailure(String s) {
            LogUtil.w( "[SdpObserver]onSetFailure: " + s);
        }
    }

    /**
     * Runs on the executor, the same single thread as the tasks from addRemoteIceCandidate, so no
     * candidate can be queued while the queue is being drained.
     */
    private void drainCandidates() {
        LogUtil.d( "drainCandidates: ");
        if (this.queuedRemoteCandidates != null) {
            Iterator iter = this.queuedRemoteCandidates.iterator();

            while(iter.hasNext()) {
                IceCandidate candidate = (IceCandidate)iter.next();
                LogUtil.d( "Add " + this.queuedRemoteCandidates.size() + " remote candidates");
                this.mPeerConnection.addIceCandidate(candidate);
            }

            // Setting the queue to null is the signal that later candidates go straight to the
            // peer connection.
            this.queuedRemoteCandidates = null;
        }
    }

    /**
     * The candidate is handled on the executor so that queueing and draining stay in order; it is
     * dropped when the peer connection has already been closed.
     */
    public void addRemoteIceCandidate(IceCandidate candidate) {
        if (this.executor.isShutdown()) return;
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (mPeerConnection != null) {
                    if (queuedRemoteCandidates != null) {
                        queuedRemoteCandidates.add(candidate);
                    } else {
                        mPeerConnection.addIceCandidate(candidate);
                    }
                }
            }
        });
    }

    /**
     * Starts the offer chain through sdpObserver, using the constraints made at the end of the
     * constructor.
     */
    public void createOffer() {
        mPeerConnection.createOffer(sdpObserver, sdpMediaConstraints);
    }

    public void removeCallback() {
        m_events = null;
    }


    /**
     * The data channel is disposed before the peer connection and the factory after it, so nothing
     * is left referring to released objects.
     */
    public void close() {
        if(local_dc != null) {
            local_dc.dispose();
            local_dc = null;
        }
        if(mPeerConnection != null) {
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        // Shutdown lets already queued tasks finish but rejects new ones, which the isShutdown
        // checks elsewhere rely on.
        executor.shutdown();
        LogUtil.d("Closing audio source.");
        LogUtil.d("Closing video source.");
        // The remote renderer is detached from the video track only when not using legacy
        // rendering.
        if(mVideoTrack != null && !JyConfig.getInstance().isRenderLegacy()){
            mVideoTrack.removeSink(JyConfig.getInstance().mRemoteRenderer);
        }

        LogUtil.d("Closing peer connection mFactory.");
        if (mFactory != null) {
            mFactory.dispose();
            mFactory = null;
        }
        // A failure releasing the EGL context is logged and swallowed so the tracer shutdown below
        // still runs.
        try {
            if (mEglBase != null) {
                mEglBase.release();
            }
        } catch (Exception e) {
            LogUtil.w("mEglBase release crash catch");
        }

        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
    }

    /**
     * The mandatory constraints make the offer ask to receive audio and video even though no local
     * media tracks are added.
     */
    public void createMediaConstraintsInternal() {
        // Create SDP constraints.
        this.sdpMediaConstraints = new MediaConstraints();
        this.sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        this.sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        this.sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }

    /**
     * Observes the locally created channel; received messages are copied into a byte array and
     * passed to the listener.
     */
    public class DataChannelObserver implements DataChannel.Observer {
        @Override
        public void onBufferedAmountChange(long l) {
            LogUtil.d( "[localDC]onBufferedAmountChange:"+l);
        }

        @Override
        public void onStateChange() {
            // State changes can still arrive after close has nulled local_dc, so the label and
            // state are read only while it exists.
            if (local_dc == null) return;
            LogUtil.d( "[localDC]onStateChange: "
                    + local_dc.label() + ": "
                    + local_dc.state());
            if (local_dc.state().equals(DataChannel.State.OPEN)) {
            } else if (local_dc.state().equals(DataChannel.State.CONNECTING)) {

            }
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            LogUtil.d("Incomming file on DataChannel");
            // SCTP DataChannel incoming
            ByteBuffer data = buffer.data;
            // The copy is sized by the buffer's capacity and filled from its current position.
            final byte[] bytes = new byte[data.capacity()];
            data.get(bytes);
            // Text messages are also logged, decoded with the platform default charset; the
            // listener gets the raw bytes in both cases.
            if (buffer.binary == false) {
                LogUtil.d("[localDC]Text file is : " +
                        new String(bytes));
            } else {
                LogUtil.d("[localDC]Received binary file ! :)");
            }

            if (m_events != null) {
                m_events.onDataChannelMsg(bytes);
            }
        }
    }

    /**
     * Takes the peer connection reference once so a concurrent close cannot null it between the
     * check and the call; results arrive asynchronously and go to m_events as a flat string map.
     */
    public void getStats() {
        final PeerConnection pc = this.mPeerConnection;
        if (pc == null)
            return;
        pc.getStats(new RTCStatsCollectorCallback(){
            @Override
            public void onStatsDelivered(RTCStatsReport report) {
                Map<String, RTCStats> reportMap = report.getStatsMap();
                Map<String, Object> erportMembers = new HashMap<>();
                Map<String, String> dataToReact = new HashMap<>();
                String transport = null;
                // First pass: finds an audio transport entry that names the selected candidate
                // pair; if none does, any entry whose key contains the generic pair prefix is
                // treated as the selected pair below.
                for (HashMap.Entry<String, RTCStats> item : reportMap.entrySet()) {
                    if (!item.getKey().contains("RTCTransport_audio")) continue;
                    erportMembers = item.getValue().getMembers();
                    Map<String, String> videoTransport = new HashMap<>();
                    // Every member value is turned into a string, so a missing member reads as
                    // null, not as the text "null".
                    for (HashMap.Entry<String, Object> member : erportMembers.entrySet()) {
                        videoTransport.put(member.getKey(), "" + member.getValue());
                    }
                    transport = videoTransport.get("selectedCandidatePairId");
                    if (transport != null) {
                        break;
                    }
                }
                if (transport == null) {
                    LogUtil.w("not found selectedCandidatePairId");
                    transport = "RTCIceCandidatePair";
                }

                String dcId = null;
                String remoteCandidateId = null;
                // Second pass over all entries: each entry's members are stringified again and
                // copied into dataToReact under fixed keys, with later matches overwriting earlier
                // ones.
                for (HashMap.Entry<String, RTCStats> item : reportMap.entrySet()) {
                    erportMembers = item.getValue().getMembers();
                    Map<String, String> reportMember = new HashMap<>();
                    for (HashMap.Entry<String, Object> member : erportMembers.entrySet()) {
                        reportMember.put(member.getKey(), "" + member.getValue());
                    }
                    if(item.getKey().contains("RTCDataChannel")) {
                        dataToReact.put("DcState", reportMember.get("state"));
                        dataToReact.put("DcMsgSent", reportMember.get("messagesSent"));
                        dataToReact.put("DcByteSent", reportMember.get("bytesSent"));
                    }
                    if (item.getKey().contains(transport)) {
                        String currentRoundTripTime = reportMember.get("currentRoundTripTime");
                        int rtt = 0;
                        if (currentRoundTripTime != null) {
                            try{
                                // The reported time is in seconds, so "0.042" becomes 42
                                // milliseconds; a value that fails to parse gives 0.
                                rtt = (int)(Float.parseFloat(currentRoundTripTime) * 1000);
                            }catch (NumberFormatException nfe){
                                rtt = 0;
                            }
                        }
                        dataToReact.put("Rtt", rtt + "");
                        // The local and remote candidate ids come from the first matching pair
                        // entry only; candidate entries are matched only after that pair has been
                        // visited in the map's iteration order.
                        if (dcId == null) { 
                            dcId = reportMember.get("localCandidateId");
                            if (dcId == null) dcId = "RTCIceCandidate_";
                        }
                        if (remoteCandidateId == null) {
                            remoteCandidateId = reportMember.get("remoteCandidateId");
                            if (remoteCandidateId == null) remoteCandidateId = "RTCIceCandidate_";
                        }
                    }
                    if (dcId != null && item.getKey().contains(dcId)) {
                        // These lookups assume the candidate and inbound video entries carry an
                        // isRemote member.
                        if (reportMember.get("isRemote").contains("false")) {
                            dataToReact.put("LocalAddress", reportMember.get("ip") + ":" + reportMember.get("port"));
                            dataToReact.put("LocalCandidateType", reportMember.get("candidateType"));
                            dataToReact.put("networkType", reportMember.get("networkType"));
                        }
                    }
                    if (remoteCandidateId != null && item.getKey().contains(remoteCandidateId)) {
                        if (reportMember.get("isRemote").contains("true")) {
                            dataToReact.put("RemoteAddress", reportMember.get("ip") + ":" + reportMember.get("port"));
                            dataToReact.put("RemoteCandidateType", reportMember.get("candidateType"));
                        }
                    }
                    if (item.getKey().contains("RTCCodec_video_Inbound")) {
                        dataToReact.put("CodecName", reportMember.get("mimeType"));
                    }
                    if (item.getKey().contains("RTCInboundRTPVideoStream")) {
                        if (reportMember.get("isRemote").contains("false")) {
                            dataToReact.put("packetsLost", reportMember.get("packetsLost"));
                            dataToReact.put("packetsReceived", reportMember.get("packetsReceived"));
                            dataToReact.put("fractionLost", reportMember.get("fractionLost"));
                            dataToReact.put("pliCount", reportMember.get("pliCount"));
                            dataToReact.put("nackCount", reportMember.get("nackCount"));
                            dataToReact.put("bytesReceived", reportMember.get("bytesReceived"));
                            dataToReact.put("codecImplementationName", reportMember.get("codecImplementationName"));
                            dataToReact.put("DecodeMs", reportMember.get("DecodeMs"));
                            dataToReact.put("CurrentDelayMs", reportMember.get("CurrentDelayMs"));
                            dataToReact.put("TargetDelayMs", reportMember.get("TargetDelayMs"));
                            dataToReact.put("JitterBufferMs", reportMember.get("JitterBufferMs"));
                            dataToReact.put("RenderDelayMs", reportMember.get("RenderDelayMs"));
                            dataToReact.put("first_frame_received_to_decoded_ms", reportMember.get("first_frame_received_to_decoded_ms"));
                            String codecId = reportMember.get("codecId");
                            // A codec id containing the inbound video prefix with 125 is reported
                            // as H265; any other present codec id is reported as H264.
                            if(codecId != null) {
                              if(codecId.contains("RTCCodec_video_Inbound_125")){
                                dataToReact.put("codec", "H265");
                              }else{
                                dataToReact.put("codec", "H264");
                              }
                            }
                        }
                    }

                    // Receiver track entries add frame size and frame counts only when their kind
                    // mentions video.
                    if (item.getKey().contains("RTCMediaStreamTrack_receiver") && reportMember.get("kind").contains("video")) {
                       //这是我自己的统计
                       dataToReact.put("FrameWidthReceived", reportMember.get("frameWidth"));
                       dataToReact.put("FrameHeightReceived", reportMember.get("frameHeight"));
                       dataToReact.put("framesReceived", reportMember.get("framesReceived"));
                       dataToReact.put("framesDropped", reportMember.get("framesDropped"));
                       dataToReact.put("framesDecoded", reportMember.get("framesDecoded"));
                       dataToReact.put("totalFramesDuration", reportMember.get("totalFramesDuration"));
                    }

                }
                if(m_events != null) {
                    m_events.onRtcQos(dataToReact);
                }
            }
        });
    }

    /**
     * Resends its stored array as a binary message on each tick while the channel is open; once
     * the inherited count has reached 3 the timer is stopped and count reset, though that tick
     * still sends.
     */
    public TimerUtil repeatTimer = new TimerUtil() {
        @Override
        public void runnable() {
            LogUtil.d( "repeatTimer");
            if(count >= 3){
                repeatTimer.stop();
                count = 0;
            }
            count++;
            try{
                if (local_dc!=null){
                    if (local_dc.state().equals(DataChannel.State.OPEN)) {
                        LogUtil.i("repeatTimer OpSendData: " + Arrays.toString(array));
                        ByteBuffer b1 = ByteBuffer.wrap(array);
                        DataChannel.Buffer buffer = new DataChannel.Buffer(b1, true);
                        local_dc.send(buffer);
                    }
                }
            }catch (Exception e){
            }
        }
    };


    /**
     * Sends the string as a text message using the platform default charset, and silently does
     * nothing when the channel is missing or not open.
     */
    public void sendDataChannel(String msg) {
        if(local_dc == null) return;
        if (local_dc.state().equals(DataChannel.State.OPEN)) {
            LogUtil.d( "sendToPeer_dc string: " );
            ByteBuffer b1 = ByteBuffer.wrap(msg.getBytes());
            DataChannel.Buffer buffer = new DataChannel.Buffer(b1, false);
            local_dc.send(buffer);
        }
    }

    /**
     * Returns false without sending when the channel is missing or not open; otherwise sends the
     * bytes as a binary message and returns true, even if send threw, since exceptions are
     * swallowed.
     */
    public boolean sendDataChannel(byte[] data) {
        try{
            if (local_dc == null || !local_dc.state().equals(DataChannel.State.OPEN)) {
                return false;
            }
            LogUtil.i("OpSendData: " + Arrays.toString(data));
            ByteBuffer b1 = ByteBuffer.wrap(data);
            DataChannel.Buffer buffer = new DataChannel.Buffer(b1, true);
            local_dc.send(buffer);
        }catch (Exception e){
        }
        // The array must hold at least three bytes, because the byte at index 2 picks a follow-up
        // whatever happened above.
        int type = data[2];
        LogUtil.i("OpSendData array[2]: " + type);
        if(type == 3){
            // No copy is made, so the caller's array is changed too: a 3 at index 2 becomes 8, and
            // that array is then resent by repeatTimer.
            byte[] resetData = data;
            resetData[2] = 8;
            repeatTimer.setArray(resetData);
            repeatTimer.start(16, 16);

        }else if(type == 2){
            // A 2 at index 2 becomes 7 in the same shared array before the timer starts resending
            // it.
            byte[] moseData = data;
            moseData[2] = 7;
            repeatTimer.setArray(moseData);
            repeatTimer.start(16, 16);

        }else if(type == 1){
            // A 1 at index 2 becomes 6 in the same shared array; any other value sends once and
            // starts no timer.
            byte[] keyData = data;
            keyData[2] = 6;
            repeatTimer.setArray(keyData);
            repeatTimer.start(16, 16);
        }
        return true;
    }

}
