// Stand-in for SaneEconomy's Transaction
package org.appledash.saneeconomy.economy.transaction;

import org.appledash.saneeconomy.economy.economable.Economable;

public record Transaction(Economable getSender, double getAmount, TransactionReason getReason) {
}
