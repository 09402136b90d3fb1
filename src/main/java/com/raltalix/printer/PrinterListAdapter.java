/*
 * Renders each PrinterInfoModel as a row with its model text, status and a connect-state button,
 * reusing row views through a holder stored in the view tag. The adapter is its own click
 * listener: each bind puts the row position in the clicked views' tags, and onClick reads it back
 * and forwards it, by view id, to the IPrinterList set through setPrinterListener.
 */
package com.raltalix.printer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class PrinterListAdapter extends AppsMyBaseAdapter<PrinterInfoModel> implements View.OnClickListener{
    private IPrinterList iPrinterList;
    /**
     * Holds the holder of the row being bound and is overwritten on every getView call; each row
     * keeps its own holder in its view tag.
     */
    private Houdler houdler;

    public PrinterListAdapter(List<PrinterInfoModel> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            houdler = new Houdler();
            // Inflated with a null parent, so the layout root's own layout params are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_printer_list_item, null);
            houdler.lin_item = (RelativeLayout) convertView.findViewById(R.id.printer_lin_item);
            houdler.tv_deviceno = (TextView) convertView.findViewById(R.id.printer_list_tv_deviceno);
            houdler.tv_status = (TextView) convertView.findViewById(R.id.printer_list_tv_status);
            houdler.but_status = (TextView) convertView.findViewById(R.id.printer_list_but_status);
            houdler.view_line = convertView.findViewById(R.id.printer_view_line);
            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }

        if (listObject.size() > 0) {
            houdler.lin_item.setOnClickListener(this);
            // The position is stored on the view at each bind because recycled views move between
            // positions; onClick casts this tag back to int.
            houdler.lin_item.setTag(position);

            // Shows only the text before the first line break of the device number. For example,
            // "ABC\n123" shows as "设备型号 ABC".
            houdler.tv_deviceno.setText("设备型号 "+listObject.get(position).getDeviceno().substring(0,listObject.get(position).getDeviceno().indexOf("\n")));
            houdler.tv_status.setText("状态：" + listObject.get(position).getDeviceStatus().getValue());
            houdler.but_status.setText(listObject.get(position).getConnectedStatus().getValue());
            houdler.but_status.setOnClickListener(this);
            houdler.but_status.setTag(position);
            // Hides the divider under the last row only; it must be set on every bind because
            // recycled views keep their old visibility.
            if(position==listObject.size()-1){
                houdler.view_line.setVisibility(View.GONE);
            }else{
                houdler.view_line.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void setPrinterListener(IPrinterList iPrinterList) {
        this.iPrinterList = iPrinterList;
    }

    // 监听点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.printer_lin_item) {
            iPrinterList.onClickPrinterItem((int) v.getTag());
        } else if (id == R.id.printer_list_but_status) {
            iPrinterList.onClickConnectedStatus((int) v.getTag());
        }
    }

    class Houdler {
        private TextView tv_deviceno;
        private TextView tv_status;
        private TextView but_status;
        private RelativeLayout lin_item;
        private View view_line;
    }

    public interface IPrinterList {
        void onClickConnectedStatus(int posoition);

        void onClickPrinterItem(int position);
    }
}
