package com.kernal.bankcard;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the auth-mode file (asset ocr/authmode.lsc, and its copy on the SD card):
 * <pre>
 * &lt;authmode version="1.0" expiry="yyyy-MM-dd"&gt;
 *     &lt;project id="14" mode="app|local" package="..." app="..." company="..." key="..."
 *         sim="true|false" lock="..."/&gt;
 * &lt;/authmode&gt;
 * </pre>
 * No file, or one that does not read, gives a configuration without any licence.
 */
public class AuthConfigParser {
    public AuthConfig parse(String xml) {
        AuthConfig config = new AuthConfig();
        if (xml == null || xml.trim().isEmpty()) {
            return config;
        }
        List<String[]> projects = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("authmode".equals(parser.getName())) {
                    config.version = value(parser, "version");
                    config.expiryDate = value(parser, "expiry");
                } else if ("project".equals(parser.getName())) {
                    projects.add(new String[]{value(parser, "id"), value(parser, "mode"), value(parser, "package"),
                            value(parser, "app"), value(parser, "company"), value(parser, "key"),
                            value(parser, "sim"), parser.getAttributeValue(null, "lock")});
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return new AuthConfig();
        }
        int n = projects.size();
        config.projectIds = new String[n];
        config.modes = new String[n];
        config.packageNames = new String[n];
        config.appNames = new String[n];
        config.companyNames = new String[n];
        config.licenseKeys = new String[n];
        config.simBound = new boolean[n];
        config.locks = new String[n];
        for (int i = 0; i < n; i++) {
            String[] p = projects.get(i);
            config.projectIds[i] = p[0];
            config.modes[i] = p[1];
            config.packageNames[i] = p[2];
            config.appNames[i] = p[3];
            config.companyNames[i] = p[4];
            config.licenseKeys[i] = p[5];
            config.simBound[i] = "true".equals(p[6]);
            config.locks[i] = p[7];
        }
        return config;
    }

    private static String value(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? "" : value;
    }
}
