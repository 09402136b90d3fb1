/*
 * Read-only holder of a registered user's account and profile fields. There are no setters or
 * constructor arguments, so the private fields can be filled only by reflection.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * A registered user as the preferences keep it.
 */
public class ZXBusRegisterUser {

    /**
     * Every field starts at its Java default, and the getters return it unchanged, so callers get
     * null strings and zero ints for anything that was never filled.
     */
    private String userId;
    private String userName;
    private String password;
    private String tokenId;
    private int userType;
    private String nicName;
    private String sex;
    private String birthday;
    private String photoPath;
    private int headVersion;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getTokenId() {
        return tokenId;
    }

    public int getUserType() {
        return userType;
    }

    public String getNicName() {
        return nicName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getHeadVersion() {
        return headVersion;
    }
}
