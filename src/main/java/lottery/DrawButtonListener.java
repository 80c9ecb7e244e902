package lottery;

import android.view.View;
import android.widget.Button;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Draws AppConstants.defaultPickCount different numbers from 1 to 49 and shows them, ascending, as
 * the label of the lottery screen's draw button with the given index (0 is firstButton).
 */
public final class DrawButtonListener implements View.OnClickListener {
    public final LotteryFragment fragment;
    public final int index;

    public DrawButtonListener(LotteryFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Button[] buttons = {fragment.firstButton, fragment.secondButton, fragment.thirdButton,
                fragment.fourthButton, fragment.fifthButton, fragment.sixthButton};
        int[] numbers = NumberPickFragment.randomNumbers(null, 49, AppConstants.defaultPickCount);
        buttons[index].setText(Arrays.stream(numbers).mapToObj(String::valueOf).collect(Collectors.joining(" ")));
    }
}
