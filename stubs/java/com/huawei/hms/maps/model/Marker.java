// Stand-in for Huawei HMS Map Kit (not served here): a marker kept by HuaweiMap.
package com.huawei.hms.maps.model;

public final class Marker {
    private LatLng position;
    private String title;
    private String snippet;

    public Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
}
