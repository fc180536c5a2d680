/*
 * Tests both image helpers against a real PNG. ImageDownloadHelper copies a source path into the
 * app's external Pictures directory. ImageSaveToGalleryHelper, bound to a fragment, saves into the
 * public Pictures directory: below API 30 it first asks for storage permission, then announces the
 * saved file with a media-scan broadcast. The Recorder feeds every callback into results, marking
 * any success that did not arrive on the main thread.
 */
package com.caldevel.android.ui.shared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.caldevel.android.ui.AppTestBase;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Downloading an image into the app's Pictures and saving one to the public gallery. */
@RunWith(RobolectricTestRunner.class)
public class ImageHelpersTest extends AppTestBase {
  /**
   * Path relative to the module directory, so the tests expect to run from there; its bytes serve
   * as the reference copy.
   */
  private static final Path IMAGE = Path.of("src/main/res/drawable/ic_logo.png");
  private final List<String> results = new ArrayList<>();

  /**
   * The save helper is constructed with a fragment, so the test adds this Host to an activity
   * before the helper can request permissions.
   */
  public static class Host extends Fragment {
    final ImageSaveToGalleryHelper helper = new ImageSaveToGalleryHelper(this);
  }

  /** Records each result, and whether it came on the main thread. */
  private class Recorder implements ImageDownloadHelper.ImageDownloadListener, ImageSaveToGalleryHelper.ImageDownloadListener {
    @Override
    public void onImageDownloadSuccess(String path) {
      // A success delivered off the main thread is stored as "off main", so it can never equal the
      // expected path.
      results.add(Looper.myLooper() == Looper.getMainLooper() ? path : "off main");
    }

    @Override
    public void onImageDownloadFailure() {
      results.add("failed");
    }
  }

  @Test
  public void downloadCopiesTheImageIntoTheAppPicturesButNotOutsideIt() throws Exception {
    // Given an absolute file path as its source, the download reports the destination path and
    // writes a byte-identical copy.
    new ImageDownloadHelper().downloadImage(app, new Recorder(), IMAGE.toAbsolutePath().toString(), "a.png");
    waitFor(() -> results.size() == 1);
    File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "a.png");
    assertEquals(file.getAbsolutePath(), results.get(0));
    assertArrayEquals(Files.readAllBytes(IMAGE), Files.readAllBytes(file.toPath()));

    // "../b.png" would leave the Pictures directory, so the helper reports failure instead of
    // writing.
    new ImageDownloadHelper().downloadImage(app, new Recorder(), IMAGE.toAbsolutePath().toString(), "../b.png");
    waitFor(() -> results.size() == 2);
    assertEquals("failed", results.get(1));
  }

  @Test
  public void belowApi30TheSaveWaitsForStoragePermissionThenScansTheSavedImage() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Host host = new Host();
    activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    int sdk = Build.VERSION.SDK_INT;
    // SDK_INT is forced to Q, which is 29 and below 30, to take the permission path. The finally
    // block restores it so later tests see the real level.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
    try {
      host.helper.saveImageOrRequestPermission(new Recorder(), IMAGE.toAbsolutePath().toString(), "g.png");
      // Reuses the request code the helper chose, so the simulated answer reaches its permission
      // callback.
      int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
      // A denial shows the permission toast, opens the app's details settings and produces no
      // result.
      activity.onRequestPermissionsResult(requestCode, permissions,
          new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(app.getString(com.caldevel.android.base.R.string.toast_request_permissions), ShadowToast.getTextOfLatestToast());
      assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
      assertTrue(results.isEmpty());

      // The permissions are granted in the shadow before the positive answer is replayed, so the
      // helper's own permission check also passes.
      shadowOf(app).grantPermissions(permissions);
      activity.onRequestPermissionsResult(requestCode, permissions,
          new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    // The save runs after the finally block has restored SDK_INT, so the test polls for its single
    // result.
    waitFor(() -> results.size() == 1);
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "g.png");
    assertEquals(file.getAbsolutePath(), results.get(0));
    assertTrue(file.isFile());
    // The last broadcast must be a media-scanner scan whose data path is the saved file.
    Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
    assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    assertEquals(file.getAbsolutePath(), scan.getData().getPath());
  }
}
