package com.seltano.ime.utils;

import java.text.DecimalFormat;

public class HPPriceUtils {
    public static String getPriceString(float price) {
        return new DecimalFormat("#0.00").format(price);
    }
    public static String getPriceString(int price) {
        return new DecimalFormat("#0.00").format(price);
    }
}
