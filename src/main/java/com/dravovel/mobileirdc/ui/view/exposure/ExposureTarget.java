/*
 * Implemented by views that hand their ExposureData to ExposureHelper.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

public interface ExposureTarget {
    public void setExposureData(ExposureData exposureData);
}
