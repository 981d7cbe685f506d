package com.sjm.sjmsdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog that shows the given view.
 */
public class SjmCommonDialog extends Dialog {

    public SjmCommonDialog(Activity activity, View contentView) {
        super(activity);
        setContentView(contentView);
    }
}
