package com.ellafen.logistics.ui.activity.driver;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.FragmentDataChangeBean;
import com.ellafen.logistics.ui.fragment.CarInforFragment;
import com.ellafen.logistics.ui.fragment.DriverCertificationFragment;
import com.ellafen.logistics.widget.TopBar;

/**
 * @desc 司机认证
 */

public class DriverCertificationActivity extends BaseActivity implements DriverCertificationFragment.ChangePreviousListener, CarInforFragment.ChangeNextListener, DriverCertificationFragment.onDataChangedListener {

    @BindView(R.id.topbar_driver_certification)
    TopBar topBarDriverCertification;
    @BindView(R.id.image_driver)
    ImageView imageDriver;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    private DriverCertificationFragment driverFragment;
    private CarInforFragment carFragment;

    @Override
    public void initView() {
        topBarDriverCertification.setTitle("实名认证");
        topBarDriverCertification.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens on the driver step (index 0).
        selectFragment(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_certification;
    }

    /**
     * 选择界面
     *
     * @param i
     */
    private void selectFragment(int i) {
        FragmentManager fm = getSupportFragmentManager();
        if (driverFragment == null) {
            driverFragment = (DriverCertificationFragment) fm.findFragmentByTag("driver");
            if (driverFragment != null) {
                driverFragment.setDataChangedListener(this);
            }
        }
        if (carFragment == null) {
            carFragment = (CarInforFragment) fm.findFragmentByTag("car");
        }
        FragmentTransaction ft = fm.beginTransaction();
        /**
         * 先隐藏所有的Fragment,防止有多个Fragment显示在界面上的情况
         */
        hidtFragment(ft);
        switch (i) {
            case 0:
                if (driverFragment == null) {
                    driverFragment = new DriverCertificationFragment();
                    driverFragment.setDataChangedListener(this);
                    ft.add(R.id.framelayout_driver_certification, driverFragment, "driver");
                } else {
                    ft.show(driverFragment);
                }
                // The listener is set again every time the page is shown, not only when it is
                // created.
                driverFragment.setListener(this);
                break;
            case 1:
                if (carFragment == null) {
                    carFragment = new CarInforFragment();
                    ft.add(R.id.framelayout_driver_certification, carFragment, "car");
                } else {
                    ft.show(carFragment);
                }
                carFragment.setListener(this);
                break;
            default:
                break;
        }
        ft.commit();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param fragmentTransaction
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (driverFragment != null) {
            fragmentTransaction.hide(driverFragment);
        }
        if (carFragment != null) {
            fragmentTransaction.hide(carFragment);
        }
    }

    @Override
    public void changePrevious() {
        // Despite the name, this moves forward to the vehicle page and marks that step active.
        selectFragment(1);
        imageDriver.setImageResource(R.mipmap.line_authentication_two);
        tvCar.setTextColor(getResources().getColor(R.color.blue_color1));
    }

    @Override
    public void changeNext() {
        // Returns to the driver page and resets the step indicator to its first-step look.
        selectFragment(0);
        imageDriver.setImageResource(R.mipmap.image_driver);
        tvCar.setTextColor(getResources().getColor(R.color.gray1));
    }

    @Override
    public void onDataChanged(FragmentDataChangeBean dataChangeBean) {


        // Driver-page changes reach the vehicle page only once it has been created; before that
        // they are dropped.
        if (carFragment != null) {
            carFragment.updateData(dataChangeBean);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (driverFragment != null) {
            driverFragment = null;
        }
        if (carFragment != null) {
            carFragment = null;
        }
    }
}
