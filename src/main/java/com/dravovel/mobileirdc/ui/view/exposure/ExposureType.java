/*
 * Kind of exposed content with an int code; only ad exposures get timestamped by ExposureHelper.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

public enum ExposureType {
    // 游戏
    game(1),
    // 广告
    ad(2),
    // 模板
    module(0);

    int value;

    ExposureType(int value) {
        this.value = value;
    }

    public static ExposureType fromValue(int value) {
        switch (value) {
            case 1:
                return game;
            case 2:
                return ad;
            // Unknown codes such as 5 become module.
            default:
                return module;
        }
    }
}
