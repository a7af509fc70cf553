/*
 * Retrofit endpoint declarations for the server; every method returns an Observable of a Result
 * wrapper, and ApiClient supplies the base URL, the Jackson converter and the token header.
 * Form-encoded posts send their @Field values as form pairs, and a List field such as items in
 * uploadShoesData is sent as one repeated items pair per element. Query methods put their date
 * strings into the URL. A call is sent only when its Observable is subscribed.
 */
package com.prilavia.excellentfootprotection.data.api;

import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.pojo.bo.ArticleTopic;
import com.prilavia.excellentfootprotection.data.pojo.bo.Banner;
import com.prilavia.excellentfootprotection.data.pojo.bo.OverView;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserDailyAlert;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserInfo;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;
import com.prilavia.excellentfootprotection.data.pojo.vo.UserDailySport;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务器接口：除登录外都带当前用户的 token（请求头 token）
 */
public interface ServerApi {

    /** 密码登录，未注册的手机号直接注册 */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Result<DUser>> login(@Field("phone") String phone, @Field("password") String password);

    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("user/sendSms")
    Observable<Result<Object>> sendSms(@Field("phone") String phone);

    /** 验证码登录，未注册的手机号直接注册 */
    @FormUrlEncoded
    @POST("user/smsLogin")
    Observable<Result<DUser>> smsLogin(@Field("phone") String phone, @Field("code") String code);

    /** 修改用户信息：只包含要修改的字段 */
    @POST("user/update")
    Observable<Result<Object>> updateUserInfo(@Body UserInfo userInfo);

    /** 注销账号 */
    @POST("user/withdraw")
    Observable<Result<Object>> withDraw();

    /** 开始一次运动 */
    @POST("sport/start")
    Observable<Result<UserDailySport>> startSport();

    /** 上传压力数据，每条为 time:formula:L1..L8:R1..R8:lPower:rPower:lMac:rMac */
    @FormUrlEncoded
    @POST("sport/upload")
    Observable<Result<Object>> uploadShoesData(@Field("sportId") Long sportId, @Field("items") List<String> items);

    /** 首页概况 */
    @GET("sport/overview")
    Observable<Result<OverView>> overview();

    /** 某天各足部区域的预警 yyyy-MM-dd */
    @GET("sport/dailyAlert")
    Observable<Result<List<UserDailyAlert>>> dailySportAlertData(@Query("date") String date);

    /** 日期范围内各足部区域的最高预警 */
    @GET("sport/monthAlert")
    Observable<Result<List<UserDailyAlert>>> monthSportAlertData(@Query("start") String start, @Query("end") String end);

    /** 日期范围内每天左(0)右(1)脚的最高预警等级 */
    @GET("sport/trend")
    Observable<Result<Map<Integer, List<Map<String, Integer>>>>> rangeAlertTrendData(@Query("start") String start, @Query("end") String end);

    /** 某天的运动报告 */
    @GET("sport/dailyReport")
    Observable<Result<Map<String, Object>>> dailyReport(@Query("date") String date);

    /**
     * Article topic list; the body is parsed by ApiClient.MAPPER, which ignores fields not
     * declared on ArticleTopic.
     */
    @GET("article/list")
    Observable<Result<List<ArticleTopic>>> articleList();

    /**
     * Banner list, fetched with no parameters; like every method here, it also carries the token
     * header when the current user has one.
     */
    @GET("banner/list")
    Observable<Result<List<Banner>>> bannerList();
}
