// Stand-in for a class of the streaming engine com.briteto.jyengine (its eglutil package) that its partial copy in src/main/java names but does not hold; written from its callers.
package eglutil;

import org.quavozo.EglBase;

/** Makes the EGL holder the engine's renderers share; with no native EGL behind the WebRTC stand-in, its context is a plain token. */
public final class EglBaseFactory {
    private EglBaseFactory() {
    }

    public static EglBase createEglBase() {
        final EglBase.Context context = new EglBase.Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }
}
