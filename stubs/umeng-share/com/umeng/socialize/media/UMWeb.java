// Stand-in for UMeng U-Share (com.umeng.socialize), which no registry here serves (com.umeng.umsdk:common holds none of
// these classes): the types and members the app calls. No share platform SDK is here, so a share reports through the
// app's UMShareListener that the platform's app is not installed, or, when it is, that it cannot be reached.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
