package com.alritec.tool.util;

import com.example.encryptionpackages.CreateCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Text checks, number formats and the opening of server answers. */
public class StringUtils {

    /** True for null and for text that is blank. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** As isEmpty, and also true for the text "null" that optString gives for a JSON null. */
    public static boolean isEmpty2(String str) {
        return isEmpty(str) || "null".equals(str.trim());
    }

    /** Opens a server answer: the content {"result", "description", "data"} inside its envelope. */
    public static JSONObject parseContent(JSONObject response) throws JSONException {
        return new JSONObject(CreateCode.s2pDiyou(response.getString("diyou")));
    }

    /** The number with two decimals, "0.00" when the text is not a number. */
    public static String getDoubleFormat(String str) {
        return getDoubleFormat(str, 2);
    }

    /** The number with the given count of decimals, 0 when the text is not a number. */
    public static String getDoubleFormat(String str, int scale) {
        return toBigDecimal(str).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static double getDoubleFormat(double d, int scale) {
        return new BigDecimal(Double.toString(d)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getDoubleFormat(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** An amount with thousands separators and two decimals, e.g. "12,345.60". */
    public static String getMoneyFormat(String str) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(toBigDecimal(str).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    private static BigDecimal toBigDecimal(String str) {
        try {
            return new BigDecimal(str.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
