package net.ellazo;

import app.util.JsonRequestUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import settings.NetworkSettings;

/**
 * Server address and request bodies. Parameter maps travel as JSON bodies; a file travels as one
 * multipart part named "file" (for @PartMap).
 */
public class ApiConfig {

    public final String baseUrl;

    public ApiConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The configuration of the server set in settings.NetworkSettings.
     */
    public static ApiConfig create() {
        return new ApiConfig(NetworkSettings.getBaseUrl());
    }

    /**
     * Root of the server, ending with "/"; the H5 pages are reached under it ("#/news" ...).
     */
    public static String getBaseUrl() {
        return NetworkSettings.getBaseUrl();
    }

    public static RequestBody toRequestBody(Map<String, Object> params) {
        return JsonRequestUtils.toJsonBody(params);
    }

    public static RequestBody toBody(Map<String, Object> params) {
        return toRequestBody(params);
    }

    public static RequestBody createBody(Map<String, Object> params) {
        return toRequestBody(params);
    }

    public static RequestBody buildBody(Map<String, Object> params) {
        return toRequestBody(params);
    }

    public static RequestBody buildParams(Map<String, Object> params) {
        return toRequestBody(params);
    }

    public static RequestBody withDefaults(Map<String, Object> params) {
        return toRequestBody(params);
    }

    public static RequestBody wrap(Map<String, Object> params) {
        return toRequestBody(params);
    }

    /**
     * The file at path as the multipart part "file", keeping its file name.
     */
    public static Map<String, RequestBody> buildParams(String path) {
        File file = new File(path);
        String type = path.toLowerCase().endsWith(".png") ? "image/png"
                : path.toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/jpeg";
        Map<String, RequestBody> parts = new HashMap<>();
        // Retrofit writes a @PartMap key into the part's Content-Disposition, so the file name
        // goes with it.
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(type), file));
        return parts;
    }

    public static Map<String, RequestBody> buildUploadParams(String path) {
        return buildParams(path);
    }

    public static Map<String, RequestBody> toPart(String path) {
        return buildParams(path);
    }

    public static Map<String, RequestBody> createFilePart(String path) {
        return buildParams(path);
    }
}
