/*
 * Feeds the banner carousel. Each page is a full-size ImageView created in code, and binding loads
 * that banner's cover URL into it with Glide.
 */
package com.prilavia.excellentfootprotection.ui.article;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilavia.excellentfootprotection.data.pojo.bo.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 文章页顶部轮播图：每页一张 banner 封面
 */
public class ImageAdapter extends BannerAdapter<Banner, ImageHolder> {

    public ImageAdapter(List<Banner> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 轮播的每一页必须铺满
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims whatever overflows, keeping the image's aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Banner data, int position, int size) {
        // Glide.with on the holder's view scopes the request to the screen that holds it.
        Glide.with(holder.itemView).load(data.getCoverUrl()).into(holder.imageView);
    }
}
