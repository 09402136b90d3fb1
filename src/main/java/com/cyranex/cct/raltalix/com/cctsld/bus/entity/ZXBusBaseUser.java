/*
 * Plain holder for a user name and password; nothing here checks or changes the values.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

public class ZXBusBaseUser {
    private String UserName;
    private String Password;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
