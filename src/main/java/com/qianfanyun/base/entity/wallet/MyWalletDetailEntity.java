/*
 * Holds the wallet data in MyWalletDetailData: amounts and names as strings and several other
 * values as ints, each exposed through a getter with no setter, so values change only by writing
 * the public fields.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

/**
 * Wallet overview.
 */
public class MyWalletDetailEntity implements Serializable {
    /**
     * Absent values keep Java defaults, null for the strings and 0 for the ints, so a String
     * getter can return null.
     */
    public static class MyWalletDetailData implements Serializable {
        /**
         * balance, gold, encourage_coin and tbk_today_profit are strings, so no arithmetic or
         * rounding happens here; callers must parse them before computing.
         */
        public String balance;
        public String gold;
        public String gold_name;
        public String gold_url;
        public String gold_store_name;
        public String store_url;
        /**
         * show_store_entry, buy_gold, cash, charge, open_tbk and tips_type are plain ints; this
         * class gives their values no meaning.
         */
        public int show_store_entry;
        public int buy_gold;
        public int cash;
        public int charge;
        public String record;
        public String encourage_coin;
        public String encourage_desc;
        public String encourage_transfer_url;
        public int open_tbk;
        public String tbk_name;
        public String tbk_today_profit;
        public String tbk_url;
        /**
         * tips and tips_type are read separately; nothing here ties one to the other.
         */
        public String tips;
        public int tips_type;

        public String getBalance() {
            return balance;
        }

        public String getGold() {
            return gold;
        }

        public String getGold_name() {
            return gold_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public String getStore_url() {
            return store_url;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public int getCharge() {
            return charge;
        }

        public String getRecord() {
            return record;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        public String getTips() {
            return tips;
        }

        public int getTips_type() {
            return tips_type;
        }
    }
}
