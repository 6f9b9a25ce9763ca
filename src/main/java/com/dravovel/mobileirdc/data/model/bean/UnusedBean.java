/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravovel.mobileirdc.data.model.bean;

public class UnusedBean {
}
