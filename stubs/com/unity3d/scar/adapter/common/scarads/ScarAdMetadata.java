// Stand-in for Unity Ads' SCAR adapter (com.unity3d.scar.adapter, not served; an ad SDK).
package com.unity3d.scar.adapter.common.scarads;

public class ScarAdMetadata {
    private final String placementId;

    public ScarAdMetadata(String placementId, String queryId, String adUnitId, String adString, Integer videoLengthMs) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
