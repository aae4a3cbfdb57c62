// Stand-in for IronSource's InitializationListener (see com.ironsource.mediationsdk.IronSource).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
