package dalritor.spykit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.kit.fragment.LayoutFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment extends LayoutFragment {
    public LifecycleRegistry lifecycleRegistry;
    public ArrayList<Function0<Unit>> destroyCallbacks;

    public BaseFragment(int layoutId) {
        super(layoutId);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.destroyCallbacks = new ArrayList<>();
    }

    @Override
    public void V() {
        // Once cleared, W runs none of the callbacks registered before this point.
        this.destroyCallbacks.clear();
    }

    // Moves the registry to DESTROYED, then runs every registered callback.
    @Override
    public void W() {
        this.lifecycleRegistry.f(Lifecycle.State.DESTROYED);
        // Callbacks run before super.W(). A callback that adds to destroyCallbacks during this
        // loop makes the iterator throw ConcurrentModificationException.
        Iterator<Function0<Unit>> it = this.destroyCallbacks.iterator();
        while (it.hasNext()) {
            it.next().invoke();
        }
        super.W();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.lifecycleRegistry.f(Lifecycle.State.CREATED);
    }
}
