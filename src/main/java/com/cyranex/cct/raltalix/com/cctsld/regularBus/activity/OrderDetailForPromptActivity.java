/*
 * Shows a read-only prompt for a cancelled or closed order, filling the status label, prompt text,
 * addresses and time from intent extras. It registers on the default EventBus in init and
 * unregisters in onDestroy. Any UpdateOrderDetailEvent received in that window replaces the
 * addresses and time and can switch the screen to the closed state.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.event.UpdateOrderDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提示的详情界面
 */
public class OrderDetailForPromptActivity extends TccBaseActivity {

    private TextView prompt;
    private ImageButton back;
    private TextView title;
    /**
     * Raw status codes from the paidstatus and orderstatus extras, both defaulting to 0.
     */
    private int paidStatus;
    private int orderStatus;
    private TextView start_address;
    private TextView end_address;
    private TextView time;
    private String start;
    private String end;
    private TextView tv_order_describe;
    private String timeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_for_prompt);
        paidStatus = getIntent().getIntExtra("paidstatus",0);
        orderStatus = getIntent().getIntExtra("orderstatus",0);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        timeStr = getIntent().getStringExtra("time");
        init();
        initBackToolbar(back);
        initToolBar(title);
    }

    @Subscribe
    public void handleUpdateDetail(UpdateOrderDetailEvent updateEvent){
        // Only the closed codes 6 and 13 change the label and prompt here; a cancelled status in
        // the event leaves them, but the addresses and time are replaced for every event.
        if(updateEvent.getOrderstatus() == 6 || updateEvent.getOrderstatus() == 13){//关闭
            tv_order_describe.setText("已关闭");
            prompt.setText(getResources().getString(R.string.prompt_for_closed_order));
        }
        start_address.setText(updateEvent.getStartAdd());
        end_address.setText(updateEvent.getEndAdd());
        time.setText(updateEvent.getUseTime());

    }

    private void init() {
        EventBus.getDefault().register(this);
        prompt = (TextView) findViewById(R.id.prompt);
        start_address = (TextView) findViewById(R.id.start_address);
        end_address = (TextView) findViewById(R.id.end_address);
        time = (TextView) findViewById(R.id.time);

        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        tv_order_describe = (TextView) findViewById(R.id.tv_order_describe);

        // Codes 4 and 5 mean cancelled, and a paid status of 2 or 3 picks the paid-cancellation
        // prompt instead of the plain one. An order status other than 4, 5, 6 or 13 leaves the
        // label and prompt as laid out.
        if(orderStatus == 5 || orderStatus == 4){//已取消
            tv_order_describe.setText("已取消");
            if(paidStatus == 2 || paidStatus == 3){
                prompt.setText(getResources().getString(R.string.prompt_for_paid_cancel_order));
            }else{
                prompt.setText(getResources().getString(R.string.prompt_for_cancel_order));
            }
        }else if (orderStatus == 6 || orderStatus == 13){// 关闭
            tv_order_describe.setText("已关闭");
            prompt.setText(getResources().getString(R.string.prompt_for_closed_order));
        }

        start_address.setText(start);
        end_address.setText(end);
        time.setText(timeStr);
    }

    protected void initToolBar(TextView mTitleTv) {
        mTitleTv.setText("订单详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void initBackToolbar(ImageButton mBackBtnAmIB) {
        mBackBtnAmIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
