/*
 * Serializable page of information items: two int counts and a list of InformationItem rows.
 * InformationItem implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type
 * adapters call getItemType() to pick a layout for each row, so itemType decides how an item is
 * shown. ITEM_TYPE_ONE and ITEM_TYPE_TWO name the values 1 and 2, but itemType holds whatever was
 * set, 0 by default. Watch, collect and praise counts are strings, while the read, praise and
 * collect states are int flags.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯实体类列表展示
 *
 */
@Keep
public class InformationMultiBean implements Serializable {

    /**
     * total_count and page_count default to 0 and are not checked against list.
     */
    private int total_count;
    private int page_count;
    private List<InformationItem> list;

    /**
     * Returns the stored list itself, not a copy; null until set.
     */
    public List<InformationItem> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setList(List<InformationItem> list) {
        this.list = list;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * One row; its fields are private slots with unchecked getters and setters, and getItemType is
     * the method MultiItemEntity requires.
     */
    public static class InformationItem implements MultiItemEntity {
        /**
         * Named item types; nothing here stops itemType from holding any other int.
         */
        public final static int ITEM_TYPE_ONE = 1;
        public final static int ITEM_TYPE_TWO = 2;

        private String name;
        private int status;
        private String userId;
        private String describe;
        /**
         * virtualWatchNum and actualWatchNum are separate strings; nothing here derives one from
         * the other.
         */
        private String virtualWatchNum;
        private String actualWatchNum;
        private String collectNum;
        private String praiseNum;
        private String context;
        /**
         * getImageUrl returns the stored list itself, so edits through it change this item.
         */
        private List<String> imageUrl;
        private int articleId;
        private int isRead;
        private int itemType;
        private int isPraise;
        private int isCollect;

        /**
         * Reads actualWatchNum; the getter carries a 2 suffix while setActualWatchNum does not, so
         * code looking for getActualWatchNum will not find it.
         */
        public String getActualWatchNum2() {
            return actualWatchNum;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getDescribe() {
            return describe;
        }

        public List<String> getImageUrl() {
            return imageUrl;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * Required by MultiItemEntity; returns itemType, 0 unless set.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Returns the same itemType as getItemType under a second name.
         */
        public int getItemTypeCode() {
            return itemType;
        }

        public String getContext() {
            return context;
        }

        public String getName() {
            return name;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getVirtualWatchNum() {
            return virtualWatchNum;
        }

        public void setActualWatchNum(String actualWatchNum) {
            this.actualWatchNum = actualWatchNum;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setImageUrl(List<String> imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVirtualWatchNum(String virtualWatchNum) {
            this.virtualWatchNum = virtualWatchNum;
        }
    }
}
