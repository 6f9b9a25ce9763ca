// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight, WeHttp com.webank.mbank.wehttp2), which no
// registry here serves: the members the app calls. Face verification needs the vendor's camera and liveness service,
// which are not here: logging in reports a parameter error for missing input, else that face check is not available.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

/** Outcome of a face check. */
public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
