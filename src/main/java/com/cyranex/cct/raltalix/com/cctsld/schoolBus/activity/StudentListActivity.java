/*
 * Shows a school-bus trip administrator's students in a list with a tappable letter index, a name
 * search box, and add, edit, delete and top-up actions. onCreate reads the user type from the
 * intent. For ADMINISTRATOR it creates the presenter, registers a pre-draw listener that sizes one
 * index slot, reads the trip, school and class extras, and asks the presenter to load students.
 * For USER it only shows the empty view. Loaded students arrive through showStudentList, which
 * filters them, fills the adapter and calls initPinyin to build the letter strip and the
 * presenter's letter-to-row selector. Results from the edit screen update one row in place or
 * reload the whole list.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ChineseTransferUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PingyinStringCoparator;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PinyinComparator;
import com.cyranex.cct.raltalix.com.cctsld.feedback.activity.ContainsEmojiEditText;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.StudentListAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.DialogSchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IStudentList;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.StudentListPresenter;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The activity serves as its own click listener, as the presenter's IStudentList view, as the
 * loading dialog's listener and as the TextWatcher of the search box.
 */
public class StudentListActivity extends TccBaseActivity implements View.OnClickListener, IStudentList, EcLoadingDialog.AppsLoadingDialogListener, TextWatcher {
    private ListView lv_content;
    private TextView tv_total;
    private LinearLayout lin_news_friends;
    private TextView tv_news_friends_letter;
    private EcLoadingDialog loadingDialog;
    private StudentListAdapter studentListAdapter;
    private RegularBusEmptyView emp_emptyview;
    private SchoolBusEnum.schooloBusUserType userTypes;
    private ContainsEmojiEditText edt_search;
    /**
     * Set after the first pre-draw pass so the slot height is measured only once.
     */
    private boolean flag = false;
    /**
     * Pixel height of one index letter: the strip's measured height divided by the number of
     * presenter index strings. Touch Y is divided by it to pick a letter.
     */
    private int height;
    private String tripAdminId;
    private String schoolId;
    private String schoolName;
    private String className;
    /**
     * Students passed in by the caller. They are checked by id before a delete so that students
     * with ridingType 1, 2 or 3 cannot be removed.
     */
    private List<FindStudentsByTripAdminIdCBBean.DataBean> selectStudentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        initView();
        // The userType extra must be present. A missing extra gives null, and switching on a null
        // enum throws NullPointerException.
        userTypes = (SchoolBusEnum.schooloBusUserType) getIntent().getSerializableExtra("userType");
        switch (userTypes) {
            case ADMINISTRATOR:
                // The presenter exists only for administrators. The search callbacks check it for
                // null, and the add button returns early for USER before it could be used.
                studentListPresenter = new StudentListPresenter(this);
                // Must follow the presenter's creation, because the pre-draw listener calls
                // studentListPresenter.getIndexStr().
                initOverload();
                tripAdminId = getIntent().getStringExtra("tripAdminId");
                schoolId = getIntent().getStringExtra("schoolId");
                schoolName = getIntent().getStringExtra("schoolName");
                className = getIntent().getStringExtra("className");
                selectStudentList = (List<FindStudentsByTripAdminIdCBBean.DataBean>) getIntent().getSerializableExtra("selectStudentList");
                studentListPresenter.initData(tripAdminId);
                break;
            case USER:
                // A USER never loads data, so the loading dialog that initView opened is closed
                // here straight away.
                onCancelLoadingDialog();
                emp_emptyview.setVisibility(View.VISIBLE);
                emp_emptyview.setVisibilityLookTeble(false);
                emp_emptyview.setContentText("暂无学生");
                break;
        }
    }

    private void initView() {
        ((ImageView) getView(R.id.student_list_tv_return)).setOnClickListener(this);
        ((TextView) getView(R.id.student_list_tv_select_all)).setOnClickListener(this);
        lv_content = (ListView) getView(R.id.student_list_lv_content);
        tv_total = (TextView) getView(R.id.student_list_tv_total);
        lin_news_friends = (LinearLayout) getView(R.id.student_list_lin_news_friends);
        tv_news_friends_letter = (TextView) getView(R.id.student_list_tv_news_friends_letter);
        emp_emptyview = (RegularBusEmptyView) getView(R.id.student_list_emp_emptyview);
        emp_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x200));
        emp_emptyview.setContentText("暂无学生");
        edt_search = (ContainsEmojiEditText) getView(R.id.student_list_edt_search);
        edt_search.addTextChangedListener(this);
        // The dialog opens before any data is requested. onCancelLoadingDialog closes it when
        // either the list or an error message arrives.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(getResources().getString(R.string.str_loading));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.student_list_tv_return:
                finish();
                break;
            // This button opens the new-student screen for result. Non-administrators get the hint
            // dialog instead.
            case R.id.student_list_tv_select_all:
                if (userTypes == SchoolBusEnum.schooloBusUserType.USER) {
                    showCommonUserHint();
                    return;
                }
                Intent intent = new Intent(StudentListActivity.this, StudentUpDataAcitvity.class);
                intent.putExtra("operateStudentType", SchoolBusEnum.operateStudentType.NEW_STUDENT);
                intent.putExtra("schoolId", schoolId);
                intent.putExtra("tripAdminId", tripAdminId);
                startActivityForResult(intent, SchoolBusCommon.SCHOOLBUS_UPDATA);
                break;
        }
    }

    /*获取学生列表成功*/
    @Override
    public void showStudentList(ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> studentList) {
        onCancelLoadingDialog();
        // Works on a copy, so removing hidden students does not change the list the caller passed
        // in.
        List<FindStudentsByTripAdminIdCBBean.DataBean> list = new ArrayList<>();
        list.addAll(studentList);
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isShow()) {
                list.remove(i);
                // Steps back after a removal so the element that shifted into slot i is also
                // checked. For [hidden, hidden, shown], both hidden entries are removed at index 0
                // and the shown one is kept.
                i--;
            }
        }

        // The adapter and its listeners are created on the first load only. Later loads, such as
        // after adding a student, just hand the new list to setCount.
        if (studentListAdapter == null) {
            studentListAdapter = new StudentListAdapter(list, StudentListActivity.this);
            lv_content.setAdapter(studentListAdapter);
            lv_content.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        // When the user starts dragging the list, the adapter's showDeleteItem is
                        // called.
                        case SCROLL_STATE_TOUCH_SCROLL:
                            studentListAdapter.showDeleteItem();
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            studentListAdapter.setOnClickItemStidentListener(new StudentListAdapter.IClickItemStudentList() {
                @Override
                public void onOnClickItemStudent(int postion) {
                    Intent intent = new Intent(StudentListActivity.this, StudentUpDataAcitvity.class);
                    intent.putExtra("operateStudentType", SchoolBusEnum.operateStudentType.UPDATA_STUDENT);
                    // The position indexes the adapter's current list, which is already filtered
                    // and sorted by initPinyin, not the original server order.
                    intent.putExtra("studentModel", (Serializable) studentListAdapter.getlist().get(postion));
                    intent.putExtra("schoolId", schoolId);
                    intent.putExtra("tripAdminId", tripAdminId);
                    startActivityForResult(intent, SchoolBusCommon.SCHOOLBUS_UPDATA);
                }

                @Override
                public void onDeleteStudentItem(int posttion) {
                    //删除学生之前判断学生的订单
                    if (selectStudentList != null && selectStudentList.size() != 0) {
                        for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentList) {
                            if (dataBean.getId().equals(studentListAdapter.getlist().get(posttion).getId())) {
                                if (dataBean.getRidingType() == 1
                                        || dataBean.getRidingType() == 2
                                        || dataBean.getRidingType() == 3) {
                                    final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(StudentListActivity.this);
                                    dialogSchoolBusCommon.setCancelable(true);
                                    dialogSchoolBusCommon.showSchoolBusDialog();
                                    dialogSchoolBusCommon.setTitleText("提示");
                                    dialogSchoolBusCommon.setContentTextDialog("您正在为学生下订单不能进行此操作");
                                    dialogSchoolBusCommon.setCancelText("知道了");
                                    dialogSchoolBusCommon.setSingleButtonVisibility();
                                    dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
                                        @Override
                                        public void onClickCancelDailog() {
                                            dialogSchoolBusCommon.dismissSchoolDialog();
                                        }
                                        @Override
                                        public void onClickLookDialog() {
                                            dialogSchoolBusCommon.dismissSchoolDialog();
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                        // The position is passed along so onDeleteStudentSucceed can remove the
                        // same row from the adapter.
                        studentListPresenter.onDeleteStudentListData(studentListAdapter.getlist().get(posttion), posttion, tripAdminId);
                    } else {
                        studentListPresenter.onDeleteStudentListData(studentListAdapter.getlist().get(posttion), posttion, tripAdminId);
                    }
                }

                @Override
                public void onTopUpMoney(int postion) {
                    //充值跳转
                    Intent intent = new Intent(StudentListActivity.this, SchoolBusTopUpActivity.class);
                    intent.putExtra("titleName", "学生充值");
                    // The top-up screen gets the student's id, name and current balance, plus the
                    // school and class names from the launching intent.
                    intent.putExtra("studentId", studentListAdapter.getItem(postion).getId());
                    intent.putExtra("schoolName", schoolName);
                    intent.putExtra("className", className);
                    intent.putExtra("studentName", studentListAdapter.getItem(postion).getRealName());
                    intent.putExtra("balance", studentListAdapter.getItem(postion).getBalance());
                    startActivity(intent);
                }

                @Override
                public void onStudentTotal(int total) {
                    tv_total.setText("合计:" + total);
                }
            });

            tv_total.setText("合计:" + studentListAdapter.getlist().size());

        } else {
            studentListAdapter.setCount(list);
            tv_total.setText("合计:" + studentListAdapter.getlist().size());
        }

        // Resets the index strip to transparent and hides the large letter overlay before
        // initPinyin rebuilds the strip.
        lin_news_friends.setBackgroundColor(Color.parseColor("#00ffffff"));
        tv_news_friends_letter.setVisibility(View.GONE);
        // The cast holds because list was created as an ArrayList. initPinyin sorts this same list
        // object, the one handed to the adapter, and then notifies the adapter.
        initPinyin((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) list);
        // Shows the empty view only when no visible students remain after filtering.
        if (list.size() > 0) {
            emp_emptyview.setVisibility(View.GONE);
            emp_emptyview.setVisibilityLookTeble(true);
        } else {
            emp_emptyview.setVisibility(View.VISIBLE);
            emp_emptyview.setVisibilityLookTeble(false);
        }
    }

    @Override
    public void onDeleteStudentSucceed(int postion) {
        // Runs after the presenter reports a successful delete, using the position passed to
        // onDeleteStudentListData.
        studentListAdapter.onDeleteItemSucceed(postion);
    }

    /*获取学生信息失败*/
    @Override
    public void showStudentListToast(String msg) {
        // A failed load also closes the loading dialog, so the spinner does not stay up.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, msg, Toast.LENGTH_SHORT);
    }
    private StudentListPresenter studentListPresenter;

    private void initOverload() {
        // The listener stays registered and returns true, so drawing goes ahead. The flag limits
        // the work to the first pass. For example, a 540 px strip with 27 index strings gives a 20
        // px slot.
        ViewTreeObserver vto = lin_news_friends.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!flag) {
                    height = lin_news_friends.getMeasuredHeight() / studentListPresenter.getIndexStr().length;
                    flag = true;
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void getIndexView(final String[] finalStrings) {
        // Every letter view gets exactly one slot height, so a touch Y divided by height lands on
        // the matching letter.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height);
        // Old letters are cleared first, so each reload shows only the current set. An empty array
        // leaves the strip blank.
        lin_news_friends.removeAllViews();
        for (int i = 0; i < finalStrings.length; i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(finalStrings[i]);
            tv.setPadding(20, 0, 5, 0);
            tv.setTextSize(10);
            // 设置字母的颜色
            tv.setTextColor(getResources().getColor(R.color.color_font_green));
            lin_news_friends.addView(tv);

            // This is set on the container once per letter. Each call replaces the previous
            // listener, so the last, identical one is the one that stays.
            lin_news_friends.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 获取到Y轴坐标除以字母view的高度
                    int index = (int) (event.getY() / height);

                    // Touches beyond the last letter skip the lookup but still reach the action
                    // switch below, so a release there still hides the overlay.
                    if (index > -1 && index < finalStrings.length) {
                        // 获取索引
                        String key = finalStrings[index];
                        // The selector maps a letter to the first row with that letter. The offset
                        // by header count keeps the jump correct if the list ever has header
                        // views.
                        if (studentListPresenter.getSelector().containsKey(key)) {
                            int pos = studentListPresenter.getSelector().get(key);
                            if (lv_content.getHeaderViewsCount() > 0) {
                                lv_content.setSelectionFromTop(pos
                                        + lv_content.getHeaderViewsCount(), 0);
                            } else {
                                lv_content.setSelectionFromTop(pos, 0);
                            }
                            tv_news_friends_letter.setVisibility(View.VISIBLE);
                            tv_news_friends_letter.setText(finalStrings[index]);
                        } else {
                            tv_news_friends_letter.setVisibility(View.VISIBLE);
                            tv_news_friends_letter.setText(finalStrings[index]);
                        }
                    }

                    // A press shows the overlay and a release hides it. Returning true consumes
                    // the gesture so that MOVE events keep arriving and the list keeps jumping as
                    // the finger slides.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            tv_news_friends_letter.setTextColor(getResources().getColor(R.color.color_font_green));
                            tv_news_friends_letter.setVisibility(View.VISIBLE);
                            break;
                        case MotionEvent.ACTION_UP:
                            tv_news_friends_letter.setVisibility(View.GONE);

                            break;
                    }
                    return true;
                }
            });
        }
    }

    // 为了让联系人按字母排序
    @SuppressLint("DefaultLocale")
    private void initPinyin(ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> studentList) {

        String pingying = null;

        // 取到所有的拼音
        for (int i = 0; i < studentList.size(); i++) {
            // A student's letter is the upper-cased first character of the pinyin of their real
            // name. A null or empty name leaves the student's existing pingying value untouched.
            String name = studentList.get(i).getRealName();
            if (name != null && !"".equals(name)) {
                pingying = ChineseTransferUtils.getPingYin(name);
                studentList.get(i).setPingying(pingying.substring(0, 1).toUpperCase());
            }
        }

        List<String> str = new ArrayList<String>();
        for (FindStudentsByTripAdminIdCBBean.DataBean model : studentList) {
            // Students without a letter cannot match any index entry and are skipped.
            if (model.getPingying() == null) {
                continue;
            }

            // Collects each presenter index string that equals some student's letter, once each. A
            // letter not found among getIndexStr() never reaches the strip.
            for (String index : studentListPresenter.getIndexStr()) {
                // 判断有没有
                if (CommonUtils.isEmptyOrNullString(model.getPingying())) {
                    // 如果为null,则跳过，要不然数组越界
                } else if (model.getPingying().equals(index)) {
                    boolean flag = false;
                    // 判断是否重复
                    for (String i : str) {
                        if (i.equals(index)) {
                            // 若相同
                            flag = true;
                        }
                    }

                    if (!flag) {
                        // 如果不相同
                        str.add(index);
                    }

                }
            }

        }

        // Shrinks the strip to fit only the letters in use: width 100 px, height equal to the
        // count times the slot height. Five letters at 20 px make a 100 px strip.
        if (str.size() > 0) {
            ViewGroup.LayoutParams params = lin_news_friends
                    .getLayoutParams();
            params.width = 100;
            params.height = str.size()
                    * height;
            lin_news_friends.setLayoutParams(params);
        }

        // Stays empty when no student letter matched, so getIndexView clears the strip and the
        // selector loop below does nothing.
        String finalStrings[] = {};
        if (str.size() > 0) {
            Collections
                    .sort(str, new PingyinStringCoparator());
            finalStrings = str
                    .toArray(new String[str.size()]);
        }

        getIndexView(finalStrings);

        // Sorting happens before the selector is filled, so the recorded positions refer to rows
        // in sorted order.
        Collections.sort(studentList, new PinyinComparator());

        for (int i = 0; i < finalStrings.length; i++) {
            for (int j = 0; j < studentList.size(); j++) {
                if (finalStrings[i].equals(studentList.get(j).getPingying())) {
                    // Keeps only the first row index j for each letter. Existing keys in the
                    // presenter's selector are never overwritten here.
                    if (!studentListPresenter.getSelector().containsKey(finalStrings[i])) {
                        studentListPresenter.getSelector().put(finalStrings[i], j);
                    }
                } else {
                    // "#" points at the first student whose letter is not among the strip's
                    // letters. It can only be added while at least one letter exists, because the
                    // outer loop runs once per strip letter.
                    if (!studentListPresenter.getSelector().containsKey("#") && !Arrays.asList(finalStrings).contains(studentList.get(j).getPingying())) {
                        studentListPresenter.getSelector().put("#", j);
                    }
                }
            }
        }
        // Redraws the list in its new sorted order. studentListAdapter is always set by
        // showStudentList before this point.
        studentListAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored, for example when the edit screen closes without setting a
        // result.
        if (requestCode == SchoolBusCommon.SCHOOLBUS_UPDATA && data != null) {
            SchoolBusEnum.operateStudentType updataType = (SchoolBusEnum.operateStudentType) data.getSerializableExtra("updataType");
            // The updataType extra must be present whenever data is returned, or the enum switch
            // throws NullPointerException.
            switch (updataType) {
                case UPDATA_STUDENT:
                    FindStudentsByTripAdminIdCBBean.DataBean dataBean = (FindStudentsByTripAdminIdCBBean.DataBean) data.getSerializableExtra("studentInfo");
                    for (int i = 0; i < studentListAdapter.getlist().size(); i++) {
                        // The row is found by id. The returned bean keeps the row's letter and
                        // real name, so the sort order and the letter index still match without a
                        // rebuild.
                        if (dataBean.getId().equals(studentListAdapter.getlist().get(i).getId())) {
                            dataBean.setPingying(studentListAdapter.getlist().get(i).getPingying());
                            dataBean.setRealName(studentListAdapter.getlist().get(i).getRealName());
                            // When the row's balance covers commonCost, the bean is marked full
                            // and takes that balance; otherwise the returned values stand. A
                            // balance of 50 against a cost of 30 marks it full.
                            if (studentListAdapter.getlist().get(i).getBalance() >= dataBean.getCommonCost()) {
                                dataBean.setBalanceIsFull(1);
                                dataBean.setBalance(studentListAdapter.getlist().get(i).getBalance());
                            }
                            // Replaces the row in place without re-sorting or rebuilding the
                            // index.
                            studentListAdapter.getlist().set(i, dataBean);
                            studentListAdapter.notifyDataSetChanged();
                        }
                    }
                    // The count is unchanged by an in-place edit, but the empty view is still set
                    // to match it.
                    if (studentListAdapter.getlist().size() > 0) {
                        emp_emptyview.setVisibility(View.GONE);
                    } else {
                        emp_emptyview.setVisibility(View.VISIBLE);
                        emp_emptyview.setVisibilityLookTeble(false);
                        emp_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x200));
                        emp_emptyview.setContentText("暂无学生");
                    }
                    break;
                case NEW_STUDENT:
                    // A new student can fall anywhere in the sort order and change the letter set,
                    // so the whole list is reloaded rather than patched.
                    studentListPresenter.initData(tripAdminId);
                    break;
            }
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        // Called from several paths (load success, load failure, USER start), so it only requires
        // that the dialog was created.
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }
    }

    /**
     * Shown to non-administrators who try to add a student. Its second button opens
     * SchoolBusExperienceActivity and then closes the dialog.
     */
    public void showCommonUserHint() {
        final DialogSchoolBusCommon dialog = new DialogSchoolBusCommon(StudentListActivity.this);
        dialog.setCancelable(true);
        dialog.showSchoolBusDialog();
        dialog.setTitleText("提示");
        dialog.setContentTextDialog("您还未开通定制班车");
        dialog.setCancelText("取消");
        dialog.setLookText("了解开通");
        dialog.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialog.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                openActivity(SchoolBusExperienceActivity.class);
                dialog.dismissSchoolDialog();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Each non-empty edit posts a name search through a Handler on the current (UI) thread, so
        // the search runs after this callback returns. Clearing the box is handled in
        // afterTextChanged instead.
        if (s.length() > 0 && studentListPresenter != null) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    studentListPresenter.searchName(s.toString());
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty or null query calls searchNameKeyNull instead of searching. It is skipped for
        // USER, who has no presenter.
        if (studentListPresenter != null && (s == null || ZXBusUtil.isEmptyOrNullString(s.toString()))) {
            studentListPresenter.searchNameKeyNull();
        }
    }


}
