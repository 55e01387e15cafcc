/*
 * Connects a DriverCertificationFragment to its layout. Twelve views are stored in the fragment's
 * fields, and seven of them also get click listeners that call uploadHeader, upLoadId,
 * upLoadDriver or onPreviousClick. Each photo slot binds both its frame and the image inside it to
 * the same method, so a tap on either starts the same upload. unbind clears the twelve fields and
 * the seven listeners, and it throws if it is called twice.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class DriverCertificationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value here marks an unbind that has already finished.
     */
    private DriverCertificationFragment target;

    /**
     * Views with listeners are also kept here, apart from the fragment's fields. unbind nulls the
     * fragment's fields first and can still reach these views afterwards to detach their
     * listeners.
     */
    private View view2131755591;
    private View view2131755592;
    private View view2131756049;
    private View view2131755595;
    private View view2131755596;
    private View view2131756046;
    private View view2131756047;

    @UiThread
    public DriverCertificationFragment_ViewBinding(final DriverCertificationFragment target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once. findRequiredView
        // fetches it, castView checks its type for the field, and the same object then gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.fl_upload_header, "field 'flHeader' and method 'uploadHeader'");
        target.flHeader = Utils.castView(view, R.id.fl_upload_header, "field 'flHeader'", FrameLayout.class);
        view2131755591 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap opens the photo popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadHeader();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload_header, "field 'ivHeader' and method 'uploadHeader'");
        target.ivHeader = Utils.castView(view, R.id.iv_upload_header, "field 'ivHeader'", ImageView.class);
        view2131755592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadHeader();
            }
        });
        // The next button goes to onPreviousClick, which reads the text fields and calls both
        // listeners on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onPreviousClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131756049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousClick();
            }
        });
        // A layout without a click handler needs only one typed lookup and is not kept in this
        // object.
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'llHeader'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_upload_id, "field 'flId' and method 'upLoadId'");
        target.flId = Utils.castView(view, R.id.fl_upload_id, "field 'flId'", FrameLayout.class);
        view2131755595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upLoadId();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload_id, "field 'ivId' and method 'upLoadId'");
        target.ivId = Utils.castView(view, R.id.iv_upload_id, "field 'ivId'", ImageView.class);
        view2131755596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upLoadId();
            }
        });
        target.llId = Utils.findRequiredViewAsType(source, R.id.layout_id_number, "field 'llId'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_upload_driverId, "field 'flDriverId' and method 'upLoadDriver'");
        target.flDriverId = Utils.castView(view, R.id.fl_upload_driverId, "field 'flDriverId'", FrameLayout.class);
        view2131756046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upLoadDriver();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload_driver, "field 'ivDriverId' and method 'upLoadDriver'");
        target.ivDriverId = Utils.castView(view, R.id.iv_upload_driver, "field 'ivDriverId'", ImageView.class);
        view2131756047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upLoadDriver();
            }
        });
        target.llDriverId = Utils.findRequiredViewAsType(source, R.id.layout_driverId, "field 'llDriverId'", LinearLayout.class);
        // The fragment reads the two text inputs only when next is pressed, so they get no
        // listener.
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etId'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the check and the resets below
        // use one reference.
        DriverCertificationFragment target = this.target;
        // A second call stops here instead of failing later on the view fields, which are null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields means it no longer refers to views that are being
        // released.
        target.flHeader = null;
        target.ivHeader = null;
        target.btnNext = null;
        target.llHeader = null;
        target.flId = null;
        target.ivId = null;
        target.llId = null;
        target.flDriverId = null;
        target.ivDriverId = null;
        target.llDriverId = null;
        target.etRealName = null;
        target.etId = null;

        // Each listener captured the fragment. Detaching it and then nulling the field removes
        // both paths from a view back to the fragment.
        view2131755591.setOnClickListener(null);
        view2131755591 = null;
        view2131755592.setOnClickListener(null);
        view2131755592 = null;
        view2131756049.setOnClickListener(null);
        view2131756049 = null;
        view2131755595.setOnClickListener(null);
        view2131755595 = null;
        view2131755596.setOnClickListener(null);
        view2131755596 = null;
        view2131756046.setOnClickListener(null);
        view2131756046 = null;
        view2131756047.setOnClickListener(null);
        view2131756047 = null;
    }
}
