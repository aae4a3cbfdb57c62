package com.ralrefen.openlauncher;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The host's Application for every test and the start (robolectric.properties): the app's own,
 * with the content providers its manifest declares created before its onCreate, as Android does
 * (Picasso's PicassoProvider gives Picasso.get() its context). Robolectric 4.18.1 parses them but
 * creates them only in its simulator (AndroidTestEnvironment.setInstallContentProviders), not for tests.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
