/*
 * Declares no methods of its own, so it exposes exactly the IPcTcgSdk contract.
 */
package com.tencent.tcgsdk.api;

public interface ITcgSdk extends IPcTcgSdk {

}
