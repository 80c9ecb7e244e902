// Stand-in for the ads SDK's entry point: no ad service is rebuilt here. Initialisation does
// nothing but report that it is complete.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void a(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
