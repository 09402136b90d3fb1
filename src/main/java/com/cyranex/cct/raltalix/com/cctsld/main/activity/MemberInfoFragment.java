/*
 * Shows the member "My" page, which holds a toolbar title, the user name, the account balance and
 * tappable blocks, of which only the share block does work when tapped. onCreateView inflates the
 * layout first, because getViewById and everything in initView read from that inflated view. The
 * balance is requested again on every onResume through App.Scheduler, and the callback writes it
 * into my_money_value. Sharing opens a share panel with a fixed web link and thumbnail. logout
 * sends token-cancel and logout requests without waiting for them, then clears local user state
 * and opens LoginActivity.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import raltalix.beans.callbackbeans.hera.driverinfo.QueryAccountMoneyCBBean;
import raltalix.beans.callbackbeans.minos.CancelUserTokenCBBean;
import raltalix.beans.callbackbeans.poseidon.LogoutCBBean;
import raltalix.beans.inputbeans.driverinfo.QueryAccountMoneyInput;
import raltalix.beans.inputbeans.minos.CancelUserTokenInput;
import raltalix.beans.inputbeans.poseidon.LogoutInput;

public class MemberInfoFragment extends Fragment implements View.OnClickListener {

    protected Toolbar toolbar;
    private View view;
    private TextView my_money_value;    //账户金额
    private LinearLayout setting;
    private RelativeLayout student_recharge;
    private RelativeLayout mywallet;
    private RelativeLayout my_share_block;
    private RelativeLayout my_complaints_block;
    private boolean hasNewVersion = false;

    /**
     * The arguments bundle is set but left empty; nothing here reads it.
     */
    public static MemberInfoFragment newInstance() {
        Bundle args = new Bundle();
        MemberInfoFragment fragment = new MemberInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getFragmentLayout(), container, false);
        // getViewById reads from view, so it works only after the inflate above has set that
        // field.
        toolbar = getViewById(R.id.toolbar);
        TextView textView = getViewById(R.id.toolbar_title);
        initToolBar(toolbar, textView);
        initView();
        return view;
    }

    /**
     * 返回按钮
     *
     * @param toolbar
     */
    public void initBackToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.img_gray_return);
        // The navigation click listener is empty, so tapping the back icon does nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Shows a toast for success, error and cancel; the start callback does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast("取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    private void shareToFriends() {
        // The share thumbnail is built from the share_img_bg drawable turned into a Bitmap.
        Bitmap icon = CommonUtils.drawableToBitamp(getResources().getDrawable(R.drawable.share_img_bg));
        UMWeb web = new UMWeb("http://download.example/file/get_download_page?projectId=YOUR_PROJECT_ID");
        web.setTitle("通村村，村民出行去哪都能坐上车");//标题
        UMImage thumb = new UMImage(getActivity(), icon);
        web.setThumb(thumb);  //缩略图
        web.setDescription("查班车位置、班车订座、包车、长途买票全都有，省得多，来得快！");//描述

        // The share panel offers three targets, WEIXIN, WEIXIN_CIRCLE and QQ, and every outcome is
        // reported to umShareListener.
        new ShareAction(getActivity()).withText("欢迎下载")
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open();
    }


    protected void initToolBar(Toolbar toolbar, TextView textView) {
        textView.setText("我的");
    }

    /**
     * The cast is unchecked, so a mismatch between the id's view and the expected type throws
     * ClassCastException at the caller's assignment, not here.
     */
    protected <VT extends View> VT getViewById(@IdRes int id) {
        return (VT) view.findViewById(id);
    }

    protected void initView() {
        // Every clickable block uses this fragment as its listener, and onClick tells them apart
        // by view id.
        my_money_value = getViewById(R.id.my_money_value);
        setting = getViewById(R.id.setting);
        setting.setOnClickListener(this);
        student_recharge = getViewById(R.id.student_recharge);
        student_recharge.setOnClickListener(this);
        mywallet = getViewById(R.id.mywallet);
        mywallet.setOnClickListener(this);
        my_share_block = getViewById(R.id.my_share_block);
        my_share_block.setOnClickListener(this);
        my_complaints_block = getViewById(R.id.my_complaints_block);
        my_complaints_block.setOnClickListener(this);
        TextView my_account = getViewById(R.id.my_account);
        my_account.setText(App.getInstance().getUserName());
    }

    //查询账户余额
    private void getAccountBalance() {
        QueryAccountMoneyInput queryAccountMoneyInput = new QueryAccountMoneyInput();
        queryAccountMoneyInput.setUserId(App.getInstance().getUserId_2());
        queryAccountMoneyInput.setCallback(new ModulesCallback<QueryAccountMoneyCBBean>(QueryAccountMoneyCBBean.class) {
            @Override
            public void onSuccess(QueryAccountMoneyCBBean queryAccountMoneyCBBean) {
                // The text changes only when rc is 0; any other rc leaves the previous balance on
                // screen with no message. A money value of 12.5 is shown as ¥12.50.
                if (queryAccountMoneyCBBean.getRc() == 0) {
                    String body = String.format("¥%.2f", queryAccountMoneyCBBean.getRm().getMoney());
                    my_money_value.setText(String.format("%s", body));
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showToast("查询余额失败");
            }
        });
        // The request is routed by module name "Hera" and method name "queryAccountMoney"; the
        // callback above receives the result.
        App.getInstance().Scheduler("Hera", "queryAccountMoney", queryAccountMoneyInput);
    }

    private void logout() {
        CancelUserTokenInput cancelUserTokenInput = new CancelUserTokenInput();
        cancelUserTokenInput.setCallback(new ModulesCallback<CancelUserTokenCBBean>(CancelUserTokenCBBean.class) {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(CancelUserTokenCBBean cancelUserTokenCBBean) {
            }
        });
        // Both server requests are sent without waiting, and their callbacks ignore the results,
        // so the local sign-out below runs whether or not they succeed.
        App.getInstance().Scheduler("Minos", "cancelUserToken", cancelUserTokenInput);
        LogoutInput input = new LogoutInput();
        input.setModulesCallback(new ModulesCallback<LogoutCBBean>(LogoutCBBean.class) {
            @Override
            public void onSuccess(LogoutCBBean logoutCBBean) {
                int rc = logoutCBBean.getRc();
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        App.getInstance().Scheduler("poseidon", "logout", input);
        // Local state is reset in order: app state, school user type set to 0, GPS submission
        // turned off, analytics profile signed off, and stored user info removed. Only then is the
        // login screen opened and other activities popped.
        App.getInstance().beforeLoginOut();

        CarpoolPreferences.getInstance().saveSchoolUserType(0);
        LocationManager.getInstance().setBumitGPS(false);
        MobclickAgent.onProfileSignOff();
        CarpoolPreferences.getInstance().romveUserInfo();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        TccActivityManager.getInstance().popNonTabLoginActivity();
    }

    @Override
    public void onClick(View v) {
        // Only my_share_block does anything. setting is registered as a click target but has no
        // case, so it falls into default like the empty cases.
        switch (v.getId()) {
            case R.id.student_recharge:
                break;
            case R.id.mywallet:
                break;
            case R.id.my_complaints_block:    //意见反馈
                break;
            case R.id.my_share_block:    //分享
                shareToFriends();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume keeps the balance current after returning from other screens.
        getAccountBalance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected int getFragmentLayout() {
        return R.layout.fragment_member_info;
    }

    public void logoutDialog() {

    }
}
