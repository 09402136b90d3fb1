/*
 * ListView adapter for the bank picker. Parallel arrays of names and icon resource ids give one
 * row per name, and a single selected position decides which row shows the check mark. getView
 * reuses recycled rows through a ViewHolder kept in the view tag, and bindView redraws the name,
 * icon and mark for each position.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class BankListAdapter extends BaseAdapter {
    private Context context;
    private String[] names;
    /**
     * Indexed in step with names. It needs at least as many entries as names, because getCount
     * uses names.length.
     */
    private int[] bankIcons;

    /**
     * Defaults to row 0, so the first bank is marked until setSelectedPosition is called. Changing
     * it does not refresh the list by itself.
     */
    private int selectedPosition = 0;

    public BankListAdapter(Context context, String[] names, int[] bankIcons) {
        this.context = context;
        this.names = names;
        this.bankIcons = bankIcons;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return names[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null convertView means there is no recycled row. One is inflated and its holder is
        // stored in the tag so that later reuse skips findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_choose_bank, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.bindView(position);
        return convertView;
    }

    class ViewHolder {

        ImageView bankIcon;
        TextView bankName;
        ImageView imageCheck;

        public ViewHolder(View view) {
            bankName = (TextView) view.findViewById(R.id.bank_name);
            bankIcon = (ImageView) view.findViewById(R.id.bank_icon);
            imageCheck = (ImageView) view.findViewById(R.id.mark_choosed_bank);
        }

        public void bindView(int position) {
            // Positions past the names array return early, so such a row keeps whatever the
            // recycled view last showed.
            if (position >= names.length) {
                return;
            }

            bankName.setText(names[position]);
            bankIcon.setImageResource(bankIcons[position]);
            imageCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        }

    }
}
