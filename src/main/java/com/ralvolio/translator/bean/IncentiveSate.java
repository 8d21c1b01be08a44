/*
 * Pairs a date string with a count starting at zero, printable through toString.
 */
package com.ralvolio.translator.bean;

public class IncentiveSate {
    //当天日期
    public String date;
    //已看次数
    public int count = 0;

    @Override
    public String toString() {
        return "IncentiveSate{" +
                "date='" + date + '\'' +
                ", count=" + count +
                '}';
    }
}
