/*
 * Connects a MyRouteHolder's departure and destination fields to their TextViews in the row view,
 * and clears them again on unbind.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

// Generated code from Butter Knife. Do not modify!
public final class MyRouteAdapter$MyRouteHolder_ViewBinding implements Unbinder {
  private MyRouteAdapter.MyRouteHolder target;

  @UiThread
  public MyRouteAdapter$MyRouteHolder_ViewBinding(MyRouteAdapter.MyRouteHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail at bind time.
    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'tvDestination'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRouteAdapter.MyRouteHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeparture = null;
    target.tvDestination = null;
  }
}
