// Replacement for the unavailable com.zwy utility library (nine-grid part): up to 9 thumbnails in a 3-column grid
// (2 columns for 4 images), loaded with Glide; a tap goes to the adapter.
package com.zwy.nineimageslook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;

import java.util.List;

public class NineGridView extends ViewGroup {

    private final int gap;
    private int columns = 3, cell;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(final NineGridViewClickAdapter adapter) {
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int n = Math.min(9, infos.size());
        columns = n == 4 ? 2 : 3;
        for (int i = 0; i < n; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(0xFFDDDDDD);
            Glide.with(getContext()).load(infos.get(i).thumbnailUrl).centerCrop().into(iv);
            final int index = i;
            iv.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    adapter.onImageItemClick(index);
                }
            });
            addView(iv);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (3 * 90 * getResources().getDisplayMetrics().density) + 2 * gap
                : MeasureSpec.getSize(widthMeasureSpec);
        cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3);
        int rows = (n + columns - 1) / columns;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) getChildAt(i).measure(spec, spec);
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
