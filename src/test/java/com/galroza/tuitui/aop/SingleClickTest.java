/*
 * Checks that two instant taps on the add button of AddressActivity start one activity, and that a
 * tap after the interval starts another.
 */
package com.galroza.tuitui.aop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.AddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** AddressActivity's hand-woven onClick goes through SingleClickAspect's rule. */
public class SingleClickTest extends ScreenTestBase {

    @Test
    public void secondClickWithinTheIntervalIsDroppedAndALaterOneGoesThrough() throws Exception {
        loginAs("13800000001");
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        View add = screen.findViewById(R.id.tv_add);
        add.performClick();
        add.performClick();
        // getNextStartedActivity takes entries off the queue, so the null that follows proves the
        // second click was dropped.
        assertNotNull(shadow.getNextStartedActivity());
        assertNull(shadow.getNextStartedActivity());

        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        // Moves the stored click time 1000 ms back, so the next click lands outside the interval
        // without sleeping.
        SingleClickAspect.setLastClickTime(aspect, SingleClickAspect.getLastClickTime(aspect) - 1000);
        add.performClick();
        assertNotNull(shadow.getNextStartedActivity());
    }
}
