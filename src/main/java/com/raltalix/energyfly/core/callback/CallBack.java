package com.raltalix.energyfly.core.callback;

import com.raltalix.energyfly.core.Template.ResultBean;

/**
 * Receives the ResultBean of an asynchronous AppBase.Scheduler call.
 */
public interface CallBack {
    void callBack(ResultBean resultBean);
}
