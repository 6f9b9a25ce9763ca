/*
 * Runs real-name verification: two input fields enable a debounced submit button, and submitting
 * either sends name and ID number straight to the view model or, when the shared authentication
 * type is 2, first validates the ID and runs a face-verification round. The face path is driven by
 * EventBus keys: checkOnId calls getApiTicket, a face_sign payload is passed to AppHandler,
 * getFaceId stores sign and order, and a face_id payload opens the face SDK with those stored
 * fields. getFaceId must run before face_id arrives, or empty order and sign strings reach the
 * SDK. Results come back through view-model LiveData and end in a result dialog whose dismissal
 * decides the next screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.authentication.AppHandler
import com.dravovel.mobileirdc.app.utils.authentication.IdCardValidator
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBinding
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.dialog.AuthenticationResultDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.webank.facelight.api.WbCloudFaceVerifySdk
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.webank.facelight.api.result.WbFaceError
import com.webank.facelight.process.FaceVerifyStatus
import com.webank.mbank.wehttp2.WeLog
import com.webank.mbank.wehttp2.WeOkHttp

import java.util.UUID

/**
 * @Description   : 实名认证/人脸认证
 */
class AuthenticationActivity : BaseActivity<AuthenticationViewModel, ActivityAuthenticationBinding>() {

    /**
     * 监听用户姓名
     */
    private var isNameEt: Boolean = false

    /**
     * 监听用户身份证号
     */
    private var isCardEt: Boolean = false

    /**
     * Created in initView; receives the face_sign payload in createObserver, and stays null until
     * initView has run.
     */
    private var appHandler: AppHandler? = null

    /**
     * Holds the trimmed name last read by checkOnId; set to an empty string on the non-idCard
     * branch.
     */
    private var name: String? = null

    /**
     * Holds the trimmed ID number from checkOnId after lowercase x has been turned into X; empty
     * on the non-idCard branch.
     */
    private var id: String? = null

    /**
     * Set to "idCard" in initView, so checkOnId takes its validating branch unless this is changed
     * first; it is also passed to the SDK bundle.
     */
    private var compareType: String? = null

    /**
     * Read from the launch intent; decides whether a successful result opens
     * AuthenticationInfoActivity or only reports completion.
     */
    private var isFromSetting: Boolean = false

    private val tag: String = "AuthenticationActivity"

    /**
     * HTTP client configured once in initView with timeouts and body-level logging.
     */
    private val myOkHttp = WeOkHttp()

    /**
     * initView loads it from the stored user info; after each face-verification attempt it is
     * replaced with a prefix plus the current time, so the next attempt sends a different value.
     */
    private var userId: String = ""
    /**
     * 32 hex characters from a UUID with its hyphens removed, generated once in initView and
     * reused by both getApiTicket and the SDK input.
     */
    private var nonce: String = ""
    private var keyLicence: String = ""
    private var appId: String = ""
    /**
     * Both are set by getFaceId and read when the face_id event opens the SDK.
     */
    private var order:String=""
    private var sign:String=""


    /**
     * Called on every keystroke in either field, so it must be cheap and must replace any earlier
     * click listener: when both flags are true it applies the active colours and a 1000 ms
     * debounced handler; otherwise it greys the button and clears the listener, so taps do
     * nothing.
     */
    private fun checkData() {
        if (isNameEt && isCardEt) {
            binding.authenticationSubmitCd
                .setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f9dd4a))
            binding.authenticationSubmitTv.setTextColor(ContextCompat.getColor(this, R.color.color_0d))
            ClickUtils.applySingleDebouncing(binding.authenticationSubmitTv, 1000L) {
                // 提交信息
                val value: Int = shareViewModel.authenticationType().value ?: 0
                // Type 2 selects the face-verification path; any other value, including a missing
                // one, goes straight to checkAuthentication.
                if (value == 2) {
                    checkOnId()
                } else {
                    showLoading("实名中...")
                    // A null authentication type is submitted as 0, matching the value used above,
                    // so a result observer always dismisses the loading indicator.
                    value.let {
                        viewModel.checkAuthentication(
                            it,
                            binding.authenticationInputNameEt.text.toString().trim(),
                            binding.authenticationInputCardEt.text.toString().trim()
                        )
                    }
                }

            }
        } else {
            binding.authenticationSubmitCd
                .setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f3))
            binding.authenticationSubmitTv
                .setTextColor(ContextCompat.getColor(this, R.color.color_87))
            binding.authenticationSubmitTv.setOnClickListener(null)
        }
    }

    /**
     * Checks are nested in order name, then ID, then validity, and each failure shows its own
     * toast without calling the view model, so loading is only shown once all checks pass.
     */
    private fun checkOnId() {
        //身份证验证
        when (compareType) {
            "idCard" -> { //身份证验证
                name = binding.authenticationInputNameEt.text.toString().trim()
                id = binding.authenticationInputCardEt.text.toString().trim()
                if (null != name && name!!.isNotEmpty()) {
                    if (null != id && id!!.isNotEmpty()) {
                        // The validator result is compared with the ID itself, so the ID is
                        // upper-cased first; for example an ID ending in x becomes one ending in X
                        // before the comparison.
                        if (id!!.contains("x")) {
                            id = id!!.replace('x', 'X')
                        }
                        val validate: String = IdCardValidator.validate_effective(id)
                        // The request is sent only when validate_effective returns a string equal
                        // to the normalized ID; any other returned text counts as a failure.
                        if (validate == id) {
                            // 提交信息
                            showLoading("加载中...")
                            viewModel.getApiTicket(
                                name!!,
                                id!!,
                                userId,
                                nonce
                            )

                        } else {
                            Toast.makeText(this, "用户证件号错误", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "用户证件号不能为空", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "用户姓名不能为空", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // With no ID comparison, empty name and ID are sent; the userId and nonce fields
                // are still passed.
                name = ""
                id = ""
                // 提交信息
                showLoading("加载中...")
                viewModel.getApiTicket(
                    name!!,
                    id!!,
                    userId,
                    nonce
                )
            }
        }
    }


    /**
     * Sets the userId, nonce and compareType fields that checkOnId and openCloudFaceService read
     * later, so both depend on this having run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true, 0.2f)
        }
        title = "实名认证"

        binding.clickListener = BackClickHandler()

        binding.authenticationInputNameEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                // The name only has to be non-empty to count as filled.
                isNameEt = length > 0
                checkData()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.authenticationInputCardEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                // The ID counts as filled only at exactly 18 characters, so 17 or 19 characters
                // keep the submit button disabled.
                isCardEt = length == 18
                checkData()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        appHandler = AppHandler(this)

        // The three timeout values are all 20; the units are whatever WeOkHttp's timeout takes.
        myOkHttp.config()
            .timeout(20, 20, 20)
            .log(WeLog.Level.BODY)
        // Removing the four hyphens from the 36-character UUID string leaves a 32-character nonce.
        val uuid = UUID.randomUUID().toString()
        nonce = uuid.replace("-","")
        userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId

        appId = "YOUR_APP_ID"
        keyLicence = "YOUR_KEY_LICENCE"

        //设置对比方式
        compareType = "idCard" //默认对比方式

        //android 6.0 以上动态获取权限
        val permission = arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Request code 8 identifies this permission request in the permission result callback.
        ActivityCompat.requestPermissions(this, permission, 8)

        // Without extras, isFromSetting keeps its false default.
        if (intent.getExtras() != null) {
            isFromSetting = intent.getBooleanExtra(IS_FROM_SETTING, false);
        }


    }

    override fun layoutId(): Int = R.layout.activity_authentication

    /**
     * 拦截触屏事件,实现输入框失去焦点，隐藏键盘
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only the initial touch of a gesture is checked, and the event is always passed on to
        // super, so hiding the keyboard never consumes the touch.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (isShouldHideKeyboard(currentFocus, event)) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 判断点击区域是不是输入框的可编辑区域。
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only the two input fields can cause hiding; when any other view, or none, has focus the
        // result is false.
        if (v != null) {
            when (v.id) {
                R.id.authentication_input_card_et -> {
                    val location = intArrayOf(0, 0)
                    v?.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val bottom = top + v.height
                    val right = left + v.width
                    // Inequalities are strict, so a touch on the border counts as outside: for a
                    // field at left 40 and width 200, x of 100 keeps the keyboard open while x of
                    // 240 hides it.
                    if (event.x > left && event.x < right
                        && event.y > top && event.y < bottom
                    ) {
                        // 点击的是输入框区域，保留点击EditText的事件
                        return false
                    } else {
                        return true
                    }
                }
                R.id.authentication_input_name_et -> {
                    val location = intArrayOf(0, 0)
                    v?.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val bottom = top + v.height
                    val right = left + v.width
                    if (event.x > left && event.x < right
                        && event.y > top && event.y < bottom
                    ) {
                        // 点击的是输入框区域，保留点击EditText的事件
                        return false
                    } else {
                        return true
                    }
                }
                else -> return false
            }

        }
        return false
    }

    /**
     * 主动触发刷脸处理逻辑
     */
    fun getFaceId(sign:String){
        // Public entry point; stores the sign and a fresh order made of a fixed prefix and the
        // current millisecond time, both used later when the face_id event opens the SDK.
        this.sign=sign
        order = "testReflect" + System.currentTimeMillis()
        viewModel.getFaceId(
            binding.authenticationInputNameEt.text.toString().trim(),
            binding.authenticationInputCardEt.text.toString().trim()
        )
    }


    /**
     * 进入刷脸页面
     */
   fun openCloudFaceService(mode:FaceVerifyStatus.Mode?,appId:String?,order:String?,sign:String?,faceId:String?) {



        // The SDK input combines the parameters with the shared nonce, userId and keyLicence
        // fields, plus a fixed version string.
        val inputData = WbCloudFaceVerifySdk.InputData(
            faceId,
            order,
            appId,
            "1.0.0",
            nonce,
            userId,
            sign,
            mode,
            keyLicence
        )

        // Success and failure pages, video upload, voice prompts and SDK logging are all turned
        // off, so this activity handles every result itself through toasts and the result dialog.
        val data = Bundle()
        data.putSerializable("inputData", inputData)
        data.putBoolean(
            "showSuccessPage",
            false
        )
        data.putBoolean(
            "showFailPage",
            false
        )
        data.putBoolean(
            "videoUpload",
            false
        )
        data.putBoolean(
            "playVoice",
            false
        )
        data.putString(
            "compareType",
         compareType
        )
        data.putBoolean(
            "isEnableLog",
            false
        )



        // Login must succeed before startWbFaceVerifySdk runs; both callbacks dismiss the loading
        // indicator shown before the ticket request.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                tag
                dismissLoading()
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@AuthenticationActivity) { result ->

                    if (result != null) {
                        // A successful face check is followed by the normal authentication
                        // request, but only when the shared type is non-null.
                        if (result.isSuccess) {
                            tag
                            "刷脸成功! Sign=" + result.sign + "; liveRate=" + result.liveRate + "; similarity=" + result.similarity + "userImageString=" +(result.userImageString)
                            showLoading("请稍后...")
                            // 提交信息
                            shareViewModel.authenticationType().value?.let {
                                viewModel.checkAuthentication(
                                    it,
                                    binding.authenticationInputNameEt.text.toString().trim(),
                                    binding.authenticationInputCardEt.text.toString().trim()
                                )
                            }
                        } else {

                            val error = result.error
                            if (error != null) {
                                tag
                                "刷脸失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc + ";reason=" + error.reason
                                // A compare-server error is handled like any other error: the same
                                // toast with the description is shown.
                                if (error.domain == "WBFaceErrorDomainCompareServer") {
                                    tag
                                    "对比失败，liveRate=" + result.liveRate + "; similarity=" + result.similarity
                                }
                                Toast.makeText(
                                    this@AuthenticationActivity,
                                    "刷脸失败!" + error.desc,
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                tag
                            }
                        }
                    } else {
                        tag

                    }
                    tag
                    // Runs after every result, successful or not, so each new attempt uses a fresh
                    // userId.
                    userId = "WbFaceVerifyREF" + System.currentTimeMillis()

                }
            }

            override fun onLoginFailed(error: WbFaceError) {

                tag
                dismissLoading()
                tag
                "登录失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc + ";reason=" + error.reason
                // Parameter errors get their own toast text; every other login failure shares a
                // generic message, both with the SDK's description appended.
                if (error.domain == "WBFaceErrorDomainParams")
                {
                    Toast.makeText(
                        this@AuthenticationActivity,
                        "传入参数有误！" + error.desc,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else{
                    Toast.makeText(
                        this@AuthenticationActivity,
                        "登录刷脸sdk失败！" + error.desc,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }



        })



    }



    override fun createObserver() {
        super.createObserver()

        //实名认证结果处理
        viewModel.authenticationLiveData.observe(this) {
            dismissLoading()
            when (it) {
                0 -> {

                    showTripsDialog(true)
                }

                999 -> {

                    // 网络错误
                    ToastUtils.showShort("网络出错~")
                }
            }
        }
        //实名认证错误处理
        viewModel.authenticationLiveDataMsg.observe(this) {
            // A blank message is treated as a network error; one specific message about identity
            // already bound to another account opens the failure dialog; anything else is shown as
            // is.
            if (StringUtils.isSpace(it))
                ToastUtils.showShort("网络出错~")
            else if (it=="您的身份信息已绑定其他账号，请修改后再认证"){
                showTripsDialog(false)
            }
            else
                ToastUtils.showShort(it)
        }
        // 刷脸sdk登录凭证 sign
        EventBusManager.observe<String>(this, "face_sign") {
            // The sign is passed to AppHandler with the mode key shown; what it does next is up to
            // AppHandler.
            appHandler?.handleData("data_mode_desense", it)
        }

        EventBusManager.observe<String>(this,"face_id"){

            // Uses GRADE mode with the appId, order and sign fields stored earlier, and the
            // received payload as the face ID.
            openCloudFaceService(FaceVerifyStatus.Mode.GRADE,appId,order,sign,it)
        }

        // A failed face-ID request dismisses loading and shows the payload; appending an empty
        // string turns a null payload into the text null.
        EventBusManager.observe<String>(this,"get_face_id_false"){
            dismissLoading()
            ToastUtils.showShort(it+"")
        }


    }



    // 单击代理
    inner class BackClickHandler {

        // 返回
        fun back() {
            finish()
        }
    }

    companion object {

        /**
         * Intent extra key shared by start and initView.
         */
        const val IS_FROM_SETTING = "is_from_setting"

        /**
         * 启动器
         * @param context Context
         * @param isFromSetting Boolean
         */
        fun start(context: Context, isFromSetting: Boolean) {
            val intent = Intent(context, AuthenticationActivity::class.java)
            intent.putExtra(IS_FROM_SETTING, isFromSetting)
            context.startActivity(intent)
        }
    }
    /**
     * The dialog cannot be closed by an outside touch or the back key and is destroyed on
     * dismissal; only the success case acts on dismiss, while failure leaves the user on this
     * screen to retry.
     */
    private fun showTripsDialog(isSuccess: Boolean) {
        XPopup.Builder(this@AuthenticationActivity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    if (isSuccess) {

                        // Marks the shared state as authenticated before navigating, on both
                        // branches.
                        shareViewModel.markAuthenticated()
                        if (isFromSetting)
                        {
                            val intent = Intent(this@AuthenticationActivity,AuthenticationInfoActivity::class.java)
                            // Keeps only the first and last of 18 characters with 16 asterisks
                            // between, so a number starting with 1 and ending in X becomes
                            // 1****************X; the field still holds the text that passed the
                            // 18-character check.
                            var strCard=binding.authenticationInputCardEt.text.toString()
                            var star= strCard.subSequence(0,1)
                            var name= strCard.subSequence(17,18)
                            var t="****************"
                            val idCard = "$star$t$name"
                            intent.putExtra("idCard",idCard)
                            intent.putExtra("Name",binding.authenticationInputNameEt.text.toString())
                            startActivity(intent)
                        }else{
                            // Callers that did not come from settings learn of completion through
                            // this shared flag instead of a new screen.
                            shareViewModel.authenticationFinished().postValue(true)
                        }
                        // Closes this activity on every success, after starting the info screen
                        // when that branch applies.
                        finish()
                    }
                }
            })
            .asCustom(
                AuthenticationResultDialog(
                    this@AuthenticationActivity,
                    isSuccess
                )
            )
            .show()
    }
}
