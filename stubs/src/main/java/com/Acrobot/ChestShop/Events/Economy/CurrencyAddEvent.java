// Stand-in for ChestShop's CurrencyAddEvent
package com.Acrobot.ChestShop.Events.Economy;

import java.math.BigDecimal;
import java.util.UUID;

public record CurrencyAddEvent(BigDecimal getAmount, UUID getTarget) {
}
