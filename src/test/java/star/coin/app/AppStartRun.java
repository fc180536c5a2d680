/*
 * Resolves the launcher activity from the package manager's launch intent, builds it with
 * Robolectric and idles the main looper so posted startup work runs. The decor view is then walked
 * recursively by print and drawn into an ARGB bitmap written as a PNG.
 */
package star.coin.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (the README's start command,
 * {@code mvn -B -ntp test -Dtest=AppStartRun}): the manifest's launcher activity through
 * StarCoinApplication. Prints what the screen shows and saves it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

  @Test
  public void start() throws Exception {
    final Context app = RuntimeEnvironment.getApplication();
    // The launch intent comes from the manifest, so the run follows whatever activity it declares.
    // A manifest without a launcher entry gives null here and fails on the next line.
    final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    final Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Started " + app.getClass().getName() + " / " + activity.getClass().getName() + ", the screen shows:");
    final View screen = activity.getWindow().getDecorView();
    print(screen);
    // NATIVE graphics mode makes draw render real pixels, and the bitmap takes the decor view's
    // size.
    final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    final File png = new File("target/app-start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // The quality of 100 does not matter for PNG, which is lossless.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }

  private static void print(View view) {
    // Hidden views are skipped together with their whole subtree.
    if (!view.isShown()) return;
    // WebView is tested before ViewGroup, so a web view's children are never walked. An empty
    // TextView matches no branch and prints nothing.
    if (view instanceof WebView) {
      System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl());
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  text: " + ((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
  }
}
