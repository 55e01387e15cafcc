/*
 * Lets the user pick one of eight built-in head icons from a four-column grid and hands the choice
 * back through a sticky EventBus message. initView first copies the eight default PNGs with
 * FilesUtils.copyToSD, then sets up the top bar, the grid and the item click listener. The last
 * tapped position is kept in pos, and the "完成" button posts it before closing. "取消" closes without
 * posting anything.
 */
package com.ellafen.logistics.ui.activity.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.DefaultIconListAdapter;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.DefaultIconBean;
import com.ellafen.logistics.event.MessageType;
import com.ellafen.logistics.event.MyEventMessage;
import com.ellafen.logistics.utils.FilesUtils;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择默认头像
 */

public class DefaultHeadIconActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.default_icon_rv)
    RecyclerView rv;
    /**
     * Index of the last tapped grid item, from 0 to 7. It stays 0 if nothing is tapped, so
     * pressing "完成" straight away posts the first icon.
     */
    private int pos;

    @Override
    public void initView() {
        // Runs before the views are set up, so every opening of this screen copies all eight files
        // again.
        saveBitmapFile();
        topBar.setLeftButtonNoPic();
        topBar.setLeftTxtListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sticky post, so a subscriber that registers after this activity has finished
                // still gets the chosen position.
                EventBus.getDefault().postSticky(new MyEventMessage<>(pos, MessageType.RETURN_DEFAULT_HEADER));
                finish();
            }
        });
        topBar.setTitle("默认头像");
        topBar.setRightTxtListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Four columns, so the eight icons fill exactly two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        final DefaultIconListAdapter adapter = new DefaultIconListAdapter(R.layout.adapter_item_default_head_icon);
        rv.setLayoutManager(gridLayoutManager);
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(UIUtils.getColor(R.color.white)).size(10).build());
        rv.setAdapter(adapter);
        adapter.addData(getData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter madapter, View view, int position) {
                // The adapter is given the new position before pos is updated, so the grid and the
                // value posted on "完成" refer to the same tap.
                adapter.changeData(position);
                pos = position;
            }
        });

    }

    /**
     * List order follows default1 to default8, so a posted position p stands for default(p+1):
     * position 2 is default3, the same number used in the file names in saveBitmapFile.
     */
    private List<DefaultIconBean> getData() {
        List<DefaultIconBean> defaultIconBeanList = new ArrayList<>();
        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default1));
        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default2));
        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default3));
        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default4));

        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default5));
        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default6));
        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default7));
        defaultIconBeanList.add(new DefaultIconBean(R.mipmap.default8));
        return defaultIconBeanList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_head_icon;
    }


    /**
     * Builds the names "default1.png" to "default8.png" from i = 1..8. Each IOException is caught
     * and printed inside the loop, so one failed copy does not stop the remaining files.
     */
    public void saveBitmapFile() {
        for (int i = 1; i <= 8; i++) {
            try {
                FilesUtils.copyToSD(activity, "default" + i + ".png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
