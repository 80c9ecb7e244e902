/*
 * Checks saving from the pick screen and reading the history back. The cases are a first save and
 * how it shows, a repeat refused, a failed write that keeps nothing, nothing drawn, date and game
 * grouping in the history list, and a new start restoring history and game. The history map is
 * static and outlives each activity, so it is cleared before every test.
 */
package lottery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The key a save today is expected to use: the long date in the US locale for the day the test
     * runs.
     */
    static final String today = DateFormat.getDateInstance(DateFormat.LONG, AppConstants.usLocale).format(new Date());
    MainActivity activity;
    NumberPickFragment pick;
    HistoryFragment history;

    @Before
    public void start() {
        AppConstants.historyByDate.clear();
        startApp();
    }

    void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick = (NumberPickFragment) activity.getFragmentManager().findFragmentById(R.id.pickTab);
        history = (HistoryFragment) activity.getFragmentManager().findFragmentById(R.id.historyTab);
    }

    void idle() {
        // Runs the queued main-looper work, such as spinner selection callbacks, so their effects
        // exist before the assertions.
        shadowOf(getMainLooper()).idle();
    }

    static List<Object> items(Adapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void saveKeepsTheNumbersUnderTodayAndShowsThem() {
        pick.saveButton.performClick();
        idle();
        // A saved entry is the game name, ">", then the numbers text.
        String entry = "Powerball Double Play>" + pick.currentNumbers;
        assertEquals(Arrays.asList(entry), AppConstants.historyByDate.get(today));
        assertEquals("Numbers saved\n\nDate: " + today + "\nGame: Powerball Double Play\nNumbers: " + pick.currentNumbers,
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getFileStreamPath(AppConstants.historyFile).exists());
        assertEquals(today, history.dateSpinner.getSelectedItem());
        assertEquals(today, history.dateLabel.getText().toString());
        // The list shows the game name as one row, followed by each of its saved number texts.
        assertEquals(Arrays.asList("Powerball Double Play", pick.currentNumbers), items(history.combinationsView.getAdapter()));
        assertEquals(View.INVISIBLE, history.detailView.getVisibility());
    }

    @Test
    public void theSameNumbersAreNotSavedTwice() {
        pick.saveButton.performClick();
        // Position 4 is a second game. Its first save adds a second entry and its repeat save is
        // refused, so the day holds two entries.
        pick.gameSpinner.setSelection(4);
        idle();
        pick.saveButton.performClick();
        pick.saveButton.performClick();
        assertEquals("These numbers for 'Lucky for Life' are already saved today.", lastMessage());
        assertEquals(2, ((List) AppConstants.historyByDate.get(today)).size());
    }

    @Test
    public void aFailedWriteKeepsNothingAndSaysSo() {
        // A directory at the history file's path makes the file write fail. The test expects an
        // error dialog, no toast and an empty map; once the directory is deleted, the same save
        // succeeds.
        assertTrue(activity.getFileStreamPath(AppConstants.historyFile).mkdir());
        pick.saveButton.performClick();
        assertEquals(activity.getString(R.string.saveFailed), lastMessage());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(AppConstants.historyByDate.isEmpty());
        assertTrue(activity.getFileStreamPath(AppConstants.historyFile).delete());
        pick.saveButton.performClick();
        assertEquals(Arrays.asList("Powerball Double Play>" + pick.currentNumbers), AppConstants.historyByDate.get(today));
    }

    @Test
    public void nothingDrawnIsNotSaved() {
        pick.resetBalls();
        pick.saveButton.performClick();
        assertEquals(activity.getString(R.string.noSelectedNumbers), lastMessage());
        assertTrue(AppConstants.historyByDate.isEmpty());
    }

    @Test
    public void datesListInSavedOrderAndGamesGroupTheirNumbers() {
        // The dates are put in non-sorted order and expected back in insertion order. Entries for
        // game A are grouped with an empty row before the next game, even though a B entry sits
        // between them.
        AppConstants.historyByDate.put("May 2, 2026", new ArrayList<>(Arrays.asList("A>1", "B>2", "A>3")));
        AppConstants.historyByDate.put("January 9, 2026", new ArrayList<>(Arrays.asList("C>4")));
        HistoryFragment.refreshDatesButton.performClick();
        idle();
        assertEquals(Arrays.asList("May 2, 2026", "January 9, 2026"), items(history.dateSpinner.getAdapter()));
        assertEquals(Arrays.asList("A", "1", "3", "", "B", "2"), items(history.combinationsView.getAdapter()));
        history.dateSpinner.setSelection(1);
        idle();
        assertEquals("January 9, 2026", history.dateLabel.getText().toString());
        assertEquals(Arrays.asList("C", "4"), items(history.combinationsView.getAdapter()));
    }

    @Test
    public void anotherStartReadsBackTheHistoryAndTheGame() {
        pick.gameSpinner.setSelection(7);
        idle();
        pick.saveButton.performClick();
        Object saved = AppConstants.historyByDate.get(today);
        // The map is cleared before the new start, so the history found afterwards can only come
        // from the file.
        AppConstants.historyByDate.clear();
        startApp();
        idle();
        assertEquals(saved, AppConstants.historyByDate.get(today));
        assertEquals("5 Star Draw", pick.gameSpinner.getSelectedItem());
        assertEquals(today, history.dateSpinner.getSelectedItem());
    }
}
