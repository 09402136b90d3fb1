/*
 * Binds a list of student entries to swipeable rows, each showing name, drop-off station, address,
 * balance and fare. Taps on a row, its delete action or its top-up button go to an
 * IClickItemStudentList callback, keyed by list position. Every row's SwipeListLayout gets a
 * status listener that shares the sets field, so opening one row closes any row recorded as open.
 * Callers register the callback through setOnClickItemStidentListener before rows can be tapped.
 * They call onDeleteItemSucceed after a confirmed delete to drop the entry and report the
 * remaining count.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.SwipeListLayout;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StudentListAdapter extends AppsMyBaseAdapter<FindStudentsByTripAdminIdCBBean.DataBean> implements View.OnClickListener{
    /**
     * Holder of the row bound in the latest getView call; it is reassigned on every call, so it
     * refers to the current row only while that row is being bound.
     */
    private Houdler houdler;
    /**
     * Receives all click and count events; onClick and onDeleteItemSucceed call it without a null
     * check, so it must be set before rows are tapped or deletes are reported.
     */
    private IClickItemStudentList itemStidentListener;
    //为了保证只有一个item处于打开状态，我们需要记录当前打开的item，如果已经有item打开，则关闭这个item

    private Set<SwipeListLayout> sets = new HashSet();

    public StudentListAdapter(List<FindStudentsByTripAdminIdCBBean.DataBean> listObject, Context context) {
        super(listObject, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row inflates the layout once and caches its views in a holder stored as the view
        // tag; a recycled row reads that holder back, so findViewById is not repeated for it.
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.student_list_item, null);
            houdler.tv_studentname = (TextView) convertView.findViewById(R.id.student_list_item_tv_studentname);
            houdler.tv_lower_station = (TextView) convertView.findViewById(R.id.student_list_item_tv_lower_station);
            houdler.tv_address = (TextView) convertView.findViewById(R.id.student_list_item_tv_address);
            houdler.sl_item = (SwipeListLayout) convertView.findViewById(R.id.student_list_item_sl_item);
            houdler.tv_delete = (TextView) convertView.findViewById(R.id.student_list_item_tv_delete);
            houdler.lin_item = (RelativeLayout) convertView.findViewById(R.id.student_list_item_lin_item);
            houdler.tv_top_up = (Button) convertView.findViewById(R.id.student_list_item_tv_top_up);
            houdler.tv_status = (TextView) convertView.findViewById(R.id.student_list_item_tv_status);
            houdler.tv_ordinarytype_car = (TextView) convertView.findViewById(R.id.student_list_item_tv_ordinarytype_car);
            houdler.tv_comfortable_car = (TextView) convertView.findViewById(R.id.student_list_item_tv_comfortable_car);
            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }

        // Skips binding when the list is empty; otherwise position comes from the adapter and
        // indexes listObject directly.
        if (listObject.size() > 0) {
            houdler.tv_studentname.setText(listObject.get(position).getRealName());
            houdler.tv_lower_station.setText(listObject.get(position).getGetOffStationName());
            houdler.tv_address.setText(listObject.get(position).getAddr() );
            // The balance is shown with two decimals after the currency label, so a balance of
            // 12.5 reads 12.50.
            houdler.tv_status.setText("余额：¥"+ String.format("%.2f", listObject.get(position).getBalance()));
            // A getBalanceIsFull value of 1 selects the golden colour; any other value, including
            // 0, selects red. Both branches set a colour, so a recycled row never keeps the
            // previous row's colour.
            if(listObject.get(position).getBalanceIsFull()==1) {
                houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.money_font_golden));
            }else {
                houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.jam_color_red));
            }
            // A comfort cost of exactly 0 shows a dash in place of a price; any other cost is
            // formatted with two decimals, so 8 becomes 8.00.
            if(listObject.get(position).getComfortCost()==0){
                houdler.tv_ordinarytype_car.setText("票价 -- 元");
            }else {
                houdler.tv_ordinarytype_car.setText("票价" + String.format("%.2f", listObject.get(position).getComfortCost()) + "元");
            }

            // A new listener is attached on every bind so that it holds this row's
            // SwipeListLayout, which is the object added to and removed from the shared set.
            houdler.sl_item.setOnSwipeStatusListener(new MyOnSlipStatusListener(houdler.sl_item));
            houdler.lin_item.setOnClickListener(this);
            // Positions are stored as tags because the same views are recycled for other entries;
            // onClick reads the tag to learn which entry was tapped.
            houdler.lin_item.setTag(position);
            houdler.tv_delete.setOnClickListener(this);
            houdler.tv_delete.setTag(position);
            houdler.tv_top_up.setOnClickListener(this);
            houdler.tv_top_up.setTag(position);
        }
        return convertView;
    }

    /**
     * Closes each row recorded as open, with animation, and removes it from the set; does nothing
     * when the set is empty.
     */
    public void showDeleteItem(){
        if(sets.size()>0){
            for (SwipeListLayout childLayout:sets){
                childLayout.setStatus(SwipeListLayout.Status.Close,true);
                sets.remove(childLayout);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // getView sets the tag to the row position as an Integer, which is unboxed here; the view
        // id then picks which callback receives it.
        int position = (int)v.getTag();
        switch (v.getId()){
            case R.id.student_list_item_lin_item:
                itemStidentListener.onOnClickItemStudent(position);
                break;
            case R.id.student_list_item_tv_delete:
                itemStidentListener.onDeleteStudentItem(position);
                break;
            case R.id.student_list_item_tv_top_up:
                itemStidentListener.onTopUpMoney(position);
                break;
        }
    }

    /**
     * Callbacks for the host screen: three row actions keyed by list position, plus
     * onStudentTotal, which this adapter calls with the list size after a delete.
     */
    public interface IClickItemStudentList{
        public void onOnClickItemStudent(int position);
        public void onDeleteStudentItem(int position);
        public void onTopUpMoney(int position);
        public void onStudentTotal(int total);
    }

    public void setOnClickItemStidentListener(IClickItemStudentList itemStidentListener) {
        this.itemStidentListener = itemStidentListener;
    }

    /**
     * Call this only after the delete has been confirmed. It closes any row recorded as open,
     * removes the entry, refreshes the list and reports the new count.
     * position must be within listObject.
     */
    public void onDeleteItemSucceed(int position) {
        showDeleteItem();
        listObject.remove(position);
        notifyDataSetChanged();
        // The total is read after the removal, so deleting one of five entries reports 4.
        itemStidentListener.onStudentTotal(listObject.size());
    }

    /**
     * View holder kept in each row's tag; its fields are filled once when the row is inflated and
     * reused when the row is recycled.
     */
    class Houdler {
        private TextView tv_studentname, tv_lower_station, tv_address,tv_ordinarytype_car,tv_comfortable_car;
        private SwipeListLayout sl_item;
        private TextView tv_delete;
        private Button tv_top_up;
        private RelativeLayout lin_item;
        private TextView tv_status;
    }

    /**
     * Per-row swipe listener that keeps the shared set holding only the most recently opened row.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener{

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout){
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            // On Open, each row already recorded is closed with animation and dropped before this
            // row is recorded.
            if(status== SwipeListLayout.Status.Open){
                //如果有其他的item是打开的则关闭
                if (sets.size() > 0) {
                    for (SwipeListLayout childLayout:sets){
                        childLayout.setStatus(SwipeListLayout.Status.Close,true);
                        sets.remove(childLayout);
                    }
                }
                sets.add(slipListLayout);
            } else {
                // Any status other than Open drops this row from the set; a row not in the set is
                // left as is.
                if(sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        /**
         * Animation start events need no handling; only the final status matters for tracking open
         * rows.
         */
        @Override
        public void onStartOpenAnimation() {

        }

        @Override
        public void onStartCloseAnimation() {

        }
    }
}
