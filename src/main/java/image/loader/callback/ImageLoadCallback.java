package image.loader.callback;

import org.xutils.common.Callback;

/**
 * xUtils' image callback under the names the feed ads override. Raw, so that onSuccess(Object)
 * implements xUtils' onSuccess(Drawable).
 */
@SuppressWarnings("rawtypes")
public abstract class ImageLoadCallback implements Callback.CommonCallback {

    public abstract void onLoadCancelled(Callback.CancelledException e);

    public abstract void onLoadError(Throwable t, boolean isOnCallback);

    @Override
    public void onCancelled(Callback.CancelledException e) {
        onLoadCancelled(e);
    }

    @Override
    public void onError(Throwable t, boolean isOnCallback) {
        onLoadError(t, isOnCallback);
    }
}
