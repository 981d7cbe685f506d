// Stand-in for the direct-ad server's client (served nowhere): the video listener.
package mediation.sdk.direct.api;

import mediation.sdk.direct.api.model.DirectAdError;

public interface DirectVideoListener {
    void notifyVideoLoaded(String code);

    void notifyVideoComplete();

    void notifyClick();

    void notifyLoadError(DirectAdError error);

    void notifyShow();

    void notifyMessage(String msg);

    void notifyPlayStart();

    void notifyError(DirectAdError error);

    void notifyPlayEnd();
}
