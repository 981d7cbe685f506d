// Stand-in for the GDT ad SDK (not served by Maven Central): the answer to a download confirm.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
