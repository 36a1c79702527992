// Stand-in for SaneEconomy's SaneEconomyTransactionEvent
package org.appledash.saneeconomy.event;

import org.appledash.saneeconomy.economy.transaction.Transaction;

public record SaneEconomyTransactionEvent(Transaction getTransaction) {
}
