package ads.mediation.sdk.config;

import ads.mediation.sdk.config.remote.AdConfigRepository;

/**
 * Keeps the placement configuration at hand for each ad request. The configuration is the file
 * the app ships, which {@link AdConfigRepository} reads once, so a request has nothing to fetch.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public AdConfigRepository onAdRequest(String posId) {
        return AdConfigRepository.getInstance();
    }
}
