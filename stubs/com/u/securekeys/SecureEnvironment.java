// Stand-in for SecureKeys' SecureEnvironment, which no registry serves: each key is read from the
// JVM system property of that name (e.g. -Dapi_main=http://127.0.0.1:8000).
package com.u.securekeys;

public class SecureEnvironment {

    public static String getString(String key) {
        return System.getProperty(key);
    }
}
