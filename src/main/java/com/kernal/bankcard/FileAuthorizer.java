package com.kernal.bankcard;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Checks a licence file: one licence a line, "type,key,deviceId" and, for licences that need one, the
 * extra key as a fourth field. 0 when a line licenses this type with this key on this device, -10401
 * when the file cannot be read, -10601 when no line does.
 */
public class FileAuthorizer {
    public int authorizeFile(String file, String key, String type, String extraKey, String deviceId) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] f = line.trim().split(",", -1);
                if (f.length >= 3 && f[0].equals(type) && f[1].equals(key) && f[2].equals(deviceId)
                        && (f.length < 4 || f[3].equals(extraKey))) {
                    return 0;
                }
            }
            return AuthConfig.MISMATCH;
        } catch (IOException e) {
            return AuthConfig.NO_LICENSE;
        }
    }
}
