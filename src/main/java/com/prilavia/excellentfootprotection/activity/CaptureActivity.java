/*
 * Scans one barcode and returns its text to the caller under the extra "result" with RESULT_OK,
 * then closes.
 */
package com.prilavia.excellentfootprotection.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prilavia.excellentfootprotection.R;

/**
 * 扫描鞋垫的绑定二维码，扫到的文本以 extra "result" 返回
 */
public class CaptureActivity extends AppCompatActivity {
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        barcodeView = findViewById(R.id.barcode_scanner);
        // decodeSingle delivers only the first decoded result, so the activity finishes after a
        // single scan.
        barcodeView.decodeSingle(result -> {
            setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview runs only between onResume and onPause, so it stops while the
        // activity is not in the foreground.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
