/*
 * Checks the pick screen game by game: the balls shown, the picture, the description, and the
 * drawn text with its groups, ranges and ordering. It also checks that each choice is persisted,
 * that redraw changes the numbers, and that info, help, menu, ball and picture taps respond. The
 * draw helpers and text forms are also checked directly.
 */
package lottery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class PickScreenTest {
    MainActivity activity;
    NumberPickFragment pick;

    @Before
    public void start() {
        AppConstants.historyByDate.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick = (NumberPickFragment) activity.getFragmentManager().findFragmentById(R.id.pickTab);
    }

    void choose(int position) {
        pick.gameSpinner.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    static int[] numbers(String text) {
        // Splits on runs of non-digits, so " 3 14 / 27" gives [3, 14, 27].
        return Arrays.stream(text.trim().split("\\D+")).mapToInt(Integer::parseInt).toArray();
    }

    static int shown(ViewGroup row) {
        return (int) IntStream.range(0, row.getChildCount()).filter(i -> row.getChildAt(i).getVisibility() == View.VISIBLE).count();
    }

    static void assertDrawn(int[] drawn, int low, int high, boolean distinct) {
        for (int i = 0; i < drawn.length; i++) {
            assertTrue(drawn[i] >= low && drawn[i] <= high);
            // When distinct is true, each value must be above the one before, which both rules out
            // repeats and requires ascending order; digit groups are checked only for range.
            assertTrue(!distinct || i == 0 || drawn[i - 1] < drawn[i]);
        }
    }

    @Test
    public void eachGameSetsUpItsBallsAndDraw() throws Exception {
        // name, picture, balls shown in the two rows, then each group of the text: size, lowest, highest
        Object[][] games = {
                {"Powerball Double Play", R.drawable.pbpicture1, 6, 0, new int[]{5, 1, 69, 1, 1, 26}},
                {"Powerball", R.drawable.pbpicture, 6, 0, new int[]{5, 1, 69, 1, 1, 26}},
                {"Mega Millions", R.drawable.mmpicture, 6, 0, new int[]{5, 1, 70, 1, 1, 25}},
                {"Lotto America", R.drawable.lapicture, 6, 0, new int[]{5, 1, 52, 1, 1, 10}},
                {"Lucky for Life", R.drawable.lflpicture, 6, 0, new int[]{5, 1, 48, 1, 1, 18}},
                {"Weekly Grand", R.drawable.wgpicture, 5, 0, new int[]{5, 1, 32}},
                {"Idaho Cash", R.drawable.icpicture, 5, 0, new int[]{5, 1, 45}},
                {"5 Star Draw", R.drawable.fsdpicturec, 5, 5, new int[]{5, 1, 45, 5, 1, 45}},
                {"Idaho Raffle", R.drawable.irpicture, 6, 0, new int[]{6, 0, 9}},
                {"Pick 3 Day", R.drawable.pick3picture, 3, 0, new int[]{3, 0, 9}},
                {"Pick 4 Day", R.drawable.pick4picture, 4, 0, new int[]{4, 0, 9}},
                {"Pick 4 Night", R.drawable.pick4nightpicture, 4, 0, new int[]{4, 0, 9}},
                {"Pick 3 Night", R.drawable.pick3nightpicture, 3, 0, new int[]{3, 0, 9}},
        };
        // Walking from the last position down makes each choice a different position from the one
        // before, so every selection is a real change.
        for (int position = games.length - 1; position >= 0; position--) {
            Object[] game = games[position];
            choose(position);
            assertEquals(game[0], pick.gameSpinner.getSelectedItem());
            assertEquals(game[1], shadowOf(pick.bounceView.getDrawable()).getCreatedFromResId());
            assertEquals(game[2], shown(pick.firstRow));
            assertEquals(game[3], shown(pick.secondRow));
            int[] rule = (int[]) game[4];
            // The description must name the group's highest value as a whole word, or 450000 for
            // the raffle ticket.
            assertTrue(pick.gameDescription.matches("(?s).* (" + rule[2] + "|450000)\\b.*"));
            // Groups are split on " + " or " / ", the separators the text helpers write, so a
            // one-group game gives one piece.
            String[] groups = pick.currentNumbers.split(" [+/] ");
            assertEquals(rule.length / 3, groups.length);
            for (int g = 0; g < groups.length; g++) {
                int[] drawn = numbers(groups[g]);
                assertEquals(rule[3 * g], drawn.length);
                // Strict ordering is required only for groups whose lowest value is 1; digit
                // groups start at 0 and may repeat.
                assertDrawn(drawn, rule[3 * g + 1], rule[3 * g + 2], rule[3 * g + 1] == 1);
            }
            // Each choice must already be written to the selection file, without any save button.
            try (DataInputStream in = new DataInputStream(activity.openFileInput(AppConstants.selectedGameFile))) {
                assertEquals(position, in.readInt());
            }
        }
    }

    @Test
    public void redrawDrawsNewNumbers() {
        choose(1);
        String before = pick.currentNumbers;
        activity.findViewById(R.id.redrawButton).performClick();
        assertNotEquals(before, pick.currentNumbers);
        // For game 1 the redraw text must match the bonus form read back from the balls.
        assertEquals(NumberPickFragment.bonusDrawText(pick), pick.currentNumbers);
    }

    @Test
    public void tappedBallPlaysTheAnimation() {
        pick.thirdButton.performClick();
        assertTrue(pick.thirdButton.getAnimation() != null);
    }

    @Test
    public void infoAndHelpShowTheirMessages() {
        choose(2);
        pick.infoButton.performClick();
        assertEquals("MEGA MILLIONS\n\n5 numbers from 1 to 70\n1 number from 1 to 25",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        pick.helpButton.performClick();
        assertEquals(activity.getString(R.string.message1),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void labelMenuButtonAndPictureOpenTheGameMenu() {
        for (View view : new View[]{activity.findViewById(R.id.gameLabel), pick.gameMenuButton, pick.bounceView}) {
            view.performClick();
            assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
            ShadowListPopupWindow.getLatestListPopupWindow().dismiss();
        }
        // The picture's animation must start at 0, overshoot 1 at the midpoint and end at 1.
        Interpolator bounce = pick.bounceView.getAnimation().getInterpolator();
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        assertTrue(bounce.getInterpolation(0.5f) > 1f);
        assertEquals(1f, bounce.getInterpolation(1f), 1e-6);
    }

    @Test
    public void drawsStayInTheirRanges() {
        // 200 runs give the random draws many chances to leave their ranges.
        for (int run = 0; run < 200; run++) {
            assertDrawn(NumberPickFragment.randomNumbers(pick, 7, 5), 1, 7, true);
            NumberPickFragment.drawRaffleTicket(pick);
            int ticket = Integer.parseInt(pick.joinNumbers(new android.widget.TextView[]{pick.firstButton,
                    pick.secondButton, pick.thirdButton, pick.fourthButton, pick.fifthButton, pick.sixthButton}).replace(" ", ""));
            assertTrue(ticket >= 1 && ticket <= 450000);
        }
        // With count equal to max, every value from 1 to max must be drawn, in order.
        assertArrayEquals(new int[]{1, 2, 3, 4, 5}, NumberPickFragment.randomNumbers(pick, 5, 5));
        // 1000 digits are expected to reach both ends of 0 to 9.
        int[] digits = NumberPickFragment.randomDigits(pick, 1000);
        assertEquals(0, Arrays.stream(digits).min().getAsInt());
        assertEquals(9, Arrays.stream(digits).max().getAsInt());
    }

    @Test
    public void textsAndDescriptionsHaveTheirForms() {
        NumberPickFragment.showTwoRows(pick, new int[]{1, 2, 3, 4, 5}, new int[]{6, 7, 8, 9, 10});
        assertEquals("1 2 3 4 5 / 6 7 8 9 10", NumberPickFragment.twoRowsText(pick));
        NumberPickFragment.showBonusDraw(pick, new int[]{11, 12, 13, 14, 15}, new int[]{16});
        assertEquals("11 12 13 14 15 + 16", NumberPickFragment.bonusDrawText(pick));
        // pick4Text reads the first four balls of the same first row, so after the bonus draw it
        // gives "11 12 13 14".
        assertEquals("11 12 13 14", NumberPickFragment.pick4Text(pick));
        assertEquals("5 numbers from 1 to 32", NumberPickFragment.describeRange(pick, 1, 32, 5));
        assertEquals("5 numbers from 1 to 48\n1 number from 1 to 18", NumberPickFragment.describeBonusGame(pick, 48, 18));
    }
}
