// Stand-in for the direct-ad server's client (served nowhere): the splash listener.
package mediation.sdk.direct.api;

import mediation.sdk.direct.api.model.DirectAdError;

public interface DirectSplashListener {
    void notifyRendered();

    void notifyClick();

    void notifySkip();

    void notifyClose();

    void notifyLoaded();

    void notifyError(DirectAdError error);

    void notifyShow();
}
