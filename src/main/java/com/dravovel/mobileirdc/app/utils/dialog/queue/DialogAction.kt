package com.dravovel.mobileirdc.app.utils.dialog.queue

/**
 * A step of the dialog chain that shows a dialog: the chain waits until the dialog's step calls
 * finishAction(), then goes on to the next step.
 */
abstract class DialogAction : AbsAction() {
    init {
        setIsSyncAction(false)
    }

    abstract fun showDialog()

    override fun handle() = showDialog()

    protected fun finishAction() = doNext()
}
