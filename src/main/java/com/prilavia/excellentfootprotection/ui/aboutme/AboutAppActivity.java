/*
 * Shows the installed app's version name in tv_version, after a label. If the package lookup
 * fails, the text is left empty.
 */
package com.prilavia.excellentfootprotection.ui.aboutme;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.activity.BaseActivity;

/**
 * 关于：应用名称和版本
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        TextView version = findViewById(R.id.tv_version);
        // The checked NameNotFoundException must be caught even when looking up the app's own
        // package.
        try {
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
    }
}
