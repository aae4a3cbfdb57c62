// Stand-in for IronSource's IntegrationHelper (see com.ironsource.mediationsdk.IronSource): there
// is no integration to validate.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
    }
}
