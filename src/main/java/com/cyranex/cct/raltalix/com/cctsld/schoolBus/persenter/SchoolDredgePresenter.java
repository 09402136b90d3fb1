/*
 * Backs the add-school form. The constructor immediately requests the cities for the user's
 * current location adcode, keeps the returned entries, and feeds their names to the view.
 * submitSchoolInfo maps the chosen city name back to its adcode using that stored list, checks
 * each field in a fixed order, and then sends an addSchool request through the Hera module.
 * Results reach the view only through ModulesCallback handlers, as toasts, lists or a success
 * call.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolDredge;

import raltalix.beans.callbackbeans.hades.AddComplaintInfoCBBean;
import raltalix.beans.callbackbeans.hera.BusTableCBBean;
import raltalix.beans.inputbeans.hera.AddSchoolInput;
import raltalix.beans.inputbeans.hera.BusTableInput;

import java.util.ArrayList;
import java.util.List;

/**
 * 校车新增学校
 */

public class SchoolDredgePresenter {
    private ISchoolDredge iSchoolDredge;
    /**
     * Null until the busTable request succeeds with rc 0; each entry pairs a city name with its
     * adcode string.
     */
    private List<BusTableCBBean.RlBean> busTableCBBean;

    public SchoolDredgePresenter(ISchoolDredge iSchoolDredge) {
        this.iSchoolDredge = iSchoolDredge;
        // The request is sent from inside the constructor, so the view passed in must already be
        // able to accept callbacks.
        initData();
    }

    /**
     * 获取当前定位区域的城市列表
     */
    private void initData() {
        BusTableInput input = new BusTableInput();
        input.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        input.setCallBack(new ModulesCallback<BusTableCBBean>(BusTableCBBean.class) {
            @Override
            public void onSuccess(BusTableCBBean data) {
                if (data.getRc() != 0) {
                    iSchoolDredge.showSchoolDredgeToast(data.getRmsg());
                } else {
                    // rm names the located city and rl lists the selectable ones; the list is kept
                    // for the adcode lookup in submitSchoolInfo.
                    busTableCBBean = data.getRl();
                    iSchoolDredge.showLocationCity(data.getRm().getName());
                    List<String> cityList = new ArrayList<>();
                    for (int i = 0; i < busTableCBBean.size(); i++) {
                        cityList.add(busTableCBBean.get(i).getName());
                    }
                    iSchoolDredge.showCityList(cityList);
                }
                // Runs after either rc branch, while onError below does not call it.
                iSchoolDredge.onCancelLoadingDialog();
            }

            @Override
            public void onError(int code, String message) {
                iSchoolDredge.showSchoolDredgeToast(App.getInstance().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "busTable", input);
    }

    /**
     * 提交新增学校信息
     *
     * @param schoolName 学校名称
     * @param cityName 所属地区
     * @param address 详细地址
     * @param contact 联系人
     * @param phoneNumber 手机号
     */
    public void submitSchoolInfo(String schoolName, String cityName, String address, String contact, String phoneNumber) {
        // Here 0 doubles as the "no city matched" marker: it stays 0 for an empty cityName, for a
        // name not in the list, or for an entry whose adcode parses to 0.
        int adcode = 0;
        if (!CommonUtils.isEmptyOrNullString(cityName)) {
            // Needs busTableCBBean to be loaded already. With no break, the last entry wins when
            // two entries share a name, and parseInt throws on a non-numeric adcode.
            for (BusTableCBBean.RlBean city : busTableCBBean) {
                if (city.getName().equals(cityName)) {
                    adcode = Integer.parseInt(city.getAdcode());
                }
            }
        }

        // The city lookup runs first, yet the toasts follow the order name, area, address,
        // contact, phone; for example, an empty name with an unknown city shows only the name
        // prompt.
        if (CommonUtils.isEmptyOrNullString(schoolName)) {
            iSchoolDredge.showSchoolDredgeToast("请输入学校名称");
            return;
        }
        if (adcode == 0) {
            iSchoolDredge.showSchoolDredgeToast("请选择所属区域");
            return;
        }
        if (CommonUtils.isEmptyOrNullString(address)) {
            iSchoolDredge.showSchoolDredgeToast("请先输入具体地址");
            return;
        }
        if (CommonUtils.isEmptyOrNullString(contact)) {
            iSchoolDredge.showSchoolDredgeToast("请输入联系人");
            return;
        }
        if (CommonUtils.isEmptyOrNullString(phoneNumber)) {
            iSchoolDredge.showSchoolDredgeToast("请输入联系电话");
            return;
        }
        // An empty phone number is caught above, so isMobileNO only ever sees non-empty input.
        if (!CommonUtils.isMobileNO(phoneNumber)) {
            iSchoolDredge.showSchoolDredgeToast("请输入正确的手机号");
            return;
        }

        AddSchoolInput input = new AddSchoolInput();
        input.setSchoolName(schoolName);
        input.setAdcode(adcode);
        input.setAddress(address);
        input.setContactPeople(contact);
        input.setMobile(phoneNumber);
        // The response is read through AddComplaintInfoCBBean, and only its rc and rmsg are used.
        input.setCallback(new ModulesCallback<AddComplaintInfoCBBean>(AddComplaintInfoCBBean.class) {
            @Override
            public void onSuccess(AddComplaintInfoCBBean data) {
                if (data.getRc() != 0) {
                    iSchoolDredge.showSchoolDredgeToast(data.getRmsg());
                } else {
                    iSchoolDredge.submitSucceed();
                }
            }

            @Override
            public void onError(int code, String message) {
                iSchoolDredge.showSchoolDredgeToast(App.getInstance().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "addSchool", input);
    }
}
