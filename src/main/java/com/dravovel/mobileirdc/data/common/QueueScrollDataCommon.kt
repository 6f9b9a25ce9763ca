/*
 * Builds lists of QueueScrollData from random draws over two fixed pools, names and avatar URLs.
 * getQueueScrollDataList first collects ten distinct names, then turns each into an entry with an
 * avatar URL and one of two queue labels. Every call draws anew, so results differ between calls.
 */
package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.data.model.entity.QueueScrollData
import kotlin.random.Random

object QueueScrollDataCommon {
    /**
     * Avatar URLs are drawn independently for each entry, so several entries may share one.
     */
    val userAvatarArray = arrayListOf(
        "https://static.example/img/icon_one.png",
        "https://static.example/img/icon_two.png",
        "https://static.example/img/icon_three.png",
        "https://static.example/img/icon_four.png",
        "https://static.example/img/icon_five.png",
        "https://static.example/img/icon_six.png",
        "https://static.example/img/icon_seven.png",
        "https://static.example/img/icon_eight.png",
        "https://static.example/img/icon_nine.png",
        "https://static.example/img/icon_ten.png",
    )

    /**
     * Must hold at least 10 distinct names, or the loop in getQueueScrollDataList never ends.
     */
    val userAvatarName = arrayListOf(
        "许淞",
        "云葆",
        "闫法畴",
        "奚兴",
        "弘海露",
        "花瑛",
        "蓟诚",
        "幸娜",
        "石僧",
        "宇文环",
        "都锦",
        "孟州",
        "乐正琛",
        "叶春雁",
        "仲孙雄",
        "施梅",
        "何翠彤",
        "谢环",
        "戴女",
        "长孙俪",
        "陆曾",
        "黎妮",
        "田环",
        "张信",
        "胡德",
        "轩辕姞",
        "皮乐枫",
        "平书蕾匕",
        "祝园",
        "暴众",
        "孟飙",
        "须维",
        "湛晓绿",
        "武建",
        "宦淞",
        "卫幻珊",
        "秦翠彤",
        "茹琦换号",
        "吕琳",
        "湛凌瑶",
        "羊舌浦",
        "蔺姝",
        "潘芷蕊",
        "顾茗",
        "顾贞",
        "徐世",
        "索莎",
        "连洁",
        "詹涵",
        "殳恨松",
        "堵云",
        "蒯成",
        "拓拔任",
        "辛剑",
        "汲丽",
        "乐正琪",
        "荆园",
        "居爽",
        "乐乐课堂",
        "富园",
        "郁红",
    )

    fun getQueueScrollDataList(): ArrayList<QueueScrollData> {
        // picks 10 distinct random names, each with a random avatar
        val nameMap = hashMapOf<String, String>()
        // A name drawn twice is skipped, so the loop exits with exactly 10 distinct keys.
        while (nameMap.size != 10) {
            val name = userAvatarName.random(Random)
            // Stored values are non-empty URLs, so this is true only for a name not drawn before.
            if (nameMap[name].isNullOrEmpty()) {
                val avatar = userAvatarArray.random(Random)
                nameMap[name] = avatar
            }
        }
        val result = arrayListOf<QueueScrollData>()
        val role = arrayOf("秒进队列", "会员队列")
        // Entries follow HashMap iteration order, not the order names were drawn.
        nameMap.entries.forEach {
            result.add(
                QueueScrollData(
                    userAvatarArray.random(Random),
                    it.key,
                    role.random(Random)
                )
            )
        }
        return result
    }
}
