package lottery;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * Called back by MobileAds once the ads SDK has finished initialising.
 */
public final class AdInitListener implements MobileAds.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.i("AdInitListener", "ads initialised");
    }
}
