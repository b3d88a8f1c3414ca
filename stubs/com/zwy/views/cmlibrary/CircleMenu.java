// Replacement for the unavailable com.zwy utility library (circle menu part): a centre button that opens or closes
// a ring of sub-menu buttons; tapping a sub-menu reports its index, then closes the menu.
package com.zwy.views.cmlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleMenu extends ViewGroup {

    private final ImageView main;
    private final List<ImageView> subs = new ArrayList<>();
    private final int button;
    private int openIcon, closeIcon;
    private boolean opened;
    private OnMenuSelectedListener selectedListener;
    private OnMenuStatusChangeListener statusListener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = (int) (48 * context.getResources().getDisplayMetrics().density);
        main = new ImageView(context);
        main.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        main.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { setOpened(!opened); }
        });
        addView(main);
    }

    public CircleMenu setMainMenu(int color, int openIcon, int closeIcon) {
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        main.setBackground(circle(color));
        main.setImageResource(opened ? closeIcon : openIcon);
        return this;
    }

    public CircleMenu addSubMenu(int color, int icon) {
        ImageView sub = new ImageView(getContext());
        sub.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        sub.setBackground(circle(color));
        sub.setImageResource(icon);
        sub.setVisibility(opened ? VISIBLE : GONE);
        final int index = subs.size();
        sub.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (selectedListener != null) selectedListener.onMenuSelected(index);
                setOpened(false);
            }
        });
        subs.add(sub);
        addView(sub);
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public CircleMenu setOnMenuStatusChangeListener(OnMenuStatusChangeListener listener) {
        statusListener = listener;
        return this;
    }

    private void setOpened(boolean open) {
        opened = open;
        main.setImageResource(open ? closeIcon : openIcon);
        for (ImageView sub : subs) sub.setVisibility(open ? VISIBLE : GONE);
        if (statusListener != null) {
            if (open) statusListener.onMenuOpened();
            else statusListener.onMenuClosed();
        }
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int spec = MeasureSpec.makeMeasureSpec(button, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(resolveSize(button * 3, widthMeasureSpec), resolveSize(button * 3, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2, cy = (b - t) / 2, h = button / 2;
        main.layout(cx - h, cy - h, cx + h, cy + h);
        int radius = Math.max(0, Math.min(cx, cy) - h);
        for (int i = 0; i < subs.size(); i++) { // evenly round the centre, the first one on top
            double a = Math.PI * 2 * i / subs.size() - Math.PI / 2;
            int x = cx + (int) (radius * Math.cos(a)), y = cy + (int) (radius * Math.sin(a));
            subs.get(i).layout(x - h, y - h, x + h, y + h);
        }
    }
}
