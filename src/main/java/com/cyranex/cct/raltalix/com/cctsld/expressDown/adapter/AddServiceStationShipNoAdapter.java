/*
 * Binds a list of order entries to rows that show the order id, an abnormal marker and a delete
 * icon. getView reuses recycled rows through a holder kept in the view's tag. Tapping the delete
 * icon passes that row's position to the listener given to setOnAddServiceStationListener, so that
 * listener has to be set before rows can be tapped.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import java.util.List;

public class AddServiceStationShipNoAdapter extends AppsMyBaseAdapter<ExpressDownOrderModel.ServiceStation.OrderList> {
    /**
     * Shared holder field that is overwritten on every getView call, so it only ever refers to the
     * row bound most recently.
     */
    private Houlder mHoulder;
    private IAddServiceStation iAddServiceStation;
    /**
     * Callback that receives the adapter position of the row whose delete icon was tapped.
     */
    public interface IAddServiceStation{
        public void onDeleteOrder(int position);
    }
    public AddServiceStationShipNoAdapter(List<ExpressDownOrderModel.ServiceStation.OrderList> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list offers no recycled view; otherwise the holder
        // saved in the tag is reused and its findViewById lookups are skipped.
        if(convertView == null){
            mHoulder = new Houlder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.express_down_item,null);
            mHoulder.tv_number = (TextView)convertView.findViewById(R.id.express_down_item_tv_number);
            mHoulder.img_delete = (ImageView)convertView.findViewById(R.id.express_down_item_img_delete);
            mHoulder.is_abnormal = (ImageView)convertView.findViewById(R.id.express_down_item_is_abnormal);
            convertView.setTag(mHoulder);
        }else{
            mHoulder = (Houlder)convertView.getTag();
        }
        if(listObject.size()>0){
            mHoulder.tv_number.setText(listObject.get(position).getOrderId());
            // Both branches set visibility because a recycled row may still carry the marker state
            // of the entry it showed before.
            if(listObject.get(position).isAbnormal()){
                mHoulder.is_abnormal.setVisibility(View.VISIBLE);
            }else{
                mHoulder.is_abnormal.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind so that the captured final position matches
            // the entry now shown in this recycled row.
            mHoulder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iAddServiceStation.onDeleteOrder(position);
                }
            });
        }
        return convertView;
    }
    class Houlder{
       private TextView tv_number;
       private ImageView img_delete;
        private ImageView is_abnormal;
    }
    public  void setOnAddServiceStationListener(IAddServiceStation iAddServiceStation) {
        this.iAddServiceStation = iAddServiceStation;
    }
}
