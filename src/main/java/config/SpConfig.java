package config;

/**
 * The app's shared preferences file.
 */
public class SpConfig {
    public static final String FILE_NAME = "hn_sp";
}
