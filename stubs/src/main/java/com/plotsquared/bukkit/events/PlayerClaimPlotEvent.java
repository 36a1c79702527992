// Stand-in for PlotSquared's PlayerClaimPlotEvent
package com.plotsquared.bukkit.events;

/**
 * Carries no player or plot, unlike PlotSquared's event.
 */
public class PlayerClaimPlotEvent {
}
