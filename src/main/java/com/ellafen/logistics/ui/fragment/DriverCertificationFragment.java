/*
 * Gathers a real name, an ID number and three photos, uploads each photo as soon as it is chosen,
 * and passes the gathered values to two listeners when btn_next is pressed. A click on a photo
 * area sets one of three flags and opens the base class's photo popup. takeSuccess reads the flag,
 * shows a preview and starts the upload through DriverAuthImpl. loadImgSucc then stores the
 * returned URL according to uploadingSlot. initView must run before any click because it creates
 * the presenter and the bean, and both listeners must be set before btn_next is pressed.
 */
package com.ellafen.logistics.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.MyBasePhotoFragment;
import com.ellafen.logistics.bean.FragmentDataChangeBean;
import com.ellafen.logistics.bean.UploadFileBean;
import com.ellafen.logistics.contract.DriverAuthContract;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.DriverAuthImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DriverCertificationFragment extends MyBasePhotoFragment implements DriverAuthContract.DriverAuthView {

    @BindView(R.id.fl_upload_header)
    FrameLayout flHeader;

    @BindView(R.id.iv_upload_header)
    ImageView ivHeader;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.layout_header)
    LinearLayout llHeader;

    @BindView(R.id.fl_upload_id)
    FrameLayout flId;

    @BindView(R.id.iv_upload_id)
    ImageView ivId;

    @BindView(R.id.layout_id_number)
    LinearLayout llId;


    @BindView(R.id.fl_upload_driverId)
    FrameLayout flDriverId;

    @BindView(R.id.iv_upload_driver)
    ImageView ivDriverId;


    @BindView(R.id.layout_driverId)
    LinearLayout llDriverId;

    @BindView(R.id.et_real_name)
    EditText etRealName;

    @BindView(R.id.et_id_number)
    EditText etId;

    /**
     * At most one flag is true at a time. A click handler sets it, and takeSuccess reads it.
     * loadImgSucc, takeFail and takeCancel clear it.
     */
    boolean isUploadHead = false;
    boolean isUploadId = false;
    boolean isUploadDriver = false;
    /**
     * View id of the photo whose upload was started last; loadImgSucc stores the URL there.
     */
    private int uploadingSlot = 0;
    /**
     * One bean is reused for every press of next. Each press overwrites all five values, so the
     * listener receives the same object every time.
     */
    private FragmentDataChangeBean bean;
    private ChangePreviousListener listener;
    private onDataChangedListener listenerChange;
    /**
     * Each URL starts empty and stays empty until loadImgSucc fills it. Pressing next before an
     * upload returns passes an empty string for that photo.
     */
    private String head_url = "";
    private String id_url = "";
    private String driver_url = "";
    private String name = "";
    private String id = "";

    public interface ChangePreviousListener {
        void changePrevious();

    }

    private DriverAuthImpl driverAuthImpl;

    @Override
    protected void initView() {
        // The presenter is given this fragment as its view. showProgress, hideProgress, fail and
        // loadImgSucc below are the view side of that contract.
        driverAuthImpl = new DriverAuthImpl(this);
        bean = new FragmentDataChangeBean();

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_driver_certification;
    }

    @Override
    protected void lazyLoad() {

    }


    @OnClick(R.id.btn_next)
    public void onPreviousClick() {
        // Reads the text fields as they stand when the button is pressed. An empty field becomes
        // an empty string in the bean.
        name = etRealName.getText().toString();
        id = etId.getText().toString();
        bean.setName(name);
        bean.setId(id);
        bean.setDriveImage(driver_url);
        bean.setHeadImage(head_url);
        bean.setIdImage(id_url);
        // changePrevious is notified before onDataChanged receives the bean.
        listener.changePrevious();
        listenerChange.onDataChanged(bean);
    }

    @OnClick({R.id.iv_upload_header, R.id.fl_upload_header})
    public void uploadHeader() {
        // Both the frame and the image inside it lead here. The flags are set before the popup
        // opens so that takeSuccess knows which slot the chosen photo belongs to.
        isUploadHead = true;
        isUploadId = false;
        isUploadDriver = false;
        // The dismiss listener is empty, so closing the popup alone leaves the flag set until
        // takeCancel, takeFail or loadImgSucc clears it.
        showPhotoWindow(btnNext, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick({R.id.fl_upload_id, R.id.iv_upload_id})
    public void upLoadId() {
        isUploadId = true;
        isUploadHead = false;
        isUploadDriver = false;
        showPhotoWindow(btnNext, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick({R.id.fl_upload_driverId, R.id.iv_upload_driver})
    public void upLoadDriver() {
        isUploadId = false;
        isUploadHead = false;
        isUploadDriver = true;
        showPhotoWindow(btnNext, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    @Override
    public void setPresenter(DriverAuthContract.DriverAuthPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Shows only the message as a toast. No URL, flag or uploadingSlot value changes here.
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void loadfail(int... status) {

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
    public void loadImgSucc(ResponseData responseData) {
        // The URL goes to the photo whose upload started last, even if another one is picked
        // before the reply arrives.
        if (responseData.getData() != null) {
            // Casts getData to UploadFileBean, so an upload reply must carry that type. Null data
            // is ignored, and every URL keeps its earlier value.
            UploadFileBean uploadFileBean = (UploadFileBean) responseData.getData();
            // Compared with the iv_ ids that takeSuccess stores. While uploadingSlot is still 0,
            // no URL is saved.
            if (uploadingSlot == R.id.iv_upload_id) {
                id_url = uploadFileBean.getUrl();
                isUploadId = false;
            }
            if (uploadingSlot == R.id.iv_upload_header) {
                head_url = uploadFileBean.getUrl();
                isUploadHead = false;
            }
            if (uploadingSlot == R.id.iv_upload_driver) {
                driver_url = uploadFileBean.getUrl();
                isUploadDriver = false;
            }
        }

    }

    @Override
    public void supplyAuthSucc(ResponseData responseData) {

    }

    public void setListener(ChangePreviousListener con) {
        this.listener = con;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first flag that is true is used. With no flag set, the photo result is dropped.
        if (isUploadHead) {
            // Posted through runOnUiThread because the branch updates views. The result is read
            // inside the runnable when it runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The preview loads the compressed path. Hiding the placeholder layout lets
                    // the picture show.
                    Glide.with(getActivity()).load(result.getImage().getCompressPath()).into(ivHeader);
                    llHeader.setVisibility(View.GONE);

                    File zipFile = new File(result.getImage().getCompressPath());
                    // File.length returns 0 for an empty or missing file. In that case no upload
                    // is sent, even though Glide may still have been asked to show the preview.
                    if (zipFile.length() > 0) {
                        // The body holds the raw file bytes with media type "image". All three
                        // branches pass true as loadImg's second argument.
                        RequestBody body = RequestBody.create(MediaType.parse("image"),
                                zipFile);
                        // Set just before the request, so uploadingSlot always names the most
                        // recently started upload.
                        uploadingSlot = R.id.iv_upload_header;
                        driverAuthImpl.loadImg(body, true);
                    }
                }
            });

        } else if (isUploadId) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getActivity()).load(result.getImage().getCompressPath()).into(ivId);
                    llId.setVisibility(View.GONE);
                    File zipFile = new File(result.getImage().getCompressPath());
                    if (zipFile.length() > 0) {
                        RequestBody body = RequestBody.create(MediaType.parse("image"),
                                zipFile);
                        uploadingSlot = R.id.iv_upload_id;
                        driverAuthImpl.loadImg(body, true);
                    }
                }
            });

        } else if (isUploadDriver) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getActivity()).load(result.getImage().getCompressPath()).into(ivDriverId);
                    llDriverId.setVisibility(View.GONE);
                    File zipFile = new File(result.getImage().getCompressPath());
                    if (zipFile.length() > 0) {
                        RequestBody body = RequestBody.create(MediaType.parse("image"),
                                zipFile);
                        uploadingSlot = R.id.iv_upload_driver;
                        driverAuthImpl.loadImg(body, true);
                    }
                }
            });

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // All flags are cleared on failure, so the next photo result needs a fresh click.
        super.takeFail(result, msg);
        isUploadHead = false;
        isUploadId = false;
        isUploadDriver = false;
    }

    @Override
    public void takeCancel() {
        // Cancelling clears the flags the same way a failure does. A later takeSuccess without a
        // new click is then ignored.
        super.takeCancel();
        isUploadHead = false;
        isUploadId = false;
        isUploadDriver = false;
    }

    public interface onDataChangedListener {
        void onDataChanged(FragmentDataChangeBean baseDatChange);
    }

    /**
     * Replaces any earlier data listener, and setListener does the same for its listener. Only one
     * of each is held, and neither is null-checked before onPreviousClick calls it.
     */
    public void setDataChangedListener(onDataChangedListener con){
        this.listenerChange = con;
    }
}
