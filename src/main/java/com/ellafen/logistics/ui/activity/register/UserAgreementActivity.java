/*
 * Shows the service terms in a WebView. initView sets the title and back button, asks the
 * UserAgreementImpl presenter for the agreement and configures the WebView. When the presenter
 * calls userAgreementSucc, the returned content is loaded as a URL, and the progress dialog is
 * closed once that page finishes loading. The back key steps through the WebView's history before
 * it leaves the activity.
 */
package com.ellafen.logistics.ui.activity.register;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.UserAgreeBean;
import com.ellafen.logistics.contract.UserAgreementContract;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.UserAgreementImpl;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.widget.TopBar;

public class UserAgreementActivity extends BaseActivity implements UserAgreementContract.UserAgreementView {
    @BindView(R.id.topbar_agreement)    TopBar topBarAgreement;
    @BindView(R.id.webView_agreement)   WebView webViewAgreement;
    private UserAgreementImpl userAgreement;
    private WebSettings webSettings;
    @Override
    public void setPresenter(UserAgreementContract.UserAgreementPresenter presenter) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void initView() {
        topBarAgreement.setTitle("服务条款");
        topBarAgreement.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter reports back through this activity's view callbacks (showProgress,
        // userAgreementSucc and the rest), so it is built with this.
        userAgreement = new UserAgreementImpl(this);
        userAgreement.userAgreement();
        webSettings = webViewAgreement.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过js打开新窗口
        // The dialog is closed here and not in userAgreementSucc, so it stays visible until the
        // page itself has finished loading.
        webViewAgreement.setWebViewClient(new WebViewClient() {
            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so while the WebView has history the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewAgreement.canGoBack()) {
            webViewAgreement.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void loadfail(int... code) {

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
    public void userAgreementSucc(ResponseData responseData) {
        // For a null response the dialog is hidden right away. For a non-null one it stays open
        // until onPageFinished, and if the cast or getContent throws, the error is only logged.
        if (responseData != null) {
            try {
                UserAgreeBean bean = (UserAgreeBean) responseData.getData();
                webViewAgreement.loadUrl(bean.getContent().toString());
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else {
            hideProgress();
        }
    }
}
