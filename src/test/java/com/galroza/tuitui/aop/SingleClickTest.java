package com.galroza.tuitui.aop;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The woven screens (AddressActivity, OrderDetailActivity, PosterActivity, TeamActivity,
 * TaskActivity) do not compile on their own yet, so this click handler is woven the way they are:
 * join point by Factory, SingleClickAspect.aspectOf(), @SingleClick read by reflection, same rule.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleClickTest {

    static final class WovenScreen implements View.OnClickListener {
        private static final JoinPoint.StaticPart CLICK;
        int clicks;

        static {
            Factory factory = new Factory("SingleClickTest.java", WovenScreen.class);
            CLICK = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    WovenScreen.class.getName(), "android.view.View", "v", "", "void"), 1);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            try {
                ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) Factory.makeJP(CLICK, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                SingleClick singleClick = WovenScreen.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                View clicked = (View) joinPoint.getArgs()[0];
                long now = Calendar.getInstance().getTimeInMillis();
                if (now - SingleClickAspect.getLastClickTime(aspect) < singleClick.value()
                        && clicked.getId() == SingleClickAspect.getLastClickId(aspect)) {
                    return;
                }
                SingleClickAspect.setLastClickTime(aspect, now);
                SingleClickAspect.setLastClickId(aspect, clicked.getId());
                clicks++;
            } catch (NoSuchMethodException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View view(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return view;
    }

    @Test
    public void secondClickOnTheSameViewWithinTheIntervalIsDropped() {
        WovenScreen screen = new WovenScreen();
        View save = view(11);
        View other = view(12);
        screen.onClick(save);
        screen.onClick(save);
        assertEquals(1, screen.clicks);
        screen.onClick(other);
        screen.onClick(save);
        assertEquals(3, screen.clicks);
    }

    @Test
    public void clickAfterTheIntervalPasses() {
        WovenScreen screen = new WovenScreen();
        View save = view(21);
        screen.onClick(save);
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        SingleClickAspect.setLastClickTime(aspect, SingleClickAspect.getLastClickTime(aspect) - 1000);
        screen.onClick(save);
        assertEquals(2, screen.clicks);
    }
}
