/*
 * Static helpers that build, show and close Android dialogs using the MenuDialogStyle theme. The
 * create methods put the caller's view in a dialog, then set its width, gravity and dim through
 * the window. The center, full-width and bottom variants return the dialog unshown, so callers
 * pass it to showDialog. The top and drop-down variants show it before returning. Closing goes
 * through cancelDialog, which does nothing for a null dialog or one that is not showing.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.app.base.App;

public class DialogUtils {




    /**
     * Goes through cancel rather than dismiss, so closing a dialog this way also runs any cancel
     * listener set on it.
     */
    public static void dismissDialog(Dialog dialog) {
        cancelDialog(dialog);
    }

    public static void cancelDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Returns an unshown dialog centered on screen with the background dimmed to 0.8. Touches
     * outside it do not cancel it.
     */
    public static Dialog createCenterDialog(Activity context, View view) {
        Dialog mDialog = new Dialog(context, R.style.MenuDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);

        Window dialogWindow = mDialog.getWindow();
        // The attributes are changed and then written back with setAttributes, so the dim takes
        // effect on the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.8F;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        return mDialog;
    }


    public static Dialog createFullWidthDialog(Activity context, View view) {
        Dialog mDialog = new Dialog(context, R.style.MenuDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the width to 80% of App.SCREEN_WIDTH, so a 1080 px screen gives an 864 px dialog.
        lp.width = (int) (App.SCREEN_WIDTH * 0.8);
        dialogWindow.setDimAmount(0.8F);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        return mDialog;
    }


    /**
     * Does nothing for a null dialog or one already showing, so repeated calls cannot stack
     * windows. It also skips showing when the owning Activity is finishing, since that Activity's
     * window is going away.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || (dialog.isShowing())) {
            return;
        }
        if (dialog.getContext() instanceof Activity) {
            if (!((Activity) dialog.getContext()).isFinishing()) {
                dialog.show();
            }
        } else {
            dialog.show();
        }

    }

    /**
     * Returns an unshown dialog with a width of App.SCREEN_WIDTH, pinned to the bottom edge, that
     * enters and leaves with the MenuDialogAnimation style.
     */
    public static Dialog createBottomDialog(Activity context, View view) {
        Dialog mDialog = new Dialog(context, R.style.MenuDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = App.SCREEN_WIDTH;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        return mDialog;
    }
    /**
     * Unlike the bottom variant, this shows the dialog before returning it, so the caller must not
     * show it again.
     */
    public static Dialog createTopDialog(Activity context, View view) {
        Dialog mDialog = new Dialog(context, R.style.MenuDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = App.SCREEN_WIDTH;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        mDialog.show();
        return mDialog;
    }

    /**
     * Places the dialog's top edge just under dropTo and shows it at once. With TOP gravity, lp.y
     * is the offset from the top, so a dropTo at screen y 200 with height 120 gives lp.y = 320.
     * dropTo must already be laid out, or its location and height read as zero.
     */
    public static Dialog showDropDownDialog(Activity context, View view , View dropTo){
        Dialog mDialog = new Dialog(context, R.style.MenuDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = App.SCREEN_WIDTH;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int[] location = new int[2];
        dropTo.getLocationOnScreen(location);
        lp.y = location[1] + dropTo.getHeight();
        dialogWindow.setGravity(Gravity.TOP);
        mDialog.show();
        return mDialog;
    }


}
