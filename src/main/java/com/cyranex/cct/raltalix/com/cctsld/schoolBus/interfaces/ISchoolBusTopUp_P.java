/*
 * Presenter actions for top-up: fetch the account balance, and submit an amount string with a
 * payment type.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

/**
 * Description: 班车充值接口
 */

public interface ISchoolBusTopUp_P {
    void getAccountBalance();
    void topUpSubmit(String topUp,String payType);
}
