/*
 * Shows a bottom sheet that moves the user from a notice screen, through an optional phone and SMS
 * verification screen, to a success screen that downloads and installs an APK. Each of the three
 * stages sits in its own ViewStub, which is inflated when the stage is needed while the earlier
 * stage is hidden. Button clicks call into UserConvertChannelViewModel, and the LiveData observers
 * registered in onCreate switch the dialog between stages. The notice view must exist before
 * onCreate runs, because onCreate sets the listener on buttonConvert. The download runs through
 * FileDownloader into a fixed path under the app's external files directory, and the saved file is
 * then passed to the installer.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.lifecycleOwner
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserConvertConfig
import com.dravovel.mobileirdc.event.UserConvertChannelViewModel
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class UserConvertChannelDialog(context: Context, private val convertConfig: UserConvertConfig) :
        BottomPopupView(context) {

    /**
     * Resolved once, on first use. If the context yields no owner this is null, onCreate then
     * registers no observers, and no view-model result ever reaches the dialog.
     */
    private val lifecycleOwner: LifecycleOwner? by lazy { context.lifecycleOwner() }

    private val userConvertChannelViewModel: UserConvertChannelViewModel by viewModels()

    /**
     * Stub for the notice stage. The login and success stages hide it through this reference after
     * it has been inflated.
     */
    private lateinit var viewStub1: ViewStub

    /**
     * Stub for the success stage; it is assigned and inflated only in showSuccessStage.
     */
    private lateinit var viewStub2: ViewStub

    /**
     * 通知界面控件
     */

    private lateinit var buttonConvert: Button

    /**
     * 转换成功界面控件
     */

    private lateinit var tvDownloadProgress: TextView

    /**
     * Assigned only in showSuccessStage. The download listener touches this button, btnInstall and
     * tvDownloadProgress, so downloadApk must not run before that stage is built.
     */
    private lateinit var btnDownloadApp: Button

    private lateinit var btnInstall: Button

    /**
     * Public, unlike the other views. It starts disabled in showLoginStage. Within this class it
     * is re-enabled only when a code request returns a value other than 0, 101 or 102, or when the
     * countdown status reaches 2.
     */
    lateinit var buttonGetCode: TextView

    /**
     * Stays uninitialized unless the login stage is shown, which is why showSuccessStage checks
     * isInitialized before hiding it.
     */
    private lateinit var viewStub3: ViewStub

    override fun initPopupContent() {
        super.initPopupContent()
        // Builds the notice stage during content setup, so buttonConvert is assigned before
        // onCreate attaches its click listener.
        initNoticeView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_convert_channel
    }

    override fun onCreate() {
        // Single target path shared by downloadApk and the install button. Neither may run before
        // this assignment, because a lateinit read throws if the property was never set.
        fileSavePath = PathUtils.getExternalAppFilesPath() + "/download/convertFile.apk"

        buttonConvert.setOnClickListener {
            // Disabled to block repeat requests, and the userConvertResult observer re-enables it.
            // Without a token the login stage replaces this view instead, and the button stays
            // disabled.
            buttonConvert.isEnabled = false
            if (Config.getToken().isNullOrEmpty()){
                showLoginStage()
            }else{
                userConvertChannelViewModel.userConvert()
            }
        }

        lifecycleOwner?.run {
            userConvertChannelViewModel.userConvertResult.observe(
                this
            ) {
                buttonConvert.isEnabled = true
                // A null result shows a retry toast. Codes 0 and 11 both open the success stage,
                // and any other code shows the returned info text.
                if (it == null) {
                    ToastUtils.showShort("服务异常，请重试")
                } else if (it.code == 0 || it.code == 11) {
                    showSuccessStage()
                } else {
                    ToastUtils.showShort(it.info)
                }
            }
            userConvertChannelViewModel.verCodeResult.observe(this) {
                // Codes 101 and 102 go straight to the success stage. Code 0 starts the resend
                // countdown. Any other value re-enables the button so the user can ask for a code
                // again.
                if (it == 101 || it == 102) {
                    showSuccessStage()
                } else if (it == 0) {
                    userConvertChannelViewModel.startCountdownTime()
                } else {
                    buttonGetCode.isEnabled = true
                }
            }
            userConvertChannelViewModel.countdownStatus.observe(this) {
                // Only status 2 restores the original label and enables the button; other statuses
                // leave the countdown text in place.
                if (it == 2) {
                    buttonGetCode.text = context.getString(R.string.get_verification_code)
                    buttonGetCode.isEnabled = true
                }
            }
            userConvertChannelViewModel.countdownSeconds.observe(this) {
                // Rewritten on every tick, so a value of 60 shows as "60秒后重发".
                buttonGetCode.text = "${it}秒后重发"
            }
            userConvertChannelViewModel.loginResult.observe(this) {

            }
        }
    }

    private fun getAppName(): String {
        return "布卡云"
    }

    private fun initNoticeView() {
        viewStub1 = findViewById(R.id.view_stub_1)
        // A ViewStub can be inflated only once. After that, setting visibility on the stub is
        // forwarded to the inflated layout, which is how the later stages hide this one.
        val convertLayout = viewStub1.inflate()
        val tvTitle = convertLayout.findViewById<TextView>(R.id.tv_convert_title)
        val tvMessage = convertLayout.findViewById<TextView>(R.id.tv_convert_message)

        val dialogLayout = convertLayout.findViewById<ViewGroup>(R.id.dialog_root_layout)
        setDialogBackground(dialogLayout)

        tvTitle.apply {
            text = "亲爱的用户【${getAppName()}App】已停止服务"
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(16f)
        }
        tvMessage.apply {
            text = "我们已启用全新的App，现在有的会员权益会覆盖到新的App上，是否立即转换？"
            setTextColor(ContextCompat.getColor(context, R.color.color_50))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            setTextSize(13f)
        }


        buttonConvert = convertLayout.findViewById(R.id.button_convert)
        buttonConvert.apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(14f)
            text = "立即转换"

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            // 25dp is converted to pixels for the rounded ends. The same radius is used for the
            // other buttons and inputs in this dialog.
            gradientDrawable.cornerRadius = dp2px(25f).toFloat()
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.black))
            background = gradientDrawable
        }
    }

    private fun showLoginStage() {
        // The notice layout is hidden rather than removed, so viewStub1 stays valid for
        // showSuccessStage to hide again.
        viewStub1.visibility = View.GONE
        viewStub3 = findViewById(R.id.view_stub_3)
        val loginLayout = viewStub3.inflate()
        val dialogLayout = loginLayout.findViewById<ViewGroup>(R.id.dialog_root_layout)
        setDialogBackground(dialogLayout)
        val tvTitle = loginLayout.findViewById<TextView>(R.id.tv_user_convert_login_title)
        tvTitle.apply {
            text = "账号安全验证"
            setTextColor(ContextCompat.getColor(context, R.color.color_1c))
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextSize(16f)
        }
        val tvInfo = loginLayout.findViewById<TextView>(R.id.tv_user_convert_login_info)
        tvInfo.apply {
            text = "为了您的账号安全，请先验证手机号"
            setTextColor(ContextCompat.getColor(context, R.color.black))
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextSize(14f)
        }

        val editPhone = loginLayout.findViewById<EditText>(R.id.edit_phone)
        editPhone.apply {
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setHintTextColor(ContextCompat.getColor(context, R.color.color_9e))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(14f)

            val gradientDrawableBackground = GradientDrawable()
            gradientDrawableBackground.shape = GradientDrawable.RECTANGLE
            // Uses AutoSizeUtils directly, which is the same conversion that the private dp2px
            // wraps.
            gradientDrawableBackground.cornerRadius =
                    AutoSizeUtils.dp2px(context, 25f).toFloat()
            gradientDrawableBackground.setColor(ContextCompat.getColor(context, R.color.color_f7f8fa))
            background = gradientDrawableBackground
        }

        val layoutCode = loginLayout.findViewById<ViewGroup>(R.id.layout_code)
        val editCode = loginLayout.findViewById<EditText>(R.id.edit_code)
        editCode.apply {
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setHintTextColor(ContextCompat.getColor(context, R.color.color_9e))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(14f)
        }

        layoutCode.apply {
            val gradientDrawableBackground = GradientDrawable()
            gradientDrawableBackground.shape = GradientDrawable.RECTANGLE
            gradientDrawableBackground.cornerRadius =
                    AutoSizeUtils.dp2px(context, 25f).toFloat()
            gradientDrawableBackground.setColor(ContextCompat.getColor(context, R.color.color_f7f8fa))
            background = gradientDrawableBackground
        }

        // Assigned here, so the verCodeResult and countdown observers can only touch this view
        // after the login stage has been built.
        buttonGetCode = loginLayout.findViewById<TextView>(R.id.text_code_state)
        buttonGetCode.apply {
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(14f)
            text = "获取验证码"

            // ColorStateList takes the first state set that matches, so the disabled entry
            // (negative state_enabled) comes first and the enabled entry second. A disabled button
            // shows color_9e and an enabled one shows black.
            val textColorList = arrayListOf<Pair<IntArray, Int>>().apply {
                add(
                        Pair(
                                intArrayOf(-android.R.attr.state_enabled),
                                ContextCompat.getColor(context, R.color.color_9e)
                        )
                )
                add(
                        Pair(
                                intArrayOf(android.R.attr.state_enabled),
                                ContextCompat.getColor(context, R.color.black)
                        )
                )
            }

            val textStateList = ColorStateList(
                    textColorList.map { it.first }.toTypedArray(),
                    textColorList.map { it.second }.toIntArray()
            )

            setTextColor(textStateList)
            // Starts disabled, so no code can be requested until something enables the button.
            isEnabled = false
        }


        val btnSure = loginLayout.findViewById<Button>(R.id.button_sure)
        btnSure.apply {
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            setTextSize(14f)
            text = "确定"

            // Built in the same order as the text colors: the StateListDrawable also uses its
            // first matching state, which gives color_f7f8fa when disabled and black when enabled.
            val backgroundList = listOf(
                    Pair(
                            intArrayOf(-android.R.attr.state_enabled),
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius =
                                        AutoSizeUtils.dp2px(context, 25f).toFloat()
                                setColor(ContextCompat.getColor(context, R.color.color_f7f8fa))
                            }
                    ),
                    Pair(
                            intArrayOf(android.R.attr.state_enabled),
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius =
                                        AutoSizeUtils.dp2px(context, 25f).toFloat()
                                setColor(ContextCompat.getColor(context, R.color.black))
                            }
                    )
            )

            val stateListDrawable = android.graphics.drawable.StateListDrawable()
            backgroundList.forEach {
                stateListDrawable.addState(it.first, it.second)
            }
            background = stateListDrawable

            val textColorList = listOf(
                    Pair(
                            intArrayOf(-android.R.attr.state_enabled),
                            ContextCompat.getColor(context, R.color.color_9e)
                    ),
                    Pair(
                            intArrayOf(android.R.attr.state_enabled),
                            ContextCompat.getColor(context, R.color.white)
                    )
            )

            val textStateList = ColorStateList(
                    textColorList.map { it.first }.toTypedArray(),
                    textColorList.map { it.second }.toIntArray()
            )

            setTextColor(textStateList)
            // Starts disabled; its state is then driven by the input watchers and the click
            // handler.
            isEnabled = false
        }



        // Each watcher gets the views whose enabled state depends on the input. The phone watcher
        // also receives this dialog.
        editPhone.addTextChangedListener(PhoneTextWatcher(btnSure, editCode, this))
        editCode.addTextChangedListener(CodeTextWatcher(btnSure, editPhone))

        btnSure.setOnClickListener {
            // Disabled before the check is sent, so a second tap cannot submit the same code again
            // while the request is pending.
            btnSure.isEnabled = false
            KeyboardUtils.hideSoftInput(this)
            userConvertChannelViewModel.checkSms(
                    editPhone.text.toString(),
                    editCode.text.toString()
            )
        }
        buttonGetCode.setOnClickListener {
            // Hides the keyboard and disables the button until verCodeResult or the countdown
            // enables it again.
            KeyboardUtils.hideSoftInput(this)
            buttonGetCode.isEnabled = false
            userConvertChannelViewModel.getVerCode(editPhone.text.toString())
        }
    }

    private fun showSuccessStage() {
        viewStub1.visibility = View.GONE
        // The verification stub is touched only if it was ever assigned, because reading an unset
        // lateinit would throw.
        if (::viewStub3.isInitialized) viewStub3.visibility = View.GONE
        viewStub2 = findViewById(R.id.view_stub_2)
        val convertLayout = viewStub2.inflate()

        val dialogLayout = convertLayout.findViewById<ViewGroup>(R.id.dialog_root_layout)
        setDialogBackground(dialogLayout)
        val tvTitle = convertLayout.findViewById<TextView>(R.id.tv_convert_title)
        val tvMessage = convertLayout.findViewById<TextView>(R.id.tv_convert_message)

        tvTitle.apply {
            text = "账号转换成功"
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(16f)
        }
        tvMessage.apply {
            text = "下载新版App开始游戏之旅吧"
            setTextColor(ContextCompat.getColor(context, R.color.color_50))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            setTextSize(13f)
        }

        // The success layout reuses the button_convert id, but this lookup runs on the success
        // layout, so it finds its own button and not the notice button.
        btnDownloadApp = convertLayout.findViewById<Button>(R.id.button_convert).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(14f)
            text = "下载App"
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = dp2px(25f).toFloat()
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.black))
            background = gradientDrawable
        }

        tvDownloadProgress = convertLayout.findViewById<TextView>(R.id.tv_download_progress).apply {
            setTextColor(ContextCompat.getColor(context, R.color.black))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(14f)
            gradientDrawable@ run {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable.cornerRadius = dp2px(25f).toFloat()
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_e8e7e7))
                background = gradientDrawable
            }
        }

        // The install button is only made visible by the completed callback in downloadApk; this
        // method does not set its initial visibility.
        btnInstall = convertLayout.findViewById<Button>(R.id.button_install).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextSize(14f)
            text = "安装"

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = dp2px(25f).toFloat()
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.black))
            background = gradientDrawable
        }

        btnDownloadApp.setOnClickListener {
            // With an empty URL the click does nothing and the button stays enabled. Otherwise the
            // button is disabled until the error or warn callback restores it.
            if (convertConfig.convertPacketUrl.isNotEmpty()) {
                btnDownloadApp.isEnabled = false
                downloadApk(convertConfig.convertPacketUrl)
            }
        }

        btnInstall.setOnClickListener {
            // Installs whatever file is at the shared path.
            AppUtils.installApp(fileSavePath)
        }
    }

    private lateinit var fileSavePath: String

    private fun downloadApk(url: String) {
        // Removes any earlier file at the fixed path before the new task writes there.
        FileUtils.delete(fileSavePath)
        // The task writes to fileSavePath, retries automatically up to 3 times, and sends a
        // Connection: close header.
        val task = FileDownloader.getImpl().create(url)
            .setPath(fileSavePath)
            .setAutoRetryTimes(3)
            .addHeader("Connection", "close")
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    // Once the transfer starts, both buttons are hidden and only the progress text
                    // is shown.
                    btnDownloadApp.visibility = View.GONE
                    btnInstall.visibility = View.GONE
                    tvDownloadProgress.visibility = View.VISIBLE
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // The value is converted to Float before multiplying, so soFarBytes * 100
                    // cannot overflow Int. For example, 512 of 2048 bytes gives 0.25 * 100 = 25. A
                    // totalBytes of 0 or less shows 0%.
                    val progress = if (totalBytes > 0) (soFarBytes.toFloat() / totalBytes * 100).toInt() else 0
                    tvDownloadProgress.text = "转换中…${progress}%"
                }

                override fun completed(task: BaseDownloadTask?) {
                    // Swaps the progress text for the install button. The file is now complete at
                    // fileSavePath.
                    tvDownloadProgress.visibility = View.GONE
                    btnInstall.visibility = View.VISIBLE
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // Restores the download button, re-enables it (the click had disabled it) and
                    // relabels it, so another tap starts a fresh downloadApk.
                    tvDownloadProgress.visibility = View.GONE
                    btnDownloadApp.visibility = View.VISIBLE
                    btnDownloadApp.isEnabled = true
                    btnDownloadApp.text = "重试"
                }

                override fun warn(task: BaseDownloadTask?) {
                    // Handled exactly like error: the progress text is hidden and the download
                    // button comes back, enabled, for a retry.
                    tvDownloadProgress.visibility = View.GONE
                    btnDownloadApp.visibility = View.VISIBLE
                    btnDownloadApp.isEnabled = true
                    btnDownloadApp.text = "重试"
                }

            })

        task.start()
    }


    /**
     * dp转换成px
     * @return px
     */
    private fun dp2px(dp: Float): Int {
        // Converts through AutoSizeUtils with this view's context. The callers cast the Int result
        // to Float for corner radii.
        return AutoSizeUtils.dp2px(context, dp)
    }


    /**
     * Gives a stage's root layout a white background with rounded top corners.
     */
    private fun setDialogBackground(dialogLayout: ViewGroup) {
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        val cornerRadius = dp2px(15f).toFloat()
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the two top corners get the 15dp radius, and the bottom corners stay
        // square.
        gd.cornerRadii =
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f
            )
        gd.setColor(ContextCompat.getColor(context, R.color.white))
        dialogLayout.background = gd
    }

    companion object {
        /**
         * Builds the popup so that touching outside, pressing back and dragging never dismiss it,
         * and so that it is destroyed on dismiss. asCustom returns the base popup type, which is
         * why the result is cast. The shown instance is returned so the caller keeps a handle to
         * it.
         */
        fun show(context: Context, userConvertConfig: UserConvertConfig): UserConvertChannelDialog {
            val bottomPopupView = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    UserConvertChannelDialog(context, userConvertConfig)
                ) as UserConvertChannelDialog
            bottomPopupView.show()
            return bottomPopupView
        }
    }
}
