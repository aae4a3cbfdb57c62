package com.ralrefen.openlauncher.model;

/**
 * One control center tile as stored in the control_center table: id is the tile type (1..20),
 * position its place in the order, status 1 shown and 0 hidden.
 */
public class ControlCenterItem {
    private int id;
    private int position;
    private int status;
    private String name;

    public ControlCenterItem(int id, int position, int status, String name) {
        this.id = id;
        this.position = position;
        this.status = status;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
