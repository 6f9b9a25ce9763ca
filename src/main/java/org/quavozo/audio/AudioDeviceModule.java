/*
 * Interface for an audio device module: native pointer, release, and speaker and microphone
 * muting.
 */
package org.quavozo.audio;

public interface AudioDeviceModule {
    public long getNativeAudioDeviceModulePointer();

    public void release();

    public void setSpeakerMute(boolean mute);

    public void setMicrophoneMute(boolean mute);
}
