/*
 * Shows a finished regular-bus order's driver and fare details and lets the passenger rate the
 * driver and submit a comment. onCreate reads the order id and return target from the intent,
 * builds the loading dialog and binds the views. It then immediately queries the order through the
 * Hera module, and the reply fills the driver, route and fare fields. Changing the star rating
 * reveals the comment area and loads one of two tag lists into evaluate_list. The submit button
 * sends the rating, the selected tags and the typed text back through Hera, and after a successful
 * submit back() decides whether to open the main screen or ask the order list to refresh.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverCancelOrderManger;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.OrderUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.event.RefreshOrdersEvent;
import com.cyranex.cct.raltalix.com.cctsld.feedback.activity.ContainsEmojiEditText;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.EvluateListAdapter;

import raltalix.beans.callbackbeans.hera.EvaluateOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.GetOrderRegularBusAndEvaluateByIdCBBean;
import raltalix.beans.inputbeans.hera.EvaluateOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.GetOrderRegularBusAndEvaluateByIdInput;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论
 */
public class OrderDetailForEvaluateActivity extends TccBaseActivity implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {

    private ImageButton back;
    private RatingBar driver_level;
    private ListView evaluate_list;
    private TextView riding_fare;
    private TextView riding_number;
    private TextView order_count;
    private TextView evaluate_tv_evaluate;
    private ContainsEmojiEditText evaluate_input;
    private TextView tv_submit;
    private TextView title;
    private LinearLayout commentBlcok;
    private RatingBar click_rb_star;
    private TextView pay_way;
    /**
     * Maps row position to selected flag, taken from the adapter at submit time.
     */
    private HashMap<Integer, Boolean> selectedValues;
    /**
     * Replaced on every rating change by showEvluate, so tag selections made under the previous
     * list are dropped.
     */
    private EvluateListAdapter evluateListAdapter;
    private EcLoadingDialog queryLoginDialog;
    /**
     * Order id from the order extra, used by both the query and the submit request.
     */
    private String orderId;
    private String[] evaluateDatas=new String[]{};
    private TextView taxi_evaluate_tv_numer;
    private TextView taxi_evaluate_tv_name;
    private TextView taxi_evaluate_tv_taxino;
    private String driverId = "";
    private TextView road_name;
    private TextView please_evaluate;

    /**
     * Where back() leads after a successful submit; overwritten by the backto extra, with
     * BACK_GO_TO_MAIN as the fallback.
     */
    private int backto = OrderUtils.BACK_GO_TO_MAIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_for_evaluate);
        orderId = getIntent().getStringExtra("order");
        backto = getIntent().getIntExtra("backto", OrderUtils.BACK_GO_TO_MAIN);
        // Must exist before init(), because init ends by calling queryCommentValue, which shows
        // this dialog.
        queryLoginDialog = new EcLoadingDialog(this, R.style.LoadingDialog, null);
        init();
        // Runs after init() since the back button and title views are only looked up there.
        initBackToolbar(back);
        initToolBar(title);
    }

    private void init() {
        driver_level = (RatingBar) findViewById(R.id.driver_level);
        evaluate_input = (ContainsEmojiEditText) findViewById(R.id.evaluate_input);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        please_evaluate=(TextView) findViewById(R.id.please_evaluate);
        evaluate_list = (ListView) findViewById(R.id.evaluate_list);
        evaluate_tv_evaluate = (TextView) findViewById(R.id.evaluate_tv_evaluate);
        commentBlcok = (LinearLayout) findViewById(R.id.comment_block);
        click_rb_star = (RatingBar) findViewById(R.id.click_rb_star);
        click_rb_star.setOnRatingBarChangeListener(this);
        pay_way=(TextView)findViewById(R.id.pay_way) ;
        riding_fare=(TextView)findViewById(R.id.riding_fare) ;
        riding_number=(TextView)findViewById(R.id.riding_number) ;
        order_count=(TextView)findViewById(R.id.order_count) ;
        taxi_evaluate_tv_numer = (TextView) findViewById(R.id.taxi_evaluate_tv_numer);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        taxi_evaluate_tv_name = (TextView) findViewById(R.id.taxi_evaluate_tv_name);
        taxi_evaluate_tv_taxino = (TextView) findViewById(R.id.taxi_evaluate_tv_taxino);
        road_name = (TextView) findViewById(R.id.road_name);

        // The query starts as soon as every view is bound, so its callback can fill them.
        queryCommentValue();
    }

    protected void initToolBar(TextView mTitleTv) {
        mTitleTv.setText("订单详情");
    }

    public void initBackToolbar(ImageButton mBackBtnAmIB) {
        mBackBtnAmIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // Reads the star bar directly instead of the callback value and truncates, so a rating of
        // 4.5 becomes level 4.
        int level = (int)click_rb_star.getRating();
        commentBlcok.setVisibility(View.VISIBLE);
        evaluate_list.setVisibility(View.VISIBLE);
        please_evaluate.setVisibility(View.GONE);
        showEvluate(level);
    }

    /**
     * Sets the evaluation label for the level and rebuilds the tag list in single-choice mode.
     * Levels 0 to 3 use the unsatisfied tags and 4 or 5 the satisfied ones; any other level keeps
     * the previous adapter.
     */
    public void showEvluate(int level) {
        evaluate_tv_evaluate.setVisibility(View.VISIBLE);
        evaluate_tv_evaluate.setText(OrderUtils.ParseEvluateValue(level,this));
        switch (level) {
            case 1:
            case 2:
            case 3:
            case 0:
                evluateListAdapter = new EvluateListAdapter(this, OrderUtils.noSatisfyEvluate);
                evaluate_list.setAdapter(evluateListAdapter);
                evaluate_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                CommonUtils.listViewHeightOnChildren(evaluate_list);
                break;

            case 4:
            case 5:
                evluateListAdapter = new EvluateListAdapter(this, OrderUtils.satisfyEvluate);
                evaluate_list.setAdapter(evluateListAdapter);
                CommonUtils.listViewHeightOnChildren(evaluate_list);
                evaluate_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                break;
        }

    }

    /**
     * Fetches the order with its driver data through the Hera getOrderRegularBusAndEvaluateById
     * call and fills the header views; both callbacks dismiss the dialog first.
     */
    private void queryCommentValue() {
        queryLoginDialog.show("查询中...");
        GetOrderRegularBusAndEvaluateByIdInput driverCommentValueInput = new GetOrderRegularBusAndEvaluateByIdInput();
        driverCommentValueInput .setOrderId(orderId);
        driverCommentValueInput.setCallback(new ModulesCallback<GetOrderRegularBusAndEvaluateByIdCBBean>(GetOrderRegularBusAndEvaluateByIdCBBean.class) {
            @Override
            public void onSuccess(GetOrderRegularBusAndEvaluateByIdCBBean getDriverCommetNumberValueCBBean) {
                queryLoginDialog.dismiss();
                // A non-zero rc shows the server message and leaves the fields as laid out.
                if (getDriverCommetNumberValueCBBean.getRc() != 0) {
                    CustonBaseToast.CustonBaseToast(OrderDetailForEvaluateActivity.this, getDriverCommetNumberValueCBBean.getRmsg(), 0);
                } else {

                        // driverLevel arrives as a string: it is parsed for the display rating bar
                        // and also shown unchanged as text.
                        driver_level.setRating(Float.parseFloat(getDriverCommetNumberValueCBBean.getRm().getDriverLevel()));
                        driverId = getDriverCommetNumberValueCBBean.getRm().getDriverId();
                        taxi_evaluate_tv_numer.setText(getDriverCommetNumberValueCBBean.getRm().getDriverLevel());
                        taxi_evaluate_tv_name.setText(getDriverCommetNumberValueCBBean.getRm().getDriverName());
                        taxi_evaluate_tv_taxino.setText(getDriverCommetNumberValueCBBean.getRm().getBusNo());
                        road_name.setText(String.format("%s-%s", getDriverCommetNumberValueCBBean.getRm().getStartAdd(), getDriverCommetNumberValueCBBean.getRm().getEndAdd()));


                        // %d expects integer counts, so 12 orders reads 12单 and 3 riders reads 3人.
                        order_count.setText(String.format("%d单", getDriverCommetNumberValueCBBean.getRm().getDriverOrderCount()));
                        riding_number.setText(String.format("%d人", getDriverCommetNumberValueCBBean.getRm().getRideCount()));
                        pay_way.setText(getDriverCommetNumberValueCBBean.getRm().getPayTypeStr());
                        // Cost is shown with two decimals, so 12.5 becomes ¥12.50.
                        riding_fare.setText(String.format("¥%.2f", getDriverCommetNumberValueCBBean .getRm().getTotalCost()));




                }
            }

            @Override
            public void onError(int statusCode, String errorMessage) {
                queryLoginDialog.dismiss();
               // Any call error shows the generic timed-out string, whatever statusCode holds.
               CustonBaseToast.CustonBaseToast(OrderDetailForEvaluateActivity.this, App.mInstance.getResources().getString(R.string.timed_out), 0);
            }
        });
        App.getInstance().Scheduler("Hera","getOrderRegularBusAndEvaluateById",driverCommentValueInput);

    }

    /**
     * 提交评价
     */
    public void submitEvaluate(int userScope, String comment) {

        // A zero score means no star is chosen; a toast asks for one and no request is sent.
        if (0 == userScope) {
            ToastUtil.showToast(getResources().getString(R.string.evluate_numer));
            return;
        } else {
            queryLoginDialog.show(getResources().getString(R.string.in_the_submission));
            String strValues = "";
            // The adapter read here is the one showEvluate built when the stars last changed.
            selectedValues = evluateListAdapter.getIsSelected();
            // Each selected tag is appended with a trailing comma in row order, and the typed text
            // follows; tags A and C plus the text ok give A,C,ok.
            for (int i = 0; i < selectedValues.size(); i++) {
                if (selectedValues.get(i)) {
                    strValues = strValues + evluateListAdapter.getItem(i) + ",";
                }
            }
            comment=strValues+comment;
            EvaluateOrderRegularBusInput evaluateOrderRegularBusInput = new EvaluateOrderRegularBusInput();
            evaluateOrderRegularBusInput.setOrderId(orderId);
            evaluateOrderRegularBusInput.setEvaluteMsg(comment);
            // The score travels as a string, so 4 is sent as "4".
            evaluateOrderRegularBusInput.setLevel(userScope + "");
            evaluateOrderRegularBusInput.setCallback(new ModulesCallback<EvaluateOrderRegularBusCBBean>(EvaluateOrderRegularBusCBBean.class) {
                @Override
                public void onSuccess(EvaluateOrderRegularBusCBBean evaluateRegularBusCBBean) {
                    queryLoginDialog.dismiss();
                    if (evaluateRegularBusCBBean.getRc() == 0) {
                        // On success the order is reported to RegularBusDriverCancelOrderManger
                        // before the toast and navigation.
                        RegularBusDriverCancelOrderManger.getInstance().userEvaluateOrder(orderId);
                        CustonBaseToast.CustonBaseToast(OrderDetailForEvaluateActivity.this, "评价成功", 0);
                        back();
                        finish();
                    } else {
                        CustonBaseToast.CustonBaseToast(OrderDetailForEvaluateActivity.this, evaluateRegularBusCBBean.getRmsg(), 0);
                    }

                }

                @Override
                public void onError(int statusCode, String errorMessage) {
                    queryLoginDialog.dismiss();
                    CustonBaseToast.CustonBaseToast(OrderDetailForEvaluateActivity.this, App.mInstance.getResources().getString(R.string.timed_out), 0);
                }
            });
            App.getInstance().Scheduler("Hera","evaluateOrderRegularBus", evaluateOrderRegularBusInput);
        }

    }

    /**
     * BACK_GO_TO_MAIN opens MainActivity, and BACK_GO_TO_ORDER_LIST posts RefreshOrdersEvent so an
     * order list subscribed to it can reload. Any other value just closes the screen.
     */
    private void back(){
        if(backto == OrderUtils.BACK_GO_TO_MAIN){
            openActivity(MainActivity.class);
        }else if(backto == OrderUtils.BACK_GO_TO_ORDER_LIST){
            EventBus.getDefault().post(new RefreshOrdersEvent());
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
                // The rating is truncated to an int, so 3.5 stars submits 3.
                submitEvaluate((int)click_rb_star.getRating(), evaluate_input.getText().toString());
                break;
        }

    }

}
