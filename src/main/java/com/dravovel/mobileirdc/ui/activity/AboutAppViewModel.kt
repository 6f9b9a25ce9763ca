/*
 * Zips the app's txt log files into an archive named after the stored user id and uploads it,
 * reporting the outcome through a Boolean LiveData. The work runs in rxLifeScope: the success
 * block posts the zip result, and the error block posts false when any step throws.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import java.io.File

class AboutAppViewModel : BaseViewModel() {
    private val _uploadLogLiveData = MutableLiveData<Boolean>()
    val uploadLogLiveData: LiveData<Boolean>
        get() = _uploadLogLiveData

    fun uploadLogFiles() {
        rxLifeScope.launch({
            // 拼log 文件并上传
            val userID = AppDatabase.instance.userInfoDao.getUserInfo().userId
            val logFiles = FileUtils.listFilesInDir(Config.APP_LOG_PATH)
            val uploadAbleFiles = ArrayList<File>()
            // Only files with the txt extension are kept, so a.txt and b.log yield just a.txt, and
            // an earlier zip is never zipped.
            logFiles.forEach { file ->
                if (file.extension == "txt") {
                    uploadAbleFiles.add(file)
                }
            }

            val path = "${Config.APP_LOG_PATH}/${userID}.zip"
            // Removes any zip left from an earlier run before the new one is written.
            FileUtils.delete(path)

            val done = ZipUtils.zipFiles(uploadAbleFiles, File(path))
            if (done) {
                HttpRequestManger.instance.uploadLogFile(File(path), userID).data
            }
            _uploadLogLiveData.value = done
        }, {
            _uploadLogLiveData.value = false
        }
        )
    }
}
