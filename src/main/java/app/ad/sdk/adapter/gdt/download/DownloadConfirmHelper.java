/*
 * Holds a shared listener that GDT calls before an ad starts a download. It shows a dialog in
 * which OK confirms and Cancel declines.
 */
package app.ad.sdk.adapter.gdt.download;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before a GDT ad starts an app download.
 */
public class DownloadConfirmHelper {

    /**
     * Backing out or touching outside the dialog cancels it, and that also reports a cancel to the
     * callback.
     */
    public static DownloadConfirmListener listener = (activity, scenes, infoUrl, callBack) ->
            new AlertDialog.Builder(activity)
                    .setMessage("确认下载应用？")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callBack.onConfirm())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callBack.onCancel())
                    .setOnCancelListener(dialog -> callBack.onCancel())
                    .show();
}
