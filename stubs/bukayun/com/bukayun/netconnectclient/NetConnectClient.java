// Stand-in for the unpublished network probe com.bukayun.netconnectclient: the member the app calls. It measures for
// real how long a TCP connection to the machine room's speed-test address takes.
package com.bukayun.netconnectclient;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Measures the latency to a machine room. */
public final class NetConnectClient {
    private static final NetConnectClient INSTANCE = new NetConnectClient();

    private NetConnectClient() {
    }

    public static NetConnectClient getInstance() {
        return INSTANCE;
    }

    /** Result of a probe: the mean connect time in milliseconds, -1 when no attempt connected. */
    public static final class SpeedResult {
        public final int speed;

        SpeedResult(int speed) {
            this.speed = speed;
        }
    }

    /**
     * Opens count TCP connections to ip:port, each bounded by timeoutMs, and averages the time the
     * ones that connected took. packetSize is the size of the probe the speed-test service expects;
     * a bare connection carries none.
     */
    public SpeedResult getSpeed(String ip, int port, int timeoutMs, int count, int packetSize) {
        long total = 0;
        int ok = 0;
        for (int i = 0; i < count; i++) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), timeoutMs);
                total += (System.nanoTime() - start) / 1_000_000L;
                ok++;
            } catch (IOException e) {
                // a failed attempt counts as lost
            }
        }
        return new SpeedResult(ok == 0 ? -1 : (int) (total / ok));
    }
}
