/*
 * Source-only marker for parameters and fields, dropped during compilation.
 */
package com.qualaria.banner.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class FieldParamAnnotationC
