/*
 * Base activity that takes its dependencies from the application's component, keeps a
 * FragmentHistory of saved fragment states and forwards permission results to the default
 * EventBus. The history is created in onCreate, written into the saved-state bundle, read back on
 * restore and cleared in onDestroy. The fragment helpers therefore work only between onCreate and
 * onDestroy. Subclasses push fragments under integer tags and later get them back as new instances
 * built from the saved state.
 */
package com.belnoro.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;

import com.belnoro.core.BelnoRoApplication;

import unnamed.FragmentState;
import unnamed.FragmentHistory;
import unnamed.ComponentInjector;
import unnamed.PermissionResult;
import unnamed.ViewCallback;
import unnamed.FontManager;
import de.greenrobot.event.EventBus;
import unnamed.TitleListener;

public abstract class BaseContentActivity extends AppCompatActivity implements ViewCallback, TitleListener {

    /**
     * Created in onCreate and set to null in onDestroy; every fragment helper below dereferences
     * it.
     */
    protected FragmentHistory backStack;
    public FontManager fontManager;


    public final ComponentInjector getAppContainer() {

        // The cast fails unless the application class is BelnoRoApplication.
        BelnoRoApplication app = (BelnoRoApplication) getApplicationContext();
        return app.component;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The requestCode is not forwarded, so subscribers can tell requests apart only by the
        // permission names and grant results.
        EventBus.getDefault().post(new PermissionResult(permissions, grantResults));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The history must exist here because Android calls onRestoreInstanceState after onCreate,
        // and that method reads the saved state into it.
        backStack = new FragmentHistory();
        // inject dependencies from the application's container
        getAppContainer().inject(this);

    }


    @Override
    protected void onDestroy() {
        backStack = null;
        super.onDestroy();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the back_stack key, the same key onRestoreInstanceState reads.
        outState.putParcelable("back_stack", backStack.saveState());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        backStack.restoreState(savedInstanceState.getParcelable("back_stack"));
    }


    @Override
    public void onTitleChanged(String title) {

    }


    /**
     * Captures the fragment's state through the support fragment manager and pushes it under the
     * tag. Any exception while capturing or pushing makes the method return false.
     */
    protected final boolean pushFragment(int tag, Fragment fragment) {
        try {
            FragmentState state = FragmentState.fromFragment(getSupportFragmentManager(), fragment);
            backStack.push(tag, state);
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    protected final Fragment getFragment(int tag) {
        FragmentState state = backStack.pop(tag);
        // A null state for the tag gives null. Otherwise a new fragment instance is built with
        // this activity as context.
        return (state != null) ? state.instantiate(BaseContentActivity.this) : null;
    }

    protected final Pair<Integer, Fragment> getTopFragment() {
        // Returns null when popTop gives nothing, or else pairs the stored tag with a newly built
        // fragment.
        Pair<Integer, FragmentState> pair = backStack.popTop();
        if (pair != null) {
            Fragment fragment = pair.second.instantiate(BaseContentActivity.this);
            return Pair.create(pair.first, fragment);
        }

        return null;
    }

    protected final Fragment getFragmentByTag(int tag) {
        FragmentState state = backStack.popAll(tag);
        return (state != null) ? state.instantiate(BaseContentActivity.this) : null;
    }

    /**
     * Wraps the ARGB color in a ColorDrawable and sets it as the action bar background. This
     * assumes the activity has a support action bar.
     */
    public void setActionBarColor(int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
    }

}
