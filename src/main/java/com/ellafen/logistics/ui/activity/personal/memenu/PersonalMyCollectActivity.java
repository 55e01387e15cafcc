/*
 * Hosts two PersonalMyCollectFragment lists, one per tab, in a single container and switches
 * between them by hiding and showing. A text button in the top bar toggles edit mode on both lists
 * at once, but only when at least one list has data. onCancelAll, reached through the listener
 * both fragments are given, gathers the selected ids of both fragments, joins them and sends one
 * request through the car fragment. onCancelSuccUi then leaves edit mode and refreshes both lists.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class PersonalMyCollectActivity extends BaseActivity implements PersonalMyCollectFragment.CancelAllListener {


    PersonalMyCollectFragment carFragment;
    PersonalMyCollectFragment lineFragment;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.stl_title_tab)
    CommonTabLayout stlTitleTab;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Mirrors the button text: false while the edit label shows, true while the cancel label
     * shows; it flips only when the toggle passes its data check.
     */
    boolean isEdit=false;
    @Override
    public void initView() {

        topbar.setTitle("我的收藏");
        topbar.setRightTxt("编辑");
        topbar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null adapters or null data count as empty. Example: car list empty and line list
                // with two rows passes, and both fragments enter edit mode, since the toggle
                // always acts on both.
                if ((carFragment!= null && carFragment.carResourceAdapter!= null && carFragment.carResourceAdapter.getData()!= null
                        && carFragment.carResourceAdapter.getData().size()>=1)
                        || (lineFragment!= null && lineFragment.personalMyCollectLineListAdapter!= null && lineFragment.personalMyCollectLineListAdapter.getData()!= null
                        && lineFragment.personalMyCollectLineListAdapter.getData().size()>=1
                        )
                        ){

                    if (!isEdit){
                        topbar.setRightTxt("取消");
                        carFragment.setEditStatus(true);
                        lineFragment.setEditStatus(true);
                    }else{
                        topbar.setRightTxt("编辑");
                        carFragment.setEditStatus(false);
                        lineFragment.setEditStatus(false);
                    }
                    // Flipped after the fragments are updated, so the branch above reads the old
                    // state.
                    isEdit=!isEdit;
                }else {
                    ToastUtil.showToast(activity,"请先添加收藏");
                }


            }
        });
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Both fragments report a cancel-all back to this activity, which merges their selections
        // into one request.
        // After a restore both pages come back under their tags; they are taken up (their
        // arguments kept) and get the listener again, not added a second time.
        carFragment = (PersonalMyCollectFragment) getSupportFragmentManager().findFragmentByTag("car");
        if (carFragment == null) carFragment = new PersonalMyCollectFragment();
        carFragment.setCancelAllListener(this);
        lineFragment = (PersonalMyCollectFragment) getSupportFragmentManager().findFragmentByTag("line");
        if (lineFragment == null) lineFragment = new PersonalMyCollectFragment();
        lineFragment.setCancelAllListener(this);

        Bundle cBund = new Bundle();
        // The car tab gets uiType 18 and the line tab 19, matching the tab order below, where car
        // is index 0.
        cBund.putInt("uiType",18);
        if (!carFragment.isAdded()) carFragment.setArguments(cBund);
        Bundle lBund = new Bundle();
        lBund.putInt("uiType",19);
        if (!lineFragment.isAdded()) lineFragment.setArguments(lBund);

        // The icons are 0 and setIconVisible(false) below hides them, so only the titles show.
        CustomTabEntity carsourceTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "车源";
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

        CustomTabEntity lineTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "干线";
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
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(carsourceTab);
        customTabEntities.add(lineTab);
        stlTitleTab.setTabData(customTabEntities);
        stlTitleTab.setIconVisible(false);
        stlTitleTab.setCurrentTab(0);

        stlTitleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Only fresh fragments are added, both into the same container under the tags looked up
        // above. commitAllowingStateLoss does not throw if state was already saved, but the
        // transaction can then be lost on restore. showFragment(0) right after repeats the hide
        // and show, making index 0 the visible page.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!carFragment.isAdded()) fragmentTransaction.add(R.id.fl_container,carFragment,"car");
        if (!lineFragment.isAdded()) fragmentTransaction.add(R.id.fl_container,lineFragment,"line");
        fragmentTransaction.show(carFragment);
        fragmentTransaction.hide(lineFragment);
        fragmentTransaction.commitAllowingStateLoss();
        showFragment(0);
    }

    /**
     * Hides both, then shows one: index 0 gives the car list and any other index the line list, so
     * with two tabs position 1 shows the lines.
     */
    private void showFragment(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(carFragment).hide(lineFragment);
        if (index==0){
            fragmentTransaction.show(carFragment);
        }else {
            fragmentTransaction.show(lineFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_my_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * ids is rebuilt from the current selections on every call, so nothing is left over from an
     * earlier call.
     */
    String ids;
    /**
     * The last per-fragment selections read by onCancelAll.
     */
    String idsCars;
    String idsLines;
    @Override
    public void onCancelAll() {
        // Example: idsCars "3" and idsLines "7" give "3,7"; if only one is non-empty, that one is
        // used alone; if both are empty, a toast shows and no request is sent.
        idsCars=carFragment.getIds();
        idsLines=lineFragment.getIds();
        ids="";
        if (!TextUtils.isEmpty(idsCars)){
            ids=idsCars;
        }
        if (!TextUtils.isEmpty(idsLines)){
           if (TextUtils.isEmpty(ids)){
               ids=idsLines;
           }else{
               ids=ids+","+idsLines;
           }
        }

        if (TextUtils.isEmpty(ids)){
            ToastUtil.showToast(activity,"至少选择一个");
        }else{
            // The combined ids for both tabs are sent through the car fragment's request only.
            carFragment.requestCancelData(ids);
        }


    }

    @Override
    public void onCancelSuccUi() {
        // Returns to the non-edit state: edit label, isEdit false and both fragments out of edit
        // mode, then starts a refresh on both lists so each reloads after the cancel.
        topbar.setRightTxt("编辑");
        isEdit=false;
        ids="";
        carFragment.setEditStatus(false);
        lineFragment.setEditStatus(false);
        carFragment.refreshLayout.startRefresh();
        lineFragment.refreshLayout.startRefresh();

    }
}
