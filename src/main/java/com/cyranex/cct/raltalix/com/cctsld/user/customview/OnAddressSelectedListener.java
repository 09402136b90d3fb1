/*
 * Callback that hands back the five region levels chosen in an address picker, from province down
 * to village, once the picking is finished.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.customview;

import raltalix.beans.callbackbeans.hera.city.FindByParentIdAndRegionTypeCBBean;

/**
 * 功能：地址选取完毕后的回调接口
 */
public interface OnAddressSelectedListener {
    /**
     * Every level arrives as a region bean of the same type.
     */
    void onAddressSelected(FindByParentIdAndRegionTypeCBBean.RlBean province,
                           FindByParentIdAndRegionTypeCBBean.RlBean city,
                           FindByParentIdAndRegionTypeCBBean.RlBean county,
                           FindByParentIdAndRegionTypeCBBean.RlBean town,
                           FindByParentIdAndRegionTypeCBBean.RlBean village);
}
