/*
 * Checks the bottom share sheet. install registers fake packages with the shadow package manager.
 * show sets the country code, then opens a recording Sheet with a title argument. labels reads the
 * action views back. The expected lists show that only installed apps appear, their order depends
 * on the stored country, and a final More item is always appended. Taps on an item's icon reach
 * onChannelSelected with that item's channel.
 */
package com.caldevel.android.ui.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.caldevel.android.ui.AppTestBase;
import com.caldevel.android.ui.view.ActionView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share sheet lists the installed apps in the country's order, then More. */
@RunWith(RobolectricTestRunner.class)
public class BottomShareDialogFragmentTest extends AppTestBase {

  /**
   * Records chosen channels instead of sharing, so a test can assert the whole sequence.
   */
  public static class Sheet extends BottomShareDialogFragment {
    final List<ActionBean.Channel> chosen = new ArrayList<>();

    @Override
    public void onChannelSelected(@NonNull ActionBean.Channel channel) {
      chosen.add(channel);
    }
  }

  /**
   * Each package needs applicationInfo with the same package name, so the package manager reports
   * it as an installed application.
   */
  private void install(String... packageNames) {
    for (String packageName : packageNames) {
      PackageInfo info = new PackageInfo();
      info.packageName = packageName;
      info.applicationInfo = new ApplicationInfo();
      info.applicationInfo.packageName = packageName;
      shadowOf(app.getPackageManager()).installPackage(info);
    }
  }

  private Sheet show(String countryCode) {
    // The country is stored before the sheet is created because it decides the order. Each show
    // call builds a new activity, so one test can compare several countries.
    common.commonPreferencesManager().setCountryCode(countryCode);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Sheet sheet = new Sheet();
    Bundle args = new Bundle();
    args.putString("dialog_title", "Share with");
    sheet.setArguments(args);
    sheet.show(activity.getSupportFragmentManager(), "share");
    shadowOf(Looper.getMainLooper()).idle();
    // title and actionLayout are read as fields of the sheet; the title comes from the
    // "dialog_title" argument.
    assertEquals("Share with", sheet.title.getText().toString());
    return sheet;
  }

  private static List<String> labels(Sheet sheet) {
    List<String> labels = new ArrayList<>();
    for (int i = 0; i < sheet.actionLayout.getChildCount(); i++) {
      labels.add(((ActionView) sheet.actionLayout.getChildAt(i)).titleTv.getText().toString());
    }
    return labels;
  }

  @Test
  public void listsTheInstalledAppsAndReportsTheChosenChannel() {
    install("com.whatsapp", "org.telegram.messenger");
    Sheet sheet = show("ID");
    // Only the two installed apps are listed, followed by More.
    assertEquals(List.of("WhatsApp", "Telegram", "More"), labels(sheet));

    ((ActionView) sheet.actionLayout.getChildAt(1)).icon.performClick();
    ((ActionView) sheet.actionLayout.getChildAt(2)).icon.performClick();
    // The second icon maps to TELEGRAM and the trailing More item to GENERAL.
    assertEquals(List.of(ActionBean.Channel.TELEGRAM, ActionBean.Channel.GENERAL), sheet.chosen);
  }

  @Test
  public void lineComesFirstInThailandAndMessengerLeadsOutsideIndonesia() {
    install("com.whatsapp", "com.facebook.orca", "org.telegram.messenger", "jp.naver.line.android");
    // The same four installed packages are shown three times. The TH order puts an app first that
    // the ID and US lists leave out entirely, and ID and US differ in which app leads.
    assertEquals(List.of("LINE", "Messenger", "WhatsApp", "Telegram", "More"), labels(show("TH")));
    assertEquals(List.of("WhatsApp", "Messenger", "Telegram", "More"), labels(show("ID")));
    assertEquals(List.of("Messenger", "WhatsApp", "Telegram", "More"), labels(show("US")));
  }
}
