/*
 * Loads the students of one school-bus order and hands them to a view in two groups: unbound
 * students, and groups of allocated students. initData stores the order id and use type, then
 * queryOrderList sends the request through the app scheduler, and the callback does the rest. On
 * success each named student gets an uppercase first pinyin letter, each list is sorted, and the
 * order status is stamped onto the students before the view gets the lists. On a non-zero result
 * code or an error, the view shows a message and its loading dialog is cancelled.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ChineseTransferUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PinyinOrderCarStudentComparator;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PinyinOrderStudentNotBindComparator;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusOrderStudentInfo;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;
import raltalix.beans.inputbeans.hera.ListStudentDetailByOsoIdInput;

import java.util.Collections;

public class SchoolBusOrderStudentInfoPresenter {
    /**
     * Set once in the constructor; every outcome of the request is reported through it.
     */
    private ISchoolBusOrderStudentInfo iSchoolBusOrderStudentInfo;
    /**
     * orderId and useType are stored by initData and read when queryOrderList builds the request,
     * so they must be set before a direct queryOrderList call.
     */
    private String orderId;
    private String useType;

    public SchoolBusOrderStudentInfoPresenter(ISchoolBusOrderStudentInfo iSchoolBusOrderStudentInfo) {
        this.iSchoolBusOrderStudentInfo = iSchoolBusOrderStudentInfo;
    }

    public void initData(String orderId, String useType, int KeyCode) {
        this.orderId = orderId;
        this.useType = useType;
        queryOrderList();
    }

    public void queryOrderList() {
        ListStudentDetailByOsoIdInput listStudentDetailByOsoIdInput = new ListStudentDetailByOsoIdInput();
        listStudentDetailByOsoIdInput.setOrderSchoolOriginalId(orderId);
        listStudentDetailByOsoIdInput.setUseType(useType);
        // The response is handled only inside this callback, after the scheduler call has
        // returned.
        listStudentDetailByOsoIdInput.setCallback(new ModulesCallback<ListStudentDetailByOsoIdCBBean>(ListStudentDetailByOsoIdCBBean.class) {
            @Override
            public void onSuccess(ListStudentDetailByOsoIdCBBean listStudentDetailByOsoIdCBBean) {
                if (listStudentDetailByOsoIdCBBean.getRc() == 0) {//成功
                    if (listStudentDetailByOsoIdCBBean.getRl() != null && listStudentDetailByOsoIdCBBean.getRl().size() > 0) {
                        // Each allocated group gets its own pass: each named student gets a
                        // one-letter sort key, so a name whose pinyin starts with "zhang" gets
                        // "Z". Null or empty names keep whatever key they had.
                        for (int i = 0; i < listStudentDetailByOsoIdCBBean.getRl().size(); i++) {
                            for (int j = 0; j < listStudentDetailByOsoIdCBBean.getRl().get(i).getStudents().size(); j++) {
                                String words = listStudentDetailByOsoIdCBBean.getRl().get(i).getStudents().get(j).getStudentName();
                                if (null == words || "".equals(words)) {
                                    continue;
                                } else {
                                    String sortString = ChineseTransferUtils.getPingYin(words);
                                    listStudentDetailByOsoIdCBBean.getRl().get(i).getStudents().get(j).setPingying(sortString.substring(0, 1).toUpperCase());
                                }
                            }
                            // Sorting is per group, so students are ordered inside each group
                            // while the groups keep the order they arrived in.
                            Collections.sort(listStudentDetailByOsoIdCBBean.getRl().get(i).getStudents(), new PinyinOrderCarStudentComparator());
                        }
                    }

                    // Unbound students get the same sort key treatment, with their own comparator.
                    if (listStudentDetailByOsoIdCBBean.getNotBindStudents() != null && listStudentDetailByOsoIdCBBean.getNotBindStudents().size() > 0) {
                        for (int i = 0; i < listStudentDetailByOsoIdCBBean.getNotBindStudents().size(); i++) {
                            String words = listStudentDetailByOsoIdCBBean.getNotBindStudents().get(i).getStudentName();
                            if (null == words || "".equals(words)) {
                                continue;
                            } else {
                                String sortString = ChineseTransferUtils.getPingYin(words);
                                listStudentDetailByOsoIdCBBean.getNotBindStudents().get(i).setPingying(sortString.substring(0, 1).toUpperCase());
                            }
                        }
                        Collections.sort(listStudentDetailByOsoIdCBBean.getNotBindStudents(), new PinyinOrderStudentNotBindComparator());
                    }

                    // Only order statuses 5, 8 and 9 are copied onto every unbound student; any
                    // other status leaves their status as received.
                    if (listStudentDetailByOsoIdCBBean.getNotBindStudents() != null)
                    switch (listStudentDetailByOsoIdCBBean.getRm().getOrderStatus()) {
                        case 5:
                            for (int i = 0; i < listStudentDetailByOsoIdCBBean.getNotBindStudents().size(); i++) {
                                listStudentDetailByOsoIdCBBean.getNotBindStudents().get(i).setStatus(5);
                            }
                            break;
                        case 8:
                            for (int i = 0; i < listStudentDetailByOsoIdCBBean.getNotBindStudents().size(); i++) {
                                listStudentDetailByOsoIdCBBean.getNotBindStudents().get(i).setStatus(8);
                            }
                            break;
                        case 9:
                            for (int i = 0; i < listStudentDetailByOsoIdCBBean.getNotBindStudents().size(); i++) {
                                listStudentDetailByOsoIdCBBean.getNotBindStudents().get(i).setStatus(9);
                            }
                            break;
                    }

                    // The unbound list is shown before the null check below, so it reaches the
                    // view even when there are no allocated groups.
                    iSchoolBusOrderStudentInfo.showStudentList(listStudentDetailByOsoIdCBBean.getNotBindStudents());

                    // Without groups, the allocated view is not updated.
                    if (listStudentDetailByOsoIdCBBean.getRl()== null) {
                        return;
                    }

                    // Each allocated student carries the order status and the parsed use type, so
                    // "2" becomes 2; a non-numeric useType makes Integer.valueOf throw
                    // NumberFormatException.
                    for (int i = 0; i < listStudentDetailByOsoIdCBBean.getRl().size(); i++) {
                        for (int j = 0; j < listStudentDetailByOsoIdCBBean.getRl().get(i).getStudents().size(); j++) {
                            listStudentDetailByOsoIdCBBean.getRl().get(i).getStudents().get(j).setOrderStatus(listStudentDetailByOsoIdCBBean.getRm().getOrderStatus());
                            listStudentDetailByOsoIdCBBean.getRl().get(i).getStudents().get(j).setUseType(Integer.valueOf(useType));
                        }
                    }

                    iSchoolBusOrderStudentInfo.showAllocatedStudentList(listStudentDetailByOsoIdCBBean.getRl());
                } else {
                    iSchoolBusOrderStudentInfo.showStudentInfoToast(listStudentDetailByOsoIdCBBean.getRmsg());
                    iSchoolBusOrderStudentInfo.onCancelLoadingDialog();
                }
            }

            @Override
            public void onError(int i, String s) {
                iSchoolBusOrderStudentInfo.showStudentInfoToast(App.getInstance().getResources().getString(R.string.timed_out));
                iSchoolBusOrderStudentInfo.onCancelLoadingDialog();
            }
        });

        // Sends the request by module and method name; the result arrives later in the callback
        // above.
        App.getInstance().Scheduler("Hera", "listStudentDetailByOsoId", listStudentDetailByOsoIdInput);
    }
}
