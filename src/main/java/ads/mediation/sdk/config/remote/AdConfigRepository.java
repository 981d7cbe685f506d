package ads.mediation.sdk.config.remote;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

/**
 * Holds what the network's configuration server would send. It reads the file the app ships
 * ({@link #FILE}, a Java resource; the README shows its format) once: "placements" gives, per
 * placement id and ad type ("SplashAD", "VoliceAD", ...), the entries to try in order; "sdk" gives,
 * per platform, the values its SDK starts with.
 */
public class AdConfigRepository {
    public static final String FILE = "ad_config.json";
    private static final AdConfigRepository INSTANCE = new AdConfigRepository();

    public final JSONObject placements;
    public final JSONObject sdk;

    private AdConfigRepository() {
        JSONObject json = new JSONObject();
        try (InputStream in = AdConfigRepository.class.getClassLoader().getResourceAsStream(FILE)) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // No readable file: no placement is found.
        }
        JSONObject p = json.optJSONObject("placements");
        JSONObject s = json.optJSONObject("sdk");
        placements = p != null ? p : new JSONObject();
        sdk = s != null ? s : new JSONObject();
    }

    public static AdConfigRepository getInstance() {
        return INSTANCE;
    }

    /** The first valid entry of the placement for this ad type, or null. */
    public AdConfigEntry getAdConfig(String posId, String type) {
        return getNextAdConfig(posId, type, Collections.emptySet(), null);
    }

    /**
     * The first valid entry whose adId is not in triedIds, or null. The failed entry's id is
     * already in triedIds, so failedPlatform is not needed to skip it.
     */
    public AdConfigEntry getNextAdConfig(String posId, String type, Set<String> triedIds, String failedPlatform) {
        JSONObject placement = placements.optJSONObject(posId);
        JSONArray entries = placement != null ? placement.optJSONArray(type) : null;
        for (int i = 0; entries != null && i < entries.length(); i++) {
            AdConfigEntry entry = new AdConfigEntry(entries.optJSONObject(i));
            if (entry.isValid() && !triedIds.contains(entry.adId)) {
                return entry;
            }
        }
        return null;
    }

    /** The start-up values (appId, appKey, ...) of a platform's SDK; empty when there are none. */
    public JSONObject getSdkConfig(String platform) {
        JSONObject values = sdk.optJSONObject(platform);
        return values != null ? values : new JSONObject();
    }

    /** One platform's ad unit for a placement. */
    public static class AdConfigEntry {
        public String platform;
        public String adId;
        public JSONObject params;
        public int priority;
        public int sceneId;
        public int initSdk;
        public int bidding;
        public int bidFloor;
        public float bidRate;
        public int bidTimeout;
        public int preload;

        public AdConfigEntry(JSONObject json) {
            platform = json.optString("platform");
            adId = json.optString("adId");
            params = json.optJSONObject("params");
            priority = json.optInt("priority");
            sceneId = json.optInt("sceneId");
            initSdk = json.optInt("initSdk");
            bidding = json.optInt("bidding");
            bidFloor = json.optInt("bidFloor");
            bidRate = (float) json.optDouble("bidRate", 0);
            bidTimeout = json.optInt("bidTimeout");
            preload = json.optInt("preload");
        }

        public boolean isValid() {
            return !platform.isEmpty() && !adId.isEmpty();
        }

        /** A string of params, or "" when it or params is absent. */
        public String param(String name) {
            return params != null ? params.optString(name) : "";
        }
    }
}
