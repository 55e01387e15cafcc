/*
 * Connects OrderFormFragment's annotated view fields to the views in its inflated layout, and
 * clears those fields again when unbind is called.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class OrderFormFragment_ViewBinding implements Unbinder {
    private OrderFormFragment target;

    /**
     * Finds each of the thirteen views by id in source and stores it in the matching field of
     * target; it must run after the layout is inflated.
     */
    @UiThread
    public OrderFormFragment_ViewBinding(OrderFormFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has a different type, so any change to the layout ids must be made here as
        // well.
        target.topBarOrderForm = Utils.findRequiredViewAsType(source, R.id.topBar_order_form, "field 'topBarOrderForm'", TopBar.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvLineTotal = Utils.findRequiredViewAsType(source, R.id.tv_line_total, "field 'tvLineTotal'", TextView.class);
        target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
        target.tvLineTransport = Utils.findRequiredViewAsType(source, R.id.tv_line_transport, "field 'tvLineTransport'", TextView.class);
        target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
        target.tvLineRoad = Utils.findRequiredViewAsType(source, R.id.tv_line_road, "field 'tvLineRoad'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.tvLineComplete = Utils.findRequiredViewAsType(source, R.id.tv_line_complete, "field 'tvLineComplete'", TextView.class);
        target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
        target.rlTranspot = Utils.findRequiredViewAsType(source, R.id.rl_transport, "field 'rlTranspot'", RelativeLayout.class);
        target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
        target.rlRoad = Utils.findRequiredViewAsType(source, R.id.rl_road, "field 'rlRoad'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFormFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the fragment keeps no references into a view hierarchy that
        // has been destroyed.
        target.topBarOrderForm = null;
        target.tvTotal = null;
        target.tvLineTotal = null;
        target.tvTransport = null;
        target.tvLineTransport = null;
        target.tvRoad = null;
        target.tvLineRoad = null;
        target.tvComplete = null;
        target.tvLineComplete = null;
        target.rlTotal = null;
        target.rlTranspot = null;
        target.rlComplete = null;
        target.rlRoad = null;
    }
}
