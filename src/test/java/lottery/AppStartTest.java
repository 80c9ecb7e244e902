/*
 * Under Robolectric, checks that one start of MainActivity builds all three screens with their
 * views found, and that a selection in a C0_2 popup leaves listSelectionHidden false.
 */
package lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import k.C0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startShowsThreeScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LotteryFragment lottery = (LotteryFragment) activity.getFragmentManager().findFragmentById(R.id.lotteryTab);
        NumberPickFragment pick = (NumberPickFragment) activity.getFragmentManager().findFragmentById(R.id.pickTab);
        HistoryFragment history = (HistoryFragment) activity.getFragmentManager().findFragmentById(R.id.historyTab);
        assertNotNull(lottery.sixthButton);
        // fourteenthButton is assigned only after the whole ball loop, and showDateButton is
        // static and set inside u, so these being non-null shows each screen's u ran its wiring.
        assertNotNull(pick.fourteenthButton);
        assertNotNull(history.combinationsView);
        assertNotNull(HistoryFragment.showDateButton);
    }

    @Test
    public void popupListSelectionUnhidesIt() {
        C0_2 popup = new C0_2(RuntimeEnvironment.getApplication());
        // The selection listener is called directly with position 0 and a null view, with no touch
        // event involved.
        popup.j.getOnItemSelectedListener().onItemSelected(popup.j, null, 0, 0);
        assertFalse(popup.j.listSelectionHidden);
    }
}
