// Stand-in for Autobahn|Android's WebSocketOptions (the old de.tavendo autobahn-android, which no registry
// here serves): a connection's settings; the caller keeps the defaults, so none can be changed here.
package de.tavendo.autobahn;

public class WebSocketOptions {

    /** How long opening the connection may take, in milliseconds. */
    final int socketConnectTimeout = 6000;
}
