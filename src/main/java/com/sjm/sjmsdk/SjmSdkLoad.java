package com.sjm.sjmsdk;

import ads.mediation.sdk.api.AdSdkImpl;
import ads.mediation.sdk.core.RewardVideoAd;

/** Hands out the SDK implementation that ad.core.AdLoader creates its reward-video handle with. */
public enum SjmSdkLoad {
    INSTANCE;

    public AdSdkImpl getImpl() {
        return RewardVideoAd::new;
    }
}
