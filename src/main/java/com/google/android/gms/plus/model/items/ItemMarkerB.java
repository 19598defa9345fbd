/*
 * Marker interface that adds no members beyond those of Freezable.
 */
package com.google.android.gms.plus.model.items;

import com.google.android.gms.common.data.Freezable;

public abstract interface ItemMarkerB extends Freezable
{
}
