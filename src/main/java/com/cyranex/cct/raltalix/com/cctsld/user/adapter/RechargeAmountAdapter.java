/*
 * Adapter of preset recharge amounts. Each row shows its amount with a currency suffix, and the
 * row at thisPosition is highlighted. A tap copies the amount into the supplied EditText, moves
 * the cursor to its end, records the tapped position and redraws all rows.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.List;

public class RechargeAmountAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * -1 means no preset is chosen, so no row is highlighted at first.
     */
    private int thisPosition = -1;
    private EditText rechargeAmount;

    public int getThisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public RechargeAmountAdapter(int layoutResId, @Nullable List<Integer> data, EditText rechargeAmount) {
        super(layoutResId, data);
        this.rechargeAmount = rechargeAmount;

    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer item) {

        // The position is read at bind time and captured for the click listener below.
        final int pos = helper.getAdapterPosition();
        TextView amount = helper.getView(R.id.amount);
        amount.setText(item + "元");

        if (pos == getThisPosition()) {
            amount.setBackgroundResource(R.drawable.recharge_amount_selected);
            amount.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            amount.setBackgroundResource(R.drawable.recharge_amount_no_selected);
            amount.setTextColor(mContext.getResources().getColor(R.color.common_text_color));
        }
        amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeAmount.setText(item + "");
                rechargeAmount.setSelection(rechargeAmount.getText().length());
                setThisPosition(pos);
                // A full refresh is needed because the previously highlighted row must also lose
                // its selected style.
                notifyDataSetChanged();
            }
        });
    }
}
