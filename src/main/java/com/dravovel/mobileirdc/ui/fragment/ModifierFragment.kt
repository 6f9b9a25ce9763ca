/*
 * Shows a two-column list of toggles for one game, stores their on/off state and input text in a
 * local database keyed by connectId, and sends each toggle to a remote service over a WebSocket.
 * initView builds the list and opens the socket. initData asks the view model for the user's
 * status, and each observed value decides whether the list is locked and whether the stored list
 * or the argument-supplied list is shown. When the socket connects, a handshake is sent, and the
 * server's handshake reply starts a ten-second heartbeat that stops on disconnect or when the view
 * is destroyed. A successful payment in the dialog unlocks the list in place.
 */
package com.dravovel.mobileirdc.ui.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.dao.ModifierDao
import com.dravovel.mobileirdc.data.model.bean.CheaterGameConfig
import com.dravovel.mobileirdc.data.model.bean.UserCheaterGameStatus
import com.dravovel.mobileirdc.data.model.bean.db.ModifierDataConfig
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.data.videmodel.HaveFunViewModel
import com.dravovel.mobileirdc.databinding.FragmentHaveFunModifierBinding
import com.dravovel.mobileirdc.databinding.ItemHaveFunModifierBinding
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialogFragment
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.timmy.customlayout.drawableGradientType
import com.timmy.customlayout.drawableOrientation
import com.timmy.customlayout.drawableShape
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ModifierFragment : BaseFragment<HaveFunViewModel, FragmentHaveFunModifierBinding>() {

    /**
     * Read from the "game_id" argument in initView, falling back to 0; also stored in a new config
     * row and used to build the pay URL.
     */
    var gameId = 0
    /**
     * Read from the cache in initView, with an empty string when nothing is cached; it is the key
     * every findConfig lookup uses.
     */
    var connectId: String = ""
    /**
     * Assigned only in bindCheaterStatus, so saveModifierConfig and onPayResult depend on a status
     * having been observed first.
     */
    private lateinit var mDao: ModifierDao
    /**
     * True when free time is available, when the remaining count is above zero, or after a
     * successful payment; every row bind reads it to show or hide viewBlock.
     */
    private var modifierAvailable = false

    val logTag = ModifierFragment::class.java.simpleName
    private var socket: WebSocket? = null
    private var heartbeatExecutor: ScheduledExecutorService? = null

    /**
     * These callbacks run on the socket library's threads rather than the main thread.
     */
    private val socketListener = object : WebSocketAdapter() {

        override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
            super.onConnectError(websocket, exception)
            LogUtils.i("onConnectError")
        }

        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
            // Stopping here ends heartbeats whichever side closed the connection.
            stopHeartbeat()
        }

        override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
            super.onConnected(websocket, headers)
            LogUtils.i("onConnected")
            // The handshake goes out as soon as the connection opens, but heartbeats wait for the
            // server's reply.
            sendHandshake()
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            super.onTextMessage(websocket, text)
            LogUtils.i("$logTag onTextMessage: $text")
            if (text.isNullOrEmpty()) return
            try {
                val json = JSONObject(text.toString())
                // Only a reply whose "cmd" equals "handshake" starts the heartbeat; JSON without
                // "cmd" throws and is caught below.
                if(json.get("cmd") == "handshake"){
                    startHeartbeat()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.i("onTextMessage: ${e.message}")
            }
        }
    }

    private fun connectSocket() {
        // 5000 is the connect timeout in milliseconds; connectAsynchronously returns at once and
        // results arrive through socketListener.
        socket = WebSocketFactory()
            .createSocket("wss://plugin-relay-signal.example:8882/send/signal", 5000)
        socket?.addListener(socketListener)
        socket?.connectAsynchronously()
    }

    override fun layoutId(): Int = R.layout.fragment_have_fun_modifier

    override fun initView(savedInstanceState: Bundle?) {
        gameId = arguments?.getInt("game_id") ?: 0
        connectId = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("connect_id", "")
        initAdapter()

        connectSocket()

        // The unlock button gets a gradient between two colours with 16dp corners converted to
        // pixels.
        mDatabind.btnUnlockModifier.run {
            background = GradientDrawable().apply {
                shape = drawableShape
                cornerRadius = AutoSizeUtils.dp2px(requireContext(), 16f).toFloat()
                gradientType = drawableGradientType
                orientation = drawableOrientation
                colors = intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.color_fb7e2d),
                    ContextCompat.getColor(requireContext(), R.color.color_fbb02d)
                )
            }
            setOnClickListener { onPayClick(it) }
        }
    }

    override fun initData() {
        mViewModel.getUserCheaterGame()
        // Each emission rebinds the list, so a later status update recomputes modifierAvailable
        // and reloads the stored rows.
        mViewModel.userCheaterGameState.observe(viewLifecycleOwner) {
            bindCheaterStatus(it)
        }
    }

    private fun bindCheaterStatus(cheaterGameStatus: UserCheaterGameStatus) {
        mDao = AppDatabase.getInstance().modifierDao()
        // A stored row takes precedence over the argument list, so toggles and input text persist
        // for the same connectId.
        val modifier = mDao.findConfig(connectId)
        // Example: availableFreeTime false with availableNum 0 locks the list; availableNum 2
        // unlocks it.
        modifierAvailable = cheaterGameStatus.availableFreeTime || cheaterGameStatus.availableNum > 0
        if (modifier == null) {
            // On the first visit, the list is parsed from the argument's jsonConfig; a parse
            // failure or a null result gives an empty list instead of an exception.
            val gameConfig = arguments?.getSerializable("modifier_config") as CheaterGameConfig
            val modifierList =
                runCatching {
                    GsonUtils.fromJson<MutableList<Modifier>>(
                        gameConfig.jsonConfig,
                        GsonUtils.getListType(Modifier::class.java)
                    )
                }.getOrNull() ?: mutableListOf()
            // The row is saved with both numeric fields 0, so later findConfig calls from
            // saveModifierConfig and onPayResult return it.
            AppDatabase.getInstance().modifierDao()
                .insert(ModifierDataConfig(connectId, gameId, 0, 0, modifierList))
            mDatabind.recyclerView.models = modifierList
        } else {
            mDatabind.recyclerView.models = modifier.modifier
        }

        // The unlock group is visible only while the list is locked.
        if (modifierAvailable) {
            mDatabind.groupUnlock.visibility = View.GONE
        } else {
            mDatabind.groupUnlock.visibility = View.VISIBLE
        }
    }

    private fun onPayClick(view: View) {
        openPayDialog()
    }

    private fun initAdapter() {
        mDatabind.recyclerView.grid(2).setup {
            addType<Modifier> {
                R.layout.item_have_fun_modifier
            }
            onBind {
                val model = getModel<Modifier>()
                // The when has only an else branch and just names the binding.
                when (val binding = getBinding<ItemHaveFunModifierBinding>()) {
                    else -> {

                        // intOnly equal to 1 allows whole numbers only; numOnly equal to 1 runs
                        // second and overrides it to allow decimals. A value that is not numeric
                        // throws in toInt, is caught, and leaves the input type unchanged.
                        if (model.isButtonWithInput()) {
                            try {
                                model.intOnly?.let {
                                    if (it.toInt() == 1) {
                                        binding.searchEditText.inputType =
                                            InputType.TYPE_CLASS_NUMBER
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                model.numOnly?.let {
                                    if (it.toInt() == 1) {
                                        binding.searchEditText.inputType =
                                            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Every text change is copied into the model, and the whole list is
                            // saved without the upload step.
                            binding.searchEditText.setOnTextChangedListener { text ->
                                model.buttonWithInputContent = text
                                saveModifierConfig()
                            }
                        }


                        // Every row shows viewBlock while locked and hides it once unlocked.
                        if (modifierAvailable) {
                            binding.viewBlock.visibility = View.GONE
                        } else {
                            binding.viewBlock.visibility = View.VISIBLE
                        }
                        // Clearing the listener before setting isChecked keeps a rebind of a
                        // recycled row from sending a feed.
                        binding.switchCompat.setOnCheckedChangeListener(null)
                        // The switch shows the inverse of switchState. Turning the switch off
                        // makes isChecked false, so the feed sends "on" and switchState becomes
                        // true.
                        binding.switchCompat.isChecked = !model.switchState
                        binding.tvTitle.run {
                            textSize = 12f
                        }
                        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
                            val str = binding.searchEditText.text.toString()
                            sendModifierFeed(getModel<Modifier>(), !isChecked, str)
                            model.switchState = !isChecked
                            // Passing true lets a toggle record the first use through
                            // saveModifierConfig.
                            saveModifierConfig(!isChecked)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the stored row, optionally records a use, then writes the adapter's current models
     * back.
     */
    private fun saveModifierConfig(notifyUpload: Boolean = false) {

        val config = mDao.findConfig(connectId)
        if (notifyUpload) {
            if(config?.isUpload == 0){
                // When isUpload is 0 and free time is not available, useCheaterGame is called and
                // isUpload becomes 1, so each stored row consumes a use at most once. With free
                // time available, nothing is consumed and isUpload stays 0.
                if (mViewModel.userCheaterGameState.value?.availableFreeTime != true) {
                    mViewModel.useCheaterGame()
                    config.isUpload = 1
                }else{
                    LogUtils.i("availableFreeTime is true")
                }
            }else{
                LogUtils.i("already upload")
            }
        }
        // The whole adapter list replaces the stored list, including the switch states and input
        // text edited in the rows.
        config?.modifier = mDatabind.recyclerView.bindingAdapter.models as List<Modifier>
        mDao.update(config!!)
    }

    private fun openPayDialog() {
        val url = ApiConfig.getModifierPayUrl(gameId)
        val dialogFragment = PayWebHorizontalDialogFragment.newInstance(url)
        dialogFragment.setListener(object : PayWebDialogListener() {
            override fun onPaySuccess(productType: ProductType) {
                onPayResult()
            }
        })
        // Using childFragmentManager ties the dialog to this fragment.
        dialogFragment.show(childFragmentManager, PayWebHorizontalDialogFragment.tag())
    }

    // After a purchase the modifiers are unlocked and the list is redrawn
    private fun onPayResult() {
        // The stored row, if present, is written back unchanged.
        val config = mDao.findConfig(connectId)
        if (config != null) {
            mDao.update(config)
        }
        modifierAvailable = true
        mDatabind.groupUnlock.visibility = View.GONE
        // Rebinding every row makes each one hide its viewBlock now that modifierAvailable is
        // true.
        mDatabind.recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The socket is disconnected before the listener is removed, and stopHeartbeat is also
        // called directly here as well as from onDisconnected.
        socket?.disconnect()
        socket?.removeListener(socketListener)
        socket = null
        stopHeartbeat()
    }

    private fun startHeartbeat() {
        // A single-thread scheduler sends the first heartbeat immediately, with a delay of 0, and
        // then one every 10 seconds.
        val executor = Executors.newScheduledThreadPool(1)
        heartbeatExecutor = executor
        executor.scheduleAtFixedRate(
            { sendHeartbeat() },
            0, 10, TimeUnit.SECONDS
        )
    }

    private fun stopHeartbeat() {
        // shutdown prevents further runs, but a run already in progress finishes.
        heartbeatExecutor?.shutdown()
        heartbeatExecutor = null
    }

    private fun sendHeartbeat() {
        val messageJson = JSONObject().apply {
            put("cmd", "heartbeat")
        }.toString()
        sendMessage(messageJson)
    }

    fun sendMessage(message: String) {
        // Messages are sent only while the socket is OPEN; otherwise they are logged and dropped,
        // not queued. Empty messages are also dropped.
        if (socket?.state === WebSocketState.OPEN) {
            LogUtils.i("$logTag sendMessage")
            if (message.isNotEmpty()) {
                socket?.sendText(message)
            }
        } else {
            LogUtils.i("$logTag socketState error")
        }
    }

    /**
     * Example: id "a", checked true and str "5" produce
     * {"cmd":"feed_cmd","body":{"cmd_string":"[{\"id\":\"a\",\"state\":\"on\",\"value\":\"5\"}]"}},
     * where cmd_string holds the array as a string.
     */
    private fun sendModifierFeed(modifier: Modifier, checked: Boolean, str: String = "") {
        val jsonObject = JSONObject().apply {
            put("id", modifier.id)//id string
            put("state", if (checked) "on" else "off")//state string 状态 “on” “off”
            if(str.isNotEmpty())put("value", str)//value string（可有） 值
        }
        val jsonArray = JSONArray().apply {
            put(jsonObject)
        }

        val signJson = JSONObject().apply {
            put("cmd", "feed_cmd")
            val bodyJson = JSONObject().apply {
                put("cmd_string", jsonArray.toString())
            }
            put("body", bodyJson)
        }
        sendMessage(signJson.toString())
    }

    private fun sendHandshake() {
        // The user id comes from the local database on the socket callback thread; the token comes
        // from Config.
        val userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId

        val handshake = JSONObject().apply {
            put("cmd", "handshake")
            val body = JSONObject().apply {
                put("user_id", userId)
                put("token", Config.getToken())
            }
            put("body", body)
        }.toString()

        sendMessage(handshake)
    }

    companion object {
        /**
         * Packs the tag, game id and config into arguments; initView reads "game_id" and
         * bindCheaterStatus reads "modifier_config".
         */
        fun newInstance(
            haveFunTag: String,
            gameId: Int,
            modifierConfig: CheaterGameConfig
        ): ModifierFragment {
            val fragment = ModifierFragment()
            val bundle = Bundle()
            bundle.putString("tag", haveFunTag)
            bundle.putInt("game_id", gameId)
            bundle.putSerializable("modifier_config", modifierConfig)
            fragment.arguments = bundle
            return fragment
        }
    }
}
