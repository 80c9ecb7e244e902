// Stand-in for the support library's drop-down list, under the name the app's build gave it.
package k;

import android.content.Context;
import android.widget.ListView;

public class r0 extends ListView {
    /** Whether the list's selection is hidden, as while the popup is driven by touch. */
    public boolean listSelectionHidden = true;

    public r0(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
