/*
 * Binds ModifyNicknameActivity's top bar, nickname field and modify button to their layout views,
 * and makes a click on that button call modifyNickName(). unbind clears the fields and detaches
 * the listener.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
    private ModifyNicknameActivity target;

    private View view2131755509;

    @UiThread
    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
        this.target = target;

        View view;
        target.topBarModifyNickName = Utils.findRequiredViewAsType(source, R.id.topBar_modify_nickname, "field 'topBarModifyNickName'", TopBar.class);
        // The button is looked up once and used twice: it is cast into the btnModify field and
        // given the click listener. The description names both uses, so a missing view reports
        // them together.
        view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'modifyNickName'");
        // castView throws if the view under this id is not a Button.
        target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
        view2131755509 = view;
        // The debouncing listener ignores clicks that come right after one that is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyNickName();
            }
        });
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNicknameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarModifyNickName = null;
        target.btnModify = null;
        target.etNickName = null;

        // Detaching uses the stored view, because btnModify on the target was already set to null
        // above.
        view2131755509.setOnClickListener(null);
        view2131755509 = null;
    }
}
