/*
 * Builds one shared Retrofit ServerApi on first use and supplies the Rx transformer that requests
 * go through. Each outgoing request reads the current user from the local database and, when that
 * user has a token, adds it as a token header. Request and response bodies are converted with
 * MAPPER through Jackson.
 */
package com.prilavia.excellentfootprotection.data.api;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * 服务器接口的实例：地址取自 server_url，每个请求带上当前用户的 token
 */
public final class ApiClient {
    /** 请求里不写空字段；服务器多给的字段忽略 */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static ServerApi api;

    private ApiClient() {
    }

    /**
     * Synchronized so that concurrent first calls build one instance; the context is used only on
     * that first call, and the application context is kept instead of the caller's.
     */
    public static synchronized ServerApi get(Context context) {
        if (api == null) {
            Context app = context.getApplicationContext();
            UserDao userDao = AppDatabase.getInstance(app).userDao();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // Queried on every request, on OkHttp's thread, so a change of current user takes
                // effect on the next call without rebuilding the client.
                DUser user = userDao.queryCurrentUser();
                if (user != null && user.getToken() != null) {
                    request = request.newBuilder().header("token", user.getToken()).build();
                }
                return chain.proceed(request);
            }).build();
            // Retrofit requires server_url to end with a slash; the RxJava2 adapter makes each
            // ServerApi method return an Observable that sends its request when subscribed.
            api = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.server_url))
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create(MAPPER))
                    .build()
                    .create(ServerApi.class);
        }
        return api;
    }

    /**
     * 在 io 线程请求，结果回到主线程；请求失败（网络等）时给出一个失败的 Result
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<Result<T>, Result<T>> onMain() {
        // onErrorReturn sits after observeOn, so the substitute error Result is emitted on the
        // main thread and subscribers get no onError for upstream failures.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> (Result<T>) new Result.Error("网络连接失败，请稍后重试"));
    }
}
