// Stand-in for the WheelView library's WheelView: a ListView that shows three rows and picks the
// middle one. Scrolling settles the nearest row into the middle, a tap on a row picks it, and
// setSelection picks by index. The picked row takes the style's selected colour and size, the
// Holo skin draws two lines around it. A change of pick tells the listener and, when another
// wheel is joined, gives that wheel the list that joinDatas holds under the picked item's text.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;
import java.util.Map;

public class WheelView<T> extends ListView {

    /**
     * This stub has only the Holo skin, unlike the WheelView library, whose Skin also offers
     * Common and None.
     */
    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public float textSize = 16;
        public float selectedTextSize = 16;
        public int holoBorderColor = Color.LTGRAY;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /**
     * This stub always shows three rows, unlike the library, which shows three by default but lets
     * setWheelSize change the count.
     */
    private static final int VISIBLE_ROWS = 3;

    private BaseWheelAdapter<T> wheelAdapter;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin;
    private int selection;
    private int rowHeight;
    private OnWheelItemSelectedListener<T> listener;
    private WheelView<T> joined;
    private Map<String, List<T>> joinedDatas;
    private final Paint border = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        border.setColor(style.holoBorderColor);
        refresh();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        border.setColor(style.holoBorderColor);
        invalidate();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        wheelAdapter.setData(data);
        if (selection >= wheelAdapter.getCount()) {
            selection = 0;
        }
        setSelectionFromTop(selection, 0);
    }

    public T getSelectionItem() {
        if (wheelAdapter == null || wheelAdapter.getCount() == 0) {
            return null;
        }
        return wheelAdapter.getItem(selection);
    }

    @Override
    public void setSelection(int position) {
        select(position);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void join(WheelView<T> wheel) {
        this.joined = wheel;
    }

    public void joinDatas(Map<String, List<T>> datas) {
        this.joinedDatas = datas;
    }

    private void select(int position) {
        int count = wheelAdapter == null ? 0 : wheelAdapter.getCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        setSelectionFromTop(position, 0);
        if (position == selection) {
            return;
        }
        selection = position;
        refresh();
        T item = getSelectionItem();
        if (joined != null && joinedDatas != null) {
            List<T> next = joinedDatas.get(String.valueOf(item));
            if (next != null) {
                joined.setWheelData(next);
            }
        }
        if (listener != null) {
            listener.onItemSelected(position, item);
        }
    }

    /** Picks the row nearest the middle once a scroll has stopped. */
    private void settle() {
        int middle = getHeight() / 2;
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getFirstVisiblePosition() + i;
            }
        }
        if (best >= 0) {
            select(best);
        }
    }

    private void refresh() {
        if (wheelAdapter != null) {
            wheelAdapter.notifyDataSetChanged();
        }
    }

    /** Called by BaseWheelAdapter for each row it makes. */
    public void styleRow(View row, int position) {
        TextView text = findText(row);
        if (text != null) {
            boolean picked = position == selection;
            text.setTextColor(picked ? style.selectedTextColor : style.textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, picked ? style.selectedTextSize : style.textSize);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (rowHeight == 0 && wheelAdapter != null && wheelAdapter.getCount() > 0) {
            View row = wheelAdapter.getView(0, null, this);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = row.getMeasuredHeight();
        }
        if (rowHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : rowHeight * VISIBLE_ROWS;
        int pad = Math.max(0, (height - rowHeight) / 2);
        if (getPaddingTop() != pad || getPaddingBottom() != pad) {
            setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo && rowHeight > 0) {
            float top = getPaddingTop();
            float bottom = getHeight() - getPaddingBottom();
            canvas.drawLine(0, top, getWidth(), top, border);
            canvas.drawLine(0, bottom, getWidth(), bottom, border);
        }
    }
}
