// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight, WeHttp com.webank.mbank.wehttp2), which no
// registry here serves: the members the app calls. Face verification needs the vendor's camera and liveness service,
// which are not here: logging in reports a parameter error for missing input, else that face check is not available.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/** Entry of the face check SDK. */
public final class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** What the check is for: order, user, signature and licence from the app's server. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    /** Checks the input the bundle carries under "inputData", then fails: there is no face check service. */
    public void initSdk(Context context, Bundle data, final WbCloudFaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        final WbFaceError error;
        if (!(input instanceof InputData) || missing((InputData) input)) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "input data incomplete",
                    "faceId, order, appId, nonce, userId, sign, mode and licence are all needed");
        } else {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainNotAvailable, "41000", "face check not available",
                    "no face check service on this device");
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(error);
            }
        });
    }

    /** Only reached after a login, which never succeeds here; it reports the same failure. */
    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener listener) {
        final WbFaceError error = new WbFaceError(WbFaceError.WBFaceErrorDomainNotAvailable, "41000",
                "face check not available", "no face check service on this device");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(new WbFaceVerifyResult(false, null, null, null, null, error));
            }
        });
    }

    private static boolean missing(InputData d) {
        return TextUtils.isEmpty(d.faceId) || TextUtils.isEmpty(d.agreementNo) || TextUtils.isEmpty(d.openApiAppId)
                || TextUtils.isEmpty(d.openApiNonce) || TextUtils.isEmpty(d.openApiUserId)
                || TextUtils.isEmpty(d.openApiSign) || d.verifyMode == null || TextUtils.isEmpty(d.keyLicence);
    }
}
