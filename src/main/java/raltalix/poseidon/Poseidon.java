/*
 * Implements the account requests of one module: code and password login, validation codes,
 * password changes, profile queries and updates, logout, upgrade and start-page lookups, usage
 * reporting, recommendation links and risk checks. Most public methods collect values from their
 * input and from appBase session state into a parameter map, build a URL from the environment's
 * base, and hand both to executeGet. executeGet runs the blocking eros call on an IO thread,
 * parses the JSON into the callback's model type, and delivers it on the main thread. Login and
 * logout wrap the caller's callback so appBase's token, user id and login state change before the
 * caller hears back. init must run before any request.
 */
package raltalix.poseidon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.Utils.Encrypts;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.enums.Environment;
import com.raltalix.energyfly.core.enums.State;
import com.raltalix.energyfly.core.eros.Eros;
import com.raltalix.energyfly.core.eros.Exception.ResponseError;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.energyfly.core.eros.ZCallback;
import com.raltalix.energyfly.core.eros.base.BaseObserver;

import raltalix.beans.callbackbeans.poseidon.IsLoginCBBean;
import raltalix.beans.callbackbeans.poseidon.LoginByCodeCBBean;
import raltalix.beans.callbackbeans.poseidon.LoginCBBean;
import raltalix.beans.callbackbeans.poseidon.LoginPhonePwdCBBean;
import raltalix.beans.callbackbeans.poseidon.LogoutCBBean;
import raltalix.beans.inputbeans.poseidon.CheckRegisterPhoneInput;
import raltalix.beans.inputbeans.poseidon.ClientUpgradeInput;
import raltalix.beans.inputbeans.poseidon.FindPasswordWithPhoneInput;
import raltalix.beans.inputbeans.poseidon.GetClientStartPageInput;
import raltalix.beans.inputbeans.poseidon.GetValidateCodeInput;
import raltalix.beans.inputbeans.poseidon.IsLoginInput;
import raltalix.beans.inputbeans.poseidon.LoginByCodeInput;
import raltalix.beans.inputbeans.poseidon.LoginPhonePwdInput;
import raltalix.beans.inputbeans.poseidon.LogoutInput;
import raltalix.beans.inputbeans.poseidon.QueryUserBaseInfoInput;
import raltalix.beans.inputbeans.poseidon.RegisterDrivierPhoneInput;
import raltalix.beans.inputbeans.poseidon.ReportedAppUserUseInput;
import raltalix.beans.inputbeans.poseidon.ReportedUserSysTypeInput;
import raltalix.beans.inputbeans.poseidon.ResetPwdInput;
import raltalix.beans.inputbeans.poseidon.UpdateBaseInfoInput;
import raltalix.beans.inputbeans.poseidon.UpdatePwdInput;
import raltalix.beans.inputbeans.poseidon.UpdateUserNicknameInput;
import raltalix.beans.inputbeans.poseidon.riskManageCheckCode.RiskManageCheckCodeInput;
import raltalix.beans.inputbeans.poseidon.riskManageCheckCode.RiskManageCheckEquipmentInput;
import raltalix.beans.inputbeans.poseidon.userqrcode.AddRecommendUserInput;
import raltalix.beans.inputbeans.poseidon.userqrcode.FindRecommendInfoInput;
import raltalix.beans.inputbeans.poseidon.userqrcode.UpdateRecommendInfoInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class Poseidon extends ModuleBase implements IPoseidon {

    /**
     * HTTP client taken from appBase in init; every request in this class goes through it, either
     * through executeGet, executePost or directly in isLogin.
     */
    private Eros eros;
    /**
     * Base address for the current environment; relative paths are appended to it with no
     * separator, so the base has to end where a path can start.
     */
    private String baseUrl;

    /**
     * Must run before any request method, otherwise eros is null and baseUrl concatenates as the
     * text "null" in front of each path.
     */
    @Override
    public void init() {
        eros = appBase.getEros();
        baseUrl = UrlConfig.getBaseUrl(appBase.getEnvironment());
    }

    private String getUrl(String path) {
        return baseUrl + path;
    }

    /**
     * Appends a trailing path segment, e.g. path "api1_1/update_pwd" and value "5" give baseUrl +
     * "api1_1/update_pwd/5"; callers pass the city id here as a string.
     */
    private String getUrlWithPath(String path, String value) {
        return baseUrl + path + "/" + value;
    }

    /**
     * All recommendation endpoints share the fixed "poseidon/v1/recommend/" prefix under the base,
     * so only the final method name varies.
     */
    private String getUrlUserQRcode(String path) {
        return baseUrl + "poseidon/v1/recommend/" + path;
    }

    /**
     * GET pipeline: the blocking call runs on an IO thread and the callback runs on the Android
     * main thread, so callers may touch UI in onSuccess and onError. The rc field of the parsed
     * bean is not inspected here; any parseable response reaches onSuccess, and callers that care
     * about rc check it themselves.
     */
    private <T extends CallbackBeanBase> void executeGet(final String url, final Map<String, Object> paramHouse,
                                                         final ModulesCallback<T> callback) {
        // Outside the PRODUCT environment the full request is logged; the query text is built from
        // HashMap order, not insertion order, and keeps a trailing "&", e.g.
        // "url?appId=1&code=2&".
        if(!appBase.getEnvironment().equals(Environment.PRODUCT)) {
            String param = "";
            Iterator<Map.Entry<String, Object>> entries = paramHouse.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                param += entry.getKey() + "=" + entry.getValue() + "&";
            }
            Log.i("poseidon发送：", url + "?" + param);
        }
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                String result = eros.executExecuteGet(url, paramHouse);
                if(!appBase.getEnvironment().equals(Environment.PRODUCT)) {
                    Log.i("poseidon返回：", result);
                }
                // For code login only, a userBaseInfo of "-1" is turned into JSON null before
                // parsing. The replaceAll rewrites every quoted "-1" in the body, e.g.
                // {"userBaseInfo":"-1"} becomes {"userBaseInfo":null}, so the bean's field ends up
                // null instead of a string.
                if (callback.getModelType().equals(LoginByCodeCBBean.class) && new JSONObject(result).optString("userBaseInfo").equals("-1")) {
                    result = result.replaceAll("\"-1\"", "null");
                }
                // Parses into the class the callback was constructed with, so each ModulesCallback
                // must declare the bean type matching the endpoint's JSON.
                e.onNext(JsonUtils.<T>fromJson(result, callback.getModelType()));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<T>() {

                    // Failures arriving as ResponseError are forwarded with their code and message
                    // unchanged; onComplete and onSubscribe do nothing, so the subscription is
                    // never disposed by this class.
                    @Override
                    public void onError(ResponseError e) {
                        callback.onError(e.Code(), e.Message());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull T value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    /**
     * POST variant of the same pipeline; unlike executeGet it routes on rc, so a response with rc
     * 0 goes to onSuccess and any other rc goes to onError with the server's rc and rmsg.
     */
    private <T extends CallbackBeanBase> void executePost(final String url, final Map<String, Object> params,
                                                          final ModulesCallback<T> callback) {
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                String result = eros.executeExecutePost(url, params);
                e.onNext(JsonUtils.<T>fromJson(result, callback.getModelType()));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<T>() {

                    @Override
                    public void onError(ResponseError e) {
                        Log.e("dev-onError=", e.Message());
                        callback.onError(e.Code(), e.Message());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull T value) {
                        Log.e("dev-onNext=", value.toString());
                        if (value.getRc() == 0) {
                            callback.onSuccess(value);
                        } else {
                            callback.onError(value.getRc(), value.getRmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    /**
     * 验证码登录。
     *
     * @param loginByCodeInput
     */
    @Override
    public void loginByCode(final LoginByCodeInput loginByCodeInput) {
        // Wraps the caller's callback: on success the session is stored in appBase before the
        // caller is told, so code reacting to the caller's onSuccess already sees the new token
        // and login state.
        ModulesCallback loginCallback = new ModulesCallback<LoginByCodeCBBean>(LoginByCodeCBBean.class) {
            @Override
            public void onSuccess(LoginByCodeCBBean cbBean) {
                appBase.setToken(cbBean.getToken());
                appBase.setUserId(cbBean.getUserId());
                // The stored user name comes from the input, not from the response bean.
                appBase.setUserName(loginByCodeInput.getUserName());
                appBase.setLoginState(State.LoginState.LOGIN_STATE_LOGINED);
                appBase.afterLogon();
                if (loginByCodeInput.getCallback() != null) {
                    LoginCBBean cbBeanBase = new LoginCBBean();
                    cbBeanBase.setRc(0);
                    cbBeanBase.setRmsg("登录成功");
                    loginByCodeInput.getCallback().onSuccess(cbBean);
                }
            }

            @Override
            public void onError(int rc, String rmsg) {
                if (loginByCodeInput.getCallback() != null) {
                    String rms = "";
                    // The server's rmsg is discarded and replaced by a fixed text chosen from rc;
                    // e.g. rc 1010002 yields "错误验证码", and any code not listed yields "登录失败！".
                    switch (rc) {
                        case 1010011:
                            rms = "登录失败！";
                            break;
                        case -2:
                            rms = "请求超时，请检查网络连接是否正常！";
                            break;
                        case -10001:
                            rms = "错误验证码";
                            break;
                        case -10003:
                            rms = "请求超时，请检查网络连接是否正常！";
                            break;
                        case 1010001:
                            rms = "无效验证码";
                            break;
                        case 1010002:
                            rms = "错误验证码";
                            break;
                        default:
                            rms = "登录失败！";
                            break;
                    }
                    loginByCodeInput.getCallback().onError(rc, rms);
                }
            }
        };
        // The device token is sent twice, as equipmentId and as deviceToken.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("userName", loginByCodeInput.getUserName());
        map.put("code", loginByCodeInput.getCode());
        map.put("clientId", appBase.getClientId());
        map.put("equipmentId", appBase.getDeviceToken());
        map.put("clientVer", appBase.getAppVersionCode());
        map.put("clientVerInfo", appBase.getAppVersionName());
        map.put("sysType", "0");
        map.put("deviceToken", appBase.getDeviceToken());
        map.put("projectId", appBase.getProjectId());
        executeGet(getUrl("api1_1/login_by_code"), map, loginCallback);
    }

    /**
     * 获取验证码。
     *
     * @param input
     */
    @Override
    public void getValidateCode(GetValidateCodeInput input) {
        Map map = new HashMap();
        map.put("userName", input.getPhone());
        // The signature is the MD5 of appId, phone and appKey concatenated in exactly that order;
        // the server can only verify it if the order and the values match its own computation.
        map.put("sig", Encrypts.md5(appBase.getAppId() + input.getPhone() + appBase.getAppKey()));
        map.put("appId", appBase.getAppId());
        map.put("type", input.getType().getCodeType());
        // The city id becomes the last URL segment; "" + turns the id into a string for
        // getUrlWithPath.
        executeGet(getUrlWithPath("api1_1/get_validate_code", "" + appBase.getCityId()), map,
                input.getCallback());
    }

    /**
     * 修改密码。
     *
     * @param input
     */
    @Override
    public void updatePwd(UpdatePwdInput input) {
        Map map = new HashMap();
        // Both old and new passwords are sent as MD5 hashes, never as plain text.
        map.put("pwd", Encrypts.md5(input.getPwd()));
        map.put("newPwd", Encrypts.md5(input.getNewPwd()));
        map.put("appId", appBase.getAppId());
        map.put("userId", appBase.getUserId_2());
        map.put("token", appBase.getToken());
        executeGet(getUrlWithPath("api1_1/update_pwd", "" + appBase.getCityId()), map,
                input.getCallback());
    }

    /**
     * 重置密码。
     *
     * @param input
     */
    @Override
    public void resetPwd(ResetPwdInput input) {
        // Phone, verification code and the MD5 of the new password identify the reset; the city id
        // is again the last path segment.
        Map map = new HashMap();
        map.put("appId", appBase.getAppId());
        map.put("phoneNum", input.getPhone());
        map.put("newPwd", Encrypts.md5(input.getNewPassword()));
        map.put("code", input.getCode());
        executeGet(getUrlWithPath("api1_1/reset_pwd", "" + appBase.getCityId()), map, input.getCallback());
    }

    /**
     * 修改用户昵称。
     *
     * @param input
     */
    @Override
    public void updateUserNickname(UpdateUserNicknameInput input) {
        Map map = new HashMap();
        map.put("nickname", input.getNickname());
        executeGet(getUrlWithPath("api1_1/update_user_nickname", "" + appBase.getCityId()), map,
                input.getCallback());
    }

    /**
     * 通过手机短信找回密码。
     *
     * @param input
     */
    @Override
    public void findPasswordWithPhone(FindPasswordWithPhoneInput input) {
        // Sends the same parameters to the same reset_pwd endpoint as resetPwd.
        Map map = new HashMap();
        map.put("appId", appBase.getAppId());
        map.put("phoneNum", input.getPhone());
        map.put("newPwd", Encrypts.md5(input.getNewPassword()));
        map.put("code", input.getCode());
        executeGet(getUrlWithPath("api1_1/reset_pwd", "" + appBase.getCityId()), map, input.getCallback());
    }

    /**
     * 注销。
     *
     * @param logoutInput
     */
    @Override
    public void logout(final LogoutInput logoutInput) {
        // Both branches mark the user logged out and call afterLoginOut, so the local session ends
        // even when the server request fails; only the message passed to the caller differs.
        ModulesCallback logoutCallback = new ModulesCallback<CallbackBeanBase>(CallbackBeanBase.class) {
            @Override
            public void onSuccess(CallbackBeanBase cbBean) {
                appBase.setLoginState(State.LoginState.LOGIN_STATE_LOGOUT);
                appBase.afterLoginOut();
                if (logoutInput.getModulesCallback() != null) {
                    // On success the caller gets a fresh LogoutCBBean with rc 0 and the server's
                    // message, rather than the raw base bean.
                    LogoutCBBean logoutCBBean = new LogoutCBBean();
                    logoutCBBean.setRc(0);
                    logoutCBBean.setRmsg(cbBean.getRmsg());
                    logoutInput.getModulesCallback().onSuccess(logoutCBBean);
                }
            }

            @Override
            public void onError(int rc, String rmsg) {
                appBase.setLoginState(State.LoginState.LOGIN_STATE_LOGOUT);
                appBase.afterLoginOut();
                if (logoutInput.getModulesCallback() != null) {
                    logoutInput.getModulesCallback().onError(rc, rmsg);
                }
            }
        };
        Map map = new HashMap();
        map.put("appId", appBase.getAppId());
        map.put("userId", appBase.getUserId_2());
        map.put("equipmentId", appBase.getDeviceToken());
        map.put("clientId", appBase.getClientId());
        map.put("clientVer", appBase.getAppVersionCode());
        map.put("clientVerInfo", appBase.getAppVersionName());
        map.put("sysType", "0");
        map.put("deviceToken", appBase.getDeviceToken());
        map.put("projectId", appBase.getProjectId());
        executeGet(getUrlWithPath("api1_1/logout", "" + appBase.getCityId()), map,
                logoutCallback);
    }

    /**
     * 查询用户基本信息。
     *
     * @param input
     */
    @Override
    public void queryUserBaseInfo(QueryUserBaseInfoInput input) {
        Map map = new HashMap();
        // Each value is prefixed with "", so a null token or id is sent as the text "null" rather
        // than omitted.
        map.put("userIdP", "" + appBase.getUserId_2());
        map.put("token", "" + appBase.getToken());
        map.put("userId", "" + appBase.getUserId_2());
        map.put("appId", "" + appBase.getAppId());
        map.put("cityId", "" + appBase.getCityId());
        executeGet(getUrlWithPath("api1_1/query_user_base_info", "" + appBase.getCityId()
                ), map, input.getCallback());
    }

    /**
     * 客户端升级。
     *
     * @param input
     */
    @Override
    public void clientUpgrade(ClientUpgradeInput input) {
        // Only the appId is needed; the response type is whatever the caller's callback declares.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        Log.i("usersystimer", "clientUpgrade");
        executeGet(getUrl("api1_1/get_client_upgrade"),
                map, input.getCallback());
    }

    /**
     * 上报当前用户使用的系统类型。
     *
     * @param input
     */
    @Override
    public void reportedUserSysType(ReportedUserSysTypeInput input) {
        // Reports device, client version and push registration id together with the session's user
        // id and token.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("equipmentId", appBase.getDeviceToken());
        map.put("clientId", appBase.getClientId());
        map.put("clientVer", appBase.getAppVersionCode());
        map.put("clientVerInfo", appBase.getAppVersionName());
        map.put("sysType", "0");
        map.put("deviceToken", appBase.getDeviceToken());
        map.put("moblieVersion", input.getMoblieVersion());
        map.put("projectId", appBase.getProjectId());
        map.put("userId", appBase.getUserId_2());
        map.put("token", appBase.getToken());
        map.put("registrationId", appBase.getRegistrationId());
        executeGet(getUrl("api1_1/reported_user_sys_type"),
                map, input.getCallback());
    }

    @Override
    public void getClientStartPage(GetClientStartPageInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        executeGet(getUrl("api1_1/get_client_start_page"),
                map, input.getCallback());
    }

    @Override
    public void isLogin(IsLoginInput input) {
        Map map = new HashMap();
        map.put("equipmentId", appBase.getDeviceToken());
        map.put("token", "" + appBase.getToken());
        map.put("userId", "" + appBase.getUserId_2());
        map.put("appId", "" + appBase.getAppId());
        map.put("cityId", "" + appBase.getCityId());
        final ModulesCallback callback = input.getCallback();
        // Uses eros's asynchronous enqueue instead of executeGet, so there is no environment
        // logging, no thread switch in this class and no rc handling.
        eros.executEnqueueGet(getUrl("api1_1/is_login"), map, new ZCallback<String>() {
            IsLoginCBBean result;

            // The body is parsed into IsLoginCBBean regardless of the caller's declared model
            // type.
            @Override
            public void success(Response<String> response) {
                result = JsonUtils.fromJson(response.body(), IsLoginCBBean.class);
                callback.onSuccess(result);
            }

            // Authentication, client and server failures all forward the HTTP status code and
            // message, e.g. a 401 reaches onError as rc 401.
            @Override
            public void unauthenticated(Response<?> response) {
                callback.onError(response.code(), response.message());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onError(response.code(), response.message());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onError(response.code(), response.message());
            }

            // Transport failures are reported with the fixed code -10003 and unexpected ones with
            // -10001, so callers can tell them apart from HTTP status codes.
            @Override
            public void networkError(IOException e) {
                callback.onError(-10003, e.getMessage());
            }

            @Override
            public void unexpectedError(Throwable t) {
                callback.onError(-10001, t.getMessage());
            }
        });

    }

    @Override
    public void updataBaseInfo(UpdateBaseInfoInput input) {
        Map<String, Object> map = new HashMap<>();
        String sex = input.getSex();
        String birthday = input.getBirthday();
        String nickname = input.getNickname();
        String signature = input.getSignature();
        String realName = input.getRealName();
        String phone = input.getPhone();
        // Each field is added only when non-null and non-empty, so an empty string leaves that
        // field out of the request instead of sending a blank value.
        if (sex != null && sex.length() > 0) {
            map.put("sex", sex);
        }
        if (birthday != null && birthday.length() > 0) {
            map.put("birthday", birthday);
        }
        if (nickname != null && nickname.length() > 0) {
            map.put("nickname", nickname);
        }
        if (signature != null && signature.length() > 0) {
            map.put("signature", signature);
        }
        if (realName != null && realName.length() > 0) {
            map.put("realName", realName);
        }
        if (phone != null && phone.length() > 0) {
            map.put("phone", phone);
        }
        executeGet(getUrl("api1_1/update_user_base_info"), map, input.getCallback());
    }

    @Override
    public void checkRegisterPhone(CheckRegisterPhoneInput input) {
        Map<String, Object> param = new HashMap<>();
        param.put("userName", input.getUserName());
        executeGet(getUrl("cloud/check_register_phone"), param, input.getCallback());
    }

    @Override
    public void registerDrivierPhone(RegisterDrivierPhoneInput input) {
        Map<String, Object> param = new HashMap<>();
        param.put("userName", input.getPhone());
        // Both password and confirmation are hashed, so identical plain inputs still produce
        // identical values for the server to compare.
        param.put("pwd", Encrypts.md5(input.getPwd()));
        param.put("pwdSure", Encrypts.md5(input.getPwdSure()));
        param.put("code", input.getCode());
        param.put("appId", appBase.getAppId());
        executeGet(getUrl("cloud/register_phone"), param, input.getCallback());
    }

    /**
     * 密码登录。
     *
     * @param loginPhonePwdInput
     */
    @Override
    public void loginPhonePwd(final LoginPhonePwdInput loginPhonePwdInput) {
        // beforeLogon runs before the request is sent, while afterLogon runs only inside onSuccess
        // when rc is 0.
        appBase.beforeLogon();
        ModulesCallback loginCallback = new ModulesCallback<LoginPhonePwdCBBean>(LoginPhonePwdCBBean.class) {
            @Override
            public void onSuccess(LoginPhonePwdCBBean cbBean) {
                // executeGet passes any parsed response to onSuccess, so this rc check stops a
                // rejected login from storing a token or changing the login state.
                if (cbBean.getRc() == 0) {
                    appBase.setToken(cbBean.getToken());
                    appBase.setUserId(cbBean.getUserId());
                    appBase.setUserName(loginPhonePwdInput.getPhone());
                    appBase.setLoginState(State.LoginState.LOGIN_STATE_LOGINED);
                    appBase.afterLogon();
                }
                // The caller always receives onSuccess with the server's rc and rmsg copied into a
                // LoginCBBean, even when rc is non-zero, and must check rc itself.
                if (loginPhonePwdInput.getCallback() != null) {
                    LoginCBBean cbBeanBase = new LoginCBBean();
                    cbBeanBase.setRc(cbBean.getRc());
                    cbBeanBase.setRmsg(cbBean.getRmsg());
                    loginPhonePwdInput.getCallback().onSuccess(cbBeanBase);
                }
            }

            @Override
            public void onError(int rc, String rmsg) {
                if (loginPhonePwdInput.getCallback() != null) {
                    String rms = "";
                    // Only -2, 1010005, 1010006 and 1010025 keep the server's message; every other
                    // code, e.g. -10003, is shown as the network timeout text.
                    switch (rc) {
                        case -2:
                            rms = rmsg;
                            break;
                        case 1010005:
                        case 1010006:
                            rms = rmsg;
                            break;
                        case 1010025:
                            rms = rmsg;
                            break;
                        default:
                            rms = "请求超时，请检查网络连接是否正常！";
                            break;
                    }
                    loginPhonePwdInput.getCallback().onError(rc, rms);
                }
            }
        };
        Map map = new HashMap();
        map.put("userName", loginPhonePwdInput.getPhone());
        map.put("pwd", Encrypts.md5(loginPhonePwdInput.getPwd()));
        map.put("equipmentId", appBase.getDeviceToken());
        map.put("clientId", appBase.getClientId());
        Log.e("clientId=", appBase.getClientId());
        map.put("appId", appBase.getAppId());
        // The version code goes through a double and is cast to int, so a value of 12 is sent as
        // "12" rather than "12.0"; any fraction is dropped.
        map.put("clientVer", "" + (int) Double.valueOf(appBase.getAppVersionCode()).doubleValue());
        map.put("clientVerInfo", appBase.getAppVersionName());
        map.put("projectId", appBase.getProjectId());
        executeGet(getUrl("cloud/login_phone"), map, loginCallback);
    }

    @Override
    public void downloadClient() {
        // The appId is appended as a query string by hand because this URL is opened in a browser,
        // not sent through eros.
        String url = getUrl("file/download_client") + "?appId=" + appBase.getAppId();
        startLiuLanQi(appBase.getApplicationContext(), url);
    }

    @Override
    public void reportedAppUserUse(ReportedAppUserUseInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("equipmentId", appBase.getDeviceToken());
        map.put("clientId", appBase.getClientId());
        map.put("deviceToken", appBase.getDeviceToken());
        map.put("clientInfo", input.getClientInfo());
        map.put("clientSoftInfo", appBase.getAppVersionName());
        map.put("projectId", appBase.getProjectId());
        map.put("userId", appBase.getUserId_2());
        map.put("token", appBase.getToken());
        map.put("adcode", input.getAdcode());
        map.put("latitude", input.getLatitude());
        map.put("longitude", input.getLongitude());
        map.put("registrationId", appBase.getRegistrationId());
        // This path ends with a slash, so the request URL ends in "reported_app_user_use/".
        executeGet(getUrl("cloud/reported_app_user_use/"), map, input.getCallback());
    }

    @Override
    public void findRecommendInfo(FindRecommendInfoInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("token", appBase.getToken());
        map.put("superiorId", input.getSuperiorId());
        executeGet(getUrlUserQRcode("findRecommendInfo"), map, input.getCallback());
    }

    @Override
    public void updateRecommendInfo(UpdateRecommendInfoInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("token", appBase.getToken());
        map.put("provinceId", input.getProvinceId());
        map.put("provinceName", input.getProvinceName());
        map.put("cityId", input.getCityId());
        map.put("cityName", input.getCityName());
        map.put("countyId", input.getCountyId());
        map.put("countyName", input.getCountyName());
        map.put("townId", input.getTownId());
        map.put("townName", input.getTownName());
        map.put("villageId", input.getVillageId());
        map.put("villagesName", input.getVillagesName());
        executeGet(getUrlUserQRcode("updateRecommendInfo"), map, input.getCallback());
    }

    @Override
    public void addRecommendUser(AddRecommendUserInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("token", appBase.getToken());
        map.put("recommendId", input.getRecommendId());
        executeGet(getUrlUserQRcode("addRecommendUser"), map, input.getCallback());
    }

    @Override
    public void riskManageCheckEquipment(RiskManageCheckEquipmentInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("token", appBase.getToken());
        map.put("projectId", appBase.getProjectId());
        // This URL is absolute and does not come from baseUrl, so it stays the same in every
        // environment.
        executeGet("http://api.service.example/hrea/v1/pay/user/risk/manage/checkEquipment", map, input.getCallback());
    }

    @Override
    public void riskManageCheckCode(RiskManageCheckCodeInput input) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appBase.getAppId());
        map.put("token", appBase.getToken());
        map.put("projectId", appBase.getProjectId());
        map.put("validateCode", input.getValidateCode());
        executeGet("http://api.service.example/hrea/v1/pay/user/risk/manage/checkCode", map, input.getCallback());
    }

    /**
     * Opens the URL with whatever app handles ACTION_VIEW; if no such app exists, startActivity
     * throws ActivityNotFoundException.
     */
    private void startLiuLanQi(Context context, String url1) {
        Uri uri = Uri.parse(url1);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The context here is not necessarily an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
