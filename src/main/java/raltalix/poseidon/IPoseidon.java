/*
 * Declares the client-side operations for registration, login, profile, app reporting, upgrade,
 * recommendation and risk-control calls. Every method returns void and, apart from downloadClient,
 * takes a single input bean. Results therefore reach callers through some channel outside these
 * signatures, not as return values. Most method names mirror a request path in Constant, for
 * example loginByCode with LOGIN_BY_CODE and riskManageCheckEquipment with
 * RISK_MANAGE_CHECK_EQUIPMENT, which helps pair a method with its path when editing either file.
 */
package raltalix.poseidon;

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

//波塞冬
public interface IPoseidon {
    /**
     * Takes RegisterDrivierPhoneInput; keep the spelling as it stands, since renaming either the
     * method or the bean changes every implementation.
     */
    void registerDrivierPhone(RegisterDrivierPhoneInput input);               //注册
    void getValidateCode(GetValidateCodeInput input);                       //获取验证码
    void loginByCode(LoginByCodeInput input);                               //验证码登录
    void isLogin(IsLoginInput input);                                       //状态保持
    void checkRegisterPhone(CheckRegisterPhoneInput input);                 //手机是否注册
    void queryUserBaseInfo(QueryUserBaseInfoInput input);                   //获取个人资料
    void loginPhonePwd(LoginPhonePwdInput input);                           //通过手机号和密码登陆
    void findPasswordWithPhone(FindPasswordWithPhoneInput input);           //通过手机找回密码
    void logout(LogoutInput input);                                         //注销
    /**
     * Spelled updata here, while its input bean is UpdateBaseInfoInput.
     */
    void updataBaseInfo(UpdateBaseInfoInput input);                         //修改用户个人资料
    void updateUserNickname(UpdateUserNicknameInput input);                 //修改昵称
    /**
     * The only operation with no input, so no per-call data can be passed through this signature.
     */
    void downloadClient();                                                  //app下载接口
    void reportedUserSysType(ReportedUserSysTypeInput input);               //上报设备系统类型
    void reportedAppUserUse(ReportedAppUserUseInput input);                 //上报app使用
    void clientUpgrade(ClientUpgradeInput input);                           //app升级接口
    void getClientStartPage(GetClientStartPageInput input);                 //获取启动页
    void updatePwd(UpdatePwdInput input);                                   //修改登录密码
    /**
     * Takes ResetPwdInput, a different bean from the one findPasswordWithPhone takes, so the two
     * cannot be called with the same argument.
     */
    void resetPwd(ResetPwdInput input);
    /**
     * The three recommendation methods take beans from the userqrcode package and name their
     * parameters after the type instead of input.
     */
    void addRecommendUser(AddRecommendUserInput addRecommendUserInput);     //新增推荐信息
    void findRecommendInfo(FindRecommendInfoInput findRecommendInfoInput);  //获取推荐信息
    void updateRecommendInfo(UpdateRecommendInfoInput updateRecommendInfoInput);//修改推荐信息
    //风控操作----验证码校验
    void riskManageCheckCode(RiskManageCheckCodeInput input);
    //风控操作----设备校验
    void riskManageCheckEquipment(RiskManageCheckEquipmentInput input);


}
