/*
 * Wraps a KeyboardCategoryBean with an item type for a multi-type list; the class is
 * package-private and exposes only the type, not the bean.
 */
package com.dravovel.mobileirdc.data.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean;

class KeyboardCategoryItem implements MultiItemEntity {

    private int itemType;
    private KeyboardCategoryBean category;

    /**
     * The one-argument form fixes the type at 1.
     */
    public KeyboardCategoryItem(KeyboardCategoryBean category) {
        this.category = category;
        this.itemType = 1;
    }

    public KeyboardCategoryItem(int type, KeyboardCategoryBean category) {
        this.itemType = type;
        this.category = category;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
