/*
 * Search screen that pages between a line-list page and a car-source list page, choosing which
 * pages and tab buttons exist from the user's role. The tab buttons and the pager are kept in step
 * both ways: checking a radio button moves the pager, and swiping checks the matching button.
 * Typing only stores the keyword in the role's fragments. Pressing the keyboard's done action also
 * asks the presenter for per-category counts and tells each fragment to run its search. The counts
 * come back through setCountData, which rewrites the shared titles array and relabels the four
 * buttons.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.CountBean;
import com.ellafen.logistics.contract.IHomeContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IHomeSearchImpl;
import com.ellafen.logistics.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 首页搜索
 */
public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_goback)
    ImageView ivGoback;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.btn_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.tv_search_delete)
    TextView tvSearchDelete;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * Labels in button order rb1 to rb4; setCountData overwrites the entries with counted
     * versions, and settingTitle copies them onto the buttons.
     */
    String[] titles = {"干线", "企业", "货源", "车源"};
    IHomeSearchImpl iHomeSearch;
    HomeCarSourceListFragment homeCarSourceListFragment;
    HomeLineListFragment homeLineListFragment;
    /**
     * Pages shown by the pager, in order; the adapter keeps this same list, so its order decides
     * what each page index means.
     */
    List<Fragment> mList = new ArrayList<>();

    @Override
    public void initView() {
        iHomeSearch = new IHomeSearchImpl(new IHomeContract.IHomeSearchView() {
            @Override
            public void setData(ResponseData bean) {

            }

            @Override
            public void setCountData(ResponseData responseData) {
                // The response data is expected to be a list of CountBean in tab order. Only a
                // list of at least four entries relabels: counts 5, 0, 2, 7 give "干线(5)", "企业(0)",
                // "货源(2)", "车源(7)". A shorter list leaves the previous labels, but the buttons are
                // still refreshed.
                List<CountBean> datas = (List<CountBean>) responseData.getData();
                if (datas.size() > 3) {
                    titles[0] = "干线(" + datas.get(0).getCount() + ")";
                    titles[1] = "企业(" + datas.get(1).getCount() + ")";
                    titles[2] = "货源(" + datas.get(2).getCount() + ")";
                    titles[3] = "车源(" + datas.get(3).getCount() + ")";
                }
                settingTitle();
            }

            @Override
            public void setPresenter(IHomeContract.IHomeSearchPresenter presenter) {

            }

            @Override
            public void fail(String msg) {
                // Presenter errors are shown as a toast; loadfail and setData do nothing here.
                ToastUtil.showToast(activity, msg);
            }

            @Override
            public void loadfail(int... what) {

            }

            @Override
            public void showProgress() {
                showProgressDialog("");
            }

            @Override
            public void hideProgress() {
                closeProgressDialog();
            }
        });
        ivGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        homeCarSourceListFragment = new HomeCarSourceListFragment();
        homeLineListFragment = new HomeLineListFragment();
        // Cleared first so pages are never appended to an earlier set.
        mList.clear();
        // PERSONAL and COMPANY get two pages, the line list at index 0 and the car source at index
        // 1; the middle two buttons are hidden, so only rb1 and rb4 remain.
        if (getRole() == BaseFragment.RoleType.PERSONAL || getRole() == BaseFragment.RoleType.COMPANY) {
            mList.add(homeLineListFragment);
            mList.add(homeCarSourceListFragment);

            rb2.setVisibility(View.GONE);
            rb3.setVisibility(View.GONE);
        }
        // LINE gets the same two pages and the same visible buttons as PERSONAL and COMPANY.
        if (getRole() == BaseFragment.RoleType.LINE) {
            mList.add(homeLineListFragment);
            rb2.setVisibility(View.GONE);
            rb3.setVisibility(View.GONE);
            mList.add(homeCarSourceListFragment);
        }
        // DRIVER gets only the line-list page and only rb1 stays visible. A role matching none of
        // these branches leaves mList empty, so the pager has no pages.
        if (getRole() == BaseFragment.RoleType.DRIVER) {
            mList.add(homeLineListFragment);
            rb2.setVisibility(View.GONE);
            rb3.setVisibility(View.GONE);
            rb4.setVisibility(View.GONE);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mList);
        viewpager.setAdapter(myPagerAdapter);
        // A limit equal to the page count keeps every page instantiated, so each fragment can take
        // setSearch and searchRequest calls while it is off screen.
        viewpager.setOffscreenPageLimit(mList.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (getRole() == BaseFragment.RoleType.LINE){
                    if (position==0){
                        rb1.setChecked(true);
                    }else if (position==1){
                        rb4.setChecked(true);
                    }else if (position==2){
                        rb4.setChecked(true);
                    }
                }
                if (getRole() ==BaseFragment.RoleType.DRIVER){
                    if (position==0){
                        rb1.setChecked(true);
                    }
                }
                if (getRole() == BaseFragment.RoleType.PERSONAL || getRole() == BaseFragment.RoleType.COMPANY) {
                    if (position == 0) {
                        rb1.setChecked(true);
                    } else if (position == 1) {
                        rb4.setChecked(true);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first page and button are set before the group listener is attached, so this check
        // triggers no setFragment call.
        setFragment(0);
        rb1.setChecked(true);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Button ids map to fixed indexes 0 to 3 whatever pages exist. With two pages, rb4
                // asks for index 3, and ViewPager clamps an out-of-range item to the last index,
                // 1, so rb4 reaches the car-source page.
                switch (checkedId) {
                    case R.id.rb_1:
                        setFragment(0);
                        break;
                    case R.id.rb_2:
                        setFragment(1);
                        break;
                    case R.id.rb_3:
                        setFragment(2);
                        break;
                    case R.id.rb_4:
                        setFragment(3);
                        break;
                }

            }
        });
        // Writes the default labels until counts arrive.
        settingTitle();

    }

    private void setFragment(int position) {
        // Only moves the pager; the buttons are updated separately in onPageSelected.
        viewpager.setCurrentItem(position);
    }


    private void settingTitle() {
        // Arrays.asList wraps the titles array without copying, so it reflects the latest
        // setCountData values; this local list shadows the pager's mList field.
        List<String> mList = Arrays.asList(titles);
        rb1.setText(mList.get(0));
        rb2.setText(mList.get(1));
        rb3.setText(mList.get(2));
        rb4.setText(mList.get(3));
    }

    private void requestCount(String keyword) {
        // A null or empty keyword sends no count request, so the labels keep their last values.
        if (!TextUtils.isEmpty(keyword)) {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("keyword", keyword);
            iHomeSearch.getCountData(requestBean, true);
        }
    }

    @OnClick(R.id.btn_search_delete)
    public void clickDeleteSearch() {
        // Emptying the field triggers afterTextChanged, which hides both delete controls and
        // passes the empty keyword to the fragments.
        edtName.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        edtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done action drives both the count request and a new search in each page this
                // role has. Returning false leaves the editor's own handling of the action in
                // place.
                if (actionId == 6) {//输入法完成键
                    String content = edtName.getText().toString();
                    requestCount(content);
                    // These role branches match the page lists built in initView, so only
                    // fragments that are pages get searched.
                    if (getRole() == BaseFragment.RoleType.PERSONAL || getRole() == BaseFragment.RoleType.COMPANY) {
                        homeLineListFragment.setSearch(content);
                        homeCarSourceListFragment.setSearch(content);
                        homeLineListFragment.searchRequest();
                        homeCarSourceListFragment.searchRequest();
                    }
                    if (getRole() == BaseFragment.RoleType.DRIVER) {
                        homeLineListFragment.setSearch(content);
                        homeLineListFragment.searchRequest();
                    }
                    if (getRole() == BaseFragment.RoleType.LINE) {
                        homeLineListFragment.setSearch(content);
                        homeCarSourceListFragment.setSearch(content);
                        homeLineListFragment.searchRequest();
                        homeCarSourceListFragment.searchRequest();
                    }
                }
                return false;
            }
        });

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon and its label show only while the field has text.
                if (s.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                    tvSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.INVISIBLE);
                    tvSearchDelete.setVisibility(View.INVISIBLE);
                }
                // Each edit only stores the keyword in the role's fragments; no request is sent
                // until the done action.
                String content = edtName.getText().toString();

                if (getRole() == BaseFragment.RoleType.LINE){
                    homeLineListFragment.setSearch(content);
                    homeCarSourceListFragment.setSearch(content);
                }
                if (getRole() == BaseFragment.RoleType.PERSONAL||getRole() == BaseFragment.RoleType.COMPANY){
                    homeLineListFragment.setSearch(content);
                    homeCarSourceListFragment.setSearch(content);
                }

                if (getRole() == BaseFragment.RoleType.DRIVER){
                    homeLineListFragment.setSearch(content);
                }
            }
        });
        // Hidden at start; afterTextChanged shows them once text is entered.
        btnSearchDelete.setVisibility(View.INVISIBLE);
        tvSearchDelete.setVisibility(View.INVISIBLE);



    }

    // 适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Keeps the caller's list reference, so getCount and getItem follow the activity's mList.
         */
        private List<Fragment> mFragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        /**
         * Only this constructor stores titles; initView uses the two-argument one.
         */
        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is attached
            // yet, and it gets back the instance already in the list.
            return mFragments.get(position);
        }
    }
}
