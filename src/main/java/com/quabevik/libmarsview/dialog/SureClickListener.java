/*
 * Callback contract through which the dialog hands a sure click to a caller.
 */
package com.quabevik.libmarsview.dialog;

import android.app.Dialog;
import android.view.View;

public interface SureClickListener {

    void onSureClick(Dialog dialog, View v);
}
