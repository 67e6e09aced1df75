package com.dorvidor.kya.Common;

import android.net.Uri;

/**
 * Content Uris of KyaProvider's tables and the column names of the dashboard and sector tables.
 * The user table's columns are the literals that SignUpController writes and reads.
 */
public class Constants
{
    public static final String AUTHORITY = "com.dorvidor.kya.provider";

    public static final Uri CONTENT_USER = Uri.parse("content://" + AUTHORITY + "/user");
    public static final Uri CONTENT_DASHBOARD = Uri.parse("content://" + AUTHORITY + "/dashboard");
    public static final Uri CONTENT_SECTOR = Uri.parse("content://" + AUTHORITY + "/sector");

    public static final String DASH_ID = "dash_id";
    public static final String DASH_IMAGE = "image";
    public static final String DASH_INFO = "info";
    public static final String DASH_TEXT = "text";

    public static final String SECTOR_ID = "sector_id";
    public static final String SECTOR = "sector";
    public static final String AREA = "area";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
}
