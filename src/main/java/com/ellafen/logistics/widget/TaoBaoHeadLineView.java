/*
 * Shows a rotating one-line notice banner. setData stores the list and initView inflates the
 * layout once, puts the first title into the first ViewSwitcher child, and restarts a
 * self-reposting runnable. Every 4 seconds that runnable advances currentPosition, writes the next
 * title into whichever child is hidden, and switches to it. A click on either child reports the
 * notice at currentPosition modulo the list size, and the delete icon hides the inflated content.
 * Nothing appears until setData is called, and the list must be non-empty because index 0 is read
 * unconditionally.
 */
package com.ellafen.logistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.NoticeBean;

import java.util.List;

/**
 * ViewSwitcher仿淘宝头条效果
 */

public class TaoBaoHeadLineView extends RelativeLayout {

    private HeadlineClickListener listener;

    // 布局
    private ViewSwitcher viewSwitcher;
    private RelativeLayout subView1;
    private RelativeLayout subView2;
    private ImageView deleteView;

    private List<NoticeBean> data;

    /**
     * Grows without bound: its remainder mod 2 picks the child and its remainder mod data.size()
     * picks the notice, e.g. with 3 notices position 4 shows notice 1 in subView1.
     */
    private int currentPosition = 0;    // 当前轮播公告的索引
    private View rootView;

    /**
     * Stored as each child's tag so the runnable can reach the text view without searching again;
     * only content_tv is ever assigned.
     */
    private class ViewHolder {
        TextView title_tv;
        TextView content_tv;
    }

    public interface HeadlineClickListener {
        void onHeadlineClick(NoticeBean notice);

        void onMoreClick();
    }

    /**
     * Does not inflate anything, so the content exists only after the first setData call.
     */
    public TaoBaoHeadLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TaoBaoHeadLineView(Context context) {
        this(context, null);
    }

    private void initView() {
        if (rootView == null) {
            // Inflated once and attached to this view, so later setData calls reuse the same two
            // children instead of adding more.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.taobao_headline_layout, this, true);
        }
        viewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.taobao_headline_viewswitcher);
        deleteView = (ImageView) rootView.findViewById(R.id.delete_tongzhi);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides only the inflated content, not this view, and does not remove the rotation
                // callback.
                rootView.setVisibility(View.INVISIBLE);
            }
        });
        if (subView1 == null) {
            subView1 = (RelativeLayout) viewSwitcher.findViewById(R.id.subView1);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.content_tv = (TextView) subView1.findViewById(R.id.headline_content_tv);
            subView1.setTag(viewHolder);
            // 因为默认显示subView1，所以为subView1设置OnClick事件
            subView1.setOnClickListener(headlineItemClickListener);
        }
        // 初始化第一个显示的文字
        ((ViewHolder) subView1.getTag()).content_tv.setText(data.get(0).getTitle());

        if (subView2 == null) {
            subView2 = (RelativeLayout) viewSwitcher.findViewById(R.id.subView2);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.content_tv = (TextView) subView2.findViewById(R.id.headline_content_tv);
            subView2.setTag(viewHolder);
            // 为subView2设置OnClick事件
            subView2.setOnClickListener(headlineItemClickListener);
        }

        // Reset so the first runnable tick moves to position 1, which fills subView2 with notice 1
        // and switches to it.
        currentPosition = 0;
        viewSwitcher.setDisplayedChild(0);   // 初始为第一个子View显示，另外一个隐藏
        viewSwitcher.setInAnimation(getContext(), R.anim.headline_in);
        viewSwitcher.setOutAnimation(getContext(), R.anim.headline_out);
        // 避免重复设置数据时叠加多个轮播
        this.removeCallbacks(runnable);
        // 开启轮播
        if (data.size() != 1) {
            // With a single notice there is nothing to rotate, so no callback is posted; otherwise
            // the first switch runs on the next message loop pass rather than after 4 seconds.
            this.post(runnable);
        }
    }

    public void setData(List<NoticeBean> data) {
        this.data = data;
        initView();
    }

    public void setHeadlineClickListener(HeadlineClickListener listener) {
        this.listener = listener;
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 索引移动到下一个
            currentPosition++;
            // Even positions reuse subView1 and odd positions reuse subView2, so the text goes
            // into the child that is currently hidden before it is switched in; e.g. position 3
            // with 2 notices writes notice 1 into subView2 and displays child 1.
            ViewHolder viewHolder;
            // 奇数显示subView2，偶数显示subView1
            if (currentPosition % 2 == 0) {
                viewHolder = (ViewHolder) subView1.getTag();
            } else {
                viewHolder = (ViewHolder) subView2.getTag();
            }
            viewHolder.content_tv.setText(data.get(currentPosition % data.size()).getTitle());
            viewSwitcher.setDisplayedChild(currentPosition % 2);
            // 每隔4s后移动到下一个
            postDelayed(runnable, 4000);
        }
    };

    // OnClick
    private OnClickListener headlineItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Uses the same index the runnable last displayed, so the reported notice matches
                // the title on screen.
                listener.onHeadlineClick(data.get(currentPosition % data.size()));
            }
        }
    };
}
