/*
 * Handles the bounce prompt's confirm. If the box was checked, this game's id is added to the
 * shared gameIds set and the whole set is stored under show_bounce_prompt_game. The game then
 * starts only when checkGame and checkStartCondition both pass, and event 6 is reported when
 * checkGame fails.
 */
package com.dravovel.mobileirdc.ui.activity.game

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

internal class ShowBouncePromptCallback(
    private val gameIds: MutableSet<String>,
    private val game: SpareadGame,
    private val activity: GameDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            gameIds.add(game.id.toString())
            SPStaticUtils.put("show_bounce_prompt_game", gameIds)
        }
        if (activity.checkGame(game)) {
            if (activity.checkStartCondition()) {
                activity.startGame(game)
            }
        } else {
            activity.logViewModel.reportEvent(6)
        }
    }
}
