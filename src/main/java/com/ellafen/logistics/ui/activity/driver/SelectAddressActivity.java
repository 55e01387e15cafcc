/*
 * Runs the common address page's setup, then replaces its title, and overrides chooseAddress with
 * an empty body.
 */
package com.ellafen.logistics.ui.activity.driver;

import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.ui.activity.me.CommonAddressActivity;

/**
 * 地址管理（账户信息里打开）：常用地址页的列表、添加、编辑、删除、设为默认，点一条地址不选它。
 */
public class SelectAddressActivity extends CommonAddressActivity {

    @Override
    public void initView() {
        super.initView();
        topBar.setTitle("地址管理");
    }

    @Override
    protected void chooseAddress(MyAddressListBean bean) {
    }
}
