/*
 * A full-screen QR code scanner. On the first initView it checks camera permission. If permission
 * is held, it sets up the scanner; otherwise it asks for it, and onRequestPermissionsResult either
 * sets up the scanner or shows a toast and closes. Decoded text that starts with "http" pauses the
 * scanner, is posted through ScanEvent, and closes the screen. isPermissionGranted lets onResume
 * restart the camera only after setup. System bars are hidden again on create, on configuration
 * change and on regaining focus.
 */
package com.rensanix.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.cast.ScanEvent;
import com.rensanix.android.tv.databinding.ActivityScanBinding;
import com.rensanix.android.tv.ui.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.camera.open.OpenCameraInterface;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Arrays;
import java.util.List;

import unnamed.ImmersiveHelper;

public class ScanActivity extends BaseActivity implements BarcodeCallback {

    private ActivityScanBinding mBinding;
    /**
     * Stays false until initScanner or a granted permission result sets it, so onResume does not
     * touch an unprepared scanner.
     */
    private boolean isPermissionGranted = false;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1001;

    @Override
    public ViewBinding getBinding() {
        // The inflated binding is stored in mBinding because initScanner, barcodeResult and the
        // lifecycle methods reach the scanner view only through this field.
        return mBinding = ActivityScanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (checkCameraPermission()) {
            initScanner();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * 检查摄像头权限
     */
    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, 
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 初始化扫描器
     */
    private void initScanner() {
        // 设置扫描格式为二维码
        mBinding.scanner.getBarcodeView().setDecoderFactory(
            new DefaultDecoderFactory(Arrays.asList(BarcodeFormat.QR_CODE)));
        
        // 设置扫描参数
        CameraSettings settings = new CameraSettings();
        settings.setRequestedCameraId(OpenCameraInterface.NO_REQUESTED_CAMERA); // 使用默认摄像头
        settings.setAutoFocusEnabled(true);
        settings.setContinuousFocusEnabled(true);
        mBinding.scanner.getBarcodeView().setCameraSettings(settings);
        
        // 设置扫描区域大小
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Worked example: on a 1280x720 display the shorter side is 720, and 720 * 0.95 gives a
        // 684 x 684 framing square. The cast truncates any fraction.
        int scanSize = (int) (Math.min(screenWidth, screenHeight) * 0.95); // 屏幕短边的95%
        mBinding.scanner.getBarcodeView().setFramingRectSize(new Size(scanSize, scanSize));
        
        // 开始连续扫描
        mBinding.scanner.decodeContinuous(this);
        
        // When permission was already held at initView, this is the only place the flag becomes
        // true.
        isPermissionGranted = true;
    }

    /**
     * 请求摄像头权限
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, 
            new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * 跳转入口
     */
    public static void start(Activity context) {
        // Needs an Activity because startActivity is called on it directly.
        context.startActivity(new Intent(context, ScanActivity.class));
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (result == null || result.getText() == null || result.getText().isEmpty()) {
            return; // 空就不处理，继续扫
        }
        String url = result.getText();
        // The check is a case-sensitive prefix test, so "https" links pass and text such as
        // "HTTP..." or plain words is dropped. Dropped text leaves continuous decoding running.
        if (!url.startsWith("http")) return;

        // 暂停扫描
        mBinding.scanner.pause();

        // 发送事件
        ScanEvent.post(url);

        // 关闭页面
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        if (resultPoints != null && !resultPoints.isEmpty()) {
            resultPoints.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只有在权限已授予的情况下才恢复扫描
        if (isPermissionGranted) {
            // While the permission request is still pending the flag is false, so the camera is
            // not resumed.
            mBinding.scanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing happens on every pause, whether or not the scanner was set up.
        mBinding.scanner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Other request codes are passed only to super and change nothing here.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is cancelled, is handled the same
            // as a denial: the toast is shown and the screen closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限申请成功，初始化扫描器
                isPermissionGranted = true;
                initScanner();
            } else {
                // The toast says camera permission is needed to scan QR codes.
                Toast.makeText(this, "需要相机权限才能扫描二维码", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变化时重新隐藏系统栏
        ImmersiveHelper.hideSystemBars(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏系统栏，实现全屏沉浸式效果
        ImmersiveHelper.hideSystemBars(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 窗口获得焦点时重新隐藏系统栏
        if (hasFocus) {
            // Losing focus does nothing; only gaining it hides the bars again.
            ImmersiveHelper.hideSystemBars(this);
        }
    }
}
