/*
 * Static string helpers that share no state: null and empty checks, case change of the first
 * character, dashless UUIDs, a 16-bit hash printed as six digits, width fitting by chars or by
 * encoded bytes, and stack-trace capture. The class also converts a BigDecimal into Chinese
 * uppercase currency text, extracts digits, masks text, encodes hex and parses key=value&key=value
 * strings. Several helpers reuse isNullOrEmpty for their empty checks, and bytes2HexString builds
 * on bytes2StringBuilder.
 */
package com.calnotec.loupan.hn.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 将字符串的首字母转小写
     */
    public static String toLowerCaseFirstOne(String str) {
        // str must be non-null and non-empty, since charAt(0) throws on "". A first character with
        // no case, such as a digit, takes the else branch and comes back unchanged.
        if (Character.isLowerCase(str.charAt(0))) {
            return str;
        } else {
            return (new StringBuilder()).append(Character.toLowerCase(str.charAt(0))).append(str.substring(1)).toString();
        }
    }

    /**
     * 将字符串的首字母转大写
     */
    public static String toUpperCaseFirstOne(String str) {
        // Same preconditions as toLowerCaseFirstOne.
        if (Character.isUpperCase(str.charAt(0))) {
            return str;
        } else {
            return (new StringBuilder()).append(Character.toUpperCase(str.charAt(0))).append(str.substring(1)).toString();
        }
    }

    /**
     * 生成32位UUID随机编码（去掉"-"）
     */
    public static String getUUID() {
        String uuid = UUID.randomUUID().toString();// 36 char(include 4 char "-")
        // toString gives 8-4-4-4-12 hex groups with dashes at indexes 8, 13, 18 and 23; the five
        // substrings skip exactly those indexes, leaving 32 characters.
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(24);
    }

    /**
     * 字符串判断 如果字符串为null或者""，按true 如果字符串不为null或者""，按false
     */
    public static boolean isNullOrEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    /**
     * 判断多个字符串是否全是null或者""字符串
     */
    public static boolean isAllNullOrEmpty(String... strings) {
        // With no arguments the loop never runs and the method returns true.
        for (String s : strings) {
            if (!isNullOrEmpty(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 对Object进行null处理
     */
    public static String null2Empty(Object obj) {
        if (obj == null) {
            return "";
        }
        return obj.toString();
    }

    /**
     * AP哈希，取低16位并格式化为6位数字字符串
     */
    public static String APHash(String pstr) {

        int rshash = 0;
        for (int i = 0; i < pstr.length(); i++) {
            if ((i & 1) == 0) {
                // Even positions mix the char with the hash shifted left 7 and right 3; odd
                // positions use shifts of 11 and 5 and invert the mix. >> keeps the sign, so a
                // negative intermediate hash shifts in ones.
                rshash ^= (rshash << 7) ^ (pstr.charAt(i)) ^ (rshash >> 3);
            } else {
                rshash ^= ~((rshash << 11) ^ (pstr.charAt(i)) ^ (rshash >> 5));
            }
        }
        // Masking to the low 16 bits bounds the value to 0..65535, so %06d always yields exactly
        // six digits. For example, "a" gives 0 ^ 97 = 97, printed as "000097", and an empty string
        // gives "000000".
        String retStr = String.valueOf(rshash & 0xFFFF);
        retStr = Long.parseLong(retStr) + "";
        return String.format("%06d", Long.parseLong(retStr));
    }

    /**
     * isNullOrEmpty(string),返回参数作为替补的字符串
     * 否则，返回string字符串
     */
    public static String null2Str(String string, String replacement) {
        // An empty string is replaced as well as null.
        if (isNullOrEmpty(string))
            return replacement;
        return string;
    }

    /**
     * 从开头取字符串固定的长度，超过部分截掉
     */
    public static String fixWidth(String source, int width) {
        // Counts UTF-16 chars, not bytes; a negative width makes substring throw
        // StringIndexOutOfBoundsException.
        if (source.length() <= width)
            return source;
        return source.substring(0, width);
    }

    /**
     * 按字节长度取字符串，原串字节数不足时用fillChar补齐
     */
    public static String fixWidth(final String source, final int width, Charset c, char fillChar) {
        // Byte length of the whole source; it is used only to decide the padding below.
        int realLength = source.getBytes(c).length;
        /* 取指定width只能用StringBuilder一个byte一个byte的判断 */
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            // Re-encodes the growing prefix for each char, and the first char whose bytes would
            // pass width stops the copy. Example in UTF-8 with width 3: "中a" keeps "中" (3 bytes)
            // and drops "a".
            if((sb.toString() + source.charAt(i)).getBytes(c).length > width){
                break;
            }
            sb.append(source.charAt(i));
        }

        // Pads only when the whole source is shorter than width in bytes, adding one fillChar per
        // missing byte: "ab" in UTF-8 at width 5 with ' ' gives "ab   ". If the source was cut,
        // the count is negative and nothing is added.
        for (int i = 0; i < width - realLength; i++) {
            sb.append(fillChar);
        }
        return sb.toString();
    }

    /**
     * 将捕获到的异常，以字符串的形式返回。
     */
    public static String getExceptionStackMessage(Throwable t) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.flush();
            sw.flush();
            // The result string is built before the finally block closes both writers, and closing
            // a StringWriter does not change its contents.
            return sw.toString();
        } finally {
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * 将数字格式化成中文金额
     */
    public static String getCurrencyCN(BigDecimal bigDecimal) {
        char CN_ZERO = '零';                                                        //0
        char CN_ONE = '壹';                                                         //1
        char CN_TWO = '贰';                                                         //2
        char CN_THREE = '叁';                                                       //3
        char CN_FOUR = '肆';                                                        //4
        char CN_FIVE = '伍';                                                        //5
        char CN_SIX = '陆';                                                         //6
        char CN_SEVEN = '柒';                                                       //7
        char CN_EIGHT = '捌';                                                       //8
        char CN_NINE = '玖';                                                        //9

        char CN_FEN = '分';                                                         //10^(-2)    分
        char CN_JIAO = '角';                                                        //10^-1     角
        char CN_YUAN = '元';                                                        //10^0      元
        char CN_TEN = '拾';                                                         //10^1      十
        char CN_HUNDRED = '佰';                                                     //10^2      百
        char CN_THOUSAND = '仟';                                                    //10^3      千
        char CN_TEN_THOUSAND = '万';                                                //10^4      万
        char CN_HUNDRED_MILLION = '亿';                                             //10^8      亿
        char CN_TRILLION = '兆';                                                    //10^12      兆

        char[] HANDLE_ARRAY = new char[]
                {
                        CN_ZERO, CN_ONE, CN_TWO, CN_THREE, CN_FOUR,
                        CN_FIVE, CN_SIX, CN_SEVEN, CN_EIGHT, CN_NINE
                };

        char[] ID_ARRAY = new char[]
                {
                        CN_FEN, CN_JIAO, CN_YUAN, CN_TEN, CN_HUNDRED,
                        CN_THOUSAND, CN_TEN_THOUSAND, CN_TEN, CN_HUNDRED, CN_THOUSAND,
                        CN_HUNDRED_MILLION, CN_TEN, CN_HUNDRED, CN_THOUSAND,
                        CN_TRILLION, CN_TEN, CN_HUNDRED, CN_THOUSAND
                };

        String NEGATIVE = new StringBuilder().append("负").toString();
        String INTEGER = new StringBuilder().append("整").toString();
        String ZERO = new StringBuilder().append(CN_ZERO).append(CN_YUAN).append("整").toString();

        StringBuffer sb = new StringBuffer();

        // Holds the sign, -1, 0 or 1, despite its name; zero returns 零元整 at once.
        int scale = bigDecimal.signum();
        if(0 == scale) return ZERO;                                 //如果是0，返回0元

        // Works in fen: the point moves two places, the value is rounded half-up (mode 4 is
        // BigDecimal.ROUND_HALF_UP), the sign is dropped and a long is taken, so 12.345 becomes
        // 1235.
        long number = bigDecimal.movePointRight(2)
                .setScale(0, 4).abs().longValue();

        // The last two digits are the 角 and 分 part, and they decide where digit output starts.
        long scaledNum = number % 100;
        int numUnit = 0;
        int numIndex = 0;
        boolean getZero = false;
        // With no 角 or 分, both digits are dropped and output starts at 元. Setting getZero to true
        // keeps a zero in the 元 place from writing 零, so 10.00 gives 壹拾元整.
        if(!(scaledNum > 0)) {                                      //没有角分，从元开始
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }
        // 角 without 分: the 分 digit is dropped and output starts at 角, so 12.30 gives 壹拾贰元叁角, with
        // no 整.
        if((scaledNum > 0) && 0 >= (scaledNum % 10)) {
            numIndex = 1;
            number = number / 10;
            getZero = true;
        }
        int zeroSize = 0;

        // Digits are read from the least significant up, and each piece is inserted at the front.
        // numIndex picks the unit in ID_ARRAY, whose 18 entries run from 分 (0) up to 仟 of 兆 (17).
        while(number > 0) {
            numUnit = (int)(number % 10);
            if(numUnit > 0) {
                // At 千万 and 千亿, three zero digits just below mean the 万 or 亿 marker was not
                // written at its own position, so it is inserted here, before this digit's unit.
                if((9 == numIndex) && (zeroSize >= 3)) sb.insert(0, ID_ARRAY[6]);
                if((13 == numIndex) && (zeroSize >= 3)) sb.insert(0, ID_ARRAY[10]);
                sb.insert(0, ID_ARRAY[numIndex]);
                sb.insert(0, HANDLE_ARRAY[numUnit]);
                getZero = false;
                zeroSize = 0;
            }else {
                // zeroSize counts consecutive zero digits. Only the first zero of a run writes 零,
                // because getZero is set after it, so 1005.00 gives 壹仟零伍元整.
                ++zeroSize;
                if(!(getZero))
                {
                    sb.insert(0, HANDLE_ARRAY[numUnit]);
                }
                if((2 == numIndex))
                {
                    // Inside the loop number still includes the current digit and so is positive;
                    // a zero in the 元 place therefore writes 元, and 10.05 gives 壹拾元零伍分.
                    if(number > 0) {
                        sb.insert(0, ID_ARRAY[numIndex]);
                    }
                }else if(((numIndex - 2) % 4 == 0) && (number % 1000 > 0))
                {
                    sb.insert(0, ID_ARRAY[numIndex]);
                }
                getZero = true;

            }
            number = number / 10;
            ++numIndex;
        }
        // The sign is applied last, in front of the text built from the absolute value.
        if(-1 == scale) {
            sb.insert(0, NEGATIVE);
        }
        // 整 is appended only when there were no 角 or 分.
        if(!(scaledNum > 0)) {
            sb.append(INTEGER);
        }
        return sb.toString();
    }

    /**
     * 从字符串中提取数字，得到的数字结果转成Long
     */
    public static Long parseNumberFromString(String s) {
        // Every non-digit is deleted and the remaining digits are joined, so "a1b-2" gives 12. If
        // no digits remain, or there are more than a long can hold, Long.valueOf throws
        // NumberFormatException.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(s);
        String tempStr = m.replaceAll("").trim();
        return Long.valueOf(tempStr);
    }

    /**
     * 判断是否为double
     */
    public static boolean isDouble(String s) {
        boolean result = false;
        // An optional sign, then digits with at most one dot and at least one digit: "3." and
        // ".5" match, "", "-", "." and "1.2.3" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        Matcher matcher = pattern.matcher(s);
        if (matcher.matches()) result = true;
        return result;
    }

    /**
     * 将身份证，手机号等关键字段做id化处理，中间部分替换成6个星
     */
    public static String maskString(String original) {
        if (!StringUtil.isNullOrEmpty(original)) {
            // Keeps length/4 + 1 leading chars plus the chars after index length*3/4. An 11-digit
            // phone number gives its first 3 digits, ******, and its last 2. The mask is always
            // six stars, so the result length can differ from the input length.
            String first_part = original.substring(0, (original.length() / 4) + 1);
            String end_part = original.substring((original.length() * 3 / 4) + 1, original.length());
            return new StringBuilder().append(first_part).append("******").append(end_part).toString();
        }
        return original;
    }


    public static StringBuilder bytes2StringBuilder(byte[] byteArray) {
        if (byteArray == null || byteArray.length < 1)
            throw new IllegalArgumentException("this byteArray must not be null or empty");

        final StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            // Values below 0x10 get a leading zero so that each byte takes two chars; 0x0a becomes
            // "0a".
            if ((byteArray[i] & 0xff) < 0x10)//0~F前面补零
                hexString.append("0");
            hexString.append(Integer.toHexString(byteArray[i] & 0xff));
        }
        return hexString;
    }

    public static String bytes2HexString(byte[] byteArray) {
        return bytes2StringBuilder(byteArray).toString().toLowerCase();
    }

    /**
     * 解析 key=value&key=value 形式的参数
     */
    public static Map<String, String> parseScanQrCode(String qrCode) {
        Map<String, String> params = new HashMap<String, String>();
        int pos = 0;
        final int len = qrCode.length();
        while (pos < len) {
            // Each segment runs from pos to the next '&' or to the end, and is split at its first
            // '=', so "a=b=c" maps a to "b=c".
            int nextAmpersandPos = qrCode.indexOf('&', pos);
            if (nextAmpersandPos == -1) {
                nextAmpersandPos = qrCode.length();
            }
            // Get key-value parameter
            String parameterPair = qrCode.substring(pos, nextAmpersandPos);
            int equalsPos = parameterPair.indexOf('=');
            if (equalsPos != -1) {
                String key = parameterPair.substring(0, equalsPos).trim();
                String value = parameterPair.substring(equalsPos + 1,
                        parameterPair.length()).trim();
                // Keys and values are trimmed, and a later duplicate key overwrites the earlier
                // value.
                params.put(key, value);
            } else {
                // A segment without '=' is stored untrimmed with a null value; the empty segment
                // from "&&" is stored as "" mapped to null.
                params.put(parameterPair, null);
            }
            pos = nextAmpersandPos + 1;
            // Stops after the last segment; with a trailing '&', the loop instead ends when pos
            // reaches len.
            if (nextAmpersandPos == qrCode.length()) {
                break;
            }
        }
        return params;
    }
    public static String dealIsNullOrEmpty(String work) {
        // Also returns "" for text made only of repeated "null", such as "nullnull", while "nullx"
        // comes back unchanged. A null work short-circuits before replaceAll is reached.
        if (isNullOrEmpty(work)||isNullOrEmpty(work.replaceAll("null",""))){
            work = "";
        }
        return work;
    }
    /**
     * 字符串判断 如果字符串为null 置""
     */
    public static String null2Empty(String string) {
        // Java picks this overload over the Object one for String arguments, including a literal
        // null, because String is the more specific type.
        if (string == null)
            return "";
        return string;
    }
}
