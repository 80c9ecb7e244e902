/*
 * Checks the lottery screen: each of the six draw buttons draws onto its own label, and the ad
 * banner is set up and the ads callback has run.
 */
package lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LotteryScreenTest {
    /**
     * JUnit makes a new instance for each test, so every test starts its own activity.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    LotteryFragment lottery = (LotteryFragment) activity.getFragmentManager().findFragmentById(R.id.lotteryTab);

    @Test
    public void eachDrawButtonDrawsOnItself() {
        Button[] buttons = {lottery.firstButton, lottery.secondButton, lottery.thirdButton,
                lottery.fourthButton, lottery.fifthButton, lottery.sixthButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            String drawn = buttons[i].getText().toString();
            int[] numbers = PickScreenTest.numbers(drawn);
            assertEquals(AppConstants.defaultPickCount, numbers.length);
            PickScreenTest.assertDrawn(numbers, 1, 49, true);
            // Later buttons still show their initial "Draw" label, so a click changes only its own
            // button.
            for (int other = i + 1; other < buttons.length; other++) {
                assertEquals("Draw", buttons[other].getText().toString());
            }
            buttons[i].performClick();
            assertNotEquals(drawn, buttons[i].getText().toString());
        }
    }

    @Test
    public void bannerHoldsTheRequestAndAdsReportedReady() {
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        // AdInitListener logs under its own tag only when initialisation completes, so any log
        // entry there shows the callback ran.
        assertFalse(ShadowLog.getLogsForTag("AdInitListener").isEmpty());
    }
}
