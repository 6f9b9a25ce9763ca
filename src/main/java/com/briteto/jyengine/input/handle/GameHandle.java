/*
 * Holds one controller slot: device id, player label, name, product and vendor ids, IP address and
 * a virtual flag. The constructor and reset() set identical defaults, -999 for the ids and empty
 * strings for the text fields, so a reset slot matches a fresh one. GameHandleManage keeps four of
 * these and rebuilds them on each scan.
 */
package com.briteto.jyengine.input.handle;

import java.io.Serializable;

public class GameHandle implements Serializable {
    public int devicedId;
    public String player;
    public String name;
    public int ProductId;
    public int vendorId;
    public String ipAddress;
    public boolean isVirtual;

    public GameHandle() {

        player = "";
        devicedId = -999;
        name = "";
        ProductId = -999;
        vendorId = -999;
        ipAddress = "";
        isVirtual = false;
    }

    public int getDevicedId() {
        return devicedId;
    }

    public void setDevicedId(int devicedId) {
        this.devicedId = devicedId;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean aVirtual) {
        isVirtual = aVirtual;
    }

    public String show() {

        // Builds a one-line summary that GameHandleManage-style logging can print.
        return "device id =" + devicedId + " name =" + name + " ProductId =" + ProductId + " device id =" + vendorId + " device id =" + ipAddress + " device id =" + isVirtual;

    }

    /**
     * updateHandles calls this on every slot before a rescan; keep these defaults in step with the
     * constructor.
     */
    public void reset() {
        player = "";
        devicedId = -999;
        name = "";
        ProductId = -999;
        vendorId = -999;
        ipAddress = "";
        isVirtual = false;
    }
}
