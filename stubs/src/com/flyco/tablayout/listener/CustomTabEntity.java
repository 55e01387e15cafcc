// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener), which no registry serves.
package com.flyco.tablayout.listener;

/**
 * 一个标签的标题与选中 / 未选中图标。
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
