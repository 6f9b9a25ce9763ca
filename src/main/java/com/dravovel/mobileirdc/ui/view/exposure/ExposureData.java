/*
 * Plain holder for the content id, type and name that views pass to ExposureHelper.onExposure,
 * which uses the id to find the content's sparead and the type to decide whether to timestamp it.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

public class ExposureData {
    private int exposureId;
    private ExposureType type;

    public String getContentName() {
        return contentName;
    }

    public int getExposureId() {
        return exposureId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setExposureId(int exposureId) {
        this.exposureId = exposureId;
    }

    public void setType(ExposureType type) {
        this.type = type;
    }

    public ExposureType getType() {
        return type;
    }

    private String contentName;

    public ExposureData(int exposureId, ExposureType exposureType, String contentName) {
        this.exposureId = exposureId;
        this.type = exposureType;
        this.contentName = contentName;
    }

    /**
     * Leaves type null; onExposure then counts the content but does not timestamp it, since null
     * is not ad.
     */
    public ExposureData() {
    }

    @Override
    public String toString() {
        return "ExposureDataBean{" +
                "exposureId=" + exposureId +
                ", type=" + type +
                ", contentName='" + contentName + '\'' +
                '}';
    }
}
