package com.dravovel.mobileirdc.ext.guide.model;

/**
 * Options of one guide highlight, as HighLight.getOptions() hands them out (null when it has none).
 * Nothing in the app reads a member of it yet.
 */
public class HighlightOptions {
}
