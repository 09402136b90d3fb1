/*
 * Answers region lookups for an address picker by id, but every method returns a fixed result
 * without reading its argument. The typed list methods return new empty lists, the name lookups
 * return empty strings, and the bean lookups and the province list return null.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.model;

import android.content.Context;

import raltalix.beans.callbackbeans.hera.city.FindByParentIdAndRegionTypeCBBean;

import java.util.ArrayList;
import java.util.List;

public class AddressDictManager {

    private String addre = null;
    private Context mContext;

    /**
     * Only stores the given context.
     */
    public AddressDictManager(Context context) {
        mContext = context;
    }

    /**
     * A new list is made on each call, so callers may change it freely.
     */
    public List<City> getCityList(int provinceId) {
        return new ArrayList<City>();
    }

    public List<County> getCountyList(int cityId) {
        return new ArrayList<County>();
    }

    public List<Street> getStreetList(int countyId) {
        return new ArrayList<Street>();
    }



    public String getCity(String cityId) {
        return "";
    }

    public FindByParentIdAndRegionTypeCBBean.RlBean getCityBean(String cityId) {

        return null;
    }


    public String getCounty(String countyId) {
        return "";
    }

    public FindByParentIdAndRegionTypeCBBean.RlBean getCountyBean(String countyId) {
        return null;
    }

    public String getProvince(String provinceId) {

        return "";
    }

    public FindByParentIdAndRegionTypeCBBean.RlBean getProvinceBean(String provinceId) {

        return null;
    }

    /**
     * Callers get null here rather than an empty list, so they must check before iterating.
     */
    public List<FindByParentIdAndRegionTypeCBBean.RlBean> getProvinceList() {
       return null;
    }

    public String getStreet(String streetId) {
        return "";
    }

    public FindByParentIdAndRegionTypeCBBean.RlBean getStreetBean(String streetId) {
        return null;
    }

    public String getVillage(String villageId) {
        return "";
    }

    public FindByParentIdAndRegionTypeCBBean.RlBean getVillageBean(String villageId) {
        return null;
    }
}
