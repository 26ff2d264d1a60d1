/*
 * Clears the owning BannerAdLoader's loading flag when a native ad request fails, so its next
 * loadAd call sends a new request.
 */
package app.ads.loader;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadFailureListener extends AdListener {
    final BannerAdLoader owner;

    AdLoadFailureListener(BannerAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("AdManager", "onAdFailedToLoad templateViewBottom");
        owner.loading = false;
    }
}
