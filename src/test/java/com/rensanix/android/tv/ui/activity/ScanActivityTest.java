/*
 * Opens the QR scanner from the settings page, hosted in a bare AppCompatActivity, and hands
 * barcodeResult a BarcodeResult built from a QR code that zxing encodes and reads back. The
 * backend's config address ends the scanner and becomes the VOD config, whose sites then load. A
 * code that is not an address leaves the scanner open and the config unset, and a denied camera
 * shows a toast and closes the scanner. @Before resets the database and AppConfig and adds a fresh
 * SettingFragment for each test.
 */
package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.ui.fragment.SettingFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.Config;

/** The scanner is reached from the settings page's config dialog; the camera's decoded frames are stood in for by a QR code made here. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * A new host is built before each test, so dialogs and intents from earlier tests are not on
     * it.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Before
    public void showSettings() {
        AppDatabase.instance = null;
        // AppConfig is process-wide. The null address asserted in the second test depends on this
        // init running before each test.
        AppConfig.Holder.INSTANCE.init();
        host = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().visible().get();
        // commitNow attaches the fragment at once, so its config row can be clicked on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SettingFragment.newInstance()).commitNow();
    }

    /** Settings, the config row, the dialog's scan button: the scanner that opens. */
    private ScanActivity openScanner() {
        host.findViewById(R.id.config).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.scan).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    /** The text of a QR code drawn as pixels and read back by zxing, as the scanner's decoder hands it on. */
    private static BarcodeResult decode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        // Turns the 200 × 200 bit matrix into ARGB pixels in row-major order, index y * 200 + x:
        // set bits become opaque black and clear bits opaque white.
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        // HybridBinarizer thresholds the luminance back into bits and QRCodeReader decodes them. A
        // code that cannot be found throws instead of returning.
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))));
        return new BarcodeResult(result, null);
    }

    @Test
    public void aScannedAddressBecomesTheConfigAndLoadsItsSites() throws Exception {
        // Granted before the scanner opens. The denied-camera test skips this, so the scanner asks
        // for the permission there instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scanner = openScanner();
        String url = System.getProperty("rensanix.api") + "config";
        scanner.barcodeResult(decode(url));
        // The scanner finishes at once, and the config loads afterwards, hence the wait for its
        // five sites.
        assertTrue(scanner.isFinishing());
        StartApp.waitFor(() -> AppConfig.Holder.INSTANCE.getSites().size() == 5);
        assertEquals(url, AppConfig.Holder.INSTANCE.config.getUrl());
        assertEquals(url, Config.vod().getUrl());
    }

    @Test
    public void aCodeThatIsNoAddressIsPassedOver() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scanner = openScanner();
        // A code with an ftp scheme is passed over: the scanner stays open and no config address
        // is set.
        scanner.barcodeResult(decode("ftp://example/config"));
        assertFalse(scanner.isFinishing());
        assertEquals(null, AppConfig.Holder.INSTANCE.config.getUrl());
    }

    @Test
    public void aDeniedCameraIsToldAndClosesTheScanner() {
        ScanActivity scanner = openScanner();
        // Without a grant, the scanner asks for the camera as soon as it opens.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered straight to the permission callback.
        scanner.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要相机权限才能扫描二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }
}
