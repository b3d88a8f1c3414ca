/*
 * Subclasses supply the layout and three hooks, and the base class calls them from lifecycle and
 * visibility callbacks. isPrepared and isLoaded together let lazyLoadData run at most once per
 * created view. Both flags are reset in onDestroyView, so a recreated view loads its data again.
 */
package com.calvivik.cxwl_base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvivik.R;
import com.zwy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Fragment 基类（懒加载）：
 * 创建视图时填充 getlayoutId() 并绑定 ButterKnife，随后调用 initEventAndData()；
 * 页面对用户可见时（ViewPager 的 setUserVisibleHint、标签页的 show/hide）调用 onVisible()，
 * 视图创建后第一次可见时调用 lazyLoadData()。isPrepared 在首次 initEventAndData 及首次 onVisible 之后为 true。
 * addRequest 登记的请求在视图销毁时取消。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Activity mContext;
    /**
     * Inflated without a parent so that subclasses can attach it wherever they need it.
     */
    protected View emptyView;
    protected boolean isPrepared;
    /**
     * True once lazyLoadData has run for the current view.
     */
    private boolean isLoaded;
    /**
     * Holds the tags passed to addRequest. Each one is cancelled through OkGo when the view is
     * destroyed.
     */
    private final List<Object> requestList = new ArrayList<>();

    protected abstract int getlayoutId();

    protected abstract void initEventAndData();

    protected abstract void lazyLoadData();

    /** 页面变为可见时调用 */
    protected void onVisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getlayoutId(), container, false);
        ButterKnife.bind(this, view);
        emptyView = inflater.inflate(R.layout.emptyview, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
        // A page that is already visible when its view is created gets onVisible here. A
        // visibility hint that arrived earlier was ignored because isPrepared was still false.
        if (isShownToUser()) onVisible();
        // Set only after initEventAndData, so the visibility callbacks never call onVisible before
        // the views are set up.
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped, and onViewCreated handles that
        // case later.
        if (isVisibleToUser && isPrepared && !isHidden()) {
            onVisible();
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isPrepared && getUserVisibleHint()) {
            onVisible();
            tryLazyLoad();
        }
    }

    private boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    private void tryLazyLoad() {
        // Example: a ViewPager page created off screen has a false hint, so nothing loads. Swiping
        // to it calls setUserVisibleHint(true), which loads once. Later swipes find isLoaded true
        // and only call onVisible.
        if (isPrepared && !isLoaded && isShownToUser()) {
            isLoaded = true;
            lazyLoadData();
        }
    }

    protected void addRequest(Object tag) {
        requestList.add(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Object tag : requestList) {
            // Null tags are skipped.
            if (tag != null) OkGo.getInstance().cancelTag(tag);
        }
        requestList.clear();
        // Clearing both flags makes the next created view behave as new, so its first visible
        // moment loads data again.
        isPrepared = false;
        isLoaded = false;
    }
}
