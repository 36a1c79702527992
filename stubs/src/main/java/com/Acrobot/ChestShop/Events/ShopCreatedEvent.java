// Stand-in for ChestShop's ShopCreatedEvent
package com.Acrobot.ChestShop.Events;

import org.bukkit.entity.Player;

public record ShopCreatedEvent(Player getPlayer) {
}
