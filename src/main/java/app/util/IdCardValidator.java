package app.util;

import com.baidu.ocr.sdk.model.IDCardResult;

public class IdCardValidator {

    /**
     * 判断身份证识别结果是否完整
     *
     * @param result 身份证识别结果
     * @return true: 完整, false: 不完整
     */
    public static boolean isComplete(IDCardResult result) {
        // Only null is checked, not the fields' contents. result itself must be non-null.
        return result.getAddress() != null && result.getBirthday() != null && result.getName() != null &&
                result.getEthnic() != null && result.getGender() != null && result.getIdNumber() != null;
    }
}
