package com.dravovel.mobileirdc.app.utils.dialog.queue

abstract class AbsAction : Action {
    private var next: Action? = null
    /**
     * When false, start() does not advance the chain, and the subclass must call doNext() itself
     * or the chain stops here.
     */
    private var isSync = true//处理逻辑是否是同步：默认执行完处理，自动执行下一个》 异步：处理完后，不求集合继续下一个


    /**
     * 添加下一个事件
     *
     * @param action
     */
    override fun setNext(action: Action): Action {
        // Only one successor is kept, so a second call replaces the first; returns this, not the
        // new step.
        this.next = action
        return this
    }

    /**
     * 执行下一个事件
     *
     */
    override fun doNext() {
        // Does nothing when no next step was set, which ends the chain.
        next?.start()
    }

    /**
     * 异步必须调用此接口
     *
     */
    protected fun setIsSyncAction(isSync: Boolean): Action {
        this.isSync = isSync
        return this
    }

    /** The same switch as setIsSyncAction, in the property form that the dialog steps set. */
    protected var isSyncAction: Boolean
        get() = isSync
        set(value) {
            isSync = value
        }

    /**
     * 对事件的起始封装
     *
     */
    override fun start(): Action {
        handle()
        // Sync steps chain straight into the next step within the same call, so a long sync chain
        // nests calls.
        if (isSync){//只有是提前设置是同步的，才继续执行下一个 周而复始
            doNext()
        }
        return this
    }
}
