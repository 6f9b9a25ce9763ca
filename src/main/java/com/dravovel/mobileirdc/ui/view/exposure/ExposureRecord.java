/*
 * Pairs a content id with whether its view is attached; ExposureHelper keeps lists of these per
 * sparead id.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

public class ExposureRecord {
    private int contentId;
    private boolean attached;

    public int getContentId() {
        return contentId;
    }

    public ExposureRecord() {
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * Set by onExposure on the first record matching a content id.
     */
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public ExposureRecord(int contentId, boolean attached) {
        this.contentId = contentId;
        this.attached = attached;
    }
}
