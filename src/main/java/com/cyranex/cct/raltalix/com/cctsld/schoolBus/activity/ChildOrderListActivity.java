/*
 * Opens a ViewPager holding one SchoolBusListFragment, which receives the launching intent's
 * "studentId" extra as its "studentId" argument. studentId is read before initView because
 * initFragment copies it into the fragment's arguments. initFragment must run before
 * initViewPager, which builds the MainOrderFragment pager adapter from the fragment list and the
 * support fragment manager that initFragment fills.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainOrderFragment;

import java.util.ArrayList;

/*子订单列表页面*/
public class ChildOrderListActivity extends TccBaseActivity implements View.OnClickListener {
    private ImageView  img_return; // 返回按钮
    private ViewPager vp_content; //订单列表内容体
    private String studentId; //学生Id
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_order_list);
        studentId=getIntent().getStringExtra("studentId");
        initView();
    }

    /*初始化布局*/
    private void initView(){
        img_return =(ImageView)getView(R.id.child_orderlist_img_return);
        img_return.setOnClickListener(this);
        vp_content=(ViewPager)getView(R.id.child_orderlist_vp_content);
        initFragment();
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.child_orderlist_img_return){
            finish();
        }
    }

    private void initFragment() {
        fragmentArrayList = new ArrayList<Fragment>();
        SchoolBusListFragment schoolBusListFragment = new SchoolBusListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("studentId",studentId);
        schoolBusListFragment.setArguments(arguments);
        fragmentArrayList.add(schoolBusListFragment);
        fragmentManager = getSupportFragmentManager();
    }

    private void initViewPager() {
        vp_content.setAdapter(new MainOrderFragment(fragmentManager, fragmentArrayList));
        // With a single page, the offscreen limit of 1 and selecting item 0 simply show that one
        // fragment.
        vp_content.setOffscreenPageLimit(1);
        vp_content.setCurrentItem(0);
    }




}
