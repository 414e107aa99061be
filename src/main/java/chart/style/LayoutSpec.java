package chart.style;

import flow.CoroutineScopeHolder;
import flow.FlowHolder2;
import flow.StateFlowHolder;

import filter.modal.FilterEvent;

/**
 * Styles for each chart element are exposed as flows, and the event handler is supplied through
 * setHandler.
 */
public interface LayoutSpec {

    CoroutineScopeHolder getState2();

    void setHandler(FilterEvent explicitHandler);

    FlowHolder2 getAxisStyle();

    StateFlowHolder getSeriesStyle();

    StateFlowHolder getGridStyle();

    FlowHolder2 getLegendStyle();

    FlowHolder2 getTooltipStyle();

    FlowHolder2 getLabelStyle();
}
