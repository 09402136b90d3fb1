/*
 * Contract of the logistics module as called by the app: the four H5 methods return a page URL
 * synchronously, while every other method returns nothing and reports its result later through the
 * callback carried inside its input bean. Each input bean supplies only the request-specific
 * fields, and the implementation adds session fields such as token and userId. Results arrive as a
 * bean of the callback's model type, or as an error code and message.
 */
package com.cyranex.cct.raltalix.com.smalllogistics;

import raltalix.beans.inputbeans.hera.charterbus.OnlinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.UserConfirmingInput;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderScanInput;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderTransferCountInput;
import raltalix.beans.inputbeans.smalllogistics.CheckItemNoRepeatInput;
import raltalix.beans.inputbeans.smalllogistics.FindByAdcodeAndKeyWordInput;
import raltalix.beans.inputbeans.smalllogistics.GetCharteredLogisticsH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetLogisticsOrdersH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetMyH5Input;
import raltalix.beans.inputbeans.smalllogistics.GetOrderCarJobCountInput;
import raltalix.beans.inputbeans.smalllogistics.GetReviseOrderInfoInput;
import raltalix.beans.inputbeans.smalllogistics.GetSmallLogisticsH5Input;
import raltalix.beans.inputbeans.smalllogistics.NewCheckItemNoRepeatInput;
import raltalix.beans.inputbeans.smalllogistics.QueryByAdcodeAndKeyWordInput;
import raltalix.beans.inputbeans.smalllogistics.QueryCornerMarkerNumInput;
import raltalix.beans.inputbeans.smalllogistics.QueryHasPrinterAndKdjcInput;
import raltalix.beans.inputbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderUserDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderVillageDetailByIdInput;
import raltalix.beans.inputbeans.smalllogistics.SaveOrderForInput;
import raltalix.beans.inputbeans.smalllogistics.SendingManagementNumInput;
import raltalix.beans.inputbeans.smalllogistics.WaitConfirmedNumInput;

/**
 * 物流业务
 */

public interface ISmallLogistics {
   //------------------------------------------------------------------------------h5---------------- start
    /**
     * 获取我的H5
     */
    String getMyH5(GetMyH5Input getMyH5Input);

    /**
     * 获取长途包车H5
     */
    String getCharteredLogisticsH5(GetCharteredLogisticsH5Input getCharteredLogisticsH5Input);

    /**
     * 获取物流订单H5
     */
    String getLogisticsOrdersH5(GetLogisticsOrdersH5Input getLogisticsOrdersH5Input);

    /**
     * 获取零担预约H5
     */
    String getSmallLogisticsH5(GetSmallLogisticsH5Input getSmallLogisticsH5Input);

    //------------------------------------------------------------------------------h5---------------- end


    /**
     * 调度员扫码获取物流订单详情
     */
    void acceptOrderScan(AcceptOrderScanInput acceptOrderScanInput);

    /**
     * 填写物品单号验证是否重复
     */
    void checkItemNoRepeat(CheckItemNoRepeatInput checkItemNoRepeatInput);

    /**
     * Same check as checkItemNoRepeat, sending the item number to the logistics-api endpoint
     * instead of the hera-logistic one; both answer through the input's callback.
     */
    void newCheckItemNoRepeat(NewCheckItemNoRepeatInput newCheckItemNoRepeatInput);

    /**
     * 物流待发件的数量
     */
    void sendingManagementNum(SendingManagementNumInput sendingManagementNumInput);

    /**
     * 物流待配送的数量
     */
    void acceptOrderTransferCount(AcceptOrderTransferCountInput acceptOrderTransferCountInput);

    /**
     * 判断用户绑定状态
     */
    void queryHasPrinterAndKdjc(QueryHasPrinterAndKdjcInput queryHasPrinterAndKdjcInput);

    /**
     * 获取物流订单详情
     */
    void queryOrderDetailById(QueryOrderDetailByIdInput queryOrderDetailByIdInput);

    /**
     * 填写物品单号和所属公司验证是否存在
     */
    void queryItemNoRepeatCheckAndBelongCompany(QueryItemNoRepeatCheckAndBelongCompanyInput queryItemNoRepeatCheckAndBelongCompanyInput);

    /**
     * 在线支付
     */
    void onlinePayment(OnlinePaymentInput onlinePaymentInput);

    /**
     * 支付结果确认接口
     */
    void payConfirming(UserConfirmingInput userConfirmingInput);

    /**
     * 物流待确认的数量
     */
    void waitConfirmedNum(WaitConfirmedNumInput waitConfirmedNumInput);

    /**
     * 查询所属网点
     */
    void queryByAdcodeAndKeyWord(QueryByAdcodeAndKeyWordInput queryByAdcodeAndKeyWordInput);
    /**
     * Takes the same orgId and keyWord as queryByAdcodeAndKeyWord but posts to the logistics-api
     * endpoint.
     */
    void findByAdcodeAndKeyWord(FindByAdcodeAndKeyWordInput findByAdcodeAndKeyWordInput);

    /**
     * 帮发件
     */
    void saveOrderFor(SaveOrderForInput saveOrderForInput);

    /**
     * 取修改订单信息
     */

    void getReviseOrderInfo(GetReviseOrderInfoInput getReviseOrderInfoInput);

    /**
     * Fetches order detail for the order id in the input from a logistics-api endpoint, distinct
     * from queryOrderDetailById which uses hera-logistic.
     */
    void queryOrderVillageDetailById(QueryOrderVillageDetailByIdInput queryOrderVillageDetailByIdInput);

    /**
     * Requests the per-state order counts; the input contributes only its callback, no request
     * fields.
     */
    void queryCornerMarkerNum(QueryCornerMarkerNumInput queryCornerMarkerNum);

    /**
     * Requests per-state counts for the operations center; the implementation fixes the user type
     * and state list, so the input contributes only its callback.
     */
    void getOrderCarJobCount(GetOrderCarJobCountInput getOrderCarJobCountInput);

    /**
     * Posts the order id to the user-side detail endpoint and delivers the parsed result to the
     * input's callback.
     */
    void queryOrderUserDetailById(QueryOrderUserDetailByIdInput queryOrderUserDetailByIdInput);

}
