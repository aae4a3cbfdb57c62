// Stand-in for Unity Ads' SCAR adapter (com.unity3d.scar.adapter, not served; an ad SDK): the base of
// the GMA adapters. No ad is ever loaded.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.scar.adapter.common.scarads.IScarAd;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.common.signals.ISignalsCollector;

import java.util.HashMap;
import java.util.Map;

public abstract class ScarAdapterBase {
    protected ISignalsCollector _signalCollector;
    protected Map<String, IScarAd> _loadedAds = new HashMap<>();
    protected IAdsErrorHandler _adsErrorHandler;

    public ScarAdapterBase(IAdsErrorHandler adsErrorHandler) {
        _adsErrorHandler = adsErrorHandler;
    }

    public abstract void loadInterstitialAd(Context context, ScarAdMetadata scarAd, IScarInterstitialAdListenerWrapper adListenerWrapper);

    public abstract void loadRewardedAd(Context context, ScarAdMetadata scarAd, IScarRewardedAdListenerWrapper adListenerWrapper);
}
