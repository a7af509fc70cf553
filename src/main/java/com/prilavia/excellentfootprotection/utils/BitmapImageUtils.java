/*
 * Renders a view offscreen into an ARGB_8888 bitmap of a chosen size, and saves a bitmap to the
 * system image collection.
 */
package com.prilavia.excellentfootprotection.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

public class BitmapImageUtils {

    /**
     * 把视图按给定宽高重新测量、布局后画成图片，之后视图再按界面重新布局
     */
    public static Bitmap createViewBitmap(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view's layout params say; without
        // measure and layout, a view that was never laid out would draw at zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // ARGB_8888 takes 4 bytes per pixel, so 1080 × 1920 needs 8,294,400 bytes, about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        view.requestLayout();
        return bitmap;
    }

    /**
     * 保存到相册（MediaStore）
     *
     * @return 图片的 content URI，保存失败为 null
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap, String name) {
        // The name is used as both the title and the description of the image entry.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }
}
