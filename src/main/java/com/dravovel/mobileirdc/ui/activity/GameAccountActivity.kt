/*
 * Shows the accounts stored in the local assistant-account table as a card list, and reloads them
 * whenever the add-account screen returns. Each row shows the game logo or icon, the account name,
 * a masked password and a button that opens the game's detail page. `initView` must configure the
 * adapter before it assigns data, because `models` only takes effect on a list that `setup` has
 * already prepared.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.videmodel.ArchiveModViewModel
import com.dravovel.mobileirdc.databinding.ActivityGameAccountBinding
import com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

class GameAccountActivity : BaseActivity<ArchiveModViewModel, ActivityGameAccountBinding>() {
    /**
     * Registered as a property so it exists before the activity starts, which the Activity Result
     * API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEditResult(result)
    }

    override fun getLayoutId() = R.layout.activity_game_account

    /**
     * 加载用户账户信息
     */
    private fun getAccountData() {
        // Reads every row at once with no paging or filtering.
        val allAssistantAccount = AppDatabase.getInstance().assistantAccountDao().getAllAssistantAccount()
        // Assigning `models` replaces the whole list rather than merging changes.
        mDatabind.recyclerView.models = allAssistantAccount
        LogUtils.i("allAssistantAccount: ${GsonUtils.toJson(allAssistantAccount)}")
    }

    private fun onEditResult(result: ActivityResult) {
        // The result code and data are ignored, so the list reloads even when the user cancels.
        getAccountData()
    }

    private fun initAdapter() {
        mDatabind.recyclerView
            .linear()
            .divider(AutoSizeUtils.dp2px(this, 10f))
            .setup {
                // This is the only registered type, so models must be `AssistantAccountData`.
                addType<AssistantAccountData>(R.layout.item_user_game_account)

                onBind {
                    val model = getModel<AssistantAccountData>()
                    val rootLayout = findView<View>(R.id.item_root_layout)
                    // A new rounded white drawable is built on every bind rather than being shared
                    // between rows.
                    rootLayout.background =
                        GradientDrawable().apply {
                            shape = shape_rectangle
                            setColor(ContextCompat.getColor(context, R.color.white))
                            cornerRadius = AutoSizeUtils.dp2px(context, 10f).toFloat()
                        }

                    // An empty logo counts as missing, so `gameLogo` set to "" falls back to
                    // `gameIcon`.
                    val gameLogo = model.gameLogo.takeIf { !it.isNullOrEmpty() }
                    // `gameIcon` is not checked, so the image gets whatever that field holds.
                    val iconUrl = gameLogo ?: model.gameIcon
                    LogUtils.i("model: ${GsonUtils.toJson(model)}")
                    Glide.with(context)
                        .load(iconUrl)
                        .into(findView<ImageView>(R.id.image_view))

                    // The same 6dp gap follows both the account label and the password label.
                    val dp6 = AutoSizeUtils.dp2px(context, 6f)
                    SpanUtils.with(findView<TextView>(R.id.tv_account))
                        .append("账号:")
                        .appendSpace(dp6)
                        .append("${model.gameAccount}")
                        .create()
                    SpanUtils.with(findView<TextView>(R.id.tv_password))
                        .append("密码:")
                        .appendSpace(dp6)
                        .append("*********")
                        .create()

                    val btnLayout = findView<View>(R.id.btn_user_account)
                    btnLayout.background =
                        GradientDrawable().apply {
                            shape = shape_rectangle
                            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
                            cornerRadius = AutoSizeUtils.dp2px(context, 15f).toFloat()
                        }
                }

                onFastClick(R.id.btn_user_account) {
                    val model = getModel<AssistantAccountData>()
                    val gameId = model.gameId
                    // A null or empty `gameId` makes the tap do nothing, and `toInt` throws on
                    // text that is not numeric.
                    if (!gameId.isNullOrEmpty()) {
                        GameDetailActivity.start(context, gameId.toInt())
                    }
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(mDatabind.toolbar)
        BarUtils.setStatusBarLightMode(this, true)
        mDatabind.toolbarBack.setOnClickListener { onBackClick(it) }
        mDatabind.toolbarAddAccount.setOnClickListener { onAddAccountClick(it) }

        // The adapter must be set up before `getAccountData` assigns the models.
        initAdapter()
        getAccountData()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onAddAccountClick(v: View) {
        val intent = Intent(this, EditAccountNumberActivity::class.java)
        // Passes 0 under `entry_source` so the edit screen can tell where it was opened from.
        intent.putExtra("entry_source", 0)
        activityResultLauncher.launch(intent)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GameAccountActivity::class.java)
            context.startActivity(intent)
        }
    }
}
