/*
 * Plain bean with three string properties for a user account, the login name, display name and
 * type, each read and written through its own getter and setter.
 */
package com.fentalia.honyar.model;

/**
 * 登录后缓存在 "HUserData" 下的用户
 */
public class LoginModel {
    private String loginName;
    private String name;
    private String type;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
