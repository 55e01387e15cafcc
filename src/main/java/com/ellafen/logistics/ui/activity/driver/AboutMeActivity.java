/*
 * Shows the about screen: a top bar whose back button closes the activity, the app version, a row
 * that opens IntroVerActivity, and a contact row. The contact row asks for confirmation in a
 * ComfirmDialog before it opens the phone dialer with a fixed number.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.widget.TopBar;

public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.topBar_about_me)
    TopBar topBarAboutMe;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Uses both ButterKnife fields directly, so they must already be bound when this runs.
     */
    @Override
    public void initView() {
        topBarAboutMe.setTitle("关于我们");
        topBarAboutMe.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version name gets a "V" prefix; for example, version name 1.2.0 is shown as V1.2.0.
        tvVersion.setText("V" + ActivityUtils.getVersionName(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @OnClick(R.id.rl_intro)
    public void intro() {
        ActivityUtils.startActivity(IntroVerActivity.class);
    }

    @OnClick(R.id.rl_connecus)
    public void connecUs() {

        // Only builds the dialog here; the dial intent is created in comfirm, so choosing cancel
        // starts nothing.
        new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout, "确定要拨打" + " 400-0000-000么？", "取消", "确定", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Only passes the result on to the superclass; no request code is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
