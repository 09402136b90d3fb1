/*
 * Shows the duty schedule of one bus line. onCreate binds the views and splits the "roadName"
 * extra into start and end labels. It then sets up the toolbar, attaches an empty list adapter and
 * starts query(). query() passes the "roadId" extra to the "Hera" module's "queryBusLineDuty" call
 * through app.Scheduler. Its callback either fills the adapter or shows the no_data view.
 * initListView must run before query(), because both callback branches call adapter.setNewData.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.BusLineDutyAdapter;

import raltalix.beans.callbackbeans.hera.QueryBusLineDutyCBBean;
import raltalix.beans.inputbeans.hera.QueryBusLineDutyInput;

import java.util.ArrayList;

public class BusLineDutyActivity extends TccBaseActivity {

    protected Toolbar toolbar;

    private RecyclerView all_busline_list;
    private LinearLayout no_data;
    private BusLineDutyAdapter adapter;
    private TextView start;
    private TextView end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busline_duty);
        initView();
        toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        initToolBar(toolbar, toolbar_title);
        initBackToolbar(toolbar);
        setListener();
        initListView();
        query();
    }

    public void initBackToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.img_gray_return);
        // The back arrow closes this screen by finishing the activity.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    protected void initToolBar(Toolbar toolbar, TextView title) {
        title.setText("班线排班表");
    }

    private void initView(){
        all_busline_list = findViewById(R.id.all_busline_list);
        no_data = findViewById(R.id.no_data);
        start = findViewById(R.id.start);
        end = findViewById(R.id.end);
        String name = getIntent().getStringExtra("roadName");
        // For a name like "A-B-C", the split yields start "A" and end "B"; any segments after the
        // second are not shown.
        String[] tmp = name.split("-");
        start.setText(tmp[0]);
        end.setText(tmp[1]);
    }

    private void initListView(){
        all_busline_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list so the RecyclerView is attached before the
        // asynchronous result arrives and replaces the data.
        adapter = new BusLineDutyAdapter(R.layout.busline_duty_item, new ArrayList<>());
        all_busline_list.setAdapter(adapter);
    }

    private void query(){
        showProgress("正在加载...");
        String roadId = getIntent().getStringExtra("roadId");
        // The callback hides the progress shown above on both success and error, so the loading
        // indicator never stays up after a reply.
        ModulesCallback<QueryBusLineDutyCBBean> callback = new ModulesCallback<QueryBusLineDutyCBBean>(QueryBusLineDutyCBBean.class) {
            @Override
            public void onSuccess(QueryBusLineDutyCBBean cbBean) {
                hideProgress();
                // A null or empty result is handled like an error: the list is cleared and the
                // no_data view is made visible.
                if(cbBean.getRm()==null || cbBean.getRm().size()==0){
                    adapter.setNewData(new ArrayList<>());
                    no_data.setVisibility(View.VISIBLE);
                    return;
                }
                adapter.setNewData(cbBean.getRm());
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideProgress();
                adapter.setNewData(new ArrayList<>());
                no_data.setVisibility(View.VISIBLE);
            }
        };
        QueryBusLineDutyInput input = new QueryBusLineDutyInput(roadId, callback);
        // The module name and method string choose the backend call, and the result comes back
        // later through the callback.
        app.Scheduler("Hera", "queryBusLineDuty", input);
    }

    private void setListener(){
    }

}
