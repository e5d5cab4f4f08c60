package com.telnoto.shot.on.oneplusshort.model;

/**
 * One app of the more-apps server's "data" list; Gson fills the fields by their JSON names.
 */
public class MoreAppModel {
    private String app_name;
    private String package_name;
    private String app_icon;

    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getApp_icon() {
        return app_icon;
    }
}
