/*
 * Acts as the client for ride, charter, regular-bus, school-bus and wallet requests. Most public
 * methods copy an input bean's fields into a parameter map, add the session fields from
 * setBaseInfo, and build an endpoint from the static baseUrl plus a path prefix. They then pass
 * the map and the input's callback to executePost, which posts through eros on an IO thread,
 * parses the JSON reply and answers on the Android main thread. Paged list queries wrap the
 * caller's callback to mirror rows into DAO caches, while the getAllDB and queryDB methods only
 * read and edit those caches. init must run before any request.
 */
package com.raltalix.hare;

import android.text.TextUtils;
import android.util.Log;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.Utils.Encrypts;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.enums.Environment;
import com.raltalix.energyfly.core.enums.State;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.base.BaseObserver;
import com.raltalix.hare.daoUtils.DriverCharteredBusDao;
import com.raltalix.hare.daoUtils.MessageListDao;
import com.raltalix.hare.daoUtils.RegularBusDao;
import com.raltalix.hare.daoUtils.RegularBusOrderDao;
import com.raltalix.hare.daoUtils.TaxiDao;
import com.raltalix.hare.daoUtils.UserCharteredBusDao;

import raltalix.beans.callbackbeans.hera.DriverQueryCharterOrderCBBean;
import raltalix.beans.callbackbeans.hera.DriverQueryMessageListCBBean;
import raltalix.beans.callbackbeans.hera.DriverQueryPushInfoCBBean;
import raltalix.beans.callbackbeans.hera.GetAllDBCharterBusCBBean;
import raltalix.beans.callbackbeans.hera.GetAllDBRegularBusOrderCBBean;
import raltalix.beans.callbackbeans.hera.GetAllDBTaxiCBBean;
import raltalix.beans.callbackbeans.hera.QueryDBMessListContainIdCBBean;
import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusRmCBBean;
import raltalix.beans.callbackbeans.hera.UpdataRegularBusOrderCBBean;
import raltalix.beans.callbackbeans.hera.UpdateDriverPushWarnInfoCBBean;
import raltalix.beans.callbackbeans.hera.UserLoginCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryFreeRideListCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryFreeRidePageCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryOrderCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryOrderListCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.GetSchoolAppUserTypeBean;
import raltalix.beans.inputbeans.driverinfo.QueryAccountMoneyInput;
import raltalix.beans.inputbeans.hera.AddBindBankCardInput;
import raltalix.beans.inputbeans.hera.AddSchoolInput;
import raltalix.beans.inputbeans.hera.AddStudentInput;
import raltalix.beans.inputbeans.hera.BusTableInput;
import raltalix.beans.inputbeans.hera.CancelCallOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.CancelOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.CancelSchoolOrderInput;
import raltalix.beans.inputbeans.hera.CancleCharterOrderInput;
import raltalix.beans.inputbeans.hera.CancleFreeRideOrderInput;
import raltalix.beans.inputbeans.hera.CancleTaxiOrderInput;
import raltalix.beans.inputbeans.hera.CheckIncomeInfoInput;
import raltalix.beans.inputbeans.hera.CreateFreeRideOrderInput;
import raltalix.beans.inputbeans.hera.CreateOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.CreateTaxiOrderInput;
import raltalix.beans.inputbeans.hera.DeleteStudentInput;
import raltalix.beans.inputbeans.hera.DriverAcceptTaxiOrderInput;
import raltalix.beans.inputbeans.hera.DriverAgreeOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.DriverQueryCharterOrderInput;
import raltalix.beans.inputbeans.hera.DriverQueryPushInfoInput;
import raltalix.beans.inputbeans.hera.DriverReceiveTaxiUserInput;
import raltalix.beans.inputbeans.hera.DriverRefuseOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.DriverRegisterTaxiInput;
import raltalix.beans.inputbeans.hera.EditStudentInput;
import raltalix.beans.inputbeans.hera.EvaluateOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.FindAppUserTypeByPhoneInput;
import raltalix.beans.inputbeans.hera.FindAreaBusinessByAdcodeInput;
import raltalix.beans.inputbeans.hera.FindStudentByIdInput;
import raltalix.beans.inputbeans.hera.FreeRideDriverAcceptOrderInput;
import raltalix.beans.inputbeans.hera.FreeRideOnlineCallInput;
import raltalix.beans.inputbeans.hera.FreeRideUserCallInput;
import raltalix.beans.inputbeans.hera.GetAllDBCharterBusInput;
import raltalix.beans.inputbeans.hera.GetAllDBRegularBusOrderInput;
import raltalix.beans.inputbeans.hera.GetAllDBTaxiInput;
import raltalix.beans.inputbeans.hera.GetOrderRegularBusAndEvaluateByIdInput;
import raltalix.beans.inputbeans.hera.GetOrderRegularBusByIdInput;
import raltalix.beans.inputbeans.hera.IsOrderIngInput;
import raltalix.beans.inputbeans.hera.IsProgressOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.IsVacancyInput;
import raltalix.beans.inputbeans.hera.ListStudentByClassIdInput;
import raltalix.beans.inputbeans.hera.ListStudentByOsoIdInput;
import raltalix.beans.inputbeans.hera.ListStudentDetailByOsoIdInput;
import raltalix.beans.inputbeans.hera.PageIncomeDetailInput;
import raltalix.beans.inputbeans.hera.PageSchoolOrderByAdminInput;
import raltalix.beans.inputbeans.hera.PageSchoolOrderByStudentInput;
import raltalix.beans.inputbeans.hera.PageTripStationBySchoolIdInput;
import raltalix.beans.inputbeans.hera.PageTripStationInput;
import raltalix.beans.inputbeans.hera.PayOfflineOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.PayOnlineOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.PaymentExpensesOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.PaymentPageUserConsumeInput;
import raltalix.beans.inputbeans.hera.PaymentUserRechargeInput;
import raltalix.beans.inputbeans.hera.QueryBankCardInput;
import raltalix.beans.inputbeans.hera.QueryBusLineDutyInput;
import raltalix.beans.inputbeans.hera.QueryCommonLineHasCarInput;
import raltalix.beans.inputbeans.hera.QueryDBMessListContainIdInput;
import raltalix.beans.inputbeans.hera.QueryDriverInfoInput;
import raltalix.beans.inputbeans.hera.QueryDriverInput;
import raltalix.beans.inputbeans.hera.QueryDriverPhoneInput;
import raltalix.beans.inputbeans.hera.QueryDriverPhoneRegionInput;
import raltalix.beans.inputbeans.hera.QueryEvaluteMsgByOrderIdInput;
import raltalix.beans.inputbeans.hera.QueryFreeRideOrderDetailInput;
import raltalix.beans.inputbeans.hera.QueryIncomeInfoInput;
import raltalix.beans.inputbeans.hera.QueryNearbyRegularBusRoadInput;
import raltalix.beans.inputbeans.hera.QueryNearbyStationInput;
import raltalix.beans.inputbeans.hera.QueryPageOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.QueryPayCharterResultInput;
import raltalix.beans.inputbeans.hera.QueryRegularBusPositionInput;
import raltalix.beans.inputbeans.hera.QueryRegularBusPredictInput;
import raltalix.beans.inputbeans.hera.QueryRegularBusRoadInfoInput;
import raltalix.beans.inputbeans.hera.QueryRegularBusRoadInput;
import raltalix.beans.inputbeans.hera.QuerySchoolOrderDetailByAdminInput;
import raltalix.beans.inputbeans.hera.QuerySchoolOrderDetailByStudentInput;
import raltalix.beans.inputbeans.hera.QuerySetElementInfoInput;
import raltalix.beans.inputbeans.hera.QueryShuttleScheduleInput;
import raltalix.beans.inputbeans.hera.QueryUserInfoInput;
import raltalix.beans.inputbeans.hera.ResetPwdInput;
import raltalix.beans.inputbeans.hera.RiverRegisterBusInput;
import raltalix.beans.inputbeans.hera.SaveSchoolOrderStudentInput;
import raltalix.beans.inputbeans.hera.SubmitOrderByAdminInput;
import raltalix.beans.inputbeans.hera.TaxiDriverArriveDestinationInput;
import raltalix.beans.inputbeans.hera.TaxiDriverSelectPayMethodInput;
import raltalix.beans.inputbeans.hera.TimeoutOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.ToSchoolBusIndexInput;
import raltalix.beans.inputbeans.hera.TransferTrainAdminInput;
import raltalix.beans.inputbeans.hera.UpdataRegularBusOrderInput;
import raltalix.beans.inputbeans.hera.UpdateBindBankCardInput;
import raltalix.beans.inputbeans.hera.UpdateDriverPushWarnInfoInput;
import raltalix.beans.inputbeans.hera.UseSureApplyRefundInput;
import raltalix.beans.inputbeans.hera.UserApplyRefundInput;
import raltalix.beans.inputbeans.hera.UserCharterOrderDetailInput;
import raltalix.beans.inputbeans.hera.UserConfirmCompleteInput;
import raltalix.beans.inputbeans.hera.UserEvaluateDriverInput;
import raltalix.beans.inputbeans.hera.UserLoginInput;
import raltalix.beans.inputbeans.hera.UserQueryCharterOrderInput;
import raltalix.beans.inputbeans.hera.UserQueryFreeRidePageInput;
import raltalix.beans.inputbeans.hera.UserQueryOrderInput;
import raltalix.beans.inputbeans.hera.UserSelectPayMethodInput;
import raltalix.beans.inputbeans.hera.UserSubmitOnCarInput;
import raltalix.beans.inputbeans.hera.UserSurePayInput;
import raltalix.beans.inputbeans.hera.ValidateUserInput;
import raltalix.beans.inputbeans.hera.VerifyStudentIdInput;
import raltalix.beans.inputbeans.hera.charterbus.CancelOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.CharterBusUserEvaluateDriverInput;
import raltalix.beans.inputbeans.hera.charterbus.CreateCharterOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.ListUserCharterOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.OfflinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.OnlinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.QueryEvaluateDriverInput;
import raltalix.beans.inputbeans.hera.charterbus.QueryUserOrderDetailsInput;
import raltalix.beans.inputbeans.hera.charterbus.UserConfirmingInput;
import raltalix.beans.inputbeans.hera.city.FindByParentIdAndRegionTypeInput;
import raltalix.beans.inputbeans.hera.schoolbus.EditOrderStudentStationInput;
import raltalix.beans.inputbeans.hera.schoolbus.EditStudentStationInput;
import raltalix.beans.inputbeans.hera.schoolbus.FindOriginalOrderStudentsInput;
import raltalix.beans.inputbeans.hera.schoolbus.FindStudentByIdentityInput;
import raltalix.beans.inputbeans.hera.schoolbus.FindStudentsByTripAdminIdInput;
import raltalix.beans.inputbeans.hera.schoolbus.GetSchoolAppUserTypeInput;
import raltalix.beans.inputbeans.hera.schoolbus.QueryBusNoBusPositionInput;
import raltalix.beans.inputbeans.hera.schoolbus.VersionFindStudentByIdInput;
import raltalix.beans.inputbeans.hera.smalllogistics.FindAppWebPageInput;
import raltalix.beans.inputbeans.hera.taxi.QueryTaxiOrderDetailInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads environment, session fields and login state from appBase, which this class uses but does
 * not declare. Every request is answered through a ModulesCallback whose constructor class decides
 * what type the JSON reply is parsed into.
 */
public class Hera extends ModuleBase implements IHera {
    /**
     * Cache singletons for the paged queries and the local-only methods. taxiDao backs
     * userQueryOrder, regularBusDao backs userQueryFreeRidePage, driverCharteredBusDao backs
     * driverQueryCharterOrder, messageListDao backs driverQueryPushInfo, userCharteredBusDao backs
     * listUserCharterOrder and regularBusOrderDao backs queryPageOrderRegularBus.
     */
    private TaxiDao taxiDao;
    private RegularBusDao regularBusDao;
    private DriverCharteredBusDao driverCharteredBusDao;
    private MessageListDao messageListDao;
    private UserCharteredBusDao userCharteredBusDao;
    private RegularBusOrderDao regularBusOrderDao;

    /**
     * Fetches the six DAO instances once per Hera. No network state is set here, so a new instance
     * can already read and edit caches but cannot post until init has filled eros and baseUrl.
     */
    public Hera() {
        this.taxiDao = TaxiDao.getIntance();
        this.regularBusDao = RegularBusDao.getInstance();
        this.driverCharteredBusDao = DriverCharteredBusDao.getIntance();
        this.messageListDao = MessageListDao.getInstance();
        this.userCharteredBusDao = UserCharteredBusDao.getInstance();
        this.regularBusOrderDao = RegularBusOrderDao.getInstance();
    }

    @Override
    public void init() {
        // Runs the base initialisation first, and only then reads appBase for the eros gateway and
        // the environment.
        super.init();
        eros = appBase.getEros();
        // The base address is picked from the environment current at init time. Because baseUrl is
        // static, the last Hera to run init sets the root for every instance, and a later
        // environment change has no effect until init runs again.
        baseUrl = HeraUrlConfig.getBaseUrl(appBase.getEnvironment());
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Shared root for every endpoint builder below. It stays null until init; a null root would be
     * appended as the text null at the start of each URL, since both StringBuffer.append and
     * string concatenation render null that way.
     */
    private static String baseUrl ;
    /**
     * Gateway that performs the actual post; it is assigned in init and only used inside the
     * IO-thread part of executePost.
     */
    private Eros eros;

    /**
     * Common request path for almost every endpoint. It logs the request outside production, posts
     * on an IO thread, parses the reply with the callback's model type and delivers it on the main
     * thread. It never inspects the reply's rc, so a parsed reply with a nonzero rc still reaches
     * onSuccess, and each callback decides what such a reply means.
     */
    private <T extends CallbackBeanBase> void executePost(final String uri, final Map<String, Object> params, final ModulesCallback<T> callback) {
        // Outside the PRODUCT environment the parameters are logged as a query string: orderId=7
        // and type=1 give uri?orderId=7&type=1& with a trailing ampersand. HashMap iteration order
        // is not fixed, so the pairs may show in any order. This text is only logged; the map
        // itself is what gets posted.
        if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
            String str = "";
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                str += entry.getKey() + "=" + entry.getValue() + "&";
            }
            Log.i("Hera发送：", uri + "?" + str);
        }
        // A new Observable is built per call. subscribeOn moves the subscribe body to an IO
        // thread, so executePost returns at once and the post and parse happen later, off the
        // caller's thread.
        Observable
                .create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                        // Blocking call that returns the reply as text. It runs inside subscribe
                        // so that it executes on the Schedulers.io thread and never blocks the
                        // main thread.
                        String result = eros.executeExecutePost(uri, params);
                        // The raw reply is logged before parsing, so a reply that fails to parse
                        // is still visible in the debug log.
                        if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
                            Log.i("Hera返回：", result);
                        }
                        // The target class comes from the ModulesCallback constructor argument. A
                        // callback built with the wrong bean class still parses, but only the
                        // fields of that class are filled.
                        T behavior = JsonUtils.fromJson(result, callback.getModelType());
                        // One item followed by completion, so each request yields at most one
                        // onSuccess call on the callback.
                        e.onNext(behavior);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull T base) {
                        // Runs on the Android main thread because of observeOn, so callers can
                        // update views directly from their onSuccess. The parsed bean is passed on
                        // unchanged, whatever its rc.
                        callback.onSuccess(base);
                    }

                    @Override
                    public void onError(ResponseError e) {
                        // Errors raised in the subscribe body, from posting or parsing, arrive
                        // through BaseObserver as a ResponseError; its code and message go
                        // unchanged to the callback's onError.
                        callback.onError(e.Code(), e.Message());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private <T extends CallbackBeanBase> void _executePost(final String uri, final Map<String, Object> params, final ModulesCallback<T> callback) {
        if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
            String str = "";
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                str += entry.getKey() + "=" + entry.getValue() + "&";
            }
            Log.i("Hera发送：", uri + "?" + str);
        }
        Observable
                .create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                        String result = eros.executeExecutePost(uri, params);
                        if (!appBase.getEnvironment().equals(Environment.PRODUCT)) {
                            Log.i("Hera返回：", result);
                        }
                        T behavior = JsonUtils.fromJson(result, callback.getModelType());
                        e.onNext(behavior);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull T base) {
                        if (base.getRc() == 0) {
                            callback.onSuccess(base);
                        } else {
                            callback.onError(base.getRc(), base.getRmsg());
                        }
                    }

                    @Override
                    public void onError(ResponseError e) {
                        callback.onError(e.Code(), e.Message());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds baseUrl followed by /tccapi/ and the path; for example user_query_order gives the
     * base followed by /tccapi/user_query_order. The taxi, free-ride, push-message and older
     * charter endpoints all go through this prefix.
     */
    private synchronized String getStringUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/tccapi/").append(str).toString();
    }

    /**
     * Prefix /appWeb/, used only by findAppWebPage.
     */
    private synchronized String getSmallLogisticsUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/appWeb/").append(str).toString();
    }

    /**
     * Prefix /charterOrder/, used by the newer charter-bus calls such as createCharterOrder,
     * listUserCharterOrder, cancelOrder and the charter evaluation calls.
     */
    private synchronized String getChaterBusStringUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/charterOrder/").append(str).toString();
    }

    /**
     * Prefix /hrea/v1/tfBank/, the same text getPaymentUrl builds. onlinePayment and
     * userConfirming go through this one.
     */
    private synchronized String getPayMentStringUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/hrea/v1/tfBank/").append(str).toString();
    }

    /**
     * Prefix /regularBus/, used by regular-bus order, driver lookup and arrival prediction calls.
     */
    private synchronized String getRegularBusUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/regularBus/").append(str).toString();
    }

    /**
     * Prefix /school/, used for school creation, trip stations, student lists by class, station
     * edits and trip-admin transfer.
     */
    private synchronized String getSchoolBusUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/school/").append(str).toString();
    }

    /**
     * Prefix /schoolOrder/, used for school order submission, paging, detail, cancel and per-order
     * student station edits.
     */
    private synchronized String getSchoolBusOrderUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/schoolOrder/").append(str).toString();
    }

    /**
     * Prefix /gps/, used only by queryBusNoBusPosition.
     */
    private synchronized String getSchoolBusGPSUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/gps/").append(str).toString();
    }

    /**
     * Prefix /hrea/v1/schoolBus/, used by the student add, edit, delete and lookup calls.
     */
    private synchronized String getVersionSchoolBusUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/hrea/v1/schoolBus/").append(str).toString();
    }

    /**
     * Same /hrea/v1/tfBank/ prefix as getPayMentStringUrl; only queryAccountMoney uses this one.
     */
    private synchronized String getPaymentUrl(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/hrea/v1/tfBank/").append(str).toString();
    }

    /**
     * Plain concatenation rather than the synchronized StringBuffer builders.
     * findByParentIdAndRegionType gives the base followed by
     * /hrea0/area/findByParentIdAndRegionType.
     */
    private String getUrlAddreList(String path) {
        return baseUrl + "/hrea0/area/" + path;
    }

    private String getUrlRegionalOperation(String path) {
        return baseUrl + "/hrea/road/" + path;
    }

    /**
     * Prefix /hrea/v1/regionalOperation/, used only by queryDriverPhoneRegion.
     */
    private String getUrlRegionalOperations(String path) {
        return baseUrl + "/hrea/v1/regionalOperation/" + path;
    }

    /**
     * Prefix /hrea/v1/area/, used only by findAreaBusinessByAdcode.
     */
    private String getUrlAddreListV1(String path) {
        return baseUrl + "/hrea/v1/area/" + path;
    }

    /**
     * Prefix /hrea/v1/gps/, used by queryRegularBusRoad, queryRegularBusRoadInfo and
     * queryRegularBusPosition. The other regular-bus calls use the /regularBus/ prefix instead.
     */
    private synchronized String getRegularBusV1Url(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(baseUrl).append("/hrea/v1/gps/").append(str).toString();
    }

    /**
     * Adds the five session fields most posts carry, token, userId, appId, cityId and projectId,
     * to the caller's map and returns that same map. Because put replaces a key, any of these five
     * that a caller set earlier is overwritten with the appBase value. That is why
     * queryAccountMoney builds the fields by hand instead of calling this.
     */
    private synchronized Map<String, Object> setBaseInfo(Map<String, Object> map) {
        map.put("token", appBase.getToken());
        // userId comes from getUserId_2, the same value the login guards in the paged queries test
        // before sending.
        map.put("userId", appBase.getUserId_2());
        map.put("appId", appBase.getAppId());
        map.put("cityId", appBase.getCityId());
        map.put("projectId", appBase.getProjectId());
        return map;
    }

    /**
     * True for null, for text that is empty or only whitespace after trim, and for the literal
     * text null. The check is case-sensitive, so NULL counts as present. For example, "  " and
     * "null" give true, while "12" gives false.
     */
    public static boolean isEmptyOrNullString(String s) {
        return s == null || s.trim().length() == 0 || s.equals("null") || s.equals("");
    }

    @Override
    public void createCharterOrder(final CreateCharterOrderInput createCharterOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("createUserPhone", createCharterOrder.getCreateUserPhone());
        params.put("adcode", createCharterOrder.getAdcode());
        params.put("startAdd", createCharterOrder.getStartAdd());
        params.put("startAddLon", createCharterOrder.getStartAddLon());
        params.put("startAddLat", createCharterOrder.getStartAddLat());
        params.put("endAdd", createCharterOrder.getEndAdd());
        params.put("endAddLon", createCharterOrder.getEndAddLon());
        params.put("endAddLat", createCharterOrder.getEndAddLat());
        params.put("rideType", createCharterOrder.getRideType());
        params.put("useTime", createCharterOrder.getUseTime());
        params.put("returnTime", createCharterOrder.getReturnTime());
        params.put("rideCount", createCharterOrder.getRideCount());
        executePost(getChaterBusStringUrl("createCharterOrder"), setBaseInfo(params), createCharterOrder.getCallback());

    }

    /**
     * Fetches one page of the user's charter orders and keeps userCharteredBusDao as the running
     * list. Page 1 replaces the cache, later pages are added to it, and the callback gets every
     * row so far. Unlike the other paged queries, the first page is recognised from the input's
     * pageNumber, not from the reply.
     */
    @Override
    public void listUserCharterOrder(final ListUserCharterOrderInput listUserCharterOrderInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", listUserCharterOrderInput.getPageNumber());
        params.put("pageSize", listUserCharterOrderInput.getPageSize());
        ModulesCallback<ListUserCharterOrderCBBean> callback = new ModulesCallback<ListUserCharterOrderCBBean>
                (ListUserCharterOrderCBBean.class) {
            @Override
            public void onSuccess(ListUserCharterOrderCBBean listUserCharterOrderCBBean) {
                // Only a pageNumber equal to the text 1 takes the first-page branch; any other
                // value goes to the merging branch below.
                if (listUserCharterOrderInput.getPageNumber().equals("1")) {
                    // The cache is cleared only when the first page actually has rows. An empty or
                    // missing first page leaves older cached rows in place, and the caller
                    // receives the reply exactly as parsed, including a null page.
                    if (listUserCharterOrderCBBean.getPage() != null && listUserCharterOrderCBBean.getPage().getList().size() > 0) {
                        userCharteredBusDao.clearAll();
                        userCharteredBusDao.addList(listUserCharterOrderCBBean.getPage().getList());
                    }
                    listUserCharterOrderInput.getCallback().onSuccess(listUserCharterOrderCBBean);
                } else {
                    // Later page with rows: the cache is read before the new rows are stored, so
                    // prepending it to the reply does not repeat them. With 10 cached and 10 new
                    // rows, the callback gets 20 rows with the cached ones first.
                    if (listUserCharterOrderCBBean.getPage() != null && listUserCharterOrderCBBean.getPage().getList().size() > 0) {
                        List<ListUserCharterOrderListCBBean> list = userCharteredBusDao.getAll();
                        userCharteredBusDao.addList(listUserCharterOrderCBBean.getPage().getList());
                        listUserCharterOrderCBBean.getPage().getList().addAll(0, list);
                        listUserCharterOrderInput.getCallback().onSuccess(listUserCharterOrderCBBean);
                    } else {
                        // Later page with no rows or no page at all: an empty page is created when
                        // missing so that the cached rows can still be returned as the whole list.
                        List<ListUserCharterOrderListCBBean> list = userCharteredBusDao.getAll();
                        if (listUserCharterOrderCBBean.getPage() == null) {
                            ListUserCharterOrderCBBean.PageBean page = new ListUserCharterOrderCBBean.PageBean();
                            page.setList(new ArrayList<ListUserCharterOrderListCBBean>());
                            listUserCharterOrderCBBean.setPage(page);
                        }
                        listUserCharterOrderCBBean.getPage().getList().addAll(0, list);
                        listUserCharterOrderInput.getCallback().onSuccess(listUserCharterOrderCBBean);
                    }
                }
            }

            // Failures are reported through onSuccess, not onError. The bean carries the error
            // code and message in rc and rmsg and the cached rows as its page, so a list screen
            // stays filled when the post fails. Callers must check rc to tell this apart from a
            // real reply.
            @Override
            public void onError(int code, String message) {
                ListUserCharterOrderCBBean listUserCharterOrderCBBean = new ListUserCharterOrderCBBean();
                listUserCharterOrderCBBean.setRc(code);
                listUserCharterOrderCBBean.setRmsg(message);
                List<ListUserCharterOrderListCBBean> list = userCharteredBusDao.getAll();
                ListUserCharterOrderCBBean.PageBean page = new ListUserCharterOrderCBBean.PageBean();
                page.setList(list);
                listUserCharterOrderCBBean.setPage(page);
                listUserCharterOrderInput.getCallback().onSuccess(listUserCharterOrderCBBean);
            }
        };
        // Without both a userId and a token the request is not sent at all, and the callback is
        // never invoked, not even with cached rows.
        if (!isEmptyOrNullString(appBase.getUserId_2()) &&
                !isEmptyOrNullString(appBase.getToken())) {
            executePost(getChaterBusStringUrl("listUserCharterOrder"), setBaseInfo(params), callback);
        }
    }

    @Override
    public void queryUserOrderDetails(QueryUserOrderDetailsInput queryUserOrderDetails) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", queryUserOrderDetails.getOrderId());
        executePost(getChaterBusStringUrl("queryUserOrderDetails"), setBaseInfo(params), queryUserOrderDetails.getCallback());

    }

    @Override
    public void cancelOrder(CancelOrderInput cancelOrderInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", cancelOrderInput.getOrderId());
        executePost(getChaterBusStringUrl("cancelOrder"), setBaseInfo(params), cancelOrderInput.getCallback());

    }

    @Override
    public void offlinePayment(OfflinePaymentInput offlinePaymentInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", offlinePaymentInput.getOrderId());
        executePost(getChaterBusStringUrl("offlinePayment"), setBaseInfo(params), offlinePaymentInput.getCallback());

    }

    @Override
    public void charterBusUserEvaluateDriver(CharterBusUserEvaluateDriverInput evaluateDriverInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderCarId", evaluateDriverInput.getOrderCarId());
        params.put("evaluateLevel", evaluateDriverInput.getEvaluateLevel());
        params.put("evaluateMsg", evaluateDriverInput.getEvaluateMsg());
        executePost(getChaterBusStringUrl("userEvaluateDriver"), setBaseInfo(params), evaluateDriverInput.getCallback());
    }

    //包车查询评价
    @Override
    public void queryEvaluateDriver(QueryEvaluateDriverInput queryEvaluateDriverInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderCarId", queryEvaluateDriverInput.getOrderCarId());
        executePost(getChaterBusStringUrl("queryEvaluateDriver"), setBaseInfo(params), queryEvaluateDriverInput.getCallback());
    }

    @Override
    public void onlinePayment(OnlinePaymentInput onlinePaymentInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelTypeId", onlinePaymentInput.getChannelTypeId());
        params.put("orderType", onlinePaymentInput.getOrderType());
        params.put("totalFee", onlinePaymentInput.getTotalFee());
        params.put("orderId", onlinePaymentInput.getOrderId());
        executePost(getPayMentStringUrl("onlinePayment"), setBaseInfo(params), onlinePaymentInput.getCallback());
    }


    @Override
    public void userConfirming(UserConfirmingInput userConfirmingInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelTypeId", userConfirmingInput.getChannelTypeId());
        params.put("orderType", userConfirmingInput.getOrderType());
        params.put("orderId", userConfirmingInput.getOrderId());
        executePost(getPayMentStringUrl("payConfirming"), setBaseInfo(params), userConfirmingInput.getCallback());
    }

    /**
     * 乘客评价司机
     * @param userEvaluateDriver
     */
    @Override
    public void submitTaxiEvluate(UserEvaluateDriverInput userEvaluateDriver) {
        Map<String, Object> params = new HashMap<>();
        params.put("evaluateMsg", userEvaluateDriver.getEvaluateMsg());
        params.put("orderId", userEvaluateDriver.getOrderId());
        params.put("level", userEvaluateDriver.getLevel());
        params.put("driverId", userEvaluateDriver.getDriverId());
        executePost(getStringUrl("user_evaluate_driver"), setBaseInfo(params),
                userEvaluateDriver.getCallBack());
    }

    @Override
    public void findAppWebPage(FindAppWebPageInput findAppWebPageInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", findAppWebPageInput.getAppType());
        executePost(getSmallLogisticsUrl("findAppWebPage"), setBaseInfo(params),
                findAppWebPageInput.getCallback());
    }

    @Override
    public void queryTaxiOrderDetail(QueryTaxiOrderDetailInput queryTaxiOrderDetail) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", queryTaxiOrderDetail.getOrderId());
        executePost(getStringUrl("query_taxi_order_detail"), setBaseInfo(params),
                queryTaxiOrderDetail.getCallback());
    }

    @Override
    public void userLogin(final UserLoginInput userLogin) {
        // beforeLogon runs before anything is sent, so any preparation appBase does for a new
        // login happens even when the post then fails.
        appBase.beforeLogon();
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userLogin.getUserName());
        // The password is hashed with MD5 on the client. resetPwd hashes new passwords with the
        // same function, so a password set there and typed here produce the same value.
        params.put("pwd", Encrypts.md5(userLogin.getPwd()));
        // Uses getUrl with no module prefix, so the address is the base followed by
        // /user/user_login.
        executePost(getUrl("user/user_login"), setBaseInfo(params),
                new ModulesCallback<UserLoginCBBean>(UserLoginCBBean.class) {
                    @Override
                    public void onSuccess(UserLoginCBBean userLoginCBBean) {
                        // appBase gets the new id, name and login state, and afterLogon runs,
                        // before the caller's onSuccess. Code in that callback therefore already
                        // sees the logged-in user.
                        appBase.setUserId(userLoginCBBean.getRm().getId());
                        appBase.setUserName(userLoginCBBean.getRm().getUserName());
                        appBase.setLoginState(State.LoginState.LOGIN_STATE_LOGINED);
                        appBase.afterLogon();
                        userLogin.getCallback().onSuccess(userLoginCBBean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        userLogin.getCallback().onError(code, message);
                    }
                });
    }

    @Override
    public void createFreeRideOrder(CreateFreeRideOrderInput createFreeRideOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("createUserPhone", createFreeRideOrder.getCreateUserPhone());
        params.put("startAdd", createFreeRideOrder.getStartAdd());
        params.put("endAdd", createFreeRideOrder.getEndAdd());
        params.put("useTime", createFreeRideOrder.getUseTime());
        params.put("orderType", createFreeRideOrder.getOrderType());
        params.put("rideCount", createFreeRideOrder.getRideCount());
        params.put("startAddLon", createFreeRideOrder.getStartAddLon());
        params.put("startAddLat", createFreeRideOrder.getStartAddLat());
        params.put("endAddLon", createFreeRideOrder.getEndAddLon());
        params.put("endAddLat", createFreeRideOrder.getEndAddLat());

        params.put("userLon", createFreeRideOrder.getUserLon());
        params.put("userLat", createFreeRideOrder.getUserLat());
        params.put("isPrepare", createFreeRideOrder.getIsPrepare());

        executePost(getStringUrl("create_free_ride_order"), setBaseInfo(params),
                createFreeRideOrder.getCallBack());
    }

    @Override
    public void userSelectPayMethod(UserSelectPayMethodInput userSelectPayMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", userSelectPayMethod.getOrderId());
        params.put("payMethod", userSelectPayMethod.getPayMethod());
        executePost(getStringUrl("user_select_pay_method"), setBaseInfo(params),
                userSelectPayMethod.getCallBack());
    }

    @Override
    public void userApplyRefund(final UserApplyRefundInput userApplyRefund) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", userApplyRefund.getOrderId());

        executePost(getStringUrl("user_apply_refund"), setBaseInfo(params),
                userApplyRefund.getCallback());
    }

    @Override
    public void useSureApplyRefund(UseSureApplyRefundInput useSureApplyRefund) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", useSureApplyRefund.getOrderId());
        executePost(getStringUrl("use_sure_apply_refund"), setBaseInfo(params),
                useSureApplyRefund.getCallback());
    }

    @Override
    public void createTaxiOrder(CreateTaxiOrderInput createTaxiOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("createUserPhone", createTaxiOrder.getCreateUserPhone());
        params.put("startAdd", createTaxiOrder.getStartAdd());
        params.put("endAdd", createTaxiOrder.getEndAdd());
        params.put("useTime", createTaxiOrder.getUseTime());
        params.put("orderType", createTaxiOrder.getOrderType());
        params.put("rideCount", createTaxiOrder.getRideCount());
        params.put("startAddLon", createTaxiOrder.getStartAddLon());
        params.put("startAddLat", createTaxiOrder.getStartAddLat());
        params.put("endAddLon", createTaxiOrder.getEndAddLon());
        params.put("endAddLat", createTaxiOrder.getEndAddLat());
        params.put("thankCost", createTaxiOrder.getThankCost());
        params.put("adcode",createTaxiOrder.getAdCode());

        executePost(getStringUrl("create_taxi_order"), setBaseInfo(params),
                createTaxiOrder.getCallBack());
    }

    @Override
    public void cancleTaxiOrder(CancleTaxiOrderInput cancleTaxiOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", cancleTaxiOrder.getOrderId());
        params.put("type", cancleTaxiOrder.getType());
        executePost(getStringUrl("cancle_taxi_order"), setBaseInfo(params),
                cancleTaxiOrder.getCallBack());
    }

    @Override
    public void driverAcceptTaxiOrder(DriverAcceptTaxiOrderInput driverAcceptTaxiOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", driverAcceptTaxiOrder.getOrderId());
        params.put("carId", driverAcceptTaxiOrder.getCarId());
        executePost(getStringUrl("driver_accept_taxi_order"), setBaseInfo(params),
                driverAcceptTaxiOrder.getCallBack());
    }

    @Override
    public void driverReceiveTaxiUser(DriverReceiveTaxiUserInput driverReceiveTaxiUser) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", driverReceiveTaxiUser.getOrderId());
        executePost(getStringUrl("driver_receive_taxi_user"), setBaseInfo(params),
                driverReceiveTaxiUser.getCallBack());
    }

    @Override
    public void taxiDriverArriveDestination(TaxiDriverArriveDestinationInput taxiDriverArriveDestination) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", taxiDriverArriveDestination.getOrderId());
        executePost(getStringUrl("taxi_driver_arrive_destination"), setBaseInfo(params),
                taxiDriverArriveDestination.getCallBack());
    }

    @Override
    public void taxiDriverSelectPayMethod(TaxiDriverSelectPayMethodInput taxiDriverSelectPayMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", taxiDriverSelectPayMethod.getOrderId());
        params.put("payType", taxiDriverSelectPayMethod.getPayType());
        params.put("cost", taxiDriverSelectPayMethod.getCost());
        executePost(getStringUrl("taxi_driver_select_pay_method"), setBaseInfo(params),
                taxiDriverSelectPayMethod.getCallBack());
    }

    @Override
    public void userSurePay(UserSurePayInput userSurePay) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", userSurePay.getOrderId());
        executePost(getStringUrl("user_sure_pay"), setBaseInfo(params),
                userSurePay.getCallBack());
    }

    @Override
    public void userEvaluateDriver(UserEvaluateDriverInput userEvaluateDriver) {
        Map<String, Object> params = new HashMap<>();
        params.put("evaluateMsg", userEvaluateDriver.getEvaluateMsg());
        params.put("orderId", userEvaluateDriver.getOrderId());
        params.put("level", userEvaluateDriver.getLevel());
        params.put("driverId", userEvaluateDriver.getDriverId());
        executePost(getStringUrl("userEvaluateDriver"), setBaseInfo(params),
                userEvaluateDriver.getCallBack());
    }

    @Override
    public void freeRideDriverAcceptOrder(FreeRideDriverAcceptOrderInput freeRideDriverAcceptOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("driverId", appBase.getUserId_2());
        params.put("orderId", freeRideDriverAcceptOrder.getOrderId());
        params.put("roadId", freeRideDriverAcceptOrder.getRoadId());
        params.put("dir", freeRideDriverAcceptOrder.getDir());

        params.put("carId", freeRideDriverAcceptOrder.getCarId());
        executePost(getStringUrl("free_ride_driver_accept_order"), setBaseInfo(params),
                freeRideDriverAcceptOrder.getCallBack());
    }

    @Override
    public void cancleFreeRideOrder(CancleFreeRideOrderInput cancleFreeRideOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", cancleFreeRideOrder.getOrderId());
        params.put("type", cancleFreeRideOrder.getType());
        executePost(getStringUrl("cancle_free_ride_order"), setBaseInfo(params),
                cancleFreeRideOrder.getCallBack());
    }

    @Override
    public void userQueryOrder(final UserQueryOrderInput userQueryOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", userQueryOrder.getPageNumber());
        params.put("pageSize", userQueryOrder.getPageSize());
        params.put("orderType", userQueryOrder.getOrderType());
        ModulesCallback<UserQueryOrderCBBean> callback = new ModulesCallback<UserQueryOrderCBBean>(UserQueryOrderCBBean.class) {

            @Override
            public void onSuccess(UserQueryOrderCBBean userQueryOrderCBBean) {
                // A reply without a page is routed to this callback's own onError with its rc and
                // rmsg, so the caller gets the cached rows instead of a null page.
                if (userQueryOrderCBBean.getPage() == null) {
                    onError(userQueryOrderCBBean.getRc(), userQueryOrderCBBean.getRmsg());
                    return;
                }
                // First page by the server's pageNumber. Rows replace the cache only when there is
                // at least one, so an empty first page keeps older cached rows while the caller
                // still gets the empty reply.
                if (userQueryOrderCBBean.getPage().getPageNumber() == 1) {
                    if (userQueryOrderCBBean.getPage().getList().size() > 0) {
                        taxiDao.clearAll();
                        taxiDao.addList(userQueryOrderCBBean.getPage().getList());
                    }
                    userQueryOrder.getCallBack().onSuccess(userQueryOrderCBBean);
                } else {
                    if (userQueryOrderCBBean.getPage().getList().size() > 0) {
                        // The cache is read before the new rows are added, which keeps the
                        // prepended part free of the new page. With 20 cached and 5 new rows, the
                        // caller gets 25 rows with the 20 cached first.
                        List<UserQueryOrderListCBBean> list = taxiDao.getAll();
                        taxiDao.addList(userQueryOrderCBBean.getPage().getList());
                        userQueryOrderCBBean.getPage().getList().addAll(0, list);
                        userQueryOrder.getCallBack().onSuccess(userQueryOrderCBBean);
                    } else {
                        // An empty later page still returns the cached rows, so reaching the end
                        // of the list does not blank what is shown.
                        List<UserQueryOrderListCBBean> list = taxiDao.getAll();
                        userQueryOrderCBBean.getPage().getList().addAll(0, list);
                        userQueryOrder.getCallBack().onSuccess(userQueryOrderCBBean);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Builds a reply from the cached rows carrying the error code and message, and
                // hands it to the caller's onSuccess; the caller's onError is never called by this
                // query.
                UserQueryOrderCBBean userQueryOrderCBBean = new UserQueryOrderCBBean();
                userQueryOrderCBBean.setRc(code);
                userQueryOrderCBBean.setRmsg(message);
                List<UserQueryOrderListCBBean> list = taxiDao.getAll();
                UserQueryOrderCBBean.PageBean page = new UserQueryOrderCBBean.PageBean();
                page.setList(list);
                userQueryOrderCBBean.setPage(page);
                userQueryOrder.getCallBack().onSuccess(userQueryOrderCBBean);
            }
        };
        // The post is sent only when both userId and token are present; otherwise nothing is sent
        // and the callback never runs.
        if (!isEmptyOrNullString(appBase.getUserId_2()) &&
                !isEmptyOrNullString(appBase.getToken())) {
            executePost(getStringUrl("user_query_order"), setBaseInfo(params),
                    callback);
        }
    }

    @Override
    public void queryEvaluteMsgByOrderId(QueryEvaluteMsgByOrderIdInput queryEvaluteMsgByOrderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", queryEvaluteMsgByOrderId.getOrderId());
        executePost(getStringUrl("query_evalute_msg_by_order_id"), setBaseInfo(params),
                queryEvaluteMsgByOrderId.getCallBack());
    }

    @Override
    public void userQueryCharterOrder(UserQueryCharterOrderInput userQueryCharterOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", userQueryCharterOrder.getPageNumber());
        params.put("pageSize", userQueryCharterOrder.getPageSize());
        params.put("orderType", userQueryCharterOrder.getOrderType());
    }

    @Override
    public void userCharterOrderDetail(UserCharterOrderDetailInput userCharterOrderDetail) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", userCharterOrderDetail.getOrderId());
        executePost(getStringUrl("user_charter_order_detail"), setBaseInfo(params),
                userCharterOrderDetail.getCallBack());
    }

    @Override
    public void driverQueryCharterOrder(final DriverQueryCharterOrderInput driverQueryCharterOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", driverQueryCharterOrder.getPageNumber());
        params.put("pageSize", driverQueryCharterOrder.getPageSize());
        params.put("orderType", driverQueryCharterOrder.getOrderType());
        ModulesCallback<DriverQueryCharterOrderCBBean> callback = new ModulesCallback<DriverQueryCharterOrderCBBean>(DriverQueryCharterOrderCBBean.class) {

            @Override
            public void onSuccess(DriverQueryCharterOrderCBBean driverQueryCharterOrderCBBean) {
                if (driverQueryCharterOrderCBBean.getPage() == null) {
                    onError(driverQueryCharterOrderCBBean.getRc(), driverQueryCharterOrderCBBean.getRmsg());
                    return;
                }
                if (driverQueryCharterOrderCBBean.getPage().getPageNumber() == 1) {
                    if (driverQueryCharterOrderCBBean.getPage().getList().size() > 0) {
                        driverCharteredBusDao.clearAll();
                        driverCharteredBusDao.addList(driverQueryCharterOrderCBBean.getPage().getList());
                    }
                    driverQueryCharterOrder.getCallBack().onSuccess(driverQueryCharterOrderCBBean);
                } else {
                    if (driverQueryCharterOrderCBBean.getPage().getList().size() > 0) {
                        // The cache is read before the new page is stored, so the prepended rows
                        // do not include the page just received.
                        List list = driverCharteredBusDao.getAll();
                        driverCharteredBusDao.addList(driverQueryCharterOrderCBBean.getPage().getList());
                        driverQueryCharterOrderCBBean.getPage().getList().addAll(0, list);
                        driverQueryCharterOrder.getCallBack().onSuccess(driverQueryCharterOrderCBBean);
                    } else {
                        List list = driverCharteredBusDao.getAll();
                        driverQueryCharterOrderCBBean.getPage().getList().addAll(0, list);
                        driverQueryCharterOrder.getCallBack().onSuccess(driverQueryCharterOrderCBBean);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Failure is turned into a reply holding rc, rmsg and the cached driver charter
                // rows, delivered through onSuccess like the other paged queries.
                DriverQueryCharterOrderCBBean driverQueryCharterOrderCBBean = new DriverQueryCharterOrderCBBean();
                driverQueryCharterOrderCBBean.setRc(code);
                driverQueryCharterOrderCBBean.setRmsg(message);
                List list = driverCharteredBusDao.getAll();
                DriverQueryCharterOrderCBBean.OrderPage page = new DriverQueryCharterOrderCBBean.OrderPage();
                page.setList(list);
                driverQueryCharterOrderCBBean.setPage(page);
                driverQueryCharterOrder.getCallBack().onSuccess(driverQueryCharterOrderCBBean);
            }
        };
        executePost(getStringUrl("driver_query_charter_order"), setBaseInfo(params),
                callback);
    }

    @Override
    public void cancleCharterOrder(CancleCharterOrderInput cancleCharterOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", cancleCharterOrder.getOrderId());
        executePost(getStringUrl("cancle_charter_order"), setBaseInfo(params),
                cancleCharterOrder.getCallBack());
    }

    @Override
    public void queryPayCharterResult(QueryPayCharterResultInput queryPayCharterResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", queryPayCharterResult.getOrderId());
        executePost(getStringUrl("query_pay_charter_result"), setBaseInfo(params),
                queryPayCharterResult.getCallBack());
    }

    @Override
    public void userQueryFreeRidePage(final UserQueryFreeRidePageInput queryFreeRidePage) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", queryFreeRidePage.getPageNumber());
        params.put("pageSize", queryFreeRidePage.getPageSize());
        params.put("orderType", queryFreeRidePage.getOrderType());
        ModulesCallback<UserQueryFreeRidePageCBBean> callback = new ModulesCallback<UserQueryFreeRidePageCBBean>(UserQueryFreeRidePageCBBean.class) {
            @Override
            public void onSuccess(UserQueryFreeRidePageCBBean userQueryFreeRidePageCBBean) {
                if (userQueryFreeRidePageCBBean.getPage() == null) {
                    onError(userQueryFreeRidePageCBBean.getRc(), userQueryFreeRidePageCBBean.getRmsg());
                    return;
                }
                if (userQueryFreeRidePageCBBean.getPage().getPageNumber() == 1) {
                    if (userQueryFreeRidePageCBBean.getPage().getList().size() > 0) {
                        regularBusDao.clearAll();
                        regularBusDao.addList(userQueryFreeRidePageCBBean.getPage().getList());
                    }
                    queryFreeRidePage.getCallBack().onSuccess(userQueryFreeRidePageCBBean);
                } else {
                    if (userQueryFreeRidePageCBBean.getPage().getList().size() > 0) {
                        // With 8 cached rows and a later page of 4, regularBusDao gains the 4 rows
                        // and the caller receives 12, cached rows first.
                        List<UserQueryFreeRideListCBBean> list = regularBusDao.getAll();
                        regularBusDao.addList(userQueryFreeRidePageCBBean.getPage().getList());
                        userQueryFreeRidePageCBBean.getPage().getList().addAll(0, list);
                        queryFreeRidePage.getCallBack().onSuccess(userQueryFreeRidePageCBBean);
                    } else {
                        List<UserQueryFreeRideListCBBean> list = regularBusDao.getAll();
                        userQueryFreeRidePageCBBean.getPage().getList().addAll(0, list);
                        queryFreeRidePage.getCallBack().onSuccess(userQueryFreeRidePageCBBean);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure the caller still gets onSuccess, with rc and rmsg set and the cached
                // free-ride rows as the page.
                UserQueryFreeRidePageCBBean userQueryFreeRidePageCBBean = new UserQueryFreeRidePageCBBean();
                userQueryFreeRidePageCBBean.setRc(code);
                userQueryFreeRidePageCBBean.setRmsg(message);
                List<UserQueryFreeRideListCBBean> list = regularBusDao.getAll();
                UserQueryFreeRidePageCBBean.PageBean page = new UserQueryFreeRidePageCBBean.PageBean();
                page.setList(list);
                userQueryFreeRidePageCBBean.setPage(page);
                queryFreeRidePage.getCallBack().onSuccess(userQueryFreeRidePageCBBean);
            }
        };
        executePost(getStringUrl("user_query_free_ride_page"), setBaseInfo(params),
                callback);
    }

    @Override
    public void queryFreeRideOrderDetail(QueryFreeRideOrderDetailInput queryFreeRideOrderDetail) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", queryFreeRideOrderDetail.getOrderId());
        executePost(getStringUrl("query_free_ride_order_detail"), setBaseInfo(params),
                queryFreeRideOrderDetail.getCallBack());
    }

    @Override
    public void userSubmitOnCar(String orderId, ModulesCallback userSubmitOnCarCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        executePost(getStringUrl("user_submit_on_car"), setBaseInfo(params),
                userSubmitOnCarCallback);
    }

    public void userSubmitOnCar(UserSubmitOnCarInput input) {
        userSubmitOnCar(input.getOrderId(), input.getCallback());
    }

    @Override
    public void freeRideUserCall(FreeRideUserCallInput freeRideUserCall) {
        Map<String, Object> params = new HashMap<>();
        params.put("createUserPhone", freeRideUserCall.getCreateUserPhone());
        params.put("startAdd", freeRideUserCall.getStartAdd());
        params.put("endAdd", freeRideUserCall.getEndAdd());
        params.put("useTime", freeRideUserCall.getUseTime());
        params.put("orderType", freeRideUserCall.getOrderType());
        params.put("rideCount", freeRideUserCall.getRideCount());
        params.put("startAddLon", freeRideUserCall.getStartAddLon());
        params.put("startAddLat", freeRideUserCall.getStartAddLat());
        params.put("endAddLon", freeRideUserCall.getEndAddLon());
        params.put("endAddLat", freeRideUserCall.getEndAddLat());

        params.put("userLon", freeRideUserCall.getUserLon());
        params.put("userLat", freeRideUserCall.getUserLat());

        params.put("driverId", freeRideUserCall.getDriverId());
        params.put("distance", freeRideUserCall.getDistance());
        params.put("busNo", freeRideUserCall.getBusNo());
        params.put("carId", freeRideUserCall.getCarId());
        params.put("userName", freeRideUserCall.getUserName());
        params.put("dir", freeRideUserCall.getDir());
        params.put("roadId", freeRideUserCall.getRoadId());
        params.put("latitude", freeRideUserCall.getLatitude());
        params.put("longitude", freeRideUserCall.getLongitude());
        params.put("type", freeRideUserCall.getType());

        executePost(getStringUrl("free_ride_user_call"), setBaseInfo(params),
                freeRideUserCall.getCallBack());
    }

    @Override
    public void freeRideOnlineCall(FreeRideOnlineCallInput freeRideOnlineCall) {
        Map<String, Object> params = new HashMap<>();
        params.put("createUserPhone", freeRideOnlineCall.getCreateUserPhone());
        params.put("startAdd", freeRideOnlineCall.getStartAdd());
        params.put("endAdd", freeRideOnlineCall.getEndAdd());
        params.put("useTime", freeRideOnlineCall.getUseTime());
        params.put("orderType", freeRideOnlineCall.getOrderType());
        params.put("rideCount", freeRideOnlineCall.getRideCount());
        params.put("startAddLon", freeRideOnlineCall.getStartAddLon());
        params.put("startAddLat", freeRideOnlineCall.getStartAddLat());
        params.put("endAddLon", freeRideOnlineCall.getEndAddLon());
        params.put("endAddLat", freeRideOnlineCall.getEndAddLat());

        params.put("userLon", freeRideOnlineCall.getUserLon());
        params.put("userLat", freeRideOnlineCall.getUserLat());

        params.put("driverId", freeRideOnlineCall.getDriverId());
        params.put("distance", freeRideOnlineCall.getDistance());
        params.put("busNo", freeRideOnlineCall.getBusNo());
        params.put("carId", freeRideOnlineCall.getCarId());
        params.put("userName", freeRideOnlineCall.getUserName());
        params.put("dir", freeRideOnlineCall.getDir());
        params.put("roadId", freeRideOnlineCall.getRoadId());
        params.put("latitude", freeRideOnlineCall.getLatitude());
        params.put("longitude", freeRideOnlineCall.getLongitude());
        params.put("type", freeRideOnlineCall.getType());

        executePost(getStringUrl("free_ride_online_call"), setBaseInfo(params),
                freeRideOnlineCall.getCallBack());
    }

    @Override
    public void driverRegisterTaxi(DriverRegisterTaxiInput driverRegisterTaxi) {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", driverRegisterTaxi.getUserName());
        params.put("password", driverRegisterTaxi.getPassword());
        params.put("code", driverRegisterTaxi.getCode());
        params.put("orderType", driverRegisterTaxi.getOrderType());

        executePost(getStringUrl("driver_register"), setBaseInfo(params),
                driverRegisterTaxi.getCallBack());
    }

    @Override
    public void riverRegisterBus(RiverRegisterBusInput riverRegisterBus) {
        Map<String, Object> params = new HashMap<>();
        params.put("busNo", riverRegisterBus.getBusNo());
        params.put("code", riverRegisterBus.getCode());
        params.put("driveCert", riverRegisterBus.getDriveCert());
        params.put("driveLicense", riverRegisterBus.getDriveLicense());
        params.put("drivingLicense", riverRegisterBus.getDrivingLicense());
        params.put("enterLicense", riverRegisterBus.getEnterLicense());
        params.put("gradeNo", riverRegisterBus.getGradeNo());
        params.put("maintainNo", riverRegisterBus.getMaintainNo());
        params.put("operateLicense", riverRegisterBus.getOperateLicense());
        params.put("operateRoadNo", riverRegisterBus.getOperateRoadNo());
        params.put("orderType", riverRegisterBus.getOrderType());
        params.put("password", riverRegisterBus.getPassword());
        params.put("userName", riverRegisterBus.getUserName());

        executePost(getStringUrl("driver_register"), setBaseInfo(params),
                riverRegisterBus.getCallBack());
    }

    @Override
    public void queryDriverInfo(QueryDriverInfoInput queryDriverInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", queryDriverInfo.getOrderType());

        executePost(getStringUrl("query_driver_info"), setBaseInfo(params),
                queryDriverInfo.getCallBack());
    }

    @Override
    public void queryNearbyStation(QueryNearbyStationInput queryNearbyStation) {
        Map<String, Object> params = new HashMap<>();
        params.put("lat", queryNearbyStation.getLat());
        params.put("lon", queryNearbyStation.getLon());

        executePost(getStringUrl("query_nearby_station"), setBaseInfo(params),
                queryNearbyStation.getCallBack());
    }

    @Override
    public void queryShuttleSchedule(QueryShuttleScheduleInput queryShuttleSchedule) {
        Map<String, Object> params = new HashMap<>();
        params.put("startAdd", queryShuttleSchedule.getStartAdd());
        params.put("endAdd", queryShuttleSchedule.getEndAdd());
        params.put("startTime", queryShuttleSchedule.getStartTime());
        params.put("pageNumber", queryShuttleSchedule.getPageNumber());
        params.put("pageSize", queryShuttleSchedule.getPageSize());
        params.put("isShow", queryShuttleSchedule.getIsShow());

        executePost(getStringUrl("query_shuttle_schedule"), setBaseInfo(params),
                queryShuttleSchedule.getCallBack());
    }

    @Override
    public void queryCityList(ModulesCallback queryCityListCallback) {
        Map<String, Object> params = new HashMap<>();

        executePost(getStringUrl("query_city_list"), setBaseInfo(params),
                queryCityListCallback);
    }

    @Override
    public void isOrderIng(IsOrderIngInput isOrderIng) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", isOrderIng.getOrderType());

        executePost(getStringUrl("is_order_ing"), setBaseInfo(params),
                isOrderIng.getCallBack());
    }

    @Override
    public void busTable(BusTableInput busTable) {
        Map<String, Object> params = new HashMap<>();
        String adcode = busTable.getAdcode();
        // A null adcode is sent as an empty string, so the adcode key is always present in the
        // request.
        params.put("adcode", adcode == null ? "" : adcode);

        executePost(getStringUrl("bus_table"), setBaseInfo(params),
                busTable.getCallBack());
    }

    @Override
    public void isVacancy(IsVacancyInput isVacancy) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVacancy", isVacancy.getIsVacancy());

        executePost(getStringUrl("is_vacancy"), setBaseInfo(params),
                isVacancy.getCallBack());
    }

    @Override
    public void driverQueryPushInfo(final DriverQueryPushInfoInput driverQueryPushInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", driverQueryPushInfo.getOrderType());
        params.put("pageNumber", driverQueryPushInfo.getPageNumber());
        params.put("pageSize", driverQueryPushInfo.getPageSize());

        ModulesCallback<DriverQueryPushInfoCBBean> callback = new ModulesCallback<DriverQueryPushInfoCBBean>(DriverQueryPushInfoCBBean.class) {
            @Override
            public void onSuccess(DriverQueryPushInfoCBBean driverQueryPushInfoCBBean) {
                if (driverQueryPushInfoCBBean.getPage() == null) {
                    onError(driverQueryPushInfoCBBean.getRc(), driverQueryPushInfoCBBean.getRmsg());
                    return;
                }
                if (driverQueryPushInfoCBBean.getPage().getPageNumber() == 1) {
                    if (driverQueryPushInfoCBBean.getPage().getList().size() > 0) {
                        messageListDao.clearAll();
                        messageListDao.addList(driverQueryPushInfoCBBean.getPage().getList());
                    }
                    driverQueryPushInfo.getCallBack().onSuccess(driverQueryPushInfoCBBean);
                } else {
                    if (driverQueryPushInfoCBBean.getPage().getList().size() > 0) {
                        List<DriverQueryMessageListCBBean> list = messageListDao.getAll();
                        messageListDao.addList(driverQueryPushInfoCBBean.getPage().getList());
                        driverQueryPushInfoCBBean.getPage().getList().addAll(0, list);
                        driverQueryPushInfo.getCallBack().onSuccess(driverQueryPushInfoCBBean);
                    } else {
                        List<DriverQueryMessageListCBBean> list = messageListDao.getAll();
                        driverQueryPushInfoCBBean.getPage().getList().addAll(0, list);
                        driverQueryPushInfo.getCallBack().onSuccess(driverQueryPushInfoCBBean);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Failure yields a reply with rc, rmsg and the cached messages, delivered through
                // onSuccess so the message list stays filled.
                DriverQueryPushInfoCBBean driverQueryPushInfoCBBean=new DriverQueryPushInfoCBBean();
                driverQueryPushInfoCBBean.setRc(code);
                driverQueryPushInfoCBBean.setRmsg(message);
                List<DriverQueryMessageListCBBean> list = messageListDao.getAll();
                DriverQueryPushInfoCBBean.InfoPage page =new DriverQueryPushInfoCBBean.InfoPage();
                page.setList(list);
                driverQueryPushInfoCBBean.setPage(page);
                driverQueryPushInfo.getCallBack().onSuccess(driverQueryPushInfoCBBean);
            }
        };
        executePost(getStringUrl("driver_query_push_info"), setBaseInfo(params),
                callback);
    }

    @Override
    public void updateDriverPushWarnInfoHasRead(final UpdateDriverPushWarnInfoInput updateDriverPushWarnInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", updateDriverPushWarnInfo.getId());

        ModulesCallback<UpdateDriverPushWarnInfoCBBean> callback = new ModulesCallback<UpdateDriverPushWarnInfoCBBean>(UpdateDriverPushWarnInfoCBBean.class) {
            @Override
            public void onSuccess(UpdateDriverPushWarnInfoCBBean updataDriverPushWarnInfoCBBean) {
                // The cache is edited only after a reply is parsed, whatever its rc. On a failure
                // the cache stays as it was, and the error goes straight to the caller's onError.
                List<DriverQueryMessageListCBBean> list = messageListDao.getAll();
                for (int i = 0; i < list.size(); i++) {
                    // Ids are compared as text: the cached id is turned into a string, so an input
                    // id of 42 matches a cached id 42. The loop stops at the first match.
                    if (updateDriverPushWarnInfo.getId().equals("" + list.get(i).getId())) {
                        // Read flags are the texts 0 and 1; queryDBMessListContainId treats 0 as
                        // unread.
                        list.get(i).setHasRead("1");
                        messageListDao.update(list.get(i));
                        break;
                    }
                }
                // Appends to the list the parsed reply already holds, so the reply bean must come
                // with a list object; any rows the server sent come before the cached ones.
                updataDriverPushWarnInfoCBBean.getList().addAll(list);
                updateDriverPushWarnInfo.getCallBack().onSuccess(updataDriverPushWarnInfoCBBean);
            }

            @Override
            public void onError(int code, String message) {
                updateDriverPushWarnInfo.getCallBack().onError(code, message);
            }
        };
        executePost(getStringUrl("update_driver_push_warn_info_has_read"), setBaseInfo(params),
                callback);
    }

    @Override
    public void getAllDBRegularBusOrder(GetAllDBRegularBusOrderInput getAllDBRegularBusOrder) {
        new ModulesCallback<GetAllDBRegularBusOrderCBBean>(GetAllDBRegularBusOrderCBBean.class) {
            @Override
            public void onSuccess(GetAllDBRegularBusOrderCBBean queryRegularBusOrderCBBean) {
                List<UserQueryFreeRideListCBBean> list = regularBusDao.getAll();
                for (int i = 0; i < list.size(); i++) {
                    // The first cached free-ride row whose orderId equals the input's gets status
                    // 21 and is written back. The input carries no status, so 21 is the only value
                    // this method sets.
                    if (list.get(i).getOrderId().equals(getAllDBRegularBusOrder.getOrderId())) {
                        list.get(i).setStatus(21);
                        regularBusDao.updataOrder(list.get(i));
                        break;
                    }
                }
                // The whole cached list, including the edited row, is returned in the bean.
                queryRegularBusOrderCBBean.setListCBBeen(list);
                getAllDBRegularBusOrder.getCallback().onSuccess(queryRegularBusOrderCBBean);
            }

            @Override
            public void onError(int code, String message) {

            }
        }.onSuccess(new GetAllDBRegularBusOrderCBBean());
    }

    @Override
    public void getAllDBTaxiOrder(GetAllDBTaxiInput getAllDBTaxiInput) {
        new ModulesCallback<GetAllDBTaxiCBBean>(GetAllDBTaxiCBBean.class) {
            @Override
            public void onSuccess(GetAllDBTaxiCBBean queryTaxiCBBean) {
                List<UserQueryOrderListCBBean> list = taxiDao.getAll();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getOrderId().equals(getAllDBTaxiInput.getOrderId())) {
                        list.get(i).setStatus(getAllDBTaxiInput.getStatus());
                        taxiDao.updataOrder(list.get(i));
                        break;
                    }
                }
                queryTaxiCBBean.setList(list);
                getAllDBTaxiInput.getCallback().onSuccess(queryTaxiCBBean);
            }

            @Override
            public void onError(int code, String message) {

            }
        }.onSuccess(new GetAllDBTaxiCBBean());
    }

    @Override
    public void getAllDBCharterBus(GetAllDBCharterBusInput getAllDBCharterBus) {
        ModulesCallback<GetAllDBCharterBusCBBean> callback = new ModulesCallback<GetAllDBCharterBusCBBean>(GetAllDBCharterBusCBBean.class) {
            @Override
            public void onSuccess(GetAllDBCharterBusCBBean queryCharterBusCBBean) {
                List<ListUserCharterOrderListCBBean> list = userCharteredBusDao.getAll();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getOrderId().equals(getAllDBCharterBus.getOrderId())) {
                        list.get(i).setStatus(getAllDBCharterBus.getStatus());
                        list.get(i).setStatusStr(getAllDBCharterBus.getStatusStr());
                        userCharteredBusDao.updataOrder(list.get(i));
                        break;
                    }
                }
                queryCharterBusCBBean.setListCBBeen(list);
                getAllDBCharterBus.getCallback().onSuccess(queryCharterBusCBBean);
            }

            @Override
            public void onError(int code, String message) {

            }
        };
        // Unlike the other getAllDB methods, this runs only when a userId and token are present;
        // otherwise the callback is never called.
        if (!isEmptyOrNullString(appBase.getUserId_2()) &&
                !isEmptyOrNullString(appBase.getToken())) {
            callback.onSuccess(new GetAllDBCharterBusCBBean());
        }
    }

    @Override
    public void queryDBMessListContainId(final QueryDBMessListContainIdInput queryDBMessListContainId) {
        new ModulesCallback<QueryDBMessListContainIdCBBean>(QueryDBMessListContainIdCBBean.class) {
            @Override
            public void onSuccess(QueryDBMessListContainIdCBBean queryDBMessListContainIdCBBean) {
                List<DriverQueryMessageListCBBean> list = messageListDao.getAll();
                for (int i = 0; i < list.size(); i++) {
                    // First check: if the message with the input's id is cached and still unread
                    // (0), the answer is true at once.
                    if (queryDBMessListContainId.getId() == list.get(i).getId() && list.get(i).getHasRead().equals("0")) {
                        queryDBMessListContainIdCBBean.setShowRedDot(true);
                        queryDBMessListContainId.getCallback().onSuccess(queryDBMessListContainIdCBBean);
                        return;
                    }
                }
                // Otherwise the input's own hasRead decides first: 0 answers true without scanning
                // the rest of the cache.
                if(queryDBMessListContainId.getHasRead().equals("0")){
                    queryDBMessListContainIdCBBean.setShowRedDot(true);
                    queryDBMessListContainId.getCallback().onSuccess(queryDBMessListContainIdCBBean);
                } else {
                    // Otherwise any unread cached message turns the marker on. With cached ids 5
                    // (read) and 6 (unread) and input id 5 read, this loop finds 6 and answers
                    // true. With none unread, showRedDot keeps the value the new bean started
                    // with.
                    for (DriverQueryMessageListCBBean bean : list) {
                        if(bean.getHasRead().equals("0")){
                            queryDBMessListContainIdCBBean.setShowRedDot(true);
                            break;
                        }
                    }
                    queryDBMessListContainId.getCallback().onSuccess(queryDBMessListContainIdCBBean);
                }

            }

            @Override
            public void onError(int code, String message) {

            }
        }.onSuccess(new QueryDBMessListContainIdCBBean());
    }

    @Override
    public void queryRegularBusRoad(QueryRegularBusRoadInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("startAddLon", input.getStartAddLon());
        params.put("startAddLat", input.getStartAddLat());
        params.put("endAddLon", input.getEndAddLon());
        params.put("endAddLat", input.getEndAddLat());
        params.put("adcode", input.getAdcode());
        executePost(getRegularBusV1Url("queryRegularBusRoad"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryRegularBusRoadInfo(QueryRegularBusRoadInfoInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("roadId", input.getRoadId());
        params.put("direction", input.getDirection());
        params.put("adcode", input.getAdcode());
        executePost(getRegularBusV1Url("queryRegularBusRoadInfo"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryRegularBusPosition(QueryRegularBusPositionInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("roadId", input.getRoadId());
        params.put("direction", input.getDirection());
        params.put("adcode", input.getAdcode());
        params.put("needAll", input.getNeedAll());
        params.put("busNo", input.getBusNo());
        params.put("onOrderNo", input.getOnOrderNo());
        executePost(getRegularBusV1Url("queryRegularBusPosition"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryRegularBusPredict(QueryRegularBusPredictInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("roadId", input.getRoadId());
        params.put("direction", input.getDirection());
        params.put("adcode", input.getAdcode());
        params.put("onOrderNo", input.getOnOrderNo());
        executePost(getRegularBusUrl("queryRegularBusPredict"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryDriver(QueryDriverInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("busNo", input.getBusNo());
        params.put("adcode", input.getAdcode());
        executePost(getRegularBusUrl("queryDriver"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryDriverPhone(QueryDriverPhoneInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("busNo", input.getBusNo());
        params.put("adcode", input.getAdcode());
        executePost(getRegularBusUrl("queryDriverPhone"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void createOrderRegularBus(CreateOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("busNo", input.getBusNo());
        params.put("createUserPhone", input.getCreateUserPhone());
        params.put("adcode", input.getAdcode());
        params.put("startAdd", input.getStartAdd());
        params.put("endAdd", input.getEndAdd());
        params.put("startAddLon", input.getStartAddLon());
        params.put("startAddLat", input.getStartAddLat());
        params.put("endAddLon", input.getEndAddLon());
        params.put("endAddLat", input.getEndAddLat());
        params.put("useTime", input.getUseTime());
        params.put("roadId", input.getRoadId());
        params.put("direction", input.getDirection());
        params.put("rideCount", input.getRideCount());
        params.put("onAdd", input.getOnAdd());
        params.put("offAdd", input.getOffAdd());
        params.put("onOrderNo", input.getOnOrderNo());
        params.put("onAddLon", input.getOnAddLon());
        params.put("onAddLat", input.getOnAddLat());

        params.put("offAddLon", input.getOffAddLon());
        params.put("offAddLat", input.getOffAddLat());
        executePost(getRegularBusUrl("createOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void cancelOrderRegularBus(CancelOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("cancelOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void cancelCallOrderRegularBus(CancelCallOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("cancelCallOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void getOrderRegularBusById(GetOrderRegularBusByIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("getOrderRegularBusById"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void isProgressOrderRegularBus(IsProgressOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        executePost(getRegularBusUrl("isProgressOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void timeoutOrderRegularBus(TimeoutOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("timeoutOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void driverRefuseOrderRegularBus(DriverRefuseOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("driverRefuseOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void driverAgreeOrderRegularBus(DriverAgreeOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("driverAgreeOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void payOfflineOrderRegularBus(PayOfflineOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("payOfflineOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void payOnlineOrderRegularBus(PayOnlineOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("payOnlineOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void paymentExpensesOrderRegularBus(PaymentExpensesOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        params.put("payType", input.getPayType());
        params.put("totalCost", input.getTotalCost());
        executePost(getRegularBusUrl("paymentExpensesOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void evaluateOrderRegularBus(EvaluateOrderRegularBusInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        params.put("level", input.getLevel());
        params.put("evaluteMsg", input.getEvaluteMsg());
        executePost(getRegularBusUrl("evaluateOrderRegularBus"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void getOrderRegularBusAndEvaluateById(GetOrderRegularBusAndEvaluateByIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getRegularBusUrl("getOrderRegularBusAndEvaluateById"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryPageOrderRegularBus(final QueryPageOrderRegularBusInput queryPageOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", queryPageOrder.getPageNumber());
        params.put("pageSize", queryPageOrder.getPageSize());
        ModulesCallback<QueryPageOrderRegularBusCBBean> callback = new ModulesCallback<QueryPageOrderRegularBusCBBean>(QueryPageOrderRegularBusCBBean.class) {
            @Override
            public void onSuccess(QueryPageOrderRegularBusCBBean queryPageOrderRegularBusCBBean) {
                // The first-page branch needs a page whose server pageNumber is 1. Cached rows are
                // replaced only when that page has rows.
                if (queryPageOrderRegularBusCBBean.getPage() != null && queryPageOrderRegularBusCBBean.getPage().getPageNumber() == 1) {
                    if (queryPageOrderRegularBusCBBean.getPage().getList().size() > 0) {
                        regularBusOrderDao.clearAll();
                        regularBusOrderDao.addList(queryPageOrderRegularBusCBBean.getPage().getList());
                    }
                    queryPageOrder.getCallback().onSuccess(queryPageOrderRegularBusCBBean);
                } else {
                    if (queryPageOrderRegularBusCBBean.getPage() == null) {
                        QueryPageOrderRegularBusCBBean.PageBean page = new QueryPageOrderRegularBusCBBean.PageBean();
                        page.setList(new ArrayList<QueryPageOrderRegularBusRmCBBean>());
                        queryPageOrderRegularBusCBBean.setPage(page);
                    }
                    // With 15 cached rows and a later page of 5, the caller gets 20 rows, cached
                    // first, and the DAO gains the 5 new ones.
                    if (queryPageOrderRegularBusCBBean.getPage().getList().size() > 0) {
                        List<QueryPageOrderRegularBusRmCBBean> list = regularBusOrderDao.getAll();
                        regularBusOrderDao.addList(queryPageOrderRegularBusCBBean.getPage().getList());
                        queryPageOrderRegularBusCBBean.getPage().getList().addAll(0, list);
                        queryPageOrder.getCallback().onSuccess(queryPageOrderRegularBusCBBean);
                    } else {
                        List<QueryPageOrderRegularBusRmCBBean> list = regularBusOrderDao.getAll();
                        queryPageOrderRegularBusCBBean.getPage().getList().addAll(0, list);
                        queryPageOrder.getCallback().onSuccess(queryPageOrderRegularBusCBBean);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Failure yields rc, rmsg and all cached regular-bus orders through onSuccess.
                QueryPageOrderRegularBusCBBean queryPageOrderRegularBusCBBean = new QueryPageOrderRegularBusCBBean();
                queryPageOrderRegularBusCBBean.setRc(code);
                queryPageOrderRegularBusCBBean.setRmsg(message);
                List<QueryPageOrderRegularBusRmCBBean> list = regularBusOrderDao.getAll();
                QueryPageOrderRegularBusCBBean.PageBean page = new QueryPageOrderRegularBusCBBean.PageBean();
                page.setList(list);
                queryPageOrderRegularBusCBBean.setPage(page);
                queryPageOrder.getCallback().onSuccess(queryPageOrderRegularBusCBBean);
            }
        };
        // Skipped entirely without a userId and token, so no callback runs in that case.
        if (!isEmptyOrNullString(appBase.getUserId_2()) &&
                !isEmptyOrNullString(appBase.getToken())) {
            executePost(getRegularBusUrl("queryPageOrderRegularBus"), setBaseInfo(params), callback);
        }
    }

    @Override
    public void updataRegularBusOrder(final UpdataRegularBusOrderInput updataRegularBusOrderInput) {
        new ModulesCallback<UpdataRegularBusOrderCBBean>(UpdataRegularBusOrderCBBean.class) {
            @Override
            public void onSuccess(UpdataRegularBusOrderCBBean updataRegularBusOrderCBBean) {
                List<QueryPageOrderRegularBusRmCBBean> list = regularBusOrderDao.getAll();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(updataRegularBusOrderInput.getOrderId())) {
                        list.get(i).setStatus(updataRegularBusOrderInput.getStatus());
                        regularBusOrderDao.updataOrder(list.get(i));
                        break;
                    }
                }
                // Reads the DAO again rather than reusing the edited list, so the answer reflects
                // what updataOrder stored.
                updataRegularBusOrderCBBean.setList(regularBusOrderDao.getAll());
                updataRegularBusOrderInput.getCallback().onSuccess(updataRegularBusOrderCBBean);
            }

            @Override
            public void onError(int code, String message) {
            }
        }.onSuccess(new UpdataRegularBusOrderCBBean());
    }

    @Override
    public void findAppUserTypeByPhone(FindAppUserTypeByPhoneInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhone", input.getUserPhone());
        executePost(getSchoolBusUrl("findAppUserTypeByPhone"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void addSchool(AddSchoolInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolName", input.getSchoolName());
        params.put("adcode", input.getAdcode());
        params.put("address", input.getAddress());
        params.put("contactPeople", input.getContactPeople());
        params.put("mobile", input.getMobile());
        executePost(getSchoolBusUrl("addSchool"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void toSchoolBusIndex(ToSchoolBusIndexInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhone", input.getUserPhone());
        params.put("serviceStationId", input.getServiceStationId());
        executePost(getSchoolBusUrl("toSchoolBusIndex"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void addStudent(AddStudentInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhone", input.getUserPhone());
        params.put("realName", input.getRealName());
        params.put("identity", input.getIdentity());
        params.put("sex", input.getSex());
        params.put("addr", input.getAddr());
        params.put("getOffStationId", input.getGetOffStationId());
        params.put("tripAdminId", input.getTripAdminId());
        params.put("parentUserPhone", input.getParentUserPhone());
        params.put("parentRealName", input.getParentRalName());
        params.put("schoolId", input.getSchoolId());
        executePost(getVersionSchoolBusUrl("addStudent"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void findStudentById(FindStudentByIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", input.getStudentId());
        executePost(getVersionSchoolBusUrl("findStudentById"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void deleteStudent(DeleteStudentInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", input.getStudentId());
        params.put("tripAdminId", input.getTripAdminId());
        executePost(getVersionSchoolBusUrl("deleteStudent"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void listStudentByClassId(ListStudentByClassIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", input.getClassId());
        executePost(getSchoolBusUrl("listStudentByClassId"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void pageTripStation(PageTripStationInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", input.getPageNumber());
        params.put("pageSize", input.getPageSize());
        params.put("schoolId", input.getSchoolId());
        executePost(getSchoolBusUrl("pageTripStation"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void editStudent(EditStudentInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", input.getRealName());
        params.put("identity", input.getIdentity());
        params.put("id", input.getStudentId());
        params.put("userPhone", input.getUserPhone());
        params.put("sex", input.getSex());
        params.put("addr", input.getAddr());
        params.put("getOffStationId", input.getGetOffStationId());
        params.put("tripAdminId", input.getTripAdminId());
        params.put("parentUserPhone", input.getParentUserPhone());
        params.put("parentRealName", input.getParentRealName());
        params.put("schoolId", input.getSchoolId());
        executePost(getVersionSchoolBusUrl("editStudent"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void submitOrderByAdmin(SubmitOrderByAdminInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", input.getSchoolId());
        params.put("classId", input.getClassId());
        params.put("tripAdminId", input.getTripAdminId());
        params.put("orderStudents", input.getOrderStudents());
        // TextUtils.isEmpty treats null and zero length as empty, so a time is sent only when it
        // has at least one character; a string of spaces is still sent.
        if (!TextUtils.isEmpty(input.getReturnHomeTime())) {
            params.put("returnHomeTime", input.getReturnHomeTime());
        }
        if (!TextUtils.isEmpty(input.getReturnSchoolTime())) {
            params.put("returnSchoolTime", input.getReturnSchoolTime());
        }
        executePost(getSchoolBusOrderUrl("submitOrderByAdmin"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void pageSchoolOrderByAdmin(PageSchoolOrderByAdminInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", input.getPageNumber());
        params.put("pageSize", input.getPageSize());
        params.put("tripAdminId", input.getTripAdminId());
        executePost(getSchoolBusOrderUrl("pageSchoolOrderByAdmin"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void querySchoolOrderDetailByAdmin(QuerySchoolOrderDetailByAdminInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSchoolOriginalId", input.getOrderSchoolOriginalId());
        executePost(getSchoolBusOrderUrl("querySchoolOrderDetailByAdmin"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void listStudentDetailByOsoId(ListStudentDetailByOsoIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSchoolOriginalId", input.getOrderSchoolOriginalId());
        params.put("useType", input.getUseType());
        executePost(getSchoolBusOrderUrl("listStudentDetailByOsoId"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void listStudentByOsoId(ListStudentByOsoIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSchoolOriginalId", input.getOrderSchoolOriginalId());
        executePost(getSchoolBusOrderUrl("listStudentByOsoId"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void saveSchoolOrderStudent(SaveSchoolOrderStudentInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSchoolOriginalId", input.getOrderSchoolOriginalId());
        params.put("orderStudents", input.getOrderStudents());
        if (!TextUtils.isEmpty(input.getReturnHomeTime())) {
            params.put("returnHomeTime", input.getReturnHomeTime());
        }
        if (!TextUtils.isEmpty(input.getReturnSchoolTime())) {
            params.put("returnSchoolTime", input.getReturnSchoolTime());
        }
        executePost(getSchoolBusOrderUrl("saveSchoolOrderStudent"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void cancelSchoolOrder(CancelSchoolOrderInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSchoolOriginalId", input.getOrderSchoolOriginalId());
        executePost(getSchoolBusOrderUrl("cancelSchoolOrder"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void pageSchoolOrderByStudent(PageSchoolOrderByStudentInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", input.getPageNumber());
        params.put("pageSize", input.getPageSize());
        // A studentId counts as usable when it is non-null, not empty and not the text null.
        // Spaces are not trimmed here, unlike in isEmptyOrNullString.
        if (input.getStudentId() != null &&
                !input.getStudentId().equals("") &&
                !input.getStudentId().equals("null") &&
                input.getStudentId().length() > 0) {
            params.put("studentId", input.getStudentId());
        }
        // Example: with studentId null and userPhone set, only userPhone is sent. With both set,
        // only studentId is sent. With neither usable, just the page fields go.
        if (input.getUserPhone() != null &&
                !input.getUserPhone().equals("") &&
                !input.getUserPhone().equals("null") &&
                input.getUserPhone().length() > 0 &&
                (input.getStudentId() == null || input.getStudentId().equals("") ||
                        input.getStudentId().equals("null") || input.getStudentId().length() == 0)) {
            params.put("userPhone", input.getUserPhone());
        }
        // As with the other guarded queries, no post and no callback happen without a userId and
        // token.
        if (!isEmptyOrNullString(appBase.getUserId_2()) &&
                !isEmptyOrNullString(appBase.getToken())) {
            executePost(getSchoolBusOrderUrl("pageSchoolOrderByStudent"), setBaseInfo(params), input.getCallback());
        }
    }

    @Override
    public void querySchoolOrderDetailByStudent(QuerySchoolOrderDetailByStudentInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", input.getStudentId());
        params.put("orderSchoolOriginalId", input.getOrderSchoolOriginalId());
        executePost(getSchoolBusOrderUrl("querySchoolOrderDetailByStudent"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void pageTripStationBySchoolId(PageTripStationBySchoolIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", input.getPageNumber());
        params.put("pageSize", input.getPageSize());
        params.put("schoolId", input.getSchoolId());
        executePost(getSchoolBusUrl("pageTripStationBySchoolId"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryBusNoBusPosition(QueryBusNoBusPositionInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("busNo", input.getBusNo());
        params.put("carColor", input.getCarColor());
        executePost(getSchoolBusGPSUrl("query_busno_bus_position"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void editStudentStation(EditStudentStationInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", input.getId());
        params.put("getOffStationId", input.getGetOffStationId());
        executePost(getSchoolBusUrl("editStudentStation"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void editOrderStudentStation(EditOrderStudentStationInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", input.getId());
        params.put("orderSchoolOriginalId", input.getOrderSchoolOriginalId());
        params.put("getOffStationId", input.getGetOffStationId());
        executePost(getSchoolBusOrderUrl("editOrderStudentStation"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryAccountMoney(QueryAccountMoneyInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", appBase.getToken());
        params.put("userId", input.getUserId());
        params.put("appId", appBase.getAppId());
        params.put("cityId", appBase.getCityId());
        params.put("projectId", appBase.getProjectId());
        executePost(getPaymentUrl("queryAccountMoney"), params, input.getCallback());
    }

    @Override
    public void resetPwd(ResetPwdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", input.getMobile());
        params.put("validateCode", input.getValidateCode());
        // Both new passwords are MD5 hashed, so matching plain texts give matching hashes, and
        // later logins hash the same way in userLogin.
        params.put("newPwd", Encrypts.md5(input.getNewPwd()));
        params.put("confirmPwd", Encrypts.md5(input.getConfirmPwd()));
        executePost(getUrl("user/resetNewPwd"), setBaseInfo(params), input.getCallback());
    }

    private String getUrl(String path) {
        // Joins baseUrl and a full path with one slash; callers put the module segment in the
        // path, for example user/user_login.
        return baseUrl + "/" + path;
    }

    @Override
    public void paymentuserRecharge(PaymentUserRechargeInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeUserId", input.getRechargeUserId());
        map.put("totalFee", input.getTotalFee());
        map.put("channelTypeId", input.getChannelTypeId());
        executePost(getUrl("payment/userRecharge"), setBaseInfo(map), input.getCallback());
    }

    @Override
    public void paymentPageUserConsume(PaymentPageUserConsumeInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", input.getPageNumber());
        map.put("pageSize", input.getPageSize());
        map.put("queryUserId", appBase.getUserId_2());
        executePost(getUrl("payment/pageUserConsume"), setBaseInfo(map), input.getCallback());
    }

    @Override
    public void queryNearbyRegularBusRoad(QueryNearbyRegularBusRoadInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("userAddLon", input.getUserAddLon());
        map.put("userAddLat", input.getUserAddLat());
        map.put("adcode", input.getAdcode());
        map.put("maxLine", input.getMaxLine());
        executePost(getUrl("regularBus/queryAppNearbyRegularBusRoad"), setBaseInfo(map), input.getCallback());
    }

    @Override
    public void verifyStudentId(VerifyStudentIdInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("idCard", input.getIdCard());
        executePost(getUrl("payment/verifyIdCardByRecharge"), setBaseInfo(params), input.getCallback());

    }

    @Override
    public void queryBusLineDuty(QueryBusLineDutyInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", input.getRoadId());
        executePost(getUrl("road/findByIdRoadInfo"), setBaseInfo(params), input.getCallback());
    }

    @Override
    public void queryCommonLineHasCar(QueryCommonLineHasCarInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("roadIds", input.getRoadIds());
        executePost(getUrl("regularBus/checkRegularBusRoadHaveCar"), setBaseInfo(params), input.getCallback());

    }

    @Override
    public void userConfirmComplete(UserConfirmCompleteInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", input.getOrderId());
        executePost(getUrl("regularBus/userConfirmComplete"), setBaseInfo(params), input.getCallback());

    }

    @Override
    public void validateUser(ValidateUserInput input) {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", input.getUserName());
        params.put("userId", input.getUserId());
        executePost(getUrl("user/validateAcceptLoginUser"), setBaseInfo(params), input.getCallback());

    }

    @Override
    public void transferTrainAdmin(TransferTrainAdminInput transferTrainAdminInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhone", transferTrainAdminInput.getUserPhone());
        params.put("receiverPhone", transferTrainAdminInput.getReceiverPhone());
        params.put("receiverRealName", transferTrainAdminInput.getReceiverRealName());
        executePost(getSchoolBusUrl("transferTrainAdmin"), setBaseInfo(params), transferTrainAdminInput.getCallback());
    }

    @Override
    public void getSchoolAppUserType(GetSchoolAppUserTypeInput getSchoolAppUserTypeInput) {
        ModulesCallback<GetSchoolAppUserTypeBean> getSchoolAppUserCallback = new ModulesCallback<GetSchoolAppUserTypeBean>(GetSchoolAppUserTypeBean.class) {
            @Override
            public void onSuccess(GetSchoolAppUserTypeBean getSchoolAppUserTypeBean) {
                // Only rc 0 updates appBase. A reply with no data then stores an empty list,
                // replacing any earlier types.
                if(getSchoolAppUserTypeBean.getRc() == 0){
                    List<Integer> userTypes = new ArrayList<>();
                    if(getSchoolAppUserTypeBean.getData() != null){
                        // The cast through raw List lets the loop read getData's elements as
                        // SchoolAppUserTypeBean; each element is cast as the loop reads it.
                        for (GetSchoolAppUserTypeBean.SchoolAppUserTypeBean bean : (List<GetSchoolAppUserTypeBean.SchoolAppUserTypeBean>) (List) getSchoolAppUserTypeBean.getData()) {
                            userTypes.add(Integer.valueOf(bean.getUserType()));
                        }
                    }
                    appBase.setUserTypes(userTypes);
                }
                if(getSchoolAppUserTypeInput.getCallback() != null){
                    // The caller gets a new bean with rc, rmsg and data copied; the data list
                    // itself is the same object as in the parsed reply.
                    GetSchoolAppUserTypeBean data  = new GetSchoolAppUserTypeBean();
                    data.setRc(getSchoolAppUserTypeBean.getRc());
                    data.setRmsg(getSchoolAppUserTypeBean.getRmsg());
                    data.setData(getSchoolAppUserTypeBean.getData());
                    getSchoolAppUserTypeInput.getCallback().onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(getSchoolAppUserTypeInput.getCallback() != null){
                    String mgs ;
                    // The incoming message is replaced. -1 and -2 each get a fixed message, about
                    // an invalid token and a parameter error, and every other code gets a
                    // request-timeout message asking the user to check the network.
                    switch (code) {
                        case -1:
                            mgs = "无效token！";
                            break;
                        case -2:
                            mgs = "参数错误！";
                            break;
                        default:
                            mgs = "请求超时，请检查网络连接是否正常！";
                            break;
                    }
                    getSchoolAppUserTypeInput.getCallback().onError(code,mgs);
                }
            }
        };
        Map<String, Object> params = new HashMap<>();
        // appId and token put here are set again by setBaseInfo with the same appBase values.
        params.put("appId", appBase.getAppId());
        params.put("token", appBase.getToken());
        // The path resolves to the same address getVersionSchoolBusUrl would build for
        // getSchoolAppUserType.
        executePost(getUrl("hrea/v1/schoolBus/getSchoolAppUserType"), setBaseInfo(params), getSchoolAppUserCallback);
    }

    @Override
    public void checkIncomeInfo(CheckIncomeInfoInput checkIncomeInfoInput) {
        HashMap<String, Object> params = new HashMap<>();
        executePost(getUrl("hrea/v1/pay/settlement/wallet/checkIncomeInfo"), setBaseInfo(params), checkIncomeInfoInput.getCallback());
    }

    @Override
    public void queryUserInfo(QueryUserInfoInput queryUserInfoInput) {
        HashMap<String, Object> params = new HashMap<>();
        executePost(getUrl("hrea/v1/pay/settlement/wallet/queryUserInfo"), setBaseInfo(params), queryUserInfoInput.getCallback());
    }

    @Override
    public void queryIncomeInfo(QueryIncomeInfoInput queryIncomeInfoInput) {
        HashMap<String, Object> params = new HashMap<>();
        executePost(getUrl("hrea/v1/pay/settlement/wallet/queryIncomeInfo"), setBaseInfo(params), queryIncomeInfoInput.getCallback());
    }

    @Override
    public void pageIncomeDetail(PageIncomeDetailInput pageIncomeDetailInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageIncomeDetailInput.getPageNumber());
        params.put("pageSize", pageIncomeDetailInput.getPageSize());
        executePost(getUrl("hrea/v1/pay/settlement/wallet/pageIncomeDetail"), setBaseInfo(params), pageIncomeDetailInput.getCallback());
    }

    @Override
    public void addBindBankCard(AddBindBankCardInput addBindBankCardInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("legalcertno", addBindBankCardInput.getLegalcertno());
        params.put("mobile", addBindBankCardInput.getMobile());
        params.put("accountName", addBindBankCardInput.getAccountName());
        params.put("accountno", addBindBankCardInput.getAccountno());
        params.put("bankcode", addBindBankCardInput.getBankcode());
        executePost(getUrl("hrea/v1/pay/settlement/wallet/addBindBankCard"), setBaseInfo(params), addBindBankCardInput.getCallback());
    }

    @Override
    public void queryBankCard(QueryBankCardInput queryBankCardInput) {
        HashMap<String, Object> params = new HashMap<>();
        executePost(getUrl("hrea/v1/pay/settlement/wallet/queryBankCard"), setBaseInfo(params), queryBankCardInput.getCallback());
    }

    @Override
    public void updateBindBankCard(UpdateBindBankCardInput updateBindBankCardInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("legalcertno", updateBindBankCardInput.getLegalcertno());
        params.put("mobile", updateBindBankCardInput.getMobile());
        params.put("accountName", updateBindBankCardInput.getAccountName());
        params.put("accountno", updateBindBankCardInput.getAccountno());
        params.put("bankcode", updateBindBankCardInput.getBankcode());
        params.put("id", updateBindBankCardInput.getId());
        executePost(getUrl("hrea/v1/pay/settlement/wallet/updateBindBankCard"), setBaseInfo(params), updateBindBankCardInput.getCallback());
    }

    @Override
    public void querySetElementInfo(QuerySetElementInfoInput querySetElementInfoInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("operOrderNo", querySetElementInfoInput.getUserBalanceLogId());
        executePost(getUrl("hrea/v1/tfBank/querySettlementInfo"), setBaseInfo(params), querySetElementInfoInput.getCallback());
    }

    @Override
    public void versionFindStudentById(VersionFindStudentByIdInput versionFindStudentByIdInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", versionFindStudentByIdInput.getStudentId());
        executePost(getVersionSchoolBusUrl("findStudentById"), setBaseInfo(params), versionFindStudentByIdInput.getCallback());
    }

    @Override
    public void findOriginalOrderStudents(FindOriginalOrderStudentsInput findOriginalOrderStudentsInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSchoolOriginalId", findOriginalOrderStudentsInput.getOrderSchoolOriginalId());
        params.put("useType", findOriginalOrderStudentsInput.getUseType());
        executePost(getVersionSchoolBusUrl("findOriginalOrderStudents"), setBaseInfo(params), findOriginalOrderStudentsInput.getCallback());
    }

    @Override
    public void findByParentIdAndRegionType(FindByParentIdAndRegionTypeInput findByParentIdAndRegionTypeInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", findByParentIdAndRegionTypeInput.getParentId());
        params.put("regionType", findByParentIdAndRegionTypeInput.getRegionType());
        executePost(getUrlAddreList("findByParentIdAndRegionType"), params, findByParentIdAndRegionTypeInput.getCallback());
    }

    @Override
    public void findStudentsByTripAdminId(FindStudentsByTripAdminIdInput findStudentsByTripAdminIdInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("tripAdminId", findStudentsByTripAdminIdInput.getTripAdminId());
        params.put("keyword", findStudentsByTripAdminIdInput.getKeyword());
        executePost(getVersionSchoolBusUrl("findStudentsByTripAdminId"), setBaseInfo(params), findStudentsByTripAdminIdInput.getCallback());
    }

    @Override
    public void findStudentByIdentity(FindStudentByIdentityInput findStudentByIdentityInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("identity", findStudentByIdentityInput.getIdentity());
        params.put("tripAdminId", findStudentByIdentityInput.getTripAdminId());
        executePost(getVersionSchoolBusUrl("findStudentByIdentity"), setBaseInfo(params), findStudentByIdentityInput.getCallback());
    }

    @Override
    public void queryDriverPhoneRegion(QueryDriverPhoneRegionInput queryDriverPhoneRegionInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("carNo", queryDriverPhoneRegionInput.getCarNo());
        params.put("carColor", queryDriverPhoneRegionInput.getCarColor());
        executePost(getUrlRegionalOperations("queryDriver"), setBaseInfo(params), queryDriverPhoneRegionInput.getCallback());
    }

    @Override
    public void findAreaBusinessByAdcode(FindAreaBusinessByAdcodeInput findAreaBusinessByAdcodeInput) {
        Map<String, Object> params = new HashMap<>();
        params.put("adcode", findAreaBusinessByAdcodeInput.getAdcode());
        executePost(getUrlAddreListV1("findAreaBusinessByAdcode"), setBaseInfo(params), findAreaBusinessByAdcodeInput.getCallback());
    }
}
