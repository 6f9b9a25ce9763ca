package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.dravovel.mobileirdc.data.common.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 把自定义键盘字符串内容写回本地配置文件（异步，IO 线程）
 * @param fileName 目标文件名（相对键盘配置根目录）
 * @param config   键盘配置 JSON 字符串
 */
suspend fun saveCustomKeyboardConfig2File(fileName: String, config: String) = withContext(Dispatchers.IO) {
    writeCustomKeyboardConfigFile(fileName, config)
}

/**
 * 真正执行文件创建与字符串写入（同步）
 * @param fileName 文件名
 * @param config   JSON 配置字符串
 */
private fun writeCustomKeyboardConfigFile(fileName: String, config: String) {
    val file = Config.instance.keyboardDir
    // The path is plain concatenation, so keyboardDir must end with a separator or the file lands
    // beside the directory.
    FileUtils.createOrExistsFile(file + fileName)
    // Writing replaces any existing content, so a second save overwrites the first.
    FileIOUtils.writeFileFromString(file + fileName, config)
}
