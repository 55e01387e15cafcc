/*
 * Shows the logged-in user's profile card and a QR code for that user. initQRCode loads the avatar
 * from the image base URL with Glide, shows the username, and picks a role label and icon from the
 * user's role. It then serializes a CodeBean holding the user's id, role and name to JSON with
 * Gson and renders that JSON as a 400×400 QR bitmap.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.CodeBean;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.widget.TopBar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.topBar_QR_code)
    TopBar topBarQRCode;
    @BindView(R.id.image_head)
    ImageView imageHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_role)
    ImageView imageRole;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.iamge_qr_code)
    ImageView imageQRCode;
    /**
     * Holds the generated QR bitmap; it stays null until initQRCode runs.
     */
    private Bitmap mBitmap = null;

    @Override
    public void initView() {
        topBarQRCode.setTitle("我的二维码");
        topBarQRCode.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initQRCode();
    }

    private void initQRCode() {

        // The same default image is shown while loading and when loading fails.
        Glide.with(activity)
                .load(BaseUrl.BASEIMGURL + getAppUserBean().getHeader())
                .dontAnimate()
                .placeholder(R.mipmap.default1)
                .error(R.mipmap.default1)
                .into(imageHeader);
        // Concatenating with "" turns a null username into the text "null" instead of throwing.
        tvName.setText("" + getAppUserBean().getUsername());
        // A role matching none of the four branches leaves the role text and icon as the layout
        // defines them.
        if (getAppUserBean().getRole() == BaseFragment.RoleType.PERSONAL) {
            tvRole.setText("个人");
            imageRole.setImageResource(R.drawable.icon_role_geren);
        } else if (getAppUserBean().getRole() == BaseFragment.RoleType.DRIVER) {
            tvRole.setText("司机");
            imageRole.setImageResource(R.drawable.icon_role_siji);
        } else if (getAppUserBean().getRole() == BaseFragment.RoleType.LINE) {
            tvRole.setText("干线");
            imageRole.setImageResource(R.drawable.icon_role_ganxian);
        } else if (getAppUserBean().getRole() == BaseFragment.RoleType.COMPANY) {
            tvRole.setText("企业");
            imageRole.setImageResource(R.drawable.icon_role_qiye);
        }

        // These three fields are the whole QR payload.
        CodeBean codeBean = new CodeBean();

        Gson myGson = new Gson();
        codeBean.setUid(getUID());
        // The role is stored as text by concatenating it onto an empty string.
        codeBean.setRole("" + getRole());
        codeBean.setUsername(getAppUserBean().getUsername());

        // QR code content is the JSON of the current user's id, role and name
        mBitmap = CodeUtils.createImage(myGson.toJson(codeBean), 400, 400, null);
        imageQRCode.setImageBitmap(mBitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }
}
