/*
 * Holds the keyboard screen's state in LiveData fields and fills them from coroutines launched in
 * rxLifeScope. Those coroutines call HttpRequestManger for categories, collections, searches and
 * uploads, and call top-level file helpers for locally saved keyboards. The category, collection
 * and local-list loaders share three Job fields, and each one cancels all three before it starts.
 * The per-category and search loaders request a keyboard list and the collection list in parallel,
 * then mark collected entries before posting. Observers get every result through the LiveData
 * fields, not through return values.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.model.entity.CustomKeyboardMultipleEntity
import com.dravovel.mobileirdc.data.model.entity.KeyBoardTypeBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class KeyboardViewModel : BaseViewModel() {

    //键盘分类
    val keyboardCategoryLiveData = MutableLiveData<List<KeyboardCategoryBean>?>()

    //收藏的自定义键盘
    val collectKeyboardListLiveData = MutableLiveData<List<CollectCustomKeyboard>?>()

    //本地键盘
    val localKeyboardListLiveData = MutableLiveData<List<CustomKeyboardMultipleEntity>?>()

    //根据键盘分类，获取键盘列表
    val customKeyboardByCategoryIdListLiveData = MutableLiveData<List<ServerCustomKeyboard>?>()

    val onKeyboardResultLiveData = SingleLiveEvent<KeyBoardTypeBean?>()

    //收藏或取消收藏
    val onKeyboardCollectState = MutableLiveData<ServerCustomKeyboard?>()

    //取消键盘收藏
    val onCancelCollectNetworkKeyboardLiveData = MutableLiveData<Int?>()

    //搜索键盘参数相关
    val searchGameKeyboardLiveData = SingleLiveEvent<List<ServerCustomKeyboard>?>()

    //上传自定义键盘成功与否
    val uploadKeyboardResultLiveData = SingleLiveEvent<BaseResult<Any?>>()

    //上传键盘
    fun uploadKeyboard(categoryId: Int, keyboardJson: String, keyboardName: String) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().uploadKeyboard(categoryId, keyboardJson, keyboardName)
            // The cast widens the result to the field's BaseResult<Any?> type; it is unchecked
            // because generic arguments are erased at run time.
            @Suppress("UNCHECKED_CAST")
            uploadKeyboardResultLiveData.value = result as BaseResult<Any?>
        }, {
            // A failed request posts null, so an observer of this event must treat null as a
            // failed upload.
            uploadKeyboardResultLiveData.value = null
        })
    }

    /**
     * These handles let a new load cancel an earlier one; getCustomKeyboardByCategoryId is
     * cancelled only by a later call to the method of the same name.
     */
    var getKeyboardCategoryJob: Job? = null
    var getCollectKeyboardListJob: Job? = null
    var getLocalCustomKeyboardListJob: Job? = null
    var getCustomKeyboardByCategoryId: Job? = null

    //收藏或取消收藏
    fun setNetworkKeyboardCollectState(serverCustomKeyboard:ServerCustomKeyboard) {
        // The flag is read before launching, and it decides whether the call collects or cancels,
        // e.g. isCollect true calls cancelCollectKeyboard.
        val collect = serverCustomKeyboard.isCollect
        rxLifeScope.launch {
            if (collect){
                HttpRequestManger.getInstance().cancelCollectKeyboard(serverCustomKeyboard.id)
            }else{
                HttpRequestManger.getInstance().collectKeyboard(serverCustomKeyboard.id)
            }
            // This runs only after the request returns, so a throwing request leaves the flag and
            // the LiveData unchanged. The same instance is flipped in place and posted, so lists
            // that hold it see the new state.
            serverCustomKeyboard.isCollect = !collect
            onKeyboardCollectState.value = serverCustomKeyboard
        }
    }

    fun collectKeyboard(hotKeyId:Int, operate:Int){
        rxLifeScope.launch { HttpRequestManger.getInstance().collect(hotKeyId, operate) }
    }

    //取消收藏自定义键盘配置
    fun cancelCollectNetworkKeyboard(keyboardId:Int, keyboardPosition:Int){
        rxLifeScope.launch {
            HttpRequestManger.getInstance().deleteCollectById(keyboardId)
            // The list position is posted, not the id, and only after the delete call has
            // completed.
            onCancelCollectNetworkKeyboardLiveData.value= keyboardPosition
        }
    }

    fun getCollectKeyboardList(){
        // Any pending category, collection or local load is cancelled before this one starts.
        getKeyboardCategoryJob?.cancel()
        getCollectKeyboardListJob?.cancel()
        getLocalCustomKeyboardListJob?.cancel()
        getCollectKeyboardListJob = rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().getCollectKeyboardList()
            collectKeyboardListLiveData.value = result.data
        }
    }

    fun getCustomKeyboardByCategoryId(categoryId: Int) {
        getCustomKeyboardByCategoryId?.cancel()
        getCustomKeyboardByCategoryId = rxLifeScope.launch {
            // Both requests start at once, so awaiting the category result first does not
            // serialize them.
            val categoryKeyboards = async {
                HttpRequestManger.getInstance().getCustomKeyboardByCategoryId(categoryId)
            }
            val collectKeyboards = async {
                HttpRequestManger.getInstance().getCollectKeyboardList()
            }

            val await = categoryKeyboards.await()
            val list = await.data
            val collectList = collectKeyboards.await().data
            val collectIdList = mutableListOf<Int>()

            // Collected entries match on hotKeyDetailId, e.g. collected ids [5, 9] and list ids 3
            // and 5 mark only keyboard 5. A match only ever sets isCollect to true, so unmatched
            // entries keep the value the server gave them.
            if (!collectList.isNullOrEmpty()) {
                collectList.forEach {
                    collectIdList.add(it.hotKeyDetailId)
                }
            }
            if (list.isNullOrEmpty().not()) {
                list!!.forEach {
                    if (collectIdList.contains(it.id)) {
                        it.isCollect = true
                    }
                }
            }
            // A null or empty list is posted as it is.
            customKeyboardByCategoryIdListLiveData.value = list
        }
    }

    fun getKeyboardCategory() {
        getKeyboardCategoryJob?.cancel()
        getCollectKeyboardListJob?.cancel()
        getLocalCustomKeyboardListJob?.cancel()
        getKeyboardCategoryJob = rxLifeScope.launch({
            val keyboardCategoryBeans = HttpRequestManger.getInstance().getKeyboardCategory()
            keyboardCategoryLiveData.value = keyboardCategoryBeans.data
        }, { e ->
            e.printStackTrace()
            keyboardCategoryLiveData.value = null
        })
    }

    /**
     * This sends the same request as getKeyboardCategory but stores no Job, so it neither cancels
     * other loads nor can be cancelled by them.
     */
    fun getKeyboardCategoryList(){
        rxLifeScope.launch({
            val keyboardCategoryBeans = HttpRequestManger.getInstance().getKeyboardCategory()
            keyboardCategoryLiveData.value = keyboardCategoryBeans.data
        }, {
            keyboardCategoryLiveData.value = null
        })
    }

    //将自定义键盘保存到文件中
    fun saveCustomKeyboardConfig2File(config: String, configName: String) {
        // Only an empty name returns early; the config text is not checked.
        if (configName.isNotEmpty().not()){
            return
        }
        // The call is fully qualified because the top-level function has the same name as this
        // method, and an unqualified call would recurse into this method.
        rxLifeScope.launch { com.dravovel.mobileirdc.ui.activity.mobileirdc.saveCustomKeyboardConfig2File(configName, config)  }
    }

    fun getLocalCustomKeyboardList() {
        getKeyboardCategoryJob?.cancel()
        getCollectKeyboardListJob?.cancel()
        getLocalCustomKeyboardListJob?.cancel()
        getLocalCustomKeyboardListJob = rxLifeScope.launch {
            // The file read runs on the IO dispatcher, and its result is assigned back in the
            // launch's own context.
            val dataLocalData = withContext(Dispatchers.IO) {
                com.dravovel.mobileirdc.ui.activity.mobileirdc.getLocalCustomKeyboardList()
            }
            localKeyboardListLiveData.value = dataLocalData
        }
    }

    //搜索键盘配置
    fun searchGameKeyboard(gameName:String) {
        rxLifeScope.launch({
            // Same parallel fetch and collected-id marking as getCustomKeyboardByCategoryId,
            // applied to search results.
            val keyboardConfigListSearch = async {
                HttpRequestManger.getInstance().searchGameKeyboard(gameName)
            }

            val keyboardConfigListCollect = async {
                HttpRequestManger.getInstance().getCollectKeyboardList()
            }
            val await = keyboardConfigListSearch.await()
            val list = await.data
            val collectList = keyboardConfigListCollect.await().data
            val collectIdList = mutableListOf<Int>()
            if (!collectList.isNullOrEmpty()) {
                collectList.forEach {
                    collectIdList.add(it.hotKeyDetailId)
                }
            }
            if (list.isNullOrEmpty().not()) {
                list!!.forEach {
                    if (collectIdList.contains(it.id)) {
                        it.isCollect = true
                    }
                }
            }
            searchGameKeyboardLiveData.value = list
        }, {
            // Unlike the per-category loader, a failure here posts null instead of posting
            // nothing.
            searchGameKeyboardLiveData.value = null
        })
    }
}
