// Stand-in for the Play services data interface that the plus.model markers extend; nothing calls
// its members, so it declares none.
package com.google.android.gms.common.data;

public interface Freezable {
}
