// Stand-in for Unity Ads' SCAR adapter (com.unity3d.scar.adapter, not served; an ad SDK).
package com.unity3d.scar.adapter.v2000.signals;

import com.unity3d.scar.adapter.common.signals.ISignalsCollector;
import com.unity3d.scar.adapter.v2000.requests.AdRequestFactory;

public class SignalsCollector implements ISignalsCollector {
    public SignalsCollector(AdRequestFactory adRequestFactory) {
    }
}
