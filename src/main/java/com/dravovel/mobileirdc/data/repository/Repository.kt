package com.dravovel.mobileirdc.data.repository

/**
 * 仓库层
 */
interface Repository {

}
