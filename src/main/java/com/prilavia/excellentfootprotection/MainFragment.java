/*
 * Inflates the main screen with a bottom navigation bar wired to the nested navigation host, and
 * gets DeviceViewModel from the provider BaseApplication supplies rather than one scoped to this
 * fragment. Selecting the QR-scan item does one of two things. When no shoes are bound, it checks
 * permissions and opens the scanner. Otherwise it replays the stored binding.
 */
package com.prilavia.excellentfootprotection;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.prilavia.excellentfootprotection.activity.CaptureActivity;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.utils.permission.PermissionList;

public class MainFragment extends Fragment {
    NavController navController;
    DeviceViewModel deviceViewModel;

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_v2, container, false);
        BottomNavigationView navView = view.findViewById(R.id.nav_view);
        navController = Navigation.findNavController(view.findViewById(R.id.nav_host_fragment_activity_main));

        deviceViewModel =
                ((BaseApplication)
                        ReflectionUtils.getApplication()).getAppViewModelProvider(this)
                        .get(DeviceViewModel.class);

        UserResponsitory ur = new UserResponsitory(getContext().getApplicationContext());
        ur.selectCurrentUser();
        NavigationUI.setupWithNavController(navView, navController);
        // Setting this listener replaces the one that setupWithNavController installed, so the
        // handler calls onNavDestinationSelected itself to keep tab navigation working.
        navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Log.d("test",item.getItemId()+":::"+item.getTitle().toString());
                NavigationUI.onNavDestinationSelected(item, navController);
                if (item.getItemId() == R.id.navigation_qr_scan){
                    // getValue is unboxed here; DeviceViewModel's reset keeps isBinding non-null.
                    if (!deviceViewModel.getIsBinding().getValue()) {
                        PermissionList.judgePermission(getActivity(), new PermissionList.GrantCallBack() {
                            @Override
                            public void onSuccess() {

                                // Request code 1 identifies the scanner's result when it comes
                                // back to this fragment.
                                startActivityForResult(new Intent(getContext(), CaptureActivity.class), 1);

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }else {
                        // Already bound, so instead of scanning again the saved binding string is
                        // re-emitted through bleInfo.
                        deviceViewModel.reloadBleInfo();
                    }
                }
                // Returning true for every item, the scan item included, lets the bar show it as
                // selected.
                return true;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
