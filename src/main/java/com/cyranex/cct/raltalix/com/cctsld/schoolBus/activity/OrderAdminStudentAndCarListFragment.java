/*
 * Shows the students of one school-bus order in a ListView, loaded through
 * OrderAdminStudentAndCarListPresenter, which reports back through showListAdapter or
 * showViewToast. The fragment's arguments supply "riding" and "orderId"; without arguments no
 * query is made and the list stays empty. Tapping a student opens SchoolBusCarLocationActivity
 * with the bus number, the car colour, and a school/station pair whose order depends on riding.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.OrderAdminStudentAndCarListAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IOrderAdminStudentAndCarList_P;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IOrderAdminStudentAndCarList_V;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.OrderAdminStudentAndCarListPresenter;

import raltalix.beans.callbackbeans.hera.schoolbus.FindOriginalOrderStudentsCBBean;

import java.util.List;

/*班车中  子订单的班车学生列表*/
public class OrderAdminStudentAndCarListFragment extends Fragment implements  IOrderAdminStudentAndCarList_V {
    private View mView; // 资源文件
    private Context mContext; //  上下文
    private IOrderAdminStudentAndCarList_P iOrderAdminStudentAndCarList_p;
    private ListView lv_content;  //ListView
    private OrderAdminStudentAndCarListAdapter orderAdminStudentAndCarListAdapter; //ListView适配器
    private RegularBusEmptyView emp_emptyview; //空页面
    /**
     * Set only when arguments exist, and read again on each row tap to decide how school and
     * station names are passed on.
     */
    private String riding;  // 班车类型

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are inflated and looked up before the presenter is built, because its callbacks
        // fill lv_content and emp_emptyview.
        mView = inflater.inflate(R.layout.activity_student_and_car, container, false);
        mContext = getActivity();
        initView();
        iOrderAdminStudentAndCarList_p = new OrderAdminStudentAndCarListPresenter(this);
        Bundle arguments =getArguments();
        // Without arguments riding stays null and no request is sent.
        if (arguments == null) {
            return mView;
        }
        /*获取参数*/
        riding= arguments.getString("riding");
        iOrderAdminStudentAndCarList_p.queryStudentList(riding,arguments.getString("orderId"));  //1  上学   2放学
        return mView;
    }
    /*初始化布局*/
    private void initView(){
        lv_content =(ListView) mView.findViewById(R.id.student_and_car_tv_return_lv_content);
        emp_emptyview=(RegularBusEmptyView)mView.findViewById(R.id.student_and_car_tv_return_emp_emptyview);
        emp_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x300));
        emp_emptyview.setContentText("暂无学生");
        emp_emptyview.setVisibilityLookTeble(false);
    }
    /*请求失败  提醒用户*/
    @Override
    public void showViewToast(String errorMes) {
        Toast.makeText(mContext,errorMes,Toast.LENGTH_SHORT).show();
    }
    /*请求成功  */
    @Override
    public void showListAdapter(List<FindOriginalOrderStudentsCBBean.DataBean> studentsCBBeanList) {
        // The adapter and its click listener are built on the first result only; later results
        // replace the data through setCount.
        if (orderAdminStudentAndCarListAdapter == null){
            orderAdminStudentAndCarListAdapter = new OrderAdminStudentAndCarListAdapter(studentsCBBeanList,mContext);
            orderAdminStudentAndCarListAdapter.setOnOrderAdminStudentAndCarListener(new OrderAdminStudentAndCarListAdapter.IOrderAdminStudentAndCarList() {
                @Override
                public void onClickOrderAdminStudentItem(int position) {
                    Intent  intent =new Intent(mContext,SchoolBusCarLocationActivity.class);
                    intent.putExtra("busNo",orderAdminStudentAndCarListAdapter.getlist().get(position).getBusNo());
                    intent.putExtra("carColor",orderAdminStudentAndCarListAdapter.getlist().get(position).getCarColor());
                    // For riding "2" the school name and the get-off station go to schoolName and
                    // stationName as they are; any other value swaps them, so the school is passed
                    // as stationName.
                    if (riding.equals("2")){
                        intent.putExtra("schoolName",orderAdminStudentAndCarListAdapter.getlist().get(position).getSchoolName());
                        intent.putExtra("stationName",orderAdminStudentAndCarListAdapter.getlist().get(position).getGetOffStationName());
                    }else {
                        intent.putExtra("schoolName",orderAdminStudentAndCarListAdapter.getlist().get(position).getGetOffStationName());
                        intent.putExtra("stationName",orderAdminStudentAndCarListAdapter.getlist().get(position).getSchoolName());
                    }
                    mContext.startActivity(intent);
                }
            });
            lv_content.setAdapter(orderAdminStudentAndCarListAdapter);
        }else {
            orderAdminStudentAndCarListAdapter.setCount(studentsCBBeanList);
        }

        // An empty result keeps the adapter but shows the empty view, whose "暂无学生" text was set in
        // initView.
        if (studentsCBBeanList.size() == 0){
            emp_emptyview.setVisibility(View.VISIBLE);
        }else {
            emp_emptyview.setVisibility(View.GONE);
        }
        // Called after each result, once the adapter holds the new rows.
        CommonUtils.setListViewHeightBasedOnChildren(lv_content);
    }
}
