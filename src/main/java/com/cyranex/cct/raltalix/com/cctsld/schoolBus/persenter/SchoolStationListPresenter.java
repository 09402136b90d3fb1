/*
 * Loads one page of stations for a school from the Hera module and passes either the list or an
 * error toast to the view.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolStationList;

import raltalix.beans.callbackbeans.hera.PageTripStationBySchoolIdCBBean;
import raltalix.beans.inputbeans.hera.PageTripStationBySchoolIdInput;

public class SchoolStationListPresenter {
    private ISchoolStationList iSchoolStationList;

    public SchoolStationListPresenter(ISchoolStationList iSchoolStationList) {
        this.iSchoolStationList = iSchoolStationList;
    }

    /**
     * 获取学校站点
     */
    public void queryOrderList(String pageNumber, String schoolId) {
        PageTripStationBySchoolIdInput input = new PageTripStationBySchoolIdInput();
        input.setSchoolId(schoolId);
        input.setPageNumber(pageNumber);
        // The page size is fixed at 100 while the caller picks the page number; both are sent as
        // strings.
        input.setPageSize("100");

        input.setCallback(new ModulesCallback<PageTripStationBySchoolIdCBBean>(PageTripStationBySchoolIdCBBean.class) {

            @Override
            public void onSuccess(PageTripStationBySchoolIdCBBean bean) {
                if (bean.getRc() != 0) {
                    iSchoolStationList.showStationToast(bean.getRmsg());
                } else {
                    // Passes page.list straight through, so the view gets only this page and no
                    // paging state is kept here.
                    iSchoolStationList.showStationList(bean.getPage().getList());
                }

            }

            @Override
            public void onError(int code, String message) {
                // Errors show the generic timed-out string, not the message that was received.
                iSchoolStationList.showStationToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        // The result is delivered to the callback above, not returned from this method.
        App.getInstance().Scheduler("Hera", "pageTripStationBySchoolId", input);
    }
}
