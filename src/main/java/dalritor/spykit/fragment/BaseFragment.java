/*
 * Base fragment with its own lifecycle registry that follows the view: it moves to CREATED once
 * the view exists and to DESTROYED when the view is torn down. At that teardown it also runs the
 * registered callbacks.
 */
package dalritor.spykit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment extends Fragment {
    /**
     * Owned by this fragment; in this class it only ever moves to CREATED or DESTROYED.
     */
    public LifecycleRegistry lifecycleRegistry;
    /**
     * Callbacks are not removed after running, so they run again at each view teardown until
     * onDestroy clears the list.
     */
    public ArrayList<Function0<Unit>> destroyCallbacks;

    public BaseFragment(int layoutId) {
        super(layoutId);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.destroyCallbacks = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // The list is cleared only here, once the fragment itself is destroyed.
        this.destroyCallbacks.clear();
        super.onDestroy();
    }

    // Moves the registry to DESTROYED, then runs every registered callback.
    @Override
    public void onDestroyView() {
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        Iterator<Function0<Unit>> it = this.destroyCallbacks.iterator();
        while (it.hasNext()) {
            it.next().invoke();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Set after super returns, so the registry reaches CREATED only once the view is in place.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }
}
