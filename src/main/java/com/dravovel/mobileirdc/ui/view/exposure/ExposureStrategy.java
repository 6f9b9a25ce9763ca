/*
 * Chooses which ad exposures ExposureHelper timestamps: every ad, or listed ids.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

public enum ExposureStrategy {
    all,
    exactly
}
