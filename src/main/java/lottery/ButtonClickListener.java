/*
 * Routes every click on the number-pick screen to one action, chosen by the integer code given at
 * construction. Codes 0 to 13 pass one of fourteen ball views to NumberPickFragment.selectBall.
 * Codes 14, 15 and 19 show game info, redraw numbers for the selected game, or show help. Code 16
 * adds the current numbers to AppConstants.historyByDate, writes them through
 * NumberPickFragment.saveHistory, then drives the history screen through two static
 * HistoryFragment buttons. Codes 17, 18 and any unmatched code open the game spinner. All mutable
 * state lives in the shared fragment and in AppConstants; the listener holds only its code and
 * fragment.
 */
package lottery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.r_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch; a value with no case falls to the default branch, which bounces
     * bounceView and opens the spinner.
     */
    public final int buttonId;
    /**
     * Shared with the other listeners on the screen; this class reads its views and overwrites its
     * currentNumbers field on redraw.
     */
    public final NumberPickFragment fragment;

    public ButtonClickListener(NumberPickFragment fragment, int buttonId) {

        this.buttonId = buttonId;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 13 map one-to-one, in order, onto the fourteen ball views, e.g. code 4
        // selects fifthButton and code 13 fourteenthButton.
        switch (buttonId) {
            case 0:

                NumberPickFragment.selectBall(fragment, fragment.firstButton);

                break;
            case 1:

                NumberPickFragment.selectBall(fragment, fragment.secondButton);

                break;
            case 2:

                NumberPickFragment.selectBall(fragment, fragment.thirdButton);

                break;
            case 3:

                NumberPickFragment.selectBall(fragment, fragment.fourthButton);

                break;
            case 4:

                NumberPickFragment.selectBall(fragment, fragment.fifthButton);

                break;
            case 5:

                NumberPickFragment.selectBall(fragment, fragment.sixthButton);

                break;
            case 6:

                NumberPickFragment.selectBall(fragment, fragment.seventhButton);

                break;
            case 7:

                NumberPickFragment.selectBall(fragment, fragment.eighthButton);

                break;
            case 8:

                NumberPickFragment.selectBall(fragment, fragment.ninthButton);

                break;
            case 9:

                NumberPickFragment.selectBall(fragment, fragment.tenthButton);

                break;
            case 10:

                NumberPickFragment.selectBall(fragment, fragment.eleventhButton);

                break;
            case 11:

                NumberPickFragment.selectBall(fragment, fragment.twelfthButton);

                break;
            case 12:

                NumberPickFragment.selectBall(fragment, fragment.thirteenthButton);

                break;
            case 13:

                NumberPickFragment.selectBall(fragment, fragment.fourteenthButton);

                break;
            case 14:{

                NumberPickFragment.animateButton(fragment, fragment.infoButton);
                // The heading is the game name upper-cased under the US locale, so it does not
                // vary with the device language, followed by a blank line and the gameDescription
                // that SpinnerSelectionListener set when the game was picked.
                String info = fragment.gameSpinner.getSelectedItem().toString().toUpperCase(AppConstants.usLocale)+ "\n\n"
                        + fragment.gameDescription;

                fragment.showMessage(info);

            }break;
            case 15:{
                // The redraw animation starts for any game, before the guard below, so it plays
                // even when no draw follows.
                fragment.ballsView.startAnimation(fragment.redrawAnimation);
                ViewGroup spinnerView = fragment.gameSpinner;
                // Until the spinner has laid out a child view nothing is drawn and currentNumbers
                // keeps its old value.
                if (spinnerView != null && spinnerView.getChildAt(0) != null) {
                    String gameName  = fragment.gameSpinner.getSelectedItem().toString();

                    // Each case passes randomNumbers or randomDigits the same arguments that
                    // SpinnerSelectionListener uses for that game, so a redraw matches the
                    // description shown by the info button; a name with no case leaves the balls
                    // and currentNumbers unchanged.
                    switch (gameName) {
                        case "Powerball Double Play":
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 69, 5),
                                    NumberPickFragment.randomNumbers(fragment, 26, 1));
                            // currentNumbers is rebuilt from the views only after they are filled,
                            // and it is this text that a later save stores.
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);
                            break;

                        case "Powerball":

                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 69, 5),
                                    NumberPickFragment.randomNumbers(fragment, 26, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);
                            break;

                        case "Mega Millions":
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 70, 5),
                                    NumberPickFragment.randomNumbers(fragment, 25, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);
                            break;

                        case "Lotto America":
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 52, 5),
                                    NumberPickFragment.randomNumbers(fragment, 10, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);
                            break;

                        case "Lucky for Life":
                            NumberPickFragment.showBonusDraw(fragment, NumberPickFragment.randomNumbers(fragment, 48, 5),
                                    NumberPickFragment.randomNumbers(fragment, 18, 1));
                            fragment.currentNumbers = NumberPickFragment.bonusDrawText(fragment);
                            break;

                        case "Weekly Grand":
                            // Five-number games fill a single row through showFiveBalls, e.g. five
                            // values with upper bound 32 here.
                            NumberPickFragment.showFiveBalls(fragment, NumberPickFragment.randomNumbers(fragment, 32, 5));
                            fragment.currentNumbers = NumberPickFragment.fiveBallsText(fragment);
                            break;

                        case "Idaho Cash":
                            NumberPickFragment.showFiveBalls(fragment, NumberPickFragment.randomNumbers(fragment, 45, 5));
                            fragment.currentNumbers = NumberPickFragment.fiveBallsText(fragment);
                            break;

                        case "5 Star Draw":
                            // Two separate randomNumbers calls with the same arguments fill the
                            // two rows.
                            NumberPickFragment.showTwoRows(fragment, NumberPickFragment.randomNumbers(fragment, 45, 5),
                                    NumberPickFragment.randomNumbers(fragment, 45, 5));
                            fragment.currentNumbers = NumberPickFragment.twoRowsText(fragment);
                            break;

                        case "Idaho Raffle":

                            // drawRaffleTicket fills the six views itself; currentNumbers is then
                            // joined from those six views in order.
                            NumberPickFragment.drawRaffleTicket(fragment);
                            fragment.currentNumbers = fragment.joinNumbers(new TextView[]{fragment.firstButton,
                                    fragment.secondButton, fragment.thirdButton, fragment.fourthButton,
                                    fragment.fifthButton, fragment.sixthButton});

                            break;

                        case "Pick 3 Day":
                            // Digit games call randomDigits with the digit count, 3 or 4, and use
                            // their own display and text helpers; day and night variants draw the
                            // same way.
                            NumberPickFragment.showPick3(fragment, NumberPickFragment.randomDigits(fragment, 3));
                            fragment.currentNumbers = NumberPickFragment.pick3Text(fragment);
                            break;

                        case "Pick 4 Day":
                            NumberPickFragment.showPick4(fragment, NumberPickFragment.randomDigits(fragment, 4));
                            fragment.currentNumbers = NumberPickFragment.pick4Text(fragment);
                            break;

                        case "Pick 4 Night":
                            NumberPickFragment.showPick4(fragment, NumberPickFragment.randomDigits(fragment, 4));
                            fragment.currentNumbers = NumberPickFragment.pick4Text(fragment);
                            break;

                        case "Pick 3 Night":
                            NumberPickFragment.showPick3(fragment, NumberPickFragment.randomDigits(fragment, 3));
                            fragment.currentNumbers = NumberPickFragment.pick3Text(fragment);
                            break;
                    }
                }


                }break;

            case 16:{

                NumberPickFragment.animateButton(fragment, fragment.saveButton);
                String myPick = fragment.firstButton.getText().toString();
                // An empty first ball is treated as nothing drawn yet, so nothing is stored.
                if(myPick.isEmpty()){
                    fragment.showMessage(fragment.k().getString(R.string.noSelectedNumbers));
                }else {

                    String entry;
                    String eventName = fragment.gameSpinner.getSelectedItem().toString();
                    // The entry joins game name and numbers with '>'; the history screen splits on
                    // that character to regroup a day's entries by game.
                    entry=eventName + ">"+fragment.currentNumbers;
                    // parsing an empty string fails, so the current date is kept
                    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, AppConstants.usLocale);
                    Date mdate = new Date();
                    try {
                        mdate = dateFormat.parse("");

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The key is the long US-format date text, so every save on the same day
                    // shares one list, and a new day is appended after existing keys.
                    String selectedDay = dateFormat.format(mdate);
                    if (AppConstants.historyByDate.containsKey(selectedDay)) {
                        // The duplicate test is exact string equality on the whole entry: the same
                        // game with the same numbers text on the same day is refused, while the
                        // same numbers under another game are accepted.
                        int i = ((List) AppConstants.historyByDate.get(selectedDay)).indexOf(entry);

                        if (i!=-1){
                            fragment.showMessage(fragment.k().getString(R.string.seletedsameCombination)
                                    + "'"+eventName+"'"+fragment.k().getString(R.string.save_nocombination));
                            // Returning here skips the write, the toast and the history refresh.
                            return;
                        }else {
                            // add the combination under the same date
                            ((List) AppConstants.historyByDate.get(selectedDay)).add(entry);
                        }
                    } else {
                        // add this as the first combination for the particular day
                        ArrayList<String> listOfCombinations = new ArrayList<>();
                        listOfCombinations.add(entry);

                        // add a new date
                        AppConstants.historyByDate.put(selectedDay, listOfCombinations);
                    }
                    // The map is updated before writing; on IOException the entry is taken back
                    // out, no saved toast is shown and the history screen is not refreshed.
                    try {
                        NumberPickFragment.saveHistory(fragment);

                        String savedMessage= fragment.k().getString(R.string.seletedNumbers)
                                +"\n\n"+
                                fragment.k().getString(R.string.dateftw)
                                +selectedDay
                                +"\n"+fragment.k().getString(R.string.ivt)+eventName
                                +"\n"+fragment.k().getString(R.string.nftw)+fragment.currentNumbers;
                        r_2 host = fragment.A;
                        Toast.makeText(host == null ? null : host.h, savedMessage, Toast.LENGTH_SHORT).show();

                        // The two static HistoryFragment buttons are clicked in order with
                        // AppConstants.position set between them, so the new index is already in
                        // place when the second click runs.
                        HistoryFragment.refreshDatesButton.performClick();
                        // LinkedHashMap keys keep first-insertion order, so this is the order in
                        // which the date was first saved, e.g. the third distinct date gives 2; a
                        // date that already existed keeps its earlier index.
                        AppConstants.position = (new ArrayList<>(AppConstants.historyByDate.keySet()))
                                .indexOf(selectedDay);

                        HistoryFragment.showDateButton.performClick();

                    } catch (IOException e) {
                        e.printStackTrace();
                        // The list is present because the try block is reached only after the
                        // entry was added under selectedDay.
                        List dayList = (List) AppConstants.historyByDate.get(selectedDay);
                        // Removal by value takes out the first equal string, which is the one just
                        // added because an equal entry was refused earlier.
                        dayList.remove(entry);
                        // A date created by this save is dropped again so the map keeps no empty
                        // list.
                        if (dayList.isEmpty()) {
                            AppConstants.historyByDate.remove(selectedDay);
                        }
                        fragment.showMessage(fragment.k().getString(R.string.saveFailed));
                    }
                }

            }break;
        case 17:{
            // Code 17 opens the game spinner with no animation, while code 18 first animates the
            // menu button.
            fragment.gameSpinner.performClick();
        }break;
        case 18:{
            NumberPickFragment.animateButton(fragment, fragment.gameMenuButton);

            fragment.gameSpinner.performClick();
        }break;
            case 19:{

                // Like the info code, help animates its own button before showing its message.
                NumberPickFragment.animateButton(fragment, fragment.helpButton);
                fragment.showMessage(fragment.k().getString(R.string.message1));
            }break;


            default:
                // Unmatched codes load the bounce animation resource, give it a BounceInterpolator
                // with amplitude 80.0, play it on bounceView and then open the game spinner.
                Animation animation = AnimationUtils.loadAnimation(fragment.h(),
                        R.anim.powerballbutton);
                double amplitude = 80.0;
                animation.setInterpolator(new BounceInterpolator(amplitude));
                fragment.bounceView.startAnimation(animation);
                fragment.gameSpinner.performClick();
        }

}
}
