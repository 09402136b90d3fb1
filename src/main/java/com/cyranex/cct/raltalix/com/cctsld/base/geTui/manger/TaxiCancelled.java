/*
 * Singleton that passes taxi order push events to registered listeners and warns the user when a
 * taxi order is cancelled. showTaxiMessage gets the top activity from TccActivityManager. If the
 * app is in the background it posts a system notification. It tells listeners of the cancel only
 * when MainActivity is on top. When that activity has window focus it builds a cancel dialog on
 * the UI thread. Callers set openTaxiOrderId to mark the order being viewed, and a cancel for that
 * order gets its own dialog text and button handler. The other public methods mostly forward one
 * event to every listener.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

import android.app.Activity;
import android.view.View;

import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushTaxiCancelOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushTaxiPaymentModel;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.TaxiCancelDilog;

import java.util.ArrayList;
import java.util.List;

public class TaxiCancelled {
	public interface ITaxiOrderRefresh{

		void onTaxiCancelled(String orderId);
		void onTaxiEvluate();
		
		void onTaxiUserCancel(String orderId);
		void onDriverAccpetUser(String orderId);
		void onDriverOfflinePayment(String orderId);
		void onDriverBringUpOrder(String orderId);

		void onTaxiCancelledISee(String orderId);
		void onRefreshAll();
	}
	
	/**
	 * Listeners in registration order. setTaxiOrderRefresh keeps at most one per concrete class,
	 * so each screen class hears each event once.
	 */
	private List<ITaxiOrderRefresh> iTaxiOrderList = new ArrayList<ITaxiOrderRefresh>();

	private static TaxiCancelled tInstance;
	private String openTaxiOrderId;
	
	private TaxiCancelled(){
	}
	
	/**
	 * Creates the single instance on first use. The second null check inside the lock stops two
	 * threads that both saw null from each creating one.
	 */
	public static TaxiCancelled getInstance(){
		if(tInstance == null){
			synchronized (TaxiCancelled.class) {
				if(tInstance == null){
					tInstance = new TaxiCancelled();
				}
			}
		}
		
		return tInstance;
	}
	
	//新出租车订单取消
	public void showTaxiMessage(final PushTaxiCancelOrderModel pushTaxiCancelModel, final String messageId){
		// Each later step needs a tracked activity. With none, the push is dropped with no
		// notification and no listener calls.
		final Activity activity = TccActivityManager.getInstance().getLastActivity();
		if(activity == null)
			return;
		// After posting the background notification the method goes on, so listeners are still
		// refreshed and a dialog may still be built.
		if(ZXBusUtil.isApplicationBroughtToBackground(App.mInstance.getApplicationContext())){
			TccNotifyManager.showRegularBusCanceOrder(activity, "通村村出租车订单提醒", joinTaxiPaymentContent(pushTaxiCancelModel));
		}
		// Listeners run on the calling thread here, not on the UI thread.
		refreshOrderData(activity,pushTaxiCancelModel.getOrderId());
		// Without window focus no dialog is built, so the user sees the cancel only through the
		// notification or the listeners.
		if(activity.hasWindowFocus()){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				popupOrderDialog(activity, pushTaxiCancelModel, messageId);
			}
		});}
	}
	
	//乘客取消出租车订单
	public void userCancelOrder(String orderId){
		if(TccActivityManager.getInstance().getLastActivity() == null){
			return;
		}
		if(!CommonUtils.isEmptyOrNullString(orderId)){
			// A null or empty order id reaches no listener.
			for(ITaxiOrderRefresh refresh : iTaxiOrderList){
				refresh.onTaxiUserCancel(orderId);
			}
		}
	}
	
	//司机接受乘客
	public void driverAccpetUser(String orderId){
		if(TccActivityManager.getInstance().getLastActivity() == null){
			return;
		}
	}
	
	//司机在线支付
	public void driverOnlinePayment(final String orderId){
		Activity activity = TccActivityManager.getInstance().getLastActivity();
		if(activity == null){
			return;
		}
	}
	
	public void driverOnlinePayment(PushTaxiPaymentModel model){
		Activity lastActivity = TccActivityManager.getInstance().getLastActivity();
		if(CommonUtils.isEmptyOrNullString(model.getOrderId())){
			
		}
	}
	
	//司机线下支付
	public void driverOfflinePayment(String orderId){
		if(TccActivityManager.getInstance().getLastActivity() == null){
			return;
		}
	}
	
	//司机带上乘客
	public void driverBringUpOrder(String orderId){
		if(TccActivityManager.getInstance().getLastActivity() == null){
			return;
		}
	}
	
	//出租车订单已完成，需要评价
	public void orderEvluated(){
		// Unlike the other event methods, this one needs no tracked activity and tells every
		// registered listener.
		for(ITaxiOrderRefresh refresh : iTaxiOrderList){
			refresh.onTaxiEvluate();
		}
	}
	
	private void refreshOrderData(Activity activity,String orderId){
		// Compares full class names, so a subclass of MainActivity does not match and no listener
		// gets onTaxiCancelled.
		if(activity.getClass().getName().equals(MainActivity.class.getName())){
			if(!CommonUtils.isEmptyOrNullString(orderId)){
				for(ITaxiOrderRefresh refresh : iTaxiOrderList){
					refresh.onTaxiCancelled(orderId);
				}
			}
		}
	}
	
	private void popupOrderDialog(final Activity activity, final PushTaxiCancelOrderModel pushTaxiCancelModel, String messageId){
		// The push message is marked as shown before the dialog is built, so it counts as shown
		// even if a later step throws.
		PushMessageModelDao.getInstance().updataMessShow(messageId, true);
		final TaxiCancelDilog cancelDilog = new TaxiCancelDilog(activity);
		cancelDilog.setStartAddress(pushTaxiCancelModel.getStartAddr());
		cancelDilog.setEndAddress(pushTaxiCancelModel.getEndAddr());
		// Keeps the first 16 characters of the creation time, so a 19-character value loses its
		// last 3. A null value, or one shorter than 16 characters, throws instead.
		cancelDilog.setStartDate(pushTaxiCancelModel.getCreateTime().substring(0,16));
		// If the cancelled order is the one in openTaxiOrderId, the dialog gets its specific
		// message and an OK handler that calls onTaxiCancelledISee on each listener. Any other
		// order gets a general message, and OK only dismisses.
		if(!CommonUtils.isEmptyOrNullString(openTaxiOrderId) && 
				openTaxiOrderId.equals(pushTaxiCancelModel.getOrderId())){
			cancelDilog.setMessage("出租车订单已被取消");
			cancelDilog.setPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for(ITaxiOrderRefresh refresh : iTaxiOrderList){
						refresh.onTaxiCancelledISee(pushTaxiCancelModel.getOrderId());
					}
					cancelDilog.dismiss();
				}
			});
		}else
		{
			cancelDilog.setMessage("有出租车订单被取消");
			cancelDilog.setPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelDilog.dismiss();
				}
			});
		}
	}

	public String getOpenTaxiOrderId() {
		return openTaxiOrderId;
	}

	public void setOpenTaxiOrderId(String openTaxiOrderId) {
		this.openTaxiOrderId = openTaxiOrderId;
	}

	/**
	 * Builds the notification text from the start address, end address and full creation time,
	 * unlike the dialog, which cuts the time to 16 characters.
	 */
	private String joinTaxiPaymentContent(PushTaxiCancelOrderModel model){
		StringBuffer strinBuffer =  new StringBuffer();
		strinBuffer.append("您的订单:");
		strinBuffer.append(model.getStartAddr());
		strinBuffer.append(" 至 ");
		strinBuffer.append(model.getEndAddr());
		strinBuffer.append(" 出发时间：");
		strinBuffer.append(model.getCreateTime());
		strinBuffer.append("已被取消！");
		
		return strinBuffer.toString();
	}
	
	public void setTaxiOrderRefresh(ITaxiOrderRefresh refresh){
		for (int i = 0; i < iTaxiOrderList.size(); i++) {
			// Matching by class name lets a new instance of the same screen class replace the old
			// one instead of being added next to it.
			if(refresh.getClass().getName().equals(iTaxiOrderList.get(i).getClass().getName())){
				iTaxiOrderList.remove(i);
			}
		}
		iTaxiOrderList.add(refresh);
	}
	
	public void onOrderRefreshAll(){
		for(ITaxiOrderRefresh refresh : iTaxiOrderList){
			refresh.onRefreshAll();
		}
	}
	
}
