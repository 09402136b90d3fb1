/*
 * Runs a phone-and-password login screen and, while it loads, a version check whose presenter
 * answers through the IVersion_V methods at the bottom. A login tap passes beginLogin's local
 * checks, waits three seconds, then loginTask chains three requests on the app object:
 * loginPhonePwd, validateUser and getSchoolAppUserType. Each step starts the next only when its
 * response code is 0, and the last one opens MainActivity and finishes this screen. login_btn is
 * unclickable while the chain runs, and every failure branch hides the progress dialog and makes
 * it clickable again.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GloableUtils;
import com.cyranex.cct.raltalix.com.cctsld.Utils.RxKeyboardTool;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.activity.AplyJoinActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.BaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.NotificationUtil;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.ZXBusLoadDialog;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.common.EnumBaseThings;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DalogCurrentVersion;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IVersion_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IVersion_V;
import com.cyranex.cct.raltalix.com.cctsld.user.presenter.VersionPresenter;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import raltalix.beans.callbackbeans.hera.ValidateUserCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.GetSchoolAppUserTypeBean;
import raltalix.beans.callbackbeans.hera.smalllogistics.FindAppWebPageCBBean;
import raltalix.beans.callbackbeans.poseidon.LoginCBBean;
import raltalix.beans.callbackbeans.poseidon.ReportedAppUserUseCBBean;
import raltalix.beans.callbackbeans.poseidon.ReportedUserSysTypeCBBean;
import raltalix.beans.inputbeans.hera.ValidateUserInput;
import raltalix.beans.inputbeans.hera.schoolbus.GetSchoolAppUserTypeInput;
import raltalix.beans.inputbeans.hera.smalllogistics.FindAppWebPageInput;
import raltalix.beans.inputbeans.poseidon.LoginPhonePwdInput;
import raltalix.beans.inputbeans.poseidon.ReportedAppUserUseInput;
import raltalix.beans.inputbeans.poseidon.ReportedUserSysTypeInput;

import io.reactivex.observers.DisposableObserver;

import java.util.regex.Pattern;

/**
 * A login screen that offers login via phone/password.
 */
public class LoginActivity extends BaseActivity implements IVersion_V {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.forget_password)
    TextView forget_password;
    @BindView(R.id.reply)
    Button reply;
    /**
     * Found by id in initLayout rather than through BindView; beginLogin refuses to send any
     * request until it is checked.
     */
    private CheckBox cbx_agree;
    protected ZXBusLoadDialog mWaitDiaLog;
    private IVersion_P iVersion_p;
    /**
     * Created lazily by showVersionDialog and reused on later calls, so only one update dialog
     * exists per screen.
     */
    private DalogCurrentVersion dalogCurrentVersion;
    private NotificationUtil mNotificationUtil;
    private DisposableObserver<Long> disposableObserver;
    private CountDownTimer timer;
    private String userPhone="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, this new instance closes at
        // once so a second login screen is not stacked; the return skips the permission requests
        // and the version check.
        int intentFlags = getIntent().getFlags();
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // getStringExtra gives null when the caller passed no "user_phone" extra, so the empty
        // default is replaced and the null check below is what guards the prefill.
        userPhone=getIntent().getStringExtra("user_phone");
        if(userPhone!=null && !userPhone.isEmpty()){
            phone.setText(userPhone);
        }

        // Asks for the location, storage, camera, phone, network and notification-policy
        // permissions in one batch as the screen opens.
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.CALL_PHONE)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_NOTIFICATION_POLICY)
                .initPermission();
        // This loading dialog stays up until a version callback hides it; showVersionDialog,
        // showVersionToast and showNotification each call hideProgress first.
        showProgress("加载中...");
        mNotificationUtil = new NotificationUtil(this);
        // The presenter gets this activity as its view, and initData starts the version check
        // whose results come back through the IVersion_V methods below.
        iVersion_p = new VersionPresenter(this);
        iVersion_p.initData();
    }



    @Override
    protected void onDestroy() {
        if (disposableObserver != null && !disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        // Cancelling the timer stops a pending onFinish from calling loginTask, which touches this
        // screen's views and starts requests, after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }

    @Override
    protected void initBackToolbar(ImageButton back_toolbar) {
        // INVISIBLE rather than GONE, so the back button keeps its space in the toolbar while
        // offering no way back.
        back_toolbar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initToolBar(TextView title_toolbar) {
        title_toolbar.setText("通村村服务站");
    }

    @Override
    protected void initLayout() {// 加载xml
        // setContentView must come before the manual lookup and ButterKnife.bind, because both
        // search the inflated layout; without it the bound fields stay unresolved.
        setContentView(R.layout.activity_login);
        cbx_agree = (CheckBox) getViewById(R.id.login_code_cbx_agree);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.login_code_lin_cbx, R.id.login_code_tv_clause, R.id.login_btn,
            R.id.reply, R.id.forget_password, R.id.agreement})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Tapping the whole row flips the agreement checkbox, so the user need not hit the
            // small box itself.
            case R.id.login_code_lin_cbx:
                if (cbx_agree.isChecked()) {
                    cbx_agree.setChecked(false);
                } else {
                    cbx_agree.setChecked(true);
                }
                break;
            case R.id.login_code_tv_clause:
                startActivity(new Intent(this, ClauseActivity.class));
                break;
            case R.id.agreement:
                // Opens the bundled agreement page in MainWebViewActivity; startMainActivity also
                // finishes this screen.
                startMainActivity("file:///android_asset/important_protocol_chs.html");
                break;
            case R.id.login_btn:
                beginLogin();
                break;
            case R.id.reply:
                findReplayUrl();
                break;
            case R.id.forget_password:
                Intent intent=new Intent(this,UpdatePasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Last step of a successful login: opens MainActivity and finishes this screen so back does
     * not return to the form.
     */
    private void toMainHome(){
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Looks up a web page for app type "10"; on success it opens AplyJoinActivity with the
     * returned app URL in the "url" extra and closes this screen, while on error it only shows a
     * timeout toast and the user stays here.
     */
    public void findReplayUrl() {

        FindAppWebPageInput Input = new FindAppWebPageInput();
        Input.setAppType("10");
        Input.setCallback(new ModulesCallback<FindAppWebPageCBBean>(FindAppWebPageCBBean.class) {
            @Override
            public void onSuccess(FindAppWebPageCBBean cbBean) {
                hideProgress();
                Intent intent = new Intent(LoginActivity.this, AplyJoinActivity.class);
                intent.putExtra("url", cbBean.getRm().getAppUrl());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideProgress();
                ToastUtil.showToast("加载超时");
            }
        });
        app.findAppWebPage(Input);

    }

    /**
     * 登陆
     */
    private void beginLogin() {
        // Checks run in order and the first failure shows a toast and returns before any request:
        // empty phone, phone not exactly 11 characters, empty password, password outside 6 to 20
        // characters, agreement box unchecked.
        RxKeyboardTool.hideSoftInput(this);
        // Reset errors.
        phone.setError(null);
        password.setError(null);

        // Store values at the time of the login attempt.
        final String phoneValue = phone.getText().toString();
        final String passwordValue = password.getText().toString();

        // Both phone branches show the same toast; a 10-character entry fails the length check and
        // any 11-character entry passes it.
        if (phoneValue.length() == 0) {
            phone.requestFocus();
            ToastUtil.showToast("请输入手机号");
            return;
        } else if (phoneValue.length() != 11) {
            phone.requestFocus();
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if (passwordValue.isEmpty()) {
            ToastUtil.showToast("请输入密码");
            password.requestFocus();
            return;
        }
        // isPasswordValid accepts 6 to 20 characters inclusive, so a 5-character password stops
        // here with the wrong-account-or-password toast and never reaches the server.
        if (!isPasswordValid(passwordValue)) {
            ToastUtil.showToast("账号或密码错误，请重新输入");
            password.requestFocus();
            return;
        }

        if (!cbx_agree.isChecked()) {
            ToastUtil.showToast("请阅读《法律声明及隐私政策》并同意");
            password.requestFocus();
            return;
        }

        showProgress(showString(R.string.progress_login));
        // initGetui and registerGetui run on the object from getEros before the timer starts, so
        // about three seconds ahead of the login request.
        App.getInstance().getEros().initGetui();
        App.getInstance().getEros().registerGetui();

        // 3000 ms in total with 1000 ms ticks; onTick is empty, so the timer is only a delay, and
        // onFinish uses the values captured above rather than re-reading the fields.
        timer = new CountDownTimer(1000 * 3, 1000) {
            @Override
            public void onTick(long until) {

            }

            @Override
            public void onFinish() {
                loginTask(phoneValue, passwordValue);
            }
        };
        timer.start();
    }


    /**
     * Matches 11 digits: a 1, a second and third digit from the allowed pairs, then any 8 digits;
     * "13812345678" passes via "38", while "14612345678" fails because after 4 only 5 or 7 may
     * follow. Any exception yields false.
     */
    private boolean isPhoneValid(String phone) {
        boolean aaa = false;
        try {
            aaa = Pattern.compile("^1(3[0-9]|4[57]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$").matcher(phone).matches();
        } catch (Exception e) {
            return aaa;
        }
        return aaa;

    }

    private boolean isPasswordValid(String password) {
        if (password.length() >= 6 && password.length() <= 20) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void callHotline(String hotline) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
        startActivity(intent);
    }

    private void startMainActivity(String url) {
        Intent intent = new Intent(this, MainWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    /**
     * 登陆逻辑
     *
     * @param phone
     * @param password
     */
    private void loginTask(final String phone, String password) {
        ModulesCallback<ReportedUserSysTypeCBBean> requestValidate;
        // Clickability goes off before any request so further taps cannot start a second chain
        // while this one is in flight; each failure path below turns it back on.
        login_btn.setClickable(false);
        showProgress(showString(R.string.progress_login));
        requestValidate = new ModulesCallback<ReportedUserSysTypeCBBean>(ReportedUserSysTypeCBBean.class) {
            @Override
            public void onSuccess(ReportedUserSysTypeCBBean cbBean) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        };
        ReportedUserSysTypeInput validate = new ReportedUserSysTypeInput(GloableUtils.getSystemInfo(App.getInstance().getApplicationContext()), requestValidate);

        ModulesCallback<LoginCBBean> callback = new ModulesCallback<LoginCBBean>(LoginCBBean.class) {
            @Override
            public void onSuccess(LoginCBBean cbBean) {
                // Code 0 means the password login succeeded and leads to validateUser with the
                // same phone and the id from app.getUserId_2(); 1010006 gets a fixed
                // wrong-account-or-password toast and any other code shows the server's message.
                if (cbBean.getRc() == 0) {
                    app.validateUser(new ValidateUserInput(phone, app.getUserId_2(), new ModulesCallback<ValidateUserCBBean>(ValidateUserCBBean.class) {
                        @Override
                        public void onSuccess(ValidateUserCBBean cbBean) {
                            if (cbBean.getRc() == 0) {
                                // notNewViersion and the update dialog's cancel button read this
                                // flag, with a non-empty user id and token, before jumping
                                // straight to getSchoolAppUserType.
                                SharePreferencesUtils.put("validate", "true");
                                //认证成功接口上报
                                ReportedAppUserUseInput appUse = new ReportedAppUserUseInput();
                                // Without a known location the adcode, latitude and longitude go
                                // out as empty strings; otherwise the coordinates become text by
                                // concatenation, so 30.5 becomes "30.5".
                                if (LocationManager.getInstance().getaMapLocations() == null) {
                                    appUse.setAdcode("");
                                    appUse.setLatitude("");
                                    appUse.setLongitude("");
                                } else {
                                    appUse.setAdcode(LocationManager.getInstance().getaMapLocations().getAdCode());
                                    appUse.setLatitude(LocationManager.getInstance().getaMapLocations().getLatitude() + "");
                                    appUse.setLongitude(LocationManager.getInstance().getaMapLocations().getLongitude() + "");
                                }
                                appUse.setClientInfo(GloableUtils.getSystemInfo(LoginActivity.this));
                                Log.e("clientInfo=", GloableUtils.getSystemInfo(LoginActivity.this));
                                appUse.setCallback(new ModulesCallback<ReportedAppUserUseCBBean>(ReportedAppUserUseCBBean.class) {
                                    @Override
                                    public void onSuccess(ReportedAppUserUseCBBean cbBean) {
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                    }
                                });
                                // The usage report's callbacks are empty, so its result is ignored
                                // and the chain moves on without waiting for it.
                                app.reportedAppUserUse(appUse);


                                SharePreferencesUtils.put("orgname", cbBean.getRm().getOrgName());
                                SharePreferencesUtils.put("orgId", cbBean.getRm().getOrgId());

                                getSchoolAppUserType();
                            } else if (cbBean.getRc() == 1100483 || cbBean.getRc() == 1100470) {

                                // Codes 1100483 and 1100470 get a dialog instead of a toast, built
                                // by splitting the server message.
                                hideProgress();

                                final RxDialogSure rxDialogSure = new RxDialogSure(LoginActivity.this);
                                rxDialogSure.setContentView(R.layout.dialog_sure_for_login);

                                // 消息末尾13位为联系电话
                                String rmsg = cbBean.getRmsg();
                                // The last 13 characters are taken as the contact number and the
                                // rest as the cause; a 30-character message gives a 17-character
                                // cause and a 13-character contact.
                                String contact = rmsg.substring(rmsg.length() - 13, rmsg.length());
                                String cause = rmsg.substring(0, rmsg.length() - 13);

                                TextView tcause = (TextView) rxDialogSure.getWindow().findViewById(R.id.tv_content);
                                TextView cont = (TextView) rxDialogSure.getWindow().findViewById(R.id.tv_contact);
                                TextView title = (TextView) rxDialogSure.getWindow().findViewById(R.id.tv_title);
                                title.setText("提示");
                                tcause.setText(cause);
                                cont.setText(contact);
                                rxDialogSure.getWindow().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSure.dismiss();
                                    }
                                });
                                cont.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        callHotline(contact);
                                    }
                                });
                                // Login is re-enabled before the dialog shows, so the user can try
                                // again after dismissing it.
                                login_btn.setClickable(true);
                                rxDialogSure.show();

                            } else {
                                ToastUtil.showToast(cbBean.getRmsg());
                                hideProgress();
                                login_btn.setClickable(true);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            hideProgress();
                            showToast(errorMsg);
                            login_btn.setClickable(true);
                        }
                    }));
                } else if (cbBean.getRc() == 1010006) {
                    hideProgress();
                    showToast("账号或密码错误");
                    login_btn.setClickable(true);
                } else {
                    hideProgress();
                    showToast(cbBean.getRmsg());
                    login_btn.setClickable(true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideProgress();
                showToast(errorMsg);
                login_btn.setClickable(true);
            }
        };

        LoginPhonePwdInput input = new LoginPhonePwdInput(phone, password, callback);
        app.loginPhonePwd(input);
    }

    /**
     * Final request of the chain, also reached from the update dialog's cancel button and from
     * notNewViersion when a validated session is stored; code 0 leads to toMainHome, anything else
     * shows the message and re-enables login.
     */
    private void getSchoolAppUserType() {
        GetSchoolAppUserTypeInput getSchoolAppUserTypeInput = new GetSchoolAppUserTypeInput();
        getSchoolAppUserTypeInput.setCallback(new ModulesCallback<GetSchoolAppUserTypeBean>(GetSchoolAppUserTypeBean.class) {
            @Override
            public void onSuccess(GetSchoolAppUserTypeBean getSchoolAppUserBean) {
                hideProgress();
                if (getSchoolAppUserBean.getRc() != 0) {
                    ToastUtil.showToast(getSchoolAppUserBean.getRmsg());
                    login_btn.setClickable(true);
                } else {
                    toMainHome();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideProgress();
                ToastUtil.showToast(errorMsg);
                login_btn.setClickable(true);
            }

        });
        app.getSchoolAppUserType(getSchoolAppUserTypeInput);
    }

    @Override
    public void showVersionDialog(String message, final String versionName, String versionCode, final String url) {
        // The loading dialog from onCreate is hidden first; a second call while the dialog is
        // already showing changes nothing else.
        hideProgress();
        if (dalogCurrentVersion != null && dalogCurrentVersion.isShowing()) {
            return;
        } else if (dalogCurrentVersion == null) {
            dalogCurrentVersion = new DalogCurrentVersion(this);
        }
        // Not cancelable, so back or an outside tap cannot close it and one of the two buttons
        // must be used.
        dalogCurrentVersion.setCancelable(false);
        dalogCurrentVersion.show();
        dalogCurrentVersion.setMessage(message);
        dalogCurrentVersion.setVersionName(versionName);
        dalogCurrentVersion.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes on toward the main screen only when a user id, a token and the
                // validate flag are all stored; otherwise it just closes the dialog and leaves the
                // login form.
                if (!app.getUserId_2().equals("") && !app.getToken().equals("") && SharePreferencesUtils.getString("validate").equals("true")) {
                    getSchoolAppUserType();
                } else {
                    dalogCurrentVersion.dismissss();
                }
            }
        });
        dalogCurrentVersion.setPositiveButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iVersion_p.openDowload(url, versionName, LoginActivity.this);
                dalogCurrentVersion.dismissss();
            }
        });
    }

    @Override
    public void showVersionToast(String discribe) {
        hideProgress();
        CustonBaseToast.CustonBaseToast(this, discribe, 0);
    }


    @Override
    public void showNotification(EnumBaseThings.downloadNotifiStatus status, long current, long total) {
        hideProgress();
        if (mNotificationUtil == null) {
            mNotificationUtil = new NotificationUtil(this);
        }

        // All three download states use notification id 200, so start, progress and cancel act on
        // one notification; any status not listed here does nothing.
        switch (status) {
            case START_DOWNLOAD:
                mNotificationUtil.showNotification(200);
                break;
            case DOWNLOAD_COMPLETE:
                mNotificationUtil.cancel(200);
                break;
            case DOWNLOADING:
                mNotificationUtil.updateProgress(200, current, total);
                break;
        }
    }

    @Override
    public void showUpgradeVersion(String versionCode) {

    }

    @Override
    public void intentExplorerDownload(String url) {
        // Android 8.0 (API 26) and later need permission for this app to install packages; if it
        // is missing, the settings page for this package opens with request code 1000, and older
        // versions or a granted permission do nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isGranted = getPackageManager().canRequestPackageInstalls();
            if (!isGranted) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    public void notNewViersion() {
        // With no newer version, a stored user id, token and validate flag let the screen skip the
        // form and go to getSchoolAppUserType; otherwise the form stays.
        if (!app.getUserId_2().equals("") && !app.getToken().equals("") && SharePreferencesUtils.getString("validate").equals("true")) {
            getSchoolAppUserType();
        }
    }


}
