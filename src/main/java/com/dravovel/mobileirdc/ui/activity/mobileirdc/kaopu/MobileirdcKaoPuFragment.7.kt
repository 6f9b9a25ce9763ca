package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.AssetJsonReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.view.jview.CustomKeyView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleAdapter
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tMouse
import keyconfig.HandleConfigChannel
import org.json.JSONException
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.NumberFormat

class MobileirdcKaoPuFragment : BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback, VirtualHandleView.VirtualHandleListener, GameInputListener {

    private var keyboardView: KeyboardController? = null
    private var virtualHandleView: VirtualHandleView? = null
    private var keyEditManager: KeyEditManager? = null
    private var lastActiveTime = 0L
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private val appDatabase by lazy { AppDatabase.getInstance(requireContext()) }
    private val mouse = tMouse()
    private lateinit var cursorData:ByteArray
    private  var  inputMode:Int = 0;
    private var enabled = false
    private var layoutRequestCode: Int? = null
    private var walletComponent: WalletComponent? = null
    private fun applyVirtualHandleConfig() {
        VirtualHandleAdapter.isHandleEnabled = true
        keyEditManager?.setPanelState(1)
        //加载数据
        val cloudGame = getCurrentCloudGame()
        val json = when (cloudGame.handle_id) {
            100001 -> AssetJsonReader.readAsset(
                "virtualHandle.json",
                mActivity
            )
            0 -> ""
            else -> CacheDoubleStaticUtils.getString("hand_key_config", "")
        }
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        val keyList = if (!TextUtils.isEmpty(json)) {
            GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
        } else {
            ArrayList<JVkeyBean>()
        }
        virtualHandleView?.loadKeys(12290, keyList as MutableList<JVkeyBean>)
    }

    private fun handleKeyConfigMessage(info: HandleConfigChannel.Event.Message) {
        val decodeList =
            GsonUtils.fromJson<List<JVkeyBean>>(info.getData(), GsonUtils.getListType(JVkeyBean::class.java))
        when (info.getType()) {
            1 -> {
                KeyboardController.setLayoutVisible(true)
                keyEditManager?.setPanelState(0)
                SPStaticUtils.put("key_board_status", false)
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
                keyboardView?.setKeyList(decodeList)
            }
            2 -> {
                VirtualHandleAdapter.isHandleEnabled = true
                keyEditManager?.setPanelState(1)
                mDatabind.jkLayout.visibility = View.GONE
                mDatabind.virtualHandleView.visibility = View.VISIBLE
                virtualHandleView?.loadKeys(12290, decodeList as MutableList<JVkeyBean>)
            }
        }
    }

    private fun loadHandleKeyCache() {
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        val json = CacheDoubleStaticUtils.getString("hand_key_config", "")
        if (!TextUtils.isEmpty(json)) {
            val list = GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            virtualHandleView?.setKeys(12290, list as MutableList<JVkeyBean>)
        }
    }

    private fun setBackgroundBitmap( bitmap:Bitmap) {
        mDatabind.mouseImage.background = BitmapDrawable(resources, bitmap)

    }

    /**
     * 游戏时长
     *
     * @param time 时长(单位分钟）
     */
    private fun startCountDown(time: Long) {
        if (walletComponent == null) {
            walletComponent = object : WalletComponent(60000 * time, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val timeMillis = millisUntilFinished / 1000L
                    val format: NumberFormat = DecimalFormat("#00")
                    val minute = format.format(timeMillis / 60)
                    val sencond = format.format(timeMillis % 60)
                    mDatabind.remainingGameDurationBinding.timeText.text = "$minute:$sencond"
                }

                override fun onFinish() {
                    refreshLayout(this@MobileirdcKaoPuFragment)
                }

            }.apply { start() }
        }
    }
    private fun loadDefaultVirtualHandle() {
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        val json = AssetJsonReader.readAsset("virtualHandle.json", mActivity)

        if (!TextUtils.isEmpty(json)) {
            val list = GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            virtualHandleView?.setKeys(12290, list as MutableList<JVkeyBean>)
        }
    }
    private fun cancelCountDown2() {
        walletComponent?.cancel()
        walletComponent = null
    }
    private fun  openSpecialProduct(){
        BannerWebViewActivity.start(mActivity, ChannelSdk.getInstance().specialProductUrl)
        mActivity.finish()
    }
    private fun updateMouseViewOffset() {
        mDatabind.mouseImage.translationX = getCursorX()
        mDatabind.mouseImage.translationY = getCursorY()

    }
    private fun sendAssistantAccount() {
        val gameId =  getCurrentCloudGame().id
       val model= appDatabase.gameLoginModeDao().getByGameId(gameId.toString())
        if(model?.loginModeType=="assistant_path"){
            val account = appDatabase.assistantAccountDao().getAll()
                .firstOrNull()
            account?.let {
                val runArgs = "${encodeAccountField(it.gameAccount.orEmpty())} ${encodeAccountField(it.gamePassword.orEmpty())}"
                val protocal="jyshell://steam"
                LogUtils.i("sendRunas runPath: $protocal")
                WhaleCloud.getInstance().sendRunas(protocal,runArgs)

            }
        }



    }


    private fun showKeyboardLayout() {

        //加载缓存数据
        KeyboardController.setLayoutVisible(true)
        keyEditManager?.setPanelState(0)
        SPStaticUtils.put("key_board_status", true)
        val json = CacheDoubleStaticUtils.getString(
            "keyboard_config", ""
        )
        mDatabind.jkLayout.visibility = View.VISIBLE
        mDatabind.virtualHandleView.visibility = View.GONE
        val keyList = if (!TextUtils.isEmpty(json)) {
            GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
        } else {
            ArrayList<JVkeyBean>()
        }
        keyboardView?.setKeyList(keyList)

    }

    private fun encodeAccountField(data: String): String {
        val bytes = data.toByteArray()
        for (index in bytes.indices) {
            bytes[index] = (bytes[index] - (index + 1) * 13).toByte()
        }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
            .replace("\r", "")
            .replace("\n", "")
    }
    private  fun  updateMouseVisibility(){
        val mouseShow = SPStaticUtils.getBoolean(
            "mouse_show", true
        )
        val equipment = SPStaticUtils.getInt(
            "equipment_Operation_Mode", -1
        )
        val mouseModeSwitch = SPStaticUtils.getInt(
            "mouse_mode_switch", 1
        )
        if (equipment == 1 && mouseModeSwitch == 1) {
            if (mouseShow) {
                mDatabind.mouseImage.visibility = View.VISIBLE
                resetCursorToCenter()
            } else {
                mDatabind.mouseImage.visibility = View.GONE
            }
        }
    }
    private fun decodeBackgroundImage(data: ByteArray, firstByte: Byte, secondByte: Byte) {
        cursorData=data


        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        if (bitmap != null) {

            mActivity.runOnUiThread {
                setBackgroundBitmap(bitmap)
            }
        }
    }

    private fun onHideViewClick() {
        mDatabind.connectedOver30MinutesBinding.container.visibility = View.GONE
    }

    private fun onPayClick() {
        onPayEntranceClick(settingsViewModel.payEntrance.value )
    }


    private fun onKeyKindChanged(isVirtualHandle: Boolean?) {

        layoutRequestCode = 1794
        if (getCurrentCloudGame().key_kind == 0) {
            showKeyboardLayout()
        } else {
            applyVirtualHandleConfig()
        }
    }

    @Throws(JSONException::class)
    private fun handleWebEvent(jsonObject: JSONObject) {
        when (jsonObject.getString("event")) {
            "show_mod_keyboard" -> loadKeyboardList()
            "devices_button" -> {
                val value = JSONObject(jsonObject.getString("value"))
                sendKeyEvent(value.getInt("keyCode"), if (value.getBoolean("keyIsDown")) 1 else 0)
            }
            "SEND_KEYBOARD_F8" -> pressF8()
            "devicesMouse" -> {
                val value = JSONObject(jsonObject.getString("value"))
                val mouseButton = value.getInt("mouseButton")
                val isDown = value.getBoolean("isDown")
                when (mouseButton) {
                    1 -> sendLeftMouseButton(isDown, null)
                    2 -> sendRightMouseButton(isDown, null)
                    4 -> onScrollWheel(1, false)
                    5 -> onScrollWheel(2, false)
                    6 -> cursorMovePosition(
                        value.getDouble("moveX").toFloat(),
                        value.getDouble("moveY").toFloat()
                    )
                }
            }
            "VirtualHandle" -> {
                val value = jsonObject.getString("value")
                applyGamepadStatus(value)
            }
            "hide_mod_keyboard" -> refreshKeyboardList()
        }
    }

    override fun onTouchEvent(event: MotionEvent?) {
        mDatabind.touchView.dispatchTouchEvent(event)
    }

    override fun onHandleKeySelected(handleKeyView: CustomHandleKeyView) {
        keyEditManager?.selectHandleKey(handleKeyView)
    }

    override fun onKeySelected(keyView: CustomKeyView) {
        keyEditManager?.selectKeyView(keyView)
    }

    override fun onTouchMove(moveX: Float, moveY: Float) {
        cursorMovePosition(moveX,moveY)
    }

    override fun onLeftMouseButton(isDown: Boolean, moveX: Float, moveY: Float) {
        mouse.xPercent=moveX
        mouse.yPercent=moveY
        mouse.xOffeset=0
        mouse.yOffeset=0
        mouse.set_leftButton(isDown)
        WhaleCloud.getInstance().sendMouse(mouse)

    }

    override fun onRightMouseButton(isDown: Boolean, moveX: Float, moveY: Float) {
        mouse.xPercent=moveX
        mouse.yPercent=moveY
        mouse.xOffeset=0
        mouse.yOffeset=0
        mouse.set_RightButton(isDown)
        WhaleCloud.getInstance().sendMouse(mouse)
    }

    override fun onScrollWheel(currentPosition: Int, isDown: Boolean) {
        mouse.xPercent=0f
        mouse.yPercent=0f
        mouse.xOffeset=0
        mouse.yOffeset=0
        when(currentPosition){
            1->{
                // Up
                mouse.set_scrollup(true,true)
            }
            2->{
                // Down
                mouse.set_scrollup(false,true)
            }
            else->// Middle (press)
                mouse.set_ScrollButton(isDown)
        }

        WhaleCloud.getInstance().sendMouse(mouse)
    }
    override fun onGameRectChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onGameRectChanged(left, top, right, bottom)

        WhaleCloud.getInstance().setGameRect(left, top, right-left, bottom - top)
    }

}
