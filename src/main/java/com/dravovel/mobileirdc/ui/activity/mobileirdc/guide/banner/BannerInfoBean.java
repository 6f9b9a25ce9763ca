/*
 * Holds an integer id and a title for one banner entry, with getters and setters. It implements
 * the banner library's item interface, but both methods of that interface return null.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner;

public class BannerInfoBean implements com.qualaria.banner.entity.BaseBannerInfo {
    private int gitId;
    private String title;


    public BannerInfoBean(int gitId, String title) {
        this.gitId = gitId;
        this.title = title;
    }

    public int getGitId() {
        return gitId;
    }

    public String getTitle() {
        return title;
    }

    public void setGitId(int gitId) {
        this.gitId = gitId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BannerInfoBean{" +
                "gitId=" + gitId +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Neither interface method reads gitId or title, so values set here reach callers only through
     * getGitId and getTitle.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
