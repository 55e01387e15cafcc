/*
 * Shows the version introduction page. initView asks VersIntroductionImpl for record id 1.
 * verIntroSucc then treats the content string of the returned UserAgreeBean as a URL and loads it
 * into a JavaScript-enabled WebView. The progress dialog opened through showProgress closes when
 * the page finishes loading, on failure, or when the response is null. The back key first walks
 * back through the WebView's own history and leaves the activity only when there is nothing left
 * to go back to.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.UserAgreeBean;
import com.ellafen.logistics.contract.VersIntroductionContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.VersIntroductionImpl;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

public class IntroVerActivity extends BaseActivity implements VersIntroductionContract.VersIntroductionView {
    @BindView(R.id.topBar_intro_ver)
    TopBar topBarIntro;
    @BindView(R.id.webView_intro)
    WebView webViewIntro;

    private WebSettings webSettings;
    private RequestBean requestBean;

    private VersIntroductionImpl versIntroduction;

    @Override
    public void initView() {
        topBarIntro.setTitle("版本介绍");
        topBarIntro.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The presenter gets this activity as its view, so results come back through verIntroSucc
        // and fail. setPresenter is left empty because the reference is kept in this field
        // instead.
        versIntroduction = new VersIntroductionImpl(this);
        requestBean = new RequestBean();
        requestBean.addParams("id", 1);
        versIntroduction.verIntro(requestBean);
        webSettings = webViewIntro.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Closing the dialog here, rather than in verIntroSucc, keeps it up until the loaded page
        // has rendered.
        webViewIntro.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro_ver;
    }

    @Override
    public void setPresenter(VersIntroductionContract.VersIntroductionPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
        closeProgressDialog();
    }

    @Override
    public void loadfail(int... type) {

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
    public void verIntroSucc(ResponseData data) {
        if (data != null) {
            try {
                // The cast expects the response body to be a UserAgreeBean. A different type or a
                // null content throws here, is only logged, and no page is loaded.
                UserAgreeBean userAgreeBean = (UserAgreeBean) data.getData();
                webViewIntro.loadUrl(userAgreeBean.getContent().toString());
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page still has
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewIntro.canGoBack()) {
            webViewIntro.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
