// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter, a small working adapter on the
// support RecyclerView: it holds the data list, inflates one item layout and hands each item to
// convert(), reports item clicks, shows an empty view while the list is empty, and runs a load-more
// footer: when the footer comes into view it asks the listener for the next page once, then shows
// loading, a retry text after loadMoreFail() (a tap asks again), or an end text after loadMoreEnd().
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_LOAD_MORE = 2;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private int emptyLayoutResId;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadMoreState = LOAD_IDLE;
    private boolean endGone;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void setEmptyView(int layoutResId) {
        if (layoutResId == emptyLayoutResId) {
            return;
        }
        emptyLayoutResId = layoutResId;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * This stub ignores the RecyclerView argument: it only keeps the listener and turns load-more
     * on. BRVAH 2.x also takes that view as the adapter's RecyclerView when none is set yet.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreEnabled = true;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean shown = hasFooter();
        loadMoreEnabled = enable;
        loadMoreState = LOAD_IDLE;
        if (shown != hasFooter()) {
            notifyDataSetChanged();
        }
    }

    public void loadMoreComplete() {
        setLoadMoreState(LOAD_IDLE);
    }

    public void loadMoreFail() {
        setLoadMoreState(LOAD_FAIL);
    }

    /** gone: true hides the footer, false shows the end text. */
    public void loadMoreEnd(boolean gone) {
        endGone = gone;
        setLoadMoreState(LOAD_END);
    }

    private void setLoadMoreState(int state) {
        loadMoreState = state;
        if (hasFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean hasFooter() {
        return loadMoreEnabled && loadMoreListener != null && !mData.isEmpty();
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        return position < mData.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_EMPTY) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            inflater.inflate(emptyLayoutResId, box, true);
            return (K) new BaseViewHolder(box);
        }
        if (viewType == TYPE_LOAD_MORE) {
            // The footer here is a bare TextView with fixed texts. BRVAH 2.x instead inflates its
            // LoadMoreView, which setLoadMoreView can replace; this stub has no such setter.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreState == LOAD_FAIL) {
                        requestMore();
                    }
                }
            });
            return (K) new BaseViewHolder(footer);
        }
        // This stub always builds a plain BaseViewHolder and casts it to K. BRVAH 2.x builds the
        // adapter's own K subclass by reflection when K is one.
        final K holder = (K) new BaseViewHolder(inflater.inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                convert(holder, mData.get(position));
                break;
            case TYPE_LOAD_MORE:
                TextView footer = (TextView) holder.itemView;
                if (loadMoreState == LOAD_IDLE) {
                    footer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadMoreState == LOAD_IDLE && hasFooter()) {
                                requestMore();
                            }
                        }
                    });
                }
                footer.setVisibility(loadMoreState == LOAD_END && endGone ? View.GONE : View.VISIBLE);
                footer.setText(loadMoreState == LOAD_FAIL ? "加载失败，点击重试"
                        : loadMoreState == LOAD_END ? "没有更多数据了" : "正在加载...");
                break;
            default:
                break;
        }
    }

    private void requestMore() {
        setLoadMoreState(LOAD_LOADING);
        loadMoreListener.onLoadMoreRequested();
    }
}
