/*
 * Lists the user's saved addresses and lets them be added, edited, deleted, made default or
 * picked. Every server action goes through MyAddressImpl, which answers through the MyAddressView
 * callbacks below. A successful delete or default change shows the server message and, on code
 * "200", reloads the list, and onResume reloads it as well. The adapter's row positions index
 * straight into data, so data must always be the list the adapter was last given.
 */
package com.ellafen.logistics.ui.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.AddressManageAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.contract.MyAddressContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.MyAddressImpl;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址：列出、添加、编辑（InputAddressActivity）、删除、设为默认。
 * 点一条地址把它作为出发地发回（事件 16），并关闭本页和出发地页。
 * SelectAddressActivity（地址管理）是同一个页面，只是不选地址。
 */
public class CommonAddressActivity extends BaseActivity implements MyAddressContract.MyAddressView {
    @BindView(R.id.topbar_common_address)
    protected TopBar topBar;
    @BindView(R.id.rv_common_address)
    RecyclerView rvCommonAddress;

    private AddressManageAdapter adapter;
    private MyAddressImpl myAddressImpl;
    /**
     * Replaced wholesale by showList on every load. The row listeners below read addresses from it
     * by adapter position.
     */
    private List<MyAddressListBean> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_address;
    }

    @Override
    public void initView() {
        topBar.setTitle("常用地址");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must exist before onResume's first getAddressList call; it is unsubscribed in onDestroy.
        myAddressImpl = new MyAddressImpl(this);

        adapter = new AddressManageAdapter(this);
        rvCommonAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommonAddress.setAdapter(adapter);
        adapter.setOnChangeAddressTypeListener(new AddressManageAdapter.OnChangeAddressTypeListener() {
            @Override
            public void onAddressChanged(int position) {
                // Only a non-default address (status other than 1) sends a request, so tapping the
                // current default does nothing.
                if (data.get(position).getStatus() != 1) {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("id", data.get(position).getId());
                    requestBean.addParams("uid", getUID());
                    myAddressImpl.setMyDefaultAddress(requestBean);
                }
            }
        });
        adapter.setOnEditAddressListener(new AddressManageAdapter.OnEditAddressListener() {
            @Override
            public void onEditAddress(int position) {
                Bundle bundle = new Bundle();
                // The edit path passes type "2" together with the chosen address; addAddress
                // passes "1" and no address.
                bundle.putString("type", "2");
                bundle.putParcelable("address", data.get(position));
                ActivityUtils.startActivity(InputAddressActivity.class, bundle);
            }
        });
        adapter.setOnDeleteAddressListener(new AddressManageAdapter.OnDeleteAddressListener() {
            @Override
            public void onDeleteAddress(final int position) {
                // The delete request is sent only from the dialog's confirm callback; dismissing
                // the dialog leaves the address in place.
                showChooseDialog(activity, "确定删除该地址？", new ComfirmDialog.DialogListener() {
                    @Override
                    public void comfirm() {
                        RequestBean requestBean = new RequestBean();
                        requestBean.addParams("id", data.get(position).getId());
                        requestBean.addParams("uid", getUID());
                        myAddressImpl.deleteMyAddress(requestBean);
                    }
                });
            }
        });
        // 整行点击（行内的默认、编辑、删除各有自己的点击）选中这条地址
        rvCommonAddress.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                // The listener is set each time a row view is attached and cleared on detach, so
                // recycled views never keep an old listener. The position is read at click time,
                // not attach time, so it follows the current list.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = rvCommonAddress.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a view being removed or not yet laid out
                        // after a data change, and such a click is ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            chooseAddress(data.get(position));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    /**
     * 每次回到本页都重新加载，添加或编辑后的地址随之出现
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    private void getAddressList() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        myAddressImpl.getAddressList(requestBean);
    }

    protected void chooseAddress(MyAddressListBean bean) {
        EventBus.getDefault().post(new MyEventMessage<>(bean, MessageType.RETURN_COMMON_ADDRESS));
        // The static instance is null when this screen was not opened over StartAddressActivity;
        // then only this screen closes.
        if (StartAddressActivity.instance != null) {
            StartAddressActivity.instance.finish();
        }
        finish();
    }

    @OnClick(R.id.btn_add_address)
    public void addAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        ActivityUtils.startActivity(InputAddressActivity.class, bundle);
    }

    @Override
    public void getAddressListSucc(ResponseData responseData) {
        showList((List<MyAddressListBean>) responseData.getData());
    }

    /**
     * 默认地址所在行显示选中图标，没有默认地址时都不选
     */
    private void showList(List<MyAddressListBean> list) {
        data = list;
        // Picks the first address with status 1; for example, statuses [0, 1, 1] give defaultPos
        // 1, and a list with no such address keeps -1.
        int defaultPos = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getStatus() == 1) {
                defaultPos = i;
                break;
            }
        }
        // The adapter gets the new rows before the selected index, so the index always refers to
        // this list.
        adapter.setData(data);
        adapter.setImageChanged(defaultPos);
    }

    @Override
    public void deleteMyAddressSucc(ResponseData responseData) {
        // Closes the dialog opened for the delete request before reporting the outcome.
        closeProgressDialog();
        showMsgAndReload(responseData);
    }

    @Override
    public void setMyDefaultAddressSucc(ResponseData responseData) {
        showMsgAndReload(responseData);
    }

    private void showMsgAndReload(ResponseData responseData) {
        // An empty or null server message shows no toast.
        if (!TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(activity, responseData.getMsg());
        }
        // The code is compared as the string "200". Any other code shows the message only and
        // leaves the current list on screen.
        if ("200".equals(responseData.getCode())) {
            getAddressList();
        }
    }

    @Override
    public void setPresenter(MyAddressContract.MyAddressPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Closes any open progress dialog before showing the failure text, so a failed request
        // does not leave the spinner up.
        closeProgressDialog();
        ToastUtil.showToast(activity, msg);
    }

    /**
     * 服务器说没有地址时清空列表
     */
    @Override
    public void loadfail(int... type) {
        // Called with no type, or with any other type, this leaves the current list unchanged.
        if (type.length > 0 && (type[0] == BaseView.NODATAMORE || type[0] == BaseView.NODATA)) {
            showList(new ArrayList<MyAddressListBean>());
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending requests so their callbacks do not reach a destroyed
        // screen.
        myAddressImpl.unsubscribe();
    }
}
