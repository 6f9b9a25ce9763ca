/*
 * Holds one blacklist entry; isInBlackList matches key_word as a substring of a device name and
 * never reads device_name.
 */
package com.briteto.jyengine.input.handle;

public class HandleBlack {
    public  String device_name;
    public  String key_word;

    public void setDevice_name(String device_name) { this.device_name = device_name; }
    public String getDevice_name() { return device_name; }

    public  void setKey_word(String key_word) {this.key_word = key_word; }
    public String getKey_word() { return key_word; }

}
