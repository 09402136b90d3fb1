/*
 * Shows two tabs of OrderAdminStudentAndCarListFragment for one order, in a ViewPager with a
 * sliding cursor under the tab titles. Both fragments get the same orderId, but their "riding"
 * values differ: "2" for the first tab and "3" for the second. The tab titles and the pager stay
 * in step in both directions. Tapping a title sets the pager item, and each page change moves the
 * cursor and recolours the titles. The fragments must be built before the adapter is set.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainOrderFragment;

import java.util.ArrayList;

public class SchoolBusOrderStudentActivity extends TccBaseActivity implements View.OnClickListener {


    private ViewPager vp_content;
    private TextView tv_gohome;
    private TextView tv_toschool;
    private ImageView img_cursor;//动画显示
    /**
     * Index of the page shown before the current change. onPageSelected uses it to choose the
     * direction of the cursor's slide.
     */
    private int currIndex = 0;
    private int bmpW;
    private int offset = 0;
    private int position_one;
    private int position_two;
    private MyOnPageChangeListener myOnPageChangeListener;
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_student_list);
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    private void initView() {
        ImageView img_return = (ImageView) getView(R.id.order_student_img_return);
        img_return.setOnClickListener(this);

        tv_gohome = (TextView) getView(R.id.order_student_tv_gohome);
        tv_gohome.setOnClickListener(new MyOnClickListener(0));

        tv_toschool = (TextView) getView(R.id.order_student_tv_toschool);
        tv_toschool.setOnClickListener(new MyOnClickListener(1));

        img_cursor = (ImageView) getView(R.id.order_student_img_cursor);

        vp_content = (ViewPager) getView(R.id.order_student_vp_content);
        // initFragment must come before initViewPager, because the adapter is built from
        // fragmentArrayList and fragmentManager.
        initFragment();
        initViewPager();
        DisplayMetrics dm = new DisplayMetrics();
        // The empty DisplayMetrics is filled in place by initCusor.
        initCusor(dm);

    }

    private void initCusor(DisplayMetrics dm) {
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Each of the two tabs takes half the screen width. For example, a 1080 px wide screen
        // gives a 540 px cursor and position_one = 540.
        bmpW = screenW / 2;//设置tab宽度为屏幕宽度的50%
        setBmpW(img_cursor, bmpW);
        offset = 0;//动画初始位置
        position_one = (int) (screenW / 2.0);//动画滑动到下一个位置的x坐标
        position_two = position_one * 2;

    }

    private void initViewPager() {
        // MainOrderFragment is used here as the pager's adapter, built over the two fragments.
        vp_content.setAdapter(new MainOrderFragment(fragmentManager, fragmentArrayList));
        // A limit of 2 keeps both pages in memory, so switching tabs does not rebuild either
        // fragment.
        vp_content.setOffscreenPageLimit(2);
        vp_content.setCurrentItem(0);//初始化时设置为第一个缺省的打开为第一个tab
        resetTextViewTextColor();
        // The first tab starts highlighted in color_but_green. Later page changes highlight with
        // new_green.
        tv_gohome.setTextColor(getResources().getColor(R.color.color_but_green));
        //设置viewPager监听器
        myOnPageChangeListener = new MyOnPageChangeListener();
        vp_content.setOnPageChangeListener(myOnPageChangeListener);

    }
    // 重置字体颜色
    private void resetTextViewTextColor() {
        tv_gohome.setTextColor(getResources().getColor(R.color.color_edt_grey));
        tv_toschool.setTextColor(getResources().getColor(R.color.color_edt_grey));
    }


    /**
     * Both tabs use the same fragment class and differ only in their "riding" argument.
     */
    private void initFragment() {
        fragmentArrayList = new ArrayList<Fragment>();
        OrderAdminStudentAndCarListFragment orderAdminStudentFragment = new OrderAdminStudentAndCarListFragment();
        Bundle orderAdminStudentbundle = new Bundle();
        orderAdminStudentbundle.putString("riding","2");
        orderAdminStudentbundle.putString("orderId",orderId);
        orderAdminStudentFragment.setArguments(orderAdminStudentbundle);
        fragmentArrayList.add(orderAdminStudentFragment);

        OrderAdminStudentAndCarListFragment orderAdminStudentCarListFragment = new OrderAdminStudentAndCarListFragment();
        Bundle orderAdminStudentCarListbundle = new Bundle();
        orderAdminStudentCarListbundle.putString("riding","3");
        orderAdminStudentCarListbundle.putString("orderId",orderId);
        orderAdminStudentCarListFragment.setArguments(orderAdminStudentCarListbundle);
        fragmentArrayList.add(orderAdminStudentCarListFragment);

        fragmentManager = getSupportFragmentManager();
    }

    private void setBmpW(ImageView view, int bmpW) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = bmpW;
        view.setLayoutParams(params);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_student_img_return:
                finish();
                break;
        }
    }

    public class MyOnClickListener implements View.OnClickListener{
        private int index=0;
        /**
         * The index is the pager page that a tap on this title opens: 0 for the first title and 1
         * for the second.
         */
        public MyOnClickListener(int i) {
            index=i;
        }
        @Override
        public void onClick(View v) {
            vp_content.setCurrentItem(index);
        }
    }
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            switch (position) {
                case 0:
                    // The cursor slides back from position_one to 0 only when the page before was
                    // page 1.
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(position_one, 0, 0, 0);
                        resetTextViewTextColor();
                        tv_gohome.setTextColor(getResources().getColor(R.color.new_green));
                    }
                    break;
                case 1:
                    if (currIndex == 0) {
                        // The cursor slides from the offset to position_one only when the page
                        // before was page 0.
                        animation = new TranslateAnimation(offset, position_one, 0, 0);
                        resetTextViewTextColor();
                        tv_toschool.setTextColor(getResources().getColor(R.color.new_green));
                    }
                    break;
            }
            // currIndex is updated before the animation starts, so the next change compares
            // against this page.
            currIndex = position;


            // setFillAfter keeps the cursor at the end of the slide instead of letting it jump
            // back to where it started.
            animation.setFillAfter(true);
            animation.setDuration(300);
            img_cursor.startAnimation(animation);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {


        }
    }
}
