/*
 * Base presenter that holds its view, an optional activity and a CompositeDisposable created in
 * either constructor. Subclasses report failures through fail and handleNetException. fail turns a
 * server response code into a message on the view, and handleNetException turns connection
 * failures into the net_error message plus the NETERROR code.
 */
package com.ellafen.logistics.base;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.UIUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * 基非ui层
 */

public class MyBasePrestenerImpl<T extends BaseView> {

  protected T mView;

  protected BaseActivity mact;

  /**
   * Created in each constructor, so it is never null for subclasses adding subscriptions.
   */
  protected CompositeDisposable mSubscriptions;

  public MyBasePrestenerImpl(T mView) {
    this.mView = mView;
    mSubscriptions = new CompositeDisposable();
  }

  /**
   * Use this form when the presenter also needs the hosting activity; the single-argument form
   * leaves mact null.
   */
  public MyBasePrestenerImpl(T mView, BaseActivity act) {
    this.mView = mView;
    this.mact = act;
    mSubscriptions = new CompositeDisposable();
  }

  /**
   * 判断登陆的callback
   */
  public interface LoginCallBack {
    void loginSucc(UserBean loginBean);

    void loginFail(String msg);
  }

  /**
   * 用户是否登陆
   *
   * @param resultBean void
   */
  public boolean isLogined(ResponseData resultBean) {
        return false;
    }

    public void handLogin(LoginCallBack callBack) {
    }

    /**
     * 异常判断
     */
    public void fail(ResponseData resultBean) {
        // A null response or a null code is ignored silently, so the view gets no failure
        // callback.
        if (resultBean == null || resultBean.getCode() == null) {
            return;
        }
        switch (resultBean.getCode()) {
            // Code "201" shows the server message and also tells the view there is no more data,
            // for example to stop paging.
            case "201":
                mView.fail(resultBean.getMsg() + "");
                mView.loadfail(BaseView.NODATAMORE);
                break;
            case "502":
                mView.fail("此用户尚未注册");
                break;
            case "503":
                mView.fail("确认密码和密码不一致");
                break;
            case "504":
                mView.fail("此手机号已经注册");
                break;
            case "505":
                mView.fail("此用户名已经存在，不能使用");
                break;
            case "501":
                mView.fail("密码错误");
                break;
            case "400":
                mView.fail("参数数据不能为空");
                break;
            case "300":
                mView.fail("参数错误");
                break;
            // Unlisted codes pass the server's own message through unchanged.
            default:
                mView.fail(resultBean.getMsg());
                break;
        }
    }

    /**
     * 统一处理Throwable：无网络、host错误时提示网络错误，其余错误只打印日志
     *
     * @param throwable 错误信息
     */
    public void handleNetException(Throwable throwable) {
        // Only unresolved hosts and refused connections count as network errors for the view.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            mView.fail(UIUtils.getString(R.string.net_error));
            mView.loadfail(BaseView.NETERROR);
        } else {
            // Every other throwable is only logged, so the view is not told and must hide its own
            // progress.
            LogUtils.e("=====================LOGAPPThrowable================",throwable.getMessage());
            throwable.printStackTrace();
        }
    }
}
