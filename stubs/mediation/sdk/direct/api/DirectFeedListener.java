// Stand-in for the direct-ad server's client (served nowhere): the feed listener.
package mediation.sdk.direct.api;

import mediation.sdk.direct.api.model.DirectAdError;

public interface DirectFeedListener {
    void notifyLoaded();

    void notifyError(DirectAdError error);

    void notifyShow();

    void notifyClick();

    void notifyClosed();
}
