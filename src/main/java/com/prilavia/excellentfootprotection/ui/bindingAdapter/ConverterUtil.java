/*
 * Static helpers for data binding. The first loads an image URL into an ImageView through Glide.
 * The other two convert between integer gender codes and Chinese labels: genderToString is the
 * forward converter, and stringToGender is declared as its inverse for two-way binding.
 */
package com.prilavia.excellentfootprotection.ui.bindingAdapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.InverseMethod;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Strings;
import com.prilavia.excellentfootprotection.BaseApplication;
import com.prilavia.excellentfootprotection.utils.ScreenUtil;

public class ConverterUtil {
    public static void setImage(ImageView imageView, String url) {
        // A null or empty URL skips loading and only paints the view's background white.
        if (!TextUtils.isEmpty(url)) {
            // The requested width uses integer division, e.g. a 1080 px screen gives 1080/3 = 360,
            // then 360*4 = 1440 px. RGB_565 uses half the memory per pixel of ARGB_8888 but has no
            // alpha channel.
            Glide.with(BaseApplication.getContext()).load(url)
                    // 高度按图片原高（状态栏那么高会把长图压扁、变糊）
                    .override(ScreenUtil.getScreenWidth(BaseApplication.getContext())/3*4, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(imageView);
        } else {
            imageView.setBackgroundColor(Color.WHITE);
        }
    }

    @InverseMethod(value = "stringToGender")
    public static String genderToString(int sex) {
        String genderText = "";
        // Any code other than 0, 1 or 2 yields an empty string.
        switch (sex) {
            case 0:
                genderText = "保密";
                break;
            case 1:
                genderText = "男";
                break;
            case 2:
                genderText = "女";
                break;
        }
        return genderText;
    }

    /**
     * Null, empty and unrecognised text all map to 0, the same as the secret label. So an unknown
     * code does not round-trip, e.g. 5 becomes "" and then 0.
     */
    public static int stringToGender(String genderText) {
        if (Strings.isNullOrEmpty(genderText)) {
            return 0;
        }
        if (genderText.trim().equalsIgnoreCase("男")) {
            return 1;
        } else if (genderText.trim().equalsIgnoreCase("女")) {
            return 2;
        } else if (genderText.trim().equalsIgnoreCase("保密")) {
            return 0;
        }
        return 0;
    }
}
