// Stand-in for Unity Ads' SCAR adapter (com.unity3d.scar.adapter, not served; an ad SDK): no ad is
// ever loaded, so the load listener never hears of one.
package com.unity3d.scar.adapter.v2000.scarads;

import android.content.Context;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarAd;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v2000.requests.AdRequestFactory;

public class ScarRewardedAd implements IScarAd {
    public ScarRewardedAd(Context context, AdRequestFactory requestFactory, ScarAdMetadata scarAdMetadata, IAdsErrorHandler adsErrorHandler, IScarRewardedAdListenerWrapper adListenerWrapper) {
    }

    public void loadAd(IScarLoadListener loadListener) {
    }
}
