/*
 * Handles item selection for three kinds of spinner, chosen by the kind value passed with the
 * target object. Kind 0 treats the target as NumberPickFragment: it animates the balls, persists
 * the choice, resets the balls, then restyles, describes and draws numbers for the game picked by
 * name. Kind 1 treats the target as HistoryFragment: it records the chosen date and position,
 * regroups that date's entries from AppConstants.historyByDate by game name and shows them in a
 * list. Any other kind casts the target to C0_2 and, for a valid position, calls
 * setListSelectionHidden(false) on its j field when that is non-null.
 */
package lottery;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import k.C0_2;
import k.r0;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Its runtime type must match kind, since each branch casts it without checking; a mismatch
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * 0 for the game spinner, 1 for the date spinner, any other value for the default branch.
     */
    public final int kind;

    /**
     * Arguments come kind first and target second, the reverse of ButtonClickListener, which takes
     * the fragment first.
     */
    public SpinnerSelectionListener(int kind,Object target) {

        this.kind=kind;
        this.target=target;
    }
    /**
     * Clearing the selection changes nothing, so the last drawn numbers and chosen date stay on
     * screen.
     */
    public void onNothingSelected(AdapterView parent) {
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                NumberPickFragment fragment=(NumberPickFragment)target;
                // The game-change animation starts first, even when the guard below skips
                // everything else.
                fragment.ballsView.startAnimation(fragment.gameChangeAnimation);
                try {
                    // An IOException from persistSelection is only printed, and the screen still
                    // switches to the new game.
                    NumberPickFragment.persistSelection(fragment);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ViewGroup spinnerView = fragment.gameSpinner;
                // Until the spinner has a child view the selection stops here, after the animation
                // and persistence steps, with no restyling or draw.
                if (spinnerView != null && spinnerView.getChildAt(0) != null) {
                    String gameName = fragment.gameSpinner.getSelectedItem().toString();

                    // resetBalls runs before the switch, so each case starts from whatever state
                    // it leaves and sets up only the balls, styles and rows its game needs.
                    fragment.resetBalls();

                    // Each case runs the same order: image, ball styles and visible balls,
                    // gameDescription, a first draw, then currentNumbers from the filled views; an
                    // unknown name leaves the balls reset with the previous gameDescription and
                    // currentNumbers.
                    switch (gameName) {
                        case "Powerball Double Play":

                            // Only this bonus game gives the first five balls a background and
                            // white text; the other four bonus games change only the sixth ball.
                            NumberPickFragment.setGameImage(fragment, R.drawable.pbpicture1);
                            fragment.firstButton.setBackgroundResource(R.drawable.powerballbutton);
                            fragment.firstButton.setTextColor(Color.WHITE);
                            fragment.secondButton.setBackgroundResource(R.drawable.powerballbutton);
                            fragment.secondButton.setTextColor(Color.WHITE);
                            fragment.thirdButton.setBackgroundResource(R.drawable.powerballbutton);
                            fragment.thirdButton.setTextColor(Color.WHITE);
                            fragment.fourthButton.setBackgroundResource(R.drawable.powerballbutton);
                            fragment.fourthButton.setTextColor(Color.WHITE);
                            fragment.fifthButton.setBackgroundResource(R.drawable.powerballbutton);
                            fragment.fifthButton.setTextColor(Color.WHITE);
                            fragment.sixthButton.setBackgroundResource(R.drawable.greenback);
                            fragment.sixthButton.setTextColor(Color.WHITE);
                            NumberPickFragment.showBonusBalls(fragment);
                            // describeBonusGame receives the two upper bounds, 69 for the five
                            // main numbers and 26 for the single extra one, matching the
                            // randomNumbers calls just below.
                            fragment.gameDescription = NumberPickFragment.describeBonusGame(fragment, 69, 26);
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 69, 5),
                                    NumberPickFragment.randomNumbers(fragment, 26, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);
                            break;

                        case "Powerball":
                            NumberPickFragment.setGameImage(fragment, R.drawable.pbpicture);
                            fragment.sixthButton.setBackgroundResource(R.drawable.greenback);
                            fragment.sixthButton.setTextColor(Color.WHITE);
                            NumberPickFragment.showBonusBalls(fragment);
                            fragment.gameDescription = NumberPickFragment.describeBonusGame(fragment, 69, 26);
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 69, 5),
                                    NumberPickFragment.randomNumbers(fragment, 26, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);

                            break;

                        case "Mega Millions":
                            // The other bonus games differ from the previous case only in image,
                            // sixth-ball background and the two bounds, e.g. 70 and 25 here.
                            NumberPickFragment.setGameImage(fragment, R.drawable.mmpicture);
                            fragment.sixthButton.setBackgroundResource(R.drawable.circle);
                            fragment.sixthButton.setTextColor(Color.WHITE);
                            NumberPickFragment.showBonusBalls(fragment);
                            fragment.gameDescription = NumberPickFragment.describeBonusGame(fragment, 70, 25);
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 70, 5),
                                    NumberPickFragment.randomNumbers(fragment, 25, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);

                            break;

                        case "Lotto America":
                            NumberPickFragment.setGameImage(fragment, R.drawable.lapicture);
                            fragment.sixthButton.setBackgroundResource(R.drawable.lottomenu);
                            fragment.sixthButton.setTextColor(Color.WHITE);
                            NumberPickFragment.showBonusBalls(fragment);
                            fragment.gameDescription = NumberPickFragment.describeBonusGame(fragment, 52, 10);
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 52, 5),
                                    NumberPickFragment.randomNumbers(fragment, 10, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);


                            break;

                        case "Lucky for Life":
                            NumberPickFragment.setGameImage(fragment, R.drawable.lflpicture);
                            fragment.sixthButton.setBackgroundResource(R.drawable.menusymbol);
                            fragment.sixthButton.setTextColor(Color.WHITE);
                            NumberPickFragment.showBonusBalls(fragment);
                            fragment.gameDescription = NumberPickFragment.describeBonusGame(fragment, 48, 18);
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 48, 5),
                                    NumberPickFragment.randomNumbers(fragment, 18, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);


                            break;

                        case "Weekly Grand":
                            NumberPickFragment.setGameImage(fragment, R.drawable.wgpicture);
                            // Five-number games show one row of 5 and describe it as 1 to the
                            // bound that randomNumbers also gets, e.g. 1 to 32 here.
                            fragment.showBalls(fragment.firstRow, 5);
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton, fragment.fourthButton, fragment.fifthButton});
                            fragment.gameDescription = NumberPickFragment.describeRange(fragment, 1, 32, 5);

                            NumberPickFragment.showFiveBalls(fragment, NumberPickFragment.randomNumbers(fragment, 32, 5));
                            fragment.currentNumbers = NumberPickFragment.fiveBallsText(fragment);

                            break;

                        case "Idaho Cash":
                            NumberPickFragment.setGameImage(fragment, R.drawable.icpicture);
                            fragment.showBalls(fragment.firstRow, 5);
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton, fragment.fourthButton, fragment.fifthButton});
                            fragment.gameDescription = NumberPickFragment.describeRange(fragment, 1, 45, 5);

                            NumberPickFragment.showFiveBalls(fragment, NumberPickFragment.randomNumbers(fragment, 45, 5));
                            fragment.currentNumbers = NumberPickFragment.fiveBallsText(fragment);


                            break;

                        case "5 Star Draw":
                            NumberPickFragment.setGameImage(fragment, R.drawable.fsdpicturec);
                            fragment.showBalls(fragment.firstRow, 5);
                            fragment.showBalls(fragment.secondRow, 5);
                            // Ten views get the plain style: first to fifth and eighth to twelfth,
                            // leaving sixth and seventh unstyled.
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton, fragment.fourthButton, fragment.fifthButton,
                                    fragment.eighthButton, fragment.ninthButton, fragment.tenthButton,
                                    fragment.eleventhButton, fragment.twelfthButton});
                            // This description is a fixed string rather than built by
                            // describeRange, though both rows use the same 45 and 5 as the draw.
                            fragment.gameDescription = "5 numbers from 1 to 45\n5 numbers from 1 to 45";

                            NumberPickFragment.showTwoRows(fragment, NumberPickFragment.randomNumbers(fragment, 45, 5),
                                    NumberPickFragment.randomNumbers(fragment, 45, 5));
                            fragment.currentNumbers = NumberPickFragment.twoRowsText(fragment);

                            break;

                        case "Idaho Raffle":
                            NumberPickFragment.setGameImage(fragment, R.drawable.irpicture);
                            fragment.showBalls(fragment.firstRow, 6);
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton, fragment.fourthButton, fragment.fifthButton,
                                    fragment.sixthButton});
                            // The raffle game shows six balls and also uses a fixed description
                            // string.
                            fragment.gameDescription = "A ticket between 000001 and 450000";

                            NumberPickFragment.drawRaffleTicket(fragment);
                            // currentNumbers is joined from the six views in order after
                            // drawRaffleTicket has filled them, the same way ButtonClickListener
                            // does on redraw.
                            fragment.currentNumbers = fragment.joinNumbers(new TextView[]{fragment.firstButton,
                                    fragment.secondButton, fragment.thirdButton, fragment.fourthButton,
                                    fragment.fifthButton, fragment.sixthButton});

                            break;

                        case "Pick 3 Day":
                            NumberPickFragment.setGameImage(fragment, R.drawable.pick3picture);
                            fragment.showBalls(fragment.firstRow, 3);
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton});
                            // Digit games pass the range 0 to 9 and the digit count, 3 or 4; day
                            // and night variants differ only in their image.
                            fragment.gameDescription = NumberPickFragment.describeRange(fragment, 0, 9, 3);
                            NumberPickFragment.showPick3(fragment, NumberPickFragment.randomDigits(fragment, 3));
                            fragment.currentNumbers = NumberPickFragment.pick3Text(fragment);


                            break;

                        case "Pick 4 Day":
                            NumberPickFragment.setGameImage(fragment, R.drawable.pick4picture);
                            fragment.showBalls(fragment.firstRow, 4);
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton, fragment.fourthButton});
                            fragment.gameDescription = NumberPickFragment.describeRange(fragment, 0, 9, 4);
                            NumberPickFragment.showPick4(fragment, NumberPickFragment.randomDigits(fragment, 4));
                            fragment.currentNumbers = NumberPickFragment.pick4Text(fragment);

                            break;

                        case "Pick 4 Night":
                            NumberPickFragment.setGameImage(fragment, R.drawable.pick4nightpicture);
                            fragment.showBalls(fragment.firstRow, 4);
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton, fragment.fourthButton});
                            fragment.gameDescription = NumberPickFragment.describeRange(fragment, 0, 9, 4);
                            NumberPickFragment.showPick4(fragment, NumberPickFragment.randomDigits(fragment, 4));
                            fragment.currentNumbers = NumberPickFragment.pick4Text(fragment);
                            break;

                        case "Pick 3 Night":
                            NumberPickFragment.setGameImage(fragment, R.drawable.pick3nightpicture);
                            fragment.showBalls(fragment.firstRow, 3);
                            fragment.applyPlainStyle(new TextView[]{fragment.firstButton, fragment.secondButton,
                                    fragment.thirdButton});
                            fragment.gameDescription = NumberPickFragment.describeRange(fragment, 0, 9, 3);
                            NumberPickFragment.showPick3(fragment, NumberPickFragment.randomDigits(fragment, 3));
                            fragment.currentNumbers = NumberPickFragment.pick3Text(fragment);


                            break;

                    }
                }

                break;
            case 1:

                // Kind 1 expects a HistoryFragment; the adapter position of the chosen date goes
                // into the shared AppConstants.position, which the save path in
                // ButtonClickListener also writes.
                HistoryFragment historyFragment=(HistoryFragment)target;
                ViewGroup dateSpinnerView = historyFragment.dateSpinner;
                // Same guard as kind 0: nothing happens until the spinner has a child view.
                if (dateSpinnerView != null && dateSpinnerView.getChildAt(0) != null) {

                    // when you select a date, extract all the combinations in that date
                    // and list them grouped by event name
                    // save the selected date
                    String valueSelected = historyFragment.dateSpinner.getSelectedItem().toString();

                    // The selected text must be a key of historyByDate with a non-empty list: a
                    // missing key makes the ArrayList copies below throw on null, and an empty
                    // list leaves nothing for the final last-item removal; the save path drops any
                    // date whose list becomes empty.
                    historyFragment.selectedDate = valueSelected;
                    // remember the position
                    AppConstants.position = position;
                    // create an array list to be provided as adapter
                    ArrayList<String> groupedCombinations = new ArrayList<>();

                    // get a list of combinations under the selected date
                    ArrayList<String> allCombinationsOfDate = new ArrayList<>((Collection<String>) AppConstants.historyByDate.get(valueSelected));
                    // making a copy
                    ArrayList<String> copyOfList = new ArrayList<>((Collection<String>) AppConstants.historyByDate.get(valueSelected));

                    // keep the event names that were already added
                    ArrayList<String> currentlyAddedEvents = new ArrayList<>();

                    // iterate through the list of combinations under the selected date and add the event names
                    // the given combination looks like eventName>1,2,3
                    for (String combination1 : allCombinationsOfDate) {
                        // Text before the first '>' is the game name; e.g. entries A>1, B>2, A>3
                        // yield A, 1, 3, blank, B, 2, blank, the third entry being skipped because
                        // A is already listed, and the trailing blank is removed after the loop.
                        String eventNameGivenCombination1 = combination1.split(">")[0];

                        // skip event names that were already added
                        if (currentlyAddedEvents.contains(eventNameGivenCombination1))
                            continue;

                        // event name does not exist so add it to the list
                        groupedCombinations.add(eventNameGivenCombination1);

                        // now iterate through the list of copied combinations and
                        // find the ones with the matching event name
                        for (String combination2 : copyOfList) {
                            // The full copy is scanned for each new game name, so each game's
                            // numbers keep the order in which they were saved.
                            String splitEventName = combination2.split(">")[0];
                            // Every stored entry needs text after '>' for index 1 to exist,
                            // because split drops a trailing empty part.
                            String splitCombinations = combination2.split(">")[1];

                            // add the numbers when the event names match and the event
                            // has not been recorded yet
                            if (eventNameGivenCombination1.equals(splitEventName) && !currentlyAddedEvents.contains(splitEventName)) {
                                groupedCombinations.add(splitCombinations);
                            }
                        }

                        // now add an empty one to separate each combination section
                        groupedCombinations.add("");

                        // add the name to the list of the added event names
                        currentlyAddedEvents.add(eventNameGivenCombination1);
                    }

                    // I have listed one extra combination(empty one), so I am removing the last one
                    groupedCombinations.remove(groupedCombinations.size() - 1);

                    // Each string is shown in text1 of the spinner_dropdown_item row, so game
                    // names, numbers and blank separators all appear as plain rows.
                    ArrayAdapter<String> combinationsAdapter = new ArrayAdapter<>(historyFragment.h(), R.layout
                            .spinner_dropdown_item, android.R.id.text1, groupedCombinations);
                    // add the array to the view
                    historyFragment.combinationsView.setAdapter(combinationsAdapter);
                    // hide the detail view
                    historyFragment.detailView.setVisibility(View.INVISIBLE);

                    // The label shows the same date text that served as the map key.
                    historyFragment.dateLabel.setText(historyFragment.selectedDate);
                }
                break;
            default:
                // a valid position was selected
                if (position!= AdapterView.INVALID_POSITION) {
                    // Only the j field of the C0_2 target is read, and the call below is skipped
                    // when it is null.
                    r0 dropDownList=((C0_2) target).j;
                    if (dropDownList!=null){
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                break;

        }

    }

    private final void clearSpinner(AdapterView parent)
    {
    }

    private final void refreshSpinner(AdapterView parent)
    {
    }

    private final void resetSpinner(AdapterView parent)
    {
    }


}
