package com.raltalix.energyfly.core.bean;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

/**
 * Answer of a message pull: rl lists the messages, each with its order number.
 */
public class PulledNotificationBean extends CallbackBeanBase {
    private List<RlBean> rl;

    public List<RlBean> getRl() {
        return rl;
    }

    public static class RlBean {
        private int orderNo;

        public int getOrderNo() {
            return orderNo;
        }
    }
}
