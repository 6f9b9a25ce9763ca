/*
 * Carries one selectable mode for a guide list: a mode number, a title, a description and an icon
 * resource id, set in the constructor and open to change through setters. getModeTitle,
 * getModeDesc and getImgRes return the same fields as getTitle, getDes and getIcon, under a second
 * set of names.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner;

public class GuideItemBean {
    private int chooseMode;
    private String title, des;
    private int icon;

    public GuideItemBean(int chooseMode, String title, String des, int icon) {
        this.chooseMode = chooseMode;
        this.title = title;
        this.des = des;
        this.icon = icon;
    }

    public int getChooseMode() {
        return chooseMode;
    }

    public String getDes() {
        return des;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setChooseMode(int chooseMode) {
        this.chooseMode = chooseMode;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // The names item_choose_mode_list binds
    public String getModeTitle() {
        return title;
    }

    public String getModeDesc() {
        return des;
    }

    public int getImgRes() {
        return icon;
    }
}
