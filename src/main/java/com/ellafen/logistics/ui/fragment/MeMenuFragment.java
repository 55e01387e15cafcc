/*
 * Shows the signed-in user's avatar, name, role label and authentication badge, along with a
 * three-column menu grid and a banner carousel. initView builds the grid from a string array,
 * wires the click handler and asks IMyBannerImpl for banners. The presenter reports back through
 * setBannerData, fail, showProgress and hideProgress. Each onResume recomputes roleType from the
 * stored user bean, switches between the visitor and logged-in header layouts, and refreshes the
 * header. A grid tap is sent to one of four handlers chosen by roleType, which switch on the
 * item's type index.
 */
package com.ellafen.logistics.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.adapter.MeMenuAdapter;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.bean.MeMenuBean;
import com.ellafen.logistics.contract.ISysMsgModule;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyBannerImpl;
import com.ellafen.logistics.ui.activity.driver.AboutMeActivity;
import com.ellafen.logistics.ui.activity.driver.AccountInfoActivity;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.driver.SettingActivity;
import com.ellafen.logistics.ui.activity.line.LineMyCollectActivity;
import com.ellafen.logistics.ui.activity.line.MyLineOrderActivity;
import com.ellafen.logistics.ui.activity.me.CommonCarSourceActivity;
import com.ellafen.logistics.ui.activity.me.MyOrderActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyGoodsListActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyYuYueListActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.PersonalMyCollectActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.ScalBannerView.ScalBannerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing the banner view contract lets the presenter deliver results and loading state
 * straight to this fragment.
 */
public class MeMenuFragment extends BaseFragment implements ScalBannerView.OnBannerItemClickListener, ISysMsgModule.MyBannerView {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.ll_visitors)
    LinearLayout llVisitors;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_renzheng)
    ImageView iv_renzheng;
    @BindView(R.id.ll_login_layout)
    LinearLayout llLoginLayout;
    @BindView(R.id.scalbannerView)
    ScalBannerView scalBannerView;
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;/**
     * 1. 普通用户
     * 3. 干线
     * 4. 企业
     * 13 游客
     */
    private int roleType = 13;
    private List<BannerBean> bannerList;
    /**
     * The presenter is created in initView and unsubscribed in onDestroy.
     */
    IMyBannerImpl iMyBanner;

    @Override
    public void onClick(int position) {

    }

    /**
     * The tapped item's type equals its position in the menu array, as set in getMenuList. The
     * four role checks are separate ifs. A roleType that matches none of the four constants makes
     * the tap do nothing.
     */
    private BaseQuickAdapter.OnItemClickListener myOnItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MeMenuBean meMenuBean = (MeMenuBean) adapter.getItem(position);
            if (roleType == BaseFragment.RoleType.VISITORS) {
                clickVisitorMenuItem(meMenuBean.getType(), meMenuBean);
            }
            if (roleType == BaseFragment.RoleType.PERSONAL) {
                clickPersonalMenuItem(meMenuBean.getType(), meMenuBean);
            }
            if (roleType == BaseFragment.RoleType.LINE) {
                clickLineMenuItem(meMenuBean.getType(), meMenuBean);
            }
            if (roleType == BaseFragment.RoleType.COMPANY) {
                clickCompanyMenuItem(meMenuBean.getType(), meMenuBean);
            }
        }
    };

    @OnClick(R.id.btn_login)
    public void clickBtnLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    @OnClick(R.id.tv_account_info)
    public void clickAccountInfo() {
        ActivityUtils.startActivity(AccountInfoActivity.class);
    }

    @OnClick(R.id.iv_setting)
    public void clickSetting() {
        // This decision uses getRole() rather than the roleType field cached in onResume.
        if (getRole() == BaseFragment.RoleType.VISITORS) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(SettingActivity.class);
        }

    }

    @Override
    protected void initView() {


        // The presenter must exist before getBanner runs at the end of this method. The
        // ButterKnife binding must happen before rvList and scalBannerView are used below.
        iMyBanner = new IMyBannerImpl(this);
        ButterKnife.bind(this, getContentView());
        // The menu is built once, here, and is not rebuilt in onResume. Its items come only from
        // the me_menu array, so every role sees the same entries.
        MeMenuAdapter meMenuAdapter = new MeMenuAdapter(R.layout.adapter_me_item, getMenuList(roleType));
        meMenuAdapter.setOnItemClickListener(myOnItemClick);
        // With three columns, six menu entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        // The divider is white and 10 dp high, drawn between grid rows.
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.white))
                .size(UIUtils.dip2px(getActivity(), 10))
                .build());
        rvList.setAdapter(meMenuAdapter);
        scalBannerView.setOnBannerItemClickListener(this);

        getBanner();
    }

    /**
     * Only the company, line and personal roles set a label and icon here. For a visitor, the role
     * views keep whatever the layout shows.
     */
    private void initShowView(int roleType) {
        if (roleType == BaseFragment.RoleType.COMPANY) {
            tvRoleName.setText("企业");
            ivRole.setImageResource(R.drawable.icon_role_qiye);
        } else if (roleType == BaseFragment.RoleType.LINE) {
            tvRoleName.setText("干线");
            ivRole.setImageResource(R.drawable.icon_role_ganxian);
        } else if (roleType == BaseFragment.RoleType.PERSONAL) {
            tvRoleName.setText("个人");
            ivRole.setImageResource(R.drawable.icon_role_geren);


        }
        // On this branch getAppUserBean() is called without a null check, to build the avatar URL
        // from BASEIMGURL plus the header path.
        if (roleType != BaseFragment.RoleType.VISITORS) {

            Glide.with(mActivity)
                    .load(BaseUrl.BASEIMGURL + getAppUserBean().getHeader())
                    .placeholder(R.mipmap.default1)
                    .error(R.mipmap.default1)
                    .dontAnimate()
                    .into(civHead);
            // Concatenating with "" turns a null username into the text "null" instead of
            // throwing.
            tvName.setText(getAppUserBean().getUsername() + "");

        }
        // The badge is always shown. Its image is authed when there is no user bean or isAuth() is
        // true. Otherwise it follows the status: 0 gives unauth, 1 gives authing, and any other
        // value, such as 2, gives authed.
        iv_renzheng.setVisibility(View.VISIBLE);
        if (getAppUserBean() == null) {
            iv_renzheng.setImageResource(R.mipmap.img_authed);

        } else {

            if (isAuth()) {
                iv_renzheng.setImageResource(R.mipmap.img_authed);

            } else {
                if (getAppUserBean().getStatus() == 0) {
                    iv_renzheng.setImageResource(R.mipmap.img_unauth);

                } else if (getAppUserBean().getStatus() == 1) {
                    iv_renzheng.setImageResource(R.mipmap.img_authing);

                } else {
                    iv_renzheng.setImageResource(R.mipmap.img_authed);

                }
            }

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // A user counts as logged in only with a bean whose id is at least 1. For example, a bean
        // with id 0 falls back to 13, like no bean at all.
        if (getAppUserBean() != null && getAppUserBean().getId() >= 1) {
            roleType = getAppUserBean().getRole();
        } else {
            roleType = 13;
        }

        // The visitor block and the logged-in block are mutually exclusive; exactly one of them is
        // visible.
        if (roleType == BaseFragment.RoleType.VISITORS) {
            llVisitors.setVisibility(View.VISIBLE);
            llLoginLayout.setVisibility(View.GONE);
        } else {
            llVisitors.setVisibility(View.GONE);
            llLoginLayout.setVisibility(View.VISIBLE);
        }
        initShowView(roleType);
    }

    /**
     * index is the item's position in the menu. Case 3 parses getUID() as an int, so a non-numeric
     * uid throws NumberFormatException. It passes that id and the username to MyStarActivity.
     */
    private void clickPersonalMenuItem(int index, MeMenuBean meMenuBean) {
        switch (index) {
            case 0:
                ActivityUtils.startActivity(MyGoodsListActivity.class);
                break;
            case 1:
                ActivityUtils.startActivity(mActivity, MyYuYueListActivity.class);
                break;
            case 2:
                ActivityUtils.startActivity(mActivity, CommonCarSourceActivity.class);
                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putInt("otherUid", Integer.parseInt(getUID()));
                bundle.putString("name", getAppUserBean().getUsername());
                ActivityUtils.startActivity(MyStarActivity.class, bundle);
                break;
            case 4:
                ActivityUtils.startActivity(PersonalMyCollectActivity.class);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                ActivityUtils.startActivity(AboutMeActivity.class);
                break;
        }
    }

    /**
     * Every entry first re-checks getRole() and sends a visitor to login. Otherwise each position
     * opens its line-specific screen.
     */
    private void clickLineMenuItem(int index, MeMenuBean meMenuBean) {
        switch (index) {
            case 0:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(MyGoodsListActivity.class);
                }
                break;
            case 1:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(MyLineOrderActivity.class);
                }
                break;
            case 2:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(CommonCarSourceActivity.class);
                }
                break;
            case 3:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(MyStarActivity.class);
                }
                break;
            case 4:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(LineMyCollectActivity.class);
                }
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(AboutMeActivity.class);
                }
                break;
        }
    }

    /**
     * Positions 0 to 4 match the personal handler. Only the last entries add a visitor check
     * before opening AboutMeActivity.
     */
    private void clickCompanyMenuItem(int index, MeMenuBean meMenuBean) {
        switch (index) {
            case 0:
                ActivityUtils.startActivity(MyGoodsListActivity.class);
                break;
            case 1:
                ActivityUtils.startActivity(mActivity, MyYuYueListActivity.class);
                break;
            case 2:
                ActivityUtils.startActivity(mActivity, CommonCarSourceActivity.class);
                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putInt("otherUid", Integer.parseInt(getUID()));
                bundle.putString("name", getAppUserBean().getUsername());
                ActivityUtils.startActivity(MyStarActivity.class, bundle);
                break;
            case 4:
                ActivityUtils.startActivity(PersonalMyCollectActivity.class);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(AboutMeActivity.class);
                }
                break;
        }
    }

    /**
     * For positions 0 and 4, a visitor is sent to login and anyone else gets nothing. Positions 1
     * and 2 use an early return, so only non-visitors reach the order and car-source screens.
     */
    private void clickVisitorMenuItem(int index, MeMenuBean meMenuBean) {
        switch (index) {
            case 0:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case 1:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MyOrderActivity.class);
                break;
            case 2:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                ActivityUtils.startActivity(getActivity(), CommonCarSourceActivity.class);
                break;
            case 3:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    ActivityUtils.startActivity(MyStarActivity.class);
                }
                break;
            case 4:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                if (getRole() == BaseFragment.RoleType.VISITORS) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(AboutMeActivity.class);
                }
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_me_menu;
    }

    @Override
    protected void lazyLoad() {

    }

    private List<MeMenuBean> getMenuList(int roleType) {

        // Each entry in the me_menu array is paired with the icon at the same index in resId.
        List<String> menuItems = Arrays.asList(getResources().getStringArray(R.array.me_menu));
        List<Integer> resId = new ArrayList<Integer>() {{
            add(R.mipmap.huoyuan);
            add(R.mipmap.yuyue);
            add(R.mipmap.cheyuan);
            add(R.mipmap.xingji);
            add(R.mipmap.guanzhu);
            add(R.mipmap.guanyuwomen);
        }};
        List<MeMenuBean> meMenuBeens = new ArrayList<>();
        // i indexes resId as well as the names. If the array held more than six entries, resId.get
        // would throw IndexOutOfBoundsException on the seventh.
        int i = 0;
        for (String value : menuItems) {
            MeMenuBean meMenuBean = new MeMenuBean(resId.get(i), value);
            // The type stored here is what the click handlers switch on, so reordering the array
            // changes which screen each position opens.
            meMenuBean.setType(i);
            meMenuBeens.add(meMenuBean);
            i++;
        }
        return meMenuBeens;
    }


    @Override
    public void setPresenter(ISysMsgModule.MyBannerPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void loadfail(int... type) {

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
    public void setBannerData(ResponseData responseData) {
        // This is an unchecked cast; the response data is taken to be a list of BannerBean. The
        // carousel is sized to ActivityUtils.getWidth().
        bannerList = (List<BannerBean>) responseData.getData();

        scalBannerView.setList(bannerList, ActivityUtils.getWidth());
    }

    public void getBanner() {

        // The request carries only the current uid. The boolean passed to getBannerData is handled
        // by the presenter.
        RequestBean request = new RequestBean();
        request.addParams("uid", getUID());
        iMyBanner.getBannerData(request, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the presenter.
        if (iMyBanner != null) {
            iMyBanner.unsubscribe();
        }
    }
}
