/*
 * Empty package-private class with no members and no behaviour.
 */
package com.google.android.gms.plus;

class PlusPlaceholder
{
}
