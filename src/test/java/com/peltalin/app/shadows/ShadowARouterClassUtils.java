package com.peltalin.app.shadows;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route tables by reading the APK's dex files. There is no dex on the
 * JVM, so this lists the same package from the class path (target/classes holds the app's tables
 * and arouter-api's own).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader()
                .getResources(packageName.replace('.', '/'));
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            String[] files;
            try {
                files = new File(url.toURI()).list();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            for (String f : files == null ? new String[0] : files) {
                if (f.endsWith(".class")) {
                    names.add(packageName + "." + f.substring(0, f.length() - 6));
                }
            }
        }
        return names;
    }
}
