/*
 * Plain holder of the account and SMS code the login layout binds to; both start as null and it
 * raises no change notifications itself.
 */
package com.prilavia.excellentfootprotection.ui.login;

/**
 * 登录页双向绑定的账号与短信验证码
 */
public class UserObservable {
    private String account;
    private String smscode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
