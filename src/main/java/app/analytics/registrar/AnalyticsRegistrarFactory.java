/*
 * Singleton component factory whose create call hands the container to the getComponents lambda of
 * AnalyticsConnectorRegistrar and returns that result.
 */
package app.analytics.registrar;

import components.ComponentContainer;

import factories.ComponentRegistrar2;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsRegistrarFactory implements ComponentRegistrar2 {
    /**
     * Holds no state, so the single INSTANCE can be reused.
     */
    public static final AnalyticsRegistrarFactory INSTANCE = new AnalyticsRegistrarFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
