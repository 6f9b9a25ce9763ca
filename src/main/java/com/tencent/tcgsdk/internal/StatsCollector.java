/*
 * Reads WebRTC statistics reports into StatsSnapshot objects. fillStats walks every entry of a
 * report, selects entries by their type and media kind, and copies the matching counters into the
 * snapshot it is given. Audio inbound entries are also kept per SSRC as TrackData. The collector
 * holds a PerfValue, a ten-slot sample array and two nullable snapshots beside this static filler.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.api.TrackData;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.twebrtc.RTCStats;
import org.twebrtc.RTCStatsReport;

public final class StatsCollector {
    final double[] samples = new double[0xa];
    @NonNull public PerfValue perfValue = new PerfValue();
    @Nullable StatsSnapshot previous;
    @Nullable StatsSnapshot current;

    /**
     * Writes into the snapshot passed as previous, which must not be null. A member absent from
     * the report leaves that field's earlier value, so a reused snapshot can mix readings. The
     * type checks are independent ifs, so each entry is tested against all branches.
     */
    static void fillStats(StatsSnapshot previous, RTCStatsReport report) {
        final Map<String, RTCStats> statsMap = report.getStatsMap();
        // The report timestamp, in microseconds, is truncated to a long.
        previous.timestampUs = (long) report.getTimestampUs();

        for (Map.Entry<String, RTCStats> entry : statsMap.entrySet()) {
            final Map<String, Object> mapMember = entry.getValue().getMembers();
            final String type = entry.getValue().getType();
            // Entries without a kind give null here, and equalsIgnoreCase(null) is false, so only
            // type-only branches such as transport and candidate-pair can match them.
            final String kind = (String) mapMember.get("kind");

            if ("inbound-rtp".equalsIgnoreCase(type) && "video".equalsIgnoreCase(kind)) {
                // long,包含的数据包总数:
                if (mapMember.get("packetsReceived") != null) {
                    // The casts assume the member boxes the expected type (Long here, Integer for
                    // packetsLost, BigInteger for byte counts). Any other type throws
                    // ClassCastException.
                    previous.videoPacketsReceived = (long) mapMember.get("packetsReceived");
                }

                // int,丢失的数据包总数
                if (mapMember.get("packetsLost") != null) {
                    previous.videoPacketsLost = (int) mapMember.get("packetsLost");
                }

                // long,传输 NACK 的数量
                if (mapMember.get("nackCount") != null) {
                    previous.nackCount = (long) mapMember.get("nackCount");
                }

                // bigInt,接收到的码流的总数（以字节为单位）
                if (mapMember.get("bytesReceived") != null) {
                    // BigInteger.longValue keeps only the low 64 bits.
                    previous.videoBytesReceived = ((BigInteger) mapMember.get("bytesReceived")).longValue();
                }
            }

            if ("transport".equalsIgnoreCase(type)) {
                // bigInteger,在传输过程中收到的字节数。
                if (mapMember.get("bytesReceived") != null) {
                    previous.transportBytesReceived = ((BigInteger) mapMember.get("bytesReceived")).longValue();
                }
            }

            if ("inbound-rtp".equalsIgnoreCase(type) && "audio".equalsIgnoreCase(kind)) {
                // A fresh TrackData per audio inbound entry keeps each stream separate. With
                // several audio streams, the snapshot's audio totals end up holding the last one
                // read, while audioTracks keeps them all.
                final TrackData data = new TrackData();
                // long,包含的数据包总数:
                if (mapMember.get("packetsReceived") != null) {
                    previous.audioPacketsReceived = data.audioPacketsReceived = (long) mapMember.get("packetsReceived");
                }

                // int,丢失的数据包总数
                if (mapMember.get("packetsLost") != null) {
                    previous.audioPacketsLost = (int) (data.audioPacketsLost = (int) mapMember.get("packetsLost"));
                }

                // bigInt,接收到的码流的总数（以字节为单位）
                if (mapMember.get("bytesReceived") != null) {
                    previous.audioBytesReceived = data.audioBytesReceived = ((BigInteger) mapMember.get("bytesReceived")).longValue();
                }

                // Keyed by SSRC. A repeated SSRC replaces the earlier record, and a missing SSRC
                // is stored under a null key, which HashMap accepts.
                previous.audioTracks.put((Long) mapMember.get("ssrc"), data);
            }

            if ("outbound-rtp".equalsIgnoreCase(type) && "audio".equalsIgnoreCase(kind)) {
                // long,发送的数据包总数
                if (mapMember.get("packetsSent") != null) {
                    previous.audioPacketsSent = (long) mapMember.get("packetsSent");
                }

                // bigInt,发送的码流的总数（以字节为单位）
                if (mapMember.get("bytesSent") != null) {
                    previous.audioBytesSent = ((BigInteger) mapMember.get("bytesSent")).longValue();
                }
            }

            // Frame size and frame counters come from the video "track" entry, not from
            // inbound-rtp.
            if ("track".equalsIgnoreCase(type) && "video".equalsIgnoreCase(kind)) {
                // 宽度：像素
                if (mapMember.get("frameWidth") != null) {
                    previous.frameWidth = (long) mapMember.get("frameWidth");
                }

                // 高度：像素
                if (mapMember.get("frameHeight") != null) {
                    previous.frameHeight = (long) mapMember.get("frameHeight");
                }

                // 获取的帧总数
                if (mapMember.get("framesReceived") != null) {
                    previous.framesReceived = (long) mapMember.get("framesReceived");
                }

                // 解码的帧总数
                if (mapMember.get("framesDecoded") != null) {
                    previous.framesDecoded = (long) mapMember.get("framesDecoded");
                }

                // 丢弃的帧总数
                if (mapMember.get("framesDropped") != null) {
                    previous.framesDropped = (long) mapMember.get("framesDropped");
                }

                // long,此接收器生成的freeze总数
                if (mapMember.get("freezeCount") != null) {
                    previous.freezeCount = (long) mapMember.get("freezeCount");
                }

                // double,所有观察到的freeze持续时间的总时间（以秒为单位）。
                if (mapMember.get("totalFreezesDuration") != null) {
                    previous.totalFreezesDuration = (double) mapMember.get("totalFreezesDuration");
                }
            }

            if ("candidate-pair".equalsIgnoreCase(type)) {
                // double,当前往返时间（秒）,换算为毫秒
                if (mapMember.get("currentRoundTripTime") != null) {
                    // Seconds to whole milliseconds, truncated: 0.0456 s × 1000 = 45.6, stored as
                    // 45.
                    previous.roundTripTimeMs = (long) ((double) mapMember.get("currentRoundTripTime") * 1000);
                }

                // double,所有成功请求的往返时间总和
                if (mapMember.get("totalRoundTripTime") != null) {
                    previous.totalRoundTripTime = (double) mapMember.get("totalRoundTripTime");
                }

                // bigInt,此代理收到的STUN请求响应的总数
                if (mapMember.get("responsesReceived") != null) {
                    previous.responsesReceived = ((BigInteger) mapMember.get("responsesReceived")).longValue();
                }
            }

        }
    }


    /**
     * One reading of the counters, mostly cumulative totals as the report gives them. Unset fields
     * stay zero.
     */
    public static final class StatsSnapshot {
        /**
         * Per-SSRC audio receive data, filled only by audio inbound-rtp entries.
         */
        @NonNull HashMap<Long, TrackData> audioTracks = new HashMap<>();
        long timestampUs;

        long videoPacketsReceived;
        int videoPacketsLost;
        long nackCount;
        long transportBytesReceived;
        long videoBytesReceived;
        long frameWidth;
        long frameHeight;
        long framesReceived;
        long framesDecoded;
        long framesDropped;
        long roundTripTimeMs;
        long freezeCount;
        double totalFreezesDuration;
        double totalRoundTripTime;
        long responsesReceived;

        long audioPacketsReceived;
        int audioPacketsLost;
        long audioBytesReceived;

        long audioPacketsSent;
        long audioBytesSent;
    }
}
