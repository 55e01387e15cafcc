/*
 * Hosts four order-list tabs in one container and switches between their child fragments by hiding
 * and showing them rather than replacing them. Tapping a tab row resets every label colour and
 * underline, highlights the tapped tab, and calls selectFragment with its index 0 to 3.
 * selectFragment first looks up children by tag in the child fragment manager, so instances the
 * system restored are reused instead of added twice. It then hides every known child and either
 * adds the chosen one on first use or shows it, all in one transaction.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.widget.TopBar;

public class OrderFormFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.topBar_order_form)
    TopBar topBarOrderForm;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_line_total)
    TextView tvLineTotal;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.tv_line_transport)
    TextView tvLineTransport;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.tv_line_road)
    TextView tvLineRoad;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_line_complete)
    TextView tvLineComplete;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.rl_transport)
    RelativeLayout rlTranspot;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_road)
    RelativeLayout rlRoad;

    /**
     * Cached child fragments; each stays null until its tab is first selected or it is found again
     * by tag.
     */
    private OrderTotalFragment totalFragment;
    private OrderTransportFragment transportFragment;
    private OrderCompleteFragment completeFragment;
    private OrderRoadFragment roadFragment;

    @Override
    protected void initView() {
        topBarOrderForm.setTitle("我的订单");
        topBarOrderForm.setLeftButtonNoPic();
        rlTotal.setOnClickListener(this);
        rlComplete.setOnClickListener(this);
        rlRoad.setOnClickListener(this);
        rlTranspot.setOnClickListener(this);
        // Shows tab 0 when the view is set up; label colours and underlines are left as the layout
        // defines them.
        selectFragment(0);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_order_form;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Row ids map to indices rl_total 0, rl_transport 1, rl_road 2, rl_complete 3, which must
        // match the cases and tags in selectFragment.
        switch (v.getId()) {
            case R.id.rl_total:
                setColorDefault();
                setVisibleDefault();
                tvTotal.setTextColor(getResources().getColor(R.color.blue_color1));
                tvLineTotal.setVisibility(View.VISIBLE);
                selectFragment(0);
                break;
            case R.id.rl_transport:
                setColorDefault();
                setVisibleDefault();
                tvTransport.setTextColor(getResources().getColor(R.color.blue_color1));
                tvLineTransport.setVisibility(View.VISIBLE);
                selectFragment(1);
                break;
            case R.id.rl_road:
                setColorDefault();
                setVisibleDefault();
                tvRoad.setTextColor(getResources().getColor(R.color.blue_color1));
                tvLineRoad.setVisibility(View.VISIBLE);
                selectFragment(2);
                break;
            case R.id.rl_complete:
                setColorDefault();
                setVisibleDefault();
                tvComplete.setTextColor(getResources().getColor(R.color.blue_color1));
                tvLineComplete.setVisibility(View.VISIBLE);
                selectFragment(3);
                break;
        }
    }

    /**
     * Resets all four tab labels to the default colour so only the tab set afterwards stays
     * highlighted.
     */
    private void setColorDefault() {
        tvTotal.setTextColor(getResources().getColor(R.color.black_12));
        tvTransport.setTextColor(getResources().getColor(R.color.black_12));
        tvRoad.setTextColor(getResources().getColor(R.color.black_12));
        tvComplete.setTextColor(getResources().getColor(R.color.black_12));
    }

    /**
     * INVISIBLE, not GONE, so the underline views keep their space and the tab row layout does not
     * shift.
     */
    private void setVisibleDefault() {
        tvLineTotal.setVisibility(View.INVISIBLE);
        tvLineTransport.setVisibility(View.INVISIBLE);
        tvLineRoad.setVisibility(View.INVISIBLE);
        tvLineComplete.setVisibility(View.INVISIBLE);
    }

    private void selectFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        // After recreation the fields are null while the manager still holds the old children;
        // finding them by tag stops a second copy being added into the same container.
        if (totalFragment == null) totalFragment = (OrderTotalFragment) fm.findFragmentByTag("order_total");
        if (transportFragment == null) transportFragment = (OrderTransportFragment) fm.findFragmentByTag("order_transport");
        if (roadFragment == null) roadFragment = (OrderRoadFragment) fm.findFragmentByTag("order_road");
        if (completeFragment == null) completeFragment = (OrderCompleteFragment) fm.findFragmentByTag("order_complete");
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every existing child before the chosen one is shown; a child added later in this
        // transaction is not affected because it is still null here.
        hidtFragment(ft);
        // An index outside 0 to 3 leaves every child hidden and commits with nothing shown.
        switch (index) {
            case 0:
                if (totalFragment == null) {
                    totalFragment = new OrderTotalFragment();
                    ft.add(R.id.fl_order_form, totalFragment, "order_total");
                } else {
                    ft.show(totalFragment);
                }
                break;
            case 1:
                if (transportFragment == null) {
                    transportFragment = new OrderTransportFragment();
                    ft.add(R.id.fl_order_form, transportFragment, "order_transport");
                } else {
                    ft.show(transportFragment);
                }
                break;
            case 2:
                if (roadFragment == null) {
                    roadFragment = new OrderRoadFragment();
                    ft.add(R.id.fl_order_form, roadFragment, "order_road");
                } else {
                    ft.show(roadFragment);
                }
                break;
            case 3:
                if (completeFragment == null) {
                    completeFragment = new OrderCompleteFragment();
                    ft.add(R.id.fl_order_form, completeFragment, "order_complete");
                } else {
                    ft.show(completeFragment);
                }
                break;
        }
        // commit schedules the transaction instead of running it at once, so the fragments change
        // on a later main-thread pass.
        ft.commit();
    }

    /**
     * Hides each non-null child in the given transaction; null ones have not been created yet.
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (totalFragment != null) {
            fragmentTransaction.hide(totalFragment);
        }
        if (roadFragment != null) {
            fragmentTransaction.hide(roadFragment);
        }
        if (completeFragment != null) {
            fragmentTransaction.hide(completeFragment);
        }
        if (transportFragment != null) {
            fragmentTransaction.hide(transportFragment);
        }
    }

}
