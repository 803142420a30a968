/*
 * The outer class has no members. MyAssetBalanceData is one balance line with an int id and title,
 * amount, date, balance and tips strings, each read through a getter.
 */
package com.pelmevex.app173583.entity.my;

import java.io.Serializable;

public class MyAssetBalanceEntity implements Serializable {

    public static class MyAssetBalanceData implements Serializable {

        /**
         * A primitive int, so a line without an id reads 0.
         */
        public int id;
        public String title;
        /**
         * amount and balance are strings, so totals or comparisons need parsing; nothing here
         * checks their format.
         */
        public String amount;
        public String date;
        public String balance;
        public String tips;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getBalance() {
            return balance;
        }

        public String getTips() {
            return tips;
        }
    }
}
