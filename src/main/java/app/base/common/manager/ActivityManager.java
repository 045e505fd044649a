/*
 * Keeps a list of live activities by listening to lifecycle callbacks: onActivityCreated appends
 * and onActivityDestroyed removes, so the list stays in creation order. Only these two callbacks
 * do anything; the rest are empty. finishAllActivities walks this list, so an activity created
 * before init ran is never in it and is never finished.
 */
package app.base.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The live activities, oldest first; filled once init(Application) is called at start-up.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Registering twice would add each activity twice, since both registrations call
        // onActivityCreated on this same object.
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Finishes every live activity except those of the given classes. */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        List<Class<? extends Activity>> kept = Arrays.asList(keep);
        // Iterates over a copy, so the list can change while finish() runs without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only: a subclass of a kept class is still finished.
            if (!kept.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
