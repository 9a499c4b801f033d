/*
 * Declares an empty public final class that has no fields or methods.
 */
package com.belnezo.prescriptionmodel;

public final class ResourceRoot {
}
