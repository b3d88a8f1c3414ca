/*
 * Feeds a rolling pager one new ImageView per news item. It keeps its own list, so changes to the
 * caller's list have no effect until setNewsData is called again.
 */
package com.calvivik.cxwl_tools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvivik.cxwl_entity.InformationInfo;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯轮播图：每页一张资讯图片（资讯的第一张图）。
 */
public class RollPagerViewAdapter extends StaticPagerAdapter {
    private final Context mContext;
    private final List<InformationInfo> mNews = new ArrayList<>();

    public RollPagerViewAdapter(Context context) {
        mContext = context;
    }

    public void setNewsData(List<InformationInfo> news) {
        mNews.clear();
        // A null list just empties the pager; notifyDataSetChanged makes it redraw with the new
        // count.
        if (news != null) mNews.addAll(news);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside the current list.
     */
    public InformationInfo getItem(int position) {
        return mNews.get(position);
    }

    @Override
    public int getCount() {
        return mNews.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The picture-id string is split and only the first id is loaded; an item with no ids
        // keeps a blank image view instead of failing.
        List<String> pics = Utils_Cxwl.spliteImages(mNews.get(position).getPictrueid());
        if (!pics.isEmpty()) Glide.with(mContext).load(Utils_Cxwl.imageUrl(pics.get(0))).into(view);
        return view;
    }
}
