/*
 * Hosts the user-info navigation graph under a toolbar. The action bar is tied to the
 * NavController so its title and up arrow follow the current destination. The toolbar's navigation
 * click is then replaced so that tapping the arrow closes the whole activity.
 */
package com.prilavia.excellentfootprotection.ui.userInfo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.databinding.ActivityUserInfoBinding;

public class UserInfoActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;
    private ActivityUserInfoBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_user_info);
        // Built from the graph, so only its start destination counts as top-level and shows no up
        // arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);



        // A Toolbar keeps a single navigation click listener, so the one set below replaces the
        // listener from setSupportActionBar; tapping the arrow then finishes the activity instead
        // of moving up inside the graph.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.outline_arrow_back_24);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.this.finish();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Tries to move up within the graph first and falls back to the default behaviour when the
        // controller cannot go up, for example at the start destination.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_user_info);
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
