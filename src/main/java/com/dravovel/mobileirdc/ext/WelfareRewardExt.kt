package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.data.model.bean.WelfareSignBean

/**
 * The rewards of a sign-in day or a punch-in day as the reward views show them: one entry per kind
 * of reward the server marks (its *Type is 1), with the kind's icon, amount and name.
 */
object WelfareRewardExt {

    fun toWelfareRewardList(rewards: List<WelfareSignBean.WelfareSignGroup.WelfareSignReward>): ArrayList<WelfareRewordBean> {
        val list = ArrayList<WelfareRewordBean>()
        rewards.forEach {
            if (it.goldType == 1) {
                list.add(reward(R.mipmap.img_item_card_pay_type_gold, "${it.goldNo ?: 0}", "金币"))
            }
            if (it.freeType == 1) {
                list.add(reward(R.mipmap.img_sign_award_card_1, "${it.freeNo ?: 0}分钟", "免费时长"))
            }
            if (it.vipType == 1) {
                list.add(reward(R.mipmap.img_user_center_vip, "${it.vipTime ?: 0}天", "会员"))
            }
            if ((it.cardNo ?: 0) > 0) {
                list.add(reward(R.mipmap.img_sign_award_card_2, "x${it.cardNo}", it.cardName ?: "道具卡"))
            }
            if (it.integralType == 1) {
                list.add(reward(R.mipmap.img_sign_award_card_1, "${it.integralOn ?: 0}", "积分"))
            }
            if (it.replenishmentType == 1) {
                list.add(reward(R.mipmap.supplementary_signature, "x${it.replenishmentOn ?: 0}", "补签卡"))
            }
        }
        return list
    }

    private fun reward(icon: Int, des: String, title: String) = WelfareRewordBean(icon, icon, des, title)
}
