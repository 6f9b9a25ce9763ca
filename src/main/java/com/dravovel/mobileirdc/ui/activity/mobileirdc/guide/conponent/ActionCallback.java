/*
 * A no-argument action to be run through execute.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent;

public interface ActionCallback {

    void execute();

}
