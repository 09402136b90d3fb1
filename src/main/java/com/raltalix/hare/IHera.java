/*
 * Declares the operations of the hare package in one flat interface with no fields, constants or
 * default methods. The operations cover regular bus, charter bus, school bus, user, taxi, free
 * ride, driver, region and city requests. The banner comments only group the declarations. Nothing
 * in the interface links one method to another or fixes the order in which they must be called, so
 * any sequencing belongs to the implementing class. Request beans come mostly from the hera input
 * package, with some from its charterbus, schoolbus, city, taxi, smalllogistics and driverinfo
 * neighbours.
 */
package com.raltalix.hare;

import com.raltalix.energyfly.core.callback.ModulesCallback;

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

/**
 * Operations of the hare module, grouped under the banner comments below. The interface has no
 * public modifier, so only types in com.raltalix.hare can implement or call it. Every method
 * returns void, so an implementation has to deliver its result some other way than a return value.
 * Most methods take exactly one input bean, so a new argument normally goes into that bean rather
 * than into the signature. Only queryCityList and userSubmitOnCar take a ModulesCallback directly.
 */
interface IHera {


    /********************************************************
     * Regular bus service
     ***********************************************************/
    void busTable(BusTableInput input);

    /**
     * Creating, cancelling, timing out, charging, paying and evaluating a regular bus order are
     * six separate methods, each with its own bean type. The interface does not require them to be
     * called in this or any other order.
     */
    void createOrderRegularBus(CreateOrderRegularBusInput input);

    void cancelOrderRegularBus(CancelOrderRegularBusInput input);

    /**
     * The timeout path takes its own bean rather than reusing CancelOrderRegularBusInput. Fields
     * added for timeouts therefore never leak into the cancel request, and the reverse also holds.
     */
    void timeoutOrderRegularBus(TimeoutOrderRegularBusInput input);

    void paymentExpensesOrderRegularBus(PaymentExpensesOrderRegularBusInput input);

    /**
     * Online and offline payment are separate methods with separate beans. An implementation must
     * provide both, even if one delegates to the other.
     */
    void payOnlineOrderRegularBus(PayOnlineOrderRegularBusInput input);

    void payOfflineOrderRegularBus(PayOfflineOrderRegularBusInput input);

    void evaluateOrderRegularBus(EvaluateOrderRegularBusInput input);

    /**
     * This method takes a bean even though it has no other parameters, so a filter or paging field
     * can be added without touching the signature.
     */
    void getAllDBRegularBusOrder(GetAllDBRegularBusOrderInput input);

    void getOrderRegularBusById(GetOrderRegularBusByIdInput input);

    /**
     * This is declared beside getOrderRegularBusById with a different bean type. Changing one of
     * the two beans has no effect on the other method.
     */
    void getOrderRegularBusAndEvaluateById(GetOrderRegularBusAndEvaluateByIdInput input);

    void isProgressOrderRegularBus(IsProgressOrderRegularBusInput input);

    void queryPageOrderRegularBus(QueryPageOrderRegularBusInput input);

    /**
     * The method name and its bean name carry the same spelling. An implementing class must repeat
     * the name exactly, because Java matches overriding methods by exact, case-sensitive name.
     */
    void updataRegularBusOrder(UpdataRegularBusOrderInput input);

    void queryRegularBusPosition(QueryRegularBusPositionInput input);

    void queryRegularBusPredict(QueryRegularBusPredictInput input);

    /**
     * This sits under the regular bus banner although the charter groups begin further down.
     * Search by name, not by section, when looking for a charter operation.
     */
    void queryPayCharterResult(QueryPayCharterResultInput input);

    void queryBusLineDuty(QueryBusLineDutyInput input);

    void userConfirmComplete(UserConfirmCompleteInput input);

    void queryRegularBusRoad(QueryRegularBusRoadInput input);

    void queryRegularBusRoadInfo(QueryRegularBusRoadInfoInput input);

    void queryNearbyRegularBusRoad(QueryNearbyRegularBusRoadInput input);

    void queryShuttleSchedule(QueryShuttleScheduleInput input);

    /**
     * This is a second cancel entry point for regular bus orders, separate from
     * cancelOrderRegularBus. The two beans are distinct types, so an implementation cannot treat
     * one call as the other without converting the input.
     */
    void cancelCallOrderRegularBus(CancelCallOrderRegularBusInput input);

    /**
     * This is the last regular bus entry. The next banner starts a separate group that has no
     * shared bean types with this one.
     */
    void paymentPageUserConsume(PaymentPageUserConsumeInput input);


    /******************************************************
     * Query whether the driver is in service
     **********************************************************/
    void isOrderIng(IsOrderIngInput input);

    /**
     * This is declared under the driver-in-service banner together with isOrderIng and
     * queryDBMessListContainId. The banner is only a grouping and adds no contract.
     */
    void querySetElementInfo(QuerySetElementInfoInput input);

    void queryDBMessListContainId(QueryDBMessListContainIdInput input);


    /******************************************************
     * CharterBus
     ***********************************************************/
    void createCharterOrder(CreateCharterOrderInput input);

    /**
     * This is the first of several charter cancel and query methods whose beans come from the hera
     * package itself. cancelOrder in the later charter group takes charterbus.CancelOrderInput
     * instead. Both must be implemented, and they cannot share a parameter type.
     */
    void cancleCharterOrder(CancleCharterOrderInput input);

    void userCharterOrderDetail(UserCharterOrderDetailInput input);

    void userQueryCharterOrder(UserQueryCharterOrderInput input);

    /**
     * This has the same get-all shape as getAllDBRegularBusOrder and getAllDBTaxiOrder, but each
     * takes its own bean type, so they cannot be merged into one generic method without changing
     * every caller.
     */
    void getAllDBCharterBus(GetAllDBCharterBusInput input);

    void driverQueryCharterOrder(DriverQueryCharterOrderInput input);

    void userConfirming(UserConfirmingInput input);

    /**
     * Charter evaluation has its own bean, separate from the UserEvaluateDriverInput used by the
     * taxi evaluation methods further down.
     */
    void charterBusUserEvaluateDriver(CharterBusUserEvaluateDriverInput input);

    /**
     * The method name must be matched letter for letter by an implementation. Renaming it here
     * forces the same rename in every implementing class and every caller in the package.
     */
    void queryEvaluteMsgByOrderId(QueryEvaluteMsgByOrderIdInput input);


    /***************************************************
     * SchoolBus
     ***************************************************/
    void pageTripStation(PageTripStationInput input);

    void addStudent(AddStudentInput input);

    void editStudent(EditStudentInput input);

    /**
     * This takes a bean from the schoolbus subpackage, while its neighbours addStudent,
     * editStudent and deleteStudent take beans from the hera package. Import paths differ within
     * the same group.
     */
    void editStudentStation(EditStudentStationInput input);

    void deleteStudent(DeleteStudentInput input);

    /**
     * versionFindStudentById further down is a separate method with a schoolbus bean. Callers pick
     * between the two by method name, since the bean types are unrelated.
     */
    void findStudentById(FindStudentByIdInput input);

    void verifyStudentId(VerifyStudentIdInput input);

    void toSchoolBusIndex(ToSchoolBusIndexInput input);

    /**
     * The name is used as it stands. listStudentDetailByOsoId is a distinct method with a distinct
     * bean, not an overload of this one.
     */
    void listStudentByOsoId(ListStudentByOsoIdInput input);

    void addSchool(AddSchoolInput input);

    void findAreaBusinessByAdcode(FindAreaBusinessByAdcodeInput input);

    void pageTripStationBySchoolId(PageTripStationBySchoolIdInput input);

    /**
     * The lowercase u after payment is part of the declared name, and Java names are case
     * sensitive. An implementing method spelled with a capital U would not override this one, and
     * the class would fail to compile as an implementation.
     */
    void paymentuserRecharge(PaymentUserRechargeInput input);

    void pageSchoolOrderByStudent(PageSchoolOrderByStudentInput input);

    /**
     * The student and admin paging variants are parallel methods with separate beans, as are the
     * two querySchoolOrderDetail methods below.
     */
    void pageSchoolOrderByAdmin(PageSchoolOrderByAdminInput input);

    void listStudentDetailByOsoId(ListStudentDetailByOsoIdInput input);

    void listStudentByClassId(ListStudentByClassIdInput input);

    void findStudentByIdentity(FindStudentByIdentityInput input);

    void findOriginalOrderStudents(FindOriginalOrderStudentsInput input);

    void versionFindStudentById(VersionFindStudentByIdInput input);

    /**
     * This is one of two school bus station edits; the other is editStudentStation. Both beans
     * live in the schoolbus subpackage but are separate types.
     */
    void editOrderStudentStation(EditOrderStudentStationInput input);

    void querySchoolOrderDetailByAdmin(QuerySchoolOrderDetailByAdminInput input);

    void querySchoolOrderDetailByStudent(QuerySchoolOrderDetailByStudentInput input);

    void queryBusNoBusPosition(QueryBusNoBusPositionInput input);

    void saveSchoolOrderStudent(SaveSchoolOrderStudentInput input);

    void cancelSchoolOrder(CancelSchoolOrderInput input);

    void findStudentsByTripAdminId(FindStudentsByTripAdminIdInput input);

    /**
     * Registration sits under the school bus banner with the login, validation and password
     * methods that follow. The banner does not restrict which service they apply to.
     */
    void riverRegisterBus(RiverRegisterBusInput input);

    void userLogin(UserLoginInput input);

    void validateUser(ValidateUserInput input);

    /**
     * Two user-type lookups are declared, one with a hera bean and one, getSchoolAppUserType, with
     * a schoolbus bean.
     */
    void findAppUserTypeByPhone(FindAppUserTypeByPhoneInput input);

    void getSchoolAppUserType(GetSchoolAppUserTypeInput input);

    void resetPwd(ResetPwdInput input);


    /***********************************************
     * User info interface
     **************************************************/
    void queryUserInfo(QueryUserInfoInput input);

    void userQueryOrder(UserQueryOrderInput input);

    /**
     * Refund and driver agree or refuse methods are grouped under the user info banner even though
     * two of them carry RegularBus in their names. Each has its own bean.
     */
    void userApplyRefund(UserApplyRefundInput input);

    void driverAgreeOrderRegularBus(DriverAgreeOrderRegularBusInput input);

    void useSureApplyRefund(UseSureApplyRefundInput input);

    void driverRefuseOrderRegularBus(DriverRefuseOrderRegularBusInput input);


    /**********************************************
     * Taxi
     ***********************************************/
    void queryTaxiOrderDetail(QueryTaxiOrderDetailInput input);

    void createTaxiOrder(CreateTaxiOrderInput input);

    /**
     * The method name and its bean name differ: the method is getAllDBTaxiOrder and the bean is
     * GetAllDBTaxiInput. Search by either when tracing usages.
     */
    void getAllDBTaxiOrder(GetAllDBTaxiInput input);

    void cancleTaxiOrder(CancleTaxiOrderInput input);

    /**
     * The driver-side taxi steps that follow — register, receive, accept and arrive — are declared
     * as independent methods. No order between them is enforced here.
     */
    void driverRegisterTaxi(DriverRegisterTaxiInput input);

    void driverReceiveTaxiUser(DriverReceiveTaxiUserInput input);

    void driverAcceptTaxiOrder(DriverAcceptTaxiOrderInput input);

    void taxiDriverArriveDestination(TaxiDriverArriveDestinationInput input);

    void userSelectPayMethod(UserSelectPayMethodInput input);

    void taxiDriverSelectPayMethod(TaxiDriverSelectPayMethodInput input);

    /**
     * submitTaxiEvluate and userEvaluateDriver are the only two methods in the interface that take
     * the same bean type. Adding a field to UserEvaluateDriverInput affects both.
     */
    void submitTaxiEvluate(UserEvaluateDriverInput input);

    void userEvaluateDriver(UserEvaluateDriverInput input);

    /********************************************************
     * Query nearby stations
     ***************************************************/
    void queryNearbyStation(QueryNearbyStationInput input);

    /**
     * The free ride methods are declared under the nearby stations banner. Like every other group,
     * they share no bean with the sections around them.
     */
    void freeRideUserCall(FreeRideUserCallInput input);

    void freeRideOnlineCall(FreeRideOnlineCallInput input);

    void createFreeRideOrder(CreateFreeRideOrderInput input);

    void cancleFreeRideOrder(CancleFreeRideOrderInput input);

    void userQueryFreeRidePage(UserQueryFreeRidePageInput input);

    void queryFreeRideOrderDetail(QueryFreeRideOrderDetailInput input);

    /**
     * Push information is read here, while updateDriverPushWarnInfoHasRead takes a different bean,
     * so reading and marking are separate contracts.
     */
    void driverQueryPushInfo(DriverQueryPushInfoInput input);

    void freeRideDriverAcceptOrder(FreeRideDriverAcceptOrderInput input);

    /******************************************
     * Driver Interface
     ****************************************/
    void isVacancy(IsVacancyInput input);

    void queryDriver(QueryDriverInput input);

    void checkIncomeInfo(CheckIncomeInfoInput input);

    /**
     * The method name ends in HasRead but its bean is UpdateDriverPushWarnInfoInput. Search by
     * both when tracing callers.
     */
    void updateDriverPushWarnInfoHasRead(UpdateDriverPushWarnInfoInput input);

    void pageIncomeDetail(PageIncomeDetailInput input);

    void queryIncomeInfo(QueryIncomeInfoInput input);

    /**
     * Adding, updating and querying a bound bank card are three methods with three bean types.
     * Nothing in the interface ties an update to a prior add.
     */
    void addBindBankCard(AddBindBankCardInput input);

    void updateBindBankCard(UpdateBindBankCardInput input);

    void queryBankCard(QueryBankCardInput input);

    /**
     * This input comes from raltalix.beans.inputbeans.driverinfo, unlike every other driver
     * method here, which uses the hera input package.
     */
    void queryAccountMoney(QueryAccountMoneyInput input);

    void queryDriverInfo(QueryDriverInfoInput input);

    /**
     * The phone and phone-region lookups are separate methods with separate beans, next to
     * queryDriverInfo.
     */
    void queryDriverPhoneRegion(QueryDriverPhoneRegionInput input);

    void queryDriverPhone(QueryDriverPhoneInput input);


/******************************new district*********************/

    void findByParentIdAndRegionType(FindByParentIdAndRegionTypeInput input);


    /***************************************************
     * get city list
     * *************************************************/

    void queryCityList(ModulesCallback observable);

    /**
     * The bean comes from the smalllogistics subpackage, although the method is declared under the
     * city list banner.
     */
    void findAppWebPage(FindAppWebPageInput input);


    /********************************
     * charter bus
     *******************************/
    void onlinePayment(OnlinePaymentInput input);

    /**
     * Offline payment here takes charterbus.OfflinePaymentInput, a different type from
     * PayOfflineOrderRegularBusInput. The two payment paths cannot be swapped.
     */
    void offlinePayment(OfflinePaymentInput input);

    void queryUserOrderDetails(QueryUserOrderDetailsInput input);

    void queryEvaluateDriver(QueryEvaluateDriverInput input);

    void cancelOrder(CancelOrderInput input);

    /**
     * This bean comes from the hera package, not charterbus, although it is declared under the
     * charter bus banner.
     */
    void queryCommonLineHasCar(QueryCommonLineHasCarInput input);

    void listUserCharterOrder(ListUserCharterOrderInput input);

    void userSurePay(UserSurePayInput input);

    /**
     * The order number is passed as a plain String alongside the callback, with no bean around it.
     * Adding a parameter means changing this signature and every implementation and caller, unlike
     * the bean-based methods.
     */
    void userSubmitOnCar(String orderNo, ModulesCallback userSubmitCallback);

    void submitOrderByAdmin(SubmitOrderByAdminInput input);

    /**
     * This is the last method. Its bean, like those of submitOrderByAdmin and userSurePay, comes
     * from the hera package rather than the charterbus subpackage.
     */
    void transferTrainAdmin(TransferTrainAdminInput input);


}
