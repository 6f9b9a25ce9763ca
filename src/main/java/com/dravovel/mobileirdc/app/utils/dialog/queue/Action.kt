package com.dravovel.mobileirdc.app.utils.dialog.queue

/**
 * A chain of dialog steps; start() runs a step and, unless it is asynchronous, the next one.
 */
interface Action {
  /**
   * 添加下一个事件
   *
   * @param action
   */
  fun setNext(action: Action): Action

  /**
   * 执行下一个事件
   *
   */
  fun doNext()

  /**
   * 对事件进行处理的逻辑
   *
   */
  fun handle()

  /**
   * 对事件的起始封装
   *
   */
  fun start(): Action
}
