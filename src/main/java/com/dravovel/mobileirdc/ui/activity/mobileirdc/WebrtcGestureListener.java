package com.dravovel.mobileirdc.ui.activity.mobileirdc;

import android.view.MotionEvent;

import com.dravovel.mobileirdc.data.model.entity.MotionEventPoint;

/**
 * WebRTC云游戏手势监听回调
 */
public class WebrtcGestureListener {


    /**
     * 单手指滑动（未长按时）
     *
     * @param disX X轴的滑动距离
     * @param disY Y轴的滑动距离
     */
    public void onDrag(int disX, int disY) {

    }

    /**
     * 单手指
     * 双击
     *
     * @param e 主手指的point位置
     */
    public void onDoubleClick(MotionEvent e) {

    }

    public void onCancel() {

    }

    /**
     * 长按后单手指滑动，抬起时以(0, 0, false)结束
     *
     * @param disX    手指X轴的移动距离
     * @param disY    手指Y轴的移动距离
     * @param running 是否仍在拖动
     */
    public void onPressedDrag(int disX, int disY, boolean running) {

    }

    /**
     * 单手指
     * 长按不动
     *
     * @param x X轴的position
     * @param y Y轴的position
     */
    public void onLongPress(int x, int y) {

    }

    /**
     * 单手指
     * 单击
     *
     * @param e 主手指的point位置
     */
    public void onSingleTap(MotionEvent e) {

    }

    /**
     * 三指
     * 三指点击
     */
    public void onThreeFingerTap() {

    }

    /**
     * 双指
     * 双指点击
     *
     * @param start 和end的顺序随机，对称
     * @param end   和start的顺序随机，对称
     */
    public void onTwoFingerTap(MotionEventPoint start, MotionEventPoint end) {

    }

    /**
     * 双指滚动上下
     *
     * @param disX X轴的滑动距离
     * @param disY Y轴的滑动距离
     */
    public void onTwoFingerScroll(int disX, int disY) {

    }



}
