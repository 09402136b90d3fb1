/*
 * Plain holder for a province's numeric id, code and display name.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.model;

public class Province {

    public int id;

    public String code;

    public String name;
}
