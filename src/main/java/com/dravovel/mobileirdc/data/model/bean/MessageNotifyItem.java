/*
 * Wraps a MessageNotifyBean with an integer item type so a multi-type list adapter can pick a row
 * layout for each message.
 */
package com.dravovel.mobileirdc.data.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageNotifyItem implements MultiItemEntity {

    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;

    private int itemType;
    private MessageNotifyBean messageBean;

    /**
     * itemType is not checked against the ITEM_TYPE constants; any int is stored, and neither
     * field can change afterwards.
     */
    public MessageNotifyItem(int itemType, MessageNotifyBean messageBean) {
        this.itemType = itemType;
        this.messageBean = messageBean;
    }

    public MessageNotifyBean getMessageBean() {
        return messageBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
