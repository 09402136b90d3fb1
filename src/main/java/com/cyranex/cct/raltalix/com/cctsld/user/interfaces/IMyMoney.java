/*
 * View side of the wallet page, receiving messages and balance text.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：           我的钱包页面接口
 */

public interface IMyMoney {

     void showMyMoneyToast(String message);                //显示提示信息

     void showBalance(String balance);                      //设置钱包内的金额
}
