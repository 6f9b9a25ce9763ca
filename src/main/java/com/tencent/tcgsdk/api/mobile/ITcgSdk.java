/*
 * Empty subinterface of IMobileTcgSdk that adds no members of its own.
 */
package com.tencent.tcgsdk.api.mobile;

public interface ITcgSdk extends IMobileTcgSdk {
}
