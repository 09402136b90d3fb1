/*
 * Runs the student list screen for one trip administrator. initData fetches the students, drops
 * entries without an id, marks the rest visible, keeps them in studentModelList and hands them to
 * the IStudentList view. Later operations all work on that same cached list: deleting a student,
 * filtering by name, and balance updates pushed through IntercomManger. Each of them re-renders
 * the view or reports a position. Because the list is only filled once the fetch succeeds, every
 * other method does nothing useful until initData has completed.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IStudentList;

import raltalix.beans.callbackbeans.hera.DeleteStudentCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;
import raltalix.beans.inputbeans.hera.DeleteStudentInput;
import raltalix.beans.inputbeans.hera.schoolbus.FindStudentsByTripAdminIdInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentListPresenter {
    /**
     * 字母表排序顺序
     */
    private String[] indexStr = {
            "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z"
    };

    private IStudentList iStudentList;
    /**
     * Cached result of the last successful fetch; null until initData succeeds, and mutated in
     * place by deletions, searches and balance updates.
     */
    private List<FindStudentsByTripAdminIdCBBean.DataBean> studentModelList;
    private HashMap<String, Integer> selector = new HashMap<>();

    public StudentListPresenter(IStudentList iStudentList) {
        this.iStudentList = iStudentList;
        // Registering here means every presenter instance replaces whatever listener
        // IntercomManger held before, so the most recently constructed list screen receives the
        // pushes.
        initRefreshListener();
    }

    private void initRefreshListener() {
        IntercomManger.getIntances().setCharterBusIntentListener(new IntercomManger.IIntercomManger() {
            @Override
            public void refreshRegularBusOrderList() {

            }

            @Override
            public void refreshSchoolBusOrderList() {

            }

            @Override
            public void refreshCharteBusList() {

            }

            @Override
            public void refreshSchoolBusInfo(String studentId, double movney) {
                // Updates the balance of every entry whose id equals studentId, not just the
                // first, then redraws the whole list; does nothing before the first successful
                // fetch.
                if (studentModelList != null) {
                    for (int i = 0; i < studentModelList.size(); i++) {
                        if (studentModelList.get(i).getId().equals(studentId)) {
                            studentModelList.get(i).setBalance(movney);
                        }
                    }
                    // The cast requires the cached list to be an ArrayList at runtime, otherwise a
                    // ClassCastException is thrown; the same holds for every showStudentList call
                    // below.
                    iStudentList.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
                }

            }

            @Override
            public void toggleCharteredBus(String rentId) {

            }

            @Override
            public void refreshTaxiOrderList() {

            }

            @Override
            public void toggleOrderMian(String orderId) {

            }

            @Override
            public void toggleMain(String FROM) {

            }
        });
    }

    public void initData(String tripAdminId) {
        FindStudentsByTripAdminIdInput input = new FindStudentsByTripAdminIdInput();
        // An empty keyword asks for all students of the trip; name filtering is done locally by
        // searchName instead.
        input.setKeyword("");
        input.setTripAdminId(tripAdminId);
        input.setCallback(new ModulesCallback<FindStudentsByTripAdminIdCBBean>(FindStudentsByTripAdminIdCBBean.class) {
            @Override
            public void onSuccess(FindStudentsByTripAdminIdCBBean object) {
                if (object.getRc() == 0) {
                    if (object.getData() != null && object.getData().size() > 0) {
                        for (int i = 0; i < object.getData().size(); i++) {
                            // Removing at i shifts the next element into slot i, so i-- makes the
                            // loop re-examine it. Example: ids [a, "", b] removes index 1, steps
                            // back to 0, then the loop advances to 1 and marks b visible.
                            if (CommonUtils.isEmptyOrNullString(object.getData().get(i).getId())) {
                                object.getData().remove(i);
                                i--;
                            } else {
                                object.getData().get(i).setShow(true);
                            }
                        }
                    }
                    // The cache is replaced with the response list itself, so later edits to
                    // studentModelList change the bean returned by the server callback.
                    studentModelList = object.getData();
                    iStudentList.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
                } else {
                    iStudentList.showStudentListToast(object.getRmsg());
                }
                // The loading dialog is dismissed on both the rc == 0 and the error-message branch
                // of a successful call.
                iStudentList.onCancelLoadingDialog();
            }

            @Override
            public void onError(int code, String message) {
                iStudentList.showStudentListToast(App.getInstance().getResources()
                        .getString(R.string.timed_out));
            }
        });
        // Sends the request through the app scheduler to the "Hera" module; the callback above
        // runs when the response arrives.
        App.getInstance().Scheduler("Hera", "findStudentsByTripAdminId", input);
    }

    public void onDeleteStudentListData(final FindStudentsByTripAdminIdCBBean.DataBean studentModel,
                                        final int poseition, String tripAdminId) {
        DeleteStudentInput input = new DeleteStudentInput();
        input.setStudentId(studentModel.getId());
        input.setTripAdminId(tripAdminId);
        input.setCallback(new ModulesCallback<DeleteStudentCBBean>(DeleteStudentCBBean.class) {
            @Override
            public void onSuccess(DeleteStudentCBBean object) {
                if (object.getRc() == 0) {
                    iStudentList.showStudentListToast("删除成功");
                    // Removes only the first cached entry with the deleted id, then breaks; the
                    // view is told the caller's position, which is independent of where the entry
                    // sat in the cache.
                    for (int i = 0; i < studentModelList.size(); i++) {
                        if (studentModelList.get(i).getId().equals(studentModel.getId())) {
                            studentModelList.remove(i);
                            break;
                        }
                    }
                    iStudentList.onDeleteStudentSucceed(poseition);
                } else {
                    iStudentList.showStudentListToast(object.getRmsg());
                }
            }

            @Override
            public void onError(int code, String message) {
                iStudentList.showStudentListToast(App.getInstance().getResources()
                        .getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "deleteStudent", input);
    }

    public String[] getIndexStr() {
        return indexStr;
    }

    public void setIndexStr(String[] indexStr) {
        this.indexStr = indexStr;
    }

    public HashMap<String, Integer> getSelector() {
        return selector;
    }

    public void setSelector(HashMap<String, Integer> selector) {
        this.selector = selector;
    }


    public void searchName(String keyword) {
        if (studentModelList != null && studentModelList.size() > 0) {
            for (FindStudentsByTripAdminIdCBBean.DataBean model : studentModelList) {
                // A case-sensitive substring match in which a null name counts as "", so an empty
                // keyword shows everyone. Entries stay in the list and only their show flag
                // changes, which keeps positions stable.
                if ((model.getRealName() == null ? "" : model.getRealName()).contains(keyword)) {
                    model.setShow(true);
                } else {
                    model.setShow(false);
                }
            }
            iStudentList.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        }
    }

    /**
     * Resets the show flag on every entry, undoing any earlier searchName filter without
     * refetching.
     */
    public void searchNameKeyNull() {
        if (studentModelList != null && studentModelList.size() > 0) {
            for (FindStudentsByTripAdminIdCBBean.DataBean model : studentModelList) {
                model.setShow(true);
            }
            iStudentList.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        }
    }
}
