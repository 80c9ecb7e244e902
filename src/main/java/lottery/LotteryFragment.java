/*
 * Builds the lottery screen view: inflates fragment_lottery without attaching it to the container,
 * starts the mobile ads SDK, loads a banner request, binds six buttons to DrawButtonListener
 * instances carrying indexes 0 to 5, and makes the text view scroll. The returned view is left for
 * the caller to attach.
 */
package lottery;

import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.p_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import l1.f;
import l1.g_2;

public class LotteryFragment extends p_2 {
  /**
   * Null until the view-building method runs; the other five button fields follow the same rule.
   */
  public Button firstButton;
  public Button secondButton;
  public Button thirdButton;
  public Button fourthButton;
  public Button fifthButton;
  public Button sixthButton;


  @Override

  public final View u(LayoutInflater inflater, ViewGroup container) {

    View view = inflater.inflate(R.layout.fragment_lottery, container, false);//inflate the layout

    MobileAds.a(D(), new AdInitListener());  // Initialize the Google mobile ads SDK

    AdView adView = view.findViewById(R.id.adView);  // the AdView banner

    adView.a(new g_2(new f(3))); // build the ad request and load it into the banner

    firstButton=view.findViewById(R.id.firstButton);
    secondButton=view.findViewById(R.id.secondButton);
    thirdButton=view.findViewById(R.id.thirdButton);
    fourthButton=view.findViewById(R.id.fourthButton);
    fifthButton=view.findViewById(R.id.fifthButton);
    sixthButton=view.findViewById(R.id.sixthButton);
    TextView textView = view.findViewById(R.id.lotteryText);
    // Indexes follow button order, so index 3 goes to fourthButton and index 5 to sixthButton.
    firstButton.setOnClickListener(new DrawButtonListener(this, 0));
    secondButton.setOnClickListener(new DrawButtonListener(this, 1));
    thirdButton.setOnClickListener(new DrawButtonListener(this, 2));
    fourthButton.setOnClickListener(new DrawButtonListener(this, 3));
    fifthButton.setOnClickListener(new DrawButtonListener(this, 4));
    sixthButton.setOnClickListener(new DrawButtonListener(this, 5));
    textView.setMovementMethod(new ScrollingMovementMethod()); //Allows scrolling of text

    return view;
  }
}
