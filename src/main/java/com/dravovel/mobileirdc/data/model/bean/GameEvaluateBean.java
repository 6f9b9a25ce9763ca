/*
 * Holds one game evaluation or circle post, with its replies nested in next, so it can be handed
 * between screens as a Parcelable and shown in a multi-type list as a MultiItemEntity. The
 * protected Parcel constructor must read the fields in exactly the order and types writeToParcel
 * writes them. Replies are written as a typed list and rebuilt through the same CREATOR, so a
 * whole reply tree travels in one parcel.
 */
package com.dravovel.mobileirdc.data.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A game evaluation (comment or circle post) and its replies in next. isPraise: 1 praised, 2 not;
 * praiseState: 1 the last praise request succeeded, 2 it failed.
 */
public class GameEvaluateBean implements Parcelable, MultiItemEntity {
    public int id;
    public int game_id;
    public int parent_id;
    public int user_id;
    public int user_type;
    public String username;
    public String user_image;
    public String evaluate;
    public String game_name;
    public String score;
    public String create_time;
    public String update_time;
    public String title;
    public String topicName;
    public String source_url = "";
    public String front_cover = "";
    public String videoImgUrl;
    public int topicId;
    public int topicPersonNum;
    public int topicHotNum;
    public int game_time;
    public long free_time;
    public long vip_time;
    public int top;
    public int is_editor;
    public int is_official;
    /**
     * Starts at 2 (not praised), so a bean built with the no-argument constructor, as Gson does
     * when the JSON lacks the field, reads as not praised.
     */
    public int isPraise = 2;
    public int praiseNum;
    public int praiseState;
    /**
     * getItemType returns this for the list adapter to pick a layout; 5 holds unless the JSON or
     * the code sets another type.
     */
    public int itemType = 5;
    public List<GameEvaluateBean> next;

    public GameEvaluateBean() {
    }

    public String getUsername() { return username; }

    public String getCreate_time() { return create_time; }

    public String getEvaluate() { return evaluate; }

    public int getPraiseNum() { return praiseNum; }

    public void setPraiseNum(int praiseNum) { this.praiseNum = praiseNum; }

    /**
     * Returns the int code, 1 praised or 2 not, not a boolean, despite its name.
     */
    public int isPraise() { return isPraise; }

    public void setPraise(int praise) { isPraise = praise; }

    public int getPraiseState() { return praiseState; }

    public int is_editor() { return is_editor; }

    public int is_official() { return is_official; }

    @Override
    public int getItemType() { return itemType; }

    /**
     * Mirrors writeToParcel field by field. A field added to one and not the other, or in another
     * place, shifts every later read and corrupts the bean.
     */
    protected GameEvaluateBean(Parcel in) {
        id = in.readInt();
        game_id = in.readInt();
        parent_id = in.readInt();
        user_id = in.readInt();
        user_type = in.readInt();
        username = in.readString();
        user_image = in.readString();
        evaluate = in.readString();
        game_name = in.readString();
        score = in.readString();
        create_time = in.readString();
        update_time = in.readString();
        title = in.readString();
        topicName = in.readString();
        // A null written for source_url or front_cover comes back null here, not as the empty
        // default.
        source_url = in.readString();
        front_cover = in.readString();
        videoImgUrl = in.readString();
        topicId = in.readInt();
        topicPersonNum = in.readInt();
        topicHotNum = in.readInt();
        game_time = in.readInt();
        free_time = in.readLong();
        vip_time = in.readLong();
        top = in.readInt();
        is_editor = in.readInt();
        is_official = in.readInt();
        isPraise = in.readInt();
        praiseNum = in.readInt();
        praiseState = in.readInt();
        itemType = in.readInt();
        // Each reply is rebuilt through CREATOR and so through this constructor. A null next,
        // written by writeTypedList, comes back null, not as an empty list.
        next = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(game_id);
        out.writeInt(parent_id);
        out.writeInt(user_id);
        out.writeInt(user_type);
        out.writeString(username);
        out.writeString(user_image);
        out.writeString(evaluate);
        out.writeString(game_name);
        out.writeString(score);
        out.writeString(create_time);
        out.writeString(update_time);
        out.writeString(title);
        out.writeString(topicName);
        out.writeString(source_url);
        out.writeString(front_cover);
        out.writeString(videoImgUrl);
        out.writeInt(topicId);
        out.writeInt(topicPersonNum);
        out.writeInt(topicHotNum);
        out.writeInt(game_time);
        out.writeLong(free_time);
        out.writeLong(vip_time);
        out.writeInt(top);
        out.writeInt(is_editor);
        out.writeInt(is_official);
        out.writeInt(isPraise);
        out.writeInt(praiseNum);
        out.writeInt(praiseState);
        out.writeInt(itemType);
        // Must stay last, matching the read of next at the end of the Parcel constructor.
        out.writeTypedList(next);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android finds this static field to rebuild the bean from a parcel; the Parcel constructor
     * also passes it for the replies.
     */
    public static final Creator<GameEvaluateBean> CREATOR = new Creator<GameEvaluateBean>() {
        @Override
        public GameEvaluateBean createFromParcel(Parcel in) { return new GameEvaluateBean(in); }

        @Override
        public GameEvaluateBean[] newArray(int size) { return new GameEvaluateBean[size]; }
    };
}
