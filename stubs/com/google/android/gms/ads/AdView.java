// Stand-in for the ads SDK's banner view: an empty view that can sit in a layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import l1.j_2;

public final class AdView extends j_2 {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
