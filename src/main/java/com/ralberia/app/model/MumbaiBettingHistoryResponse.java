/*
 * Shape of the mumbai_bets answer. It is like the delhi one but has playType instead of
 * serverTime, with every value as a string.
 */
package com.ralberia.app.model;

import java.util.ArrayList;

public final class MumbaiBettingHistoryResponse {
    public ArrayList<MumbaiBet> data;

    public static final class MumbaiBet {
        public String marketName;
        public String gameName;
        public String playType;
        public String bettingDate;
        public String bettingTime;
        public String bettingNumber;
        public String transactionAmount;
    }
}
