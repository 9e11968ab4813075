/*
 * Stand-in for BasePopup's BasePopupWindow (razerdp.basepopup), which is not served here: a popup
 * whose content view comes from onCreateContentView, made in the constructor so subclasses can
 * look up its views at once, and shown over the middle of the activity's window.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final View contentView;
    /** Parent used only to read the content layout's own width and height. */
    private final FrameLayout measureParent;

    public BasePopupWindow(Context context) {
        this.context = context;
        measureParent = new FrameLayout(context);
        contentView = onCreateContentView();
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (lp != null) {
            width = lp.width;
            height = lp.height;
        }
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /** The popup's content; usually createPopupById(layout). */
    public abstract View onCreateContentView();

    /** Inflates a layout, keeping its root's width and height for the popup. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, measureParent, false);
    }

    public Context getContext() {
        return context;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    protected void setViewClickListener(View.OnClickListener listener, View... views) {
        if (views == null) return;
        for (View v : views) {
            if (v != null) v.setOnClickListener(listener);
        }
    }

    /** Shows the popup in the middle of the activity's window. */
    public void showPopupWindow() {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) return;
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        dismiss(true);
    }

    /** With animateDismiss false it closes at once, without the window's exit animation. */
    public void dismiss(boolean animateDismiss) {
        if (!popupWindow.isShowing()) return;
        if (!animateDismiss) {
            popupWindow.setAnimationStyle(0);
        }
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
