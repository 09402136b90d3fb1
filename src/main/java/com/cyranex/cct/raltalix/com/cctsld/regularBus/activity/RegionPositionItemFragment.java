/*
 * Fills one pager page with a single nearby car's number and distance, and offers two actions for
 * it. The contact action looks up the driver's phone by car number and colour, then opens the
 * dialer. The inform action opens a script page with that car's number and colour. The car item
 * travels as a serializable argument under the key position. It must be written by newInstance and
 * read back in onCreate before onCreateView uses it.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.dranonex.framework.BMWXEnvironment;
import com.dranonex.framework.model.RouterModel;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseFragment;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;

import raltalix.beans.callbackbeans.geo.QueryNearByCarCBBean;
import raltalix.beans.callbackbeans.hera.QueryDriverPhoneRegionCBBean;
import raltalix.beans.inputbeans.hera.QueryDriverPhoneRegionInput;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆的位置item对应的信息
 */
public class RegionPositionItemFragment extends TccBaseFragment {
    private QueryNearByCarCBBean.DataBean.CarItemBean poiItem;
    private LatLonPoint latLonPoint;
    private boolean isCollected;
    private String mApplicationId;

    /**
     * 创建RegionPositionItemFragment
     */
    public static RegionPositionItemFragment newInstance(QueryNearByCarCBBean.DataBean.CarItemBean poiItem) {
        RegionPositionItemFragment fragment = new RegionPositionItemFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("position", poiItem);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the shared location point once, when the fragment is created.
        latLonPoint = CitiesAndRoadManger.getInstance().latLonPoint;
        Bundle arg = getArguments();
        // Fails if the fragment was not built through newInstance, since the arguments would then
        // be missing.
        poiItem = (QueryNearByCarCBBean.DataBean.CarItemBean) arg.get("position");

    }

    private boolean openDialogWriteJouryOrder() {
        // The path has no http or https scheme, so it is joined to the JS server address plus
        // /dist/js to form the intent data. instance_key still carries the bare path.
        String url = "/pages/project/components/v4.1/Home/vehicleRouting/writeJunoryPage/index.js";
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!TextUtils.equals("http", uri.getScheme()) && !TextUtils.equals("https", uri.getScheme())) {
            String uriString = BMWXEnvironment.mPlatformConfig.getUrl().getJsServer() + "/dist/js" + url;
            uri = Uri.parse(uriString);
        }
        Map<String, Object> args = new HashMap<>();
        // Passes the car as number_colour, for example A123 and 2 give A123_2.
        args.put("busInfo",poiItem.getCarNo()+"_"+poiItem.getCarColor());
        RouterModel routerModel = new RouterModel(url, "PUSH", args, null, false, null, null);

        Intent intent = new Intent(getActivity(), WriteJouryOrderActivity.class);
        intent.putExtra("instance_key", url);
        intent.putExtra("ROUTERPARAMS",  routerModel);
        intent.setData(uri);
        // Adds the package name plus .categoty.dialog as the intent category, as built by
        // getPageCategory.
        intent.addCategory(getPageCategory(getActivity()));
        startActivity(intent);
        return true;
    }

    public String getPageCategory(Context context) {
        if (TextUtils.isEmpty(mApplicationId)) {
            mApplicationId = context.getApplicationInfo().packageName;
        }
        return mApplicationId + ".categoty.dialog";
    }

    private void callHotline(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * The loading indicator is dismissed in both callbacks. On rc 0, only the first returned entry
     * is used, and its phone number goes to the dialer. Any other rc, or an error, shows the same
     * not-found toast.
     */
    private void queryDriverPhone(String plateNo, String plateTypeNo) {
        showCommmonLoading();
        ModulesCallback<QueryDriverPhoneRegionCBBean> modulesCallback = new ModulesCallback<QueryDriverPhoneRegionCBBean>(QueryDriverPhoneRegionCBBean.class) {
            @Override
            public void onSuccess(QueryDriverPhoneRegionCBBean data) {
                dismissCommmonLoading();
                if (data.getRc() == 0) {
                    QueryDriverPhoneRegionCBBean.DataBean dataBean = data.getData().get(0);
                    String phoneNumber = dataBean.getDriverPhone();
                    callHotline(phoneNumber);
                } else {
                    ToastUtil.showToast("没有找到司机号码");
                }

            }

            @Override
            public void onError(int rc, String errorMsg) {
                dismissCommmonLoading();
                ToastUtil.showToast("没有找到司机号码");
            }
        };
        QueryDriverPhoneRegionInput queryDriverPhoneRegionInput = new QueryDriverPhoneRegionInput(plateNo, plateTypeNo, modulesCallback);
        ((App) App.getInstance()).queryDriverPhoneRegion(queryDriverPhoneRegionInput);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.region_bus_layout, container, false);
        TextView tvCarNo = view.findViewById(R.id.car_no);
        TextView distance = view.findViewById(R.id.distance);
        LinearLayout informBlock = view.findViewById(R.id.inform_block);
        LinearLayout contarctBlock = view.findViewById(R.id.contact_block);
        contarctBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car colour is passed as the plate type.
                queryDriverPhone(poiItem.getCarNo(),poiItem.getCarColor());
            }
        });
        informBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到写行程界面
                openDialogWriteJouryOrder();
            }
        });
        tvCarNo.setText(poiItem.getCarNo());
        // The raw distance is divided by 1000 and shown with a km label. For example, 2350 becomes
        // 2.35 before doubleToString formats it.
        distance.setText("距离"+CommonUtils.doubleToString(poiItem.getDistance()/1000.0)+"km");
        return view;
    }
}
