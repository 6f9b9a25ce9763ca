// Stand-in for Autobahn|Android's WebSocketException (the old de.tavendo autobahn-android, which no registry
// here serves): a connection that could not be started.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }
}
