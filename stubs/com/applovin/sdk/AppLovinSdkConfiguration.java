// Stand-in for AppLovin MAX's AppLovinSdkConfiguration (see AppLovinSdk).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
