/*
 * Fetches the students attached to an original school order for a given use type, sorts them and
 * hands them to the view. Before sorting, each student is tagged with the upper-cased first letter
 * of the pinyin form of their name. queryStudentList sends the request through App's Scheduler to
 * the "Hera" module. The callback then shows either the sorted list, or a toast with the server's
 * message or the timed-out text.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ChineseTransferUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PingyinFindOriginalOrderStudentComparator;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IOrderAdminStudentAndCarList_P;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IOrderAdminStudentAndCarList_V;

import raltalix.beans.callbackbeans.hera.schoolbus.FindOriginalOrderStudentsCBBean;
import raltalix.beans.inputbeans.hera.schoolbus.FindOriginalOrderStudentsInput;

import java.util.ArrayList;
import java.util.Collections;

/**
 * description:选择乘车学生列表的逻辑处理类
 */

public class OrderAdminStudentAndCarListPresenter implements IOrderAdminStudentAndCarList_P {

    private IOrderAdminStudentAndCarList_V iOrderAdminStudentAndCarList_v;

    public OrderAdminStudentAndCarListPresenter(IOrderAdminStudentAndCarList_V iOrderAdminStudentAndCarList_v) {
        this.iOrderAdminStudentAndCarList_v = iOrderAdminStudentAndCarList_v;
    }

    @Override
    public void queryStudentList(String userType, String orderId) {
        FindOriginalOrderStudentsInput findOriginalOrderStudentsInput = new FindOriginalOrderStudentsInput();
        findOriginalOrderStudentsInput.setUseType(userType);
        findOriginalOrderStudentsInput.setOrderSchoolOriginalId(orderId);
        findOriginalOrderStudentsInput.setCallback(new ModulesCallback<FindOriginalOrderStudentsCBBean>(FindOriginalOrderStudentsCBBean.class) {
            @Override
            public void onSuccess(FindOriginalOrderStudentsCBBean findOriginalOrderStudentsCBBean) {
                if(findOriginalOrderStudentsCBBean.getRc() == 0) {
                    // A null data list is replaced with an empty one, so the view gets a list even
                    // when the order has no students.
                    if(findOriginalOrderStudentsCBBean.getData() == null) {
                        findOriginalOrderStudentsCBBean.setData(new ArrayList<FindOriginalOrderStudentsCBBean.DataBean>());
                    }
                    if(findOriginalOrderStudentsCBBean.getData().size() > 0) {
                        String name;
                        for (int i = 0; i < findOriginalOrderStudentsCBBean.getData().size(); i++) {
                            name = findOriginalOrderStudentsCBBean.getData().get(i).getStudentName();
                            // Entries with a null or empty name are skipped and keep whatever
                            // letter value they already carry into the sort.
                            if(name != null && !"".equals(name)) {
                                String pinyin = ChineseTransferUtils.getPingYin(name);
                                // Only the first character of the converted name is stored,
                                // upper-cased; for example, a conversion starting with "wang"
                                // stores "W".
                                findOriginalOrderStudentsCBBean.getData().get(i).setPingying(pinyin.substring(0,1).toUpperCase());
                            }
                        }
                        // The sort runs only after every named entry has its letter. It works in
                        // place on the bean's own list, which is the same list then passed to
                        // showListAdapter.
                        Collections.sort(findOriginalOrderStudentsCBBean.getData(), new PingyinFindOriginalOrderStudentComparator());
                    }
                    iOrderAdminStudentAndCarList_v.showListAdapter(findOriginalOrderStudentsCBBean.getData());
                } else {
                    iOrderAdminStudentAndCarList_v.showViewToast(findOriginalOrderStudentsCBBean.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                iOrderAdminStudentAndCarList_v.showViewToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "findOriginalOrderStudents",
                findOriginalOrderStudentsInput);
    }

}
