/*
 * Holds the per-child settings that a CoordinatorLayout child carries: anchor, gravity, inset
 * edge, dodge settings and an optional LayoutBehavior. The XML constructor reads these from
 * attributes and may build the behavior by reflection, caching constructors per thread in
 * CoordinatorLayout.sConstructors. Every other constructor starts from the same defaults and
 * leaves behavior null. Whenever a behavior is set, by inflation or by setBehavior, its
 * onAttachLayoutParams receives these params, and setBehavior calls onDetach on the behavior it
 * replaces.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.consent3.TextBuilders;

import V1.a_2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Assigning this field directly skips the onDetach and onAttachLayoutParams calls that
     * setBehavior makes.
     */
    public LayoutBehavior behavior;
    /**
     * Becomes true once a behavior attribute is present or setBehavior has run, even if the
     * resulting behavior is null, as with an empty attribute string.
     */
    public boolean hasBehavior = false;
    public View anchorView;
    public int anchorGravity;
    public int anchorId;
    public int insetLeft;
    public int insetTop;
    public boolean insetAppliedX;
    public boolean insetAppliedY;
    public int dodgeFlags;
    public int dodgeMode;
    public View dependencyView;
    public int gravity;
    public boolean isLaidOut;
    public int insetEdge;
    public final Rect tempRect;

    public CoordinatorLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and anchorId -1
        // equals View.NO_ID.
        super(-2, -2);
        this.gravity = 0;
        this.insetEdge = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.dodgeFlags = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        this.insetEdge = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.dodgeFlags = 0;
        this.tempRect = new Rect();
        // Attribute indices map to fields as follows: 0 gravity, 1 anchorId (read as a resource
        // id), 2 insetEdge, 6 anchorGravity, 5 dodgeMode, 4 dodgeFlags and 3 the behavior class
        // name.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, a_2.b);
        this.gravity = typedArrayObtainStyledAttributes.getInteger(0, 0);
        this.anchorId = typedArrayObtainStyledAttributes.getResourceId(1, -1);
        this.insetEdge = typedArrayObtainStyledAttributes.getInteger(2, 0);
        this.anchorGravity = typedArrayObtainStyledAttributes.getInteger(6, -1);
        this.dodgeMode = typedArrayObtainStyledAttributes.getInt(5, 0);
        this.dodgeFlags = typedArrayObtainStyledAttributes.getInt(4, 0);
        boolean hasValue = typedArrayObtainStyledAttributes.hasValue(3);
        this.hasBehavior = hasValue;
        if (hasValue) {
            String string = typedArrayObtainStyledAttributes.getString(3);
            String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            LayoutBehavior layoutBehavior = null;
            // An empty or null class name leaves behavior null while hasBehavior stays true.
            if (!TextUtils.isEmpty(string)) {
                String className = string;
                // ".MyBehavior" becomes the app package plus ".MyBehavior". "MyBehavior", with no
                // '.' (char 46), gets WIDGET_PACKAGE_NAME and a dot prefixed when that package is
                // non-empty. "com.x.MyBehavior" is used as given.
                if (className.startsWith(".")) {
                    className = context.getPackageName() + className;
                } else if (className.indexOf(46) < 0) {
                    String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        className = widgetPackage + '.' + className;
                    }
                }
                try {
                    // The cache is per thread, so lookups need no locking; each thread creates its
                    // map the first time it inflates a behavior.
                    ThreadLocal threadLocal = CoordinatorLayout.sConstructors;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(className);
                    if (constructor == null) {
                        // The class is loaded without being initialised and must have a public
                        // constructor matching CONSTRUCTOR_PARAMS, which is then invoked with
                        // (context, attributeSet).
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(className, constructor);
                    }
                    layoutBehavior = (LayoutBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure, from a missing class to a throwing constructor, becomes an
                    // unchecked RuntimeException that names the resolved class, and it ends
                    // inflation of these params.
                    throw new RuntimeException(TextBuilders.concatPair("Could not inflate Behavior subclass ", className), e);
                }
            }
            this.behavior = layoutBehavior;
        }
        // The attach callback runs after recycling, once every field above has been filled in.
        typedArrayObtainStyledAttributes.recycle();
        LayoutBehavior layoutBehavior2 = this.behavior;
        if (layoutBehavior2 != null) {
            layoutBehavior2.onAttachLayoutParams(this);
        }
    }

    /**
     * Takes size and margins from the source; the fields declared here start at the same defaults
     * as in the other non-XML constructors.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super((ViewGroup.MarginLayoutParams) coordinatorLayoutParams);
        this.gravity = 0;
        this.insetEdge = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.dodgeFlags = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.insetEdge = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.dodgeFlags = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.insetEdge = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.dodgeFlags = 0;
        this.tempRect = new Rect();
    }

    /**
     * Axis 0 returns insetAppliedX, axis 1 returns insetAppliedY, and any other value returns
     * false.
     */
    public final boolean isInsetApplied(int i) {
        if (i != 0) {
            return i == 1 && this.insetAppliedY;
        }
        return this.insetAppliedX;
    }

    public final void setBehavior(LayoutBehavior behavior) {
        LayoutBehavior layoutBehavior = this.behavior;
        // Setting the same instance again does nothing, so neither callback fires twice. Setting
        // null detaches the old behavior and still marks hasBehavior true.
        if (layoutBehavior != behavior) {
            if (layoutBehavior != null) {
                layoutBehavior.onDetach();
            }
            this.behavior = behavior;
            this.hasBehavior = true;
            if (behavior != null) {
                behavior.onAttachLayoutParams(this);
            }
        }
    }
}
