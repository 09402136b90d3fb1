/*
 * Adapter for account flow rows. convert fills each row's description, date and signed amount from
 * a page income detail item, and the stored amount is divided by 100 and shown with two decimals.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GloableUtils;

import raltalix.beans.callbackbeans.hera.PageIncomeDetailCBBean;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * @description:账户流水
 */

public class AccountFlowsAdapter extends BaseQuickAdapter<PageIncomeDetailCBBean.DataBean.ListBean, BaseViewHolder> {


  /**
   * Current month in the range 1 to 12. It is computed once in the constructor, and the +1 is
   * needed because Calendar.MONTH counts from 0.
   */
  int current_month;
  int section_current_month;

  public AccountFlowsAdapter(@LayoutRes int layoutResId, @Nullable List<PageIncomeDetailCBBean.DataBean.ListBean> data) {
    super(layoutResId, data);
    Date date = new Date();
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    current_month = calendar.get(Calendar.MONTH) + 1;

  }

  @Override
  protected void convert(BaseViewHolder helper, PageIncomeDetailCBBean.DataBean.ListBean item) {
    setEmptyView(R.layout.no_data_view);
    helper.getAdapterPosition();
    TextView income_description = helper.getView(R.id.income_description);
    TextView order_date = helper.getView(R.id.order_date);
    TextView income_number = helper.getView(R.id.income_number);
    // Only operType 2 rows set the description, colour and amount. Other rows clear the
    // description and amount.
    if (item.getOperType() == 2) {
      income_description.setText(item.getRemark());
      income_number.setTextColor(mContext.getResources().getColor(R.color.color_font_green));
      if (item.getOperBalance() >= 0) {
        // The float cast makes the division fractional. For example, operBalance 1234 gives
        // "+12.34" and 0 gives "+0.00".
        income_number.setText(String.format("+%.2f", ((float)item.getOperBalance()) / 100));
      } else {
          // Negative values already carry a minus sign, so -500 gives "-5.00".
          income_number.setText(String.format("%.2f", ((float)item.getOperBalance()) / 100));
      }
    } else {
      income_description.setText("");
      income_number.setText("");
    }
    // The date is set for every row, whatever its operType.
    order_date.setText("" + GloableUtils.strTimeToFormatted(item.getOperTime()));
  }
}
