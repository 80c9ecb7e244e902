/*
 * Static state shared across screens: a date-keyed history map kept in insertion order, a writable
 * list position, the US locale, the count 5 and two fixed strings.
 */
package lottery;

import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class AppConstants {
    // date -> list of "eventName>numbers" entries
    public static final LinkedHashMap historyByDate = new LinkedHashMap();
    public static final Locale usLocale;
    public static int position;
    public static final int defaultPickCount;
    public static final String selectedGameFile;
    public static final String historyFile;

    static {
        usLocale = new Locale("en", "US");
        defaultPickCount = 5;
        selectedGameFile = "lgi.xmx";
        historyFile = "sg.xmx";
    }
}
