package okhttp.platform;

import okhttp3.internal.platform.Platform;

public final class PlatformLog {
  static {
    // Reads the default logger once when this class is loaded.
    HttpLogger.Logger defaultLogger = HttpLogger.Logger.DEFAULT;
  }

  /**
   * Passes level 4, OkHttp's info level, to the current Platform logger.
   */
  public static void logInfo(String msg) {
    Platform.get().log(4, msg, null);
  }

  public static void log(String msg) {
    PlatformLog.logInfo(msg);
  }
}
