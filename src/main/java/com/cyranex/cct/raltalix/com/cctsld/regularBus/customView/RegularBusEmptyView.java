/*
 * A composite view made of a message, an icon and a button. Both constructors build the same
 * content through initView, and a tap on the button reaches the host through
 * IBusEmptyViewListener. Callers adjust it with the text, color, position and button-visibility
 * setters after construction.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class RegularBusEmptyView extends BaseView implements View.OnClickListener {
    /**
     * Kept from the constructor because initView needs it to get the LayoutInflater.
     */
    private Context context;
    private TextView tv_content;
    private ImageView img_icon;
    private Button but_look_teble;
    private IBusEmptyViewListener iBusEmptyView;

    public interface IBusEmptyViewListener {
        void onClickLookTable();
    }

    public RegularBusEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RegularBusEmptyView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are discarded; addView below
        // supplies MATCH_PARENT in both directions instead.
        View view = mInflater.inflate(R.layout.regularbus_emptyview, null);
        tv_content = (TextView) view.findViewById(R.id.emptyview_tv_content);
        img_icon = (ImageView) view.findViewById(R.id.emptyview_img_icon);
        but_look_teble = (Button) view.findViewById(R.id.emptyview_but_look_teble);
        but_look_teble.setOnClickListener(this);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the absolute Y of the icon and the text to the same pixel value. For example, 200f puts
     * the top of each at 200 px within its own parent.
     */
    public void setIconTopIndex(float iconTopIndex) {
        img_icon.setY(iconTopIndex);
        tv_content.setY(iconTopIndex);
    }

    public void setContentText(String content) {
        tv_content.setText(content);
    }

    public void setContentTextColor(int color) {
        tv_content.setTextColor(color);
    }


    @Override
    public void onClick(View v) {
        // Ignores taps when no listener has been registered.
        if (v.getId() == R.id.emptyview_but_look_teble && iBusEmptyView != null) {
            iBusEmptyView.onClickLookTable();
        }
    }

    /**
     * Only hides: false sets GONE, while true leaves the current visibility as it is, so a hidden
     * button is not shown again here.
     */
    public void setVisibilityLookTeble(boolean isVisibility) {
        if (!isVisibility) {
            but_look_teble.setVisibility(GONE);
        }
    }


    public void setRegualrBusListener(IBusEmptyViewListener iBusEmptyView) {
        this.iBusEmptyView = iBusEmptyView;
    }
}
