/*
 * Drives a student-selection screen for a school-bus order. It loads a trip's students or an
 * existing order's students, tags each with a first-letter index and sorts them, then keeps one
 * working list that each user action mutates before the view is redrawn and the ride-type totals
 * are recounted. A baseline list from the caller supplies earlier ride types and is compared with
 * the working list to detect changes. Stations from a paged query are kept for later lookups by
 * name, and the edited selection is finally saved back to the order.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ChineseTransferUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PinyinComparator;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PinyinSelectStudentComparator;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISelectStudent;

import raltalix.beans.callbackbeans.hera.ListStudentByOsoIdCBBean;
import raltalix.beans.callbackbeans.hera.PageTripStationBySchoolIdCBBean;
import raltalix.beans.callbackbeans.hera.PageTripStationBySchoolIdListCBBean;
import raltalix.beans.callbackbeans.hera.SaveSchoolOrderStudentCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;
import raltalix.beans.inputbeans.hera.ListStudentByOsoIdInput;
import raltalix.beans.inputbeans.hera.PageTripStationBySchoolIdInput;
import raltalix.beans.inputbeans.hera.SaveSchoolOrderStudentInput;
import raltalix.beans.inputbeans.hera.schoolbus.FindStudentsByTripAdminIdInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class SelectStudentPresenter {

    /**
     * View callback that receives every redraw, toast, count and dialog request issued here.
     */
    private ISelectStudent iSelectStudent;
    /**
     * Baseline supplied by the caller; its ride types are copied onto freshly loaded students by
     * id, and contrastStudentData measures changes against it.
     */
    private List<FindStudentsByTripAdminIdCBBean.DataBean> initStudentModel;// 比较学生数据变化
    /**
     * Working list the screen edits; it stays null until a load succeeds or getStudentModel
     * creates it.
     */
    private List<FindStudentsByTripAdminIdCBBean.DataBean> studentModelList;// 学生信息列表
    /**
     * Stations from the last successful queryOrderList; both station-update methods look names up
     * here.
     */
    private List<PageTripStationBySchoolIdListCBBean> stationStationList = new ArrayList<>();// 站点信息列表
    private String tripAdminId;
    /**
     * Order being edited; set by initUpdata and sent as the original order id by
     * upDataOrderStudent.
     */
    private String orderId;
    /**
     * School whose stations queryOrderList pages through.
     */
    private String schoolId;
    /**
     * 右边导航
     */
    private String[] indexStr = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z" };
    /**
     * Letter-to-integer map exposed to the view; nothing in this class fills it, so it holds only
     * what setSelector supplies.
     */
    private HashMap<String, Integer> selector = new HashMap<>();


    /**
     * The riding-type argument isn't stored; construction only registers the balance listener on
     * the shared IntercomManger instance.
     */
    public SelectStudentPresenter( ISelectStudent iSelectStudent , SchoolBusEnum.studentRidingType studentRidingTyp){
        this.iSelectStudent = iSelectStudent;

        initRefreshListener();
    }

    private void initRefreshListener() {
        // Only refreshSchoolBusInfo does work here; the other callbacks are empty, so those events
        // have no effect on this screen.
        IntercomManger.getIntances().setCharterBusIntentListener(new IntercomManger.IIntercomManger() {
            @Override
            public void refreshSchoolBusInfo(String id,double balance) {// 用户余额
                // The baseline list is updated only when it exists, and the working list is
                // updated either way.
                if (null != initStudentModel)
                for (int i = 0; i < initStudentModel.size(); i++) {
                    // Every entry with the matching id is updated, not just the first, so
                    // duplicate ids all receive the new balance.
                    if (initStudentModel.get(i).getId().equals(id)) {
                        initStudentModel.get(i).setBalance(balance);
                    }
                }

                if (null == studentModelList){return;}

                for (int i = 0; i < studentModelList.size(); i++) {
                    if (studentModelList.get(i).getId().equals(id)) {
                       studentModelList.get(i).setBalance(balance);
                    }
                }

                // Redraws so a changed balance shows at once; totals aren't recounted because no
                // ride type changed.
                iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
            }

            @Override
            public void refreshRegularBusOrderList() {

            }

            @Override
            public void refreshTaxiOrderList() {

            }

            @Override
            public void refreshCharteBusList() {

            }

            @Override
            public void refreshSchoolBusOrderList() {

            }

            @Override
            public void toggleMain(String msg) {

            }

            @Override
            public void toggleCharteredBus(String msg) {

            }

            @Override
            public void toggleOrderMian(String msg) {

            }
        });
    }

    /**
     * 初始化查询数据
     * @param tripAdminId
     * @param schoolId
     */
    public void initSelect(final String tripAdminId, final Serializable studentData, final String schoolId){
        this.tripAdminId = tripAdminId;
        this.schoolId = schoolId;
        // The serialized extra is cast to a list of DataBean; when it is null, an earlier baseline
        // is kept if one exists, otherwise an empty list is used so later size checks don't meet
        // null.
        if (null != studentData){
            initStudentModel = (List<FindStudentsByTripAdminIdCBBean.DataBean>) studentData;
        }
        if (initStudentModel == null){
            initStudentModel = new ArrayList<>();
        }
        FindStudentsByTripAdminIdInput findStudentsByTripAdminIdInput = new FindStudentsByTripAdminIdInput();
        // An empty keyword asks for all of the trip's students; name filtering is done locally in
        // searchName.
        findStudentsByTripAdminIdInput.setKeyword("");
        findStudentsByTripAdminIdInput.setTripAdminId(tripAdminId);
        findStudentsByTripAdminIdInput.setCallback(new ModulesCallback<FindStudentsByTripAdminIdCBBean>(FindStudentsByTripAdminIdCBBean.class) {
            @Override
            public void onSuccess(FindStudentsByTripAdminIdCBBean data) {
                // A non-zero rc means the service refused; its message is shown and the working
                // list is left as it was.
                if (data.getRc() != 0){
                    iSelectStudent.showStudentToast(data.getRmsg());
                }else {
                    if (data.getData().size() > 0){

                        for (int i = 0; i < data.getData().size(); i++) {
                            // Entries without an id are dropped, and i steps back because remove
                            // shifts the next element into slot i. With ids [null, "a"], i=0
                            // removes null, i goes to -1 and then back to 0, so "a" is still
                            // processed.
                            if (CommonUtils.isEmptyOrNullString(data.getData().get(i).getId())) {
                                data.getData().remove(i);
                                i--;
                            } else {
                                // Each kept student starts visible, so no earlier search filter
                                // hides anyone.
                                data.getData().get(i).setShow(true);// 初始化搜索
                                // The index key is the upper-cased first character of the pinyin,
                                // so if getPingYin returns "zhangsan" the key is "Z"; a null or
                                // empty name gets "#".
                                String str = data.getData().get(i).getRealName();
                                if (str == null || "".equals(str)) {
                                    data.getData().get(i).setPingying("#");
                                } else {
                                    String firstSpell = ChineseTransferUtils.getPingYin(str);
                                    data.getData().get(i).setPingying((firstSpell.substring(0, 1)).toUpperCase());
                                }
                            }
                        }
                        // Sorting comes after tagging, so every entry already carries its letter
                        // key.
                        Collections.sort(data.getData(), new PinyinComparator());
                    }
                    // The response list itself becomes the working list and replaces any earlier
                    // one.
                    studentModelList = data.getData();

                    // Earlier ride types are restored by id. If a student matches several baseline
                    // entries, the last match wins. Students absent from the baseline keep the
                    // ride type from the response.
                    if (null != initStudentModel && initStudentModel.size() > 0) {
                        for (int i = 0; i < studentModelList.size(); i++){
                            for (int mData = 0; mData < initStudentModel.size(); mData++) {
                                if (studentModelList.get(i).getId().equals(initStudentModel.get(mData).getId())){
                                    studentModelList.get(i).setRidingType(initStudentModel.get(mData).getRidingType());
                                }
                            }
                        }
                    }

                    iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
                    // Totals are recounted after the redraw so the header matches the list.
                    statisticsStudent();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Any transport failure shows the generic timed-out text; errorCode and errorMsg
                // aren't displayed.
                iSelectStudent.showStudentToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        // Dispatches to the Hera module's findStudentsByTripAdminId action; results are handled in
        // the callback above.
        App.getInstance().Scheduler("Hera", "findStudentsByTripAdminId", findStudentsByTripAdminIdInput);
    }

    /**
     * 修改订单查询学生列表
     * @param orderId
     * @param schoolId
     */
    public void initUpdata(String orderId, String schoolId){
        // Loads the students already on an order for editing. Unlike initSelect, it appends
        // converted students to the existing working list instead of replacing it.
        this.orderId = orderId;
        ListStudentByOsoIdInput listStudentByOsoIdInput = new ListStudentByOsoIdInput();
        listStudentByOsoIdInput.setOrderSchoolOriginalId(orderId);
        listStudentByOsoIdInput.setCallback(new ModulesCallback<ListStudentByOsoIdCBBean>(ListStudentByOsoIdCBBean.class) {
            @Override
            public void onSuccess(ListStudentByOsoIdCBBean data) {
                if (data.getRc() != 0){
                    iSelectStudent.showStudentToast(data.getRmsg());
                }else {
                    if (null == studentModelList){
                        studentModelList = new ArrayList<>();
                    }
                    // Order entries get the same id filtering and letter tagging as in initSelect,
                    // but are sorted with PinyinSelectStudentComparator.
                    if (data.getRl().size() > 0) {

                        for (int i = 0; i < data.getRl().size(); i++) {
                            if (CommonUtils.isEmptyOrNullString(data.getRl().get(i).getId())) {
                                data.getRl().remove(i);
                                i--;
                            } else {
                                String str = data.getRl().get(i).getRealName();
                                if (str == null || "".equals(str)) {
                                    data.getRl().get(i).setPingying("#");
                                } else {
                                    String firstSpell = ChineseTransferUtils.getPingYin(str);
                                    data.getRl().get(i).setPingying((firstSpell.substring(0, 1)).toUpperCase());
                                }
                            }
                        }
                        Collections.sort(data.getRl(), new PinyinSelectStudentComparator());
                    }

                    // Each order entry is copied into the trip-student bean so the rest of the
                    // presenter handles a single type. useType becomes the ride type, and each
                    // copy starts visible. The pinyin key set above is not copied.
                    for (ListStudentByOsoIdCBBean.RlBean rlBean : data.getRl()){
                        FindStudentsByTripAdminIdCBBean.DataBean dataBean =  new FindStudentsByTripAdminIdCBBean.DataBean();
                        dataBean.setRealName(rlBean.getRealName());
                        dataBean.setRidingType(rlBean.getUseType());
                        dataBean.setAddr(rlBean.getAddr());
                        dataBean.setGetOffStationId(rlBean.getGetOffStationId());
                        dataBean.setGetOffStationName(rlBean.getGetOffStationName());
                        dataBean.setId(rlBean.getId());
                        dataBean.setBalance(rlBean.getBalance());
                        dataBean.setBalanceIsFull(rlBean.getBalanceIsFull());
                        dataBean.setComfortCost(rlBean.getComfortCost());
                        dataBean.setCommonCost(rlBean.getCommonCost());
                        dataBean.setShow(true);
                        studentModelList.add(dataBean);
                    }
                    // Baseline ride types override the order's stored ones by id, as in
                    // initSelect.
                    if (null != initStudentModel && initStudentModel.size() > 0) {
                        for (int i = 0; i < studentModelList.size(); i++){
                            for (int mData = 0; mData < initStudentModel.size(); mData++) {
                                if (studentModelList.get(i).getId().equals(initStudentModel.get(mData).getId())){
                                    studentModelList.get(i).setRidingType(initStudentModel.get(mData).getRidingType());
                                }
                            }
                        }
                    }
                    iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
                    statisticsStudent();
                }
                // The loading dialog is dismissed after any successful response, including a
                // non-zero rc; the error path only shows the toast.
                iSelectStudent.onCancelLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                iSelectStudent.showStudentToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "listStudentByOsoId", listStudentByOsoIdInput);
        // schoolId is recorded after the request is dispatched; only queryOrderList reads it.
        this.schoolId = schoolId;
    }

    /**
     * 修改学生列表信息
     * @param studentId
     */
    public void upDataStudentList( String studentId, int studentClickState){
       // Sets the clicked ride type on every entry with this id, then redraws and recounts. The
       // working list must already exist, through a load or getStudentModel.
       if (studentModelList.size() > 0) {
           for (FindStudentsByTripAdminIdCBBean.DataBean allStudent : studentModelList) {
               if (allStudent.getId().equals(studentId)) {
                   allStudent.setRidingType(studentClickState);
               }
           }  
        }
        iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        statisticsStudent();
    }

    /**
     * 清空/全选
     * @param allCheckState
     */
    public void checkAllStudentList(String allCheckState){ // 双程1 回家2 返校3
        // Only the exact label "清空选择" maps to ride type 2. Any other label sets every student to
        // 0, which statisticsStudent doesn't count.
        int studentState = allCheckState.equals("清空选择") ? 2:0;
       if (null != studentModelList) {
        for (int j = 0; j < studentModelList.size(); j++) {
            FindStudentsByTripAdminIdCBBean.DataBean allStudent = studentModelList.get(j);
            allStudent.setRidingType(studentState);
            // The write-back stores the same object that was just mutated, so the list's contents
            // are unchanged by it.
            studentModelList.set(j, allStudent);
        }
        iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        statisticsStudent();
       }
    }

    /**
     * 统计学生
     */
    public void statisticsStudent(){
        // Ride types 1, 2 and 3 are tallied; any other value, such as 0, falls through the switch
        // uncounted. For example, ride types [1,0,3,3] give counts of 1, 0 and 2.
        int studentDoubleCout = 0;
        int studentBackHomeCout = 0;
        int studentBackSchool = 0;
        for (FindStudentsByTripAdminIdCBBean.DataBean studentItem : studentModelList) {
            switch (studentItem.getRidingType()){
                case 1:
                    studentDoubleCout ++;
                    break;
                case 2:
                    studentBackHomeCout ++;
                    break;
                case 3:
                    studentBackSchool ++;
                    break;
            }
        }
        iSelectStudent.showStatisticsStudent("双程:"+ studentDoubleCout, "回家:"+ studentBackHomeCout, "返校:"+ studentBackSchool);
    }

    /**
     * Creates an empty working list on demand so callers never get null; a later initUpdata
     * appends to this same list.
     */
    public List<FindStudentsByTripAdminIdCBBean.DataBean> getStudentModel(){
        if (null == studentModelList){
            studentModelList = new ArrayList<>();
        }
        return studentModelList;
    }

    /**
     * 判断学生比较的数据id
     * @return
     */
    public boolean contrastStudentData(){
        // Returns true when the selection is unchanged from the baseline, and also when no list
        // has been loaded yet.
        if (studentModelList == null){
            return true;
        }
        // With an empty baseline, any student whose ride type is above 0 counts as a change.
        if (initStudentModel != null && studentModelList != null && initStudentModel.size() == 0){
            for (final FindStudentsByTripAdminIdCBBean.DataBean data : studentModelList) {
                if (data.getRidingType() > 0) {
                    return false;
                }
            }
        } else if (initStudentModel != null && studentModelList != null){

            // Otherwise the lists are compared by position, not by id: baseline types [1,0]
            // against current [1,2] differ at index 1, so the method returns false. The size check
            // sits inside the loop, so an empty working list against a non-empty baseline still
            // returns true.
            for (int i = 0; i < studentModelList.size(); i++) {
                if (studentModelList.size() != initStudentModel.size()){
                    return false;
                }
                if (studentModelList.get(i).getRidingType() != initStudentModel.get(i).getRidingType()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 修改学生接口
     */
    public void upDataOrderStudent(String arrDate, String okDate){
        final SaveSchoolOrderStudentInput saveSchoolOrderStudentInput = new SaveSchoolOrderStudentInput();
        saveSchoolOrderStudentInput.setOrderSchoolOriginalId(orderId);
        saveSchoolOrderStudentInput.setReturnHomeTime(arrDate);
        saveSchoolOrderStudentInput.setReturnSchoolTime(okDate);
        // Counts students with a ride type above 0; if there are none, a prompt is shown and
        // nothing is sent.
        int studentState = 0;
       for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : studentModelList){
           studentState = dataBean.getRidingType()>0? studentState+1 :studentState;
        }
        if (studentState == 0){
            iSelectStudent.showStudentToast("请选择学生");
            return;
        }
        // Only selected students, those with a ride type above 0, go into orderStudents.
        List<FindStudentsByTripAdminIdCBBean.DataBean> dataBeans = new ArrayList<>();
        for (FindStudentsByTripAdminIdCBBean.DataBean data : studentModelList) {
            if (data.getRidingType() > 0) {// 判断学生选择状态
                dataBeans.add(data);
            }
        }
        try {
            saveSchoolOrderStudentInput.setOrderStudents(SchoolBusPresenter.GoodIn2Json(dataBeans));
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed, and the request is still scheduled
            // with orderStudents left unset.
            e.printStackTrace();
        }
        saveSchoolOrderStudentInput.setCallback(new ModulesCallback<SaveSchoolOrderStudentCBBean>(SaveSchoolOrderStudentCBBean.class) {
            @Override
            public void onSuccess(SaveSchoolOrderStudentCBBean data) {
                if (data.getRc() != 0){
                    iSelectStudent.showStudentToast(data.getRmsg());
                }else {
                    iSelectStudent.showStudentToast("修改成功");
                    // The view is told the change succeeded only when rc is 0.
                    iSelectStudent.modifySuccessfully();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                iSelectStudent.showStudentToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera","saveSchoolOrderStudent", saveSchoolOrderStudentInput);
    }

    /**
     * 查询站点列表
     * @param pageNumber
     */
    public void queryOrderList(String pageNumber) {
        PageTripStationBySchoolIdInput pageTripStationBySchoolIdInput = new PageTripStationBySchoolIdInput();
        pageTripStationBySchoolIdInput.setSchoolId(schoolId);
        pageTripStationBySchoolIdInput.setPageNumber(pageNumber);
        // The page size is fixed at 100; the caller supplies the page number as a string.
        pageTripStationBySchoolIdInput.setPageSize("100"); // 站点显示100条
        pageTripStationBySchoolIdInput.setCallback(new ModulesCallback<PageTripStationBySchoolIdCBBean>(PageTripStationBySchoolIdCBBean.class) {
            @Override
            public void onSuccess(PageTripStationBySchoolIdCBBean data) {
                if (data.getRc() != 0){
                    iSelectStudent.showStudentToast(data.getRmsg());
                }else {
                    // The new page replaces any stations from an earlier query, so later name
                    // lookups search only this page.
                    stationStationList = data.getPage().getList();
                    List<String> stationNameList = new ArrayList<>();
                   // A null station list yields an empty name list, and the dialog still opens.
                   if (null != stationStationList)
                    for (PageTripStationBySchoolIdListCBBean stationSchoolBusBean : stationStationList){ // 遍历站点
                          stationNameList.add(stationSchoolBusBean.getGetOffStationName());
                    }
                    iSelectStudent.showUpDataStationDialog(stationNameList);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                iSelectStudent.showStudentToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "pageTripStationBySchoolId", pageTripStationBySchoolIdInput);
    }

    /**
     * 修改用车站点
     * @param studentId
     */
    public void updataStudentStation(String studentId, String stationName) {
        // A null or empty name is rejected before any lookup.
        if (CommonUtils.isEmptyOrNullString(stationName)){
            iSelectStudent.showStudentToast("修改失败，站点信息错误！");
            return;
        }

        // This fresh bean is used when no station carries the name, so the student then takes
        // whatever that new bean returns for name, id and costs. With duplicate names, the last
        // station in list order wins.
        PageTripStationBySchoolIdListCBBean seletStation = new PageTripStationBySchoolIdListCBBean();
        for (PageTripStationBySchoolIdListCBBean station : stationStationList){
            if (stationName.equals(station.getGetOffStationName())){
                seletStation = station;
            }
        }

        // Every entry with this id gets the station name, station id and both costs. The ride type
        // is untouched, but the totals are recounted anyway.
        for (int j = 0; j < studentModelList.size(); j++) { // 遍历学生列表
            if (studentId.equals(studentModelList.get(j).getId())){
                studentModelList.get(j).setGetOffStationName(seletStation.getGetOffStationName());
                studentModelList.get(j).setGetOffStationId(seletStation.getId());
                studentModelList.get(j).setCommonCost(seletStation.getCommonCost());
                studentModelList.get(j).setComfortCost(seletStation.getComfortCost());
            }
        }
        iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        statisticsStudent();
    }
    /**
     * 修改用车站点
     * @param studentId
     */
    public void updataOrderStudentStation(String studentId, String stationName) {
        // Performs the same lookup, fallback and per-id update as updataStudentStation, on the
        // same working list.
        if (CommonUtils.isEmptyOrNullString(stationName)){
            iSelectStudent.showStudentToast("修改失败，站点信息错误！");
            return;
        }

        PageTripStationBySchoolIdListCBBean seletStation = new PageTripStationBySchoolIdListCBBean();
        for (PageTripStationBySchoolIdListCBBean station : stationStationList){
            if (stationName.equals(station.getGetOffStationName())){
                seletStation = station;
            }
        }

            for (int j = 0; j < studentModelList.size(); j++) { // 遍历学生列表
                if (studentId.equals(studentModelList.get(j).getId())){
                    studentModelList.get(j).setGetOffStationName(seletStation.getGetOffStationName());
                    studentModelList.get(j).setGetOffStationId(seletStation.getId());
                    studentModelList.get(j).setCommonCost(seletStation.getCommonCost());
                    studentModelList.get(j).setComfortCost(seletStation.getComfortCost());
                }
            }
        iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        statisticsStudent();
    }

    /**
     * 学生余额不足处理
     */
    public String queryStudentListMoney() {
       // Checks every student in list order, selected or not, and returns a message naming the
       // first whose balance is below the comfort cost. A balance of 10 against a cost of 12
       // fails, while an equal balance passes. Null means everyone can pay; the common cost isn't
       // checked.
       for (FindStudentsByTripAdminIdCBBean.DataBean data :studentModelList){
            if (data.getBalance() < data.getComfortCost()){
                return data.getRealName()+" 余额不足，请充值后选择！";
            }
        }
        return null;
    }

    public void searchName(String keyWord) {
        // Matches a case-sensitive substring of the real name, treating a null name as empty. An
        // empty keyword shows everyone, since every string contains "". Hidden students stay in
        // the list with only their show flag changed, so totals and saves still include them.
        if (null != studentModelList && studentModelList.size() > 0) {
            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : studentModelList) {
                if ((dataBean.getRealName() == null ? "" : dataBean.getRealName()).contains(keyWord)) {
                    // 包含
                    dataBean.setShow(true);
                } else {
                    dataBean.setShow(false);
                }
            }
            iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        }
    }

    public void searchNameKeyNull() {
        // Clears a search by marking every student visible again.
        if ( null != studentModelList && studentModelList.size() > 0) {
            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : studentModelList) {
                dataBean.setShow(true);
            }
            iSelectStudent.showStudentList((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) studentModelList);
        }
    }

    /**
     * Returns the field itself, so any change the view makes to the array also changes this
     * presenter's index letters.
     */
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

}
