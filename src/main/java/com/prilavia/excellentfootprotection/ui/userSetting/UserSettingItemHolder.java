/*
 * A ViewHolder that looks up a settings row's title TextView once, so the adapter can set its text
 * on each bind without searching the view again.
 */
package com.prilavia.excellentfootprotection.ui.userSetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.excellentfootprotection.R;

public class UserSettingItemHolder extends RecyclerView.ViewHolder {
    public TextView tvUserSettingTitle;
    public UserSettingItemHolder(@NonNull View itemView) {
        super(itemView);
        // The row layout must contain this id; otherwise the field is null and binding text fails.
        tvUserSettingTitle = itemView.findViewById(R.id.tv_user_setting_title);
    }
}
