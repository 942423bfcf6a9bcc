/*
 * Types a BaseEntity response whose payload is the nested Balance, which holds balance and
 * availableBalance as Strings, so comparing or adding them needs parsing first. Balance is static
 * and Serializable, so it needs no outer instance.
 */
package com.torlerio.convenie.home.bean;

import com.lorvivan.ehui.http.base.BaseEntity;
import java.io.Serializable;

public class BalanceEntity extends BaseEntity<BalanceEntity.Balance> {

    public static class Balance implements Serializable {
        private String balance;
        private String availableBalance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(String availableBalance) {
            this.availableBalance = availableBalance;
        }
    }
}
