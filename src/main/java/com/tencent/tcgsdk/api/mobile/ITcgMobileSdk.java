/*
 * Empty subinterface of IMobileTcgSdk that declares no members of its own.
 */
package com.tencent.tcgsdk.api.mobile;

public interface ITcgMobileSdk extends IMobileTcgSdk {
}
