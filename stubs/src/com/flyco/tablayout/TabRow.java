// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: the tab row shared by CommonTabLayout and SlidingTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 横向等分的一排标签：每个标签是标题 TextView 加一个右上角小红点，当前标签变色并在下方画指示线。
 */
abstract class TabRow extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF2C8EF8;
    private static final int UNSELECTED_COLOR = 0xFF666666;
    // 当前选中的标签
    protected int mCurrentTab;
    protected OnTabSelectListener mListener;
    private final Paint indicatorPaint = new Paint();

    TabRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** 按标题重建所有标签 */
    protected void buildTabs(CharSequence[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFFF3B30);
            dot.setBackground(circle);
            dot.setVisibility(GONE);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END);
            dotParams.setMargins(0, dp(6), dp(6), 0);
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabSelection(mCurrentTab);
    }

    protected abstract void onTabClick(int position);

    /** 标签 position 的标题 */
    protected TextView getTitleView(int position) {
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(0);
    }

    protected void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == position;
            getTitleView(i).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            getChildAt(i).setSelected(selected);
        }
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** 在标签 position 上显示小红点 */
    public void showDot(int position) {
        if (position >= 0 && position < getChildCount()) {
            ((FrameLayout) getChildAt(position)).getChildAt(1).setVisibility(VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentTab >= 0 && mCurrentTab < getChildCount()) {
            View tab = getChildAt(mCurrentTab);
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
