/*
 * Binds TaxiClassRoomActivity's four layout fields by id under a source view: the frame, the
 * content area, the refresh layout and the list. It clears them in unbind. The one-argument
 * constructor searches the window's decor view, which needs the content view already set.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaxiClassRoomActivity_ViewBinding implements Unbinder {
    private TaxiClassRoomActivity target;

    @UiThread
    public TaxiClassRoomActivity_ViewBinding(TaxiClassRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaxiClassRoomActivity_ViewBinding(TaxiClassRoomActivity target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, throws an IllegalStateException that names
        // the field.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxiClassRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.frameLayout = null;
        target.relativeLayout = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
