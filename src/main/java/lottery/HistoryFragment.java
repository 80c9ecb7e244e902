/*
 * Shows the saved numbers one date at a time. dateSpinner lists the keys of the shared
 * AppConstants.historyByDate, and a SpinnerSelectionListener of kind 1 handles each choice. u
 * fills the spinner by clicking refreshDatesButton once every view is found, and showDateButton
 * moves the spinner to AppConstants.position. Both buttons are static, so other code can click
 * them after changing the history; each call of u replaces them with the newest view's buttons.
 */
package lottery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.p_2;

import java.util.ArrayList;

/**
 * The saved numbers by date. The two static buttons let the pick screen refresh the dates and
 * select AppConstants.position after a save.
 */
public class HistoryFragment extends p_2 {
    public static Button refreshDatesButton;
    public static Button showDateButton;
    public Spinner dateSpinner;
    public String selectedDate;
    public TextView dateLabel;
    public ListView combinationsView;
    public TextView detailView;

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        refreshDatesButton = view.findViewById(R.id.refreshDatesButton);
        showDateButton = view.findViewById(R.id.showDateButton);
        dateSpinner = view.findViewById(R.id.dateSpinner);
        dateLabel = view.findViewById(R.id.dateLabel);
        combinationsView = view.findViewById(R.id.combinationsView);
        detailView = view.findViewById(R.id.detailView);
        dateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
        // Each click builds a new adapter over a fresh list of the keys, in the map's own key
        // order, so dates added since the last click appear.
        refreshDatesButton.setOnClickListener(v -> dateSpinner.setAdapter(new ArrayAdapter<>(h(),
                R.layout.spinner_dropdown_item, android.R.id.text1, new ArrayList<>(AppConstants.historyByDate.keySet()))));
        showDateButton.setOnClickListener(v -> dateSpinner.setSelection(AppConstants.position));
        refreshDatesButton.performClick();
        return view;
    }
}
