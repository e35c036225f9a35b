package com.alritec.tool.util;

import java.math.BigDecimal;

/** Rounding of doubles. */
public class DoubleUtils {

    /** The number rounded half up to the given count of decimals. */
    public static double toDouble(double d, int scale) {
        return new BigDecimal(Double.toString(d)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
