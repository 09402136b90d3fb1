/*
 * View for requesting school service: shows the city list and the located city, reports a
 * successful submit, shows messages and closes loading.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import java.util.List;

/**
 * Description: 学校开通接口
 */

public interface ISchoolDredge {
    void showCityList(List<String> list);
    void submitSucceed();
    void showLocationCity(String city);
    void showSchoolDredgeToast(String inform);
    void onCancelLoadingDialog();//取消进度显示
}
