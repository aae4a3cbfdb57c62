package app.talnenor;

import android.content.Context;

import com.unity3d.scar.adapter.v2000.signals.SignalsCollector;
import com.unity3d.scar.adapter.v2000.requests.RequestExtras;
import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAd;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAd;
import com.unity3d.scar.adapter.v2000.requests.AdRequestFactory;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.common.Utils;

public class ScarAdapter extends ScarAdapterBase
{

  private AdRequestFactory adManager;

  public ScarAdapter(IAdsErrorHandler adsErrorHandler, String adLoadAdapterKey)
  {
    super(adsErrorHandler);

    // One AdRequestFactory, keyed by the adapter key, is shared by the handler and both loaders.
    adManager = new AdRequestFactory(new RequestExtras(adLoadAdapterKey));

    _signalCollector = new SignalsCollector(adManager);
  }

  @Override
  public void loadInterstitialAd(final Context context, final ScarAdMetadata adRequestInfo, final IScarInterstitialAdListenerWrapper interstitialAdListener)
  {
    // The loader is created on the calling thread; only loadAd() runs inside the Runnable passed to
    // Utils.runOnUiThread.
    final ScarInterstitialAd loader = new ScarInterstitialAd(context, adManager, adRequestInfo, _adsErrorHandler, interstitialAdListener);
    Utils.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        loader.loadAd(new IScarLoadListener()
        {
          @Override
          public void onAdLoaded()
          {
            // A loader is stored under the request key only after it reports loaded; a load that
            // never reports loaded leaves _loadedAds untouched.
            _loadedAds.put(adRequestInfo.getPlacementId(), loader);
          }
        });
      }
    });
  }

  @Override
  public void loadRewardedAd(final Context context, final ScarAdMetadata adRequestInfo, final IScarRewardedAdListenerWrapper rewardedAdListener)
  {

    final ScarRewardedAd loader = new ScarRewardedAd(context, adManager, adRequestInfo, _adsErrorHandler, rewardedAdListener);
    Utils.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        loader.loadAd(new IScarLoadListener()
        {
          @Override
          public void onAdLoaded()
          {
            // Same rule as the rewarded path: stored only once loaded.
            _loadedAds.put(adRequestInfo.getPlacementId(), loader);
          }
        });
      }
    });
  }

}
