/*
 * Handles login, profile edits, logout and account removal against the server, and mirrors the
 * outcome in the local user table. There, a row flagged isCurrent marks the signed-in user. Both
 * login paths go through saveCurrent, which on code 200 clears every flag and then inserts or
 * updates the returned user with the flag set. Profile edits and withdrawal look up that flagged
 * row, so they change nothing locally when no user is flagged.
 */
package com.prilavia.excellentfootprotection.data.responsitory;

import android.content.Context;

import com.prilavia.excellentfootprotection.data.api.ApiClient;
import com.prilavia.excellentfootprotection.data.api.ServerApi;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserInfo;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户：登录、修改信息、退出、注销；本地保存当前用户
 */
public class UserResponsitory {
    private final UserDao userDao;
    private final ServerApi api;

    public UserResponsitory(Context context) {
        userDao = AppDatabase.getInstance(context).userDao();
        api = ApiClient.get(context);
    }

    public DUser selectCurrentUser() {
        // Blocks on the database on the caller's thread and returns null when no user is flagged.
        return userDao.queryCurrentUser();
    }

    /** 密码登录（未注册的手机号直接注册） */
    public Observable<Result<DUser>> login(String phone, String password) {
        // The local save happens inside saveCurrent before subscribers get the result.
        return saveCurrent(api.login(phone, password));
    }

    public Observable<Result<Object>> sendSms(String phone) {
        return api.sendSms(phone).compose(ApiClient.onMain());
    }

    /** 验证码登录（未注册的手机号直接注册） */
    public Observable<Result<DUser>> smsLogin(String phone, String code) {
        return saveCurrent(api.smsLogin(phone, code));
    }

    /** 登录成功后，返回的用户成为唯一的当前用户 */
    private Observable<Result<DUser>> saveCurrent(Observable<Result<DUser>> login) {
        return login.doOnNext(result -> {
            // Failed logins leave the local table unchanged, including the previous current user.
            if (result.getCode() != 200) return;
            DUser user = result.getData().setIsCurrent(true);
            // Every flag is cleared before the write, so afterwards only the returned user is
            // flagged. If the write then throws, the error reaches subscribers and no user stays
            // flagged.
            userDao.cancelCurrentStatus();
            // Insert or update is chosen by id, because the insert aborts on a conflicting row and
            // update does nothing for a missing one.
            if (userDao.queryById(String.valueOf(user.getId())) == null) {
                userDao.add(user);
            } else {
                userDao.update(user);
            }
        }).compose(ApiClient.onMain());
    }

    /** 只发送设置了的字段；成功后本地当前用户也改为这些值 */
    public Observable<Result<Object>> updateUserInfo(UserInfo userInfo) {
        return api.updateUserInfo(userInfo).doOnNext(result -> {
            // The current user is read before the code is checked; a missing local user just skips
            // the local update.
            DUser user = userDao.queryCurrentUser();
            if (result.getCode() != 200 || user == null) return;
            // Only non-null fields are copied. For example, a UserInfo with only nickname set
            // changes the local nickname and leaves height and weight as stored.
            if (userInfo.getNickname() != null) user.setNickname(userInfo.getNickname());
            if (userInfo.getGender() != null) user.setGender(userInfo.getGender());
            // Local height and weight are floats, so the sent values are narrowed with
            // floatValue().
            if (userInfo.getUserHeight() != null) user.setUserHeight(userInfo.getUserHeight().floatValue());
            if (userInfo.getBodyWeight() != null) user.setBodyWeight(userInfo.getBodyWeight().floatValue());
            if (userInfo.getBirthday() != null) user.setBirthday(userInfo.getBirthday());
            if (userInfo.getIcon() != null) user.setIcon(userInfo.getIcon());
            userDao.update(user);
        }).compose(ApiClient.onMain());
    }

    /** 退出登录：取消当前用户，发出该用户 */
    public Observable<DUser> loginout() {
        // Logout only clears the flag; the user's row stays, so a later login by the same id takes
        // the update path.
        return Observable.fromCallable(() -> {
            DUser user = userDao.queryCurrentUser();
            userDao.cancelCurrentStatus();
            return user;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 注销账号：服务器上删除后，删除本地用户 */
    public Observable<Result<Object>> withDraw() {
        return api.withDraw().doOnNext(result -> {
            DUser user = userDao.queryCurrentUser();
            // The local row is deleted only when the server reports 200 and a user is flagged;
            // otherwise nothing changes locally.
            if (result.getCode() == 200 && user != null) userDao.delete(user);
        }).compose(ApiClient.onMain());
    }
}
