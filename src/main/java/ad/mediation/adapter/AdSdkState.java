package ad.mediation.adapter;

/**
 * Whether the CSJ SDK has been started (set by CsjSdkInitAdapter).
 */
public class AdSdkState {
    public static boolean initialized;
}
