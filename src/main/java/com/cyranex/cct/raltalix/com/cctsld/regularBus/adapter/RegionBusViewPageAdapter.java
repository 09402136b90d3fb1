/*
 * Pages one RegionPositionItemFragment per nearby-car item, copying the given items into its own
 * list. updateData replaces them. Because getItemPosition returns POSITION_NONE and getItemId adds
 * a growing offset, the pager drops the old fragments and creates fresh ones rather than reusing
 * fragments cached under the old ids.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegionPositionItemFragment;

import raltalix.beans.callbackbeans.geo.QueryNearByCarCBBean.DataBean.CarItemBean;

import java.util.ArrayList;
import java.util.List;

public class RegionBusViewPageAdapter extends FragmentPagerAdapter {

  private List<CarItemBean> list = new ArrayList<>();

  /** Added to page positions so each data set gets its own page ids. */
  private long idOffset = 0;


  public RegionBusViewPageAdapter(FragmentManager fm, List<CarItemBean> list) {
    super(fm);
    this.list.addAll(list);
  }

  public void updateData(List<CarItemBean> list) {
    // The offset grows by the old size, e.g. with 3 old items the ids move from 0..2 to start at
    // 3, so new ids never repeat earlier ones.
    idOffset += this.list.size();
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    return RegionPositionItemFragment.newInstance(list.get(position));
  }

  @Override
  public long getItemId(int position) {
    return idOffset + position;
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return list.size();
  }
}
