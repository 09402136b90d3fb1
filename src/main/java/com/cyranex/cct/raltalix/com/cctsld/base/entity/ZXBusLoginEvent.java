/*
 * Carries the result of a login attempt along with the user's profile details. The short
 * constructor fills only status, login code and user id. The long constructor also fills message,
 * exception text, token, nickname, photo path, photo version and sex. Any other field is set
 * afterwards through its setter. Two token fields sit side by side, and the constructors fill only
 * tokenId.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

public class ZXBusLoginEvent extends TccBaseEvent {

    /**
     * Read and written only through getToKenId and setToKenId; no constructor assigns it, so it
     * stays null unless set directly.
     */
    private String toKenId;
    private String photoPath;
    /**
     * An int, so it reads 0 whenever the short or no-argument constructor is used.
     */
    private int photoVersion;

    //用户基本信息
    private String birthday;
    private String sex;
    private String nicName;


    private int loginCode;
    private String tokenId;
    private String userId;

    public String getToKenId() {
        return toKenId;
    }

    public void setToKenId(String toKenId) {
        this.toKenId = toKenId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getPhotoVersion() {
        return photoVersion;
    }

    public void setPhotoVersion(int photoVersion) {
        this.photoVersion = photoVersion;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNicName() {
        return nicName;
    }

    public void setNicName(String nicName) {
        this.nicName = nicName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLoginCode() {
        return loginCode;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public ZXBusLoginEvent() {

    }

    /**
     * Sets the status field inherited from the base event; nickname, photo, sex and token stay
     * null and photoVersion stays 0.
     */
    public ZXBusLoginEvent(int status, int loginCode, String userId) {
        this.loginCode = loginCode;
        this.userId = userId;
        this.status = status;
    }

    /**
     * The parameter order puts loginCode after the two message strings and ends with sex; birthday
     * and toKenId are left untouched.
     */
    public ZXBusLoginEvent(int status, String message, String exceptionMsg, int loginCode, String tokenId, String userId,
                           String nicName, String photoPath, int photoVersion, String sex) {
        this.status =status;
        this.message = message;
        this.exceptiongMsg = exceptionMsg;
        this.loginCode = loginCode;
        this.tokenId = tokenId;
        this.userId = userId;
        this.nicName = nicName;
        this.photoPath = photoPath;
        this.photoVersion =photoVersion;
        this.sex = sex;
    }

}
