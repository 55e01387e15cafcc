package com.ellafen.logistics.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;

/**
 * Title bar of the screens: a left image or text, the title, a right text and two right images.
 * The left image shows the return arrow with the word 返回 and the right text shows until a screen
 * changes them; the right images stay hidden until a listener is set, then show with their word.
 */
public class TopBar extends RelativeLayout {
    @BindView(R.id.topbarlayout)
    RelativeLayout topbarlayout;
    @BindView(R.id.left_button)
    ImageView leftButton;
    @BindView(R.id.left_txt)
    TextView leftTxt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_iv_btn)
    ImageView rightIvBtn;
    @BindView(R.id.right_iv_btn1)
    ImageView rightIvBtn1;

    private Context context;

    public TopBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_topbar, this);
        ButterKnife.bind(this, view);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    /**
     * Takes a colour resource, e.g. R.color.white.
     */
    public void setTitleColor(int colorRes) {
        // colorRes must be a colour resource id, not an ARGB value: getColor looks the id up and
        // throws Resources.NotFoundException for an unknown id.
        title.setTextColor(getResources().getColor(colorRes));
    }

    public void setBackGround(int resId) {
        topbarlayout.setBackgroundResource(resId);
    }

    /**
     * Shows the left image with the given drawable resource and makes it visible.
     */
    public void setLeftButtonListener(@NonNull int resourceid, @NonNull OnClickListener onClickListener) {
        // The image is set before the view is shown, so the previous art never flashes.
        leftButton.setImageResource(resourceid);
        leftButton.setVisibility(VISIBLE);
        leftButton.setOnClickListener(onClickListener);
    }

    /**
     * Hides the left image and its word, for the tab pages that have nothing to return to.
     */
    public void setLeftButtonNoPic() {
        leftButton.setVisibility(GONE);
        leftTxt.setVisibility(GONE);
    }

    /**
     * Shows a text in place of the left image.
     */
    public void setLeftTxtListener(String text, @NonNull OnClickListener onClickListener) {
        // Only the text is left in the left slot. setLeftButtonListener does not hide leftTxt, so
        // calling it afterwards shows both.
        leftButton.setVisibility(GONE);
        leftTxt.setText(text);
        leftTxt.setVisibility(VISIBLE);
        leftTxt.setOnClickListener(onClickListener);
    }

    public void setRightTxt(String text) {
        rightTxt.setText(text);
        rightTxt.setVisibility(VISIBLE);
    }

    public void setRightTxtListener(String text, @NonNull OnClickListener onClickListener) {
        // setRightTxt also makes the text visible, so the listener always goes on a shown view.
        setRightTxt(text);
        rightTxt.setOnClickListener(onClickListener);
    }

    /**
     * Takes a colour resource, e.g. R.color.white.
     */
    public void setRightTxtColor(int colorRes) {
        rightTxt.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightTextGone() {
        // Only hides the text. Its text and listener stay, so a later setRightTxt shows it again
        // with the old listener.
        rightTxt.setVisibility(GONE);
    }

    /**
     * Screens reach the view directly for changes these setters do not offer.
     */
    public TextView getRightTxt() {
        return rightTxt;
    }

    public void setRightImgListener(int resourceid, @NonNull OnClickListener onClickListener) {
        rightIvBtn.setImageResource(resourceid);
        rightIvBtn.setVisibility(VISIBLE);
        rightIvBtn.setOnClickListener(onClickListener);
        // The word views have no bound field and are looked up on each call. The word follows the
        // drawable passed, not the listener.
        showWord((TextView) findViewById(R.id.right_word), resourceid);
    }

    public void setRight1ImgListener(int resourceid, @NonNull OnClickListener onClickListener) {
        rightIvBtn1.setImageResource(resourceid);
        rightIvBtn1.setVisibility(VISIBLE);
        rightIvBtn1.setOnClickListener(onClickListener);
        showWord((TextView) findViewById(R.id.right_word1), resourceid);
    }

    /**
     * Shows the word of a right image beside it, named by its art: 分享, 删除, else 收藏.
     */
    private void showWord(TextView word, int resourceid) {
        // Any id other than the two named ones gets 收藏. For example R.mipmap.fenxiang gives 分享,
        // and any unrelated art gives 收藏.
        word.setText(resourceid == R.mipmap.fenxiang ? "分享" : resourceid == R.mipmap.icon_delete_btn ? "删除" : "收藏");
        word.setVisibility(VISIBLE);
    }

    public ImageView getRightIvBtn() {
        return rightIvBtn;
    }

    public ImageView getRightIvBtn1() {
        return rightIvBtn1;
    }
}
