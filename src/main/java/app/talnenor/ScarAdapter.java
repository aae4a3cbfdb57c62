package app.talnenor;

import android.content.Context;

import app.scar.handler.AdManagerHandler;
import app.scar.key.AdLoadKey;
import app.scar.loader.RewardedAdLoader;
import app.scar.loader.RewardedInterstitialAdLoader;
import app.scar.manager.AdManager;
import app.scar.request.AdLoadCallback;
import app.scar.request.AdRequestInfo;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j;
import com.unity3d.scar.adapter.common.k_2;

public class ScarAdapter extends j
{

  private AdManager adManager;

  public ScarAdapter(d_2 scarAdMetadata, String adLoadAdapterKey)
  {
    super(scarAdMetadata);

    // One AdManager, keyed by the adapter key, is shared by the handler and both loaders.
    adManager = new AdManager(new AdLoadKey(adLoadAdapterKey));

    a = new AdManagerHandler(adManager);
  }

  @Override
  public void b(final Context context, final AdRequestInfo adRequestInfo, final g_2 rewardedAdLoaderCallback)
  {
    // The loader is created on the calling thread; only load() runs inside the Runnable passed to
    // k_2.a.
    final RewardedAdLoader loader = new RewardedAdLoader(context, adManager, adRequestInfo, d, rewardedAdLoaderCallback);
    k_2.a(new Runnable()
    {
      @Override
      public void run()
      {
        loader.load(new AdLoadCallback()
        {
          @Override
          public void onAdLoaded()
          {
            // A loader is stored under the request key only after it reports loaded; a load that
            // never reports loaded leaves b untouched.
            b.put(adRequestInfo.getKey(), loader);
          }
        });
      }
    });
  }

  @Override
  public void d(final Context context, final AdRequestInfo adRequestInfo, final h_2 rewardedInterstitialAdLoaderCallback)
  {

    final RewardedInterstitialAdLoader loader = new RewardedInterstitialAdLoader(context, adManager, adRequestInfo, d, rewardedInterstitialAdLoaderCallback);
    k_2.a(new Runnable()
    {
      @Override
      public void run()
      {
        loader.load(new AdLoadCallback()
        {
          @Override
          public void onAdLoaded()
          {
            // Same rule as the rewarded path: stored only once loaded.
            b.put(adRequestInfo.getKey(), loader);
          }
        });
      }
    });
  }

}
