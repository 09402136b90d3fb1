/*
 * Shows the students of one school-bus order. onCreateView inflates the layout, opens a loading
 * dialog and passes the order id, riding value and order status from the fragment arguments to the
 * presenter. The presenter answers through the ISchoolBusOrderStudentInfo callbacks.
 * showStudentList fills the flat list of students not yet placed on a bus.
 * showAllocatedStudentList fills the expandable list of cars and their students. Both callbacks
 * close the loading dialog first, and each adapter is created on the first non-empty result.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustomExpandableListView;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.OrderAdminCarListsAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.SchoolBusOrderStudentAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusOrderStudentInfo;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusOrderStudentInfoPresenter;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.List;

public class SchoolBusOrderStudentInfoFragment extends Fragment implements ISchoolBusOrderStudentInfo,EcLoadingDialog.AppsLoadingDialogListener {
    private View mView;
    private EcLoadingDialog loadingDialog;
    private Context mContext;
    private ListView lv_list;
    private SchoolBusOrderStudentAdapter orderStudentAdapter;
    private CustomExpandableListView lv_car_and_student;
    private OrderAdminCarListsAdapter orderAdminCarListsAdapter;
    private SchoolBusOrderStudentInfoPresenter studentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds it to the
        // container. mContext must be set before initView, since the loading dialog is built with
        // it.
        mView = inflater.inflate(R.layout.fragment_schoolbus_list, container, false);
        mContext = getActivity();
        // initView runs before the presenter exists, so the lists and the dialog are ready before
        // any callback reaches them.
        initView();
        studentPresenter = new SchoolBusOrderStudentInfoPresenter(this);
        Bundle bundle = getArguments();
        // Without arguments the fragment returns before sending any request, so both lists stay
        // empty.
        if (bundle == null)
            return mView;
        //根据订单id获取学生信息。
        studentPresenter.initData(bundle.getString("orderId"),bundle.getString("riding"),bundle.getInt("orderStatus"));
        return mView;
    }

    private void initView() {
        lv_list = (ListView) mView.findViewById(R.id.schoolbus_list_lv_studentlist);
        // The flat student list is visible from the start, while the car list only becomes visible
        // once allocated data arrives.
        lv_list.setVisibility(View.VISIBLE);
        lv_car_and_student = (CustomExpandableListView) mView.findViewById(R.id.schoolbus_list_lv_car_and_student);
        // Null adapters mark that nothing has been bound yet, so the first non-empty callback
        // creates and attaches them.
        orderAdminCarListsAdapter = null;
        orderStudentAdapter = null;
        loadingDialog = new EcLoadingDialog(mContext ,R.style.LoadingDialog,this);
        // The dialog opens at once and stays up until one of the callbacks calls
        // onCancelLoadingDialog.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show(getResources().getString(R.string.str_loading));

    }

    /*显示学生信息列表*/
    @Override
    public void showStudentList(List<ListStudentDetailByOsoIdCBBean.NotBindStudentsBean> beanList) {
        // The dialog is dismissed before the empty check, so an empty or null result still closes
        // it.
        onCancelLoadingDialog();
        if (beanList == null || beanList.size() == 0)
            return;
        // The first non-empty list creates the adapter, and later lists are handed to the existing
        // adapter through setCount.
        if (orderStudentAdapter == null) {
            orderStudentAdapter = new SchoolBusOrderStudentAdapter(beanList,mContext);
            lv_list.setAdapter(orderStudentAdapter);
        } else
            orderStudentAdapter.setCount(beanList);
        // After the rows change, CommonUtils resizes the ListView to the height of its rows.
        CommonUtils.setListViewHeightBasedOnChildren(lv_list);
    }

    @Override
    public void showAllocatedStudentList(List<ListStudentDetailByOsoIdCBBean.RlBean> beanList) {
        onCancelLoadingDialog();
        if (beanList ==null ||beanList.size() ==0)
            return;
        lv_car_and_student.setVisibility(View.VISIBLE);
        // Only the first non-empty list is bound. A later call with an adapter already set only
        // makes the view visible.
        if (orderAdminCarListsAdapter == null) {
            orderAdminCarListsAdapter = new OrderAdminCarListsAdapter(mContext, beanList);
            lv_car_and_student.setAdapter(orderAdminCarListsAdapter);
            lv_car_and_student.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // On a click, the expandable list is re-measured for the clicked group, and
                    // then the flat list is re-measured as well, because both share the screen.
                    CommonUtils.setExpandedListViewHeightBasedOnChildren(lv_car_and_student,position);
                    CommonUtils.setListViewHeightBasedOnChildren(lv_list);
                }
            });
        }
    }

    /*显示提示*/
    @Override
    public void showStudentInfoToast(String toast) {
        CustonBaseToast.CustonBaseToast(mContext,toast, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancelLoadingDialog() {
        // Called by both list callbacks, so either result closes the dialog opened in initView.
        if (loadingDialog != null)
            loadingDialog.loadingDismiss();
    }
}
