/*
 * Wraps a nullable mutable list of topic collection entries, null by default.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class TopicCollectionBannerListBean(
    //专题集合数据
    var topicCollectionList: MutableList<TopicCollectionListBean>? = null
)
