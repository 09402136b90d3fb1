/*
 * Validates the charter-bus form fields in a fixed order and, when all of them pass, builds a
 * create-order request and hands it to the app scheduler. submitInfo stops at the first failed
 * check and reports it through the view's charteredBusToast, so the user sees one message per
 * attempt. submitChartered fills the request and attaches a callback that maps the server result
 * code to a message and, on code 0, tells the view that the submit succeeded. The view held in the
 * field is the only channel for feedback, and both methods use it.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter;

import com.amap.api.services.core.LatLonPoint;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusSear;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;

import raltalix.beans.callbackbeans.hera.charterbus.CreateCharterOrderCBBean;
import raltalix.beans.inputbeans.hera.charterbus.CreateCharterOrderInput;

/**
 * 包车页面的提交逻辑
 */
public class CharteredBusSearPresenter {

    /**
     * Set once in the constructor; every toast and the success notice go through it, so it must be
     * non-null before submitInfo is called.
     */
    private ICharteredBusSear iCharteredBusSear;

    public CharteredBusSearPresenter(ICharteredBusSear iCharteredBusSear){

        this.iCharteredBusSear=iCharteredBusSear;
    }

    /**
     *      提交请求
     *      1.验证起点以及终点的有效性
     *      2.确认包车方式，是否为单程或者往返
     *      3.用户起始时间是否合法，所提交的时间是否在当前时间之后
     *      4.确定包车人数大小范围
     *      5.勾选同意条款
     * @param myCity 当前位置
     * @param myDistrict 当前区域编码
     * @param startAddress 起点
     * @param startPoi 起点坐标
     * @param endAddress 终点
     * @param endPoi 终点坐标
     * @param charterType 包车方式
     * @param departureTime 出发时间
     * @param returnTime 返程时间
     * @param rideCount 包车人数
     * @param isSelect 同意条款
     */
    public void  submitInfo(String myCity, String myDistrict, String startAddress, LatLonPoint startPoi, String endAddress,
                            LatLonPoint endPoi, String charterType, String departureTime, String returnTime, String rideCount, boolean isSelect){


        //当前时间的时间戳
        long currentTimes= DateTimePickDialogUtil.date2TimeStamps(DateTimePickDialogUtil.currentDates());

        //出发时间转时间戳
        long useTime=DateTimePickDialogUtil.date2TimeStamps(departureTime);

        //返回时间转时间戳
        long retourTime=DateTimePickDialogUtil.date2TimeStamps(returnTime);

        //1
        if (CommonUtils.isEmptyOrNullString(startAddress)){
            iCharteredBusSear.charteredBusToast("起点不能为空！");
            return;
        }


        //1.1
        if (CommonUtils.isEmptyOrNullString(endAddress)){
            iCharteredBusSear.charteredBusToast("终点不能为空！");
            return;
        }

        //1.2
        if (startAddress.equals(endAddress)){
            iCharteredBusSear.charteredBusToast("起点与终点不能相同！");
            return;
        }

        //2
        if (CommonUtils.isEmptyOrNullString(charterType)){
            iCharteredBusSear.charteredBusToast("请选择包车方式！");
            return;
        }

        //3
        if (useTime<=currentTimes){
            // Departure must be strictly later than now. Both sides come from date2TimeStamps, so
            // a departure equal to the current formatted time is rejected as well.
            iCharteredBusSear.charteredBusToast("出发时间应大于当前时间");
            return;
        }

        //3.1
        if (charterType.equals("单程")){
            // The label is replaced by the code "0" before the round-trip check runs, so that
            // check no longer matches, and a one-way order always sends a return time of 0. Any
            // label other than the two checked passes both branches unchanged and is sent as is.
            charterType="0";
            retourTime=0;
        }

        //3.2
        if (charterType.equals("往返")){
            charterType="1";

            if(departureTime.equals(returnTime)){
                iCharteredBusSear.charteredBusToast("返回时间与出发时间不能相同！");
                return;
            }

            // Only a return earlier than the departure is caught here; identical text was already
            // rejected just above.
            if(useTime>retourTime){
                iCharteredBusSear.charteredBusToast("返回时间应大于出发时间！");
                return;
            }

            //只判断返回时间的小时是否在允许时段内
            // 非法时间请求，包车订单的返回时间不能是晚上10点到凌晨6点
            int retour=Integer.valueOf(returnTime.substring(11,13));

            // The substring at indices 11 to 13 is read as the hour, so the time string must carry
            // two hour digits there. Hours 22 and 23 and 0 through 5 are rejected, leaving 6
            // through 21: for example, 21 passes and 22 fails.
            if (retour>21||retour<6){
                iCharteredBusSear.charteredBusToast("非法时间请求，包车订单的返回时间不能是晚上10点到凌晨6点！");
                return;
            }
        }


        //3.3
        // 非法时间请求，包车订单的出发时间不能是晚上10点到凌晨6点
        int request=Integer.valueOf(departureTime.substring(11,13));

        // Same hour window as the return time, applied to every order type after the round-trip
        // checks.
        if (request>21||request<6){
            iCharteredBusSear.charteredBusToast("非法时间请求，包车订单的发车时间不能是晚上10点到凌晨6点！");
            return;
        }

        //4
        if (CommonUtils.isEmptyOrNullString(rideCount)){
            iCharteredBusSear.charteredBusToast("请输入包车人数");
            return;
        }

        //4.1
        int rideNum;
        try {
            // Text that is not a whole number, or is too large for an int such as ten nines, falls
            // to MAX_VALUE and so fails the 9999 check. This also means the second parse below is
            // reached only with text that parses.
            rideNum=Integer.parseInt(rideCount);
        } catch (NumberFormatException e) {
            rideNum=Integer.MAX_VALUE;
        }
        if (rideNum>9999){
            iCharteredBusSear.charteredBusToast("包车人数不能超过9999人");
            return;
        }

        //4.2
        if (Integer.parseInt(rideCount)<1){
            iCharteredBusSear.charteredBusToast("包车人数不能少人1人");
            return;
        }

        //5
        if (!isSelect){
            iCharteredBusSear.charteredBusToast("请阅读条款，并同意条款才能提交订单！");
            return;
        }

        //起点坐标
        if (startPoi==null){
            iCharteredBusSear.charteredBusToast("无法获取起点坐标，请重新选择起点！");
            return;
        }


        //终点坐标
        if (endPoi==null){
            iCharteredBusSear.charteredBusToast("无法获取终点坐标，请重新选择终点！");
            return;
        }

        // If the start text contains the current-location label, this branch wins even when the
        // end text contains it too. In the end-location branch, myCity fills the end-address slot
        // and myDistrict is sent as the area code without any fallback.
        if (startAddress.contains("我的位置")){
            //判断当前位置对应的起点是否合法
            if(!CommonUtils.isEmptyOrNullString(myCity)&&startPoi!=null){

                //submit
                String addCode =  CommonUtils.isEmptyOrNullString(myDistrict) ? CommonLocationManger.getIntance().getUserLocation().getAdCode() : myDistrict;
                // myCity lands in the start-address slot, so the city name is sent as the start
                // address. addCode becomes the area code, taken from the location manager when
                // myDistrict is empty.
                submitChartered(addCode,myCity,endAddress,charterType,useTime,retourTime,rideCount,startPoi,endPoi);
            }else {
                iCharteredBusSear.charteredBusToast("无法获取起点坐标，请重新选择起点！");
            }
        }else if (endAddress.contains("我的位置")){
            //判断当前位置对应的终点是否合法
            if(!CommonUtils.isEmptyOrNullString(myCity)&&endPoi!=null){

                //submit
                submitChartered(myDistrict,startAddress,myCity,charterType,useTime,retourTime,rideCount,startPoi,endPoi);
            }else {
                iCharteredBusSear.charteredBusToast("无法获取终点坐标，请重新选择终点！");
            }
        }else {
            //submit
            submitChartered(myDistrict,startAddress,endAddress,charterType,useTime,retourTime,rideCount,startPoi,endPoi);
        }

    }


    /**
     * 创建包车订单
     * @param myCity 区域编码
     * @param startAddress 起点
     * @param endAddress 终点
     * @param charterType 包车方式
     * @param useTime 出发时间戳
     * @param retourTime 返回时间戳
     * @param rideCount 包车人数
     * @param startPoi 起点坐标
     * @param endPoi 终点坐标
     */
    private void  submitChartered(String myCity, String startAddress, String endAddress,
                                  String charterType, long useTime, long retourTime, String rideCount,LatLonPoint startPoi,LatLonPoint endPoi){
        // Coordinates and times are sent as strings built with ""+ concatenation, and the times
        // are the timestamps computed in submitInfo.
        CreateCharterOrderInput input=new CreateCharterOrderInput();
        String phone=CarpoolPreferences.getInstance().getUserPhone();


        // The stored phone is preferred; when it is empty, the app's user name is sent as the
        // creator phone.
        input.setCreateUserPhone(CommonUtils.isEmptyOrNullString(phone)?App.getInstance().getUserName():phone);
        input.setStartAdd(startAddress);           //起点地址
        input.setStartAddLon(""+startPoi.getLongitude());             //起点经度
        input.setStartAddLat(""+startPoi.getLatitude());           //起点纬度
        input.setEndAdd(endAddress);             //终点地址
        input.setEndAddLon(""+endPoi.getLongitude());               //终点经度
        input.setEndAddLat(""+endPoi.getLatitude());                  //终点纬度
        input.setRideCount(rideCount);           //该包车单的人数
        input.setUseTime(""+useTime);              //发车时间
        input.setReturnTime(""+retourTime);          //返回时间
        input.setRideType(charterType);             //包车出行方式 单程or往返
        input.setAdcode(myCity);    //区域编码

        // The callback is attached before the request is scheduled at the end, because the request
        // object carries it to whatever handles the reply.
        input.setCallback(new ModulesCallback<CreateCharterOrderCBBean>(CreateCharterOrderCBBean.class) {
            @Override
            public void onSuccess(CreateCharterOrderCBBean createCharterOrderCBBean) {
                // Code 0 shows a toast and then calls submitSuccessfully. Codes 1 and 2 give a
                // generic failure, the three listed codes get fixed texts, and any other code
                // shows the server's rmsg.
                switch (createCharterOrderCBBean.getRc()) {

                    case 0:
                        iCharteredBusSear.charteredBusToast("提交成功");
                        iCharteredBusSear.submitSuccessfully();
                        break;

                    case 1:
                        iCharteredBusSear.charteredBusToast("提交失败！");
                        break;

                    case 2:
                        iCharteredBusSear.charteredBusToast("提交失败！");
                        break;

                    case 1100120: //非法时间请求，包车订单的出发时间不能是晚上10点到凌晨6点！
                        iCharteredBusSear.charteredBusToast("非法时间请求，包车订单的出发时间不能是晚上10点到凌晨6点！");
                        break;

                    case 1100121://非法时间请求，包车订单的返回时间不能是晚上10点到凌晨6点！
                        iCharteredBusSear.charteredBusToast("非法时间请求，包车订单的返回时间不能是晚上10点到凌晨6点！");
                        break;
                    case 1100141:  //未支持该地区的包车服务
                        iCharteredBusSear.charteredBusToast("该地区暂未提供该服务！");
                        break;

                    default:
                        iCharteredBusSear.charteredBusToast(createCharterOrderCBBean.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int errorcode, String msg) {
                // The error code and message are ignored; every error shows the timed_out string
                // resource.
                iCharteredBusSear.charteredBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });

        // Sends the request to the "Hera" module's "createCharterOrder" entry. The result arrives
        // later through the callback, not as a return value.
        App.getInstance().Scheduler("Hera","createCharterOrder",input);
    }


}
