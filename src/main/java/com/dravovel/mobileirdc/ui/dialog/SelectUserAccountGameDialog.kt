/*
 * Shows a bottom popup that lists the user's purchased games and passes the game picked with its
 * use button to `select`. `onCreate` asks `UserGameAccountViewModel` for the first page. It wires
 * load-more and search text changes to further requests, and observes `games` to fill the list.
 * Results that arrive during a load-more are appended, and any others replace the whole list.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.videmodel.UserGameAccountViewModel
import com.dravovel.mobileirdc.ui.view.SearchEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.timmy.customlayout.rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class SelectUserAccountGameDialog(context: Context, val select: (SpareadGame) -> Unit) : BottomPopupView(context) {

   companion object{
       /**
        * Back press and drag do not close this popup. The keyboard neither opens on its own nor
        * pushes the popup upward.
        */
       fun show(context: Context,select: (SpareadGame) -> Unit){
           XPopup.Builder(context).dismissOnBackPressed(false)
               .popupAnimation(PopupAnimation.TranslateFromBottom)
               .moveUpToKeyboard(false)
               .enableDrag(false).autoOpenSoftInput(false)
               .asCustom(SelectUserAccountGameDialog(context, select))
               .show()
       }
    }

    private val mUserGameAccountViewModel by viewModels<UserGameAccountViewModel>()

    /**
     * Filled lazily by `findCachedViewById` and emptied by `clearViewCache`; `onCreate` looks
     * views up directly instead.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var searchEditText: SearchEditText

    /**
     * `searchEditText` is lateinit, so this needs `onCreate` to have run first.
     */
    override fun dismiss() {
        super.dismiss()
        // Stop reacting to search input once the dialog is closing
        searchEditText.setOnTextChangedListener(null)
    }

    override fun onCreate() {
        mUserGameAccountViewModel.getPurchasedGames()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout)
        smartRefreshLayout.setEnableRefresh(false)
        // The lambda reads `searchEditText`, which is assigned on the next line; this works
        // because the lambda only runs later, on a load-more gesture.
        smartRefreshLayout.setOnLoadMoreListener { mUserGameAccountViewModel.getPurchasedGames(loadMore = true, searchText = searchEditText.text.toString()) }
        searchEditText = findViewById(R.id.search_edit_text)
        val bg = GradientDrawable()
        bg.shape = rectangle
        bg.setColor(ContextCompat.getColor(context, R.color.white))
        bg.cornerRadius = AutoSizeUtils.dp2px(context, 26f).toFloat()
        searchEditText.background = bg
        // Every text change restarts paging from scratch with the new search text, instead of
        // appending to the current list.
        searchEditText.setOnTextChangedListener { searchText ->
            mUserGameAccountViewModel.getPurchasedGames(reset = true, searchText = searchText)
        }
        recyclerView = findViewById(com.jalvirel.game.R.id.recycler_view)
        // `isLoading` tells a load-more response apart from a first or reset load. For example, if
        // a search arrives while not loading, its results replace the list rather than being added
        // to old matches.
        mUserGameAccountViewModel.games.observe(this) {
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore()
                recyclerView.bindingAdapter.addModels(it)
            } else {
                recyclerView.models = it
            }
        }
        initAdapter()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view if there is one, otherwise looks it up and caches it. A null lookup
     * is not cached, so that id is searched again next time.
     */
    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_user_account_game
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the value from getAppHeight, e.g. 2000 gives 1600.
        return (XPopupUtils.getAppHeight(context) * 0.8f).toInt()
    }

    private fun initAdapter() {
        recyclerView.linear().setup {
            addType<SpareadGame>(R.layout.item_purchased_game)
            // A new drawable is built on every bind, so recycled item views never share one
            // mutable background.
            onBind {
                val item = getModel<SpareadGame>()
                Glide.with(context).load(item.logo).into(findView<ImageView>(R.id.image_view))
                val bg = GradientDrawable()
                bg.shape = rectangle
                bg.setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
                bg.cornerRadius = AutoSizeUtils.dp2px(context, 15f).toFloat()
                findView<View>(R.id.btn_use).background = bg
            }
            // The model is read at tap time from the clicked holder, so it matches the row whose
            // button was pressed.
            onFastClick(R.id.btn_use) {
                val item = getModel<SpareadGame>()
                // Hand the chosen game back once the dialog has closed
                dismissWith { select.invoke(item) }
            }

        }
    }


}
