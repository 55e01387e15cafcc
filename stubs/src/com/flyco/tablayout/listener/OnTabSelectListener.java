// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener), which no registry serves.
package com.flyco.tablayout.listener;

/**
 * 点到另一个标签时 onTabSelect，点到当前标签时 onTabReselect。
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
