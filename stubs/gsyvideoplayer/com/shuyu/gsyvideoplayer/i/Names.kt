// Stands in for GSYVideoPlayer (not served): the minified name a caller imports for GSYSampleCallBack.
package com.shuyu.gsyvideoplayer.i

typealias b_2 = com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
