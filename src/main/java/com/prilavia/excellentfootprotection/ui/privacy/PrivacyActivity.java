/*
 * Shows the bundled privacy HTML in one TextView: onCreate reads the raw resource fully as UTF-8
 * and renders it with Html.fromHtml in compact mode.
 */
package com.prilavia.excellentfootprotection.ui.privacy;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavia.excellentfootprotection.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 用户协议与隐私政策（随应用发布的 res/raw/privacy.html）
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        TextView tvPrivacy = findViewById(R.id.tv_privacy);
        tvPrivacy.setText(Html.fromHtml(readPrivacy(), Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Copies the stream into memory in 4 KB chunks and decodes only once at the end, so a
     * multibyte UTF-8 character split across two chunks stays intact. A read error yields an empty
     * string, which leaves the text view blank.
     */
    private String readPrivacy() {
        try (InputStream in = getResources().openRawResource(R.raw.privacy)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
