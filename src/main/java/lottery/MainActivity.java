/*
 * Starts the app as one activity whose TabHost holds the lottery, pick and history screens as
 * three tabs.
 */
package lottery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The start: the lottery, pick and history screens as three tabs, all created at once.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabHost tabs = findViewById(android.R.id.tabhost);
        // setup() has to run before addTab, because that is where the TabHost finds its tab widget
        // and content frame.
        tabs.setup();
        tabs.addTab(tabs.newTabSpec("lottery").setIndicator(getString(R.string.tab_lottery)).setContent(R.id.lotteryTab));
        tabs.addTab(tabs.newTabSpec("pick").setIndicator(getString(R.string.tab_pick)).setContent(R.id.pickTab));
        tabs.addTab(tabs.newTabSpec("history").setIndicator(getString(R.string.tab_history)).setContent(R.id.historyTab));
    }
}
