/*
 * Shows a passenger's star rating and tag review of a driver, and submits it, for one of three
 * trip kinds chosen by the static Enumeration.USEREVALUATE: regular bus, chartered bus or taxi.
 * onCreate binds the views and installs the rating listener. typeData then reads the order id, the
 * evaluation flag and the driver id from the intent, and either sends a query or fills the fields
 * directly. Flag "1" leaves the form editable with a submit button; flag "2" hides submit and
 * loads the stored review, which evaluationedShow renders read-only by splitting the saved
 * comma-joined text. Submitting joins the checked tag labels and the free text into
 * complaintValueContent and sends it through requestData, whose callbacks close the loading
 * dialogs and show toasts.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration.evaluateRequest;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverCancelOrderManger;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.common.CharteredBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.feedback.activity.ContainsEmojiEditText;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.EvaluateOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.GetOrderRegularBusAndEvaluateByIdCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.CharterBusUserEvaluateDriverCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.QueryEvaluateDriverCBBean;
import raltalix.beans.inputbeans.hera.EvaluateOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.GetOrderRegularBusAndEvaluateByIdInput;
import raltalix.beans.inputbeans.hera.charterbus.CharterBusUserEvaluateDriverInput;
import raltalix.beans.inputbeans.hera.charterbus.QueryEvaluateDriverInput;

import java.util.Arrays;
import java.util.List;

/**
 * Introduction：班车评价
 */
@SuppressLint("UseValueOf")
public class OrderEvaluateActivity extends TccBaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, EcLoadingDialog.AppsLoadingDialogListener {
	/** 查询对话框 **/
	private EcLoadingDialog queryLoginDialog;
	private ImageButton back;
	private TextView title;
	/** 自定义对话框 **/
	private EcLoadingDialog loginDialog;
	/** 星评价 **/
	private RatingBar evaluateRationBar;
	/**
	 * Made visible when the evaluation flag is "1" and hidden when it is "2".
	 */
	private Button submit;
	private TextView tvDrivername;
	private TextView tvVehiclemodel;
	/**
	 * Seven tag checkboxes, where position one to seven is the slot position in the comma-joined
	 * evaluation text, both when building it in bustivketSubmit and when reading it back in
	 * evaluationedShow.
	 */
	private CheckBox complaintOne;
	private CheckBox complaintTwo;
	private CheckBox complaintThree;
	private CheckBox complaintFour;
	private CheckBox complaintFive;
	private CheckBox complaintSix;
	private CheckBox complaintSeven;
	/**
	 * Per-submit tag labels, reset to null on every submit and set only for checked boxes, so an
	 * unset slot is appended as the text "null" and stripped later.
	 */
	String complaintValueOne;
	String complaintValueTwo;
	String complaintValueThree;
	String complaintValueFour;
	String complaintValueFive;
	String comPlaintValuSix;
	String comPlaintValuSeven;
	/**
	 * The text that is sent: seven comma-terminated tag slots followed by the free text for bus
	 * modes, or the slots alone for taxi.
	 */
	private String complaintValueContent;
	/**
	 * Labels beside each checkbox; their texts switch between the low-rating set and the
	 * high-rating set as the rating changes.
	 */
	private TextView tv_complaintValueOne;
	private TextView tv_complaintValueTwo;
	private TextView tv_complaintValueThree;
	private TextView tv_complaintValueFour;
	private TextView tv_complaintValueFive;
	private TextView tv_complaintValueSix;
	private TextView tv_complaintValueSeven;
    /**
     * Row containers for the seven tags; in read-only mode every row is hidden except the rows
     * whose stored slot is filled.
     */
    private LinearLayout regularbus_sear_free_lin_one;
    private LinearLayout regularbus_sear_free_lin_two;
    private LinearLayout regularbus_sear_free_lin_three;
    private LinearLayout regularbus_sear_free_lin_four;
    private LinearLayout regularbus_sear_free_lin_five;
    private LinearLayout regularbus_sear_free_lin_six;
    private LinearLayout regularbus_sear_free_lin_seven;
	/** 
	 * 0 ：不可以评价
	 * 1：   非常不满意
	 * 2：      不满意
	 * 3：                一般
	 * 4：                      满意
	 * 5：                            非常满意
	 *  */
	private int evaluateMedian;
	
	/**
	 * Shows the word for the current star count; it is set only for 1 to 5, so a rating of 0
	 * leaves the previous text in place.
	 */
	private TextView satisfaction;
	/** 评价返回的内容 */
	String evaluationed;
	/** 评价返回的等级 */
	int leveled;
	/**
	 * Chartered mode reads these from the intent; regular-bus mode overwrites busNo from the query
	 * reply.
	 */
	String driverName;
	String busNo;
	/**
	 * Free-text input, appended after the tag slots on submit and hidden in read-only mode.
	 */
	private ContainsEmojiEditText emojiEditText;
	/**
	 * Read-only display of the free text recovered from a stored evaluation.
	 */
	private TextView else_evaluate;
	/**
	 * Set to the already-evaluated label when a stored chartered review is shown.
	 */
	private TextView text_evaluate_sign;
	//评价标识 1 可以评价，2 已完成评价
	private String ecaluate;
	/**
	 * Read from the intent and sent with the regular-bus query and the regular-bus submit.
	 */
	private String orderId;
	/**
	 * Read from the intent, overwritten by the regular-bus query reply, and sent by the chartered
	 * requests as the order-car id.
	 */
	private String driverId;

	private String orderCarId;
	/**
	 * Order matters here: the dialogs and views must exist before typeData, because typeData may
	 * start a request whose callback uses them and calls estimateEcaluate, which reads submit and
	 * the rows.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regularbus_sear_evaluate);
		// Two dialogs, one shown while submitting and one while querying; onCancelLoadingDialog
		// dismisses both, and this activity is the listener passed to each.
		loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
		queryLoginDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
		title = (TextView) this.findViewById(R.id.title);
		back = (ImageButton) this.findViewById(R.id.back);
		initBackToolbar(back);
		//初始化toolbar
		initToolBar(title);
		initview();
		Listener();
		//传递参数
		typeData();
	}
	/**
	 * The toolbar back button finishes the activity without setting a result.
	 */
	public void initBackToolbar(final ImageButton back){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }  
	/**
	 * 初始化toolbar
	 * @param title
	 */
	protected void initToolBar(TextView title){
        title.setText("行程评价");
	}
	/**
	 * Both bus modes need the "ecaluate" extra, since estimateEcaluate calls equals on it.
	 */
	private void typeData() {
		orderId= getIntent().getStringExtra("orderId");
		ecaluate= getIntent().getStringExtra("ecaluate");
		driverId = getIntent().getStringExtra("driverId");
		switch (Enumeration.USEREVALUATE) {
		// 班车评价的数据显示
		case regularBus:
			//查询 评价及司机信息
			requestData(evaluateRequest.queryDriverInfo);
			//评分标识显示处理
			estimateEcaluate();
			break;
		//包车评价
		case charteredBus:
			// Chartered mode takes the driver name and bus number only from the intent; it queries
			// the server only when the flag is "2".
			driverName = getIntent().getStringExtra("driverName");
			busNo= getIntent().getStringExtra("busNo");
			tvDrivername.setText(driverName);
			tvVehiclemodel.setText(busNo);
			//评分标识显示处理
			estimateEcaluate();
			break;
		//打车评价
		case taxi:
			//查询 taxi 评价及司机的信息
			requestData(evaluateRequest.queryTaxiInfo);
			break;
		default:
			break;
		}
		
	}
	/**
	 * 判断评分标识是否为 1 ，是就显示评模式
	 */
	private void estimateEcaluate() {
		//评分标识 1可以评价，2已完成评价。
		if (ecaluate.equals("1")) {
			// Flag "1": show submit, all seven rows and the text input so the user can rate. Only
			// "1" and "2" are acted on; any other value changes nothing, and the empty catch
			// blocks swallow any exception from these calls.
			try {
				//显示提交按钮
				submit.setVisibility(View.VISIBLE);
				//显示控件
				showViewVisible();
			} catch (Exception e) {
			}
		} else if(ecaluate.equals("2")){
			// Flag "2": hide submit and fetch the stored review, which is drawn once the reply
			// arrives.
			try {
				//隐藏提交按钮
				submit.setVisibility(View.GONE);
				//发送查询评价的请求
				switch (Enumeration.USEREVALUATE) {
				// 班车评价的数据显示
				case regularBus:
					//查询 评价及司机信息  
					requestData(evaluateRequest.queryDriverInfo);
					break;
				//包车评价
				case charteredBus:
					//包车查询评价
					requestData(evaluateRequest.queryBusEvaluation);
					break;
				//打车评价
				case taxi:
					//查询 taxi 评价及司机的信息
					requestData(evaluateRequest.queryTaxiEvaluation);
					break;
				default:
					break;
				}
			} catch (Exception e) {
			}
		}
		
	}
	/**
	 * 控件的显示
	 */
	private void showViewVisible() {
		// Makes every tag row and the text box visible; the visibility of checkboxes and labels
		// five to seven is handled separately in the rating view methods.
		regularbus_sear_free_lin_one.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_two.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_three.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_four.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_five.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_six.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_seven.setVisibility(View.VISIBLE);
		emojiEditText.setVisibility(View.VISIBLE);
	}
	/**
	 * Binds every view field. It must run before Listener and typeData, since both use these
	 * fields. submit is found through the base class's getView, and the rest through findViewById.
	 */
	private void initview() {
		text_evaluate_sign = (TextView) findViewById(R.id.text_evaluate_sign);
		submit = (Button) getView(R.id.bustivketsubmit);
		submit.setOnClickListener(this);
		satisfaction = (TextView) findViewById(R.id.regularbus_sear_free_starselector_state);
		tvDrivername = (TextView) findViewById(R.id.regularbus_sear_free_bustivket_drivername);
		tvVehiclemodel = (TextView) findViewById(R.id.regularbus_sear_free_bustivket_vehiclemodel);
		evaluateRationBar = (RatingBar) findViewById(R.id.regulearbus_sear_free_busticket_rationbar);
		//初始化投诉文本
		complaintOne = (CheckBox) findViewById(R.id.regularbus_sear_free_complaint_one);
		complaintTwo = (CheckBox) findViewById(R.id.regularbus_sear_free_complaint_two);
		complaintThree = (CheckBox) findViewById(R.id.regularbus_sear_free_complaint_three);
		complaintFour = (CheckBox) findViewById(R.id.regularbus_sear_free_complaint_four);
		complaintFive = (CheckBox) findViewById(R.id.regularbus_sear_free_complaint_five);
		complaintSix = (CheckBox) findViewById(R.id.regularbus_sear_free_complaint_six);
		complaintSeven = (CheckBox) findViewById(R.id.regularbus_sear_free_complaint_seven);
		//投诉内容
		tv_complaintValueOne = (TextView) findViewById(R.id.regularbus_sear_free_complaint_text_one);
		tv_complaintValueTwo = (TextView) findViewById(R.id.regularbus_sear_free_complaint_text_two);
		tv_complaintValueThree = (TextView) findViewById(R.id.regularbus_sear_free_complaint_text_three);
		tv_complaintValueFour = (TextView) findViewById(R.id.regularbus_sear_free_complaint_text_four);
		tv_complaintValueFive = (TextView) findViewById(R.id.regularbus_sear_free_complaint_text_five);
		tv_complaintValueSix = (TextView) findViewById(R.id.regularbus_sear_free_complaint_text_six);
		tv_complaintValueSeven = (TextView) findViewById(R.id.regularbus_sear_free_complaint_text_seven);
		//投诉下方布局文本
		regularbus_sear_free_lin_one =  (LinearLayout) findViewById(R.id.regularbus_sear_free_lin_one);
		regularbus_sear_free_lin_two = (LinearLayout) findViewById(R.id.regularbus_sear_free_lin_two);
		regularbus_sear_free_lin_three = (LinearLayout) findViewById(R.id.regularbus_sear_free_lin_three);
		regularbus_sear_free_lin_four = (LinearLayout) findViewById(R.id.regularbus_sear_free_lin_four);
		regularbus_sear_free_lin_five = (LinearLayout) findViewById(R.id.regularbus_sear_free_lin_five);
		regularbus_sear_free_lin_six = (LinearLayout) findViewById(R.id.regularbus_sear_free_lin_six);
		regularbus_sear_free_lin_seven = (LinearLayout) findViewById(R.id.regularbus_sear_free_lin_seven);
		//输入框
		emojiEditText = (ContainsEmojiEditText) findViewById(R.id.evaluate_input);
		//文本输入框文本
		else_evaluate = (TextView) findViewById(R.id.else_evaluate);
	}
	
	/**
	 * Rating changes drive the switch between the low-rating and high-rating tag sets through
	 * onRatingChanged.
	 */
	private void Listener() {
		//星级监听
		evaluateRationBar.setOnRatingBarChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the submit button registers this activity as its click listener; any other id falls
		// to default.
		switch (v.getId()) {
		// 提交的按钮
		case R.id.bustivketsubmit:
			bustivketSubmit();
			break;
		default:
			break;
		}
	}

	/**
	 * 提交的按钮处理
	 */
	private void bustivketSubmit() {
		// Stars are truncated to int, so a half-star 3.5 counts as 3; the rating is read again
		// from the bar here instead of using the listener's last value.
		evaluateMedian = (int) evaluateRationBar.getRating();
		// Clears the labels left by any earlier submit, so only the boxes checked now contribute;
		// an unchecked slot stays null.
		complaintValueOne = complaintValueTwo = complaintValueThree = complaintValueFour = complaintValueFive = comPlaintValuSix = comPlaintValuSeven = null;
		/** 评价等级为1，2，3 */
		if (evaluateMedian == 1 || evaluateMedian == 2|| evaluateMedian == 3) {
			if (complaintOne.isChecked()) {
				complaintValueOne = "车牌与软件显示不合";
			} 
			if(complaintTwo.isChecked()) {
				complaintValueTwo = "服务态度太差";
			}
			if(complaintThree.isChecked()) {
				complaintValueThree = "开车打电话";
			} 
			if(complaintFour.isChecked()) {
				complaintValueFour = "擅长急刹";
			}
			if(complaintFive.isChecked()) {
				complaintValueFive = "该洗车了";
			} 
			if(complaintSix.isChecked()) {
				comPlaintValuSix = "超速";
			} 
			if(complaintSeven.isChecked()) {
				comPlaintValuSeven = "超员";
			} 
			
		}
		/** 评价等级为4，5 */
		if (evaluateMedian == 4 || evaluateMedian == 5) {
			if (complaintOne.isChecked()) {
				complaintValueOne = "服务态度不错";
			}
			if(complaintTwo.isChecked()) {
				complaintValueTwo = "车技一流";
			}
			if(complaintThree.isChecked()) {
				complaintValueThree = "司机很准时";
			} 
			if(complaintFour.isChecked()) {
				complaintValueFour = "车子很干净";
			}
			if (complaintFive.isChecked()) {
				complaintValueFive = "null";
			}
			if(complaintSix.isChecked()) {
				comPlaintValuSix =  "null";
			} 
			if(complaintSeven.isChecked()) {
				comPlaintValuSeven = "null";
			} 
		}
		/**评价的文本内容**/
		String etc =  emojiEditText.getText().toString().trim();
		switch (Enumeration.USEREVALUATE) {
		case regularBus:
		case charteredBus:
			//拼接评价内容
			StringBuffer buffer = new StringBuffer();
			buffer.append(complaintValueOne).append(",");
			buffer.append(complaintValueTwo).append(",");
			buffer.append(complaintValueThree).append(",");
			buffer.append(complaintValueFour).append(",");
			buffer.append(complaintValueFive).append(",");
			buffer.append(comPlaintValuSix).append(",");
			buffer.append(comPlaintValuSeven).append(",");
			buffer.append(etc).append(",");
			String str = buffer.toString();
			// The substring removes the free text and its trailing comma, so the "null" removal
			// cannot alter the user's text; then the text is added back. Example: rating 2, box
			// two checked, text "late": the buffer "null,服务态度太差,null,null,null,null,null,late," is
			// cut to "null,服务态度太差,null,null,null,null,null,", cleaned to ",服务态度太差,,,,,," and
			// becomes ",服务态度太差,,,,,,late".
			complaintValueContent = str.substring(0, str.length()-etc.length()-1).replace("null", "") + etc;
			// A zero rating blocks submission with a toast; regular bus and chartered bus go to
			// different requests.
			if(evaluateMedian != 0){
				switch (Enumeration.USEREVALUATE) {
				case regularBus:
					requestData(evaluateRequest.rBusEvaluation);
					break;
				case charteredBus:
					requestData(evaluateRequest.cBusEvaluation);
					break;
				}
			}else{
				CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, "评价星级为必选，请评价并重新提交！", Toast.LENGTH_SHORT);
			}
			break;
		case taxi:
			//打车投诉内容拼接
				StringBuffer taxi = new StringBuffer();
				taxi.append(complaintValueOne).append(",");
				taxi.append(complaintValueTwo ).append(",");
				taxi.append(complaintValueThree).append(",");
				taxi.append(complaintValueFour).append(",");
				taxi.append(complaintValueFive).append(",");
				taxi.append(comPlaintValuSix).append(",");
				taxi.append(comPlaintValuSeven).append(",");
				complaintValueContent = taxi.toString().replace("null", "");
				// Taxi also requires a non-zero rating before anything is sent.
				if(evaluateMedian != 0 ){
					requestData(evaluateRequest.taxiEvaluation);
				}else {
					CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, "评价星级为必选，请评价并重新提交！", Toast.LENGTH_SHORT);
				}
			break;
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Reads the bar instead of the rating argument and truncates it to int. Every change,
		// including the setRating call in evaluationedShow, reruns the view switch, which unchecks
		// the boxes.
		evaluateMedian = (int) evaluateRationBar.getRating();
		// 发送评价的等级处理
		evaluateMedianValue(evaluateMedian);
	}

	/**
	 * 评价的等级参数的显示视图处理 等级为0到3显示不满意视图，4、5显示满意视图
	 */
	private void evaluateMedianValue(int evaluateMedian) {
		// Ratings 0 to 3 share the low-rating layout, but 0 has no label, so the previous text
		// stays. A value outside 0 to 5 matches no case and changes nothing.
		switch (evaluateMedian) {
		case 0:
		case 1:
		case 2:
		case 3:
			if (evaluateMedian == 1) {
				satisfaction.setText("非常不满意");
			}
			if (evaluateMedian == 2) {
				satisfaction.setText("不满意");
			}
			if (evaluateMedian == 3) {
				satisfaction.setText("一般");
			}
			dissatisfactionViewShow();
			break;
		case 4:
		case 5:
			if (evaluateMedian == 4) {
				satisfaction.setText("满意");
			}
			if (evaluateMedian == 5) {
				satisfaction.setText("非常满意");
			}
			satisfactionViewShow();
			break;
		}
	}
	/**
	 * 评价的等级参数的显示视图处理 等级为4，5的显示
	 */
	private void satisfactionViewShow() {
		//显示内容
		regularbus_sear_free_lin_one.setVisibility(View.VISIBLE);
		// Only rows one to four are made visible here; for tags five to seven, the checkbox and
		// the label are hidden below.
		regularbus_sear_free_lin_two.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_three.setVisibility(View.VISIBLE);
		regularbus_sear_free_lin_four.setVisibility(View.VISIBLE);
		//数据清空
		complaintOne.setChecked(false);
		// Clearing the ticks before relabelling stops a tick from carrying over to a tag with a
		// different meaning.
		complaintTwo.setChecked(false);
		complaintThree.setChecked(false);
		complaintFour.setChecked(false);
		complaintSix.setChecked(false);
		complaintSeven.setChecked(false);
		tv_complaintValueOne.setText("服务态度不错");
		tv_complaintValueTwo.setText("车技一流");
		tv_complaintValueThree.setText("司机很准时");
		tv_complaintValueFour.setText("车子很干净");
		//不显示内容
		tv_complaintValueFive.setText(null);
		tv_complaintValueFive.setVisibility(View.GONE);
		complaintFive.setVisibility(View.GONE);
		tv_complaintValueSix.setText(null);
		tv_complaintValueSix.setVisibility(View.GONE);
		complaintSix.setVisibility(View.GONE);
		tv_complaintValueSeven.setText(null);
		tv_complaintValueSeven.setVisibility(View.GONE);
		complaintSeven.setVisibility(View.GONE);
	}
	/**
	 * 设置等级为1，2，3时控件的显示
	 */
	private void dissatisfactionViewShow() {
		// Low ratings use all seven tags, so every row, checkbox and label is made visible again
		// after a high rating has hidden tags five to seven.
		showViewVisible();
		//数据清空
		complaintOne.setChecked(false);
		complaintTwo.setChecked(false);
		complaintThree.setChecked(false);
		complaintFour.setChecked(false);
		complaintFive.setChecked(false);
		complaintSix.setChecked(false);
		complaintSeven.setChecked(false);
		//显示数据
		tv_complaintValueOne.setText("车牌与软件显示不合");
		tv_complaintValueTwo.setText("服务态度太差");
		tv_complaintValueThree.setText("开车打电话");
		tv_complaintValueFour.setText("擅长急刹");
		tv_complaintValueFive.setText("该洗车了");
		tv_complaintValueSix.setText("超速");
		tv_complaintValueSeven.setText("超员");
		//显示标识
		tv_complaintValueFive.setVisibility(View.VISIBLE);
		tv_complaintValueSix.setVisibility(View.VISIBLE);
		tv_complaintValueSeven.setVisibility(View.VISIBLE);
		complaintFive.setVisibility(View.VISIBLE);
		complaintSix.setVisibility(View.VISIBLE);
		complaintSeven.setVisibility(View.VISIBLE);
	}
	/**
	 * 评分过显示布局
	 */
	private void evaluationedShow() {
		//显示已评价地星级
		float ration = new Float(leveled);
		// Locks the bar so the stored rating cannot be changed; setRating then reports to
		// onRatingChanged as a user change would.
		evaluateRationBar.setIsIndicator(true);
		evaluateRationBar.setRating(ration);
		//等级的显示
		evaluateMedianValue(leveled);
		//控件的显示
		showViewGone();
		// A null stored message leaves every row hidden by showViewGone, so only the stars and the
		// rating word are shown.
		if(evaluationed!= null){
			//跳过逗号分隔的投诉项，剩下的是输入的文本
			String str =evaluationed;
			// Walks past the tag slots to isolate the free text: each pass cuts at the next comma,
			// and the first pass keeps that comma while later passes drop it. Example:
			// "x,,,,,,,late" becomes ",,,,,,,late" after the first pass, and the other seven
			// passes remove one comma each, leaving "late". When no comma is left, a later pass
			// keeps the string whole, but a message with no comma at all makes the first pass
			// throw.
			for(int index = 0;index < 8;index++) {
				int ivalue = str.indexOf(",");
				if(index == 0){
					str = str.substring(ivalue, str.length());
				}else{
					int length = str.length();
					str = str.substring(ivalue+1, length);
				}
				
			}
			// split drops trailing empty strings, so trailing unset slots produce no entry;
			// indexes 0 to 6 are the tag slots, and index 7, the free text, matches no branch.
			List<String> tags = Arrays.asList(evaluationed.split(","));
			for(int index= 0; index < tags.size() ; index++) {
				String compValue = tags.get(index);
				// Both the literal "null" and the empty string count as an unset slot.
				if (!compValue.equals("null") && !compValue.equals("")){
					// A filled slot shows its row and ticks its box but hides the box itself,
					// leaving only the label, whose text was set by the rating-based view switch
					// above.
					if(index == 0) {
						complaintOne.setChecked(true);
						regularbus_sear_free_lin_one.setVisibility(View.VISIBLE);
						complaintOne.setVisibility(View.GONE);
					}else if(index == 1){
						complaintTwo.setChecked(true);
						regularbus_sear_free_lin_two.setVisibility(View.VISIBLE);
						complaintTwo.setVisibility(View.GONE);
					}else if(index == 2){
						complaintThree.setChecked(true);
						regularbus_sear_free_lin_three.setVisibility(View.VISIBLE);
						complaintThree.setVisibility(View.GONE);
					}else if(index == 3){
						complaintFour.setChecked(true);
						regularbus_sear_free_lin_four.setVisibility(View.VISIBLE);
						complaintFour.setVisibility(View.GONE);
					}else if(index == 4){
						complaintFive.setChecked(true);
						regularbus_sear_free_lin_five.setVisibility(View.VISIBLE);
						complaintFive.setVisibility(View.GONE);
					}else if(index == 5){
						complaintSix.setChecked(true);
						regularbus_sear_free_lin_six.setVisibility(View.VISIBLE);
						complaintSix.setVisibility(View.GONE);
					}else if(index == 6){
						complaintSeven.setChecked(true);
						regularbus_sear_free_lin_seven.setVisibility(View.VISIBLE);
						complaintSeven.setVisibility(View.GONE);
					}
				}
			}
			//显示评价中输入的文本
			switch (Enumeration.USEREVALUATE) {
			case regularBus:
			case charteredBus:
				// Free text is shown only in the two bus modes; an empty remainder hides the text
				// view.
				if(!str.isEmpty()){
					else_evaluate.setVisibility(View.VISIBLE);
					else_evaluate.setText(str);
				}else{
					else_evaluate.setVisibility(View.GONE);
				}
				break;
			}
			
		}
	}
	
	private void showViewGone() {
		//已有评价时 隐藏控件
		regularbus_sear_free_lin_one.setVisibility(View.GONE);
		regularbus_sear_free_lin_two.setVisibility(View.GONE);
		regularbus_sear_free_lin_three.setVisibility(View.GONE);
		regularbus_sear_free_lin_four.setVisibility(View.GONE);
		regularbus_sear_free_lin_five.setVisibility(View.GONE);
		regularbus_sear_free_lin_six.setVisibility(View.GONE);
		regularbus_sear_free_lin_seven.setVisibility(View.GONE);
		complaintOne.setEnabled(false);
		complaintTwo.setEnabled(false);
		complaintThree.setEnabled(false);
		complaintFour.setEnabled(false);
		complaintFive.setEnabled(false);
		complaintSix.setEnabled(false);
		complaintSeven.setEnabled(false);
		emojiEditText.setVisibility(View.GONE);
	}

	@Override
	public void onCancelLoadingDialog() {
		// Dismisses both dialogs whichever request is pending; it runs on every success and error
		// path and when a dialog is cancelled.
		if (loginDialog != null) {
			loginDialog.dismiss();
		}
		if (queryLoginDialog != null) {
			queryLoginDialog.dismiss();
		}
	}
	/**
	 * Builds an input bean, attaches a callback and passes it to App.getInstance().Scheduler with
	 * a module name and a method name; the reply arrives in onSuccess or onError. Only four
	 * request kinds have a branch, and any other kind reaches default and sends nothing.
	 */
	public void requestData(evaluateRequest evaluate) {
		switch (evaluate) {
		case queryDriverInfo: {
			if (queryLoginDialog != null) {
				queryLoginDialog.show(DateUtils.getString(OrderEvaluateActivity.this, R.string.str_loading));
			}
			GetOrderRegularBusAndEvaluateByIdInput driverInfo = new GetOrderRegularBusAndEvaluateByIdInput();
			driverInfo.setOrderId(orderId);
			driverInfo.setCallback(new ModulesCallback<GetOrderRegularBusAndEvaluateByIdCBBean>(GetOrderRegularBusAndEvaluateByIdCBBean.class) {
				@Override
				public void onSuccess(GetOrderRegularBusAndEvaluateByIdCBBean cbBean) {
					// A non-zero rc is a failure, and its server message is shown as a toast.
					if (cbBean.getRc() != 0) {
						onCancelLoadingDialog();
						CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, cbBean.getRmsg(), Toast.LENGTH_SHORT);
					} else {
						// The driver id and bus number from the reply replace the values taken
						// from the intent.
						driverId = cbBean.getRm().getDriverId();
						busNo = cbBean.getRm().getBusNo();
						// With flag "1" the dialog closes now; with "2" it stays open unless a
						// stored message is found below.
						if (ecaluate.equals("1")) {
							onCancelLoadingDialog();
						}
						tvDrivername.setText(cbBean.getRm().getDriverName());
						tvVehiclemodel.setText(busNo);
						//已经评价过的显示里面的信息
						if(!CommonUtils.isEmptyOrNullString(cbBean.getRm().getEvaluteMsg())){
							leveled = Integer.valueOf(cbBean.getRm().getEvaluteLevel());
							evaluationed = cbBean.getRm().getEvaluteMsg();
							onCancelLoadingDialog();
							evaluationedShow();
						}
					}

				}

				@Override
				public void onError(int code, String msg) {
					// Any error callback shows the time-out string, whatever the code.
					onCancelLoadingDialog();
					CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, App.mInstance.getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT);
				}
			});
			App.getInstance().Scheduler("Hera", "getOrderRegularBusAndEvaluateById", driverInfo);
			break;
		}
		case rBusEvaluation: {
			if (loginDialog != null) {
				loginDialog.show(DateUtils.getString(OrderEvaluateActivity.this, R.string.is_submiting));
			}
			EvaluateOrderRegularBusInput evaluateOrderRegularBus = new EvaluateOrderRegularBusInput();
			evaluateOrderRegularBus.setOrderId(orderId);
			evaluateOrderRegularBus.setEvaluteMsg(complaintValueContent);
			// The level is sent as a string; for example, 4 becomes "4".
			evaluateOrderRegularBus.setLevel(evaluateMedian + "");
			evaluateOrderRegularBus.setCallback(new ModulesCallback<EvaluateOrderRegularBusCBBean>(EvaluateOrderRegularBusCBBean.class) {
				@Override
				public void onSuccess(EvaluateOrderRegularBusCBBean cbBean) {
					onCancelLoadingDialog();
					if (cbBean.getRc() == 0) {
						// On success the order id is passed to RegularBusDriverCancelOrderManger
						// before the screen closes.
						RegularBusDriverCancelOrderManger.getInstance().userEvaluateOrder(
								orderId);
						CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, "评价成功", Toast.LENGTH_SHORT);
						finish();
					}else{
						CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, cbBean.getRmsg(),Toast.LENGTH_SHORT);
					}
				}
				@Override
				public void onError(int code, String msg) {
					onCancelLoadingDialog();
					CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, App.mInstance.getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT);
				}
			});
			App.getInstance().Scheduler("Hera", "evaluateOrderRegularBus", evaluateOrderRegularBus);
			break;
		}
			//用户评司机——包车
		case cBusEvaluation: {
			if (loginDialog != null) {
				loginDialog.show(DateUtils.getString(OrderEvaluateActivity.this, R.string.is_submiting));
			}
			CharterBusUserEvaluateDriverInput charterUserEvaluate = new CharterBusUserEvaluateDriverInput();
			// The chartered submit sends driverId in the order-car id field.
			charterUserEvaluate.setOrderCarId(driverId);
			charterUserEvaluate.setEvaluateLevel(evaluateMedian+"");
			charterUserEvaluate.setEvaluateMsg(complaintValueContent);
			charterUserEvaluate.setCallback(new ModulesCallback<CharterBusUserEvaluateDriverCBBean>(CharterBusUserEvaluateDriverCBBean.class) {
				@Override
				public void onSuccess(CharterBusUserEvaluateDriverCBBean cbBean) {
					onCancelLoadingDialog();
					if (cbBean.getRc() == 0) {
						CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, "评价成功", Toast.LENGTH_SHORT);
						Intent intent = getIntent();
						// Sets CharteredBusEnum.HAVE_EVALUATION as the result code, with the
						// launching intent as the data, before finishing.
						setResult( CharteredBusEnum.HAVE_EVALUATION, intent);
						finish();
					}else{
						CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, cbBean.getRmsg(),Toast.LENGTH_SHORT);
					}
				}
				@Override
				public void onError(int code, String msg) {
					onCancelLoadingDialog();
					CustonBaseToast.CustonBaseToast(OrderEvaluateActivity.this, App.mInstance.getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT);
				}
			});
			App.getInstance().Scheduler("Hera", "charterBusUserEvaluateDriver", charterUserEvaluate);
			break;
		}
			//查询用户评司机——包车
		case queryBusEvaluation: {
			if (queryLoginDialog != null) {
				queryLoginDialog.show(DateUtils.getString(OrderEvaluateActivity.this, R.string.str_loading));
			}
			QueryEvaluateDriverInput queryEvaluateBusDriver = new QueryEvaluateDriverInput();
			queryEvaluateBusDriver.setOrderCarId(driverId);
			queryEvaluateBusDriver.setCallback(new ModulesCallback<QueryEvaluateDriverCBBean>(QueryEvaluateDriverCBBean.class) {
				@Override
				public void onSuccess(QueryEvaluateDriverCBBean cbBean) {
					onCancelLoadingDialog();
					// Only rc 1100307 leads to the stored review being shown; any other code, 0
					// included, just closes the dialog.
					switch (cbBean.getRc()) {
						case 1100307:
							//包车展示评价
							showBusEvaluation(cbBean.getRm());
							break;
					}
				}
				@Override
				public void onError(int code, String msg) {
					// Errors here only close the dialog, with no toast, unlike the other requests.
					onCancelLoadingDialog();
				}
			});
			App.getInstance().Scheduler("Hera", "queryEvaluateDriver", queryEvaluateBusDriver);
			break;
		}
		default:
			break;
		}
	}
	/**
	 * Copies the stored level and message into the shared fields before rendering, because
	 * evaluationedShow reads leveled and evaluationed.
	 */
	private void showBusEvaluation(QueryEvaluateDriverCBBean.RmBean rm) {
		leveled = rm.getEvaluateLevel();
		evaluationed = rm.getEvaluateMsg();
		onCancelLoadingDialog();
		text_evaluate_sign.setText("已评价");
		evaluationedShow();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on key-down of back (action 0 is ACTION_DOWN); returning false for every key
		// leaves the event unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
			finish();
		}
		return false;
	}
}
