/*
 * Hosts four message child fragments (system, freight transport, goods source, conversation) in
 * one container and switches between them by hiding all and showing one, driven by a tab bar. The
 * goods tab is added only for the LINE and DRIVER roles, so `isShowGoodsList` shifts tab positions
 * onto fixed fragment indices. `lazyLoad` creates the children, builds the tabs, adds every
 * fragment under a tag in one transaction and then shows the first one. `initView` only configures
 * the top bar.
 */
package com.ellafen.logistics.ui.fragment;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.huaxin.ConversationListFragment;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MsgFragment extends BaseFragment {

    @BindView(R.id.msg_topbar)
    TopBar topbar;
    @BindView(R.id.msg_title_tab)
    CommonTabLayout stlTitleTab;

    ConversationListFragment conversationListFragment;
    SystemMsgFragment systemMsgFragment;
    MsgGoodsListFragment msgGoodsListFragment;
    TransportMsgFragment transportMsgFragment;

    /**
     * Written once in lazyLoad from the role and read by the tab listener to remap positions.
     */
    boolean isShowGoodsList = true;//是否显示货源头部

    @Override
    protected void initView() {
        topbar.setTitle("消息");
        topbar.setLeftButtonNoPic();
        topbar.setRightTextGone();

    }


    /**
     * 根据位置显示fragment
     * @param index
     */
    private void showFragment(int index) {
        android.support.v4.app.FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction
                .hide(systemMsgFragment)
                .hide(conversationListFragment)
                .hide(msgGoodsListFragment)
                .hide(transportMsgFragment)
        ;
        if (index == 0) {
            fragmentTransaction
                    .show(systemMsgFragment);
        } else if(index == 1) {//货运信息
            fragmentTransaction
                    .show(transportMsgFragment);
        } else if(index == 2){//货源信息
            fragmentTransaction
                    .show(msgGoodsListFragment);
        }else {
            fragmentTransaction
                    .show(conversationListFragment);
        }
        // Commits even after the activity has saved its state, so a switch right before a
        // configuration change may simply not survive the restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void addTagged(android.support.v4.app.FragmentTransaction fragmentTransaction,
                           android.support.v4.app.Fragment fragment, String tag) {
        // A restored copy under the same tag is removed, so restoring never piles up duplicates.
        android.support.v4.app.Fragment old = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (old != null) {
            fragmentTransaction.remove(old);
        }
        // The tag lets a later restore find this fragment through the check above.
        fragmentTransaction.add(R.id.msg_container, fragment, tag);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_msg_layout;
    }

    @Override
    protected void lazyLoad() {
        // 会话列表界面实例化
        conversationListFragment = new ConversationListFragment();

        // 第一个Fragment实例化
        systemMsgFragment = new SystemMsgFragment();

        // 第二个Fragment实例化
        msgGoodsListFragment = new MsgGoodsListFragment();

        // 第三个Fragment实例化
        transportMsgFragment = new TransportMsgFragment();

        CustomTabEntity systemMsgTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "系统消息";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        CustomTabEntity transMsgTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "货运信息";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        CustomTabEntity goodsMsgTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "货源消息";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        CustomTabEntity chatMsgTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "会话";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        // List order fixes the tab positions: system 0, transport 1, goods 2 when present, and
        // chat last.
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(systemMsgTab);
        customTabEntities.add(transMsgTab);

        //角色判断显示货源信息
        if(getRole() == BaseFragment.RoleType.LINE || getRole() == BaseFragment.RoleType.DRIVER){//角色为3或2时才有货源信息
            customTabEntities.add(goodsMsgTab);
            isShowGoodsList = true;
        }else{
            isShowGoodsList = false;
        }

        // Chat is added after the optional goods tab, so its position is 3 with goods and 2
        // without.
        customTabEntities.add(chatMsgTab);
        stlTitleTab.setTabData(customTabEntities);
        // All four entities return 0 for both icons, so the tabs are text only.
        stlTitleTab.setIconVisible(false);
        // Selecting tab 0 here matches showFragment(0) at the end of this method.
        stlTitleTab.setCurrentTab(0);
        stlTitleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //没有货源标签时，第三个标签对应会话
                if(position == 2 && (!isShowGoodsList)){
                    // For example, a shipper sees system, transport and chat; tapping chat gives
                    // position 2, and showFragment(3) then falls through to the conversation list.
                    showFragment(position+1);
                }else{
                    showFragment(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //初始化fragment管理器
        android.support.v4.app.FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();

        //把四个fragment添加到fragment管理器中
        addTagged(fragmentTransaction, systemMsgFragment, "msg_system");
        addTagged(fragmentTransaction, conversationListFragment, "msg_conversation");
        addTagged(fragmentTransaction, msgGoodsListFragment, "msg_goods");
        addTagged(fragmentTransaction, transportMsgFragment, "msg_transport");

        //把fragment隐藏掉
        fragmentTransaction.hide(systemMsgFragment);
        fragmentTransaction.hide(systemMsgFragment);
        fragmentTransaction.hide(msgGoodsListFragment);
        fragmentTransaction.hide(transportMsgFragment);

        //显示第一个
        fragmentTransaction.commitAllowingStateLoss();
        showFragment(0);
    }
}
