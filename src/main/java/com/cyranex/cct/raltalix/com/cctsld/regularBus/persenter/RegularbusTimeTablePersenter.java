/*
 * Drives a route search screen: it takes its start and end text fields, result list, dropdown
 * container and date label from the IRegularBusTimeTable view, and watches both fields so that
 * typing starts a POI search one second later in the user's city. Results arrive through
 * onPoiSerchReturn, which fills a list and shows a dropdown just below the focused field. Tapping
 * an entry writes its title into that field and stores its coordinates as the start or end point.
 * The flag isSearchAddress is cleared around every setText the code does itself, so those edits
 * start no search, and the chosen travel date is kept both as a formatted string and as
 * milliseconds seeded from network time.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GetNetworkTime;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusPoiSearchUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ZXBusToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRecordModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.ZXBusSearchInfoAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.BusTimePickerDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusTimeTable;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RegularbusTimeTablePersenter implements TextWatcher, View.OnFocusChangeListener{

    /**
     * Formatted date shown in the view, as built by currentTime() or returned by the date picker
     * on confirm.
     */
    public String selectSDate;
    private LatLonPoint mStartLatLng;
    private LatLonPoint mEndLatLng;
    /**
     * Gate read by onTextChanged; it is set false while the code itself changes a field's text, so
     * setText posts no search, and then set back to true.
     */
    private boolean isSearchAddress=true;
    /**
     * Allows the keyboard to be hidden once per dropdown drag; each item pick sets it back to
     * true.
     */
    private boolean isMethodManager=true;
    /**
     * Holds PoiItem or ZXBusRecordModel entries; the dropdown adapter is built on this list, and
     * item clicks index into it by position.
     */
    private List<Object> searchInfoList;
    private ZXBusSearchInfoAdapter searchInfoAdapter;
    private RelativeLayout searchInfoView;
    /**
     * Field the open dropdown belongs to; the click handler compares it by reference to decide
     * whether start or end is set.
     */
    private View curEditeText;
    private ListView lv_busTimeTable;
    /**
     * Chosen date in milliseconds; every currentTime() call also overwrites it with network time.
     */
    public long selectDate;
    private TextView tv_startaddre,tv_endaddre;

    private Context context;
    private IRegularBusTimeTable iRegularBusTimeTable;
    /**
     * Order matters: initEditText needs the view's fields, and initDate calls currentTime(), so
     * selectDate and selectSDate both hold network time before the date is shown.
     */
    public RegularbusTimeTablePersenter(Context context,IRegularBusTimeTable iRegularBusTimeTable){

        this.context=context;
        this.iRegularBusTimeTable=iRegularBusTimeTable;
        initEditText();
        initDate();
    }

    private void initEditText(){
        tv_startaddre=iRegularBusTimeTable.getStartEditText();
        tv_endaddre=iRegularBusTimeTable.getEndEditText();
        tv_startaddre.addTextChangedListener(this);
        tv_endaddre.addTextChangedListener(this);
    }
    private void initDate(){
        lv_busTimeTable=iRegularBusTimeTable.getbusTimeTableList();
        searchInfoView=iRegularBusTimeTable.getSeekInfoVIew();
        selectSDate=currentTime();

        iRegularBusTimeTable.showDate(selectSDate);

    }



    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

        // Empty text is skipped. Each change that passes this test posts its own delayed search,
        // so several keystrokes within a second start several searches.
        if(text.length()>0 && isSearchAddress){ //只有当输入框有内容时才去查询
            new Handler() .postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCityPoiSearch(text);
                }
            }, 1000); //延时1秒再搜索
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    private void mCityPoiSearch(CharSequence text) {
        // The area code of the user's location from CommonLocationManger limits the search to that
        // city.
        String curCityCode = CommonLocationManger.getIntance().getUserLocation().getAdCode();
        ZXBusPoiSearchUtil.poiSearch(context, text.toString(), curCityCode);

    }


    /**
     * Starts every result from an empty list, so earlier matches never mix with new ones. Empty or
     * null results show a toast and hide the dropdown.
     */
    public void onPoiSerchReturn(PoiResult poiResult) {//搜索回来的处理


        // Empties and hides the previous dropdown before the new result is handled; the list is
        // created here only on the first call.
        if(searchInfoList!=null){
            searchInfoList.clear();
            if(searchInfoAdapter!=null){
                searchInfoAdapter.notifyDataSetChanged();
            }
            searchInfoView.setVisibility(View.GONE);
        }
        else{
            searchInfoList = new ArrayList<Object>();
        }
        if(poiResult == null ||poiResult.getPois()==null || poiResult.getPois().size()==0){
            ZXBusToastUtil.show(context,"搜索不到该路线/地点");
        }else {
            // Only the first item's area code is checked; if it is empty the whole result is
            // rejected, the toast shows and the dropdown stays hidden.
            PoiItem poiItem = poiResult.getPois().get(0);
            if(ZXBusUtil.isEmptyOrNullString(poiItem.getAdCode())){
                ZXBusToastUtil.show(context,"搜索不到该路线/地点");
                return;
            }

            for(PoiItem item:poiResult.getPois()){
                addSearchInfoItem(item);
            }
            // If the start field lacks focus, the results are attributed to the end field, even
            // when neither field is focused.
            curEditeText = tv_startaddre.isFocused()?tv_startaddre:tv_endaddre;
            showSearchInfoView(curEditeText);


        }




    }

    private void addSearchInfoItem(Object info) {
        if(searchInfoList == null){
            searchInfoList = new ArrayList<Object>();
        }

        searchInfoList.add(info);

    }



    private void showSearchInfoView(View view) {
        // With no anchor field or no entries, the dropdown is hidden instead.
        if(view==null || searchInfoList==null || searchInfoList.size()==0) {
            searchInfoView.setVisibility(View.GONE);
            return ;
        }
        searchInfoView.setVisibility(View.VISIBLE);
        setSearchViewLoaction(view);
        // The list view is inflated only on the first show, while the container is still empty;
        // later calls just refresh the adapter.
        if(searchInfoView.getChildCount()==0){
            createSearchView();
        }
        searchInfoAdapter.notifyDataSetChanged();
    }


    private void setSearchViewLoaction(View view) {

        RelativeLayout.LayoutParams linpm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: the box spans its parent's width less 64 on each side.
        linpm.topMargin =getMarginTop(view);
        linpm.leftMargin = 64;
        linpm.rightMargin = 64;
        searchInfoView.setLayoutParams(linpm);
    }


    private int getMarginTop(View view) {

        View topBar = iRegularBusTimeTable.getViewsize(RebularBusEnum.viewSize.BAR_TOP);
        View textLay = iRegularBusTimeTable.getViewsize(RebularBusEnum.viewSize.SEAR_LIN);
        // The end field sits one search row lower, so its offset adds that row's height once more;
        // for a 100-pixel top bar and 80-pixel rows, start gives 180 and end gives 260.
        if(view.getId()==tv_startaddre.getId()) {
            return topBar.getHeight() + textLay.getHeight();
        }else {
            return topBar.getHeight() + textLay.getHeight() + textLay.getHeight();

        }

    }


    private void createSearchView() {
        View view = LayoutInflater.from(context).inflate(R.layout.route_search_address_layout,null);
        ListView listView = (ListView)view.findViewById(R.id.route_search_address_listView);
        // The adapter is created once, over searchInfoList, and given flag 1 before it is
        // attached.
        if(searchInfoAdapter == null){
            searchInfoAdapter = new ZXBusSearchInfoAdapter(searchInfoList, context);
            searchInfoAdapter.setFlag(1);
        }
        listView.setAdapter(searchInfoAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Re-arms keyboard hiding for the next dropdown and blocks searching while
                // setPosiInfo changes the field text.
                isMethodManager=true;
                isSearchAddress=false;

                searchInfoView.setVisibility(View.GONE);
                LatLonPoint latLonPoint =null;
                String name = "";
                Object object = searchInfoList.get(pos);
                if(object instanceof PoiItem){
                    PoiItem poiItem = (PoiItem)object;
                    latLonPoint = poiItem.getLatLonPoint();
                    name = poiItem.getTitle();

                }else if(object instanceof ZXBusRecordModel){
                    ZXBusRecordModel recordModel = (ZXBusRecordModel)object;
                    latLonPoint = new LatLonPoint(recordModel.getLatitude(),recordModel.getLongitude());
                    name = recordModel.getKeyword();

                }



                if(curEditeText == tv_startaddre) {
                    //起点
                    setPosiInfo(1,latLonPoint,name);

                }else if(curEditeText == tv_endaddre){
                    //终点
                    setPosiInfo(2,latLonPoint,name);

                }
                // Searching resumes only after the field text has been set.
                isSearchAddress=true;
            }
        });


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard when the user starts dragging the list, and only once until
                // the next item pick.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && isMethodManager){
                    methodManager();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        searchInfoView.addView(view);


    }



    /**
     * 设置界面起始位置的信息地址名
     * @param type
     * @param _LatLonPoint 传null则不加
     * @param name
     */

    private void setPosiInfo(int type, LatLonPoint _LatLonPoint, String name) {

        // A blank name or a missing point leaves both the field and the stored point unchanged;
        // types 1 and 3 set the start, 2 and 4 the end, and any other value does nothing.
        if(TextUtils.isEmpty(name) || _LatLonPoint==null) return;


        switch(type){
            case 1:
            case 3:{
                mStartLatLng = _LatLonPoint;
                tv_startaddre.setText(name);
                break;

            }
            case 2:
            case 4:{
                mEndLatLng = _LatLonPoint;

                tv_endaddre.setText(name);

            }
        }
    }

    private void methodManager() {
        iRegularBusTimeTable.getInputMthodManager().hideSoftInputFromWindow(tv_startaddre.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        isMethodManager=false;

    }

    public void swopSite() {
        // Clearing the flag keeps both setText calls from posting searches; after the swap the
        // view is asked to reload its timetable list.
        isSearchAddress=false;
        String getStart= tv_startaddre.getText().toString();
        String getEnd= tv_endaddre.getText().toString();

        getStart=getStart==null?"":getStart;
        getEnd=getEnd==null?"":getEnd;

        tv_startaddre.setText(getEnd);
        tv_endaddre.setText(getStart);
        isSearchAddress=true;
        iRegularBusTimeTable.intentTimeTableList();


    }

    private void timedOut(){

        String time_out = context.getResources().getString(R.string.timed_out);
        iRegularBusTimeTable.toastShow(time_out);
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }



    public void selectDate(String date) {
        if(date==null){
            date=currentTime();
        }

        // The currentTime() call in the dialog arguments overwrites selectDate with network time,
        // so the prior value is saved and restored; a picked date is only taken on confirm.
        long keepDate=selectDate;
        BusTimePickerDialog dialog=new BusTimePickerDialog(context,date,currentTime());
        selectDate=keepDate;
        // 设置宽度为屏宽
        Display d = iRegularBusTimeTable.windowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        // Stretches the dialog to the full display width.
        lp.width = d.getWidth(); // 宽度
        dialog.getWindow().setAttributes(lp);

        dialog.setCancelable(true);//点击框外取消
        dialog.show();
        dialog.setOnBusTimeClickListener(new BusTimePickerDialog.BusTimePickerListener() {
            @Override
            public void busTimeCancel() {
                dialog.busTimePickerDismiss();

            }

            @Override
            public void busTimeConfirm(String stime, long ltime) {

                // Confirm updates the millisecond and text forms of the date and the view's label;
                // cancel only closes the dialog.
                selectDate=ltime;
                selectSDate=stime;
                iRegularBusTimeTable.showDate(stime);

                dialog.busTimePickerDismiss();

            }



        });
    }

    public String currentTime(){
        // Side effect: selectDate is replaced by the fetched network time, and the returned string
        // is built from that same instant.
        selectDate= GetNetworkTime.getWebsiteDatetime();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(selectDate);

        // 获取年月日
        int year = c.get(Calendar.YEAR);
        // Calendar months count from 0, so index 2 becomes 3; months and days below 10 get a
        // leading zero, giving text such as year年03月09日.
        int month = c.get(Calendar.MONTH)+1;//获取到的月份是从0开始计数
        int day = c.get(Calendar.DATE);
        String smonth=month<10?"0"+month:month+"";
        String sday=day<10?"0"+day:day+"";
        StringBuffer time =new StringBuffer();
        time.append(year+"年")
                .append(smonth+"月")
                .append(sday+"日");
        return time.toString();

    }
}
