/*
 * Runs the pick screen. u inflates the layout, collects fourteen balls from the two rows and gives
 * every control a ButtonClickListener with its own code from 0 to 20. It then fills the game
 * spinner, hides all balls, and reloads the history map and the last chosen game from app files.
 * The static helpers take the fragment first: they draw numbers from one shared Random, write them
 * onto the balls, read the labels back as text (" / " between rows, " + " before a bonus), and
 * write the selection and history back to the same files that u reads.
 */
package lottery;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.p_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * The pick screen: a game spinner, fourteen balls in two rows of seven, and the buttons that
 * ButtonClickListener serves. SpinnerSelectionListener (kind 0) sets up the balls for each game.
 */
public class NumberPickFragment extends p_2 {
    /**
     * One generator serves every draw, including the lottery screen's, which reaches it through
     * randomNumbers.
     */
    private static final Random random = new Random();

    /**
     * These fields and the balls array in u hold the same buttons in the same order, so ball i
     * here is the one whose listener got index i.
     */
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;
    public Button fifthButton;
    public Button sixthButton;
    public Button seventhButton;
    public Button eighthButton;
    public Button ninthButton;
    public Button tenthButton;
    public Button eleventhButton;
    public Button twelfthButton;
    public Button thirteenthButton;
    public Button fourteenthButton;
    public ViewGroup firstRow;
    public ViewGroup secondRow;
    public View ballsView;
    public Spinner gameSpinner;
    public Button infoButton;
    public Button saveButton;
    public Button gameMenuButton;
    public Button helpButton;
    public ImageView bounceView;
    public String gameDescription;
    public String currentNumbers;
    public Animation redrawAnimation;
    public Animation gameChangeAnimation;

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_pick, container, false);
        firstRow = view.findViewById(R.id.firstRow);
        secondRow = view.findViewById(R.id.secondRow);
        ballsView = view.findViewById(R.id.ballsView);
        gameSpinner = view.findViewById(R.id.gameSpinner);
        infoButton = view.findViewById(R.id.infoButton);
        saveButton = view.findViewById(R.id.saveButton);
        gameMenuButton = view.findViewById(R.id.gameMenuButton);
        helpButton = view.findViewById(R.id.helpButton);
        bounceView = view.findViewById(R.id.bounceView);
        // The first seven balls are children 0 to 6 of firstRow and the rest come from secondRow
        // by i % 7, so i = 9 is child 2 of secondRow. Each row needs at least seven Button
        // children.
        Button[] balls = new Button[14];
        for (int i = 0; i < balls.length; i++) {
            balls[i] = (Button) (i < 7 ? firstRow : secondRow).getChildAt(i % 7);
            balls[i].setOnClickListener(new ButtonClickListener(this, i));
        }
        firstButton = balls[0];
        secondButton = balls[1];
        thirdButton = balls[2];
        fourthButton = balls[3];
        fifthButton = balls[4];
        sixthButton = balls[5];
        seventhButton = balls[6];
        eighthButton = balls[7];
        ninthButton = balls[8];
        tenthButton = balls[9];
        eleventhButton = balls[10];
        twelfthButton = balls[11];
        thirteenthButton = balls[12];
        fourteenthButton = balls[13];
        // Codes 14 to 20 continue after the ball indexes 0 to 13, so one listener class can tell
        // every control apart by its number alone.
        infoButton.setOnClickListener(new ButtonClickListener(this, 14));
        view.findViewById(R.id.redrawButton).setOnClickListener(new ButtonClickListener(this, 15));
        saveButton.setOnClickListener(new ButtonClickListener(this, 16));
        view.findViewById(R.id.gameLabel).setOnClickListener(new ButtonClickListener(this, 17));
        gameMenuButton.setOnClickListener(new ButtonClickListener(this, 18));
        helpButton.setOnClickListener(new ButtonClickListener(this, 19));
        bounceView.setOnClickListener(new ButtonClickListener(this, 20));
        // Loading the resource twice gives two separate Animation instances, so the redraw and
        // game-change effects do not share timing state.
        redrawAnimation = AnimationUtils.loadAnimation(h(), R.anim.powerballbutton);
        gameChangeAnimation = AnimationUtils.loadAnimation(h(), R.anim.powerballbutton);
        gameSpinner.setAdapter(new ArrayAdapter<>(h(), R.layout.spinner_dropdown_item, android.R.id.text1,
                getResources().getStringArray(R.array.games)));
        gameSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
        // The balls are reset before the saved game is selected, so the restored selection starts
        // from hidden, empty balls.
        resetBalls();
        // What an earlier run saved: the history and the last chosen game.
        Context context = h();
        // Each file is read only if it exists, so a first run reads nothing. The map read back is
        // merged into the current one, and an entry with the same date key is replaced. If reading
        // fails, the error is printed, whatever was already merged is kept and the view is still
        // returned.
        try {
            if (context.getFileStreamPath(AppConstants.historyFile).exists()) {
                try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(AppConstants.historyFile))) {
                    AppConstants.historyByDate.putAll((Map) in.readObject());
                }
            }
            if (context.getFileStreamPath(AppConstants.selectedGameFile).exists()) {
                try (DataInputStream in = new DataInputStream(context.openFileInput(AppConstants.selectedGameFile))) {
                    // The stored int is the position that persistSelection wrote; selecting it
                    // hands the game set-up to the spinner's listener, as on a manual choice.
                    gameSpinner.setSelection(in.readInt());
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    /** Every ball hidden, its label emptied, in the plain look. */
    public void resetBalls() {
        // Every child of both rows is reset, not only the fourteen collected in u.
        for (ViewGroup row : new ViewGroup[]{firstRow, secondRow}) {
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView ball = (TextView) row.getChildAt(i);
                ball.setVisibility(View.GONE);
                ball.setText("");
                applyPlainStyle(new TextView[]{ball});
            }
        }
    }

    /** The row's first count balls shown, the rest gone. */
    public void showBalls(ViewGroup row, int count) {
        for (int i = 0; i < row.getChildCount(); i++) {
            // For example, count 6 on a row of seven shows children 0 to 5 and hides child 6.
            row.getChildAt(i).setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }

    public static void showBonusBalls(NumberPickFragment f) {
        // Only the first row changes; the second row keeps whatever visibility it had.
        f.showBalls(f.firstRow, 6);
    }

    public void applyPlainStyle(TextView[] balls) {
        for (TextView ball : balls) {
            ball.setBackgroundResource(R.drawable.ball);
            ball.setTextColor(Color.BLACK);
        }
    }

    /** count different numbers from 1 to max, ascending. */
    public static int[] randomNumbers(NumberPickFragment f, int max, int count) {
        // The TreeSet drops repeats and keeps ascending order, so the loop draws until it holds
        // count different values. count must not exceed max, and count equal to max returns 1 to
        // max, for example {1, 2, 3, 4, 5} for max 5.
        TreeSet<Integer> numbers = new TreeSet<>();
        while (numbers.size() < count) {
            numbers.add(1 + random.nextInt(max));
        }
        return numbers.stream().mapToInt(Integer::intValue).toArray();
    }

    /** count digits from 0 to 9, repeats allowed, in drawn order. */
    public static int[] randomDigits(NumberPickFragment f, int count) {
        // The upper bound 10 is exclusive, so each digit is 0 to 9 and repeats are allowed.
        return random.ints(count, 0, 10).toArray();
    }

    /** A ticket from 000001 to 450000, one digit a ball on balls 1 to 6. */
    public static void drawRaffleTicket(NumberPickFragment f) {
        // nextInt gives 0 to 449999, and the + 1 shifts this to 1 to 450000. %06d pads on the left
        // to six characters, so 4217 becomes "004217", one character per ball.
        String ticket = String.format(AppConstants.usLocale, "%06d", 1 + random.nextInt(450000));
        TextView[] balls = ballsOf(f.firstRow, 6);
        for (int i = 0; i < balls.length; i++) {
            balls[i].setText(String.valueOf(ticket.charAt(i)));
        }
    }

    private static TextView[] ballsOf(ViewGroup row, int count) {
        TextView[] balls = new TextView[count];
        for (int i = 0; i < count; i++) {
            balls[i] = (TextView) row.getChildAt(i);
        }
        return balls;
    }

    /**
     * The loop runs over the balls, so numbers needs at least that many entries; any extra entries
     * are ignored.
     */
    private static void label(TextView[] balls, int[] numbers) {
        for (int i = 0; i < balls.length; i++) {
            balls[i].setText(String.valueOf(numbers[i]));
        }
    }

    public static void showBonusDraw(NumberPickFragment f, int[] main, int[] bonus) {
        showFiveBalls(f, main);
        // The bonus goes on the sixth ball of the first row; only bonus[0] is shown.
        f.sixthButton.setText(String.valueOf(bonus[0]));
    }

    public static void showFiveBalls(NumberPickFragment f, int[] numbers) {
        label(ballsOf(f.firstRow, 5), numbers);
    }

    /**
     * For example, {1..5} and {6..10} label five balls in each row.
     */
    public static void showTwoRows(NumberPickFragment f, int[] first, int[] second) {
        showFiveBalls(f, first);
        label(ballsOf(f.secondRow, 5), second);
    }

    public static void showPick3(NumberPickFragment f, int[] digits) {
        label(ballsOf(f.firstRow, 3), digits);
    }

    public static void showPick4(NumberPickFragment f, int[] digits) {
        label(ballsOf(f.firstRow, 4), digits);
    }

    /** The balls' labels joined by spaces. */
    public String joinNumbers(TextView[] balls) {
        StringBuilder text = new StringBuilder();
        for (TextView ball : balls) {
            // A separator is added only once text is non-empty, so a first ball with an empty
            // label adds no leading space: labels "", "7" give "7".
            text.append(text.length() == 0 ? "" : " ").append(ball.getText());
        }
        return text.toString();
    }

    public static String fiveBallsText(NumberPickFragment f) {
        return f.joinNumbers(ballsOf(f.firstRow, 5));
    }

    public static String pick3Text(NumberPickFragment f) {
        return f.joinNumbers(ballsOf(f.firstRow, 3));
    }

    public static String pick4Text(NumberPickFragment f) {
        return f.joinNumbers(ballsOf(f.firstRow, 4));
    }

    public static String twoRowsText(NumberPickFragment f) {
        // For example, "1 2 3 4 5 / 6 7 8 9 10".
        return fiveBallsText(f) + " / " + f.joinNumbers(ballsOf(f.secondRow, 5));
    }

    public static String bonusDrawText(NumberPickFragment f) {
        // For example, "11 12 13 14 15 + 16", which reads the same sixth ball that showBonusDraw
        // writes.
        return fiveBallsText(f) + " + " + f.sixthButton.getText();
    }

    /** For example "5 numbers from 1 to 32". */
    public static String describeRange(NumberPickFragment f, int low, int high, int count) {
        return count + " numbers from " + low + " to " + high;
    }

    public static String describeBonusGame(NumberPickFragment f, int mainHigh, int bonusHigh) {
        // The main count comes from AppConstants.defaultPickCount and the bonus line always says
        // one number. For example, 48 and 18 give "5 numbers from 1 to 48\n1 number from 1 to 18"
        // when that count is 5.
        return describeRange(f, 1, mainHigh, AppConstants.defaultPickCount) + "\n1 number from 1 to " + bonusHigh;
    }

    public static void setGameImage(NumberPickFragment f, int drawable) {
        f.bounceView.setImageResource(drawable);
    }

    public static void animateButton(NumberPickFragment f, View view) {
        // A new Animation is loaded on each call, so every view gets its own instance rather than
        // sharing redrawAnimation or gameChangeAnimation.
        view.startAnimation(AnimationUtils.loadAnimation(f.h(), R.anim.powerballbutton));
    }

    public static void selectBall(NumberPickFragment f, Button ball) {
        animateButton(f, ball);
    }

    public void showMessage(String text) {
        // A null listener on the positive button means OK only dismisses the dialog.
        new AlertDialog.Builder(k()).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Writes the chosen game's position to the app file AppConstants.selectedGameFile. */
    public static void persistSelection(NumberPickFragment f) throws IOException {
        // MODE_PRIVATE replaces the file's contents, so it holds just the latest position, which u
        // reads back with readInt on the next start. A failed write throws to the caller.
        try (DataOutputStream out = new DataOutputStream(f.h().openFileOutput(AppConstants.selectedGameFile, Context.MODE_PRIVATE))) {
            out.writeInt(f.gameSpinner.getSelectedItemPosition());
        }
    }

    /** Writes AppConstants.historyByDate, in its key order, to the app file AppConstants.historyFile. */
    public static void saveHistory(NumberPickFragment f) throws IOException {
        // The whole map is written each time, so u's readObject gets every date back. A failed
        // open or write throws IOException to the caller.
        try (ObjectOutputStream out = new ObjectOutputStream(f.h().openFileOutput(AppConstants.historyFile, Context.MODE_PRIVATE))) {
            out.writeObject(AppConstants.historyByDate);
        }
    }
}
