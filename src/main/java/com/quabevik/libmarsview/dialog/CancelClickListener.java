/*
 * Callback contract through which the dialog hands a cancel click to a caller.
 */
package com.quabevik.libmarsview.dialog;

import android.app.Dialog;
import android.view.View;

public interface CancelClickListener {

    void onCancelClick(Dialog dialog, View v);
}
