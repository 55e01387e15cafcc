package com.ellafen.logistics.ui.activity.driver;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.AddressManageAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseView;
import com.ellafen.logistics.bean.MyAddressListBean;
import com.ellafen.logistics.contract.MyAddressContract;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.MyAddressImpl;
import com.ellafen.logistics.ui.activity.me.InputAddressActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

import java.util.List;

/**
 * 地址管理：我的地址列表，设为默认、编辑、删除，添加新地址。
 * 添加和编辑在 InputAddressActivity（type "1" 添加，"2" 编辑 "address"），回到本页时重新取列表。
 */
public class SelectAddressActivity extends BaseActivity implements MyAddressContract.MyAddressView {
    @BindView(R.id.select_address_topbar)
    TopBar topBar;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    private MyAddressImpl myAddressImpl;
    private AddressManageAdapter addressManageAdapter;
    private List<MyAddressListBean> addressList;

    @Override
    public void initView() {
        topBar.setTitle("地址管理");
        topBar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightTxtListener("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                ActivityUtils.startActivity(InputAddressActivity.class, bundle);
            }
        });
        myAddressImpl = new MyAddressImpl(this);
        addressManageAdapter = new AddressManageAdapter(this);
        addressManageAdapter.setOnChangeAddressTypeListener(new AddressManageAdapter.OnChangeAddressTypeListener() {
            @Override
            public void onAddressChanged(int position) {
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("uid", getUID());
                requestBean.addParams("id", addressList.get(position).getId());
                myAddressImpl.setMyDefaultAddress(requestBean);
            }
        });
        addressManageAdapter.setOnEditAddressListener(new AddressManageAdapter.OnEditAddressListener() {
            @Override
            public void onEditAddress(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putParcelable("address", addressList.get(position));
                ActivityUtils.startActivity(InputAddressActivity.class, bundle);
            }
        });
        addressManageAdapter.setOnDeleteAddressListener(new AddressManageAdapter.OnDeleteAddressListener() {
            @Override
            public void onDeleteAddress(final int position) {
                showChooseDialog(SelectAddressActivity.this, "确认删除该地址？", new ComfirmDialog.DialogListener() {
                    @Override
                    public void comfirm() {
                        RequestBean requestBean = new RequestBean();
                        requestBean.addParams("uid", getUID());
                        requestBean.addParams("id", addressList.get(position).getId());
                        myAddressImpl.deleteMyAddress(requestBean);
                    }
                });
            }
        });
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(addressManageAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    /**
     * 第一次打开和从添加、编辑页回来时都重新取列表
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

    @Override
    public void getAddressListSucc(ResponseData responseData) {
        addressList = (List<MyAddressListBean>) responseData.getData();
        // 默认地址那一行显示选中图标
        int defaultPos = -1;
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getStatus() == 1) {
                defaultPos = i;
            }
        }
        addressManageAdapter.setData(addressList);
        addressManageAdapter.setImageChanged(defaultPos);
    }

    @Override
    public void deleteMyAddressSucc(ResponseData responseData) {
        hideProgress();
        if ("200".equals(responseData.getCode())) {
            getAddressList();
        } else {
            ToastUtil.showToast(activity, responseData.getMsg());
        }
    }

    @Override
    public void setMyDefaultAddressSucc(ResponseData responseData) {
        if ("200".equals(responseData.getCode())) {
            getAddressList();
        } else {
            ToastUtil.showToast(activity, responseData.getMsg());
        }
    }

    @Override
    public void setPresenter(MyAddressContract.MyAddressPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    /**
     * 没有地址时清空列表
     */
    @Override
    public void loadfail(int... type) {
        if (type.length > 0 && (type[0] == BaseView.NODATAMORE || type[0] == BaseView.NODATA)) {
            addressList = null;
            addressManageAdapter.setData(null);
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
        myAddressImpl.unsubscribe();
    }
}
