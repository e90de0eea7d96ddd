/*
 * Shape of the delhi_bets answer: a data list of bets, with every field kept as a string and
 * filled from snake_case keys such as betting_number.
 */
package com.ralberia.app.model;

import java.util.ArrayList;

public final class DelhiBettingHistoryResponse {
    public ArrayList<DelhiBet> data;

    public static final class DelhiBet {
        public String marketName;
        public String gameName;
        public String bettingDate;
        public String bettingTime;
        public String bettingNumber;
        public String transactionAmount;
        public String serverTime;
    }
}
