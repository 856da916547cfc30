/*
 * Builds OkHttp JSON request bodies from maps with fastjson, and deep-copies lists by Java
 * serialization.
 */
package app.util;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestUtils {
    public static RequestBody toJsonBody(Map<String, Object> data) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        // The map is serialized by fastjson and sent with the UTF-8 JSON media type.
        return RequestBody.create(mediaType, JSON.toJSONString(data));
    }

    /**
     * Copies the list by writing it through ObjectOutputStream and reading it back, so the list
     * and every element must be Serializable. Any failure, such as a non-serializable element, is
     * printed and gives a new empty list instead of an exception.
     */
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
