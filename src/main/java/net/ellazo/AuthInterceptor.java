/*
 * Rebuilds each outgoing OkHttp request with session and device headers, then inspects the
 * response. The token comes from shared preferences and area and division from app preferences. A
 * device description is assembled from screen metrics, system info and app info, then
 * Base64-encoded. A 401 reply sends an app-wide "exit_app" broadcast. Most response bodies are
 * read fully into memory and replaced with an in-memory copy, while three contract-download paths
 * pass through untouched.
 */
package net.ellazo;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calnotec.loupan.hn.common.base.BaseApplication;

import app.base64.Base64Encoder;
import app.config.AppPaths;
import app.device.AppInfo;
import app.device.SystemInfo;
import storage.SpUtils;
import app.util.AppPrefs;
import app.util.DeviceIdUtils;
import app.util.DisplayUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthInterceptor implements Interceptor {

  @NonNull
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder requestBuilder = new Request.Builder();
    // POST keeps its body through newBuilder; any other method takes the else branch and keeps its
    // method, with only its URL rebuilt unchanged.
    if (request.method().equals("POST")) {
      if (request.body() instanceof FormBody) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        FormBody formBody = (FormBody) request.body();
        for (int i = 0; i < formBody.size(); i++) {
          bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
        }
        requestBuilder = request.newBuilder().post(formBody);
      } else {
        if (request.body() != null) {
          requestBuilder = request.newBuilder().post(request.body());
        }
      }
    } else {
      HttpUrl modifiedUrl = request.url().newBuilder().build();
      requestBuilder = request.newBuilder().url(modifiedUrl);
    }
    // Values are read on every request, so a token saved after login applies to the next call.
    String authorization = SpUtils.getString(AppPaths.tokenKey);
    String area = AppPrefs.getArea();
    String divisionId = AppPrefs.getDivisionId();
    DisplayUtils.ScreenInfo screenInfo = DisplayUtils.getScreenInfo(BaseApplication.getInstance());
    // deviceInfo starts as height*width, e.g. "2400*1080", then the fields are joined by "||" and
    // end with "||android".
    StringBuilder builder = new StringBuilder(
        screenInfo.realHeight + "*" + screenInfo.realWidth);
    builder.append("||")
        .append(SystemInfo.getDescription())
        .append("||")
        .append(AppInfo.getVersion())
        .append("||")
        .append(AppInfo.getBuildInfo())
        .append("||")
        .append(screenInfo.densityDpi)
        .append("||")
        .append(screenInfo.density)
        .append("||android");
    // The device ID is appended only when the "SP_REMIND_VERSION" preference holds a non-empty
    // value.
    if (!TextUtils.isEmpty(SpUtils.getString("SP_REMIND_VERSION"))) {
      builder.append("||").append(DeviceIdUtils.getDeviceId());
    }
    // Any "/" inside a field, such as in the system description or build info, also becomes "||",
    // so no slash reaches the encoded header.
    String deviceInfo = builder.toString().replace("/", "||");

    request = requestBuilder.addHeader("area", area)
        .addHeader("divisionId", divisionId)
        .addHeader("Authorization", authorization)
        .addHeader("version", AppInfo.getVersion())
        .addHeader("deviceInfo", Base64Encoder.encode(deviceInfo))
        .addHeader("loginType", "1")
        .build();

    Response response = chain.proceed(request);
    // The response is still returned after the broadcast, so callers see the 401 as well.
    if (response.code() == 401) {
      Intent intent = new Intent();
      intent.setAction("exit_app");
      BaseApplication.getInstance().sendBroadcast(intent);
    }
    if (response.body() != null) {
      // Download endpoints keep their streaming body, so file contents are not buffered into a
      // String.
      if (request.url().toString().contains("giga/plat/api/contract/download")
          || request.url().toString().contains("esign-service/api/esign/contract/downFile")
          || request.url().toString().contains("esign-service/api/esign/contract/downloadFileByPath")) {

      } else {
        ResponseBody body = response.body();
        // string() reads the body to its end, so a new body built from the same text is put back
        // for later readers.
        String responseBodyStr = body.string();
        body = ResponseBody.create(response.body().contentType(), responseBodyStr);
        response = response.newBuilder().body(body).build();
      }
    }

    return response;
  }
}
