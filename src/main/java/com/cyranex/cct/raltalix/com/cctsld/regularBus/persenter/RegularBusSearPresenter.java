/*
 * Backs the regular-bus address search screen: it keeps the chosen start and end coordinates and
 * area codes, fills them from the device location, the address boxes or a tapped history entry,
 * and reports to the IRegularBusSear view. initData runs from the constructor, so the location
 * manager and the myLocation label are ready before any other call. History is read from the local
 * database by initHistory, whose list emptyHistory later clears. currentTimeTransition turns the
 * time chosen in the date-time picker into a rounded "HH:mm" string.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusPoiSearchUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRecordModel;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.customview.MyLocationReplace;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegularBusHistoryModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusSear;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.RegularBusAfinalDbUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.SynthesizerUtils;

import raltalix.beans.callbackbeans.hera.IsProgressOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;
import raltalix.beans.inputbeans.hera.IsProgressOrderRegularBusInput;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能：固定巴士搜索地址界面Presenter
 */
public class RegularBusSearPresenter{
    /**
     * View that receives the indicator text, the history list and the in-progress-order dialog.
     */
    private IRegularBusSear iRegularBusSear;
    private String[] keyWords = {"汽车站","客运","汽车客运","车站"};
    /**
     * Start and end coordinates. They are written by setIndicateImg (start only), setAddreLocation
     * and onClickHistoryListener, and read through the getters.
     */
    public LatLonPoint mStartLatLng,mEndLatLng;
    public Double myLatitude = 0.0,myLongitude = 0.0; //记录我的坐标信息
    public String myLocation,myPosition;
    //记录开始地址和结束地址
    public String startStation,endStation;
    public AMapLocation aMapMyLocation;
    /**
     * Area codes of the start and end. startAdCode is first taken from the device location in
     * initData, then overwritten by setAddreAdcode or by a history entry.
     */
    public int startAdCode,endAdCode;
    public CommonLocationManger uLocationManger;
    private App context;

    /**
     * Set by initHistory and null until then.
     */
    public List<RegularBusHistoryModel> listHistoryModel;
    public List<QueryRegularBusRoadCBBean.RlBean> roadListModel;
    public RegularBusHistoryModel historyModel;
    public long currentTime;
    public RegularBusSearPresenter(IRegularBusSear iRegularBusSear) {
        this.iRegularBusSear = iRegularBusSear;
        initData();
    }
    public LatLonPoint getmStartLatLng() {
        return mStartLatLng;
    }

    public void setmStartLatLng(LatLonPoint mStartLatLng) {
        this.mStartLatLng = mStartLatLng;
    }

    public LatLonPoint getmEndLatLng() {
        return mEndLatLng;
    }

    public void setmEndLatLng(LatLonPoint mEndLatLng) {
        this.mEndLatLng = mEndLatLng;
    }

    /**
     * 功能:初始化一些数据
     */
    private void initData(){
        context = App.getInstance();
        // startAdCode is parsed from the location's adcode string only when that string is
        // non-empty, so without one it stays 0. A non-numeric adcode would throw
        // NumberFormatException from Integer.valueOf.
        uLocationManger = CommonLocationManger.getIntance();
        // Localised "my location" label; the address boxes are compared against it to decide
        // whether the current position is meant.
        myLocation = context.getResources().getString(R.string.my_location);
        //设置startAdCode
        if (!CommonUtils.isEmptyOrNullString(uLocationManger.getUserLocation().getAdCode()))
            startAdCode = Integer.valueOf(uLocationManger.getUserLocation().getAdCode());
        SynthesizerUtils.getInstance().init();
    }
    /**
     * 功能:设置当前我的位置搜索的坐标和后缀图片
     */
    public void setIndicateImg(){
        //起始点设置
        if(myLocation.equals(iRegularBusSear.getStartAddre())){
            // The start box shows the "my location" label, so it is filled from the cached device
            // position.
            if (uLocationManger.getUserLocation() != null) {
                String mStartAddre = "";
                if (CommonUtils.isEmptyOrNullString(CommonLocationManger.getIntance().getUserLocation().getAddre())) {
                    // With no cached address a new location request is started, but this call goes
                    // on with the current cached values. The text built below then holds only the
                    // bracketed label.
                    LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
                }
                // mStartLatLng is replaced with a fresh point from the cached location each time
                // this branch runs.
                mStartLatLng = new LatLonPoint(uLocationManger.getUserLocation().getLatitude(), uLocationManger.getUserLocation().getLongitude());
                if (!CommonUtils.isEmptyOrNullString(uLocationManger.getUserLocation().getAddre())) {
                    mStartAddre = uLocationManger.getUserLocation().getAddre();
                }

                // For example, address "X Road" and label L give "X Road(L)".
                mStartAddre = mStartAddre + "(" + myLocation + ")";
                SpannableString  ss = new SpannableString(mStartAddre);
                // The colour span covers the last six characters, the end of the text where the
                // bracketed label was appended.
                ss.setSpan(new MyLocationReplace(context.getResources().getColor(R.color.reguearbus_sear_lvse)), mStartAddre.length() - 6, mStartAddre.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                iRegularBusSear.setIndicate(true, RebularBusEnum.addreEditBox.START_EDITBOX, ss);
            }
        }else{
            // The start box holds other text, so the view gets the plain label with the indicator
            // turned off.
            SpannableString  ss = new SpannableString(myLocation);
            iRegularBusSear.setIndicate(false, RebularBusEnum.addreEditBox.START_EDITBOX, ss);
        }
        // The end box only changes its indicator and label colour; mEndLatLng is left as it is.
        if(myLocation.equals(iRegularBusSear.getEndAddre())){
            SpannableString  ss = new SpannableString(myLocation);
            // The whole label is coloured here, since no address is put in front of it.
            ss.setSpan(new MyLocationReplace(context.getResources().getColor(R.color.reguearbus_sear_lvse)), 0, myLocation.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            iRegularBusSear.setIndicate(true, RebularBusEnum.addreEditBox.END_EDITBOX, ss);
        }else{
            SpannableString  ss = new SpannableString(myLocation);
            iRegularBusSear.setIndicate(false,RebularBusEnum.addreEditBox.END_EDITBOX,ss);
        }
    }
    /**
     * 功能:根据输入框设置起点或终点的坐标
     * @param addreBox EditText的属性判断是哪个框
     * @param location 需要设置的location
     */
    public void setAddreLocation(RebularBusEnum.addreEditBox addreBox,LatLonPoint location){
        // A box value matched by neither case changes nothing.
        switch (addreBox){

            case START_EDITBOX:
                mStartLatLng = location;
                break;
            case END_EDITBOX:
                mEndLatLng = location;
                break;
        }
    }
    public void setAddreAdcode(RebularBusEnum.addreEditBox addreBox,int location){
        switch (addreBox){

            case START_EDITBOX:
                startAdCode = location;
                break;
            case END_EDITBOX:
                endAdCode = location;
                break;
        }
    }
    /**
     * 功能:获取到历史列表信息
     */
    public void initHistory(){
        // Each call starts a new empty history model and list, dropping the previous ones.
        historyModel = new RegularBusHistoryModel();
        listHistoryModel = new ArrayList<>();
        List<RegularBusHistoryModel> listModel = RegularBusAfinalDbUtils.findByHistoryId();
        if(listModel.size() > 0) {
            // Walks from the last index down to 0, so the view gets the records in the reverse of
            // the order the query returns them.
            for (int i = (listModel.size() - 1); i > 0 || i == 0; i--) {
                listHistoryModel.add(listModel.get(i));
            }
        }else{
            // With no stored records, the list is replaced by the result of a second query instead
            // of keeping the empty ArrayList.
            listHistoryModel = RegularBusAfinalDbUtils.findByHistoryId();
        }
        iRegularBusSear.showHistory(listHistoryModel);
    }
    /**
     * 功能:历史列表点击后设置起终点坐标和区域编码
     */
    public void onClickHistoryListener(RegularBusHistoryModel historyModel){
        // Existing points are updated in place rather than replaced, so any object already
        // obtained through getmStartLatLng or getmEndLatLng sees the new coordinates.
        if(mStartLatLng == null){
            mStartLatLng = new LatLonPoint(historyModel.getStartLat(),historyModel.getStartLot());
        }else{
            mStartLatLng.setLongitude(historyModel.getStartLot());
            mStartLatLng.setLatitude(historyModel.getStartLat());
        }
        if(mEndLatLng == null){
            mEndLatLng = new LatLonPoint(historyModel.getEndLat(),historyModel.getEndLog());
        }else{
            mEndLatLng.setLongitude(historyModel.getEndLog());
            mEndLatLng.setLatitude(historyModel.getEndLat());

        }
        // The start area code comes from the record's city id field.
        startAdCode = historyModel.getCityId();
        endAdCode = historyModel.getEndAdCode();
    }
    /**
     * 查询是否有正在进行的订单
     */
    private void queryIsOrdering(){
        IsProgressOrderRegularBusInput mInput = new IsProgressOrderRegularBusInput();
        // Only result code 1100205 with a non-null order body opens the dialog, using that order's
        // bus number and id. Other codes and errors show nothing.
        mInput.setCallback(new ModulesCallback<IsProgressOrderRegularBusCBBean>(IsProgressOrderRegularBusCBBean.class){

            @Override
            public void onSuccess(IsProgressOrderRegularBusCBBean callbackBean) {
                if(callbackBean.getRc() == 1100205 && callbackBean.getRm() != null ){
                    iRegularBusSear.showIsOrderingDialog(callbackBean.getRm().getBusNo(),callbackBean.getRm().getId());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // Sent through the app scheduler to the "Hera" module under "isProgressOrderRegularBus";
        // the answer arrives in the callback above.
        App.getInstance().Scheduler("Hera","isProgressOrderRegularBus",mInput);
    }
//////////////////////////////////////////////////////以下搜索逻辑/////////////////////////////////////////////////////////////////////////////
    /**
     * 在当前城市中搜索地点
     */
    public void mCityPoiSearch(CharSequence s){
        // The city name of the cached device location limits the place search to that city.
        String mCityName = uLocationManger.getUserLocation().getCityName();
        Log.e("mCityName=",mCityName);
        ZXBusPoiSearchUtil.poiSearch(context, s.toString(), mCityName);
    }
    /**
     * 获取到我自己所要添加的内容
     */
    private ZXBusRecordModel getMyLocation(){
        // Builds a record for the current position from the cached device location, with
        // myLocation as its keyword.
        ZXBusRecordModel mRecordModel = new ZXBusRecordModel();
        mRecordModel.setCity(uLocationManger.getUserLocation().getCityName());
        mRecordModel.setCityId(uLocationManger.getUserLocation().getCityId());
        mRecordModel.setLatitude(uLocationManger.getUserLocation().getLatitude());
        mRecordModel.setLongitude(uLocationManger.getUserLocation().getLongitude());
        mRecordModel.setKeyword(myLocation);
        return mRecordModel;
    }
    
    /**
     * Created on the first added item, then only emptied by resetSearchInfo and never set back to
     * null.
     */
    private List<Object> searchInfoList;

    /**
     * 把得到的Items添加到我的集合中
     */
    private void addSearchInfoItem(Object item){
        if (this.searchInfoList == null) {
            this.searchInfoList = new ArrayList<>();
        }
        searchInfoList.add(item);
    }
    /**
     * 清空数据
     */
    public void resetSearchInfo(){
        if(searchInfoList != null){
            searchInfoList.clear();
        }
    }

    /**
     * 功能:选择的时间转型成我们所要的格式
     */
    public String currentTimeTransition() {
        String hour = "";
        String minute = "";
        // This local variable shadows the currentTime field, which this method leaves untouched.
        long currentTime = DateTimePickDialogUtil.getTimeMillis();
        Calendar calendar= Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int i = calendar.get(Calendar.HOUR_OF_DAY);
        int j = calendar.get(Calendar.MINUTE) ;
        // Minutes are rounded up to the next multiple of ten, and 0 to 10 all become 10. So 14:00
        // and 14:07 both give "14:10", and 09:35 gives "09:40".
        if(j <= 10){
            j = 10;
            minute += j;
        }else if(j <= 20){
            j = 20;
            minute += j;
        }else if(j <= 30){
            j = 30;
            minute += j;
        }else if(j <= 40){
            j = 40;
            minute += j;
        }else if(j <= 50){
            j = 50;
            minute += j;
        }else if(j > 50){
            // Minutes above 50 move to ten past the next hour, wrapping at midnight. So 23:55
            // gives "00:10" and 14:52 gives "15:10".
            if(i == 23){
                i = 0;
            }else{
                i += 1;
            }
            j = 10;
            minute += j;
        }
        // Hours below 10 get a leading zero, so the result is always five characters.
        if(i >= 0 && i < 10){
            hour = "0"+i;
        }else {
            hour += i;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Every branch above leaves minute with exactly two digits, so substring(0,2) keeps all of
        // it.
        stringBuffer.append(hour + ":"+minute.substring(0,2));
        return stringBuffer.toString();
    }
    /**
     * 功能:清除全部历史
     */
    public void emptyHistory(){
        // Deletes the stored history first, then empties the in-memory list. listHistoryModel must
        // already have been set by initHistory, or this throws NullPointerException.
        RegularBusAfinalDbUtils.clearHistory();
        listHistoryModel.clear();
    }

    public void clearCallList(){
    }



}
