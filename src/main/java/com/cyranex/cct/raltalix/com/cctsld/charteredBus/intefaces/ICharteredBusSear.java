/*
 * View contract with a message callback and a submit-success signal.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces;

/**
 * 描述：包车 页面接口
 */

public interface ICharteredBusSear {

    void charteredBusToast(String str);

    void submitSuccessfully();

}
