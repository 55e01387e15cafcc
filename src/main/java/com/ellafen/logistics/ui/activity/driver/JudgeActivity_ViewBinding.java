/*
 * Wires JudgeActivity's top bar, review text field and rating bar to their layout views, and
 * routes clicks on the send button to judge(). unbind reverses both steps.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class JudgeActivity_ViewBinding implements Unbinder {
    private JudgeActivity target;

    /**
     * Kept so unbind can detach the click listener from the same button that received it.
     */
    private View view2131755442;

    @UiThread
    public JudgeActivity_ViewBinding(JudgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JudgeActivity_ViewBinding(final JudgeActivity target, View source) {
        this.target = target;

        View view;
        target.topBarJudge = Utils.findRequiredViewAsType(source, R.id.topBar_judge, "field 'topBarJudge'", TopBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'etContent'", EditText.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.car_item_rating, "field 'rating'", SimpleRatingBar.class);
        // The button is looked up only for its click handler; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'judge'");
        view2131755442 = view;
        // The debouncing listener ignores clicks that follow too closely on one already being
        // handled, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.judge();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JudgeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarJudge = null;
        target.etContent = null;
        target.rating = null;

        // Removing the listener stops the button's anonymous listener from keeping the activity
        // reachable after unbind.
        view2131755442.setOnClickListener(null);
        view2131755442 = null;
    }
}
