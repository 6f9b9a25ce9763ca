/*
 * Backs a feedback form: it uploads one image at a time, fills a fixed list of question types and
 * submits feedback text with image URLs and a type id. Each call runs in rxLifeScope and reports
 * back through single-shot events that the screen observes.
 */
package com.dravovel.mobileirdc.ui.activity.feebback.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.rxLifeScope
import com.qualaria.gallery.models.album.entity.Photo
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.UploadData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import java.io.File
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionTypesBean

class ProblemSuggestionsViewModel : BaseViewModel() {
    // 表单提交结果码
    val errorCodeEvent = SingleLiveEvent<Int>()
    /**
     * Carries the upload's data on success and null when the request throws.
     */
    val uploadResultEvent = SingleLiveEvent<UploadData?>()

    // 问题类型列表
    val questionTypeList = ObservableArrayList<QuestionTypesBean>()

    //选择的图片
    val photos = ObservableArrayList<Photo>()

    // 问题类型加载结果事件
    val questionTypesReady = SingleLiveEvent<Boolean>()

    fun uploadFeedbackImage(path: String) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().uploadImage(File(path))
            uploadResultEvent.value = result.data
        }, {
            uploadResultEvent.value = null
        })
    }

    fun getQuestionTypes() {
        rxLifeScope.launch {
            // 添加固定的问题类型
            questionTypeList.add(QuestionTypesBean("网络不稳定,卡顿严重", 1))
            // Each call appends six entries without clearing the list, so calling twice leaves
            // twelve, with ids 1 to 6 repeated.
            questionTypeList.add(QuestionTypesBean("游戏画面不清晰", 2))
            questionTypeList.add(QuestionTypesBean("游戏操作难度大", 3))
            questionTypeList.add(QuestionTypesBean("游戏启动失败", 4))
            questionTypeList.add(QuestionTypesBean("连接过程中网络中断", 5))
            questionTypeList.add(QuestionTypesBean("其他", 6))
            // 设置数据就绪状态
            questionTypesReady.postValue(true)
        }
    }

    fun uploadFeedback(text: String, feedbackImageUrl: ArrayList<String>, qsType: Int) {
        rxLifeScope.launch({
            // An empty input list is replaced by a new empty list, so either way no image URLs are
            // sent.
            val imageList = if (feedbackImageUrl.isEmpty()) ArrayList() else feedbackImageUrl
            val result =
                HttpRequestManger.getInstance().uploadFeedback(text, imageList, qsType)
            errorCodeEvent.value = result.code
        }, {
            // Any thrown error posts 999 in place of a server result code.
            errorCodeEvent.value = 999
        })
    }
}
