/*
 * Gson shape of the income response; the four amounts stay strings as sent, so nothing here parses
 * or rounds them.
 */
package com.lanvatra.tjzx.bean;

public class MineIncomeBean {

    private String totalEarnings;
    private String todayEarnings;
    private String transPondEarnings;
    private String balance;

    public String getTotalEarnings() { return totalEarnings; }
    public String getTodayEarnings() { return todayEarnings; }
    public String getTransPondEarnings() { return transPondEarnings; }
    public String getBalance() { return balance; }
}
