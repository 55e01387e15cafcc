// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), which no registry serves.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 由 setTabData 给出的一排标签；点击另一个标签即选中它并回调 onTabSelect，点当前标签回调 onTabReselect。
 */
public class CommonTabLayout extends TabRow {

    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    // 是否显示标签图标
    private boolean mIconVisible = true;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike FlycoTabLayout, which throws IllegalStateException for a null or empty list, an empty
     * list here just leaves the row with no tabs.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        CharSequence[] titles = new CharSequence[tabEntitys.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntitys.get(i).getTabTitle();
        }
        buildTabs(titles);
    }

    public void setIconVisible(boolean iconVisible) {
        this.mIconVisible = iconVisible;
        updateTabSelection(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        this.mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    @Override
    protected void onTabClick(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    @Override
    protected void updateTabSelection(int position) {
        super.updateTabSelection(position);
        for (int i = 0; i < getChildCount() && i < mTabEntitys.size(); i++) {
            CustomTabEntity entity = mTabEntitys.get(i);
            int icon = i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            getTitleView(i).setCompoundDrawablesWithIntrinsicBounds(0, mIconVisible ? icon : 0, 0, 0);
        }
    }
}
