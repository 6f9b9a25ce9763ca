package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;
import android.media.MediaRecorder;

/**
 * This exposes a interface to configure a Recorder.
 */
public interface RecorderConfigurator extends CameraPlugins.Plugin {


    /**
     * Called with the recorder, the camera configuration and the current camera parameters, so one
     * plugin can apply settings to the recorder.
     */
    void configureRecorder(MediaRecorder recorder, CameraConfiguration configuration, Camera.Parameters params);
}
