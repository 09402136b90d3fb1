/*
 * Keeps the signed-in user's record for the table named by `@Table`: ids and token, user type,
 * avatar data, balance and points, profile fields, and the bound wx ids. It has plain accessors
 * and no logic. Most profile fields have only a setter, so they can be filled here but not read
 * back through methods.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The signed-in user of the legacy bus API, saved in its own table.
 */
@Table(name = "zxbus_master_info")
public class MasterInfoModel {

    /**
     * Numeric id of the stored row, separate from the text `userId`.
     */
    private int id;
    private String userId;
    private String tokenId;
    private int userType;
    /**
     * The avatar is kept twice: as an int `avaterToken`, which has a getter and a setter, and as a
     * path string, which has only a setter.
     */
    private int avaterToken;
    private String avaterPath;
    /**
     * Balance is a float, read and written with `getBalance` and `setBalance`.
     */
    private float balance;
    private int greenPoints;
    private String serverPwd;
    /**
     * Marked transient, so Java serialization leaves it out, unlike `serverPwd`. It has a setter
     * but no getter.
     */
    private transient String password;
    private String phoneNumber;
    private String nickName;
    /**
     * Gender is an int code. What its values mean is not shown here.
     */
    private int gender;
    private String birthday;
    private String clientId;
    private String bindWxNiceName;
    private String wxOpenId;
    private String wxUnionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAvaterToken() {
        return avaterToken;
    }

    public void setAvaterToken(int avaterToken) {
        this.avaterToken = avaterToken;
    }

    public void setAvaterPath(String avaterPath) {
        this.avaterPath = avaterPath;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getGreenPoints() {
        return greenPoints;
    }

    public void setGreenPoints(int greenPoints) {
        this.greenPoints = greenPoints;
    }

    public String getServerPwd() {
        return serverPwd;
    }

    public void setServerPwd(String serverPwd) {
        this.serverPwd = serverPwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setBindWxNiceName(String bindWxNiceName) {
        this.bindWxNiceName = bindWxNiceName;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }
}
