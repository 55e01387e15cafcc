/*
 * Lets the user pick three identity photos and enter a real name and ID number. Tapping one of the
 * three image views records which photo is wanted in three boolean flags and opens the base
 * class's photo window. When a photo arrives, takeSuccess uses the set flag to show the photo in
 * the matching view, hide that slot's upload prompt and pass its compressed path and an upload
 * type to the registered listener. getpersonalData checks the two text fields on its own and
 * returns them as a map for the caller to submit.
 */
package com.ellafen.logistics.ui.activity.line;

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

//个人认证
public class PersonalInfoFragment extends MyBasePhotoFragment {
    @BindView(R.id.show_person_pic)
    ImageView showPersonPic;   //人像面照
    @BindView(R.id.show_id_pic)
    ImageView showIdPic;     //身份证国徽面照
    @BindView(R.id.show_person_card_pic)
    ImageView personCardPic;    //手持身份证照

    @BindView(R.id.input_person_name)
    EditText inputPersonName;           //真实姓名
    @BindView(R.id.input_person_id_number)
    EditText inputIdNumber;       //身份证号

    @BindView(R.id.upload_person_cameralayout)
    LinearLayout PersonCameralayout;            //上传人像照
    @BindView(R.id.upload_id_pic_cameralayout)
    LinearLayout IdCameralayout;                //上传身份证照
    @BindView(R.id.upload_person_card_cameralayout)
    LinearLayout personCardCameralayout;     //上传手持身份证照

    @BindView(R.id.personal_root_ll)
    LinearLayout root_ll;

    /**
     * These flags record which photo slot the next photo result belongs to. Each click handler
     * sets exactly one of them to true, and takeSuccess clears it once it has been used.
     */
    private boolean isPersonPic = false;
    private boolean isIdPic = false;
    private boolean isPersonCardPic = false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_line_authentication_personal;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Resetting the flags keeps a result that arrives before any tap from being put into a
        // slot.
        isPersonPic = false;
        isIdPic = false;
        isPersonCardPic = false;
    }

    @OnClick(R.id.show_person_pic)
    public void personPicOnclick() {
        // Only the portrait flag is set, so takeSuccess fills that slot alone. Clearing the other
        // two drops any selection left over from a cancelled pick.
        isPersonPic = true;
        isIdPic = false;
        isPersonCardPic = false;
        showPhotoWindow(root_ll, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick(R.id.show_id_pic)
    public void idPicOnclick() {
        isPersonPic = false;
        isIdPic = true;
        isPersonCardPic = false;
        showPhotoWindow(root_ll, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick(R.id.show_person_card_pic)
    public void personCardPicOnclick() {
        isPersonPic = false;
        isIdPic = false;
        isPersonCardPic = true;
        showPhotoWindow(root_ll, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    @Override
    public void takeSuccess(TResult result) {
        // Each block below runs only for the flag set by the last tap and clears that flag, so one
        // result fills one slot. The listener is told only when setListener has supplied one and
        // the compressed path is non-null.
        super.takeSuccess(result);
        if (isIdPic) {
            Glide.with(getActivity())
                    .load(result.getImage().getCompressPath())
                    .into(showIdPic);
            IdCameralayout.setVisibility(View.GONE);
            isIdPic = false;
            if (listener != null && result.getImage().getCompressPath() != null) {
                listener.uploadImg2(result.getImage().getCompressPath(), UploadType.IDENTITY_CARD);
            }
        }

        if (isPersonCardPic) {
            Glide.with(getActivity())
                    .load(result.getImage().getCompressPath())
                    .into(personCardPic);
            personCardCameralayout.setVisibility(View.GONE);
            isPersonCardPic = false;
            if (listener != null && result.getImage().getCompressPath() != null) {
                listener.uploadImg2(result.getImage().getCompressPath(), UploadType.PERSONAL_CARD);
            }
        }

        if (isPersonPic) {
            Glide.with(getActivity())
                    .load(result.getImage().getCompressPath())
                    .into(showPersonPic);
            PersonCameralayout.setVisibility(View.GONE);
            isPersonPic = false;
            if (listener != null && result.getImage().getCompressPath() != null) {
                listener.uploadImg2(result.getImage().getCompressPath(), UploadType.PERSONAL_HEAD);
            }
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * This receives the compressed photo paths. It stays null until setListener is called, and
     * until then photos are shown but not reported.
     */
    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        public void uploadImg2(String path, int type);
    }

    /**
     * Checks the name first, then whether the ID number is empty, then its format. Only the first
     * failure shows a toast, and the method returns null, so callers must treat null as invalid
     * input. With both fields filled and an ID of "12345", the format check fails, the format
     * toast appears and null is returned. Only when all three checks pass does the map hold the
     * trimmed values under "real_name" and "id_number".
     */
    public Map<String, String> getpersonalData() {
        Map<String, String> map = null;
        String real_name = inputPersonName.getText().toString().trim();
        String id_number = inputIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(real_name)) {
            ToastUtil.showToast(mActivity, "请输入真实姓名！");
        } else if (TextUtils.isEmpty(id_number)) {
            ToastUtil.showToast(mActivity, "请输入身份证号！");
        } else if (isIDcard(id_number) == false) {
            ToastUtil.showToast(mActivity, "身份证格式不对");
        } else {
            map = new HashMap<>();
            map.put("real_name", real_name);
            map.put("id_number", id_number);
        }
        return map;
    }

    /**
     * Called from getpersonalData with a trimmed, non-empty value; a null argument would throw.
     */
    public boolean isIDcard(String idNumber) {
        // Accepts 17 digits followed by a digit or X (either case), or exactly 15 digits, and
        // nothing else, e.g. "12345678901234567X" and "123456789012345678" both pass.
        String regex = "(^\\d{17}[0-9Xx]$)|(^\\d{15}$)";
        return idNumber.matches(regex);
    }

}
