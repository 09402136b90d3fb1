/*
 * Shows a finished regular-bus order with its existing evaluation, and can send a new evaluation
 * of the driver. onCreate reads the order id and back target from the intent. init() then binds
 * the views and calls queryCommentValue(), which asks the "Hera" module for the order and fills
 * the views, the rating bars and driverId from the reply. submitEvaluate() sends that driverId, so
 * a query must succeed first or an empty id goes out. The back key and the toolbar button both go
 * through back(), which picks where to return from backto.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.OrderUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.event.RefreshOrdersEvent;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.EvluateListAdapter;

import raltalix.beans.callbackbeans.hera.GetOrderRegularBusAndEvaluateByIdCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.CharterBusUserEvaluateDriverCBBean;
import raltalix.beans.inputbeans.hera.GetOrderRegularBusAndEvaluateByIdInput;
import raltalix.beans.inputbeans.hera.UserEvaluateDriverInput;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewDetailForEvaluateActivity extends TccBaseActivity {
	private RatingBar click_rb_star;
	private TextView pay_way;
	private RatingBar driver_level;
	private TextView riding_fare;
	private TextView riding_number;
	private TextView order_count;
	private TextView evaluate_tv_evaluate;
	private String orderId;
	private TextView taxi_evaluate_tv_numer;
	private TextView taxi_evaluate_tv_name;
	private TextView taxi_evaluate_tv_taxino;
	private TextView title;
	private TextView evaluate_tv_showcontent;
	private TextView evaluate_tv_showinputcontent;
	
	private EvluateListAdapter evluateListAdapter;
	
	private String[] evaluateDatas = new String[]{

	};

	// 表格
	private ListView evaluate_list;

	/**
	 * Maps list position to whether that item is ticked; it is copied from the adapter when a low
	 * rating is submitted.
	 */
	private HashMap<Integer, Boolean> selectedValues;

	private ImageButton back;
	private int backto;
	// 评论员工Id
	private String driverId = "";
	private TextView road_name;
	private EcLoadingDialog queryLoginDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_order_detail_for_evaluate);
		// The order id drives both the query and any submission; a missing "order" extra leaves it
		// null.
		orderId = getIntent().getStringExtra("order");
		// Without a "backto" extra, leaving this screen opens the main screen.
		backto = getIntent().getIntExtra("backto", OrderUtils.BACK_GO_TO_MAIN);
		// Created before init() because init() ends by calling queryCommentValue(), which shows
		// this dialog at once.
		queryLoginDialog = new EcLoadingDialog(this,R.style.LoadingDialog,null);
		init();
		// Runs after init() since back and title are only assigned there.
		initBackToolbar(back);
		initToolBar(title);
	}

	private void init() {
		evaluate_tv_showcontent = (TextView) findViewById(R.id.evaluate_tv_showcontent);
		evaluate_tv_showinputcontent = (TextView) findViewById(R.id.evaluate_tv_showinputcontent);
		// 星级
		this.driver_level = (RatingBar) this.findViewById(R.id.driver_level);
		// 评价值
		this.evaluate_list = (ListView) this.findViewById(R.id.evaluate_list);
		this.evaluate_tv_evaluate = (TextView) this
				.findViewById(R.id.evaluate_tv_evaluate);
		this.click_rb_star = (RatingBar) findViewById(R.id.click_rb_star);
		this.pay_way = (TextView) findViewById(R.id.pay_way);
		this.riding_fare = (TextView) findViewById(R.id.riding_fare);
		this.riding_number = (TextView) findViewById(R.id.riding_number);
		this.order_count = (TextView) findViewById(R.id.order_count);
		this.taxi_evaluate_tv_numer = (TextView) findViewById(R.id.taxi_evaluate_tv_numer);
		title = (TextView) findViewById(R.id.title);
		back = (ImageButton) findViewById(R.id.back);
		taxi_evaluate_tv_name = (TextView) findViewById(R.id.taxi_evaluate_tv_name);
		taxi_evaluate_tv_taxino = (TextView) findViewById(R.id.taxi_evaluate_tv_taxino);
		// 路线
		road_name = (TextView) findViewById(R.id.road_name);
		queryCommentValue();
	}
	/**
	 * 初始化标题工具
	 */
	protected void initToolBar(TextView tx) {
		tx.setText("订单详情");
	}

	/**
	 * Calls back() for the back key, and returning false leaves the event unconsumed. Other keys
	 * get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		back();
		return false;
	}

	/**
	 * BACK_GO_TO_MAIN opens the main screen and BACK_GO_TO_ORDER_LIST posts a refresh so the order
	 * list reloads. Any other value just closes this screen, and finish() runs in every case.
	 */
	private void back() {
		if (backto == OrderUtils.BACK_GO_TO_MAIN) {
			openActivity(MainActivity.class);
		} else if (backto == OrderUtils.BACK_GO_TO_ORDER_LIST) {
			EventBus.getDefault().post(new RefreshOrdersEvent());
		}
		finish();
	}

	public void initBackToolbar(ImageButton mCancelImg) {
		// 取消按钮的事件
		mCancelImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				back();
			}
		});
	}

	/**
	 * Always shows the joined tag lines in the first view. The second view, for the free text, is
	 * made visible only when that text is non-empty; otherwise it keeps its layout visibility.
	 */
	public void showEvluated(String evluateMsg, String values) {

		evaluate_tv_showcontent.setVisibility(View.VISIBLE);
		evaluate_tv_showcontent.setText(values);
		if (!CommonUtils.isEmptyOrNullString(evluateMsg)) {
			evaluate_tv_showinputcontent.setVisibility(View.VISIBLE);
			evaluate_tv_showinputcontent.setText(evluateMsg);
		}
	}

	/**
	 * Shows the loading dialog, builds the request for orderId and hands it to the app scheduler;
	 * both callbacks dismiss the dialog.
	 */
	private void queryCommentValue() {
		queryLoginDialog.show("查询中...");
		GetOrderRegularBusAndEvaluateByIdInput input= new GetOrderRegularBusAndEvaluateByIdInput();
		input.setOrderId(orderId);
		input.setCallback(new ModulesCallback<GetOrderRegularBusAndEvaluateByIdCBBean>(GetOrderRegularBusAndEvaluateByIdCBBean.class) {
			@Override
			public void onSuccess(GetOrderRegularBusAndEvaluateByIdCBBean cbBean) {
				queryLoginDialog.dismiss();
				// Return code 0 means success; any other code shows the server's message and
				// leaves the views unfilled.
				if (cbBean.getRc() == 0) {
					// The message is stored as comma-separated tag entries followed by the free
					// text, the layout submitEvaluate builds.
					List<String> evaluateStrList = Arrays.asList(cbBean.getRm().getEvaluteMsg().split(","));
					String evaluateStrResult = cbBean.getRm().getEvaluteMsg();
					String result = "";
					// Reads up to seven tag entries and skips empty ones. Each pass also strips
					// one leading entry from evaluateStrResult, so the remainder is the free text.
					// Example: "A,,B,,,,,ok" gives result "A\nB\n" and, after seven strips, "ok".
					for (int i = 0; i < 7; i++) {
						if (i <= evaluateStrList.size() - 1 && !CommonUtils.isEmptyOrNullString(evaluateStrList.get(i))) {
							result += evaluateStrList.get(i) + "\n";
						}
						// With no comma left, indexOf returns -1 and substring(0) keeps the string
						// unchanged, so later passes change nothing.
						evaluateStrResult = evaluateStrResult.substring((evaluateStrResult.indexOf(",") + 1), evaluateStrResult.length());
					}
					showEvluated(evaluateStrResult, result);
					// The same integer level picks the label text and the star count.
					evaluate_tv_evaluate.setText(OrderUtils.ParseEvluateValue(cbBean.getRm().getEvaluteLevel(),ViewDetailForEvaluateActivity.this));
					click_rb_star.setRating(cbBean.getRm().getEvaluteLevel());
					// The driver level arrives as a string; a value that is not a number throws
					// NumberFormatException here.
					driver_level.setRating(Float.parseFloat(cbBean.getRm().getDriverLevel()));
					// 评价员工Id
					driverId = cbBean.getRm().getDriverId();
					taxi_evaluate_tv_numer.setText(cbBean.getRm().getDriverLevel());
					taxi_evaluate_tv_name.setText(cbBean.getRm().getDriverName());
					taxi_evaluate_tv_taxino.setText(cbBean.getRm().getBusNo());
					// The route is shown as the start and end joined by a dash.
					road_name.setText(String.format("%s-%s", cbBean.getRm().getStartAdd(), cbBean.getRm().getEndAdd()));
					order_count.setText(String.format("%d单", cbBean.getRm().getDriverOrderCount()));
					riding_number.setText(String.format("%d人", cbBean.getRm().getRideCount()));
					pay_way.setText(cbBean.getRm().getPayTypeStr());
					// The cost is formatted to two decimals, e.g. 12.5 becomes "¥12.50".
					riding_fare.setText(String.format("¥%.2f", cbBean.getRm().getTotalCost()));
				} else {
					CustonBaseToast.CustonBaseToast(ViewDetailForEvaluateActivity.this,cbBean.getRmsg(),Toast.LENGTH_SHORT);
				}
			}
			@Override
			public void onError(int i, String s) {
				queryLoginDialog.dismiss();
				// Any transport error is shown as a timeout message.
				CustonBaseToast.CustonBaseToast(ViewDetailForEvaluateActivity.this, App.mInstance.getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT);
			}
		});
		// "Hera" and the method name select the handler; the reply arrives through the callback
		// set above.
		App.getInstance().Scheduler("Hera","getOrderRegularBusAndEvaluateById", input);
	}

	/**
	 * 提交评价
	 */
	public void submitEvaluate(int evluateLevel, String evluteMsg) {
		// Level 0 means no star was chosen, so a hint is shown and nothing is sent.
		if (evluateLevel == 0) {
			ToastUtil.showToast(this.getResources().getString(R.string.evluate_numer));
			return;
		}
		queryLoginDialog.showLoadingDialog(this.getResources().getString(R.string.in_the_submission));
		String evluteMsgResult = "";
		// This screen builds no tag list, so without an adapter only the free text is sent.
		if (evluateListAdapter != null && (evluateLevel == 1 || evluateLevel == 2 || evluateLevel == 3)) {
			// Positions missing from the map count as unselected, since Boolean.TRUE.equals(null)
			// is false.
			selectedValues = evluateListAdapter.getIsSelected();
			// Builds the same layout queryCommentValue() parses: one entry per adapter item, each
			// followed by a comma, then the free text. Unselected items leave an empty entry.
			// Example: selected items "A", "B" and text "ok" give "A,B,ok".
			for (int i = 0; i < selectedValues.size(); i++) {
				evluteMsgResult += (Boolean.TRUE.equals(selectedValues.get(i)) ? evluateListAdapter.getItem(i) : "") + ",";
			}
		}
			// For levels 4 and 5 the message is just the free text, with no tag entries in front.
			evluteMsgResult += evluteMsg;
			UserEvaluateDriverInput input = new UserEvaluateDriverInput();
			input.setOrderId(orderId);
			input.setDriverId(driverId);
			// The level goes out as a string, e.g. 3 becomes "3".
			input.setLevel(evluateLevel + "");
			input.setEvaluateMsg(evluteMsgResult);
			input.setCallBack(new ModulesCallback<CharterBusUserEvaluateDriverCBBean>(CharterBusUserEvaluateDriverCBBean.class) {
				@Override
				public void onSuccess(CharterBusUserEvaluateDriverCBBean cbBean) {
					queryLoginDialog.dismiss();
					// Only a zero return code closes the screen; otherwise the dialog goes away
					// and the user stays here with no message.
					if (cbBean.getRc() == 0) {
						finish();
					}
				}

				@Override
				public void onError(int i, String s) {
					queryLoginDialog.dismiss();
					ToastUtil.showToast(getResources().getString(R.string.timed_out));
				}
			});
			App.getInstance().Scheduler("Hera","submitTaxiEvluate", input);

	}
}
