/*
 * Runs the feedback screen's two network calls, image upload and feedback submission, in
 * lifecycle-bound coroutines and reports each outcome through its own LiveData. Image upload posts
 * the returned data, or null on failure. Submission posts the server's response code, or 999 when
 * the call throws.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.data.model.bean.UploadData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

import java.io.File

class FeedbackViewModel : BaseViewModel() {
    
    val uploadFeedbackImageResultLiveData = UnPeekLiveData<UploadData?>()
    
    val uploadFeedbackResultLiveData = UnPeekLiveData<Int>()
    
    /**
     * 用于上传图片
     */
    fun uploadFeedbackImage(path: String) {
        // The second lambda is the error handler and runs only if the request throws.
        rxLifeScope.launch({
            val baseResponse = HttpRequestManger.getInstance().uploadImage(File(path))
            uploadFeedbackImageResultLiveData.value = baseResponse.data
        }, {
            uploadFeedbackImageResultLiveData.value = null
        })
    }
    
    /**
     * 用于提交反馈
     */
    fun uploadFeedback(text: String, feedbackImageUrl: ArrayList<String>, kind: Int) {
        rxLifeScope.launch({
            // An empty list sends a fresh empty list; otherwise the given URLs are sent.
            if (feedbackImageUrl.isEmpty()) {
                uploadFeedbackResultLiveData.value =
                    HttpRequestManger.getInstance().submitFeedback(text, arrayListOf(), kind).code
            } else {
                uploadFeedbackResultLiveData.value =
                    HttpRequestManger.getInstance().submitFeedback(text, feedbackImageUrl, kind).code
            }
        }, {
            uploadFeedbackResultLiveData.value = 999
        })
    }
    
}
