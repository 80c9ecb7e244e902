// Stand-in for the support library's fragment base class, under the name the app's build gave it.
// It hands on to the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p_2 extends Fragment {
    /** The host, set when the fragment is attached. */
    public r_2 A;

    /** The fragment's view; subclasses override it. */
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A = new r_2(context);
    }

    public final Context D() {
        return getContext();
    }

    public final Context h() {
        return getContext();
    }

    public final Context k() {
        return getContext();
    }
}
