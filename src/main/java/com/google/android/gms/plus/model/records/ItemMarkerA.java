/*
 * Marker interface extending Freezable that declares no members of its own.
 */
package com.google.android.gms.plus.model.records;

public abstract interface ItemMarkerA extends com.google.android.gms.common.data.Freezable
{
}
