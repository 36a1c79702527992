/*
 * Declares a Bukkit listener that has no event handlers.
 */
package listeners;

import org.bukkit.event.Listener;

public class SaneEconomy_Listener implements Listener {
}
