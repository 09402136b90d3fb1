/*
 * Edits a school-bus student record in one of three modes read from the launching intent: adding a
 * new student, editing one passed in, or showing the user's own profile read-only. The activity
 * collects the input and hands it to StudentUpDataPresenter, which calls back through the
 * IStudentUpData methods to fill the form, show toasts, clear fields or close with a result. In
 * add mode, typing an 18-character ID number starts a lookup whose results prefill the form. The
 * drop-off station is picked in SchoolStationListActivity and comes back through onActivityResult.
 * The chosen station is held in stationModel, and its id and costs go into every submission.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.feedback.activity.ContainsEmojiEditText;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IStudentUpData;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.StudentUpDataPresenter;

import raltalix.beans.callbackbeans.hera.PageTripStationBySchoolIdListCBBean;
import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * @ClassName: StudentUpDataAcitvity
 * @Description: 学生信息修改
 */

public class StudentUpDataAcitvity extends TccBaseActivity implements View.OnClickListener, IStudentUpData, EcLoadingDialog.AppsLoadingDialogListener, TextWatcher {
    private TextView tv_title;//title
    private ContainsEmojiEditText edt_id_card;//身份证号
    private ContainsEmojiEditText edt_name;//姓名
    private ContainsEmojiEditText edt_phone;//电话
    private TextView tv_under_station;//下车站点名称
    private ContainsEmojiEditText edt_address;//家庭地址
    private ContainsEmojiEditText edt_patriarch_name;//家长姓名
    private ContainsEmojiEditText edt_patriarch_phone;//家长电话
    private RadioGroup rg_sex;
    private RadioButton rb_boy;//男士
    private RadioButton rb_girl;//女士
    private Button but_submit;//提交
    private RelativeLayout lin_under_station;//点击下车站点
    private SchoolBusEnum.operateStudentType operateStudent;//1.新增学生2.查看学生信息   3.编辑
    private StudentUpDataPresenter studentUpDataPresenter;
    private String tripAdminId;
    private String schoolId;
    private EcLoadingDialog loadingDialog;
    /**
     * Drop-off station whose id, common cost and comfort cost are sent on submit; it is created
     * empty when none was picked, so those getters can still be called.
     */
    private PageTripStationBySchoolIdListCBBean stationModel;
    /**
     * ID number captured when a lookup result was shown; clearStudentInfo compares the current
     * field against it.
     */
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_updata);
        // 判断状态：1.是新增学生2.查看学生信息   3.编辑
        operateStudent = (SchoolBusEnum.operateStudentType) getIntent().getSerializableExtra("operateStudentType");
        initView();
        // Built after the views exist and before initUserType, which needs it to load the student
        // passed in.
        studentUpDataPresenter = new StudentUpDataPresenter(this);
        initUserType();
    }

    private void initUserType() {
        tripAdminId = getIntent().getStringExtra("tripAdminId");
        schoolId = getIntent().getStringExtra("schoolId");
        // The launching intent must supply operateStudentType; a null value makes this switch
        // throw a NullPointerException.
        switch (operateStudent) {
            case NEW_STUDENT:
                tv_title.setText("新增学生");
                break;
            case UPDATA_STUDENT://编辑
                // The dialog stays up until a callback such as showInitStudentInfo or toastStudent
                // calls onCancelLoadingDialog.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show(getResources().getString(R.string.str_loading));
                }
                tv_title.setText("编辑学生");
                // In edit mode the studentModel extra is a
                // FindStudentsByTripAdminIdCBBean.DataBean, while in SHOW_STUDENT mode the same
                // key holds a UserInfoBean.
                FindStudentsByTripAdminIdCBBean.DataBean student = (FindStudentsByTripAdminIdCBBean.DataBean) getIntent().getSerializableExtra("studentModel");
                studentUpDataPresenter.initStudentInfo(student);
                break;
            case SHOW_STUDENT:
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show(getResources().getString(R.string.str_loading));
                }
                ToSchoolBusIndexCBBean.RmBean.UserInfoBean user = (ToSchoolBusIndexCBBean.RmBean.UserInfoBean) getIntent().getSerializableExtra("studentModel");
                studentUpDataPresenter.initStudentInfo(user);
                tv_title.setText("我的资料");
                //设置编辑框不可编辑
                edt_id_card.setFocusable(false);
                edt_name.setFocusable(false);
                edt_phone.setFocusable(false);
                edt_address.setFocusable(false);
                edt_patriarch_name.setFocusable(false);
                edt_patriarch_phone.setFocusable(false);
                //设置单选框失效
                for (int i = 0; i < rg_sex.getChildCount(); i++) {
                    rg_sex.getChildAt(i).setEnabled(false);//循环将单选按钮失效
                }
                but_submit.setVisibility(View.GONE);
                // Must come after initView, because the setOnClickListener call there makes the
                // row clickable.
                lin_under_station.setClickable(false);
                break;
        }
    }

    private void initView() {
        ((ImageView) getView(R.id.student_updata_img_return)).setOnClickListener(this);//返回
        tv_title = (TextView) getView(R.id.student_updata_tv_title);
        edt_id_card = (ContainsEmojiEditText) getView(R.id.student_updata_edt_id_card);
        if (operateStudent == SchoolBusEnum.operateStudentType.NEW_STUDENT) {
            // setFilters replaces the field's filter list, so inputFilter is the only filter
            // applied to the ID number.
            edt_id_card.setFilters(new InputFilter[]{inputFilter});
            edt_id_card.addTextChangedListener(this);
        }
        edt_name = (ContainsEmojiEditText) getView(R.id.student_updata_edt_name);
        // The name is limited to 20 characters with punctuation and emoji rejected; the address
        // below allows 50.
        setEditTextInhibitInputSpeChat(edt_name,20);
        edt_phone = (ContainsEmojiEditText) getView(R.id.student_updata_edt_phone);
        // Both phone fields share one filter, which checks which field has focus to decide whether
        // the 11-digit cap applies.
        edt_phone.setFilters(new InputFilter[]{inputFilterPhone});
        edt_address = (ContainsEmojiEditText) getView(R.id.student_updata_edt_address);
        setEditTextInhibitInputSpeChat(edt_address,50);
        edt_patriarch_name = (ContainsEmojiEditText) getView(R.id.student_updata_edt_patriarch_name);
        setEditTextInhibitInputSpeChat(edt_patriarch_name,20);
        edt_patriarch_phone = (ContainsEmojiEditText) getView(R.id.student_updata_edt_patriarch_phone);
        edt_patriarch_phone.setFilters(new InputFilter[]{inputFilterPhone});
        rg_sex = (RadioGroup) getView(R.id.student_updata_rg_sex);
        rb_boy = (RadioButton) getView(R.id.student_updata_rb_boy);
        rb_girl = (RadioButton) getView(R.id.student_updata_rb_girl);
        but_submit = (Button) getView(R.id.student_updata_but_submit);
        but_submit.setOnClickListener(this);//提交
        tv_under_station = (TextView) getView(R.id.student_updata_tv_under_station);
        lin_under_station = (RelativeLayout) getView(R.id.student_updata_lin_under_station);
        lin_under_station.setOnClickListener(this);
        // Created last so that initUserType can show it; this activity is passed in as its
        // listener.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
    }

    /**
     * 点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.student_updata_img_return://返回
                finish();
                break;
            case R.id.student_updata_lin_under_station://下车站点
                Intent underStation = new Intent(StudentUpDataAcitvity.this, SchoolStationListActivity.class);
                underStation.putExtra("schoolId", schoolId);
                startActivityForResult(underStation, SchoolBusCommon.SCHOOLBUS_STATION);
                break;
            case R.id.student_updata_but_submit:
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show(getResources().getString(R.string.is_submiting));
                }
                //提交学生信息
                String sex = "";
                // -1 means no radio button is checked, and an empty sex is sent; otherwise the
                // checked button's displayed label is sent.
                int flag = rg_sex.getCheckedRadioButtonId();
                if (flag == -1) {
                    sex = "";
                } else if (flag == R.id.student_updata_rb_boy) {
                    sex = rb_boy.getText().toString();
                } else {
                    sex = rb_girl.getText().toString();
                }
                // With no station chosen, an empty bean is created so the station id and both
                // costs can still be read for the submission.
                if (stationModel == null) {
                    stationModel = new PageTripStationBySchoolIdListCBBean();
                }
                // The mode is passed along with every trimmed field, and the visible station name
                // is sent next to the station id.
                studentUpDataPresenter.submitStudentInfo(operateStudent, edt_id_card.getText().toString().trim(), edt_name.getText().toString().trim(), edt_phone.getText().toString().trim()
                        , tv_under_station.getText().toString().trim(), edt_address.getText().toString().trim(), edt_patriarch_name.getText().toString().trim(), edt_patriarch_phone.getText().toString().trim()
                        , sex, stationModel.getId(), tripAdminId, schoolId, stationModel.getCommonCost(), stationModel.getComfortCost());
                break;
        }
    }

    @Override
    public void showInitStudentInfo(String idCard, String studentCard, String phone, String station_under, String address, String patriarchName,
                                    String patriarchPhone, String sex, String underStationId) {
        // Called once the presenter has a student to show; the ID number and name are locked in
        // both edit and show modes.
        onCancelLoadingDialog();
        edt_id_card.setText(idCard);
        edt_id_card.setFocusable(false);
        edt_name.setText(studentCard);
        edt_name.setFocusable(false);
        edt_phone.setText(phone);
        // Moves the cursor to the end of the phone number.
        edt_phone.setSelection(phone.length());
        tv_under_station.setText(station_under);
        edt_address.setText(address);
        edt_patriarch_name.setText(patriarchName);
        edt_patriarch_phone.setText(patriarchPhone);
        // An empty sex returns early, which leaves no radio button selected, no station id
        // recorded and both radio buttons visible.
        if (CommonUtils.isEmptyOrNullString(sex)) return;
        // Here sex arrives as the label 男, while showQueryStudentInfo receives a code in which 0
        // means boy.
        if (sex.equals("男")) {
            rb_boy.setChecked(true);
        } else {
            rb_girl.setChecked(true);
        }
        // The station id from the record is kept only when no station has been picked yet.
        if (stationModel == null) {
            stationModel = new PageTripStationBySchoolIdListCBBean();
            stationModel.setId(underStationId);
        }
        switch (operateStudent) {
            case SHOW_STUDENT:
                // Read-only mode hides the unselected option, so only the student's sex remains on
                // screen.
                if (sex.equals("男")) {
                    rb_girl.setVisibility(View.GONE);
                } else {
                    rb_boy.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void toastStudent(String str) {
        // Each toast also ends any loading state, so a message reported here also dismisses the
        // dialog.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, str, 0);
    }

    @Override
    public void returnIntent(FindStudentsByTripAdminIdCBBean.DataBean student) {
        // The launching intent is reused as the result and carries the mode and the updated
        // student back to the caller under SCHOOLBUS_UPDATA.
        Intent intent = getIntent();
        intent.putExtra("updataType", operateStudent);
        intent.putExtra("studentInfo", student);
        setResult(SchoolBusCommon.SCHOOLBUS_UPDATA, intent);
        finish();
    }

    @Override
    public void newStudentSucceed() {
        Intent intent = getIntent();
        // Unlike returnIntent, no student is attached, so the caller gets only the mode.
        intent.putExtra("updataType", operateStudent);
        setResult(SchoolBusCommon.SCHOOLBUS_UPDATA, intent);
        finish();
    }

    /**
     * 请求回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SchoolBusCommon.SCHOOLBUS_STATION:
                // A null data leaves the current station untouched.
                if (data != null) {
                    if (stationModel == null)
                        stationModel = new PageTripStationBySchoolIdListCBBean();
                    stationModel = (PageTripStationBySchoolIdListCBBean) data.getSerializableExtra("stationInfo");
                    // The picked station's costs, id and name are copied into the presenter's
                    // student so that they match the new station.
                    studentUpDataPresenter.getStudentInfo().setCommonCost(stationModel.getCommonCost());
                    studentUpDataPresenter.getStudentInfo().setComfortCost(stationModel.getComfortCost());
                    studentUpDataPresenter.getStudentInfo().setGetOffStationId(stationModel.getId());
                    studentUpDataPresenter.getStudentInfo().setGetOffStationName(stationModel.getGetOffStationName());
                    tv_under_station.setText(stationModel.getGetOffStationName());
                }
                break;
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }
    }

    @Override
    public void showQueryStudentInfo(String studentCard, String phone, String station_under, String address, String patriarchName, String parPhone, String sex, String underStationId) {
        // The current ID number is remembered so that clearStudentInfo can later tell whether the
        // user has changed it.
        idCard = edt_id_card.getText().toString().trim();
        edt_name.setText(studentCard);
        edt_phone.setText(phone);
        tv_under_station.setText(station_under);
        edt_address.setText(address);
        edt_patriarch_name.setText(patriarchName);
        edt_patriarch_phone.setText(parPhone);
        if (CommonUtils.isEmptyOrNullString(sex))
            return;
        // This lookup reports sex as a code: 0 checks the boy button, and any other value checks
        // the girl button.
        if (sex.equals("0")) {
            rb_boy.setChecked(true);
        } else {
            rb_girl.setChecked(true);
        }
        if (stationModel == null) {
            stationModel = new PageTripStationBySchoolIdListCBBean();
        }
        // Unlike showInitStudentInfo, the looked-up station id overwrites any station already
        // chosen.
        stationModel.setId(underStationId);
    }

    @Override
    public void clearStudentInfo() {
        // Nothing is cleared until a lookup has recorded idCard; after that, the fields are
        // cleared when the ID text differs from the recorded value, and idCard is then reset to
        // empty.
        if (idCard != null && !idCard.equals(edt_id_card.getText().toString().trim())) {
            edt_name.setText("");
            edt_phone.setText("");
            tv_under_station.setText("");
            edt_address.setText("");
            edt_patriarch_name.setText("");
            edt_patriarch_phone.setText("");
            if (stationModel != null) {
                // Also empties the station id that the lookup had set.
                stationModel.setId("");
            }
            idCard = "";
        }
    }

    InputFilter inputFilterPhone = new InputFilter() {
        // Any non-digit anywhere in the inserted text rejects the whole insertion.
        Pattern pattern = Pattern.compile("[^0-9]");

        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // A phone number is capped at 11 digits, and input that would make it longer is
            // dropped.
            if ((edt_phone.isFocused() || edt_patriarch_phone.isFocused()) && dest.length() - (dend - dstart) + (end - start) > 11) {
                return "";
            }
            // Returning empty drops the insertion, while null keeps the source unchanged.
            if (pattern.matcher(src).find()) {
                Toast.makeText(StudentUpDataAcitvity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return "";//这里返回的应该是空字符，因为光标还要移动
            }
            return null;
        }
    };
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^0-9]");
        // Positions 0 through 16 of the ID number must be digits, and position 17 may also be a
        // letter.
        Pattern patterns = Pattern.compile("[^a-zA-Z0-9]");

        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            if (edt_id_card.isFocused()) {
                // An insertion starting at or past position 18 is dropped, and so is a source
                // whose end offset is greater than 18.
                if (dstart >= 18) {
                    return "";
                } else if (end > 18) {
                    return "";
                } else if (dend >= 18) {
                    // When the field is full and the replaced range reaches its end, the inserted
                    // text is checked with the pattern for its start position and is kept or
                    // dropped as a whole.
                    if (dstart < 18 && dest.length() == 18) {
                        return (dstart <= 16 ? pattern : patterns).matcher(src).find() ? "" : src;
                    }
                    return src.subSequence(dstart, 18);
                }
            } else if (edt_phone.isFocused() || edt_patriarch_phone.isFocused()) {
                if (dstart >= 11) {
                    return "";
                }
            }
            // Example: typing X at position 17 uses the letter-and-digit pattern and is accepted,
            // while typing X at position 5 uses the digit-only pattern, shows a toast and is
            // dropped.
            Pattern p = dstart <= 16 ? pattern : patterns;
            if (p.matcher(src).find()) {
                Toast.makeText(StudentUpDataAcitvity.this, "请输入合法身份证", Toast.LENGTH_SHORT).show();
                return "";//这里返回的应该是空字符，因为光标还要移动
            }
            return null;
        }
    };

    /**
     * 设置edittext限制长度，并禁止输入特殊字符和表情
     */
    public void setEditTextInhibitInputSpeChat(EditText editText,int len) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // The pattern is compiled on every call; inserted text containing any listed ASCII
                // or full-width punctuation, a surrogate pair in the listed emoji ranges, or a
                // character from U+2600 to U+27FF is dropped as a whole.
                Pattern emoji = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");
                Matcher emojiMatcher = emoji.matcher(charSequence.toString());
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so the character check only sees text that the length filter
        // has already cut to fit len.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len), filter});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires once the ID reaches 18 characters; the mode check repeats the guard from initView,
        // where this watcher is added only in NEW_STUDENT mode.
        if (s.length() == 18) {
            if (operateStudent == SchoolBusEnum.operateStudentType.NEW_STUDENT) {
                studentUpDataPresenter.queryStudentInfo(edt_id_card.getText().toString().trim(), tripAdminId);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
