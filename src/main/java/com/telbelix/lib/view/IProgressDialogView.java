/*
 * Lets a view hold and expose a ProgressDialog through a getter and setter.
 */
package com.telbelix.lib.view;

import android.app.ProgressDialog;

public interface IProgressDialogView {
    ProgressDialog getProgressDialog();

    void setProgressDialog(ProgressDialog progressDialog);
}
