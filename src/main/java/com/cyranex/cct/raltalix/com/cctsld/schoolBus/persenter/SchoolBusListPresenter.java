/*
 * Pages through a student's school bus orders, ten per page, and shows the combined list through
 * ISchoolBusList. initData only stores the student id and sends no request. queryOrderList reads
 * that stored id when it runs, so initData must be called first. Each page's results are appended
 * to one list held for the presenter's lifetime.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusList;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByStudentCBBean;
import raltalix.beans.inputbeans.hera.PageSchoolOrderByStudentInput;

import java.util.ArrayList;
import java.util.List;

/**
 * description:校车列表逻辑处理类
 */

public class SchoolBusListPresenter {

    /**
     * Created in the constructor and never replaced, so the view receives the same list instance
     * on every update.
     */
    private List<PageSchoolOrderByStudentCBBean.PageBean.ListBean> schoolBusList;

    private String studentId;

    private ISchoolBusList iSchoolBusList;

    public SchoolBusListPresenter(ISchoolBusList iSchoolBusList) {
        schoolBusList = new ArrayList<>();
        this.iSchoolBusList = iSchoolBusList;
    }

    public void initData(String studentId) {
        this.studentId = studentId;

    }

    public void queryOrderList(final String number) {
        PageSchoolOrderByStudentInput pageSchoolOrderByStudentInput = new PageSchoolOrderByStudentInput();
        pageSchoolOrderByStudentInput.setPageNumber(number);
        pageSchoolOrderByStudentInput.setPageSize("10");
        pageSchoolOrderByStudentInput.setStudentId(studentId);
        pageSchoolOrderByStudentInput.setUserPhone(CarpoolPreferences.getInstance().getUserPhone());
        pageSchoolOrderByStudentInput.setCallback(new ModulesCallback<PageSchoolOrderByStudentCBBean>(PageSchoolOrderByStudentCBBean.class) {
            @Override
            public void onSuccess(PageSchoolOrderByStudentCBBean pageSchoolOrderByStudentCBBean) {
                // A missing page is replaced with an empty one, so addAll below always gets a list
                // and the view is still refreshed.
                if (pageSchoolOrderByStudentCBBean.getPage() == null) {
                    PageSchoolOrderByStudentCBBean.PageBean pageBean = new PageSchoolOrderByStudentCBBean.PageBean();
                    pageBean.setList(new ArrayList<PageSchoolOrderByStudentCBBean.PageBean.ListBean>());
                    pageSchoolOrderByStudentCBBean.setPage(pageBean);
                }
                // The reset depends on the requested number: "1" clears the list before adding,
                // and any other number appends. Requesting "2" after "1", with ten orders each,
                // therefore shows twenty.
                if (number.equals("1")) {
                    schoolBusList.clear();
                }
                schoolBusList.addAll(pageSchoolOrderByStudentCBBean.getPage().getList());
                iSchoolBusList.showSchoolOrderList(schoolBusList);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("Hera",
                "pageSchoolOrderByStudent",
                pageSchoolOrderByStudentInput);
    }
}
