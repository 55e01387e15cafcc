/*
 * Connects HomeLineMapFragment's annotated fields to views found under the given root view and
 * routes clicks on five of them to the fragment's handler methods. The constructor looks up each
 * required view, casts it to the field's type, and keeps the clickable ones in fields. unbind uses
 * those fields to remove the listeners. It also clears the target and every bound field, and it
 * may run only once.
 */
package com.ellafen.logistics.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.amap.api.maps2d.MapView;

public class HomeLineMapFragment_ViewBinding implements Unbinder {
	/**
	 * Becomes null in unbind, which is how a second unbind call is detected.
	 */
	private HomeLineMapFragment target;

	/**
	 * The five clickable views, kept only so unbind can detach their listeners.
	 */
	private View view2131755491;
	private View view2131756072;
	private View view2131756074;
	private View view2131756086;
	private View view2131756087;

	@UiThread
	public HomeLineMapFragment_ViewBinding(final HomeLineMapFragment target, View source) {
		this.target = target;

		View view;
		// A missing id or a view of another type throws, and the message names the field.
		target.lineListShaixuanLl = Utils.findRequiredViewAsType(source, R.id.line_list_shaixuan_ll, "field 'lineListShaixuanLl'", LinearLayout.class);
		target.listTopbarListBtn = Utils.findRequiredViewAsType(source, R.id.list_topbar_list_btn, "field 'listTopbarListBtn'", Button.class);
		target.listTopbarMapBtn = Utils.findRequiredViewAsType(source, R.id.list_topbar_map_btn, "field 'listTopbarMapBtn'", Button.class);
		target.listTopbarLl = Utils.findRequiredViewAsType(source, R.id.list_topbar_ll, "field 'listTopbarLl'", LinearLayout.class);
		target.lineSelectAdressTv = Utils.findRequiredViewAsType(source, R.id.line_select_adress_tv, "field 'lineSelectAdressTv'", TextView.class);
		// Views that are both a field and a click target are found first and cast separately, so
		// an error can name both the field and the method.
		view = Utils.findRequiredView(source, R.id.line_select_adress_ll, "field 'lineSelectAdressLl' and method 'clickAddress'");
		target.lineSelectAdressLl = Utils.castView(view, R.id.line_select_adress_ll, "field 'lineSelectAdressLl'", LinearLayout.class);
		view2131755491 = view;
		// The debouncing listener drops repeated clicks that arrive before the previous one has
		// been handled, so rapid taps run the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAddress();
			}
		});
		target.lineSelectTvcarstyeTv = Utils.findRequiredViewAsType(source, R.id.line_select_tvcarstye_tv, "field 'lineSelectTvcarstyeTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.line_select_carstye_ll, "field 'lineSelectCarstyeLl' and method 'clickRound'");
		target.lineSelectCarstyeLl = Utils.castView(view, R.id.line_select_carstye_ll, "field 'lineSelectCarstyeLl'", LinearLayout.class);
		view2131756072 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickRound();
			}
		});
		target.lineSelectTvcarlongTv = Utils.findRequiredViewAsType(source, R.id.line_select_tvcarlong_tv, "field 'lineSelectTvcarlongTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.line_select_carlong_ll, "field 'lineSelectCarlongLl' and method 'clickstar_ll'");
		target.lineSelectCarlongLl = Utils.castView(view, R.id.line_select_carlong_ll, "field 'lineSelectCarlongLl'", LinearLayout.class);
		view2131756074 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickstar_ll();
			}
		});
		// mapView is bound together with the other fields; the fragment's lifecycle forwarding
		// depends on it until unbind clears it.
		target.mapView = Utils.findRequiredViewAsType(source, R.id.home_line_map_mapview, "field 'mapView'", MapView.class);
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'tv_start_address'");
		target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
		view2131756086 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_start_address();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'tv_end_address'");
		target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
		view2131756087 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_end_address();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeLineMapFragment target = this.target;
		// A second call fails here instead of working on fields that were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to the old view hierarchy; mapView
		// becomes null too.
		target.lineListShaixuanLl = null;
		target.listTopbarListBtn = null;
		target.listTopbarMapBtn = null;
		target.listTopbarLl = null;
		target.lineSelectAdressTv = null;
		target.lineSelectAdressLl = null;
		target.lineSelectTvcarstyeTv = null;
		target.lineSelectCarstyeLl = null;
		target.lineSelectTvcarlongTv = null;
		target.lineSelectCarlongLl = null;
		target.mapView = null;
		target.ivHead = null;
		target.tvName = null;
		target.tvAddress = null;
		target.llBottom = null;
		target.tvStartAddress = null;
		target.tvEndAddress = null;

		// Each stored click view loses its listener, so it no longer refers to the fragment.
		view2131755491.setOnClickListener(null);
		view2131755491 = null;
		view2131756072.setOnClickListener(null);
		view2131756072 = null;
		view2131756074.setOnClickListener(null);
		view2131756074 = null;
		view2131756086.setOnClickListener(null);
		view2131756086 = null;
		view2131756087.setOnClickListener(null);
		view2131756087 = null;
	}
}
