package ads.mediation.sdk.api;

/** A reward video for a placement, as ad.core.AdLoader drives it. */
public interface SdkAdHandle {
    int getStatus();

    void load();

    void setFlag(int flag);

    void setTag(String tag);

    void setScene(String scene);

    void release();
}
