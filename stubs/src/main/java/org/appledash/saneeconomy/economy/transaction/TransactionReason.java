// Stand-in for SaneEconomy's TransactionReason
package org.appledash.saneeconomy.economy.transaction;

public enum TransactionReason {
    PLAYER_PAY, ADMIN_GIVE
}
