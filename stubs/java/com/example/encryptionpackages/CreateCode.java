package com.example.encryptionpackages;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Stand-in for the request/response envelope library, which no registry serves. Our own simple
 * scheme, shared by the app and the stand-in server: "diyou" is the JSON text as hexadecimal
 * UTF-8 bytes, "xmdy" is the MD5 of diyou with a shared key. It hides nothing; it only frames and
 * signs.
 */
public class CreateCode {
    private static final String KEY = "alritec-envelope";

    /** The parameters as one JSON object; null values are left out. */
    public static String GetJson(Map<String, String> params) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    json.put(e.getKey(), e.getValue());
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    public static String p2sDiyou(String json) {
        try {
            return hex(json.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON text that p2sDiyou encoded. */
    public static String s2pDiyou(String diyou) {
        byte[] bytes = new byte[diyou.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(diyou.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String p2sXmdy(String diyou) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest((diyou + KEY).getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the envelope carries a diyou whose xmdy signature matches. */
    public static boolean AuthentInfo(JSONObject response) {
        String diyou = response.optString("diyou");
        return diyou.length() > 0 && p2sXmdy(diyou).equals(response.optString("xmdy"));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
