/*
 * Wraps one DPSRTCameraParam, which Camera.toJson writes as a nested object under the key
 * cameraParam; a null param is left out of the JSON.
 */
package com.mm.Api;

/**
 * A camera channel of the DSS platform, played as a real-time stream.
 */
public class DPSRTCamera extends Camera {
    private DPSRTCameraParam cameraParam;

    public DPSRTCamera(DPSRTCameraParam param) {
        cameraParam = param;
    }

    public DPSRTCameraParam getCameraParam() {
        return cameraParam;
    }
}
