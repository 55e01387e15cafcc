/*
 * Base for the home search list fragments: it keeps the keyword and a 1-based page counter, builds
 * a request carrying keyword, type and page, and hands it to the presenter a subclass stores in
 * iHomeSearchPresenter. searchRequest restarts at page 1 and searchMore moves one page on; with an
 * empty or null keyword both show a toast and call hideProgress instead of sending.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.text.TextUtils;

import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.utils.ToastUtil;

/**
 * 首页公用搜索Fragment基类
 */

public abstract class BaseSearchFragment extends BaseFragment implements IHomeContract.IHomeSearchView {


    /**
     * 1 线路，2 企业，3 货源， 4 车辆
     */

    public interface Types {
        int LINE = 1;
        int COMPANY = 2;
        int GOODS = 3;
        int CARS = 4;
    }

    /**
     * Must be assigned, as the subclasses do in initView, before a search with a keyword runs.
     */
    IHomeContract.IHomeSearchPresenter iHomeSearchPresenter;
    public int page;

    private String search;

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * 1 线路，2 企业，3 货源， 4 车辆    {@link BaseSearchFragment.Types}
     */
    public abstract int getType();

    public void searchRequest() {
        if (TextUtils.isEmpty(search)) {
            ToastUtil.showToast(mActivity, "搜索关键字不能为空");
            hideProgress();
        } else {
            page = 1;
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("keyword", search);
            requestBean.addParams("type", getType());
            requestBean.addParams("page", page);
            iHomeSearchPresenter.getData(requestBean, true, getType());
        }
    }

    public void searchMore() {
        if (TextUtils.isEmpty(search)) {
            ToastUtil.showToast(mActivity, "搜索关键字不能为空");
            hideProgress();
        } else {
            // Raised before the reply arrives, so from page 2 this asks for page 3; the shown
            // subclasses lower it again on failure or an empty page.
            page++;
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("keyword", search);
            requestBean.addParams("type", getType());
            requestBean.addParams("page", page);
            iHomeSearchPresenter.getData(requestBean, true, getType());
        }
    }

}
