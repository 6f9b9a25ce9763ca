/*
 * Holds one shared boxed Long constant equal to one.
 */
package com.tencent.tcgsdk.internal;

public final class LongConstants
{
	public final static Long ONE = 1L;
}
