package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.time.Duration;
import java.util.List;

import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the project screens' tests share: time passing on the main looper, tabs, the pages' lists and their rows. */
final class Screens {

    private Screens() {
    }

    /** Lets half a second pass on the main looper's clock (the refresh animations and delayed posts). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the screen's tab at that index. */
    static void tab(Activity activity, int index) {
        ((MagicIndicator) activity.findViewById(R.id.magic_indicator)).getNavigator().getTitleContainer().getChildAt(index).performClick();
        settle();
    }

    /** The list of the pager's page whose argument key holds that value, once its first answer has come. */
    static RecyclerView page(FragmentActivity activity, String key, String value) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (value.equals(page.getArguments().getString(key)) && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** The rows that the list's adapter holds. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Each of the row's buttons opens its screen with the row's id "1" under that key. */
    static void buttonsOpen(View row, String key, int[] buttons, Class<?>... screens) {
        for (int i = 0; i < buttons.length; i++) {
            row.findViewById(buttons[i]).performClick();
            Intent started = nextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("1", started.getStringExtra(key));
        }
    }

    /** The image resource that the title bar's right icon shows. */
    static int rightIcon(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.action_bar_img_right)).getDrawable()).getCreatedFromResId();
    }
}
