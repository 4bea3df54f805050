package nic.cgscert.cgmultimediatextbooks.extras;

/**
 * An installed application, as the uninstall task needs it: the path of its installed APK.
 */
public class AppInfo {

    private String source;

    /**
     * source is the installed APK's path, for example ApplicationInfo.sourceDir.
     */
    public AppInfo(String source) {
        this.source = source;
    }

    /**
     * The installed APK's path, as given to the constructor.
     */
    public String getSource() {
        return source;
    }
}
