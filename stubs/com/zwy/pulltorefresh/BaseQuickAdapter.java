// Replacement for the unavailable com.zwy utility library (pull-to-refresh list part): adapter with header/footer rows, empty view, load more.
package com.zwy.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zwy.pulltorefresh.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows: [one row holding all header views] data rows (or the empty view when there is no data)
 * [one row holding all footer views] [load-more row, once a listener is set and there is data].
 * Binding the load-more row asks the listener for the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_HEADER = 0x111, TYPE_LOAD_MORE = 0x222, TYPE_FOOTER = 0x333, TYPE_EMPTY = 0x555;
    private boolean mAnimate, mFirstOnly;
    private int mLastAnimated = -1;
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadState = LOAD_IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The live list: callers may change it and then call notifyDataSetChanged. */
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addData(int position, T item) {
        mData.add(position, item);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        addData(position, item);
    }

    public void addData(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /** Rows fade in as they are shown while the animation type is not 0. */
    public void openLoadAnimation(int animationType) {
        mAnimate = animationType != 0;
    }

    /** Whether a row fades in only the first time its position is shown. */
    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    public void addHeaderView(View header) {
        addHeaderView(header, -1);
    }

    public void addHeaderView(View header, int index) {
        if (mHeaderLayout == null) mHeaderLayout = newRowLayout(header.getContext());
        addTo(mHeaderLayout, header, index);
    }

    /** Detaches the header views, so they can be added to another adapter. */
    public void removeAllHeaderView() {
        if (mHeaderLayout != null) mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newRowLayout(footer.getContext());
        addTo(mFooterLayout, footer, -1);
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null) mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /** Shown in place of the data rows while there is no data. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        }
        mEmptyLayout.removeAllViews();
        addTo(mEmptyLayout, emptyView, -1);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    /** True from the moment a page was asked for until loadMoreComplete/End/Fail. */
    public boolean isLoading() {
        return mLoadState == LOAD_LOADING;
    }

    /** The page arrived; more may follow. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** No more pages: the row says so and asks no more (until setNewData). */
    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    /** The row offers a retry on tap. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
        mLoadState = state;
        if (loadMoreCount() > 0) notifyItemChanged(getItemCount() - 1);
    }

    private int headerCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showEmpty() {
        return mData.isEmpty() && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0;
    }

    private int loadMoreCount() {
        return mLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showEmpty() ? 1 : mData.size()) + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        position -= headerCount();
        if (position < 0) return TYPE_HEADER;
        int body = showEmpty() ? 1 : mData.size();
        if (position < body) return showEmpty() ? TYPE_EMPTY : 0;
        return position - body < footerCount() ? TYPE_FOOTER : TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) view = detach(mHeaderLayout);
        else if (viewType == TYPE_FOOTER) view = detach(mFooterLayout);
        else if (viewType == TYPE_EMPTY) view = detach(mEmptyLayout);
        else if (viewType == TYPE_LOAD_MORE) view = newLoadMoreView();
        else view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == 0 || viewType == TYPE_LOAD_MORE) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getItemViewType() == TYPE_LOAD_MORE) retryLoadMore();
                    else dispatchClick(holder, v, false);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            convert(holder, mData.get(position - headerCount()));
            if (mAnimate && (!mFirstOnly || position > mLastAnimated)) {
                mLastAnimated = Math.max(mLastAnimated, position);
                holder.itemView.setAlpha(0f);
                holder.itemView.animate().alpha(1f).setDuration(300).start();
            }
        } else if (type == TYPE_LOAD_MORE) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(mLoadState == LOAD_END ? "没有更多数据了" : mLoadState == LOAD_FAIL ? "加载失败，点击重试" : "正在加载……");
            if (mLoadState == LOAD_IDLE) requestLoadMore();
        }
    }

    private void retryLoadMore() {
        if (mLoadState != LOAD_FAIL) return;
        setLoadState(LOAD_IDLE);
    }

    /** Marks loading now; the listener runs after the current layout pass. */
    private void requestLoadMore() {
        mLoadState = LOAD_LOADING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    /** Hands a row (child == false) or child view tap to the OnItemClickListeners of the list. */
    void dispatchClick(BaseViewHolder holder, View view, boolean child) {
        int position = holder.getAdapterPosition() - headerCount();
        if (!(holder.itemView.getParent() instanceof RecyclerView) || position < 0 || position >= mData.size()) return;
        for (OnItemClickListener l : clickListeners((RecyclerView) holder.itemView.getParent())) {
            if (child) l.onItemChildClick(this, view, position);
            else l.onSimpleItemClick(this, view, position);
        }
    }

    /** RecyclerView keeps the listeners given to addOnItemTouchListener in a private list with no getter. */
    private static List<OnItemClickListener> clickListeners(RecyclerView rv) {
        List<OnItemClickListener> out = new ArrayList<>();
        try {
            Field f = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            f.setAccessible(true);
            for (Object o : (List<?>) f.get(rv)) {
                if (o instanceof OnItemClickListener) out.add((OnItemClickListener) o);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return layout;
    }

    private void addTo(ViewGroup row, View view, int index) {
        detach(view);
        row.addView(view, index < 0 || index > row.getChildCount() ? row.getChildCount() : index);
        notifyDataSetChanged();
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    private TextView newLoadMoreView() {
        TextView tv = new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return tv;
    }
}
