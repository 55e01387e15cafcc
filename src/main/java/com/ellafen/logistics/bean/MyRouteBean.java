/*
 * A route as two free-text place names, departure and destination, with no ids or coordinates. The
 * car-source list reuses it, so each car source is shown as one route.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：我的线路
 */
public class MyRouteBean {

    //出发地
    private String departure;
    //目的地
    private String destination;

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
