/*
 * Lists the students a trip admin can book for, with one select_student_item row per DataBean.
 * Each row shows name, get-off station, address, balance, fare, a top-up button and three radio
 * buttons for riding type. getView copies each student's ridingType into the radio buttons and
 * into a parallel selectStudentList of SelectStudentStatusModel flags. onClick reads those flags
 * together with the balance and fare to decide whether a tap cancels the selection or requests a
 * riding type. Every outcome goes through the ISelectStudentChecked set with
 * setSelectCheckedListener. The adapter never writes ridingType itself; it only reports the code
 * the user picked.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.SelectStudentStatusModel;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择学生列表的adapter
 */

public class SelectStudentAdapter extends AppsMyBaseAdapter<FindStudentsByTripAdminIdCBBean.DataBean> implements View.OnClickListener {
    /**
     * Holder of the row most recently bound. It is reassigned on every getView call.
     */
    private Houdler houdler;
    /**
     * One flag model per list position, indexed like listObject. getView refreshes it from
     * ridingType, and onClick reads it to tell whether the tapped type is the one currently
     * selected.
     */
    private List<SelectStudentStatusModel> selectStudentList = new ArrayList<>();//存储状态的集合
    public SelectStudentAdapter(List<FindStudentsByTripAdminIdCBBean.DataBean> listObject, Context context) {
        super(listObject, context);
        // Entries are created once here, so selectStudentList has as many entries as listObject
        // had at construction time.
        for(int i = 0; i < listObject.size(); i++) {
            selectStudentList.add(new SelectStudentStatusModel());
        }
    }
    /**
     * Caches the row's text views, the three riding-type radio buttons and the top-up button.
     */
    class Houdler {
        private TextView tv_studentname,//学生名称
                         tv_lower_station,//车站名称
                         tv_address,//家庭地址
                         tv_money,//学生余额
                         tv_ordinarytype_car,//普通人车票价
                         tv_comfortable_car;//舒适人车票价
        private RadioButton rb_round_trip, rb_go_home, rb_to_chool;//往返，回家，返校
        private Button but_top_up;//充值按钮
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_student_item, null);
            houdler.tv_studentname = (TextView)convertView.findViewById(R.id.select_student_tv_studentname);
            houdler.tv_lower_station = (TextView)convertView.findViewById(R.id.select_student_tv_lower_station);
            houdler.tv_address = (TextView)convertView.findViewById(R.id.select_student_tv_address);
            houdler.rb_round_trip = (RadioButton)convertView.findViewById(R.id.select_student_rb_round_trip);
            houdler.rb_go_home = (RadioButton)convertView.findViewById(R.id.select_student_rb_go_home);
            houdler.rb_to_chool = (RadioButton)convertView.findViewById(R.id.select_student_rb_to_chool);
            houdler.tv_money = (TextView)convertView.findViewById(R.id.select_student_tv_money);
            houdler.but_top_up = (Button)convertView.findViewById(R.id.select_student_but_top_up);
            houdler.tv_ordinarytype_car = (TextView)convertView.findViewById(R.id.select_student_tv_ordinarytype_car);
            houdler.tv_comfortable_car = (TextView)convertView.findViewById(R.id.select_student_tv_comfortable_car);
            convertView.setTag(houdler);
        }else{
            houdler = (Houdler)convertView.getTag();
        }
        // Every clickable view gets this adapter as its listener and the row position as its tag.
        // onClick relies on that tag to find the student.
        if (listObject.size() > 0) {
            houdler.tv_studentname.setText(listObject.get(position).getRealName());
            houdler.tv_lower_station.setText(listObject.get(position).getGetOffStationName());
            houdler.tv_lower_station.setOnClickListener(this);
            houdler.tv_lower_station.setTag(position);//实现点击跳转到车站列表
            houdler.tv_address.setText(listObject.get(position).getAddr());
            houdler.rb_round_trip.setOnClickListener(this);
            houdler.rb_round_trip.setTag(position);
            houdler.rb_go_home.setOnClickListener(this);
            houdler.rb_go_home.setTag(position);
            houdler.rb_to_chool.setOnClickListener(this);
            houdler.rb_to_chool.setTag(position);
            houdler.but_top_up.setOnClickListener(this);
            houdler.but_top_up.setTag(position);
            // The balance is formatted to two decimals, so 12.5 shows as 12.50. Its colour depends
            // on whether getBalanceIsFull equals 1.
            houdler.tv_money.setText("余额：¥" + String.format("%.2f", listObject.get(position).getBalance()));
            if (listObject.get(position).getBalanceIsFull() == 1) {
                houdler.tv_money.setTextColor(mContext.getResources().getColor(R.color.money_font_golden));
            } else {
                houdler.tv_money.setTextColor(mContext.getResources().getColor(R.color.jam_color_red));
            }
            //费用显示
            if (listObject.get(position).getComfortCost() == 0.00d) {
                houdler.tv_ordinarytype_car.setText("票价 -- 元");
            } else {
                houdler.tv_ordinarytype_car.setText("票价" + String.format("%.2f", listObject.get(position).getComfortCost()) + "元");
            }
            // Radio states and flags are set together from the same code, which keeps the flags in
            // step with what the row displays. onClick depends on that match.
            switch (listObject.get(position).getRidingType()) {    //乘车类型（0[默认] 不选择上下车类型 1 往返 2回家 3返校）
                case 0:
                    houdler.rb_round_trip.setChecked(false);
                    houdler.rb_go_home.setChecked(false);
                    houdler.rb_to_chool.setChecked(false);
                    selectStudentList.get(position).setGoHome(false);
                    selectStudentList.get(position).setRoundTrip(false);
                    selectStudentList.get(position).setToChool(false);
                    break;
                case 1://选中 往返RadioButton
                    houdler.rb_round_trip.setChecked(true);//选中往返RadioButton
                    houdler.rb_go_home.setChecked(false);
                    houdler.rb_to_chool.setChecked(false);
                    selectStudentList.get(position).setRoundTrip(true);
                    selectStudentList.get(position).setGoHome(false);
                    selectStudentList.get(position).setToChool(false);
                    break;
                case 2:
                    houdler.rb_round_trip.setChecked(false);
                    houdler.rb_go_home.setChecked(true);
                    houdler.rb_to_chool.setChecked(false);
                    selectStudentList.get(position).setRoundTrip(false);
                    selectStudentList.get(position).setGoHome(true);
                    selectStudentList.get(position).setToChool(false);
                    break;
                case 3:
                    houdler.rb_round_trip.setChecked(false);
                    houdler.rb_go_home.setChecked(false);
                    houdler.rb_to_chool.setChecked(true);
                    selectStudentList.get(position).setRoundTrip(false);
                    selectStudentList.get(position).setGoHome(false);
                    selectStudentList.get(position).setToChool(true);
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The row position comes from the tag set in getView.
        int position = (Integer)v.getTag();
        switch (v.getId()) {
            case R.id.select_student_tv_lower_station://修改站点
                iSelectStudentChecked.onClickUpdataStation(position);
                break;
            case R.id.select_student_but_top_up://充值
                iSelectStudentChecked.onClickTopUp(position);
                break;
            case R.id.select_student_rb_round_trip: //往返单选框
                // A tap on round trip when it is the only type selected cancels the selection with
                // code 0. Otherwise the balance must cover two fares. For example, with a fare of
                // 5.00, a balance of 9.00 is below 10.00, so the insufficient-balance dialog is
                // shown and 0 is sent; a balance of 10.00 sends code 1.
                if (selectStudentList.get(position).isRoundTrip() && !selectStudentList.get(position).isGoHome()
                        && !selectStudentList.get(position).isToChool()) {//选中
                    cancelCheckStudent(position);//取消选择
                } else {
                    if (listObject.get(position).getBalance() < listObject.get(position).getComfortCost() * 2) {//判断余额是否大于订票费用
                        iSelectStudentChecked.insufficientReminderDialog();//显示余额不足提示框
                        iSelectStudentChecked.onSelectChecked(listObject.get(position).getId(), 0);//取消选中
                        return;
                    }
                    iSelectStudentChecked.onSelectChecked(listObject.get(position).getId(), 1);//选中
                }
                break;
            case R.id.select_student_rb_go_home://回家单选框
                if (selectStudentList.get(position).isGoHome() && !selectStudentList.get(position).isRoundTrip()
                        && !selectStudentList.get(position).isToChool()) {//选中
                    cancelCheckStudent(position);//取消选择
                } else {
                    // Going home needs only one fare. The test is strictly less-than, so a balance
                    // of 5.00 against a fare of 5.00 passes and code 2 is sent.
                    if (listObject.get(position).getBalance() < listObject.get(position).getComfortCost()) {//判断余额是否大于订票费用
                        iSelectStudentChecked.insufficientReminderDialog();//显示余额不足提示框
                        iSelectStudentChecked.onSelectChecked(listObject.get(position).getId(), 0);//取消选中
                        return;
                    }
                    iSelectStudentChecked.onSelectChecked(listObject.get(position).getId(), 2);//选中
                }
                break;
            case R.id.select_student_rb_to_chool://返校单选框
                if (selectStudentList.get(position).isToChool() && !selectStudentList.get(position).isRoundTrip()
                        && !selectStudentList.get(position).isGoHome()) {//选中
                    cancelCheckStudent(position);//取消选择
                } else {
                    // Returning to school follows the same one-fare rule and requests code 3 when
                    // the balance is enough.
                    if (listObject.get(position).getBalance() < listObject.get(position).getComfortCost()) {//判断余额是否大于订票费用
                        iSelectStudentChecked.insufficientReminderDialog();//显示余额不足提示框
                        iSelectStudentChecked.onSelectChecked(listObject.get(position).getId(), 0);//取消选中
                        return;
                    }
                    iSelectStudentChecked.onSelectChecked(listObject.get(position).getId(), 3);//选中
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消选择学生
     * @param position
     */
    private void cancelCheckStudent(int position) {
        iSelectStudentChecked.onSelectChecked(listObject.get(position).getId(), 0);//取消选中
    }

    /**
     * Receiver for every row action. It is null until setSelectCheckedListener is called.
     */
    private ISelectStudentChecked iSelectStudentChecked;
    public interface ISelectStudentChecked{
        /**
         * rideType uses the same codes as ridingType in getView: 1, 2 and 3 for the three radio
         * buttons, and 0 for none.
         */
        void onSelectChecked(String studentId, int rideType);//选择乘车类型，0为取消选中
        void insufficientReminderDialog();//余额不足的时候显示提示框
        void onClickUpdataStation(int position);//跳转到修改站点页面
        void onClickTopUp(int position);//跳转到充值页面
    }

    public void setSelectCheckedListener(ISelectStudentChecked iSelectStudentChecked){
        this.iSelectStudentChecked = iSelectStudentChecked;
    }

}
