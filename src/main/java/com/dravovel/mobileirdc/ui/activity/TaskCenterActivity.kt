/*
 * Builds the task list from the app view model's TaskCenterData, drawn at once and again on every
 * change, through one adapter with one binder per section class. Rows take their texts from three
 * string arrays indexed by task type. Claiming a reward calls the server, records the type in
 * claimed, then writes back a copy of TaskCenterData with more coins, which redraws the list.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.task.DailyTaskBean
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple1Data
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple2Data
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple3Data
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.ActivityTaskCenterBinding
import com.dravovel.mobileirdc.ui.adapter.TaskCenterMultiple1ItemBinder
import com.dravovel.mobileirdc.ui.adapter.TaskCenterMultiple2ItemBinder
import com.dravovel.mobileirdc.ui.adapter.TaskCenterMultiple3ItemBinder
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialogUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch

/**
 * The native task centre (activity_task_center): the user's coins and the novice, daily and challenge
 * task lists, each row's status from the shared TaskCenterData. The app's own entries open the web
 * task centre (ui.activity.web.TaskCenterActivity); the native one's "go" actions that have no native
 * page left (the cyber wheel, the task guide) hand on to that page.
 */
class TaskCenterActivity : BaseActivity<EmptyViewModel, ActivityTaskCenterBinding>() {

    private val adapter = TaskCenterAdapterFactory()

    /** Tasks claimed here: shown done until the task centre data says otherwise. */
    private val claimed = HashMap<Int, Int>()

    override fun getLayoutId(): Int = R.layout.activity_task_center

    override fun onInit(savedInstanceState: Bundle?) {
        val proxy = ProxyClick()
        binding.viewModel = getAppViewModel()
        binding.taskCenterClick = proxy
        binding.lifecycleOwner = this
        binding.toolbarTitle.text = getString(R.string.task_center)
        // Each section class gets its own binder, and all three share one ProxyClick so every row
        // calls back into this activity.
        adapter.addItemBinder(TaskCenterMultiple3Data::class.java, TaskCenterMultiple3ItemBinder(proxy))
        adapter.addItemBinder(TaskCenterMultiple1Data::class.java, TaskCenterMultiple1ItemBinder(proxy))
        adapter.addItemBinder(TaskCenterMultiple2Data::class.java, TaskCenterMultiple2ItemBinder(proxy))
        binding.taskCenterRv.layoutManager = LinearLayoutManager(this)
        binding.taskCenterRv.adapter = adapter
        // The current value is drawn at once; LiveData also delivers it to the new observer once
        // started, so showTasks may run twice with the same data.
        showTasks(getAppViewModel().getTaskCenterData().value)
        getAppViewModel().getTaskCenterData().observe(this) { showTasks(it) }
    }

    private fun showTasks(data: TaskCenterData?) {
        val titles = resources.getStringArray(R.array.task_center_task_titles)
        val des = resources.getStringArray(R.array.task_center_task_des)
        val words = resources.getStringArray(R.array.task_center_task_words)
        // Status order: a claim made here wins, then the server entry for that type, then 0. For
        // example, type 5 claimed here shows 2 whatever status the data holds for type 5.
        fun rows(types: IntRange) = types.mapTo(mutableListOf()) { type ->
            val status = claimed[type] ?: data?.info?.firstOrNull { it.taskType == type }?.status ?: 0
            // Types start at 1 and the arrays at 0, so type 5 reads titles[4], and type 11 needs
            // each array to hold at least 11 entries.
            DailyTaskBean(type, titles[type - 1], des[type - 1], words[type - 1], status)
        }
        // The first section holds types 7 to 11, then 1 to 3, then 4 to 6; setList replaces all
        // three each time.
        adapter.setList(
            listOf(
                TaskCenterMultiple3Data(rows(7..11)),
                TaskCenterMultiple1Data(rows(1..3)),
                TaskCenterMultiple2Data(rows(4..6))
            )
        )
    }

    private fun share() {
        // lateinit lets the listener, built inside the constructor call, reach the
        // ShareDialogUtils it is given to; it reads it only when a share is picked, after
        // assignment.
        lateinit var shareUtils: ShareDialogUtils
        shareUtils = ShareDialogUtils(this, object : ShareDialog.ShareListener {
            override fun share(method: SHARE_MEDIA) = shareUtils.taskCenterShare(
                method, getString(R.string.task_center_share_title), getString(R.string.task_center_share_des), true
            )

            override fun sendShareLog(channel: String) = logViewModel.reportShareLog(channel, getString(R.string.task_center))
        }, ShareDialogUtils.inviteFriendsUrl, null)
        shareUtils.toShare()
    }

    inner class ProxyClick {
        fun back() = finish()

        fun toShare() = share()

        fun openShare() = share()

        fun toBindPhone() {
            LoginDialog.show(this@TaskCenterActivity, LoginDialog.PAGE_VERIFY_PHONE)
        }

        /** Back to the main screen, where the games and cloud computers are played. */
        fun goToTask() = finish()

        fun openPage(isPc: Boolean) = finish()

        fun toCyberWheel(isPc: Boolean) = com.dravovel.mobileirdc.ui.activity.web.TaskCenterActivity.start(this@TaskCenterActivity)

        fun openTaskGuide() = com.dravovel.mobileirdc.ui.activity.web.TaskCenterActivity.start(this@TaskCenterActivity)

        /** Claims the [coin] of task [taskType] at [taskStatus]: the row shows done and the coins grow. */
        fun receiveTaskReward(type: Int, taskType: Int, taskStatus: Int, coin: Int) {
            lifecycleScope.launch {
                // runCatching turns a thrown request into null, so a network error and a nonzero
                // code reach the same failure toast.
                val result = runCatching { HttpRequestManger.getInstance().userTask(taskType, taskStatus) }.getOrNull()
                if (result?.code != 0) {
                    ToastUtils.showShort(R.string.task_center_reward_failed)
                    return@launch
                }
                // The claim is stored before the LiveData write below, so the redraw that write
                // triggers already sees status 2 for this type.
                claimed[taskType] = 2
                val data = getAppViewModel().getTaskCenterData().value ?: TaskCenterData()
                // lifecycleScope runs on the main thread, so value may be set directly. For
                // example, 100 coins with a coin of 20 becomes 120.
                getAppViewModel().getTaskCenterData().value = data.copy(bukaCoin = data.bukaCoin + coin)
            }
        }
    }
}
