/*
 * Collects a company's name, legal person, phone and address, plus a license photo, in a
 * photo-capable fragment. Tapping the license image sets a flag and opens the base class's photo
 * popup over the root layout. When a photo is taken successfully, the flag routes the result: the
 * image is shown, the camera placeholder is hidden, and the compressed path is handed to an
 * optional listener. getLineData checks the four text fields in order and returns them as a map,
 * or null if any is empty.
 */
package com.ellafen.logistics.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.MyBasePhotoFragment;
import com.ellafen.logistics.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.util.HashMap;
import java.util.Map;

public class LineInfoFragment extends MyBasePhotoFragment {

    @BindView(R.id.input_company_name)
    EditText inputCompanyName;
    @BindView(R.id.input_company_lega)
    EditText inputCompanyLega;
    @BindView(R.id.input_company_tel)
    EditText inputCompanyTel;
    @BindView(R.id.input_company_adress)
    EditText inputCompanyAdress;
    @BindView(R.id.line_upload_company_license_cameralayout)
    LinearLayout uploadCompanyLicenseCameralayout;
    @BindView(R.id.line_show_company_licenseig)
    ImageView showCompanyLicenseig;
    @BindView(R.id.root_ll)
    LinearLayout root_ll;


    @OnClick(R.id.line_show_company_licenseig)
    public void companyLicenseOnclick() {
        // The flag must be set before the popup opens, because takeSuccess only handles the
        // license image when it is true. Nothing in this class sets it back to false.
        isCompanyLicense = true;
        showPhotoWindow(root_ll,new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    protected void initView() {


    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_line_info;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // The image is loaded into the view before the path is checked, so the upload callback
        // below is the only step that is skipped on a null path.
        if (isCompanyLicense) {
            Glide.with(getActivity())
                    .load(result.getImage().getCompressPath())
                    .into(showCompanyLicenseig);
            uploadCompanyLicenseCameralayout.setVisibility(View.GONE);
            // The listener is optional. The upload is skipped when no listener has been registered
            // or the compressed path is null.
            if(listener!=null&&result.getImage().getCompressPath() !=null ) {
                listener.uploadImg(result.getImage().getCompressPath(),UploadType.LICENSE);
            }
        }



    }

    /**
     * This is the receiver for uploaded image paths. It stays null until setListener is called.
     */
    private CallBackListener listener;
    public void setListener(CallBackListener l)
    {
        listener=l;
    }


    private  boolean isCompanyLicense=false;
    public interface CallBackListener
    {
        /**
         * type takes an UploadType constant; this fragment only sends UploadType.LICENSE.
         */
        void uploadImg(String path,int type);
    }
    /**
     * Each value is trimmed, then the fields are checked in the order name, legal person, phone,
     * address. The first empty one shows a toast and stops the checks. For example, a name of "  "
     * trims to "", so the company-name toast appears and null is returned even if the other three
     * fields are filled.
     */
    public Map<String, String>getLineData()
    {
        // null is returned whenever validation fails, so callers must check for null before using
        // the map.
        Map<String, String> map = null;
        String company_name = inputCompanyName.getText().toString().trim();
        String company_lega = inputCompanyLega.getText().toString().trim();
        String company_tel = inputCompanyTel.getText().toString().trim();
        String company_address = inputCompanyAdress.getText().toString().trim();
        if (TextUtils.isEmpty(company_name)) {
            ToastUtil.showToast(mActivity, "请输入公司名称！");
        } else if (TextUtils.isEmpty(company_lega)) {
            ToastUtil.showToast(mActivity, "请输入公司法人！");
        } else if (TextUtils.isEmpty(company_tel)) {
            ToastUtil.showToast(mActivity, "请输入公司固话！");
        } else if (TextUtils.isEmpty(company_address)) {
            ToastUtil.showToast(mActivity, "请输入公司地址！");
        } else {
            map = new HashMap<>();
            map.put("company_name", company_name);
            map.put("company_lega", company_lega);
            map.put("company_tel", company_tel);
            map.put("company_address", company_address);

        }
        return map;
    }

}
