/*
 * Holds one image URL plus an optional video URL, on-screen bounds and user text for the preview
 * library's thumbnail interface, and can be passed through a Parcel.
 */
package com.dravovel.mobileirdc.data.model.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ImageViewInfo implements IThumbViewInfo
{
    private Rect mBounds;
    /**
     * Starts as fixed non-null text, so getUser returns a value even if setUser is never called.
     */
    private String user = "用户字段";
    private String url;
    private String videoUrl;

    public ImageViewInfo(String url)
    {
        this.url = url;
    }

    public String getUser()
    {
        return user;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public void setBounds(Rect bounds)
    {
        mBounds = bounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    public int describeContents()
    {
        return 0;
    }

    public Rect getBounds()
    {
        return mBounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public static Parcelable.Creator<ImageViewInfo> CREATOR = new Parcelable.Creator<ImageViewInfo>()
    {
        public ImageViewInfo createFromParcel(Parcel source)
        {
            return new ImageViewInfo(source);
        }

        public ImageViewInfo[] newArray(int size)
        {
            return new ImageViewInfo[size];
        }
    };


    /**
     * Only url is written, so after a trip through a Parcel the bounds and video URL are null and
     * user is back to its default text.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.url);
    }

    /**
     * Reads the single string writeToParcel wrote; both sides must keep the same fields in the
     * same order.
     */
    protected ImageViewInfo(Parcel in)
    {
        this.url = in.readString();
    }

}
