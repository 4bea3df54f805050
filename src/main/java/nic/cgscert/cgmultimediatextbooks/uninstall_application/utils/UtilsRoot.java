package nic.cgscert.cgmultimediatextbooks.uninstall_application.utils;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Work that needs a rooted device. Commands run in a shell opened with "su"; where su is missing,
 * or the user refuses it, nothing is done and the methods answer false.
 */
public class UtilsRoot {

    /**
     * Removes the installed APK at source (AppInfo.getSource()) as root. This is how a system app,
     * which the normal uninstall cannot remove, is taken off a rooted device: /system is remounted
     * writable for the removal and read-only again afterwards, and the package manager drops the
     * app when it no longer finds its APK. Blocks until su returns, so call it off the UI thread.
     * Returns true only when the removal command succeeded.
     */
    public static boolean uninstallWithRootPermission(String source) {
        if (source == null || source.trim().length() == 0) {
            return false;
        }
        // The path is quoted for the shell; a quote inside it is closed, escaped and reopened.
        String quotedSource = "'" + source.replace("'", "'\\''") + "'";
        String[] commands = {
                "mount -o rw,remount /system 2>/dev/null",
                "rm -rf " + quotedSource,
                "result=$?",
                "mount -o ro,remount /system 2>/dev/null",
                "exit $result"
        };
        return runAsRoot(commands) == 0;
    }

    /**
     * Runs the commands, one per line, in a root shell and returns the shell's exit code, or -1
     * when no root shell could be started or waiting for it was interrupted. The last command must
     * end the shell (exit).
     */
    private static int runAsRoot(String[] commands) {
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                os.writeBytes(command + "\n");
            }
            os.flush();
            return process.waitFor();
        } catch (IOException e) {
            // No su binary on this device.
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
