/*
 * Serializable, read-only view of a user's stored details. It has twelve private String fields and
 * only getters, with no setters or constructor arguments, so its own public methods cannot fill
 * it.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

/**用户基本信息实体类
 */
public class UserInfoBean implements Serializable{

    /**
     * Prints all twelve fields in declaration order, each in single quotes.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", invite_code='" + invite_code + '\'' +
                ", lastModifiedTime='" + lastModifiedTime + '\'' +
                ", login_password='" + login_password + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", pay_password='" + pay_password + '\'' +
                ", user_id='" + user_id + '\'' +
                ", username='" + username + '\'' +
                ", verified_status='" + verified_status + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Timestamps and version are Strings here, not numbers, so they need parsing before any
     * comparison.
     */
    private String createTime;
    /**
     * id and user_id are two distinct fields, and nothing in this class relates them.
     */
    private String id;
    private String invite_code;
    private String lastModifiedTime;
    private String login_password;
    private String mobile;
    /**
     * name and username are separate values, and either may be null if it was never filled.
     */
    private String name;
    private String pay_password;
    private String user_id;
    private String username;
    private String verified_status;
    private String version;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public String getLogin_password() {
        return login_password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getVerified_status() {
        return verified_status;
    }

    public String getVersion() {
        return version;
    }
}
