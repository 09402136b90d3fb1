/*
 * Shows order lists in three swipeable pages, one each for regular bus, chartered bus and custom
 * bus orders, with a row of three tab labels and a cursor image that slides under the selected
 * label. The pages are web-framework fragments built in initFragment, and initViewPager puts them
 * in a ViewPager adapter. Tapping a label or swiping changes the page, and onPageSelected then
 * moves the cursor, recolors the labels, records currIndex and schedules a delayed refresh message
 * for that page. Events from the event bus can also switch pages; the fragment is registered in
 * onCreateView and unregistered in onDestroyView.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.framework.fragment.AbstractWeexFragment;
import com.raltalix.energyfly.core.Base.AppBase;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.event.ChangedToOrderTabEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToCharteredBusOrderEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToCustomBusOrderEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GoToRegularBusOrderEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.GotoOrderListFragmentEvent;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMainFragment extends Fragment implements View.OnClickListener {

    /**
     * The three labels are the tab headers in page order 0, 1 and 2, and their colors mark the
     * selected page.
     */
    private TextView tv_tetle, tv_regularbus, tv_charterbus,tvCustomBus;
    private ViewPager vp_content;
    private ImageView img_cursor;
    private View mView;
    private MyOnPageChangeListener myOnPageChangeListener;
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;

    private int bmpW;// 动画图片宽度
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int position_one;// 单个水平动画位移
    private int position_two;
    private int position_three;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.activity_main_order_list, container, false);
        initView();
        // Registration comes after initView, so every subscriber can rely on vp_content already
        // being set when an event arrives.
        EventBus.getDefault().register(this);
        return mView;
    }
    @Override
    public void onDestroyView() {
        // This unregisters in onDestroyView to match the registration in onCreateView, so events
        // do not reach a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    private void initView() {
        tv_tetle = mView.findViewById(R.id.main_order_tv_tetle);
        ImageView backImg = mView.findViewById(R.id.main_order_img_return);
        backImg.setOnClickListener(this);
        tv_regularbus = mView.findViewById(R.id.main_order_tv_regularbus);
        tv_charterbus = mView.findViewById(R.id.main_order_tv_charterbus);
        tvCustomBus = mView.findViewById(R.id.main_order_tv_custombus);
        // Each label's listener carries the pager index it selects, and the page change listener
        // then does all the visual updates.
        tv_regularbus.setOnClickListener(new MyOnClickListener(0));
        tv_charterbus.setOnClickListener(new MyOnClickListener(1));

        tvCustomBus.setOnClickListener(new MyOnClickListener(2));
        vp_content = mView.findViewById(R.id.main_order_vp_content);
        img_cursor = mView.findViewById(R.id.main_order_img_cursor);

        // The order matters: the adapter in initViewPager needs fragmentArrayList and
        // fragmentManager from initFragment, and the cursor offsets must exist before any page
        // change is animated.
        initFragment();
        initViewPager();
        initCusor(new DisplayMetrics());
    }

    private void initViewPager() {
        // 给ViewPager设置适配器
        MainOrderFragment orderFragment = new MainOrderFragment(fragmentManager, fragmentArrayList);
        vp_content.setAdapter(orderFragment);
        // A limit of 2 keeps both neighbours of any page alive. With three pages, all three
        // fragments stay created while swiping.
        vp_content.setOffscreenPageLimit(2);
        vp_content.setCurrentItem(0);// 设置当前显示标签页为第一页
        // The listener is added only after setCurrentItem(0), so no onPageSelected runs for the
        // first page, and page 0's label is colored here by hand instead.
        resetTextViewTextColor();
        tv_regularbus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
        myOnPageChangeListener = new MyOnPageChangeListener();
        vp_content.addOnPageChangeListener(myOnPageChangeListener);// 页面变化时的监听器
    }

    /**
     * 初始化动画
     */
    private void initCusor(DisplayMetrics dm){
        // The cursor geometry comes from the full display width. For example, 1080 px gives bmpW
        // 360, position_one and position_two 360, and position_three 720.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        bmpW = screenW / 3;// 设置图片宽度为屏幕的1/3宽度
        setBmpW(img_cursor, bmpW);
        offset = 0;// 动画初始位置
        position_one = (int) (screenW / 3.0);// 单个水平动画位移
        // position_two is the cursor's x for page 1 and position_three its x for page 2, while
        // offset (0) is its x for page 0.
        position_two = position_one * 1;
        position_three = position_one * 2;

    }

    /**
     * 初始化Fragment
     */
    private void initFragment(){
        fragmentArrayList = new ArrayList<Fragment>();
        // The first two pages take their credentials from AppBase.mInstance, and the third takes
        // them from App.mInstance.
        AbstractWeexFragment busOrderInstance =
                ErosUtils.newBusOrderInstance(getContext(), AppBase.mInstance.getAppId(),
                AppBase.mInstance.getToken(), AppBase.mInstance.getUserId_2(), AppBase.mInstance.getUserTypes(), null);
        fragmentArrayList.add(busOrderInstance);

        AbstractWeexFragment charteredBusOrderinstance =
                ErosUtils.newCharteredBusOrderInstance(getContext(), AppBase.mInstance.getAppId(), AppBase.mInstance.getToken(),
                        AppBase.mInstance.getUserId_2(), AppBase.mInstance.getUserTypes(), null);
        fragmentArrayList.add(charteredBusOrderinstance);

        AbstractWeexFragment customBusOrderInstance = ErosUtils.newCustomBusOrderInstance(getContext(), App.mInstance.getAppId(),
                App.mInstance.getToken(), App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
        fragmentArrayList.add(customBusOrderInstance);

        // This is the activity's support fragment manager, which the adapter is built with in
        // initViewPager.
        fragmentManager = getActivity().getSupportFragmentManager();
    }
    /**
     * ViewPager 页面切换事件监听器
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The branch is picked from the page being left (currIndex) and the page being entered
            // (position). With a 1080 px screen, going from page 0 to 2 slides the cursor from 0
            // to 720, and going from 2 to 1 slides it from 720 to 360.
            Animation animation = null;
            switch (position) {
                case 0:
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(position_one, offset, 0, 0);
                        resetTextViewTextColor();
                        tv_regularbus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(position_three, offset, 0, 0);
                        resetTextViewTextColor();
                        tv_regularbus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    } else if(currIndex == 3){
                        animation = new TranslateAnimation(position_three,offset,0,0);
                        resetTextViewTextColor();
                        tv_regularbus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    }
                    break;
                case 1:
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(position_one, position_two, 0, 0);
                        resetTextViewTextColor();
                        tv_charterbus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(position_three, position_two, 0, 0);
                        resetTextViewTextColor();
                        tv_charterbus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    }else if(currIndex == 0){
                        animation = new TranslateAnimation(offset, position_two, 0, 0);
                        resetTextViewTextColor();
                        tv_charterbus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    }
                    break;
                case 2:
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(position_two, position_three, 0, 0);
                        resetTextViewTextColor();
                        tvCustomBus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    }else if(currIndex == 0){
                        animation = new TranslateAnimation(0, position_three, 0, 0);
                        resetTextViewTextColor();
                        tvCustomBus.setTextColor(getResources().getColor(R.color.c_green_2A8CFC));
                    }
                    break;
            }
            // currIndex must be updated after the switch, because the branches read it as the
            // previous page, and before the refresh call, whose delayed task reads it as the
            // current page.
            currIndex = position;
            // A TranslateAnimation does not move the view itself. Fill-after keeps the cursor
            // drawn at the end position instead of snapping back to x 0.
            animation.setFillAfter(true);
            animation.setDuration(300);
            img_cursor.startAnimation(animation);
            // This reuses the event handler with a null event, since the handler ignores its
            // argument, to send a refresh for the newly selected page.
            handleChangedToOrderTabEvent(null);
        }
    }
    /**
     * 头标点击监听
     */
    public class MyOnClickListener implements View.OnClickListener {

        /**
         * The index is a ViewPager position: 0 regular bus, 1 chartered bus, 2 custom bus.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Changing the item fires onPageSelected, which does the animation and recoloring.
            vp_content.setCurrentItem(index);
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_order_img_return:
                break;
        }
    }
    /**
     * 重制文本颜色
     */
    private void resetTextViewTextColor() {
        // Every label is set grey first, so callers then highlight exactly one label.
        tv_regularbus.setTextColor(getResources().getColor(R.color.color_edt_grey));
        tv_charterbus.setTextColor(getResources().getColor(R.color.color_edt_grey));
        tvCustomBus.setTextColor(getResources().getColor(R.color.color_edt_grey));
    }

    /**
     * 设置游标宽度
     */
    private void setBmpW(ImageView img, int bmpw) {
        // Only the width is changed, to one third of the screen, and the cursor keeps the rest of
        // its layout parameters.
        ViewGroup.LayoutParams lp2 = img
                .getLayoutParams();
        lp2.width = bmpw;
        img.setLayoutParams(lp2);
        return;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, four refresh methods on the IntercomManger
        // singleton are called. Nothing is called when it is hidden.
        if (isVisibleToUser) {
            //刷新校车订单列表
            IntercomManger.getIntances().onRefreshSchoolBusOrderList();
            //刷新出租车订单列表
            IntercomManger.getIntances().onRefreshTaxiOrderList();
            //刷新公交订单列表
            IntercomManger.getIntances().onRefreshRegularBusOrderList();
            //刷新包车订单列表
            IntercomManger.getIntances().onRefreshCharteBusOrderList();
        }
    }

    /**
     * 处理用户跳转至公交订单列表界面的事件 - 注册事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToBusOrderEvent(GoToRegularBusOrderEvent event) {
        // Selecting page 0 runs onPageSelected, so the cursor and labels follow just as they do
        // for a tap.
        vp_content.setCurrentItem(0);
    }

    /**
     * 处理用户跳转至包车订单列表界面的事件 - 注册事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToCharteredBusOrderEvent(GoToCharteredBusOrderEvent event) {
        vp_content.setCurrentItem(1);
    }

    /**
     * 跳转至定制巴士列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToCustomBusOrderEvent(GoToCustomBusOrderEvent event){
        // All handlers run on the main thread because they change the ViewPager.
        vp_content.setCurrentItem(2);
    }
    /**
     * 跳转至订单列表界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoToOrderListFragment(GotoOrderListFragmentEvent event) {
        // This event also selects page 2, the same page as the custom bus event.
        vp_content.setCurrentItem(2);
    }

    /**
     * 切换至主页Tab切换至订单Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangedToOrderTabEvent(ChangedToOrderTabEvent event) {
        // The message is posted 500 ms later, and it checks currIndex when it runs, so it uses the
        // page shown at that moment, not the page shown when the event arrived.
        vp_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page index maps to the refresh argument as 0 to "2", 1 to "3" and 2 to "1",
                // and any other index sends nothing.
                switch (currIndex){
                    case 0:
                        ErosUtils.sendRefreshMessage("2");
                        break;
                    case 1:
                        ErosUtils.sendRefreshMessage("3");
                        break;
                    case 2:
                        ErosUtils.sendRefreshMessage("1");
                        break;
                    default:
                        break;
                }

            }
        }, 500);
    }
}
