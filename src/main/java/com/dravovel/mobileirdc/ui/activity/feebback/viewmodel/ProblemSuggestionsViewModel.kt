package com.dravovel.mobileirdc.ui.activity.feebback.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.rxLifeScope
import com.qualaria.gallery.models.album.entity.Photo
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.UploadData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import java.io.File
import feedback.QuestionType

class ProblemSuggestionsViewModel : BaseViewModel() {
    // 表单提交结果码
    val errorCodeEvent = SingleLiveEvent<Int>()
    val uploadResultEvent = SingleLiveEvent<UploadData?>()

    // 问题类型列表
    val questionTypeList = ObservableArrayList<QuestionType>()

    //选择的图片
    val photos = ObservableArrayList<Photo>()

    // 问题类型加载结果事件
    val questionTypesReady = SingleLiveEvent<Boolean>()

    /**
     * Uploads one local file by path. Observers get the returned data, or null if the request
     * throws, so null means failure.
     */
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
            questionTypeList.add(QuestionType(1, "网络不稳定,卡顿严重"))
            questionTypeList.add(QuestionType(2, "游戏画面不清晰"))
            questionTypeList.add(QuestionType(3, "游戏操作难度大"))
            questionTypeList.add(QuestionType(4, "游戏启动失败"))
            questionTypeList.add(QuestionType(5, "连接过程中网络中断"))
            questionTypeList.add(QuestionType(6, "其他"))
            // 设置数据就绪状态
            questionTypesReady.postValue(true)
        }
    }

    /**
     * Sends the feedback text, image URLs and question type id, then posts the server's result
     * code.
     */
    fun uploadFeedback(text: String, feedbackImageUrl: ArrayList<String>, qsType: Int) {
        rxLifeScope.launch({
            val imageList = if (feedbackImageUrl.isEmpty()) ArrayList() else feedbackImageUrl
            val result =
                HttpRequestManger.getInstance().uploadFeedback(text, imageList, qsType)
            errorCodeEvent.value = result.code
        }, {
            // Any thrown error posts 999 in place of a server code, so observers must handle it
            // along with real codes.
            errorCodeEvent.value = 999
        })
    }
}
