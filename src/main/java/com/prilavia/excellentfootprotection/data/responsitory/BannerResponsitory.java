/*
 * Passes the server's home-page banner list request to callers. It takes its ServerApi from
 * ApiClient at construction and applies ApiClient.onMain() to the result.
 */
package com.prilavia.excellentfootprotection.data.responsitory;

import android.content.Context;

import com.prilavia.excellentfootprotection.data.api.ApiClient;
import com.prilavia.excellentfootprotection.data.api.ServerApi;
import com.prilavia.excellentfootprotection.data.pojo.bo.Banner;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;

import java.util.List;

import io.reactivex.Observable;

/**
 * 首页轮播图
 */
public class BannerResponsitory {
    private final ServerApi api;

    public BannerResponsitory(Context context) {
        api = ApiClient.get(context);
    }

    public Observable<Result<List<Banner>>> bannerList() {
        // Banners are not cached; each call returns the server request as is.
        return api.bannerList().compose(ApiClient.onMain());
    }
}
