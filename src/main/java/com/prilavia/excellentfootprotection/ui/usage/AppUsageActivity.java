/*
 * Inflates the app-usage layout with data binding and gives it a fixed image address through
 * setNetworkImage before attaching the root view, so the layout's bound image is loaded from that
 * address.
 */
package com.prilavia.excellentfootprotection.ui.usage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavia.excellentfootprotection.databinding.ActivityAppUsageBinding;

public class AppUsageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppUsageBinding binding = ActivityAppUsageBinding.inflate(getLayoutInflater());
        binding.setNetworkImage("https://assets.example/img/user_privacy.jpg");
        setContentView(binding.getRoot());
    }
}
