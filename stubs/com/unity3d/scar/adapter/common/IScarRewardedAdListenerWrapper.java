// Stand-in for Unity Ads' SCAR adapter (com.unity3d.scar.adapter, not served; an ad SDK).
package com.unity3d.scar.adapter.common;

public interface IScarRewardedAdListenerWrapper {
}
