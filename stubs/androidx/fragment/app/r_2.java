// Stand-in for the support library's fragment host, under the name the app's build gave it.
package androidx.fragment.app;

import android.content.Context;

public class r_2 {
    /** The host's Context. */
    public final Context h;

    public r_2(Context h) {
        this.h = h;
    }
}
