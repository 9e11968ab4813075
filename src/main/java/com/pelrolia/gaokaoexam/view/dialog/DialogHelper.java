/*
 * Static factories for stock platform dialogs: AlertDialog builders using the app's alert theme,
 * and ProgressDialog instances with an optional title, message and cancel setting. Nothing is
 * shown here; the caller still has to build or show the result.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelrolia.gaokaoexam.R;

public class DialogHelper {
    
    /**
     * Every alert builder in this class starts here, so all share App_Theme_Dialog_Alert.
     */
    public static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context, R.style.App_Theme_Dialog_Alert);
    }
    
    /**
     * Sets title, message and both buttons; btnCancer is the negative button's label. A null
     * listener leaves a button that only closes the dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String msg, String btnOk, String btnCancer,
                                                       boolean cancelable, DialogInterface.OnClickListener btnOkListener, DialogInterface.OnClickListener btnCancerListener) {
        return getDialog(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(btnOk, btnOkListener)
                .setNegativeButton(btnCancer, btnCancerListener);
    }
    
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String msg, String btnOk, String btnCancer,
                                                       DialogInterface.OnClickListener btnOkListener) {
        // Short form: the dialog is cancelable and the negative button has no listener.
        return getConfirmDialog(context, title, msg, btnOk, btnCancer, true, btnOkListener, null);
    }
    
    /**
     * Plain instance with platform defaults; the other overloads configure what this returns.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }
    
    public static ProgressDialog getProgressDialog(Context context, boolean cancelable) {
        ProgressDialog progressDialog = getProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }
    
    public static ProgressDialog getProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = getProgressDialog(context);
        progressDialog.setMessage(msg);
        return progressDialog;
    }
    
    /**
     * The dialog is not shown yet, so the order of these setters has no visible effect.
     */
    public static ProgressDialog getProgressDialog(Context context, String title, String msg, boolean cancelable) {
        ProgressDialog progressDialog = getProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        return progressDialog;
    }
    
    public static ProgressDialog getProgressDialog(Context context, String msg, boolean cancelable) {
        ProgressDialog progressDialog = getProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        return progressDialog;
    }
    
}
