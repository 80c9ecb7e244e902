// Stand-in for the support library's drop-down popup, under the name the app's build gave it.
// Its list reports selections to SpinnerSelectionListener's default branch.
package k;

import android.content.Context;

import lottery.SpinnerSelectionListener;

public class C0_2 {
    /** The popup's list. */
    public r0 j;

    public C0_2(Context context) {
        j = new r0(context);
        j.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
    }
}
