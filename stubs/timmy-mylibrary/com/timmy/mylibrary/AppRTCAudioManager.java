// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.Set;

/** Puts the device's audio into call mode for the stream, and back when it stops. */
public class AppRTCAudioManager {
    /** The audio outputs. */
    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    /** Told which output is in use and which are there. */
    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private int savedMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphone;

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    public void start(AudioManagerEvents events) {
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        if (events != null) {
            events.onAudioDeviceChanged(AudioDevice.SPEAKER_PHONE, Collections.singleton(AudioDevice.SPEAKER_PHONE));
        }
    }

    public void stop() {
        if (savedMode != AudioManager.MODE_INVALID) {
            audioManager.setSpeakerphoneOn(savedSpeakerphone);
            audioManager.setMode(savedMode);
            savedMode = AudioManager.MODE_INVALID;
        }
    }
}
