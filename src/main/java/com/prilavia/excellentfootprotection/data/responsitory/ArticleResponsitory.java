/*
 * Passes the server's article-topic list request to callers. The ServerApi comes from ApiClient
 * once, in the constructor, and the returned Observable is run through the ApiClient.onMain()
 * transformer.
 */
package com.prilavia.excellentfootprotection.data.responsitory;

import android.content.Context;

import com.prilavia.excellentfootprotection.data.api.ApiClient;
import com.prilavia.excellentfootprotection.data.api.ServerApi;
import com.prilavia.excellentfootprotection.data.pojo.bo.ArticleTopic;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;

import java.util.List;

import io.reactivex.Observable;

/**
 * 文章：专题及其文章
 */
public class ArticleResponsitory {
    private final ServerApi api;

    public ArticleResponsitory(Context context) {
        api = ApiClient.get(context);
    }

    public Observable<Result<List<ArticleTopic>>> articleList() {
        // No local copy is kept; subscribers get only what the server returns.
        return api.articleList().compose(ApiClient.onMain());
    }
}
