// Stand-in for the ads SDK's banner base view, under the name the app's build gave it.
// Loading keeps the request and fetches nothing.
package l1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    /** The last request loaded into the banner. */
    public g_2 request;

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(g_2 request) {
        this.request = request;
    }
}
