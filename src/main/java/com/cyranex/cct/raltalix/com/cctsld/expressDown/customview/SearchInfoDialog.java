/*
 * Dialog that lists service station search results through a ServiceStationAdapter. onCreate
 * inflates the layout and finds the list view, so setLVContent may only be called after the dialog
 * has been created, or lv_content is still null.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter.ServiceStationAdapter;

import raltalix.beans.callbackbeans.smalllogistics.FindByAdcodeAndKeyWordCBBean;

import java.util.List;

public class SearchInfoDialog extends Dialog {
    private ListView lv_content;
    private ServiceStationAdapter serviceStationAdapter;

    public SearchInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_info_list);
         lv_content = (ListView) findViewById(R.id.dalog_search_info_list_lv_content);
    }

    /**
     * The first call creates the adapter and attaches it to the list; later calls pass the new
     * list to the existing adapter's setCount instead.
     */
    public void setLVContent(List<FindByAdcodeAndKeyWordCBBean.DataBean> list) {
        if (serviceStationAdapter == null){
            serviceStationAdapter = new ServiceStationAdapter(list,getContext());
            lv_content.setAdapter(serviceStationAdapter);
        }else {
            serviceStationAdapter.setCount(list);
        }
    }
}
