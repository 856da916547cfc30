/*
 * Holds two unrelated groups of static helpers: DES encryption of strings with Base64 text, and
 * conversion of integers and second counts into Chinese wording. The string encrypt and decrypt
 * methods turn text into UTF-8 bytes and pass them, with the key's UTF-8 bytes, to the private
 * byte-array methods; ciphertext is Base64-encoded on the way out and decoded on the way in.
 * Failure handling differs by overload: one-argument encrypt returns its input, one-argument
 * decrypt returns "", two-argument decrypt returns null for null data and "" on failure, and
 * two-argument encrypt throws.
 */
package com.calnotec.loupan.hn.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {
    private final static String DES = "DES";
    /**
     * Key for the one-argument encrypt and decrypt. DESKeySpec needs at least eight key bytes and
     * uses only the first eight.
     */
    private static final String defaultKey = "KEY_HERE";
    private static final String ENCODE = "UTF-8";
    /**
     * Digits 0 to 9. pos_units gives the unit for each place inside a four-digit group, and
     * weight_units the suffix for each group; three suffixes cover every positive int, since
     * 2,147,483,647 splits into three groups.
     */
    private static String[] nums = {"零", "一", "二", "三", "四",
            "五", "六", "七", "八", "九"};
    private static String[] pos_units = {"", "十", "百", "千"};
    private static String[] weight_units = {"", "万", "亿"};

    public static String encrypt(String data) {
        try {
            byte[] bt = encrypt(data.getBytes(ENCODE),
                    defaultKey.getBytes(ENCODE));
            return new BASE64Encoder().encode(bt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static String numberToChinese(int number) {
        if (number == 0) {
            return nums[0];
        } else {
            String result = "";
            int section;
            int inc_zero = 0;
            boolean needZero = false;
            while (number > 0) {
                // The number is taken four digits at a time from the lowest group. For 10005, the
                // first pass gives "五", the second adds "零", and then "一万", giving "一万零五".
                section = number % 10000;
                if (needZero) {
                    result = nums[0] + result;
                }
                String sectionTrans = sectionTrans(section);
                if (section != 0)
                    sectionTrans += weight_units[inc_zero];
                result = sectionTrans + result;
                // A group from 1 to 999 has a gap above it, so a 零 is put in front before the next
                // higher group is added. Negative input skips the loop and returns "".
                needZero = section < 1000 && section > 0;
                number /= 10000;
                inc_zero++;
            }
            // This drops the leading 一 in short results, so 10 ("一十") becomes "十" and 15 becomes
            // "十五".
            if ((result.length() == 2 || result.length() == 3)
                    && result.contains("一十")) {
                result = result.substring(1, result.length());
            }
            // This handles longer results that start with 一十, so 110000 becomes "十一万".
            if (result.indexOf("一十") == 0) {
                result = result.replaceFirst("一十", "十");
            }
            return result;
        }
    }

    public static String sectionTrans(int number) {
        StringBuilder section_trans = new StringBuilder();
        int unit_pos = 0;
        boolean zero = true;
        int digt;
        // zero starts as true, so trailing zeros add nothing and each run of inner zeros adds a
        // single 零: 1000 gives "一千", 1005 gives "一千零五", and 0 gives "".
        while (number > 0) {
            digt = number % 10;
            if (digt == 0) {
                if (!zero) {
                    zero = true;
                    section_trans.insert(0, nums[0]);
                }
            } else {
                zero = false;
                section_trans.insert(0, pos_units[unit_pos]);
                section_trans.insert(0, nums[digt]);
            }
            unit_pos++;
            number /= 10;
        }
        return section_trans.toString();
    }

    public static String decrypt(String data) {
        if (data == null) {
            // Null input gives "", while the two-argument decrypt gives null.
            return "";
        }
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            byte[] buf = decoder.decodeBuffer(data);
            byte[] bt = decrypt(buf, defaultKey.getBytes(ENCODE));
            return new String(bt, ENCODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encrypt(String data, String key) throws Exception {
        byte[] bt = encrypt(data.getBytes(ENCODE), key.getBytes(ENCODE));
        return new BASE64Encoder().encode(bt);
    }

    public static String decrypt(String data, String key) {
        if (data == null) {
            return null;
        }
        try {
            BASE64Decoder decoder = new BASE64Decoder();
            byte[] buf = decoder.decodeBuffer(data);
            byte[] bt = decrypt(buf, key.getBytes(ENCODE));
            return new String(bt, ENCODE);
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        // This throws InvalidKeyException when the key has fewer than eight bytes; that exception
        // is caught by the public callers except encrypt(String, String).
        DESKeySpec dks = new DESKeySpec(key);
        SecretKey secretKey = SecretKeyFactory.getInstance(DES)
                .generateSecret(dks);
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, sr);
        return cipher.doFinal(data);
    }

    private static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKey secretKey = SecretKeyFactory.getInstance(DES)
                .generateSecret(dks);
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, sr);
        return cipher.doFinal(data);
    }

    /**
     * 将秒数格式化为时长字符串
     *
     * @param seconds
     * @return
     */
    public static String formatTimeS(long seconds) {
        StringBuffer sb = new StringBuffer();
        if (seconds >= 3600) {
            int h = (int) (seconds / 3600);
            sb.append(h+"小时");
            // For 3725 seconds, this writes "1小时", then minutes 125/60 = 2 as "02分", then seconds
            // 5 as "05", giving "1小时02分05".
            changeSeconds(seconds, (int) (seconds % 3600 / 60), sb);
        } else {
            changeSeconds(seconds, (int) (seconds % 3600 / 60), sb);
        }
        return sb.toString();
    }

    /**
     * 追加两位数的分钟和秒
     *
     * @param seconds
     * @param m
     * @param sb
     */
    private static void changeSeconds(long seconds, int m, StringBuffer sb) {
        sb.append((m < 10 ? "0" + m : "" + m) + "分");
        // seconds % 3600 % 60 equals seconds % 60, and it is always padded to two digits.
        int s = (int) (seconds % 3600 % 60);
        sb.append((s < 10 ? "0" + s : "" + s));
    }

    public static String getMillTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH\u5c0f\u6642mm\u5206ss", Locale.CHINA);
        // With GMT the millisecond count reads as elapsed time since midnight: 3,725,000 ms prints
        // 01, 02 and 05. HH is the hour of the day, so 25 hours prints 01.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(new Date(time));
    }

}
