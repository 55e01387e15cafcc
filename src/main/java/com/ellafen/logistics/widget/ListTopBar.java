/*
 * Provides a title bar that inflates widget_list_topbar into itself, with a left image button, a
 * right-hand layout and a list/map toggle pair of buttons. The list and map buttons act as a
 * two-way switch. On each tap, the tapped button gets a white rounded background, blue text and
 * full alpha, while the other gets a transparent background, white text and 0.8 alpha. The
 * caller's listener runs after that. Styling changes only on taps, so the starting look comes from
 * the layout, and each setter attaches a handler only once it is called.
 */
package com.ellafen.logistics.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;

public class ListTopBar  extends RelativeLayout {
    @BindView(R.id.list_topbar_left_button)
    ImageView leftButton;
    @BindView(R.id.list_topbar_map_btn)
    Button mapBtn;
    @BindView(R.id.list_topbar_list_btn)
    Button listBtn;
    @BindView(R.id.list_topbar_righ_layout)
    LinearLayout righLayout;

    private Context context;

    /**
     * This constructor inflates the layout and binds the views, like the other constructors.
     */
    public ListTopBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ListTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to the bar itself, so the views are
        // bound from the bar's own hierarchy.
        View view = inflater.inflate(R.layout.widget_list_topbar, this);
        ButterKnife.bind(this,view);
    }

    /**
     * Sets the icon and listener and forces the left button visible; no other method here changes
     * its visibility.
     */
    public void setLeftButtonListener(@NonNull int resourceid,@NonNull OnClickListener onClickListener) {
        leftButton.setImageResource(resourceid);
        leftButton.setVisibility(VISIBLE);
        leftButton.setOnClickListener(onClickListener);
    }
    public void setRightLayoutListener(@NonNull  OnClickListener onClickListener) {

        righLayout.setOnClickListener(onClickListener);
    }
    /**
     * Hides the whole right-hand layout, including any click target set by setRightLayoutListener.
     */
    public void setRightTextGone() {
        righLayout.setVisibility(View.GONE);
    }


    public void setListBtnListener(@NonNull final listBtnClickListener listener){

        listBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restyling happens before the callback, so the listener already sees the list
                // button shown as active.
                listBtn.setBackgroundResource(R.drawable.white_radius_left);
                listBtn.setAlpha(1.0f);
                listBtn.setTextColor(getResources().getColor(R.color.text_blue));
                mapBtn.setBackgroundResource(R.color.transparent);
                mapBtn.setTextColor(getResources().getColor(R.color.white));
                mapBtn.setAlpha(0.8f);
                listener.onClick();
            }
        });

    }
    public void setMapBtnListener(@NonNull final mapBtnClickListener listener){

        mapBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // This mirrors the list handler, making the map button active and the list button
                // faded before notifying the caller.
                listBtn.setBackgroundResource(R.color.transparent);
                listBtn.setAlpha(0.8f);
                listBtn.setTextColor(getResources().getColor(R.color.white));
                mapBtn.setBackgroundResource(R.drawable.white_radius_right);
                mapBtn.setTextColor(getResources().getColor(R.color.text_blue));
                mapBtn.setAlpha(1.0f);
                listener.onClick();

            }
        });

    }
    public interface listBtnClickListener {
        void onClick();
    }
    public interface mapBtnClickListener {
        void onClick();
    }

}
